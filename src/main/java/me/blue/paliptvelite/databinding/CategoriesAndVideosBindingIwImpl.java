/*
 * Connects the categories-and-videos layout to typed view fields. The static table assigns each
 * view id a slot in a 43-entry array. The public constructor has mapBindings fill that array by
 * walking the root view. The private constructor then casts each slot and hands it to the
 * CategoriesAndVideosBinding superclass, keeping slot 0 as the root ConstraintLayout. No variables
 * or observable fields are bound. The dirty-flag methods therefore only record whether one rebind
 * is pending, and executeBindings just clears that record.
 */
package me.blue.paliptvelite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.blue.paliptvelite.R;

public class CategoriesAndVideosBindingIwImpl extends CategoriesAndVideosBinding  {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indices into the bindings array. Index 0 is reserved
        // for the root layout, so numbering starts at 1. The highest index, 42, is why the
        // constructor asks mapBindings for an array of 43.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.searchBox, 5);
        sViewsWithIds.put(R.id.subscriptionUntil, 6);
        sViewsWithIds.put(R.id.menuContainer, 7);
        sViewsWithIds.put(R.id.srch, 8);
        sViewsWithIds.put(R.id.searchLabel, 9);
        sViewsWithIds.put(R.id.live, 10);
        sViewsWithIds.put(R.id.liveLabel, 11);
        sViewsWithIds.put(R.id.movies, 12);
        sViewsWithIds.put(R.id.moviesLabel, 13);
        sViewsWithIds.put(R.id.series, 14);
        sViewsWithIds.put(R.id.seriesLabel, 15);
        sViewsWithIds.put(R.id.kids, 16);
        sViewsWithIds.put(R.id.kidsLabel, 17);
        sViewsWithIds.put(R.id.settings1, 18);
        sViewsWithIds.put(R.id.settingsLabel, 19);
        sViewsWithIds.put(R.id.exit1, 20);
        sViewsWithIds.put(R.id.exitLabel, 21);
        sViewsWithIds.put(R.id.fullMenuContainer, 22);
        sViewsWithIds.put(R.id.searchContainer, 23);
        sViewsWithIds.put(R.id.search2, 24);
        sViewsWithIds.put(R.id.liveContainer, 25);
        sViewsWithIds.put(R.id.live2, 26);
        sViewsWithIds.put(R.id.moviesContainer, 27);
        sViewsWithIds.put(R.id.movies2, 28);
        sViewsWithIds.put(R.id.serieeContainer, 29);
        sViewsWithIds.put(R.id.series2, 30);
        sViewsWithIds.put(R.id.kidsContainer, 31);
        sViewsWithIds.put(R.id.kids2, 32);
        sViewsWithIds.put(R.id.settingsContainer, 33);
        sViewsWithIds.put(R.id.settings2, 34);
        sViewsWithIds.put(R.id.exitAppContainer, 35);
        sViewsWithIds.put(R.id.exit, 36);
        sViewsWithIds.put(R.id.moviesRecycler, 37);
        sViewsWithIds.put(R.id.loader, 38);
        sViewsWithIds.put(R.id.movieName, 39);
        sViewsWithIds.put(R.id.brief, 40);
        sViewsWithIds.put(R.id.description, 41);
        sViewsWithIds.put(R.id.menuShade, 42);
    }
    /**
     * Starts as -1L, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count 43 must be greater than the largest index in sViewsWithIds. With a smaller count,
     * the cast of bindings[42] below would index past the array.
     */
    public CategoriesAndVideosBindingIwImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private CategoriesAndVideosBindingIwImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the third
        // argument is bindings[40], the brief view, and the last is bindings[3], the time view.
        // The 0 is the count of observed local fields, which matches onFieldChange never reacting.
        // A view whose type in the layout differs from its cast fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (ps.intro.paliptv4k.custom.NoRepeatRecyclerView) bindings[37]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root so it does not stay on the view after binding.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later bind or lookup on that view can
        // return this instance rather than building a new one.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this lock in hasPendingBindings and
        // executeBindings as well. The three methods therefore see consistent values.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the scheduling work does not run while this object
        // is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means invalidateAll has run since the last executeBindings cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted but stores nothing, because the layout binds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 is the whole rebind. No view is written, so after this
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
