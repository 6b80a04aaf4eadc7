/*
 * Concrete binding for activity_settings that resolves 35 views with ids, plus the root, into the
 * parent's fields and has no data expressions to evaluate. A static SparseIntArray assigns each id
 * a slot, and mapBindings walks the tree to fill an Object array of 36 entries. The private
 * constructor then casts each entry to its declared type in the parent's alphabetical parameter
 * order. After construction only the dirty flag changes: invalidateAll sets it, requestRebind
 * schedules executeBindings, and executeBindings clears it.
 */
package me.blue.paliptvelite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.blue.paliptvelite.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number is the array index the constructor later reads. For example,
        // R.id.arabic is put at 9, so the arabic field receives (RadioButton) bindings[9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.mainList, 4);
        sViewsWithIds.put(R.id.languageContainer, 5);
        sViewsWithIds.put(R.id.langTitleImage, 6);
        sViewsWithIds.put(R.id.langTitle, 7);
        sViewsWithIds.put(R.id.radioGroup, 8);
        sViewsWithIds.put(R.id.arabic, 9);
        sViewsWithIds.put(R.id.english, 10);
        sViewsWithIds.put(R.id.hebrew, 11);
        sViewsWithIds.put(R.id.saveLang, 12);
        sViewsWithIds.put(R.id.changePasscodeContainer, 13);
        // edit_passcode and btn_save keep their underscore ids here, while the parent fields use
        // camel case. The slot number, not the name, is what links the id to the field.
        sViewsWithIds.put(R.id.edit_passcode, 14);
        sViewsWithIds.put(R.id.btn_save, 15);
        sViewsWithIds.put(R.id.subscriptionInfo, 16);
        sViewsWithIds.put(R.id.macAddress, 17);
        sViewsWithIds.put(R.id.validUntil, 18);
        sViewsWithIds.put(R.id.codeId, 19);
        sViewsWithIds.put(R.id.code, 20);
        sViewsWithIds.put(R.id.deletedChannels, 21);
        sViewsWithIds.put(R.id.deletedChannelsList, 22);
        sViewsWithIds.put(R.id.downloadAppContainer, 23);
        sViewsWithIds.put(R.id.loader, 24);
        sViewsWithIds.put(R.id.currentVersionContainer, 25);
        sViewsWithIds.put(R.id.logo, 26);
        sViewsWithIds.put(R.id.currentVersionTitle, 27);
        sViewsWithIds.put(R.id.currentVersion, 28);
        sViewsWithIds.put(R.id.updateContainer, 29);
        sViewsWithIds.put(R.id.updateAvailable, 30);
        sViewsWithIds.put(R.id.newVersion, 31);
        sViewsWithIds.put(R.id.updateIcon, 32);
        sViewsWithIds.put(R.id.progress, 33);
        sViewsWithIds.put(R.id.downloadApp, 34);
        sViewsWithIds.put(R.id.upToDate, 35);
    }

    public ActivitySettingsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the highest slot, 35 for upToDate, plus one for the root in slot 0. Adding a view
        // to this table means raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot's view type in the layout. A mismatch throws
        // ClassCastException when the binding is created, not when the field is first used.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ListView) bindings[22]
            , (android.widget.Button) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.EditText) bindings[14]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ListView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[18]
            );
        // settingsLayout is the root from slot 0, so its tag is cleared before setRootTag stores
        // this binding on the same view.
        this.settingsLayout.setTag(null);
        setRootTag(root);
        // Starts the first pass, which only clears the flag, because no view properties depend on
        // data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: with no variables, there are no per-variable flags to
                // combine.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock guards the read, since invalidateAll may set the flag from another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports success without keeping the object, because this
        // layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no change notification can arrive and false is always
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the only work. After this, hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
