/*
 * Tests Splash from launch: the update dialog, activation by code, losing the network, and the
 * preload that opens the home screen. setUp calls Behind.server() before each test, and tests that
 * need a stored code also call Behind.activated(). launchAgainst points the app at a local
 * HttpServer instead by changing the paliptv.server property and swapping RetrofitHelper's static
 * instance through reflection. It restores both in a finally block so that later tests see the
 * usual server again. activate() moves into the code field, types, submits and returns the
 * rendered screen once a dialog shows.
 */
package ps.intro.paliptv4k;

import android.net.ConnectivityManager;
import android.view.View;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import host.Remote;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.blue.paliptvelite.R;
import ps.intro.paliptv4k.activities.CategoriesAndVideosScreen;
import ps.intro.paliptv4k.activities.Splash;
import ps.intro.paliptv4k.utils.LocalStorageManager;
import ps.intro.paliptv4k.utils.RetrofitHelper;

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
        // The condition is asserted again after waiting so that, if the dialog never came, the
        // failure message shows the rendered screen.
        assertTrue(remote.screen(), remote.screen().contains("-- dialog --\nUpdate available"));
        remote.key("DPAD_DOWN");
        remote.key("DPAD_CENTER");
    }

    private String activate(String code) {
        // The first DOWN moves focus to the code field before typing, and the second moves on to
        // the control that submits it.
        remote.key("DPAD_DOWN");
        remote.type(code);
        remote.key("DPAD_DOWN");
        remote.key("DPAD_CENTER");
        // Returns once any dialog is up, whether a refusal or a network error; the caller checks
        // which text it shows.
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
        // A refused code stores nothing, and the progress bar is hidden again.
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
        // The groups, categories, home movies and packages must all have been saved by the preload
        // before home opens.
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
        // A null active network makes the app see no connection. It is set after launch, so the
        // update check still reached the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String screen = activate("1234567");
        assertTrue(screen, screen.contains("-- dialog --\nNo internet connection"));
        assertEquals(View.GONE, remote.current().findViewById(R.id.progressBar).getVisibility());
    }

    /**
     * Starts the app against a panel of its own that answers with the handler, until the condition holds;
     * the app's requests (plain and panel) go there meanwhile.
     */
    private void launchAgainst(HttpHandler handler, BooleanSupplier until) throws Exception {
        // Port 0 lets the system choose a free port on the loopback address; the chosen port is
        // read back for the property.
        HttpServer panel = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        panel.createContext("/", handler);
        panel.start();
        String standIn = System.getProperty("paliptv.server");
        System.setProperty("paliptv.server", "http://127.0.0.1:" + panel.getAddress().getPort());
        // The existing instance belongs to the old address, so a fresh one is built through the
        // private constructor only after the property is changed; the old instance is kept so that
        // it can be put back.
        Field helper = RetrofitHelper.class.getDeclaredField("instance"); // made once, for the stand-in's address
        Constructor<RetrofitHelper> forPanel = RetrofitHelper.class.getDeclaredConstructor();
        helper.setAccessible(true);
        forPanel.setAccessible(true);
        Object standInHelper = helper.get(null);
        helper.set(null, forPanel.newInstance());
        // The finally block restores the property and the helper and stops the server even when
        // the wait throws, so the next test is not left pointing at a closed port.
        try {
            remote.launch();
            remote.settleUntil(until);
        } finally {
            System.setProperty("paliptv.server", standIn);
            helper.set(null, standInHelper);
            panel.stop(0);
        }
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        // The header gets the byte count rather than the character count, so non-ASCII bodies
        // still match; close() ends the exchange.
        byte[] reply = body.getBytes();
        ex.sendResponseHeaders(status, reply.length);
        ex.getResponseBody().write(reply);
        ex.close();
    }

    @Test
    public void withoutAnUpdateActivationShowsStraightAway() throws Exception {
        // Every request, whatever its path, is answered with update_available false, so no update
        // dialog appears and the code field shows.
        launchAgainst(ex -> reply(ex, 200, "{\"update_available\":false}"),
                () -> remote.current().findViewById(R.id.code).getVisibility() == View.VISIBLE);
        assertNull(remote.screen(), remote.dialog());
        assertEquals(Splash.class, remote.current().getClass());
        assertEquals(View.VISIBLE, remote.current().findViewById(R.id.code).getVisibility());
    }

    /** S2: a config check that fails and an update check answered with no JSON go on to activation all the same. */
    @Test
    public void failedChecksGoOnToActivation() throws Exception {
        // Paths containing config get 503, and all others get 200 with a body that is not JSON;
        // both checks fail, yet activation shows with no dialog.
        launchAgainst(ex -> reply(ex, ex.getRequestURI().getPath().contains("config") ? 503 : 200, "<html>busy</html>"),
                () -> remote.current().findViewById(R.id.code).getVisibility() == View.VISIBLE);
        assertNull(remote.screen(), remote.dialog());
        assertEquals(View.VISIBLE, remote.current().findViewById(R.id.code).getVisibility());
    }

    /** S3: with no groups stored and a panel that fails its requests, the preload still goes on to the home screen. */
    @Test
    public void withoutGroupsTheHomeScreenStillOpens() throws Exception {
        Behind.activated();
        // POST requests get 500 and all other requests the no-update reply; even so, with a code
        // stored the app must still reach the home screen.
        launchAgainst(ex -> reply(ex, ex.getRequestMethod().equals("POST") ? 500 : 200, "{\"update_available\":false}"),
                () -> remote.current() instanceof CategoriesAndVideosScreen);
        assertEquals(CategoriesAndVideosScreen.class, remote.current().getClass());
    }
}
