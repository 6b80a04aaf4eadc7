package ps.intro.paliptv4k.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigResponse implements Serializable {
    @SerializedName("config")
    private Config config;

    public Config getConfig() { return config; }

    /** The panel's app settings; Splash stores the object whole and no caller reads a field of it. */
    public static class Config implements Serializable {
    }
}
