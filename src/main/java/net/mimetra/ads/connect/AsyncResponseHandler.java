package net.mimetra.ads.connect;

/**
 * Result of an HttpClient request, called on the main thread.
 */
public interface AsyncResponseHandler {
	void onSuccess(String result);
	void onFailure();
}
