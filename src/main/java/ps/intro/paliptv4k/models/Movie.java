/*
 * Gson model of a movie or stream item, with every field kept as a string, rating and date
 * included. Several fields accept two JSON names, so one class reads both kinds of payload: title
 * is filled from title or stream_display_name, description from description or plot, icon from
 * stream_icon or icon, and catId from cat_id or catid.
 */
package ps.intro.paliptv4k.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Movie implements Serializable {
    @SerializedName("id")
    private String id;

    /**
     * Either key fills the field when reading, but Gson writes only the first name, title, when
     * serializing.
     */
    @SerializedName(value = "title", alternate = {"stream_display_name"})
    private String title;

    @SerializedName(value = "description", alternate = {"plot"})
    private String description;

    @SerializedName("genre")
    private String genre;

    @SerializedName("rating")
    private String rating;

    @SerializedName("date")
    private String date;

    @SerializedName("backdrop")
    private String backdrop;

    @SerializedName("cover_big")
    private String coverBig;

    @SerializedName(value = "stream_icon", alternate = {"icon"})
    private String icon;

    @SerializedName("stream_url")
    private String streamUrl;

    @SerializedName(value = "cat_id", alternate = {"catid"})
    private String catId;

    public String getId() { return id; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getGenre() { return genre; }

    public String getRating() { return rating; }

    public String getDate() { return date; }

    public String getBackdrop() { return backdrop; }

    public String getCoverBig() { return coverBig; }

    public String getIcon() { return icon; }

    public String getStreamUrl() { return streamUrl; }

    public String getCatId() { return catId; }
}
