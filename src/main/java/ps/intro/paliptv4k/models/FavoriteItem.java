/*
 * Gson model of one favourite: an int type plus a string map of metadata, kept in
 * LocalStorageManager's favourite lists.
 */
package ps.intro.paliptv4k.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FavoriteItem implements Serializable {
    @SerializedName("type")
    private int type;

    @SerializedName("metadata")
    private Map<String, String> metadata = new HashMap<>();

    public FavoriteItem(int type, Map<String, String> metadata) {
        this.type = type;
        // Keeps the caller's map itself, not a copy, so later changes to that map show in this
        // item.
        this.metadata = metadata;
    }

    public int getType() { return type; }

    public Map<String, String> getMetadata() { return metadata; }
}
