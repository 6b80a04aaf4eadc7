/*
 * Records one watched item: id, title, image, URL, a start time and an iType that TYPE_MOVIE or
 * TYPE_SERIES marks, both negative numbers; all values arrive through the constructor.
 */
package ps.intro.paliptv4k.model;

import java.io.Serializable;

public class THistoryMovies implements Serializable {
    public static final int  TYPE_SERIES = -20;
    public static final int  TYPE_MOVIE = -10;

    /**
     * iStartTime has no getter or setter, so it is read and changed only through the public field.
     */
    public long iStartTime;
    public int iItemId;
    public String sTitle;
    public String sImage;
    public String sUrl;
    public int iType;



    /**
     * Takes iStartTime third, between the title and the image, so the argument order differs from
     * the field order.
     */
    public THistoryMovies(int iItemId, String sTitle, long iStartTime, String sImage, String sUrl, int iType) {
        this.iItemId = iItemId;
        this.sTitle = sTitle;
        this.iStartTime = iStartTime;
        this.sImage = sImage;
        this.sUrl = sUrl;
        this.iType = iType;

    }

    public int getiItemId() {
        return iItemId;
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
