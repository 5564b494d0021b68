package net.mimetra.ads.userinfo.util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Device and app values sent with ad requests and tracking events, read from Android's own API.
 */
public class GetUserInfo {

	/**
	 * "tablet" for a large or extra-large screen, else "phone".
	 */
	public static String getTypeDevice(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "phone";
	}

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * "landscape" or "portrait", from the current configuration.
	 */
	public static String getScreenOrientation(Context context) {
		int orientation = context.getResources().getConfiguration().orientation;
		return orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * Width and height in pixels, for example "1080x1920".
	 */
	public static String getResolution(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels + "x" + metrics.heightPixels;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public static String getManufactor() {
		return Build.MANUFACTURER;
	}

	public static String getPlatformVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getApiLevel() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}
}
