/*
 * Hands the application to LocalStorageManager at process start, before any activity asks it for
 * preferences.
 */
package ps.intro.paliptv4k;

import android.app.Application;

import ps.intro.paliptv4k.utils.LocalStorageManager;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LocalStorageManager.getInstance().init(this);
    }
}
