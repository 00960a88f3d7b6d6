/*
 * Builds and sends one HTTP request through HttpURLConnection. The setters fill headers, method,
 * content type and parameters. executeAsync then runs execute on a shared pool thread, parses the
 * text with parse, and posts the outcome to the listener on the main thread. execute sends a body
 * only when the empty-named parameter exists, and treats any status outside 200..299 as failure.
 */
package com.solbetix.net;

import android.os.Handler;
import android.os.Looper;

import com.solbetix.json.EasyJson;
import com.solbetix.util.EasyExecutorService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request (GET unless set otherwise), run off the main thread by executeAsync. With
 * parameters, the one with the empty name is sent as the raw request body (e.g. a JSON text).
 */
public class EasyRequest {

    /**
     * Shared by all requests: at most three run at once, and later ones wait in submission order.
     */
    private static final EasyExecutorService mExecutor = new EasyExecutorService(3, 3);

    private final String httpUrl;
    /**
     * Keeps headers in the order they were added; adding a name again replaces its value.
     */
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private EasyRequestParameters mParameters;
    private String contentType;
    private EasyNetEnum method = EasyNetEnum.Method_GET;

    public EasyRequest(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setParameters(EasyRequestParameters mParameters) {
        this.mParameters = mParameters;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setMethod(EasyNetEnum method) {
        this.method = method;
    }

    /**
     * Sends the request on a pool thread and hands the answer to the listener on the main thread
     * (parsed into the listener's type, null on failure). The listener may be null.
     */
    public <T> void executeAsync(final EasyRequestListener<T> listener) {
        // Bound to the main looper, so executeAsync can be called from any thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    String text = execute();
                    if (listener != null) {
                        // Parsing runs on the pool thread, so the main thread only receives the
                        // finished object.
                        result = parse(text, listener);
                    }
                } catch (Exception e) {
                    result = null;
                }
                if (listener != null) {
                    final T answer = result;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(httpUrl, answer);
                        }
                    });
                }
            }
        });
    }

    private String execute() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(httpUrl).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            // The method comes from the enum name without its prefix, so Method_GET is sent as
            // GET.
            conn.setRequestMethod(method.name().substring("Method_".length()));
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            String raw = mParameters != null ? mParameters.getParams().get("") : null;
            if (raw != null) {
                byte[] body = raw.getBytes("UTF-8");
                conn.setDoOutput(true);
                // Set after the custom headers, so it overrides a Content-Type given through
                // addHeader.
                conn.setRequestProperty("Content-Type", contentType);
                // The length is the UTF-8 byte count, not the character count: "中" counts as 3.
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            // Reading the status sends the request and waits for the answer, within the timeouts
            // set above.
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + httpUrl);
            }
            return readAll(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String text, EasyRequestListener<T> listener) {
        // A String listener, a raw one, or a type that cannot be resolved from the class gets the
        // text unparsed.
        Type type = resultType(listener.getClass());
        if (type == null || type == String.class) {
            return (T) text;
        }
        return new EasyJson().toBean(text, type);
    }

    /**
     * The type argument the listener's class (or the first generic class above it) gives.
     */
    private static Type resultType(Class<?> c) {
        // E.g. new EasyRequestListener<List<Foo>>() {} gives the ParameterizedType List<Foo>,
        // while a class B<T> extending EasyRequestListener<T> gives the type variable T, hence
        // null.
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : null;
            }
        }
        return null;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        in.close();
        // The body is always decoded as UTF-8, whatever charset the response declares.
        return new String(out.toByteArray(), "UTF-8");
    }
}
