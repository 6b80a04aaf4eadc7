package ps.intro.paliptv4k;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import host.Remote;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import me.blue.paliptvelite.R;
import ps.intro.paliptv4k.utils.LocalStorageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs
public class LiveTest {
    private final Remote remote = new Remote();

    /** Behind activation, past the update dialog, Live from the home side menu. */
    private void live() throws Exception {
        Behind.activated();
        remote.launch();
        remote.key("DPAD_DOWN");
        remote.key("DPAD_CENTER");
        remote.key("DPAD_LEFT");
        remote.key("DPAD_DOWN");
        remote.key("DPAD_CENTER");
        // the home screen's endless backdrop bounds each settle: wait until the channels show
        for (int i = 0; i < 10 && !remote.screen().contains("focus: channels"); i++) remote.settle();
    }

    private String playing(int id) {
        PlayerView view = remote.current().findViewById(id);
        // The file name of the current media item, for example channel-1002.webm.
        return view.getPlayer().getCurrentMediaItem().localConfiguration.uri.getLastPathSegment();
    }

    private String step(String... keys) {
        for (String k : keys) remote.key(k);
        return remote.screen();
    }

    /** L1 and L8: packages, channels, preview, full screen, zap, typed number, info, size and bitrate, aspect ratio, Back. */
    @Test
    public void watchChannels() throws Exception {
        // Captured before launch, so any app-wide replacement during start shows up below.
        HostnameVerifier verifier = HttpsURLConnection.getDefaultHostnameVerifier();
        SSLSocketFactory sockets = HttpsURLConnection.getDefaultSSLSocketFactory();
        live();
        // the app's certificate and host checks stay the system's
        assertSame(verifier, HttpsURLConnection.getDefaultHostnameVerifier());
        assertSame(sockets, HttpsURLConnection.getDefaultSSLSocketFactory());
        String screen = remote.screen();
        // Package names first, then number and name pairs in list order.
        assertTrue(screen, screen.contains("News\nSports\nKids TV\n1\nWorld News 24\n2\nPalestine News\n3\nBusiness Today\n"));
        assertEquals("channel-1002.webm", playing(R.id.player_view));
        // the video channel's size and the bitrate show
        assertTrue(remote.screen(), remote.settleUntil(() -> remote.screen().matches("(?s).*\n640x360\n\\d+ kbps\n.*")));
        screen = step("DPAD_DOWN", "DPAD_CENTER");              // a click previews the channel
        assertEquals("channel-1001.wav", playing(R.id.player_view));
        assertTrue(screen, screen.contains("World News 24\n"));
        screen = step("DPAD_CENTER");                              // a second click: full screen with the info
        assertTrue(screen, screen.startsWith("== ChannelsActivity ==\n2\nPalestine News\n") && !screen.contains("World News 24"));
        screen = step("DPAD_UP");
        assertTrue(screen, screen.contains("\n3\nBusiness Today\n"));
        assertEquals("channel-1003.wav", playing(R.id.player_view));
        step("DPAD_DOWN");
        assertEquals("channel-1001.wav", playing(R.id.player_view));
        screen = step("4");
        assertTrue(screen, screen.contains("Palestine News\n4\n"));   // the typed number shows
        // The two seconds let the typed number time out and tune to the channel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen = step();
        assertTrue(screen, screen.contains("\n4\nCity Radio TV\n"));
        remote.settle();
        // Channel number 4 plays stream 1005: numbers follow list order, not stream ids.
        assertEquals("channel-1005.wav", playing(R.id.player_view));
        step("DPAD_RIGHT", "DPAD_CENTER");                       // the aspect-ratio button: one step per press
        assertEquals(3, LocalStorageManager.getInstance().getAspectRatio());
        // After one press, the stored setting and the player's resize mode must agree.
        assertEquals(3, ((PlayerView) remote.current().findViewById(R.id.player_view)).getResizeMode());
        step("HOME");                                              // away from the app and back: it plays again, and zaps
        assertTrue(((PlayerView) remote.current().findViewById(R.id.player_view)).getPlayer().isPlaying());
        step("DPAD_DOWN");
        assertEquals("channel-1003.wav", playing(R.id.player_view));
        step("DPAD_LEFT", "DPAD_CENTER", "DPAD_LEFT", "DPAD_DOWN", "DPAD_CENTER", "BACK"); // Sports, full screen, the channel of News still on
        step("DPAD_DOWN");
        // Any channel of Sports passes; only the package matters here.
        assertTrue(playing(R.id.player_view), playing(R.id.player_view).startsWith("channel-2"));
        assertTrue(step("BACK").startsWith("== CategoriesAndVideosScreen =="));
        step("DPAD_LEFT", "DPAD_DOWN", "DPAD_CENTER");               // Live again: the aspect ratio is remembered
        // The same bounded wait as in live().
        for (int i = 0; i < 10 && !remote.screen().contains("focus: channels"); i++) remote.settle();
        assertEquals(3, ((PlayerView) remote.current().findViewById(R.id.player_view)).getResizeMode());
    }

