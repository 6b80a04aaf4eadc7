/*
 * Connects the channels screen layout, which has no binding expressions, to its binding class. The
 * public constructor lets mapBindings walk the inflated tree and fill a 37-slot array, the root in
 * slot 0 and each view whose id appears in sViewsWithIds in the slot listed there; the private
 * constructor casts those slots into the superclass's view fields. With no variables or observed
 * fields, the dirty-flag cycle is only invalidateAll setting one bit and executeBindings clearing
 * it, both under the instance lock that hasPendingBindings also takes.
 */
package me.blue.paliptvelite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.blue.paliptvelite.R;

public class ChannelsActivityBindingImpl extends ChannelsActivityBinding  {

    /**
     * Null: no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array: 36 ids in slots 1 to 36, with slot 0
     * left for the root, which is why mapBindings is asked for 37.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.player_view2, 2);
        sViewsWithIds.put(R.id.player_view3, 3);
        sViewsWithIds.put(R.id.player_view4, 4);
        sViewsWithIds.put(R.id.centerView, 5);
        sViewsWithIds.put(R.id.channelsContainer, 6);
        sViewsWithIds.put(R.id.categories, 7);
        sViewsWithIds.put(R.id.channels, 8);
        sViewsWithIds.put(R.id.contextMenu, 9);
        sViewsWithIds.put(R.id.toggleMultiScreen, 10);
        sViewsWithIds.put(R.id.toggleFavorite1, 11);
        sViewsWithIds.put(R.id.toggleFavorite2, 12);
        sViewsWithIds.put(R.id.toggleFavorite3, 13);
        sViewsWithIds.put(R.id.rename, 14);
        sViewsWithIds.put(R.id.delete, 15);
        sViewsWithIds.put(R.id.lock, 16);
        sViewsWithIds.put(R.id.showFavorites, 17);
        sViewsWithIds.put(R.id.move, 18);
        sViewsWithIds.put(R.id.channelInfo, 19);
        sViewsWithIds.put(R.id.number, 20);
        sViewsWithIds.put(R.id.icon, 21);
        sViewsWithIds.put(R.id.name, 22);
        sViewsWithIds.put(R.id.channelNoPrev, 23);
        sViewsWithIds.put(R.id.aspectRatio, 24);
        sViewsWithIds.put(R.id.size, 25);
        sViewsWithIds.put(R.id.bitRate, 26);
        sViewsWithIds.put(R.id.loaderContiner, 27);
        sViewsWithIds.put(R.id.epgList, 28);
        sViewsWithIds.put(R.id.epgIcon, 29);
        sViewsWithIds.put(R.id.epgName, 30);
        sViewsWithIds.put(R.id.sep1, 31);
        sViewsWithIds.put(R.id.currentProgramTitle, 32);
        sViewsWithIds.put(R.id.currentProgram, 33);
        sViewsWithIds.put(R.id.programDetails, 34);
        sViewsWithIds.put(R.id.programDescription, 35);
        sViewsWithIds.put(R.id.nextPrograms, 36);
    }
    /**
     * Starts at -1, every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChannelsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass's parameter order, not slot order: the first is slot 24,
     * R.id.aspectRatio's, cast to ImageView; a view whose type in the layout differs from its cast
     * fails here with ClassCastException.
     */
    private ChannelsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ListView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ListView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ScrollView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (androidx.media3.ui.PlayerView) bindings[1]
            , (androidx.media3.ui.PlayerView) bindings[2]
            , (androidx.media3.ui.PlayerView) bindings[3]
            , (androidx.media3.ui.PlayerView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag the inflated root carried for mapBindings; setRootTag then records this
        // binding on the root and invalidateAll schedules the first executeBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
