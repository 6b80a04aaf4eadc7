/*
 * Callback that receives a success flag together with a typed response value.
 */
package ps.intro.paliptv4k.listeners;

public interface ApiCallback<T> {
    void onResponse(boolean success, T response);
}
