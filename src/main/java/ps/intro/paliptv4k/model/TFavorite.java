/*
 * Records one saved item: its id, title, image, URL and an iType taken from the TYPE constants,
 * plus an iPkiId that the constructor leaves at 0 and only setiPkiId or direct assignment changes.
 */
package ps.intro.paliptv4k.model;

import java.io.Serializable;

public class TFavorite implements Serializable{

    /**
     * The values do not follow listing order: TYPE_MUSIC is 4 while the lines around it use 5 and
     * 6, so compare by constant name, never by position in the list.
     */
    public static final int  TYPE_IPTV = 1;
    public static final int  TYPE_MOVIE = 2;
    public static final int  TYPE_SERIES = 3;
    public static final int  TYPE_NETFLIX = 5;
    public static final int  TYPE_QURAN = 5;
    public static final int  TYPE_KIDS = 6;
    public static final int  TYPE_MUSIC = 4;
    public static final int  TYPE_LOCK_CATEGORY = 7;
    public static final int  TYPE_LOCK_CHANNEL = 8;

    public int iPkiId;
    public int iItemId;
    public String sTitle;
    public String sImage;
    public String sUrl;
    public int iType;

    public TFavorite(int iItemId, String sTitle, String sImage, String sUrl, int iType) {
        this.iItemId = iItemId;
        this.sTitle = sTitle;
        this.sImage = sImage;
        this.sUrl = sUrl;
        this.iType = iType;
    }

    public int getiItemId() {
        return iItemId;
    }

    public int getiPkiId() {
        return iPkiId;
    }

    public int getiType() {
        return iType;
    }

    public String getsImage() {
        return sImage;
    }

    public String getsTitle() {
        return sTitle;
    }

    public String getsUrl() {
        return sUrl;
    }

    public void setiItemId(int iItemId) {
        this.iItemId = iItemId;
    }

    public void setiPkiId(int iPkiId) {
        this.iPkiId = iPkiId;
    }

    public void setiType(int iType) {
        this.iType = iType;
    }

    public void setsImage(String sImage) {
        this.sImage = sImage;
    }

    public void setsTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }
}
