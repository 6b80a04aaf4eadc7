/*
 * Holds the full details of one movie: title, plot, cast, director, genre, dates, duration, rating
 * figures, likes and dislikes, a backdrop list, icon, subtitle, a plain stream string and a
 * StreamUrl with per-quality URLs. Unlike TMovies, rating here is already a float and backdrop is
 * a list rather than one String.
 */
package ps.intro.paliptv4k.model;

import java.io.Serializable;
import java.util.List;

import l.e.a.a.p_2;
import l.e.a.a.w_2;

@p_2(ignoreUnknown = true)
public class TMoviesDetails implements Serializable{

	@w_2("likes")
	public int likes;

	@w_2("duration")
	public String duration;

	@w_2("director")
	public String director;

	@w_2("dislikes")
	public int dislikes;

	@w_2("backdrop")
	public List<String> backdrop;

	@w_2("cast")
	public String cast;

	@w_2("stream")
	public String stream;

	@w_2("icon")
	public String icon;

	@w_2("subtitle")
	public String subtitle;

	@w_2("catid")
	public int catid;

	@w_2("year")
	public String year;

	@w_2("MPAA")
	public String mPAA;

	@w_2("title")
	public String title;

	@w_2("genre")
	public String genre;

	@w_2("trailer")
	public String trailer;

	@w_2("plot")
	public String plot;

	@w_2("stream_url")
	public StreamUrl streamUrl;

	/**
	 * id is a boxed Integer, so it is null until assigned and unboxing it into an int throws
	 * NullPointerException; the other numeric fields default to 0.
	 */
	@w_2("id")
	public Integer id;

	@w_2("release_date")
	public String releaseDate;

	@w_2("user_rating")
	public int userRating;

	@w_2("rating")
	public float rating;

	public List<String> getBackdrop(){
		return backdrop;
	}

	public String getCast(){
		return cast;
	}

	public int getCatid(){
		return catid;
	}

	public String getDirector(){
		return director;
	}

	public int getDislikes(){
		return dislikes;
	}

	public String getDuration(){
		return duration;
	}

	public String getGenre(){
		return genre;
	}

	public String getIcon(){
		return icon;
	}

	public Integer getId() {
		return id;
	}

	public int getLikes(){
		return likes;
	}

	public String getMPAA(){
		return mPAA;
	}

	public String getPlot(){
		return plot;
	}

	public float getRating() {
		return rating;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public String getStream(){
		return stream;
	}

	public StreamUrl getStreamUrl(){
		return streamUrl;
	}

	/**
	 * Declared to return Object although the field is a String, so callers must cast the result to
	 * use it as text.
	 */
	public Object getSubtitle(){
		return subtitle;
	}

	public String getTitle(){
		return title;
	}

	public String getTrailer(){
		return trailer;
	}

	public int getUserRating(){
		return userRating;
	}

	public String getYear(){
		return year;
	}
}
