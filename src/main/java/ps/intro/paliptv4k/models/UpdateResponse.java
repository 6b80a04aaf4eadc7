/*
 * Gson model of an update check: whether an update exists and, under latest_version, its name,
 * numeric version code and APK URL.
 */
package ps.intro.paliptv4k.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateResponse implements Serializable {
    @SerializedName("update_available")
    private boolean update_available;

    /**
     * Null when the response has no latest_version object, so check for null before reading it; a
     * missing update_available reads as false.
     */
    @SerializedName("latest_version")
    private LatestVersion latest_version;

    public boolean isUpdate_available() { return update_available; }

    public LatestVersion getLatest_version() { return latest_version; }

    public static class LatestVersion implements Serializable {
        @SerializedName("version_name")
        private String version_name;

        @SerializedName("version_code")
        private int version_code;

        @SerializedName("apk_url")
        private String apk_url;

        public String getVersion_name() { return version_name; }

        public int getVersion_code() { return version_code; }

        public String getApk_url() { return apk_url; }
    }
}
