/*
 * Plain model of one entry in a master-details list: id, type, display name, image, icon,
 * description, a show-more flag, a free-form metadata map and child entries, which make it a tree.
 * It has no Gson name annotations, so when LocalStorageManager saves watch history the JSON keys
 * are the field names themselves, and renaming a field loses values saved before.
 */
package ps.intro.paliptv4k.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MasterDetailsModel implements Serializable {
    private String id;
    private int type;
    private String displayName;
    private String image;
    private String icon;
    private String description;
    private boolean shouldShowMore = false;
    /**
     * Has no setter, so callers fill the map returned by getMetaData. Because the values are typed
     * Object, numbers put here come back as Double after a round trip through the Gson history
     * store.
     */
    private Map<String, Object> metaData = new HashMap<>();
    private List<MasterDetailsModel> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isShouldShowMore() {
        return shouldShowMore;
    }

    public void setShouldShowMore(boolean shouldShowMore) {
        this.shouldShowMore = shouldShowMore;
    }

    public Map<String, Object> getMetaData() {
        return metaData;
    }

    public List<MasterDetailsModel> getChildren() {
        return children;
    }

    public void setChildren(List<MasterDetailsModel> children) {
        this.children = children;
    }
}
