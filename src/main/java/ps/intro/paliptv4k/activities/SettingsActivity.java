/*
 * Settings screen with a six-row menu whose selection switches the visible panel: language,
 * passcode, subscription details, restoring deleted channels, app update, and reset. Selecting a
 * row stores its index in currentItem, redraws the menu to move the highlight, and
 * updateCurrentView shows the matching container. The update panel queries the update endpoint
 * and, when a newer build is offered, downloads the APK into app-specific storage with
 * AndroidNetworking and hands it to the system installer through a FileProvider URI. Language
 * changes and reset both relaunch Splash and finish the task's activities, so the app reloads from
 * the start.
 */
package ps.intro.paliptv4k.activities;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.util.List;
import java.util.Locale;

import me.blue.paliptvelite.BuildConfig;
import me.blue.paliptvelite.R;
import me.blue.paliptvelite.databinding.ActivitySettingsBinding;
import me.blue.paliptvelite.databinding.SettingsListItemBinding;

import ps.intro.paliptv4k.models.LiveChannel;
import ps.intro.paliptv4k.models.SubscriptionResponse;
import ps.intro.paliptv4k.models.UpdateResponse;
import ps.intro.paliptv4k.utils.LocalStorageManager;
import ps.intro.paliptv4k.utils.Utils;

public class SettingsActivity extends AppCompatActivity {
    /**
     * Layout binding for the whole screen; inside the main menu's getView a local per-row binding
     * with the same name shadows it.
     */
    ActivitySettingsBinding binding;
    private EditText passcodeEditText;


    /**
     * Index of the selected menu row; -1 means none, so no row is highlighted and
     * updateCurrentView matches no case. Position 5 (reset) is never stored because its click
     * handler returns early.
     */
    int currentItem = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        init();

        passcodeEditText = findViewById(R.id.edit_passcode);
        View saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(v -> savePasscode());
        // When nothing is stored, for example before activation, the subscription fields keep
        // whatever the layout gives them.
        SubscriptionResponse subscription = LocalStorageManager.getInstance().getSubscription();
        if (subscription != null) {
            binding.validUntil.setText(subscription.getExpire());
            binding.codeId.setText(subscription.getCode_id());
            String mac = Utils.getMacAddress(this);
            // Concatenating with an empty string turns a null MAC into the text "null" instead of
            // passing null to setText.
            binding.macAddress.setText(mac + "");
            binding.code.setText(LocalStorageManager.getInstance().getActivationCode());
        }
        // Read once here; the save handler below compares against this captured value, so saving
        // the language already in use does nothing.
        String currentLang = LocalStorageManager.getInstance().getLanguage();

        // Substring match, so any stored value containing "ar" or "he" preselects that radio
        // button; every other value falls back to English.
        if (currentLang.contains("ar"))
            binding.arabic.setChecked(true);
        else if (currentLang.contains("he"))
            binding.hebrew.setChecked(true);
        else
            binding.english.setChecked(true);

        binding.saveLang.setOnClickListener(v -> {
            // With no button checked, getCheckedRadioButtonId returns -1, which falls through to
            // "en".
            int selectedLangId = binding.radioGroup.getCheckedRadioButtonId();
            String newLang;
            if (selectedLangId == R.id.arabic)
                newLang = "ar";
            else if (selectedLangId == R.id.hebrew)
                newLang = "he";
            else
                newLang = "en";

            // Example: stored "en" with Hebrew checked gives "he", which differs, so the locale is
            // changed and the app relaunched; saving English again changes nothing.
            if (!newLang.equals(currentLang)) {
                Utils.changeLanguage(this, newLang);
                restartApp();
            }
        });

