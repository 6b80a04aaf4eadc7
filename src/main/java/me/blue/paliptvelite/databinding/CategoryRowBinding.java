/*
 * Typed binding for the category_row layout, exposing its row container, category name text and
 * block-focus recycler as final fields. A concrete subclass passes the located views to the
 * protected constructor. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with the category_row layout id. The shorter overloads
 * supply DataBindingUtil.getDefaultComponent() as the component.
 */
package me.blue.paliptvelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final ps.intro.paliptv4k.custom.BlockFocusRecyclerView moviesRecycler;
    @NonNull
    public final LinearLayout rowContainer;

    /**
     * The views must arrive in this parameter order. _localFieldCount is forwarded unchanged to
     * ViewDataBinding.
     */
    protected CategoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView categoryName
        , ps.intro.paliptv4k.custom.BlockFocusRecyclerView moviesRecycler
        , LinearLayout rowContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryName = categoryName;
        this.moviesRecycler = moviesRecycler;
        this.rowContainer = rowContainer;
    }

    @NonNull
    public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, then continues through the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated row is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<CategoryRowBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.category_row, root, attachToRoot, component);
    }

    @NonNull
    public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return ViewDataBinding.<CategoryRowBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.category_row, null, false, component);
    }

    /**
     * Wraps an already inflated category_row view instead of inflating a new one.
     */
    public static CategoryRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoryRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from category_row.
        return (CategoryRowBinding)bind(component, view, me.blue.paliptvelite.R.layout.category_row);
    }
}
