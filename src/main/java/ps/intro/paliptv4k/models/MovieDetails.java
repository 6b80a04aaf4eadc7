/*
 * Carries the details of one movie, all as public strings, including date and rating, with getters
 * named after the snake_case fields. It has no annotations, so any mapping from JSON relies on the
 * field names matching the keys.
 */
package ps.intro.paliptv4k.models;

import java.io.Serializable;

public class MovieDetails implements Serializable {
    public String id;
    public String stream_display_name;
    public String date;
    public String rating;
    public String stream_url;
    public String stream_icon;
    /**
     * Plot, cast, director and genre are kept as single text strings; nothing here parses or
     * splits them.
     */
    public String plot;
    public String cover_big;
    public String backdrop;
    public String cast;
    public String director;
    public String genre;
    public String movie_image;

    public String getId() {
        return id;
    }

    public String getStream_display_name() {
        return stream_display_name;
    }

    public String getDate() {
        return date;
    }

    public String getRating() {
        return rating;
    }

    public String getStream_url() {
        return stream_url;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getPlot() {
        return plot;
    }

    public String getCover_big() {
        return cover_big;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    public String getGenre() {
        return genre;
    }

    public String getMovie_image() {
        return movie_image;
    }
}
