/*
 * Binds the rename channel dialog layout, exposing its save button and channel name input as
 * public fields and holding one bindable variable, an ObservableField<String> channel name.
 * setChannelName is abstract, while getChannelName reads the protected field directly. The static
 * inflate and bind overloads all go to ViewDataBinding with R.layout.rename_channel_dialog,
 * substituting DataBindingUtil.getDefaultComponent() when no component is given.
 */
package me.blue.paliptvelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public abstract class RenameChannelDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText inputChannelName;

    @Bindable
    protected ObservableField<String> mChannelName;

    protected RenameChannelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSave
        , EditText inputChannelName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.inputChannelName = inputChannelName;
    }

    /**
     * Declared here so callers can set the name on any binding of this type; the annotation
     * permits a null argument.
     */
    public abstract void setChannelName(@Nullable ObservableField<String> channelName);

    @Nullable
    public ObservableField<String> getChannelName() {
        // Returns the stored field as is, null before any set.
        return mChannelName;
    }

    @NonNull
    public static RenameChannelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RenameChannelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated dialog is added to root.
        return ViewDataBinding.<RenameChannelDialogBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.rename_channel_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static RenameChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RenameChannelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RenameChannelDialogBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.rename_channel_dialog, null, false, component);
    }

    public static RenameChannelDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RenameChannelDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from rename_channel_dialog.
        return (RenameChannelDialogBinding)bind(component, view, me.blue.paliptvelite.R.layout.rename_channel_dialog);
    }
}
