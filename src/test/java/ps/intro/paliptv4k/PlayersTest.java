/*
 * Drives the movie player, the episode player and the series details screen through remote key
 * presses, then checks the shown times and titles and what LocalStorageManager recorded. Each test
 * builds an Intent the way the app's tiles do, through movie() or episode(), or opens series
 * details by id. It opens the screen with remote.open, then alternates remote.key presses with
 * remote.settle steps and reads TextViews back. Times are compared as whole seconds parsed from
 * the current_time label, so most checks are relative (later, unchanged, at least 10 seconds on)
 * rather than exact. Media URLs come from the paliptv.server system property, and setUp calls
 * Behind.activated() before every test.
 */
package ps.intro.paliptv4k;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.Remote;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.blue.paliptvelite.R;
import ps.intro.paliptv4k.activities.SeriesDetailsActivity;
import ps.intro.paliptv4k.activities.SeriesVideoStreamActivity;
import ps.intro.paliptv4k.activities.VideoStreamActivity;
import ps.intro.paliptv4k.models.Episode;
import ps.intro.paliptv4k.models.MasterDetailsModel;
import ps.intro.paliptv4k.utils.LocalStorageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** P1-P3, opened by the intents the home screen's tiles build, behind activation. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    /**
     * JUnit creates a new instance of the class for each test method, so each test gets its own
     * Remote.
     */
    private final Remote remote = new Remote();
    /**
     * This is the object the app writes to, so the tests read saved times, history and the aspect
     * ratio straight from it after pressing BACK.
     */
    private final LocalStorageManager storage = LocalStorageManager.getInstance();

    @Before
    public void setUp() throws Exception {
        Behind.activated();
    }

    /**
     * Reads a TextView of whichever activity remote.current() returns, so the id must belong to
     * the screen on top; a view of another type fails the cast.
     */
    private String text(int id) {
        return ((TextView) remote.current().findViewById(id)).getText().toString();
    }

    /**
     * Turns the mm:ss label into seconds, reading only the first two fields: "01:05" gives 1*60 +
     * 5 = 65.
     */
    private int seconds() {
        String[] t = text(R.id.current_time).split(":");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    private void ready() { // the player shows its times once it is ready
        // Steps the remote while total_time still reads 00:00, stopping as soon as a duration
        // shows. After 30 steps it returns quietly and leaves the later assertions to fail.
        for (int i = 0; i < 30 && text(R.id.total_time).equals("00:00"); i++) remote.settle();
    }

    private void settle(int times) {
        for (int i = 0; i < times; i++) remote.settle();
    }

    private Intent movie(String streamUrl) {
        // Id "101" is the key later read back through storage.getMovieTime("101") and from the
        // history entry; the stream URL travels in the metadata map.
        MasterDetailsModel movie = new MasterDetailsModel(); // as the home screen's movie tile builds it
        movie.setId("101");
        movie.setType(1);
        movie.setDisplayName("Desert Chase");
        movie.getMetaData().put("streamUrl", streamUrl);
        return new Intent(RuntimeEnvironment.getApplication(), VideoStreamActivity.class).putExtra("EXTRA_MOVIE", movie);
    }

    private Intent episode(String streamUrl) {
        // Id "501201" is the key later read back through storage.getEpisodeTime("501201").
        Episode episode = new Episode(); // as the series details' episode tile sends it
        episode.id = "501201";
        episode.episodeName = "The Orchard S2 E1";
        episode.streamUrl = streamUrl;
        return new Intent(RuntimeEnvironment.getApplication(), SeriesVideoStreamActivity.class).putExtra("EXTRA_EPISODE", episode);
    }

    private long players() { // ExoPlayer's playback threads still running
        // Counts live JVM threads named ExoPlayer:Playback, so counts taken before and after an
        // episode change show whether an old player's thread is still alive.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("ExoPlayer:Playback")).count();
    }

    @Test
    public void aMoviePlaysSeeksPausesKeepsItsAspectRatioAndResumes() {
        Intent intent = movie(System.getProperty("paliptv.server") + "/media/movie-101.wav");
        remote.open(intent);
        ready();
        assertEquals("Desert Chase", text(R.id.movie_title));
        // The served clip's duration must show as 00:30 once the player is ready.
        assertEquals("00:30", text(R.id.total_time));
        int start = seconds();
        // Four settle steps without input must move the position past start, which shows that
        // playback advances on its own.
        settle(4);
        assertTrue(seconds() > start);
        int before = seconds();
        remote.key("DPAD_RIGHT"); // seeks forward; the focus enters the controls (on "back")
        settle(1);
        int forward = seconds();
        // The same RIGHT that seeks also moves focus into the controls, so the following CENTER
        // presses the seek-back control rather than seeking again.
        assertTrue(forward >= before + 10);
        remote.key("DPAD_CENTER"); // seek back
        settle(1);
        assertTrue(seconds() < forward);
        // One more RIGHT moves focus from seek back to play/pause.
        remote.key("DPAD_RIGHT");
        remote.key("DPAD_CENTER"); // pause
        settle(1);
        int paused = seconds();
        // While paused, three further steps must leave the shown second unchanged.
        settle(3);
        assertEquals(paused, seconds());
        remote.key("DPAD_RIGHT");
        remote.key("DPAD_RIGHT");
        // Two more RIGHT presses reach the aspect ratio control; fill is stored as 3.
        remote.key("DPAD_CENTER"); // aspect ratio: fit -> fill, remembered
        assertEquals(3, storage.getAspectRatio());
        remote.key("BACK");
        // The saved time is in milliseconds, so it is divided by 1000 before comparing with the
        // paused second; for example 12400 ms gives 12, which passes when paused is 12.
        long saved = storage.getMovieTime("101");
        assertTrue(saved / 1000 >= paused);
        MasterDetailsModel watched = storage.getHistoryMovies().get(0); // "continue watching" on the home screen
        assertEquals("101", watched.getId());
        // Progress is read through Number, so any boxed numeric type the history entry holds
        // passes the check.
        assertTrue(((Number) watched.getMetaData().get("progress")).intValue() > 0);
        remote.open(intent);
        ready();
        // Reopening the same intent must resume at or past the saved second, not start again from
        // zero.
        assertTrue(seconds() >= saved / 1000);
    }

    @Test
    public void aSeriesShowsItsSeasonsAndEpisodesAndAnEpisodePlaysOnIntoTheNextSeason() {
        // Only the series id is passed; the screen loads the title, seasons and episodes itself
        // within the two settle steps.
        remote.open(new Intent(RuntimeEnvironment.getApplication(), SeriesDetailsActivity.class).putExtra("SERIES_ID", "501"));
        settle(2);
        assertEquals("The Orchard", text(R.id.title));
        assertEquals("Drama . Rana Haddad . 8.0/10", text(R.id.brief));
        // Two seasons in the list and three episodes of the selected season in the grid.
        assertEquals(2, ((ListView) remote.current().findViewById(R.id.seasons)).getCount());
        assertEquals(3, ((RecyclerView) remote.current().findViewById(R.id.episodes)).getAdapter().getItemCount());
        RecyclerView episodes = remote.current().findViewById(R.id.episodes);
        // Focus may start in the seasons list or already on an episode; the extra RIGHT is pressed
        // only in the first case, so the next two RIGHT presses count from the first episode.
        if (episodes.getFocusedChild() == null) remote.key("DPAD_RIGHT"); // from the seasons list into the episodes
        remote.key("DPAD_RIGHT");
        remote.key("DPAD_RIGHT"); // the season's third episode
        remote.key("DPAD_CENTER");
        settle(2);
        assertEquals(SeriesVideoStreamActivity.class, remote.current().getClass());
        // S1 E3 is the last episode of season 1, which is why its end can lead across into season
        // 2.
        assertEquals("The Orchard S1 E3", text(R.id.movie_title));
        remote.key("DPAD_DOWN"); // shows the controls
        remote.key("DPAD_DOWN"); // focuses play/pause
        // Moves right at most four times, stopping early once aspectRatio holds focus; after four
        // tries CENTER presses whatever is focused.
        for (int i = 0; i < 4 && remote.current().getCurrentFocus() != remote.current().findViewById(R.id.aspectRatio); i++) {
            remote.key("DPAD_RIGHT");
        }
        remote.key("DPAD_CENTER"); // aspect ratio: fit -> fill
        assertEquals(3, storage.getAspectRatio());
        assertEquals("00:12", text(R.id.total_time));
        // The thread count is taken while S1 E3 plays, then up to 40 steps wait for the title to
        // change.
        long players = players();
        for (int i = 0; i < 40 && text(R.id.movie_title).endsWith("S1 E3"); i++) remote.settle(); // to its end
        assertEquals("The Orchard S2 E1", text(R.id.movie_title)); // the next episode, across the season
        settle(3);
        // After three more steps the count must equal the earlier one, so the next episode's
        // player replaced the old one instead of adding a thread.
        assertEquals(players, players()); // the ended episode's player was released
        remote.key("BACK");
        // BACK must have saved a position above zero under the new episode's id.
        assertTrue(storage.getEpisodeTime("501201") > 0);
    }

    @Test
    public void bothPlayersPlayOnWhenTheUserLeavesAndReturns() {
        String server = System.getProperty("paliptv.server");
        // Runs the same leave-and-return checks on the movie player first, then on the episode
        // player.
        for (Intent intent : new Intent[]{movie(server + "/media/movie-101.wav"), episode(server + "/media/episode-501201.wav")}) {
            remote.open(intent);
            ready();
            // Six steps let playback get going before the position is taken.
            settle(6);
            int left = seconds();
            remote.key("HOME"); // away from the app and back to the player
            settle(2);
            int back = seconds();
            // The time must not go back after returning, and three further steps must advance it,
            // which shows that playback really restarted rather than staying paused.
            assertTrue(back >= left); // resumed where it was left
            settle(3);
            assertTrue(seconds() > back);
            // These last keys only leave the player before the next intent opens; nothing is
            // asserted about them.
            remote.key("DPAD_CENTER"); // shows the controls
            remote.key("DPAD_LEFT"); // seeks back
            remote.key("BACK");
        }
    }

    @Test
    public void leavingBeforeTheStreamIsReadyKeepsTheSavedTime() {
        String missing = System.getProperty("paliptv.server") + "/media/missing.wav"; // never ready
        // Both ids start with 7000 ms saved. Opening a stream that never gets ready and leaving at
        // once must leave both values as they were.
        storage.setMovieTime("101", 7000);
        storage.setEpisodeTime("501201", 7000);
        for (Intent intent : new Intent[]{movie(missing), episode(missing)}) {
            remote.open(intent);
            remote.key("BACK");
        }
        assertEquals(7000, storage.getMovieTime("101"));
        assertEquals(7000, storage.getEpisodeTime("501201"));
    }

    @Test
    public void aStreamWhoseAddressCannotBeResolvedLeavesThePlayersKeysHarmless() {
        // Port 1 on the loopback address makes the connection fail, so the player errors instead
        // of getting ready.
        String unreachable = "http://127.0.0.1:1/media/episode-501201.wav";
        for (Intent intent : new Intent[]{episode(unreachable), movie(unreachable)}) {
            remote.open(intent);
            // Only the episode player is checked for the toast. String.valueOf turns a missing
            // toast into "null", so the assertion fails instead of throwing.
            if (intent.hasExtra("EXTRA_EPISODE")) assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("player error "));
            // No assertion follows: the test passes if these key presses on a failed player throw
            // nothing.
            remote.key("DPAD_CENTER"); // shows the controls
            remote.key("DPAD_LEFT"); // would seek
            remote.key("DPAD_CENTER"); // presses the control the focus came to
            remote.key("BACK");
        }
    }
}
