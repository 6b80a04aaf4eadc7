/*
 * Describes a channel category with id, parent, name, icon, view order, stream and channel counts,
 * type and a lock flag, all tagged with keys, plus an unkeyed selected flag that starts false and
 * changes through setSelected.
 */
package ps.intro.paliptv4k.model;

import java.io.Serializable;

import l.e.a.a.p_2;
import l.e.a.a.w_2;

@p_2(ignoreUnknown = true)
public class TCategoryChannels implements Serializable{
	@w_2("stream_count")
	public int streamCount;

	@w_2("parent")
	public int parent;

	/**
	 * viewOrder is an int here, while TCategoryMovies keeps its order as the String catOrder.
	 */
	@w_2("view_order")
	public int viewOrder;

	@w_2("ch_count")
	public int chCount;

	/**
	 * The getter is named isIsLocked because the field name itself already begins with is.
	 */
	@w_2("isLocked")
	public boolean isLocked;

	@w_2("category_icon")
	public String categoryIcon;

	@w_2("category_name")
	public String categoryName;

	@w_2("id")
	public int id;

	@w_2("category_type")
	public int categoryType;
	public boolean selected = false;

	public String getCategoryIcon() {
		return categoryIcon;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public int getCategoryType() {
		return categoryType;
	}

	public int getChCount() {
		return chCount;
	}

	public int getId() {
		return id;
	}

	public int getParent() {
		return parent;
	}

	public int getStreamCount() {
		return streamCount;
	}

	public int getViewOrder() {
		return viewOrder;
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
