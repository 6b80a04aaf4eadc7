/*
 * Gives the movie item layout a typed binding exposing an ImageView, a FrameLayout, a plain View
 * and a LinearLayout as public fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind with
 * R.layout.movie_item; the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package me.blue.paliptvelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MovieItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout mainImage;
    /**
     * Declared as a plain View, so callers get no widget-specific methods from it.
     */
    @NonNull
    public final View progress;
    @NonNull
    public final LinearLayout progressContainer;

    /**
     * Order here is icon, mainImage, progress, progressContainer, and MovieItemBindingImpl passes
     * slots 2, 1, 4, 3 to match.
     */
    protected MovieItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , FrameLayout mainImage
        , View progress
        , LinearLayout progressContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.mainImage = mainImage;
        this.progress = progress;
        this.progressContainer = progressContainer;
    }

    @NonNull
    public static MovieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MovieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the item is added to root; otherwise root only supplies the
        // parent.
        return ViewDataBinding.<MovieItemBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.movie_item, root, attachToRoot, component);
    }

    @NonNull
    public static MovieItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, as the bind and three-argument inflate overloads do.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MovieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MovieItemBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.movie_item, null, false, component);
    }

    public static MovieItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MovieItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from movie_item.
        return (MovieItemBinding)bind(component, view, me.blue.paliptvelite.R.layout.movie_item);
    }
}
