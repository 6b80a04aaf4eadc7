/*
 * Holds a status code, a message and a list of CommentsItem, each field tagged with its key; the
 * getters return the stored values, so the list handed out is the same object held here.
 */
package ps.intro.paliptv4k.model;

import java.io.Serializable;
import java.util.List;

import l.e.a.a.p_2;
import l.e.a.a.w_2;

@p_2(ignoreUnknown = true)
public class CommentBaseResponce implements Serializable {

	@w_2("message")
	public String message;

	@w_2("comments")
	public List<CommentsItem> comments;

	@w_2("status")
	public int status;

	public List<CommentsItem> getComments(){
		return comments;
	}

	public String getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}
}
