package com.solbetix.net;

import android.os.Handler;
import android.os.Looper;

import com.solbetix.json.EasyJson;
import com.solbetix.util.EasyExecutorService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request (GET unless set otherwise), run off the main thread by executeAsync. GET and
 * DELETE send the parameters in the query; POST and PUT send them as the body, form-encoded, or raw
 * when the only parameter has an empty name.
 */
public class EasyRequest {

	private static final EasyExecutorService mExecutor = new EasyExecutorService(3, 3);

	private final String httpUrl;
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
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		mExecutor.submit(new Runnable() {
			@Override
			public void run() {
				T result = null;
				try {
					String text = execute();
					if (listener != null) {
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
		boolean hasBody = method == EasyNetEnum.Method_POST || method == EasyNetEnum.Method_PUT;
		String url = httpUrl;
		String query = encodeParameters();
		if (!hasBody && query.length() > 0) {
			url += (url.indexOf('?') < 0 ? "?" : "&") + query;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setRequestMethod(methodName());
			for (Map.Entry<String, String> header : headers.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
			if (hasBody) {
				byte[] body = bodyText(query).getBytes(StandardCharsets.UTF_8);
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", contentType != null ? contentType : "application/x-www-form-urlencoded");
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				throw new IOException("HTTP " + code + " from " + url);
			}
			return readAll(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}

	private String methodName() {
		switch (method) {
			case Method_POST:
				return "POST";
			case Method_PUT:
				return "PUT";
			case Method_DELETE:
				return "DELETE";
			default:
				return "GET";
		}
	}

	private String bodyText(String encoded) {
		if (mParameters != null && mParameters.getParams().size() == 1 && mParameters.getParams().containsKey("")) {
			return mParameters.getParams().get("");
		}
		return encoded;
	}

	private String encodeParameters() throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		if (mParameters != null) {
			for (Map.Entry<String, String> p : mParameters.getParams().entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
			}
		}
		return sb.toString();
	}

	@SuppressWarnings("unchecked")
	private static <T> T parse(String text, EasyRequestListener<T> listener) {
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
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
