/*
 * Runs an HTTP GET on a shared cached thread pool and reads a 2xx body as UTF-8 text. It then
 * posts the outcome to the main looper, where the handler gets onSuccess with the body, or
 * onFailure for any other status or any exception.
 */
package net.mimetra.ads.connect;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain HTTP(S) GET run off the main thread; the handler hears the result on the main thread.
 */
public class HttpClient {

	private static final ExecutorService executor = Executors.newCachedThreadPool();

	public static void get(final String url, final AsyncResponseHandler handler) {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		executor.execute(new Runnable() {
			public void run() {
				String body = null;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					try {
						// Integer division accepts every status from 200 to 299: 204 / 100 is 2,
						// but 404 / 100 is 4 and leaves body null.
						if (connection.getResponseCode() / 100 == 2) {
							body = read(connection.getInputStream());
						}
					} finally {
						connection.disconnect();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final String result = body;
				mainHandler.post(new Runnable() {
					public void run() {
						// A 2xx answer with an empty body still counts as success, since only null
						// means failure.
						if (result != null) {
							handler.onSuccess(result);
						} else {
							handler.onFailure();
						}
					}
				});
			}
		});
	}

	private static String read(InputStream in) throws Exception {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
