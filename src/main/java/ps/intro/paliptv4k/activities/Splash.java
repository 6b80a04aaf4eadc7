/*
 * Startup screen that loads remote config, checks for an update, then either asks for an
 * activation code or preloads content before opening the home screen. The steps are chained
 * through callbacks: config, then checkVersionUpdate, then init (optionally after the update
 * dialog), fetchGroups, fetchCategories, readHomeMovies, and finally fetchPackages together with
 * goToHomeScreen. Where groups or categories are already stored locally, the next step starts at
 * once from the cache while a network refresh runs alongside without being waited on; with an
 * empty cache, the next step waits for the download. Every request body is the JSON from
 * Utils.getRequestInfo passed through encryptDecrypt, base64 encoding and newline removal.
 */
package ps.intro.paliptv4k.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.blue.paliptvelite.BuildConfig;
import me.blue.paliptvelite.R;
import me.blue.paliptvelite.databinding.SplashBinding;

import ps.intro.paliptv4k.models.Category;
import ps.intro.paliptv4k.models.ChannelPackage;
import ps.intro.paliptv4k.models.ConfigResponse;
import ps.intro.paliptv4k.models.Group;
import ps.intro.paliptv4k.models.MasterDetailsModel;
import ps.intro.paliptv4k.models.SubscriptionResponse;
import ps.intro.paliptv4k.models.UpdateResponse;
import ps.intro.paliptv4k.utils.LocalStorageManager;
import ps.intro.paliptv4k.utils.NetworkUtils;
import ps.intro.paliptv4k.utils.RetroCallback;
import ps.intro.paliptv4k.utils.RetrofitHelper;
import ps.intro.paliptv4k.utils.Utils;

