/*
 * Describes a movie category with id, name, icon, order, stream count, parent id and lock flag,
 * plus an unkeyed selected flag that starts false.
 */
package ps.intro.paliptv4k.model;

import java.io.Serializable;

import l.e.a.a.p_2;
import l.e.a.a.w_2;

@p_2(ignoreUnknown = true)
public class TCategoryMovies implements Serializable{

	@w_2("cat_order")
	public String catOrder;

	@w_2("stream_count")
	public int streamCount;

	@w_2("id")
	public int id;

	@w_2("category_icon")
	public String categoryIcon;

	@w_2("isLocked")
	public boolean isLocked;

	@w_2("category_name")
	public String categoryName;

	/**
	 * parentId and catOrder are Strings here, unlike the int parent and viewOrder of
	 * TCategoryChannels, so they need parsing before any numeric use.
	 */
	@w_2("parent_id")
	public String parentId;
	public boolean selected = false;

	public TCategoryMovies() {
	}

	/**
	 * Sets only the name and id; every other field keeps its default, null for the Strings, 0 for
	 * streamCount and false for isLocked and selected.
	 */
	public TCategoryMovies(String categoryName,int id){
		this.categoryName = categoryName;
		this.id = id;
	}

	public String getCatOrder(){
		return catOrder;
	}

	public String getCategoryIcon(){
		return categoryIcon;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public int getId(){
		return id;
	}

	public String getParentId(){
		return parentId;
	}

	public int getStreamCount(){
		return streamCount;
	}

	public boolean isIsLocked(){
		return isLocked;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
