/*
 * Gives typed access to the splash layout's views: the activate Button, the code EditText, the
 * logo ImageView, the mac TextView and the progressBar. The inflate overloads create the layout
 * and binding together, either against a parent or standalone, and bind wraps an existing view
 * from that layout. Overloads without a component forward DataBindingUtil's default component to
 * the deprecated versions that do the work.
 */
package me.blue.paliptvelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {
    @NonNull
    public final Button activate;
    @NonNull
    public final EditText code;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView mac;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The view parameters come in alphabetical order, not layout order; the implementation maps
     * its bindings array slots onto this order.
     */
    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button activate
        , EditText code
        , ImageView logo
        , TextView mac
        , ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activate = activate;
        this.code = code;
        this.logo = logo;
        this.mac = mac;
        this.progressBar = progressBar;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given, attachToRoot decides whether the new view is added to it or only
        // takes its layout params from it.
        return ViewDataBinding.<SplashBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.splash, root, attachToRoot, component);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SplashBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.splash, null, false, component);
    }

    public static SplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from the splash layout.
        return (SplashBinding)bind(component, view, me.blue.paliptvelite.R.layout.splash);
    }
}
