/*
 * Models one live channel, parsed from either the long stream_ key names or their short
 * alternates. It also holds local flags for three favorite lists, locking and multi-player use.
 * Identity rests only on stream id and package id. Copies that differ in name, URL, order or flags
 * therefore compare equal and hash alike, so lists and sets still find a channel after it has been
 * renamed or marked.
 */
package ps.intro.paliptv4k.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class LiveChannel implements Serializable {

    /**
     * Either stream_id or id fills this field, so both feed forms parse into the same model.
     */
    @SerializedName(value = "stream_id", alternate = {"id"})
    private String streamId;

    @SerializedName(value = "stream_name", alternate = {"name"})
    private String streamName;

    @SerializedName(value = "stream_icon", alternate = {"icon"})
    private String streamIcon;

    @SerializedName("stream_url")
    private String streamUrl;

    /**
     * A primitive, so a missing key leaves it at zero.
     */
    @SerializedName("stream_order")
    private int streamOrder;

    @SerializedName(value = "stream_pkg_id", alternate = {"catid"})
    private String streamPkgId;

    /**
     * These flags have no annotation and start false, and they take no part in equals or hashCode.
     */
    boolean favorite1 = false;
    boolean favorite2 = false;
    boolean favorite3 = false;
    boolean locked = false;
    boolean multiPlayer = false;

    public String getStreamId() { return streamId; }
    public void setStreamId(String streamId){
        this.streamId = streamId;
    }
    public String getStreamName() { return streamName; }
    public void setStreamName( String streamName){ this.streamName = streamName;}
    public String getStreamIcon() { return streamIcon; }
    public void setStreamIcon(String streamIcon) {this.streamIcon = streamIcon;}
    public String getStreamUrl() { return streamUrl; }
    public void setStreamUrl( String streamUrl) { this.streamUrl = streamUrl;}
    public int getStreamOrder() { return streamOrder; }
    public void setStreamOrder( int streamOrder) {this.streamOrder = streamOrder;}
    public String getStreamPkgId() { return streamPkgId; }
    public void setStreamPkgId( String streamPkgId){this.streamPkgId = streamPkgId;}
    public void setFavorite1(boolean favorite1) { this.favorite1 = favorite1;}
    public boolean isFavorite1() { return this.favorite1;}
    public void setFavorite2(boolean favorite2) { this.favorite2 = favorite2;}
    public boolean isFavorite2() { return this.favorite2;}
    public void setFavorite3(boolean favorite3) { this.favorite3 = favorite3;}
    public boolean isFavorite3() { return this.favorite3;}
    public void setMultiPlayer(boolean multiPlayer) { this.multiPlayer = multiPlayer;}
    public boolean isMultiPlayer() { return this.multiPlayer;}
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
    /**
     * Two channels with the same stream id in different packages are distinct, while two with both
     * ids null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LiveChannel)) return false;
        LiveChannel that = (LiveChannel) o;
        return Objects.equals(streamId, that.streamId) &&
                Objects.equals(streamPkgId, that.streamPkgId);
    }

    /**
     * Built from the same two fields as equals. Changing either while the channel sits in a
     * hash-based collection leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(streamId, streamPkgId);
    }
}