public class Splash extends AppCompatActivity {
    SplashBinding binding;
    /**
     * Groups from storage or from the latest download; fetchCategories loops over this list, and
     * its size decides when all category requests have answered.
     */
    List<Group> groups;
    /**
     * Stored categories, to which each successful per-group response is appended.
     */
    List<Category> savedCategories;
    List<ChannelPackage> savedPackages;
    /**
     * Counts category responses received, failures included, so a failed group still lets the
     * count reach groups.size().
     */
    int loadedGroups = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the layout is inflated.
        Utils.enforceDefaultLanguage(this);
        binding = DataBindingUtil.setContentView(this, R.layout.splash);
        binding.mac.setText(Utils.getMacAddress(this) + " | " + Utils.getSerialNumber(this));
        // Config is stored only on success, but the update check runs either way, so a failed
        // config request does not stop startup.
        Utils.executeApi(Utils.getBaseUrl() + "blue-android/config-api", ConfigResponse.class, (success, result) -> {
            if (success) {
                ConfigResponse.Config config = result.getConfig();
                LocalStorageManager.getInstance().setConfig(config);
            }
            checkVersionUpdate();
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language before any resources are used.
        super.attachBaseContext(Utils.setAppLocale(newBase, LocalStorageManager.getInstance().getLanguage()));
    }

    private void showUpdateAppDialog() {
        // Not cancelable, and its only button continues to init(), so the dialog informs but never
        // halts startup.
        new AlertDialog.Builder(this)
                .setTitle(R.string.UpdateAvailable)
                .setMessage(R.string.UpdateAvailableMessage)
                .setCancelable(false)
                .setPositiveButton(R.string.Ok, (dialog, which) -> {
                    init();
                }).show();
    }

    private void checkVersionUpdate() {
        String url = String.format(Locale.ENGLISH, Utils.getBaseUrl() + "blue-android/update-api/?version_code=%d",
                BuildConfig.VERSION_CODE);
        Utils.executeApi(url, UpdateResponse.class, (success, result) -> {
            // A failed check and "no update" both go straight to init(); UI work is posted with
            // runOnUiThread.
            if (!success || !result.isUpdate_available()) {
                runOnUiThread(this::init);
                return;
            }
            runOnUiThread(this::showUpdateAppDialog);
        });
    }

    private void init() {
        String code = LocalStorageManager.getInstance().getActivationCode();
        // A null or empty stored code means the device is not activated yet, so the code entry is
        // shown instead of loading content.
        if (code == null || code.isEmpty()) {
            binding.activate.setOnClickListener(view -> {
                if (!NetworkUtils.hasInternetConnection(this)) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.NoInternetConnection)
                            .setMessage(R.string.NoInternetConnectionMessage)
                            .setNeutralButton(R.string.Ok, (dialog, which) -> {
                            })
                            .show();
                    return;
                }
                String code2 = binding.code.getText().toString();
                // Starts from the common request fields for the "active" action, then puts the
                // typed code under "code", replacing any value already there.
                JsonObject json = Utils.getRequestInfo(this, "active", null);
                json.remove("code");
                json.add("code", new JsonPrimitive(code2));
                // Same body encoding as every request in this class: encryptDecrypt with the fixed
                // key, base64, then newlines stripped so the payload is a single line.
                String encoded = Utils.encryptDecrypt(json.toString(), "paliptvelite");
                String content = Utils.base64EncodeUnicode(encoded);
                content = content.replaceAll("\n", "");
                binding.progressBar.setVisibility(View.VISIBLE);
                RetrofitHelper.getInstance().activate(content, new RetroCallback<SubscriptionResponse>(SubscriptionResponse.class) {
                    @Override
                    public void onResult(boolean success, SubscriptionResponse result, Throwable t) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Only status 100 counts as activated; any other status or a failed call
                        // shows the code-unavailable dialog.
                        if (success && result.getStatus() == 100) {
                            LocalStorageManager.getInstance().setSubscription(result);
                            LocalStorageManager.getInstance().setActivationCode(code2);
                            // Calling init() again now finds the saved code and takes the loading
                            // branch.
                            init();
                        } else {
                            new AlertDialog.Builder(Splash.this)
                                    .setTitle(R.string.CodeUnavailble)
                                    .setMessage(R.string.CodeUnavailbleMessage)
                                    .setNeutralButton(R.string.Ok, (dialog, which) -> {
                                    })
                                    .show();
                        }
                    }
                });
            });
            binding.activate.setVisibility(View.VISIBLE);
            binding.code.setVisibility(View.VISIBLE);
        } else {
            binding.activate.setVisibility(View.GONE);
            binding.code.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams newLayoutParams = (ConstraintLayout.LayoutParams) binding.logo.getLayoutParams();
            // With the code field and button hidden, the logo's bottom margin is set to 0 px.
            newLayoutParams.bottomMargin = 0; // Change bottom margin (in pixels)
            binding.logo.setLayoutParams(newLayoutParams);

            binding.logo.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            fetchGroups();
        }
    }

    private void fetchPackages() {
        // Nothing waits for this response, so the home screen can open before packages are saved.
        String json = Utils.getRequestInfo(this, "lite_packages", null).toString();
        String encoded = Utils.encryptDecrypt(json, "paliptvelite");
        String content = Utils.base64EncodeUnicode(encoded);
        content = content.replaceAll("\n", "");
        RetrofitHelper.getInstance().readPackages(content, new RetroCallback<List<ChannelPackage>>(new TypeToken<List<ChannelPackage>>() {
        }) {
            @Override
            public void onResult(boolean success, List<ChannelPackage> result, Throwable t) {
                if (success) {
                    savedPackages = result;
                    LocalStorageManager.getInstance().savePackages(result);
                }
            }
        });
    }

    private void fetchGroups() {
        groups = LocalStorageManager.getInstance().getGroups();
        // Example: with 5 stored groups, categories start from those 5 at once while
        // fetchGroups(false) replaces them when the refresh arrives; with none stored, categories
        // wait for fetchGroups(true) to finish.
        if (!groups.isEmpty()) {
            fetchCategories();
            fetchGroups(false);
        } else {
            fetchGroups(true);
        }
    }

    private void fetchGroups(boolean fetchCategories) {
        String json = Utils.getRequestInfo(this, "movie_groups", null).toString();
        String encoded = Utils.encryptDecrypt(json, "paliptvelite");
        String content = Utils.base64EncodeUnicode(encoded);
        content = content.replaceAll("\n", "");

        RetrofitHelper.getInstance().readGroups(content, new RetroCallback<List<Group>>(new TypeToken<List<Group>>() {
        }) {
            @Override
            public void onResult(boolean success, List<Group> result, Throwable t) {
                if (success) {
                    Log.d("Api1", "groups-done");
                    groups = result;
                    LocalStorageManager.getInstance().saveGroups(groups);
                }
                // Runs after a failure too, so startup continues with whatever groups are loaded.
                if (fetchCategories)
                    fetchCategories();
            }
        });
    }

    private void fetchCategories() {
        savedCategories = LocalStorageManager.getInstance().getCategories();
        // With no groups there is nothing to request per group, so home movies load immediately
        // and fetchCategories(false) loops zero times.
        if (!savedCategories.isEmpty() || groups.isEmpty()) {
            readHomeMovies();
            fetchCategories(false);
        } else {
            fetchCategories(true);
        }
    }

    private void fetchCategories(boolean readHomeMovies) {
        // One request per group, all in flight at once; responses can arrive in any order.
        for (int i = 0; i < groups.size(); i++) {
            // Captured per iteration so each callback tags its categories with its own group id.
            String groupId = groups.get(i).getId();
            Map<String, String> params = new HashMap<>();
            params.put("group_id", groupId);
            String json = Utils.getRequestInfo(this, "movie_group_cats", params).toString();
            String encoded = Utils.encryptDecrypt(json, "paliptvelite");
            String content = Utils.base64EncodeUnicode(encoded);
            content = content.replaceAll("\n", "");
            RetrofitHelper.getInstance().readCategories(content, new RetroCallback<List<Category>>(new TypeToken<List<Category>>() {
            }) {
                @Override
                public void onResult(boolean success, List<Category> result, Throwable t) {
                    loadedGroups++;
                    if (success) {
                        result.forEach(category -> category.setGroupId(groupId));
                        savedCategories.addAll(result);
                        LocalStorageManager.getInstance().saveCategories(result);
                    }
                    // Example: with 3 groups, whichever response arrives third makes loadedGroups
                    // 3 and triggers readHomeMovies once.
                    if (readHomeMovies && loadedGroups == groups.size()) {
                        readHomeMovies();
                    }
                }
            });
        }
    }

    private void readHomeMovies() {
        JsonObject json = Utils.getRequestInfo(this, "movies_home", new HashMap<>());
        String encoded = Utils.encryptDecrypt(json.toString(), "paliptvelite");
        String content = Utils.base64EncodeUnicode(encoded);
        content = content.replaceAll("\n", "");
        RetrofitHelper.getInstance().readHomeMovies(content, new RetroCallback<List<Group>>(new TypeToken<List<Group>>() {
        }) {
            @Override
            public void onResult(boolean success, List<Group> result, Throwable t) {
                if (success) {
                    LocalStorageManager.getInstance().setHomeMovies(result);
                }
                // Runs whether or not home movies loaded; packages are requested and the home
                // screen opened without waiting for them.
                readPackagesAndChannels();
                goToHomeScreen();
            }
        });
    }

    private void goToHomeScreen() {
        // The model with type 1 is passed as DISPLAY_MODEL, and finishAffinity closes Splash so
        // Back does not return to it.
        Intent intent = new Intent(this, CategoriesAndVideosScreen.class);
        MasterDetailsModel model = new MasterDetailsModel();
        model.setType(1);
        intent.putExtra("DISPLAY_MODEL", model);
        startActivity(intent);
        finishAffinity();
    }

    private void readPackagesAndChannels() {
        fetchPackages();
    }
}
