/*
 * Carries one comment entry: the author name, the text, a float rating and a dtime timestamp whose
 * annotation gives the pattern yyyy-MM-dd HH:mm:ss with the US locale and string shape.
 */
package ps.intro.paliptv4k.model;

import java.io.Serializable;
import java.util.Date;

import l.e.a.a.k_2;
import l.e.a.a.p_2;
import l.e.a.a.w_2;

@p_2(ignoreUnknown = true)
public class CommentsItem implements Serializable {

	@w_2("rating")
	public float rating;

	@k_2(pattern = "yyyy-MM-dd HH:mm:ss", locale = "US", shape = k_2.c.STRING)
	@w_2("dtime")
	public Date dtime;

	@w_2("comment")
	public String comment;

	@w_2("name")
	public String name;

	public String getComment(){
		return comment;
	}

	public Date getDtime(){
		return dtime;
	}

	public String getName(){
		return name;
	}

	public float getRating(){
		return rating;
	}
}
