/*
 * Stand-in for xUtils' HttpUtils (not served by any registry): only the members the app calls.
 * send() really sends the request on a worker thread (form body, or multipart when a file is
 * added) and calls the callback back on the main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private int timeout = 15000;

    public HttpUtils configTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * Unlike xUtils, whose send returns an HttpHandler that can cancel the request, this send
     * returns nothing. It also never calls onLoading, so callbacks get no upload or download
     * progress.
     */
    public <T> void send(final HttpMethod method, final String url, final RequestParams params,
            final RequestCallBack<T> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        // as in xUtils, onStart reaches the callback through the main thread's queue, after the caller returns
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = execute(method, url, params);
                    main.post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            // The response passed here is null, and the body string is cast to T
                            // with no conversion. A callback typed other than String therefore
                            // still receives a String, unlike in xUtils, which carries the real
                            // HttpResponse.
                            callBack.onSuccess(new ResponseInfo<T>(null, (T) body, false));
                        }
                    });
                } catch (final HttpException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        });
    }

    private String execute(HttpMethod method, String url, RequestParams params) throws HttpException {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(method.name());
            if (params != null) {
                for (Map.Entry<String, String> h : params.getHeaders().entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
                if (method == HttpMethod.POST) {
                    conn.setDoOutput(true);
                    String boundary = params.hasFiles() ? "----xutils" + System.nanoTime() : null;
                    if (boundary != null) {
                        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    }
                    OutputStream out = conn.getOutputStream();
                    params.writeBody(out, boundary);
                    out.close();
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                byte[] b = new byte[8192];
                int n;
                while ((n = in.read(b)) > 0) {
                    buf.write(b, 0, n);
                }
                in.close();
            }
            String body = buf.toString("UTF-8");
            if (code >= 300) {
                throw new HttpException(code, conn.getResponseMessage());
            }
            return body;
        } catch (HttpException e) {
            throw e;
        } catch (Exception e) {
            throw new HttpException(e);
        }
    }
}
