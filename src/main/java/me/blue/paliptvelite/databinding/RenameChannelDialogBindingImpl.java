/*
 * Binds the rename-channel dialog's EditText both ways to an ObservableField<String>.
 * executeBindings copies the field's value into the text box, and a text-change listener copies
 * typed text back into the field. Setters and change callbacks never touch views: they only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and applies just the matching updates. Bit 0x1 marks a new or changed
 * channel name and bit 0x2 marks a full invalidation, which the constructor raises so the first
 * pass both fills the text and installs the listener.
 */
package me.blue.paliptvelite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.blue.paliptvelite.BR;
import me.blue.paliptvelite.R;

public class RenameChannelDialogBindingImpl extends RenameChannelDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root layout, and these entries put the two id'd
        // views at slots 1 and 2, which the private constructor casts back to EditText and Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_channel_name, 1);
        sViewsWithIds.put(R.id.btn_save, 2);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputChannelNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each edit of the text box: it reads the current text and, if a field is
            // bound, stores it there; ObservableField.set then notifies that field's observers
            // when the value differs.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputChannelName);
            ObservableField<String> channelName = mChannelName;
            if (channelName != null) {
                channelName.set(callbackArg_0);
            }
        }
    };

    public RenameChannelDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 3: the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RenameChannelDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by channelName as id 0 in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone makes executeBindings both redo the text
                // (mask 0x3) and reinstall the watcher.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than channelName gets false, so the caller learns the variable does not
        // belong to this layout.
        if (BR.channelName == variableId) {
            setChannelName((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChannelName(@Nullable ObservableField<String> ChannelName) {
        // Moves the observer from the old field to the new one in slot 0, so changes on a
        // previously bound field no longer mark this binding dirty.
        updateRegistration(0, ChannelName);
        this.mChannelName = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.channelName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChannelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelName(ObservableField<String> ChannelName, int fieldId) {
        // Only the whole-object notification counts, which is what ObservableField.set sends; it
        // sets 0x1, and returning true asks the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a change that arrives while
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> channelName = mChannelName;
        String channelNameGet = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no field bound, channelNameGet stays null and the text is set to null.
                if (channelName != null) {
                    channelNameGet = channelName.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.inputChannelName, channelNameGet);
        }
        // Example: after setChannelName alone the flags are 0x1; 0x1 & 0x3 is nonzero, so the text
        // updates, while 0x1 & 0x2 is zero, so the listener already installed by the constructor's
        // 0x2 pass is left as is.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputChannelName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputChannelNameandroidTextAttrChanged);
        }
    }
}
