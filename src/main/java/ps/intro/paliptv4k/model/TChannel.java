/*
 * Describes a live channel with ids, name, icon, EPG and archive fields, ordering and a stream URL
 * template, plus an unkeyed selected flag; getStream turns the template into a URL by substituting
 * the username and password of the LoginModel obtained from a.h(LoginModel.class).
 */
package ps.intro.paliptv4k.model;

import android.util.Log;

import java.io.Serializable;

import l.e.a.a.p_2;
import l.e.a.a.w_2;

import v.a.a.a.a;

@p_2(ignoreUnknown = true)
public class TChannel implements Serializable{

	@w_2("category_id")
	public int categoryId;

	@w_2("catid")
	public String catid;

	@w_2("has_epg")
	public int hasEpg;

	@w_2("stream_icon")
	public String streamIcon;

	@w_2("id")
	public int id;

	@w_2("stream_display_name")
	public String streamDisplayName;

	@w_2("stream_url")
	public String streamUrl;

	@w_2("tv_archive")
	public String tvArchive;

	@w_2("type")
	public String type;

	@w_2("view_order")
	public int viewOrder;
	public boolean selected = false;

	public TChannel() {
	}

	/**
	 * Sets category, icon, id, name and stream URL; catid, hasEpg, tvArchive, type and viewOrder
	 * keep their defaults.
	 */
	public TChannel(int categoryId, String streamIcon, int id, String streamDisplayName, String streamUrl) {
		this.categoryId = categoryId;
		this.streamIcon = streamIcon;
		this.id = id;
		this.streamDisplayName = streamDisplayName;
		this.streamUrl = streamUrl;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public String getCatid(){
		return catid;
	}

	public int getHasEpg(){
		return hasEpg;
	}

	public int getId() {
		return id;
	}

	// Fills the stored user and password into the stream URL template
	public String getStream() {
		// Concatenating with an empty string logs null instead of throwing when streamUrl is
		// missing.
		Log.i("STREAM URL",""+streamUrl);
		LoginModel loginModel = a.h(LoginModel.class);
		// Every {user} and {pass} occurrence is replaced: live/{user}/{pass}/7 with username u1
		// and password p1 becomes live/u1/p1/7. streamUrl, the model and both values must be
		// non-null, since replace throws NullPointerException on a null argument.
		String url = streamUrl.replace("{user}",loginModel.getUsername()).replace("{pass}",loginModel.getPassword());
		return url;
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

	public String getTvArchive(){
		return tvArchive;
	}

	public String getType(){
		return type;
	}

	public int getViewOrder(){
		return viewOrder;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
