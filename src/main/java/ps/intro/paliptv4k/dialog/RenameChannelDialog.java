/*
 * Shows an untitled, wrap-sized dialog that edits a channel's name and passes the trimmed result
 * to a listener. The name lives in an observable field that is bound to the layout and pre-filled
 * from the channel. The save button reads that field, and only a non-blank name triggers the
 * callback and closes the dialog.
 */
package ps.intro.paliptv4k.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import me.blue.paliptvelite.R;
import me.blue.paliptvelite.databinding.RenameChannelDialogBinding;

import ps.intro.paliptv4k.models.LiveChannel;

public class RenameChannelDialog extends Dialog {
    public RenameChannelDialog(Context context, LiveChannel channel, OnChannelRenamedListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        RenameChannelDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.rename_channel_dialog, null, false);
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The field already exists here even though it is declared below, because field
        // initializers run before the constructor body.
        channelName.set(channel.getStreamName());
        binding.setChannelName(channelName);
        binding.btnSave.setOnClickListener(view -> {
            String name = channelName.get().trim();
            // A blank or whitespace-only entry is ignored, and the dialog stays open.
            if (!name.isEmpty()) {
                listener.onRenamed(name);
                dismiss();
            }
        });
        binding.inputChannelName.requestFocus();
    }

    private final ObservableField<String> channelName = new ObservableField<>();

    public interface OnChannelRenamedListener {
        void onRenamed(String newName);
    }
}
