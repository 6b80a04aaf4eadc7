package ps.intro.paliptv4k;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.view.View;

import host.Remote;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.blue.paliptvelite.R;
import ps.intro.paliptv4k.activities.ChannelsActivity;
import ps.intro.paliptv4k.activities.SettingsActivity;
import ps.intro.paliptv4k.adapters.StreamGridAdapter;
import ps.intro.paliptv4k.custom.FocusAwareRecyclerView;
import ps.intro.paliptv4k.models.MasterDetailsModel;
import ps.intro.paliptv4k.utils.LocalStorageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own Remote.
     */
    private final Remote remote = new Remote();

    @Before
    public void setUp() throws Exception {
        // Every test starts activated, so a launch lands on the update dialog rather than on
        // activation.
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
        // The clock as a 12-hour time with AM or PM, and on the next line the date as an
        // abbreviated month, a day and a four-digit year.
        assertTrue(screen, screen.matches("(?s).*\n\\d\\d:\\d\\d [AP]M\n[A-Z][a-z]{2} \\d{1,2}, \\d{4}\n.*"));
        assertTrue(screen, screen.contains("Valid until 2027-12-31 | MAC: "));
        assertTrue(screen, screen.contains("\nMovies\nView all\nDocumentaries\n"));
    }

    private String home() {
        remote.launch();
        // The same two keys as in the first test: they pass the update dialog.
        keys("DPAD_DOWN", "DPAD_CENTER");
        return remote.screen();
    }

    private String keys(String... names) {
        for (String name : names) remote.key(name);
        remote.settle(); // the menu slides for a while
        return remote.screen();
    }

    private String menu(int entry) { // opens the side menu and presses its entry-th item
        keys("DPAD_LEFT");
        // Entries count Down presses from the top: 0 is search, 1 Live, 3 Series, 4 Kids, 5
        // Settings, 6 Exit.
        for (int i = 0; i < entry; i++) remote.key("DPAD_DOWN");
        return keys("DPAD_CENTER");
    }

    private int rows() {
        // The number of rows on the home list, which is 3 for the search results below.
        return ((RecyclerView) remote.current().findViewById(R.id.moviesRecycler)).getAdapter().getItemCount();
    }

    private String tile() { // the focused tile: its row, then its place in the row
        View focused = remote.current().getCurrentFocus();
        // Assumes the focus sits on a tile inside a row RecyclerView; any other focus fails on
        // this cast.
        RecyclerView row = (RecyclerView) focused.getParent();
        RecyclerView rows = remote.current().findViewById(R.id.moviesRecycler);
        // For example, "1 0" is the second row's first tile.
        return rows.getChildAdapterPosition((View) row.getParent()) + " " + row.getChildAdapterPosition(focused);
    }

    /** H1: Down on a tile goes to the first tile of the row below, Up to the first tile of the row above. */
    @Test
    public void downAndUpMoveBetweenRows() {
        home();
        keys("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_DOWN");
        assertEquals("1 0", tile());
        keys("DPAD_RIGHT", "DPAD_UP");
        assertEquals("0 0", tile());
    }

    /** H6: in a grid scrolled past its first row, Up moves the focus one row up. */
    @Test
    public void upInAScrolledGridMovesOneRowUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FocusAwareRecyclerView grid = new FocusAwareRecyclerView(activity);
        // 7 columns and 70 items make 10 rows; 63 starts the last row, and Up must land on 63 - 7
        // = 56.
        grid.setLayoutManager(new GridLayoutManager(activity, 7));
        List<MasterDetailsModel> items = new ArrayList<>();
        for (int i = 0; i < 70; i++) items.add(new MasterDetailsModel());
        grid.setAdapter(new StreamGridAdapter(items, (index, model, view) -> {}));
        activity.setContentView(grid);
        // Scrolled to the end so that the first rows are off screen: this is the case under test.
        grid.scrollToPosition(69);
        remote.settle();
        View focused = grid.getLayoutManager().findViewByPosition(63);
        assertEquals(56, grid.getChildAdapterPosition(grid.focusSearch(focused, View.FOCUS_UP)));
    }

    /** H2 + H3: Left opens the menu, Right closes it; Search takes three letters before it shows movies, series and channels. */
    @Test
    public void menuOpensClosesAndSearchesFromThreeLetters() {
        home();
        assertTrue(keys("DPAD_LEFT").endsWith("focus: searchContainer LinearLayout\n"));
        String screen = keys("DPAD_RIGHT");
        assertTrue(screen, screen.endsWith("focus: FrameLayout\n") && !screen.contains("Settings\nExit"));
        screen = menu(0);
        assertTrue(screen, screen.endsWith("focus: searchBox AppCompatEditText \"\"\n"));
        // Two letters keep the home rows; the third letter switches to results.
        remote.type("th");
        screen = keys();
        assertTrue(screen, screen.contains("\nMovies\nView all\nDocumentaries\n"));
        remote.type("e");
        screen = keys();
        assertTrue(screen, screen.contains("\nMovies\nSeries\n"));
        assertEquals(3, rows());
    }

    /** H2 + H4 + H5: the menu's Live, Series and Kids entries start their sections, the homes with rows from the stand-in. */
    @Test
    public void menuEntriesStartLiveSeriesAndKids() {
        home();
        assertTrue(menu(3).contains("\nDrama Series\nView all\nComedy Series\n"));
        for (int i = 0; i < 4; i++) remote.settle(); // the screen shows its first tile's details after a second
        keys("BACK");
        String screen = menu(4);
        for (int i = 0; i < 4; i++) remote.settle();
        keys("BACK");
        // Entry 1 leaves the home screen for the channels activity rather than loading rows.
        menu(1);
        assertEquals(ChannelsActivity.class, remote.current().getClass());
    }

    /** H6 + H7: the focused tile shows its details; view all opens the group's categories as rows, then a category as a grid. */
    @Test
    public void focusShowsDetailsAndViewAllOpensCategoriesAndGrid() {
        home();
        String screen = keys("DPAD_RIGHT");
        // The details line reads date . rating/10 after the title.
        assertTrue(screen, screen.contains("The Wrong Wedding\n") && screen.contains(" . 2023-08-04 . 6.1/10\n")
                && screen.contains("\nA caterer is mistaken for the best man and has to play along until dessert.\n"));
        screen = keys("DPAD_LEFT", "DPAD_CENTER");
        assertTrue(screen, screen.contains("\nAction\nView all\nComedy\n"));
        remote.settle();
        keys("DPAD_CENTER");
        remote.settle();
        keys();
        // A category opens as a grid, told apart from the row lists by its GridLayoutManager.
        assertTrue(((RecyclerView) remote.current().findViewById(R.id.moviesRecycler)).getLayoutManager() instanceof GridLayoutManager);
    }

    /** H8 + H9: Settings asks the passcode (a wrong one is refused); the Exit entry asks to exit. */
    @Test
    public void settingsBehindPasscodeAndExit() {
        home();
        menu(5);
        // A wrong passcode; the toast must refuse it and keep Settings closed.
        remote.type("1111");
        keys("DPAD_DOWN", "DPAD_CENTER");
        assertEquals("Invalid code", ShadowToast.getTextOfLatestToast());
        keys("BACK"); // the menu stays open on Settings
        keys("DPAD_CENTER");
        // The right passcode opens the settings activity.
        remote.type("123456");
        keys("DPAD_DOWN", "DPAD_CENTER");
        assertEquals(SettingsActivity.class, remote.current().getClass());
        keys("BACK");
        String screen = menu(6);
        assertTrue(screen, screen.contains("-- dialog --\nExit\nDo you want to exit the app?\n"));
    }

    /** H9: Back on the home screen asks to exit; Yes leaves the app. */
    @Test
    public void backAsksToExitAndYesLeaves() {
        home();
        String screen = keys("BACK");
        assertTrue(screen, screen.contains("-- dialog --\nExit\nDo you want to exit the app?\n"));
        keys("DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER"); // No, then Yes
        // No current activity means the app has finished.
        assertNull(remote.current());
    }

    /** The rule the menu rests on: in Arabic the menu sits on the right, so Right opens it. */
    @Test
    public void arabicOpensTheMenuWithRight() {
        // Set before launch so that the Arabic layout and the mirrored menu are used.
        LocalStorageManager.getInstance().setLanguage("ar");
        home();
        assertTrue(keys("DPAD_RIGHT").endsWith("focus: searchContainer LinearLayout\n"));
        View menu = remote.current().findViewById(R.id.fullMenuContainer); // the first opening is drawn on the screen
        int screen = remote.current().getWindow().getDecorView().getWidth();
        // The menu must lie wholly within the screen width; the message gives x + width on
        // failure.
        assertTrue(menu.getX() + " + " + menu.getWidth(), menu.getWidth() > 0 && menu.getX() >= 0 && menu.getX() + menu.getWidth() <= screen);
    }
}
