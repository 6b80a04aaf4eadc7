/*
 * Gives the episode item layout a typed binding with its icon image and name text as public
 * fields. The inflate overloads all reach ViewDataBinding.inflateInternal and the bind overloads
 * ViewDataBinding.bind with R.layout.episode_item, so each builds a binding for that layout;
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class EpisodeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    /**
     * Fields are set once from views a subclass resolves; _localFieldCount tells ViewDataBinding
     * how many observed fields to track.
     */
    protected EpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EpisodeItemBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.episode_item, root, attachToRoot, component);
    }

    @NonNull
    public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so it is never attached.
        return ViewDataBinding.<EpisodeItemBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.episode_item, null, false, component);
    }

    public static EpisodeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EpisodeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view already inflated from episode_item, as the cast assumes.
        return (EpisodeItemBinding)bind(component, view, me.blue.paliptvelite.R.layout.episode_item);
    }
}
