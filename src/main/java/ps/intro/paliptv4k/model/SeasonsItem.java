/*
 * Describes one season: its number, its EpisodesItem list and a selected flag that has no key
 * annotation, starts false and changes through setSelected.
 */
package ps.intro.paliptv4k.model;

import java.io.Serializable;
import java.util.List;

import l.e.a.a.p_2;
import l.e.a.a.w_2;

@p_2(ignoreUnknown = true)
public class SeasonsItem implements Serializable{

	/**
	 * Episodes stay in the list's order; nothing here sorts them by episode number.
	 */
	@w_2("episodes")
	public List<EpisodesItem> episodes;

	@w_2("season_num")
	public int seasonNum;
	public boolean selected = false;

	public List<EpisodesItem> getEpisodes(){
		return episodes;
	}

	public int getSeasonNum(){
		return seasonNum;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
