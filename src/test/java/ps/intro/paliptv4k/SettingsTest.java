/*
 * Walks the settings screen with remote key presses. settings(item) launches the app, passes
 * Splash's update dialog and waits for the home screen. It then shows an UnlockDialog whose action
 * starts SettingsActivity, types 123456, and moves down item times to pick a section. Each test
 * then presses keys in that section and checks LocalStorageManager, the latest toast, the text
 * remote.screen() renders or the Intents collected in remote.sent. The key sequences follow the
 * layouts' focus order, so moving controls in these screens changes which control a test reaches.
 */
package ps.intro.paliptv4k;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import host.Remote;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.blue.paliptvelite.R;
import ps.intro.paliptv4k.activities.CategoriesAndVideosScreen;
import ps.intro.paliptv4k.activities.SettingsActivity;
import ps.intro.paliptv4k.activities.Splash;
import ps.intro.paliptv4k.dialog.UnlockDialog;
import ps.intro.paliptv4k.models.LiveChannel;
import ps.intro.paliptv4k.utils.LocalStorageManager;
import ps.intro.paliptv4k.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Remote remote = new Remote();
    private final LocalStorageManager storage = LocalStorageManager.getInstance();

    private void keys(String... names) {
        for (String name : names) remote.key(name);
    }

    /** Passes Splash's update dialog; with a stored code the home screen opens. */
    private void pastUpdate() {
        // Waits for a dialog block headed Update available; DOWN then CENTER presses its button.
        remote.settleUntil(() -> remote.screen().contains("-- dialog --\nUpdate available"));
        keys("DPAD_DOWN", "DPAD_CENTER");
    }

    /** Behind activation, from the home screen through the passcode (as its settings entry does), to an item. */
    private Activity settings(int item) throws Exception {
        Behind.activated();
        remote.launch();
        pastUpdate();
        remote.settleUntil(() -> remote.current() instanceof CategoriesAndVideosScreen);
        Activity home = remote.current();
        // Builds the dialog with the action the home screen's entry would run, so SettingsActivity
        // starts only once the typed code is accepted.
        new UnlockDialog(home, () -> home.startActivity(new Intent(home, SettingsActivity.class))).show();
        remote.type("123456");
        // If 123456 is refused, SettingsActivity never opens and the class assertion below fails.
        keys("DPAD_DOWN", "DPAD_CENTER");
        // item counts DOWN presses from the first entry; as the tests use it, 0 is language, 1
        // passcode, 2 subscription info, 3 deleted channels, 4 update and 5 reset.
        for (int i = 0; i < item; i++) remote.key("DPAD_DOWN");
        remote.key("DPAD_CENTER");
        assertEquals(SettingsActivity.class, remote.current().getClass());
        return remote.current();
    }

    @Test
    public void hebrewIsSavedAndTheAppRestartsRightToLeftInIt() throws Exception {
        settings(0);
        // Picks Hebrew and confirms it; saving restarts the app at Splash, whose configuration
        // must then be right to left with the he locale.
        keys("DPAD_RIGHT", "DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER", "DPAD_DOWN", "DPAD_CENTER");
        assertEquals("he", storage.getLanguage());
        assertEquals(Splash.class, remote.current().getClass());
        assertEquals(View.LAYOUT_DIRECTION_RTL, remote.current().getResources().getConfiguration().getLayoutDirection());
        assertEquals("he", remote.current().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void languageGivesTheLocaleDirectionAndNames() {
        // Each case is {language code, expected name, direction}: ar takes the second part of the
        // string, en the first and he the third.
        String[][] cases = {{"ar", "أفلام", "rtl"}, {"en", "Movies", "ltr"}, {"he", "סרטים", "rtl"}};
        for (String[] c : cases) {
            storage.setLanguage(c[0]);
            assertEquals(c[1], Utils.getName("Movies|أفلام|סרטים"));
            int direction = Utils.setAppLocale(RuntimeEnvironment.getApplication(), c[0]).getResources().getConfiguration().getLayoutDirection();
            // The language code doubles as the assertion message, so a failure names the case.
            assertEquals(c[0], c[2].equals("rtl") ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR, direction);
        }
        // With auto stored, the default Java locale iw, the older code for Hebrew, must be mapped
        // to he and saved.
        storage.setLanguage("auto");
        Locale.setDefault(new Locale("iw"));
        Utils.enforceDefaultLanguage(RuntimeEnvironment.getApplication());
        assertEquals("he", storage.getLanguage());
    }

    @Test
    public void aNewPasscodeOfUpTo4IsTheOneTheUnlockDialogAsks() throws Exception {
        Activity activity = settings(1);
        keys("DPAD_RIGHT");
        remote.type("4321");
        // RIGHT then CENTER press the control that saves the typed code.
        keys("DPAD_RIGHT", "DPAD_CENTER");
        assertEquals("Passcode Changed!", ShadowToast.getTextOfLatestToast());
        keys("DPAD_LEFT");
        remote.type("98765");
        // A five-character code is refused with a toast and the stored code stays 4321, so the
        // limit is at most 4 characters.
        keys("DPAD_RIGHT", "DPAD_CENTER");
        assertEquals("Passcode must be up to 4 letters", ShadowToast.getTextOfLatestToast());
        assertEquals("4321", storage.getPassCode());
        // A one-element array lets the lambda set a flag that the test can read afterwards.
        boolean[] unlocked = {false};
        new UnlockDialog(activity, () -> unlocked[0] = true).show();
        remote.type("4321");
        keys("DPAD_DOWN", "DPAD_CENTER");
        assertTrue(unlocked[0]);
    }

    @Test
    public void subscriptionInfoShowsTheStoredSubscription() throws Exception {
        Activity activity = settings(2);
        String screen = remote.screen();
        // Each value must appear in the rendered screen, including the MAC as Utils.getMacAddress
        // gives it; a failure message carries the whole screen.
        for (String shown : new String[]{"2027-12-31", "77", "1234567", Utils.getMacAddress(activity)}) {
            assertTrue(shown + "\n" + screen, screen.contains(shown));
        }
    }

    @Test
    public void aDeletedChannelIsRestored() throws Exception {
        // The channel is marked deleted before settings open, so the section lists it.
        storage.saveDeletedChannel(new com.google.gson.Gson().fromJson(
                "{\"stream_id\":\"1001\",\"stream_name\":\"Palestine News\",\"stream_pkg_id\":\"1\"}", LiveChannel.class));
        settings(3);
        assertTrue(remote.screen(), remote.screen().contains("Palestine News"));
        // These keys reach the channel's restore control and confirm it; afterwards both storage
        // and the shown list must have dropped it.
        keys("DPAD_RIGHT", "DPAD_CENTER", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER");
        assertTrue(storage.getDeletedChannels().isEmpty());
        assertFalse(remote.screen(), remote.screen().contains("Palestine News"));
    }

    @Test
    public void theUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        Activity activity = settings(4);
        // The downloadApp view shows only after the update check has answered.
        remote.settleUntil(() -> activity.findViewById(R.id.downloadApp).isShown());
        assertTrue(remote.screen(), remote.screen().contains("1.0.12 (Build 12)\nUpdate available\n1.0.13 (Build 13)"));
        keys("DPAD_RIGHT", "DPAD_CENTER");
        // The download finishes asynchronously, so the test waits until the Remote has recorded an
        // Intent as sent.
        remote.settleUntil(() -> !remote.sent.isEmpty());
        Intent install = remote.sent.get(0);
        // The install Intent must be ACTION_VIEW for an APK, with a content URI under the app's
        // provider authority and read permission granted, so that the installer can read the file
        // through that URI.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("me.blue.paliptvelite.provider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(1000, ((ProgressBar) activity.findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void resetClearsTheDataAndReturnsToActivation() throws Exception {
        settings(5);
        // These keys confirm the reset; the activation code becomes empty and the app restarts at
        // Splash.
        keys("DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER");
        assertEquals(Splash.class, remote.current().getClass());
        assertEquals("", storage.getActivationCode());
        pastUpdate();
        // Past the update dialog the code field shows again, as it does whenever no code is
        // stored.
        assertEquals(View.VISIBLE, remote.current().findViewById(R.id.code).getVisibility());
    }
}
