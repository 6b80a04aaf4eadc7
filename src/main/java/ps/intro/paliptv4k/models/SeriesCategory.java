/*
 * Describes one series category: id, name and icon from the cat_ keys, plus its list of series.
 */
package ps.intro.paliptv4k.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeriesCategory implements Serializable {
    @SerializedName("cat_id")
    String catId;
    @SerializedName("cat_name")
    String name;
    @SerializedName("cat_icon")
    String icon;
    /**
     * This field is unannotated, so it is filled only under the name series and stays null
     * otherwise.
     */
    List<Series> series;

    public String getCatId() {
        return catId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<Series> getSeries() { return series; }
}
