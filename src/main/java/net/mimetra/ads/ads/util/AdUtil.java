/*
 * Parses ad-server JSON into AdRespond objects, opens links through a VIEW intent, and stores
 * pending Install records. The Install records are kept as one Gson JSON array under a single key
 * in private SharedPreferences. Banner appends a record after a successful click through
 * putPackageTarget(Context, Install). That method reads the stored list with getPackageTarget,
 * adds the record and rewrites the whole array. InstallReceiver reads the same list, prunes it and
 * saves it back with the list overload, which replaces whatever was stored.
 */
package net.mimetra.ads.ads.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.mimetra.ads.ads.model.AdRespond;
import net.mimetra.ads.ads.model.Install;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdUtil {
	
	/**
	 * 1000 * 60 * 60 = 3,600,000 ms, one hour; InstallReceiver discards click records older than
	 * this.
	 */
	public static final long TIMER_CHECK_INSTALL 	= 1000 * 60 * 60;
	/**
	 * Preference file name and key under which the Install list is stored.
	 */
	private static final String AD_UTILS = "net.mimetra.ads.ads_utils";
	private static final String KEY_INSTALL = "install";
	
	/**
	 * Returns an empty list when "return" is false. Any exception, such as malformed JSON, a
	 * missing key or a non-boolean flag, is caught. The list then keeps only the ads parsed before
	 * the failure.
	 */
	public static ArrayList<AdRespond> parse (String json) {
		ArrayList<AdRespond> list = new ArrayList<AdRespond>();
		
		try {
			
			JSONObject mJsonObj = new JSONObject(json);
			if (mJsonObj.getBoolean(AdConfig.RETURN)) {
				JSONArray data = mJsonObj.getJSONArray(AdConfig.DATA);
				for (int index = 0; index < data.length(); index++) {
					// The variable is reused for each element, since the top-level object is no
					// longer needed once the array has been fetched.
					mJsonObj = data.getJSONObject(index);
					
					// getString coerces non-string values such as numbers into strings.
					String idB 				= mJsonObj.getString(AdConfig.rsIDB);
					String idC 				= mJsonObj.getString(AdConfig.rsIDC);
					String idMt 			= mJsonObj.getString(AdConfig.rsIDMT);
					String idCode 			= mJsonObj.getString(AdConfig.rsID_CODE);
					String code 			= mJsonObj.getString(AdConfig.rsCODE);
					String name 			= mJsonObj.getString(AdConfig.rsNAME);
					String showCatAdv 		= mJsonObj.getString(AdConfig.rsSHOW_AT_ADV);
					String portrait 		= mJsonObj.getString(AdConfig.rsPORTRAIT);
					String runOS 			= mJsonObj.getString(AdConfig.rsRUN_OS);
					String landscape 		= mJsonObj.getString(AdConfig.rsLANDSCAPE);
					String thumb 			= mJsonObj.getString(AdConfig.rsTHUMB);
					String imgBottom 		= mJsonObj.getString(AdConfig.rsIMG_BOTTOM);
					String imgPoster480 	= mJsonObj.getString(AdConfig.rsIMG_POSTER_480);
					String imgPoster320 	= mJsonObj.getString(AdConfig.rsIMG_POSTER_320);
					String packageName 		= mJsonObj.getString(AdConfig.rsPACKAGE_NAME);
					String linkAndroid 		= mJsonObj.getString(AdConfig.rsLINK_ANDROID);
					String bundleId 		= mJsonObj.getString(AdConfig.rsBUNDLE_ID);
					String linkIos 			= mJsonObj.getString(AdConfig.rsLINK_IOS);
					String weight 			= mJsonObj.getString(AdConfig.rsWEIGHT);
					String location 		= mJsonObj.getString(AdConfig.rsLOCATION);
					String linkTracking 	= mJsonObj.getString(AdConfig.rsLINK_TRACKING);
					String description 		= mJsonObj.getString(AdConfig.rsDESCRIPTION);
					String keyword 			= mJsonObj.getString(AdConfig.rsKEYWORD);
					String typeBanner 		= mJsonObj.getString(AdConfig.rsTYPE_BANNER);
					String activeTime 		= mJsonObj.getString(AdConfig.rsACTIVE_TIME);
					String expireTime 		= mJsonObj.getString(AdConfig.rsEXPIRE_TIME);
					String bannerView 		= mJsonObj.getString(AdConfig.rsBANNER_VIEW);
					String bannerClick 		= mJsonObj.getString(AdConfig.rsBANNER_CLICK);
					String isDefault 		= mJsonObj.getString(AdConfig.rsIS_DEFAULT);
					String createdAt 		= mJsonObj.getString(AdConfig.rsCREATED_AT);
					String updatedAt 		= mJsonObj.getString(AdConfig.rsUPDATED_AT);
					String approval 		= mJsonObj.getString(AdConfig.rsAPPROVAL);
					String active 			= mJsonObj.getString(AdConfig.rsACTIVE);
					String activeUser 		= mJsonObj.getString(AdConfig.rsACTIVE_USER);
					
					// All 34 strings are passed positionally, so this order must match the
					// AdRespond constructor exactly.
					AdRespond adRespond = new AdRespond ( idB, 		idC, 		idMt, 		idCode, 	code, 		name, 
														  showCatAdv, 	portrait, 	runOS, 		landscape, 	thumb, 
														  imgBottom, 	imgPoster480, imgPoster320, 
														  packageName, 	linkAndroid, bundleId, 	linkIos, 	weight, 	
														  location, 	linkTracking, description, keyword, typeBanner,
														  activeTime, 	expireTime, bannerView, bannerClick, isDefault, 
														  createdAt, 	updatedAt, 	approval, 	active, 	activeUser);
					
					list.add(adRespond);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return list;
	}
	
	/**
	 * Returns true only if startActivity did not throw. If no app can handle the URL, the
	 * exception is caught and false comes back. Banner relies on this to decide whether a click
	 * counts.
	 */
	public static boolean openURL(Context context, String url) {
		boolean check = false;
		try {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			context.startActivity(browserIntent);
			check = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return check;
	}
	
	/**
	 * Appends by reading the current list, adding the record and rewriting the full JSON array.
	 * commit writes synchronously and returns whether the write succeeded.
	 */
	public static boolean putPackageTarget(Context context, Install install) {
		ArrayList<Install> list = getPackageTarget(context);
		list.add(install);
		SharedPreferences sharedPreferences = context.getSharedPreferences(AD_UTILS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(KEY_INSTALL, new Gson().toJson(list));
		return editor.commit();
	}
	
	/**
	 * Overwrites the stored list completely; an empty list is stored as "[]", not as the empty
	 * default.
	 */
	public static boolean putPackageTarget(Context context, ArrayList<Install> list) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(AD_UTILS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(KEY_INSTALL, new Gson().toJson(list));
		return editor.commit();
	}
	
	public static ArrayList<Install> getPackageTarget(Context context) {
		ArrayList<Install> list;
		SharedPreferences sharedPreferences = context.getSharedPreferences(AD_UTILS, Context.MODE_PRIVATE);
		// A missing key yields the "" default, which maps to a fresh empty list.
		String json = sharedPreferences.getString(KEY_INSTALL, "");
		if (json.equals("")) {
			list = new ArrayList<Install>();
		} else {
			Gson gson = new Gson();
			// The TypeToken keeps the generic element type so that Gson builds Install objects
			// instead of generic maps.
			Type listType = new TypeToken<List<Install>>(){}.getType();   
			list = gson.fromJson(json, listType);
		}
		return list;
	}
}
