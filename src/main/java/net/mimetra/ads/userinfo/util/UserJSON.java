package net.mimetra.ads.userinfo.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The user values kept for this install.
 */
public class UserJSON {

	private static final String USER_INFO = "net.mimetra.ads.user_info";
	private static final String KEY_UID = "uid";

	/**
	 * This install's user id: made on the first call and kept in SharedPreferences.
	 */
	public static String getUid(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
		String uid = sharedPreferences.getString(KEY_UID, "");
		if (uid.equals("")) {
			uid = UUID.randomUUID().toString();
			sharedPreferences.edit().putString(KEY_UID, uid).commit();
		}
		return uid;
	}

	/**
	 * The device's country code, from its locale, for example "US".
	 */
	public static String getCountryCode(Context context) {
		return context.getResources().getConfiguration().getLocales().get(0).getCountry();
	}
}
