/*
 * Reports whether the device has a connected active network, asking the system connectivity
 * service on each call.
 */
package ps.intro.paliptv4k.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean hasInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network yields null, so false; a network that is still connecting also counts
        // as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
