/*
 * Binds the package item layout to a class with its icon image and name text as public fields. All
 * inflate overloads go through ViewDataBinding.inflateInternal and both bind overloads through
 * ViewDataBinding.bind, each with R.layout.package_item; where no component is given,
 * DataBindingUtil.getDefaultComponent() is passed.
 */
package me.blue.paliptvelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PackageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    /**
     * Both view fields are final and assigned only here; _localFieldCount is passed on to
     * ViewDataBinding unchanged.
     */
    protected PackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public static PackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PackageItemBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.package_item, root, attachToRoot, component);
    }

    @NonNull
    public static PackageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attachment, so the returned root is not yet in any view hierarchy.
        return ViewDataBinding.<PackageItemBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.package_item, null, false, component);
    }

    public static PackageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PackageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding ViewDataBinding.bind returns for package_item.
        return (PackageItemBinding)bind(component, view, me.blue.paliptvelite.R.layout.package_item);
    }
}
