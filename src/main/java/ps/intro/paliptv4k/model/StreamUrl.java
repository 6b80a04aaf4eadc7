package ps.intro.paliptv4k.model;

import l.e.a.a.w_2;

/**
 * Holds one stream URL per quality, 4k, 1080p, 720p and 480p, as plain Strings; a quality never
 * assigned stays null.
 */
public class StreamUrl{

	/**
	 * The keys begin with a digit, which a Java identifier cannot, so each field takes a
	 * jsonMember prefix and the annotation carries the key itself.
	 */
	@w_2("1080p")
	public String jsonMember1080p;

	@w_2("720p")
	public String jsonMember720p;

	@w_2("480p")
	public String jsonMember480p;

	@w_2("4k")
	public String jsonMember4k;

	public String getJsonMember1080p(){
		return jsonMember1080p;
	}

	public String getJsonMember720p(){
		return jsonMember720p;
	}

	public String getJsonMember480p(){
		return jsonMember480p;
	}

	public String getJsonMember4k(){
		return jsonMember4k;
	}
}