        initDeletedList();
    }

    /**
     * Starts Splash, then finishAffinity finishes this activity and those beneath it in the task,
     * so every screen is rebuilt and attachBaseContext applies the stored language again.
     */
    private void restartApp() {
        Intent intent = new Intent(this, Splash.class);
        startActivity(intent);
        finishAffinity();
    }

    private void initDeletedList() {
        // Snapshot of the deleted list; the adapter and the click handler both index into this
        // same list, so positions stay aligned until the list is rebuilt.
        List<LiveChannel> deleted = LocalStorageManager.getInstance().getDeletedChannels();
        binding.deletedChannelsList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return deleted.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Builds a fresh row on every call without reusing convertView; the 40dp height is
                // converted to pixels for the current screen density.
                TextView label = new TextView(getBaseContext());
                label.setText(deleted.get(position).getStreamName());
                label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(getBaseContext(), 40)));
                label.setBackgroundResource(R.drawable.selection);
                label.setTextColor(Color.WHITE);
                label.setTextSize(20);
                label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                // Padding is 8dp on the left and bottom only, with zero top and right.
                label.setPadding(Utils.dpToPx(getBaseContext(), 8), 0, 0, Utils.dpToPx(getBaseContext(), 8));
                return label;
            }
        });

        binding.deletedChannelsList.setOnItemClickListener((parent, v, pos, id) -> {
            new AlertDialog.Builder(SettingsActivity.this)
                    .setPositiveButton(R.string.Yes, (dialog, which) -> {
                        // Restores the clicked channel, then rebuilds the adapter from a fresh
                        // read so the restored entry drops out of the list.
                        LocalStorageManager.getInstance().undeleteChannel(deleted.get(pos));
                        initDeletedList();
                    })
                    .setNegativeButton(R.string.No, (dialog, which) -> {
                    })
                    .setMessage(R.string.RestoreChannelConfirm)
                    .show();
        });
    }

    private void init() {
        // Fixed six-row menu; the row order here must match the position checks in the click
        // handler below and the cases in updateCurrentView.
        binding.mainList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 6;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a new row on each call, so every row starts from the layout's default
                // background.
                SettingsListItemBinding binding = SettingsListItemBinding.inflate(SettingsActivity.this.getLayoutInflater());
                // Only the selected row gets the focused background; since rows are never reused,
                // the others need no reset.
                if (currentItem == position) {
                    binding.getRoot().setBackgroundResource(R.drawable.image_focused);

                }

                switch (position) {
                    case 0:
                        binding.icon.setImageResource(R.drawable.lang);
                        binding.text.setText(R.string.Language);
                        break;
                    case 1:
                        binding.icon.setImageResource(R.drawable.lock);
                        binding.text.setText(R.string.ChangePasscode);
                        break;
                    case 2:
                        binding.icon.setImageResource(R.drawable.settings);
                        binding.text.setText(R.string.SubscriptionInfo);
                        break;
                    case 3:
                        binding.icon.setImageResource(R.drawable.delete);
                        binding.text.setText(R.string.restoreDeleted);
                        break;
                    case 4:
                        binding.icon.setImageResource(R.drawable.update);
                        binding.text.setText(R.string.UpdateApp);
                        break;

                    case 5:
                        binding.icon.setImageResource(R.drawable.reset);
                        binding.text.setText(R.string.Reset);
                        break;
                }

                return binding.getRoot();
            }
        });

        binding.mainList.setOnItemClickListener((parent, v, pos, id) -> {
            // Reset only opens its confirmation dialog and leaves the current selection and
            // visible panel unchanged.
            if (pos == 5) {
                reset();
                return;
            }
            if (pos == 4) {
                // Every click on the update row shows the panel with its loader and starts a new
                // version check, whose result fills the panel asynchronously.
                binding.downloadAppContainer.setVisibility(View.VISIBLE);
                binding.loader.setVisibility(View.VISIBLE);
                checkVersionUpdate();
            }
            currentItem = pos;
            ((BaseAdapter) binding.mainList.getAdapter()).notifyDataSetChanged();
            updateCurrentView();
        });
    }

    private void checkVersionUpdate() {
        // Locale.ENGLISH keeps the version code in ASCII digits whatever the device language; for
        // example, version 42 yields "...?version_code=42".
        String url = String.format(Locale.ENGLISH, Utils.getBaseUrl() + "blue-android/update-api/?version_code=%d",
                BuildConfig.VERSION_CODE);
        Utils.executeApi(url, UpdateResponse.class, (success, result) -> {
            // All view changes are posted with runOnUiThread, so this callback can run on any
            // thread.
            runOnUiThread(() -> {
                binding.loader.setVisibility(View.GONE);
                // The installed version is shown whether or not the request succeeded; on failure,
                // only this and the hidden loader change.
                binding.currentVersionContainer.setVisibility(View.VISIBLE);
                binding.currentVersion.setText(String.format(Locale.ENGLISH, "%s (Build %d)", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));
                if (success) {
                    if (result.isUpdate_available()) {
                        UpdateResponse.LatestVersion newVersion = result.getLatest_version();
                        binding.updateContainer.setVisibility(View.VISIBLE);
                        binding.newVersion.setText(String.format(Locale.ENGLISH, "%s (Build %d)", newVersion.getVersion_name(), newVersion.getVersion_code()));
                        binding.downloadApp.setVisibility(View.VISIBLE);
                        // Captured per response, so the download button uses the URL from the
                        // latest check.
                        String apk_url = newVersion.getApk_url();
                        binding.downloadApp.setOnClickListener(view -> {
                            checkAndDownloadApp(apk_url);
                        });
                    } else {
                        binding.upToDate.setVisibility(View.VISIBLE);
                    }
                }
            });
        });
    }

    private static final int STORAGE_PERMISSION_CODE = 1001;
    private String pendingDownloadUrl;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the stored language before resources load, so this screen's
        // strings follow the saved locale.
        super.attachBaseContext(Utils.setAppLocale(newBase, LocalStorageManager.getInstance().getLanguage()));
    }

    private void downloadFile(String url) {
        // Use AndroidNetworking for downloading
       AndroidNetworking.download(url, getExternalFilesDir(null).getAbsolutePath(), "app.apk")
                .setTag("downloadingAPK")
                .setPriority(Priority.HIGH)
               .build()
                .setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
                    // When totalBytes is not positive the bar is left unchanged; otherwise
                    // progress is scaled to 0–1000, so 3 MB of 12 MB gives 0.25 × 1000 = 250.
                    if (totalBytes > 0)
                        binding.progress.setProgress(((int)(((double)bytesDownloaded/(double)totalBytes)*1000)));
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Open APK for installation
                        new Handler().postDelayed(() -> {
                            // Must match the directory and file name passed to download above.
                            File file = new File(getExternalFilesDir(null).getAbsolutePath(), "app.apk");
                            installApk(file);
                        }, 250);
                    }

                    @Override
                    public void onError(ANError error) {
                        // Logs the error and shows a toast; the panel and its download button stay
                        // as they were, so the user can press it again.
                        Log.d("MH:Error", String.valueOf(error.getMessage()));
                        error.printStackTrace();
                        Toast.makeText(SettingsActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void installApk(File file) {
        // The authority is the package name plus ".provider", which must equal the FileProvider
        // authority declared in the manifest, or getUriForFile throws IllegalArgumentException.
        Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // NEW_TASK starts the package installer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Grants the installer read access to the content URI; without it the installer cannot
        // open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(intent);
    }

    private void downloadAndInstallApk(String apkUrl) {
        File apkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle("App Update");
        request.setDescription("Downloading update...");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(apkFile));

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = downloadManager.enqueue(request);

        // Listen for download completion
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (referenceId == downloadId) {
                    // APK download completed, proceed with installation
                    installApk(apkFile);
                    unregisterReceiver(this); // Unregister receiver to avoid leaks
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void checkAndDownloadApp(String apkUrl) {
        // The download button's only path; it goes straight to the AndroidNetworking download.
        downloadFile(apkUrl);
    }

    private void updateCurrentView() {
        // Each case shows exactly one of the five panels and hides the other four; values outside
        // 0–4 leave visibility as it is.
        switch (currentItem) {
            case 0:
                binding.languageContainer.setVisibility(View.VISIBLE);
                binding.changePasscodeContainer.setVisibility(View.GONE);
                binding.subscriptionInfo.setVisibility(View.GONE);
                binding.deletedChannels.setVisibility(View.GONE);
                binding.downloadAppContainer.setVisibility(View.GONE);
                break;
            case 1:
                binding.languageContainer.setVisibility(View.GONE);
                binding.subscriptionInfo.setVisibility(View.GONE);
                binding.deletedChannels.setVisibility(View.GONE);
                binding.changePasscodeContainer.setVisibility(View.VISIBLE);
                binding.downloadAppContainer.setVisibility(View.GONE);
                break;
            case 2:
                binding.languageContainer.setVisibility(View.GONE);
                binding.deletedChannels.setVisibility(View.GONE);
                binding.subscriptionInfo.setVisibility(View.VISIBLE);
                binding.changePasscodeContainer.setVisibility(View.GONE);
                binding.downloadAppContainer.setVisibility(View.GONE);
                break;
            case 3:
                binding.languageContainer.setVisibility(View.GONE);
                binding.subscriptionInfo.setVisibility(View.GONE);
                binding.changePasscodeContainer.setVisibility(View.GONE);
                binding.deletedChannels.setVisibility(View.VISIBLE);
                binding.downloadAppContainer.setVisibility(View.GONE);
                break;
            case 4:
                binding.languageContainer.setVisibility(View.GONE);
                binding.subscriptionInfo.setVisibility(View.GONE);
                binding.changePasscodeContainer.setVisibility(View.GONE);
                binding.deletedChannels.setVisibility(View.GONE);
                binding.downloadAppContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void reset() {
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.Yes, (dialog, which) -> {
                    // Wipes every key in the default SharedPreferences, then restarts at Splash
                    // and finishes the task's activities so no screen built from the old values
                    // stays open.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply();
                    Intent intent = new Intent(this, Splash.class);
                    startActivity(intent);
                    finishAffinity();
                })
                .setNegativeButton(R.string.No, null)
                .setTitle(R.string.Reset)
                .setMessage(R.string.ResetMessage)
                .show();
    }

    private void savePasscode() {
        // Trimmed first, so " 12 " is saved as "12".
        String userInput = passcodeEditText.getText().toString().trim();
        // Only the length is checked: up to four characters of any kind pass, so "abcd" is
        // accepted and "12345" rejected; an empty field also passes and is saved.
        if (userInput.length() > 4) {
            Toast.makeText(this, "Passcode must be up to 4 letters", Toast.LENGTH_SHORT).show();
            return;
        }

        // Save the passcode
        LocalStorageManager.getInstance().savePassCode(userInput);
        Toast.makeText(this, "Passcode Changed!", Toast.LENGTH_SHORT).show();
        // Empties the field after saving so the entered passcode is not left on screen.
        binding.editPasscode.setText("");
    }
}