    /** L2 and L3 through the context menu (DPAD_RIGHT on a channel): favorites 1 marks the row and is stored; up to four players, no fifth; one removed. */
    @Test
    public void multiScreenAndFavorites() throws Exception {
        live();
        step("DPAD_LEFT", "DPAD_DOWN", "DPAD_CENTER", "DPAD_LEFT", "DPAD_UP", "DPAD_CENTER"); // Sports and back to News
        String screen = step("DPAD_RIGHT");
        assertTrue(screen, screen.contains("focus: toggleMultiScreen AppCompatTextView \"Remove from multi-screen\""));
        step("DPAD_DOWN", "DPAD_CENTER");                       // Favorites 1
        assertEquals("1002", LocalStorageManager.getInstance().getFavorites("FAVORITE").get(0).getMetadata().get(""));
        ListView channels = remote.current().findViewById(R.id.channels);
        assertEquals(View.VISIBLE, channels.getChildAt(0).findViewById(R.id.fav).getVisibility());
        for (int i = 0; i < 3; i++) {
            // Each pass goes down to the next channel, opens its menu and adds it; three adds plus
            // the first make four players.
            assertTrue(step("DPAD_LEFT", "DPAD_DOWN", "DPAD_RIGHT").contains("\"Add to multi-screen\""));
            assertTrue(step("DPAD_CENTER").contains("\"Remove from multi-screen\""));
        }
        assertEquals("channel-1001.wav", playing(R.id.player_view2));
        assertEquals("channel-1005.wav", playing(R.id.player_view4));
        screen = step("DPAD_LEFT", "DPAD_DOWN", "DPAD_RIGHT");    // a fifth channel: no way to add it
        assertTrue(screen, !screen.contains("multi-screen"));
        // Back up to the fourth added channel, whose first menu entry removes it.
        remote.key("DPAD_UP");
        menu(0);                                                          // removing the fourth
        assertEquals(View.GONE, remote.current().findViewById(R.id.player_view4).getVisibility());
        assertEquals(View.VISIBLE, remote.current().findViewById(R.id.player_view3).getVisibility());
        assertEquals("channel-1003.wav", playing(R.id.player_view3));
        Activity live = remote.current();
        // At most four Backs, stopping as soon as another activity is current.
        for (int i = 0; i < 4 && remote.current() == live; i++) remote.key("BACK"); // leaving Live releases all four players
        for (int id : new int[]{R.id.player_view, R.id.player_view2, R.id.player_view3, R.id.player_view4}) {
            // isReleased is an ExoPlayer method, hence the cast from Player.
            assertTrue(((ExoPlayer) ((PlayerView) live.findViewById(id)).getPlayer()).isReleased());
        }
    }

    /**
     * Entries: 0 multi-screen, 1 Favorites 1, 2 Favorites 2, 4 Rename, 5 Delete, 6 Lock, 7 Filter,
     * 8 Move.
     */
    private void menu(int entry) { // the channel's context menu (Right), its entry-th item
        // An open menu is closed first, so the next Right opens it on the focused channel.
        if (remote.current().findViewById(R.id.contextMenu).getVisibility() == View.VISIBLE) remote.key("DPAD_RIGHT");
        remote.key("DPAD_RIGHT");
        for (int i = 0; i < entry; i++) remote.key("DPAD_DOWN");
        step("DPAD_CENTER");
    }

