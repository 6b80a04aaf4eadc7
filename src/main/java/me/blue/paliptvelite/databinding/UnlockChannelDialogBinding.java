/*
 * Gives typed access to the unlock_channel_dialog layout's btnSave Button and keyCode EditText.
 * The inflate overloads build the layout and its binding together, either against a parent view or
 * standalone, and bind wraps a view already inflated from that layout. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding with the layout id.
 */
package me.blue.paliptvelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class UnlockChannelDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText keyCode;

    /**
     * The two views are stored once here and never reassigned; the count of observed fields is
     * passed through to ViewDataBinding.
     */
    protected UnlockChannelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSave
        , EditText keyCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.keyCode = keyCode;
    }

    @NonNull
    public static UnlockChannelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnlockChannelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UnlockChannelDialogBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.unlock_channel_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static UnlockChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnlockChannelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller places the returned root, for example as a
        // dialog's content view.
        return ViewDataBinding.<UnlockChannelDialogBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.unlock_channel_dialog, null, false, component);
    }

    public static UnlockChannelDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UnlockChannelDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from unlock_channel_dialog.
        return (UnlockChannelDialogBinding)bind(component, view, me.blue.paliptvelite.R.layout.unlock_channel_dialog);
    }
}
