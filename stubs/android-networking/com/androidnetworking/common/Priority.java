// Stand-in for Fast Android Networking (not on Maven Central), written from its callers (SettingsActivity).
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