    /** L4-L7 through the context menu: move a channel down, rename it, lock it (the passcode asks again before it plays), delete another; all kept. */
    @Test
    public void moveRenameLockAndDelete() throws Exception {
        live();
        menu(8);                                                          // Move
        String screen = step("DPAD_DOWN", "DPAD_CENTER");                 // Move: World News 24 one place down
        assertTrue(screen, screen.contains("1\nPalestine News\n2\nWorld News 24\n"));
        menu(4);                                                          // Rename
        remote.type(" HD");
        screen = step("DPAD_DOWN", "DPAD_CENTER");
        String renamed = LocalStorageManager.getInstance().getRenamedChannels().get(0).getStreamName();
        assertTrue(renamed, renamed.endsWith(" HD") && screen.contains(renamed));
        menu(6);                                                          // Lock
        // The passcode confirms the lock.
        remote.type("123456");
        step("DPAD_DOWN", "DPAD_CENTER");
        assertEquals(1, LocalStorageManager.getInstance().getLockedChannels().size());
        remote.key("DPAD_RIGHT");                                         // the menu closes, back on the channel
        step("DPAD_DOWN", "DPAD_CENTER");                                 // another channel plays
        screen = step("DPAD_UP", "DPAD_CENTER");                          // the locked one asks for the passcode first
        assertTrue(screen, screen.contains("-- dialog --\n[field] (Enter passcode)\n"));
        step("BACK", "DPAD_DOWN");
        menu(5);                                                          // Delete
        screen = step("DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER");         // No, then Yes
        assertEquals(1, LocalStorageManager.getInstance().getDeletedChannels().size());
        String deleted = LocalStorageManager.getInstance().getDeletedChannels().get(0).getStreamName() + "\n";
        assertTrue(screen, !screen.contains(deleted));
        step("BACK");                                                     // full screen: zapping passes the deleted channel by
        for (int i = 0; i < 5; i++) {
            screen = step("DPAD_UP");
            assertTrue(screen, !screen.contains(deleted));
        }
        step("BACK");
        // live() resets only the subscription and the code, so the order, name and deletion must
        // come from storage.
        live();                                                           // Live again: the order, the name and the deletion are kept
        screen = remote.screen();
        // The move put Palestine News first, ahead of the renamed channel.
        assertTrue(screen, screen.indexOf("Palestine News\n") < screen.indexOf(renamed + "\n") && !screen.contains(deleted));
    }

    /** L3 and L4: a channel moved far down opens alone in its favorites package; emptied, that package opens as an empty list. */
    @Test
    public void movedChannelInFavoritesPackage() throws Exception {
        live();
        menu(8);                                                          // Move World News 24 to the end
        // Four Downs move the first of five channels to the end.
        step("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER");
        menu(1);                                                          // Favorites 1
        assertEquals("1002", LocalStorageManager.getInstance().getFavorites("FAVORITE").get(0).getMetadata().get(""));
        step("BACK", "BACK");
        live();
        String screen = step("DPAD_LEFT", "DPAD_UP", "DPAD_CENTER");      // the Favorites 1 package
        // Remembered as the last package, so the next live() opens it directly.
        assertEquals("fav1", LocalStorageManager.getInstance().getLastSelectedPackage());
        assertTrue(screen, screen.contains("Favorites 1\nNews\nSports\nKids TV\n0\nWorld News 24\n"));
        menu(1);                                                          // out of Favorites 1 again
        assertTrue(LocalStorageManager.getInstance().getFavorites("FAVORITE").isEmpty());
        screen = step("BACK", "DPAD_LEFT", "DPAD_CENTER");               // the emptied package again
        assertTrue(screen, screen.startsWith("== ChannelsActivity ==\nFavorites 1\nNews\nSports\nKids TV\n") && !screen.contains("World News 24"));
    }

    /** L3: Favorites 2 marks a channel; the filter shows only marked channels and clears again; the list comes back as its own package. */
    @Test
    public void favoritesFilterAndPackage() throws Exception {
        live();
        menu(2);                                                          // Favorites 2 on World News 24
        menu(7);                                                          // Filter favorites
        ListView channels = remote.current().findViewById(R.id.channels);
        // Only the channel marked by Favorites 2 remains.
        assertEquals(1, channels.getAdapter().getCount());
        menu(7);                                                          // Clear filter
        // All 5 channels of the package come back.
        assertEquals(5, ((ListView) remote.current().findViewById(R.id.channels)).getAdapter().getCount());
        step("BACK", "BACK");
        live();
        String screen = remote.screen();
        assertTrue(screen, screen.contains("Favorites 2\n"));
    }
}
