/*
 * Gson model of a group with id, name, icon and its movies, read-only after parsing;
 * LocalStorageManager stores lists of it under both GROUPS and HOME_MOVIES.
 */
package ps.intro.paliptv4k.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Group implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    @SerializedName("movies")
    private List<Movie> movies = new ArrayList<>();

    public String getId() { return id; }

    public String getName() { return name; }

    public String getIcon() { return icon; }

    public List<Movie> getMovies() { return movies; }
}
