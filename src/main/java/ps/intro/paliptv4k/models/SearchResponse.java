/*
 * Groups search results into series, movie and channel lists; a list is null when its field was
 * never set.
 */
package ps.intro.paliptv4k.models;

import java.io.Serializable;
import java.util.List;

public class SearchResponse implements Serializable {
    List<Series> series;
    List<Movie> movies;
    List<LiveChannel> channels;

    public List<Series> getSeries() {
        return series;
    }

    public List<Movie> getMovies() {
        return movies;
    }

    public List<LiveChannel> getChannels() {return channels; }
}
