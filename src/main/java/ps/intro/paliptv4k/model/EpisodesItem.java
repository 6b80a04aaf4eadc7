/*
 * Describes one episode with its name, stream URL and episode number; SeasonsItem keeps these in
 * its episodes list.
 */
package ps.intro.paliptv4k.model;

import java.io.Serializable;

import l.e.a.a.p_2;
import l.e.a.a.w_2;

@p_2(ignoreUnknown = true)
public class EpisodesItem implements Serializable{

	@w_2("episode_name")
	public String episodeName;

	@w_2("stream_url")
	public String streamUrl;

	/**
	 * Kept as a String, so sorting by it is textual unless a caller parses it: "10" sorts before
	 * "9".
	 */
	@w_2("episode_num")
	public String episodeNum;

	public String getEpisodeName(){
		return episodeName;
	}

	public String getEpisodeNum(){
		return episodeNum;
	}

	public String getStreamUrl(){
		return streamUrl;
	}
}
