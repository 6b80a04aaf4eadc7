/*
 * Concrete binding for activity_video_stream that maps each of 15 views with ids, plus the root,
 * to a slot. It fills an array with mapBindings and casts every entry into the parent's fields in
 * alphabetical parameter order. No variables or expressions exist, so binding only keeps a dirty
 * flag: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package me.blue.paliptvelite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.blue.paliptvelite.R;

public class ActivityVideoStreamBindingImpl extends ActivityVideoStreamBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids in underscore form, such as player_view, reach camel-case fields such as playerView
        // only through their slot numbers. Here player_view is slot 1, which the constructor casts
        // to PlayerView.
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.player_controls, 3);
        sViewsWithIds.put(R.id.movie_title, 4);
        sViewsWithIds.put(R.id.seekbarContainer, 5);
        sViewsWithIds.put(R.id.current_time, 6);
        sViewsWithIds.put(R.id.seek_bar, 7);
        sViewsWithIds.put(R.id.total_time, 8);
        sViewsWithIds.put(R.id.controls, 9);
        sViewsWithIds.put(R.id.btn_prev, 10);
        sViewsWithIds.put(R.id.btn_play_pause, 11);
        sViewsWithIds.put(R.id.btn_next, 12);
        sViewsWithIds.put(R.id.aspectRatio, 13);
        sViewsWithIds.put(R.id.size, 14);
        sViewsWithIds.put(R.id.bitRate, 15);
    }

    public ActivityVideoStreamBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slots 0 to 15: the root at 0 and bitRate at 15, the highest id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVideoStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast for each slot must match the view class in the layout, or construction throws
        // ClassCastException. For example, slot 1 must be a media3 PlayerView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.media3.ui.PlayerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // this.root is the ConstraintLayout field taken from slot 0, while the unqualified root on
        // the next line is the View parameter. Both name the layout root, so its tag is cleared
        // and then set to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers everything because there is nothing to invalidate selectively.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the field's initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, but the object is discarded, since this binding declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view property is computed from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
