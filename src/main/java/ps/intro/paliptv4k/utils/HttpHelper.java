/*
 * Runs asynchronous GET requests on one shared OkHttp client and reports either the body text or
 * an IOException to an HttpCallback.
 */
package ps.intro.paliptv4k.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ps.intro.paliptv4k.listeners.HttpCallback;

public class HttpHelper {

    /**
     * A single client for all calls, so they share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    // The callback runs on OkHttp's background thread
    public static void get(String url, HttpCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response on both branches, which releases the
                // connection.
                try (Response r = response) {
                    // Only a 2xx status with a body counts as success, and body().string() reads
                    // the whole body into memory. A 404, for example, becomes an IOException whose
                    // message ends in Code: 404.
                    if (r.isSuccessful() && r.body() != null) {
                        callback.onSuccess(r.body().string());
                    } else {
                        callback.onError(new IOException("Request failed. Code: " + r.code()));
                    }
                }
            }
        });
    }
}
