/*
 * Gson model of a channel package with an id, a name and an icon, each with a getter and setter;
 * LocalStorageManager keeps a list of these as JSON under PACKAGES.
 */
package ps.intro.paliptv4k.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChannelPackage implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }
}
