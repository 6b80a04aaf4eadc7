// The README's start: the panel stand-in on a free local port, then the app's launcher activity
// under Robolectric. Each line read is a remote key (DPAD_UP ... BACK, HOME, a digit), "png FILE" to save
// the screen as a picture, or text to type into the focused field; the screen is printed after each.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private static final String KEYS = "DPAD_UP DPAD_DOWN DPAD_LEFT DPAD_RIGHT DPAD_CENTER BACK HOME 0 1 2 3 4 5 6 7 8 9";

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.setProperty("paliptv.server", PanelServer.start(0).baseUrl());
        Remote remote = new Remote();
        remote.launch();
        System.out.print(remote.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; remote.current() != null && (line = in.readLine()) != null; ) {
            if (Arrays.asList(KEYS.split(" ")).contains(line.trim())) remote.key(line.trim());
            else if (line.startsWith("png ")) remote.png(line.substring(4).trim());
            else remote.type(line);
            System.out.print(remote.screen());
        }
    }
}
