/*
 * Data holder for a series and its seasons, filled from JSON by Gson through field names and
 * SerializedName keys, and Serializable for Java serialization. Equality depends only on id.
 */
package ps.intro.paliptv4k.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Series implements Serializable {
    public String id;
    public String catid;
    public String title;
    public String icon;
    public String icon_big;
    public String backdrop;
    public String genre;
    public String plot;
    public String cast;
    public String rating;
    public String director;
    public String releaseDate;
    /**
     * This list has package access, unlike the other fields, so code outside this package reads it
     * through getSeasons().
     */
    @SerializedName("seasons")
    List<Season> seasons;

    /**
     * One season as received in JSON; its number is kept as a String.
     */
    public static class Season implements Serializable {
        @SerializedName("season_num")
        public String no;
        @SerializedName("season_name")
        public String seasonName;
        @SerializedName("episodes")
        public List<Episode> episodes;

    }

    public String getId() {
        return id;
    }

    public String getCatid() {
        return catid;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_big() {
        return icon_big;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public String getGenre() {
        return genre;
    }

    public String getPlot() {
        return plot;
    }

    public String getCast() {
        return cast;
    }

    public String getRating() {
        return rating;
    }

    public String getDirector() {
        return director;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    @Override
    public boolean equals(Object o) {
        // Only id is compared, so objects with the same id but different titles are equal, as are
        // two with null ids.
        if (this == o) return true;
        if (!(o instanceof Series)) return false;
        Series series = (Series) o;
        return Objects.equals(id, series.id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone to match equals; a null id gives 0.
        return Objects.hashCode(id);
    }
}
