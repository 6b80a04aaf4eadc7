package ps.intro.paliptv4k;

import host.Remote;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Remote remote = new Remote();

    @Before
    public void setUp() throws Exception {
        Behind.activated();
    }

    /** H1: behind activation the home screen shows one row per home group, the clock, the date and the valid-until line. */
    @Test
    public void moviesHomeShowsRowsClockDateAndSubscription() {
        remote.launch();
        remote.key("DPAD_DOWN");   // the "Update available" dialog: OK goes on
        remote.key("DPAD_CENTER");
        String screen = remote.screen();
        assertTrue(screen, screen.startsWith("== CategoriesAndVideosScreen =="));
        assertTrue(screen, screen.matches("(?s).*\n\\d\\d:\\d\\d [AP]M\n[A-Z][a-z]{2} \\d{1,2}, \\d{4}\n.*"));
        assertTrue(screen, screen.contains("Valid until 2027-12-31 | MAC: "));
        assertTrue(screen, screen.contains("\nMovies\nDocumentaries\n"));
    }
}
