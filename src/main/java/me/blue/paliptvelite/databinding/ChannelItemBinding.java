/*
 * Typed binding for the channel_item layout, exposing its number and name text, three favorite
 * icons with their container, the channel icon and a locked indicator. A concrete subclass locates
 * these views and hands them to the protected constructor in its fixed parameter order. The static
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view. The shorter forms of each fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView fav;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView fav2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView fav3;
    @NonNull
    public final LinearLayout favoriteContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView locked;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView number;

    /**
     * The subclass must pass all eight views in exactly this order. A swapped pair of same-typed
     * arguments, such as fav and fav2 or name and number, compiles but binds the wrong view.
     */
    protected ChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView fav
        , androidx.appcompat.widget.AppCompatImageView fav2
        , androidx.appcompat.widget.AppCompatImageView fav3
        , LinearLayout favoriteContainer
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatImageView locked
        , TextView name
        , TextView number) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fav = fav;
        this.fav2 = fav2;
        this.fav3 = fav3;
        this.favoriteContainer = favoriteContainer;
        this.icon = icon;
        this.locked = locked;
        this.name = name;
        this.number = number;
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new item is added to root. A RecyclerView-style adapter
        // would pass false and let the list attach it.
        return ViewDataBinding.<ChannelItemBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.channel_item, root, attachToRoot, component);
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent means the item's root layout parameters are not resolved against any
        // container at inflation time.
        return ViewDataBinding.<ChannelItemBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.channel_item, null, false, component);
    }

    /**
     * Use this on a view that was already inflated from channel_item.
     */
    public static ChannelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binding created for channel_item. A view from another layout yields
        // a different binding type.
        return (ChannelItemBinding)bind(component, view, me.blue.paliptvelite.R.layout.channel_item);
    }
}
