/*
 * Gives the confirm dialog layout a typed binding with its two buttons, root container and title
 * as public fields, plus static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind, both with
 * R.layout.confirm_dialog, so every path builds a binding for this one layout; the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package me.blue.paliptvelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNo;
    @NonNull
    public final Button btnYes;
    @NonNull
    public final LinearLayout dialogContainer;
    @NonNull
    public final TextView dialogTitle;

    /**
     * Each view field is assigned once here from the subclass's cast slots; _localFieldCount goes
     * to ViewDataBinding as the number of observed fields, 0 in ConfirmDialogBindingImpl.
     */
    protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnNo
        , Button btnYes
        , LinearLayout dialogContainer
        , TextView dialogTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.dialogContainer = dialogContainer;
        this.dialogTitle = dialogTitle;
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.confirm_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.confirm_dialog, null, false, component);
    }

    public static ConfirmDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from confirm_dialog.
        return (ConfirmDialogBinding)bind(component, view, me.blue.paliptvelite.R.layout.confirm_dialog);
    }
}
