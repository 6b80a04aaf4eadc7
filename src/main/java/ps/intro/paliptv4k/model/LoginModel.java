/*
 * Holds account and server settings: credentials, API endpoints, activation counters, update and
 * message fields, and content totals, each field tagged with its key. Every field is public and
 * has a plain getter; only the three totals also have setters. TChannel.getStream reads
 * getUsername and getPassword from a LoginModel to fill the {user} and {pass} placeholders in
 * channel stream URLs.
 */
package ps.intro.paliptv4k.model;

import java.io.Serializable;
import java.util.List;

import l.e.a.a.p_2;
import l.e.a.a.w_2;

@p_2(ignoreUnknown = true)
public class LoginModel implements Serializable {
    @w_2("epg_api")
    public String epgApi;
    @w_2("player_api")
    public String playerApi;
    @w_2("user_agent")
    public String userAgent;
    @w_2("apk_page")
    public String apkPage;
    @w_2("timezone")
    public String timezone;
    @w_2("status")
    public int status;
    @w_2("username")
    public String username;
    /**
     * Defaults to null until assigned, so callers must check it before iterating.
     */
    @w_2("allowed_output_formats")
    public List<String> allowedOutputFormats;
    /**
     * Paired with username, this fills the {pass} placeholder in TChannel.getStream; a null value
     * there makes String.replace throw NullPointerException.
     */
    @w_2("password")
    public String password;
    @w_2("host")
    public String host;
    @w_2("adm_act_cnt")
    public int admActCnt;
    @w_2("act_limit")
    public int actLimit;
    @w_2("code_id")
    public String codeId;
    @w_2("expire")
    public String expire;
    @w_2("act_cnt")
    public int actCnt;
    @w_2("token")
    public String token;
    @w_2("message")
    public String message;
    /**
     * maxConnections, like expire and apkVerCode, is kept as a String, so any numeric comparison
     * needs the caller to parse it first.
     */
    @w_2("max_connections")
    public String maxConnections;
    @w_2("force_update")
    public int forceUpdate;
    @w_2("update_url")
    public String updateUrl;
    @w_2("apk_ver_code")
    public String apkVerCode;
    @w_2("update_ch")
    public String updateCh;
    @w_2("osd_msg")
    public String osdMsg;
    /**
     * The three totals are longs and the only fields with setters, so they can be updated through
     * methods after the object is built, while the rest change only by direct field access.
     */
    @w_2("total_streams")
    public long total_streams;
    @w_2("total_movies")
    public long total_movies;
    @w_2("total_series")
    public long total_series;
    @w_2("server_name")
    public String serverName;
    @w_2("osd_msg_global")
    public String osdMsgGlobal;

    @w_2("rememberVal")
    public int rememberVal;

    public int getActCnt() {
        return actCnt;
    }

    public int getActLimit() {
        return actLimit;
    }

    public int getAdmActCnt() {
        return admActCnt;
    }

    public List<String> getAllowedOutputFormats() {
        return allowedOutputFormats;
    }

    public String getApkPage() {
        return apkPage;
    }

    public String getApkVerCode() {
        return apkVerCode;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getEpgApi() {
        return epgApi;
    }

    public String getExpire() {
        return expire;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getHost() {
        return host;
    }

    public String getMaxConnections() {
        return maxConnections;
    }

    public String getMessage() {
        return message;
    }

    public String getOsdMsg() {
        return osdMsg;
    }

    public String getOsdMsgGlobal() {
        return osdMsgGlobal;
    }

    public String getPassword() {
        return password;
    }

    public String getPlayerApi() {
        return playerApi;
    }

    public int getRememberVal() {
        return rememberVal;
    }

    public String getServerName() {
        return serverName;
    }

    public int getStatus() {
        return status;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getToken() {
        return token;
    }

    public long getTotal_movies() {
        return total_movies;
    }

    public void setTotal_movies(long total_movies) {
        this.total_movies = total_movies;
    }

    public long getTotal_series() {
        return total_series;
    }

    public void setTotal_series(long total_series) {
        this.total_series = total_series;
    }

    public long getTotal_streams() {
        return total_streams;
    }

    public void setTotal_streams(long total_streams) {
        this.total_streams = total_streams;
    }

    public String getUpdateCh() {
        return updateCh;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUsername() {
        return username;
    }

}
