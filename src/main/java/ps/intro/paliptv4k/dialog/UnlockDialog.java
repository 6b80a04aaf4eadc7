/*
 * Shows an untitled dialog that asks for a pass code and calls the listener's onUnlock only when
 * the entered text matches the stored code. Each construction reloads the code from local storage
 * into a static field, so the comparison uses the value current when the dialog was built.
 */
package ps.intro.paliptv4k.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import me.blue.paliptvelite.R;
import me.blue.paliptvelite.databinding.UnlockChannelDialogBinding;

import ps.intro.paliptv4k.utils.LocalStorageManager;

public class UnlockDialog extends Dialog {
    /**
     * Static and shared by every instance; each constructor replaces the literal before any
     * comparison can run.
     */
    public static String CODE = "123456";

    public UnlockDialog(Context context, UnlockChannelListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CODE = LocalStorageManager.getInstance().getPassCode();
        LayoutInflater inflater = LayoutInflater.from(context);
        UnlockChannelDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.unlock_channel_dialog, null, false);
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        binding.btnSave.setOnClickListener(view -> {
            // The match is exact and case-sensitive, with no trimming. Empty input does nothing,
            // and a mismatch shows a toast and keeps the dialog open.
            String enteredCode = binding.keyCode.getText().toString();
            if (!enteredCode.isEmpty()) {
                if (enteredCode.equals(CODE)) {
                    listener.onUnlock();
                    dismiss();
                } else {
                    Toast.makeText(context, R.string.InvalidCode, Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.keyCode.requestFocus();
    }

    public interface UnlockChannelListener {
        void onUnlock();
    }
}
