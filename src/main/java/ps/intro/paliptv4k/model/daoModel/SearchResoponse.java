/*
 * Holds search results split into three lists of live channels, movies and series, each with a
 * plain getter and setter. Each field starts null and is returned as stored, so a caller must
 * expect null for a list that was never set.
 */
package ps.intro.paliptv4k.model.daoModel;

import java.io.Serializable;
import java.util.List;

import l.e.a.a.p_2;
import l.e.a.a.w_2;

import ps.intro.paliptv4k.model.TChannel;
import ps.intro.paliptv4k.model.TMovies;
import ps.intro.paliptv4k.model.TSeries;

@p_2(ignoreUnknown = true)
public class SearchResoponse implements Serializable {

    @w_2("live")
    public List<TChannel> live;
    @w_2("movies")
    public List<TMovies> movies;
    @w_2("series")
    public List<TSeries> series;

    public List<TChannel> getLive() {
        return live;
    }

    public void setLive(List<TChannel> live) {
        this.live = live;
    }

    public List<TMovies> getMovies() {
        return movies;
    }

    public void setMovies(List<TMovies> movies) {
        this.movies = movies;
    }

    public List<TSeries> getSeries() {
        return series;
    }

    public void setSeries(List<TSeries> series) {
        this.series = series;
    }




}
