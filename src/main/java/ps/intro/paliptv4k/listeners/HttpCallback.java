/*
 * Callback for an HTTP request: the result string on success, otherwise the exception.
 */
package ps.intro.paliptv4k.listeners;

public interface HttpCallback {
    void onSuccess(String result);
    void onError(Exception e);
}
