// Stand-in for Fast Android Networking (not on Maven Central), written from its callers (SettingsActivity).
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
