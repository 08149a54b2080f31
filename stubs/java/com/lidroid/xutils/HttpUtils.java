/*
 * Runs each request on a new thread and reports back to the main thread through onSuccess or
 * onFailure only, returning nothing. In xUtils 2, send returns an HttpHandler and also calls
 * onStart and onLoading on the callback.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for xUtils 2 (not served by any registry): sends the request on its own thread and
 * reports the body as text, or the failure, on the main thread.
 */
public class HttpUtils {

    @SuppressWarnings("unchecked")
    public <T> void send(final HttpRequest.HttpMethod method, final String url,
                         final RequestParams params, final RequestCallBack<T> callBack) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod(method.name());
                for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
                if (params.getBodyEntity() != null) {
                    conn.setDoOutput(true);
                    try (OutputStream out = conn.getOutputStream()) {
                        params.getBodyEntity().writeTo(out);
                    }
                }
                if (conn.getResponseCode() >= 300) {
                    throw new HttpException(conn.getResponseCode() + " " + conn.getResponseMessage());
                }
                String body;
                try (InputStream in = conn.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                final ResponseInfo<T> info = new ResponseInfo<>((T) body);
                mainHandler.post(() -> callBack.onSuccess(info));
            } catch (Exception e) {
                final HttpException error = e instanceof HttpException
                        ? (HttpException) e : new HttpException(e.toString());
                mainHandler.post(() -> callBack.onFailure(error, error.getMessage()));
            }
        }).start();
    }
}
