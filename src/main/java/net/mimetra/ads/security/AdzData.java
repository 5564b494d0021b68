package net.mimetra.ads.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes request parameters so they can stand as one segment of a URL path.
 */
public class AdzData {

	/**
	 * URL-safe Base64 of the UTF-8 text, on one line.
	 */
	public static String encodeData(String data) {
		return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
	}
}
