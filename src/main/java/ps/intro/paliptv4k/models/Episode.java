/*
 * Holds one series episode parsed from the JSON keys named in the annotations. It also keeps
 * playback state outside that mapping: a resume position, a progress value and a link to the
 * following episode. Season and episode numbers are kept as strings.
 */
package ps.intro.paliptv4k.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Episode implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("episode_name")
    public String episodeName;

    @SerializedName("stream_icon")
    public String streamIcon;

    @SerializedName("stream_url")
    public String streamUrl;

    @SerializedName("season_num")
    public String seasonNum;

    @SerializedName("episode_num")
    public String episodeNum;
    /**
     * These carry no annotation, so only their own field names or the setters fill them; both
     * start at zero.
     */
    private long position = 0;
    private int progress = 0;
    /**
     * Linking episodes this way forms a chain, and Java-serializing one episode also writes every
     * episode reachable through next.
     */
    private Episode next;

    public String getId() {
        return id;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getSeasonNum() {
        return seasonNum;
    }

    public String getEpisodeNum() {
        return episodeNum;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public void setNext(Episode next) {
        this.next = next;
    }

    public Episode getNext() {
        return next;
    }
}
