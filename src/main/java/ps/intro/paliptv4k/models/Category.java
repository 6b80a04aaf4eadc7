/*
 * Gson model of one category: its id, name, group id and the movies filed under it; only the name
 * and movies have getters, and the group id only a setter.
 */
package ps.intro.paliptv4k.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Category implements Serializable {
    @SerializedName("cat_id")
    private String catId;

    @SerializedName("cat_name")
    private String catName;

    @SerializedName("group_id")
    private String groupId;

    /**
     * A response without a movies key keeps this empty list, so getMovies does not return null in
     * that case.
     */
    @SerializedName("movies")
    private List<Movie> movies = new ArrayList<>();

    public String getCatName() { return catName; }

    public void setGroupId(String groupId) { this.groupId = groupId; }

    public List<Movie> getMovies() { return movies; }
}
