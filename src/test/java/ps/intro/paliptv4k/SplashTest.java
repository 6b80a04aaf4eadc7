package ps.intro.paliptv4k;

import android.view.View;

import host.Remote;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.blue.paliptvelite.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Remote remote = new Remote();

    @Before
    public void setUp() throws Exception {
        Behind.server();
    }

    @Test
    public void startsOnTheActivationScreen() {
        remote.launch();
        remote.key("DPAD_DOWN");
        remote.key("DPAD_CENTER");
        assertEquals(View.VISIBLE, remote.current().findViewById(R.id.code).getVisibility());
        assertEquals(View.VISIBLE, remote.current().findViewById(R.id.activate).getVisibility());
    }
}
