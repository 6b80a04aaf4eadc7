// Stand-in for Fast Android Networking (not on Maven Central), written from its callers (SettingsActivity).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError error);
}
