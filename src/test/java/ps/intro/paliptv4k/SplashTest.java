package ps.intro.paliptv4k;

import android.net.ConnectivityManager;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import host.Remote;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.blue.paliptvelite.R;
import ps.intro.paliptv4k.activities.CategoriesAndVideosScreen;
import ps.intro.paliptv4k.activities.Splash;
import ps.intro.paliptv4k.utils.LocalStorageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Remote remote = new Remote();

    @Before
    public void setUp() throws Exception {
        Behind.server();
    }

    /** Starts the app, checks the update dialog and passes it with OK. */
    private void launchPastUpdate() {
        remote.launch();
        remote.settleUntil(() -> remote.screen().contains("-- dialog --\nUpdate available"));
        assertTrue(remote.screen(), remote.screen().contains("-- dialog --\nUpdate available"));
        remote.key("DPAD_DOWN");
        remote.key("DPAD_CENTER");
    }

    private String activate(String code) {
        remote.key("DPAD_DOWN");
        remote.type(code);
        remote.key("DPAD_DOWN");
        remote.key("DPAD_CENTER");
        remote.settleUntil(() -> remote.dialog() != null);
        return remote.screen();
    }

    @Test
    public void anUpdateIsOfferedAndOkGoesOnToActivation() {
        launchPastUpdate();
        assertNull(remote.dialog());
        assertEquals(View.VISIBLE, remote.current().findViewById(R.id.code).getVisibility());
        assertEquals(View.VISIBLE, remote.current().findViewById(R.id.activate).getVisibility());
    }

    @Test
    public void aTypedCodeIsSentAndTheRefusalShown() {
        launchPastUpdate();
        String screen = activate("1234567");
        assertTrue(screen, screen.contains("-- dialog --\nCode unavailable"));
        assertEquals("", LocalStorageManager.getInstance().getActivationCode());
        assertEquals(View.GONE, remote.current().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void withAStoredCodeTheCatalogueIsLoadedAndHomeOpens() throws Exception {
        Behind.activated();
        launchPastUpdate();
        remote.settleUntil(() -> remote.current() instanceof CategoriesAndVideosScreen);
        assertEquals(CategoriesAndVideosScreen.class, remote.current().getClass());
        LocalStorageManager storage = LocalStorageManager.getInstance();
        assertFalse(storage.getGroups().isEmpty());
        assertFalse(storage.getCategories().isEmpty());
        assertFalse(storage.getHomeMovies().isEmpty());
        assertFalse(storage.getPackages().isEmpty());
        assertTrue(remote.screen(), remote.screen().contains("Movies"));
    }

    @Test
    public void withoutANetworkNothingIsSent() {
        launchPastUpdate();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String screen = activate("1234567");
        assertTrue(screen, screen.contains("-- dialog --\nNo internet connection"));
        assertEquals(View.GONE, remote.current().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void withoutAnUpdateActivationShowsStraightAway() throws Exception {
        HttpServer panel = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        panel.createContext("/", ex -> {
            byte[] reply = "{\"update_available\":false}".getBytes();
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        panel.start();
        String standIn = System.getProperty("paliptv.server");
        System.setProperty("paliptv.server", "http://127.0.0.1:" + panel.getAddress().getPort());
        try {
            remote.launch();
            remote.settleUntil(() -> remote.current().findViewById(R.id.code).getVisibility() == View.VISIBLE);
        } finally {
            System.setProperty("paliptv.server", standIn);
            panel.stop(0);
        }
        assertNull(remote.screen(), remote.dialog());
        assertEquals(Splash.class, remote.current().getClass());
        assertEquals(View.VISIBLE, remote.current().findViewById(R.id.code).getVisibility());
    }
}
