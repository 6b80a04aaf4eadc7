// Stand-in for Fast Android Networking (not on Maven Central), written from its callers (SettingsActivity).
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Downloads url into dirPath/fileName over OkHttp; listeners are called on the main thread
public class ANRequest {

    private static final OkHttpClient client = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private DownloadProgressListener progressListener;

    private ANRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public void startDownload(DownloadListener listener) {
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        ANError error = new ANError("Download failed. Code: " + r.code());
                        mainHandler.post(() -> listener.onError(error));
                        return;
                    }
                    long totalBytes = r.body().contentLength();
                    File dir = new File(dirPath);
                    dir.mkdirs();
                    try (InputStream in = r.body().byteStream();
                         OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                        byte[] buffer = new byte[8192];
                        long bytesDownloaded = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            bytesDownloaded += read;
                            if (progressListener != null) {
                                long done = bytesDownloaded;
                                mainHandler.post(() -> progressListener.onProgress(done, totalBytes));
                            }
                        }
                    }
                    mainHandler.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    mainHandler.post(() -> listener.onError(new ANError(e)));
                }
            }
        });
    }

    // setTag and setPriority keep the library's call chain; this stand-in neither queues nor cancels by tag
    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            return this;
        }

        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, dirPath, fileName);
        }
    }
}
