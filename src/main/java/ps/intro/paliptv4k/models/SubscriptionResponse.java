/*
 * Extends the base status and message with four string fields: osd, expire, user_agent and
 * code_id. Unlike the base class, it also has setters for status and message.
 */
package ps.intro.paliptv4k.models;

public class SubscriptionResponse extends BaseResponse {
    private String osd;
    private String expire;
    private String user_agent;
    private String code_id;

    /**
     * Reads the inherited package-private field directly and returns the same value as the base
     * getter.
     */
    @Override
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public String getOsd() {
        return osd;
    }

    public void setOsd(String osd) {
        this.osd = osd;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }
}
