/*
 * Describes a movie listing with display name, icon, rating, category, year, backdrop, cast, plot,
 * genre, trailer, id and stream URL, plus an unkeyed selected flag that starts false. Most values
 * are Strings, including rating, categoryId and viewOrder; getRating turns the rating text into a
 * float.
 */
package ps.intro.paliptv4k.model;

import android.text.TextUtils;

import java.io.Serializable;

import l.e.a.a.p_2;
import l.e.a.a.w_2;

@p_2(ignoreUnknown = true)
public class TMovies implements Serializable{

	@w_2("stream_icon")
	public String streamIcon;

	@w_2("rating")
	public String rating;

	@w_2("stream_display_name")
	public String streamDisplayName;

	@w_2("category_id")
	public String categoryId;

	@w_2("view_order")
	public String viewOrder;

	@w_2("year")
	public String year;

	@w_2("backdrop")
	public String backdrop;

	@w_2("cast")
	public String cast;

	@w_2("plot")
	public String plot;

	@w_2("genre")
	public String genre;

	@w_2("trailer")
	public String trailer;

	@w_2("id")
	public int id;

	@w_2("stream_url")
	public String streamUrl;
	public boolean selected = false;

	public TMovies() {
	}

	/**
	 * Sets only icon, rating, name, id and URL; the other Strings stay null.
	 */
	public TMovies(String streamIcon, String rating, String streamDisplayName, int id, String streamUrl) {
		this.streamIcon = streamIcon;
		this.rating = rating;
		this.streamDisplayName = streamDisplayName;
		this.id = id;
		this.streamUrl = streamUrl;
	}

	public String getBackdrop(){
		return backdrop;
	}

	public String getCast(){
		return cast;
	}

	public String getCategoryId(){
		return categoryId;
	}

	public String getGenre(){
		return genre;
	}

	public int getId() {
		return id;
	}

	public String getPlot(){
		return plot;
	}

	// Returns 0 when the rating is missing or not a number
	public float getRating() {
		float rate = 0;
		try {
			// TextUtils.isEmpty is true for null or zero length, so both skip parsing and return
			// 0.
			if (!TextUtils.isEmpty(rating)) {
				// Float.parseFloat trims surrounding whitespace, so " 7.5 " gives 7.5; text such
				// as N/A throws NumberFormatException, which the catch absorbs, while "NaN" parses
				// to Float.NaN rather than 0.
				rate = Float.parseFloat(rating);
			}
		}catch (Exception e){

		}
		return rate;
	}

	public String getStreamDisplayName() {
		return streamDisplayName;
	}

	public String getStreamIcon() {
		return streamIcon;
	}

	public String getStreamUrl() {
		return streamUrl;
	}

	public String getTrailer(){
		return trailer;
	}

	public String getViewOrder(){
		return viewOrder;
	}

	public String getYear(){
		return year;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
