/*
 * Fetches a URL into a folder, skipping the request when a non-empty file of the derived name is
 * already there. Otherwise it enqueues an OkHttp call on the one client held by the lazily built
 * singleton from get. It streams the body into a ".part" file beside the target, reporting percent
 * progress, and renames that file onto the target once the body is fully read. Each outcome the
 * code handles ends in a single onDownloadSuccess or onDownloadFailed call.
 */
package com.telvefen.helper.util;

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
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a folder, under a name made from the URL's path. Listener calls come on
 * OkHttp's thread.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public interface OnDownloadListener {
        /**
         * finish is 0 for a file just downloaded, 1 when the file was already in the folder.
         */
        void onDownloadSuccess(File file, int finish);

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public void download(String url, String saveDir, final OnDownloadListener listener) {
        File dir = new File(saveDir);
        if (!dir.exists() && !dir.mkdirs()) {
            listener.onDownloadFailed();
            return;
        }
        // Named by the URL's whole path ("/" → "_"): upload keys all end in userproof.png or .pdf.
        final File file = new File(dir, url.replaceFirst("^[^:/]*://[^/]*/", "").replace('/', '_'));
        // A zero-length leftover counts as absent and is fetched again; any non-empty file is
        // taken as complete.
        if (file.exists() && file.length() > 0) {
            listener.onDownloadSuccess(file, 1);
            return;
        }
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // An HTTP error status or a missing body is a failure; the response is closed here
                // because the try block below is never reached.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                // Writing to a side file keeps a cut-off download away from the final name, where
                // the length check above would take it as finished.
                File part = new File(file.getPath() + ".part");
                try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(part)) {
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // reported. Example: 40960 of 81920 bytes gives 50; the product is formed in
                    // long, so it does not overflow.
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    // The partial file is removed so the next attempt starts from nothing.
                    part.delete();
                    listener.onDownloadFailed();
                    return;
                } finally {
                    // Closing in finally also covers the early return from the catch.
                    response.close();
                }
                // Only a successful rename reports success, with finish 0.
                if (part.renameTo(file)) {
                    listener.onDownloadSuccess(file, 0);
                } else {
                    listener.onDownloadFailed();
                }
            }
        });
    }
}
