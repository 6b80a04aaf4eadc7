/*
 * Groups three lists keyed trends, latest_movies and latest_series, holding TTrend, TMovies and
 * TSeries items; each getter returns its list as stored, which is null until assigned.
 */
package ps.intro.paliptv4k.model;

import java.io.Serializable;
import java.util.List;

import l.e.a.a.p_2;
import l.e.a.a.w_2;

@p_2(ignoreUnknown = true)
public class HomeResponse implements Serializable {

	@w_2("trends")
	public List<TTrend> tTrendList;

	@w_2("latest_movies")
	public List<TMovies> tMoviesList;

	@w_2("latest_series")
	public List<TSeries> tSeriesList;

	public List<TMovies> gettMoviesList() {
		return tMoviesList;
	}

	public List<TSeries> gettSeriesList() {
		return tSeriesList;
	}

	public List<TTrend> gettTrendList() {
		return tTrendList;
	}
}
