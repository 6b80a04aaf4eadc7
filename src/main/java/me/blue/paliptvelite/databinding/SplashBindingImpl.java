/*
 * Concrete binding for the splash layout that only resolves views and binds no data: it has no
 * layout variables and no observed fields, and executeBindings does nothing but clear the dirty
 * bits. The constructor collects the views by id into a six-slot array, hands them to
 * SplashBinding, clears the root's tag and marks everything dirty so a first pass is scheduled.
 */
package me.blue.paliptvelite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.blue.paliptvelite.R;

public class SplashBindingImpl extends SplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0; logo, code, activate, progressBar and mac take slots 1 to 5.
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.code, 2);
        sViewsWithIds.put(R.id.activate, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.mac, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; the casts reorder slots 3, 2, 1, 5 and 4
        // into SplashBinding's activate, code, logo, mac, progressBar order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and executeBindings clears it.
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
        // No variables are declared, so nothing is stored, and every id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered here, so no change notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing is the whole bind: afterwards hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
