/*
 * A RelativeLayout that shows one banner ad in a BannerView and keeps refreshing it. The
 * two-argument constructor builds an AdRequest and a reusable Action from device and user info,
 * and prepares a self-reposting Runnable. loadAd starts that Runnable; each run fetches an ad when
 * the network is available and schedules the next run after TIME_REFRESH. A parsed reply shows its
 * first ad, reports a view, and attaches a touch handler that opens the ad link. After a
 * successful open, the handler reports a click and saves an Install record for InstallReceiver.
 * onDestroy stops the cycle. The one-argument constructor only measures the screen.
 */
package net.mimetra.ads.ads.view.banner;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import net.mimetra.ads.ads.listener.AdListener;
import net.mimetra.ads.ads.model.Action;
import net.mimetra.ads.ads.model.ActionAd;
import net.mimetra.ads.ads.model.AdRequest;
import net.mimetra.ads.ads.model.AdRespond;
import net.mimetra.ads.ads.model.Install;
import net.mimetra.ads.ads.model.NumAd;
import net.mimetra.ads.ads.model.TypeAd;
import net.mimetra.ads.ads.util.AdConfig;
import net.mimetra.ads.ads.util.AdUtil;
import net.mimetra.ads.connect.AsyncResponseHandler;
import net.mimetra.ads.connect.HttpClient;
import net.mimetra.ads.userinfo.util.GetUserInfo;
import net.mimetra.ads.userinfo.util.UserJSON;

public class Banner extends RelativeLayout {

	private Context context;
	private Handler handler;
	private Runnable mRunnable;
	// Ignores every event until setAdListener gives a listener.
	private AdListener adListener = new AdListener() {
		public void onAdLoaded() {}
		public void onAdError() {}
		public void onAdClicked() {}
		public void onAdImpression() {}
	};
	private AdRequest adRequest;
	private Action action;
	private ArrayList<AdRespond> adRespond;
	private BannerView bannerView;
	
	/**
	 * Set only by the one-argument constructor; both stay 0 when the adId constructor is used.
	 */
	private int widthScreen = 0;
	private int heightScreen = 0;
	
	public int getWidthScreen() {
		return widthScreen;
	}

	public int getHeightScreen() {
		return heightScreen;
	}

	public Banner(Context context) {
		super(context);
		
		//get screen size, portrait oriented
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		widthScreen = metrics.widthPixels;
		heightScreen = metrics.heightPixels;
		
		// Swaps so that width is always the shorter side; for example, 1920x1080 becomes width
		// 1080 and height 1920.
		if (widthScreen > heightScreen) {
			widthScreen = metrics.heightPixels;
			heightScreen = metrics.widthPixels;
		}
		
	}
	
	public Banner(Context context, String adId) {
		super(context);

		this.context = context;
		String uid 			= UserJSON.getUid(context);
		String typeDevice 	= GetUserInfo.getTypeDevice	(context);
		String deviceId 	= GetUserInfo.getAndroidId	(context);
		String orientation 	= GetUserInfo.getScreenOrientation (context);
		String os 			= "android";
		String packageName 	= GetUserInfo.getPackageName(context);
		String countryCode 	= UserJSON.getCountryCode	(context);
		
		adRequest = new AdRequest(adId, uid, NumAd.ALL_EXCEPT_SMART_WALL, typeDevice, deviceId, orientation, os, packageName, countryCode);
		
		// A single Action is shared by view and click reports; getAd later sets its ad code,
		// target package and action type before each send.
		action = new Action();
		action.setAdId(adId);
		action.setUid(uid);
		action.setTypeAd(TypeAd.BANNER);
		action.setDeviceId(deviceId);
		action.setPackageName(packageName);
		action.setOs(os);
		action.setLanguage(GetUserInfo.getLanguage());
		action.setManufactor(GetUserInfo.getManufactor());
		action.setPlatformVersion(GetUserInfo.getPlatformVersion());
		action.setApiLevel(GetUserInfo.getApiLevel());
		action.setResolution(GetUserInfo.getResolution(context));
		action.setTypeDevice(GetUserInfo.getTypeDevice(context));
		
		bannerView = new BannerView(context);
		addView(bannerView);
		
		handler = new Handler();
		// Reposts itself after every run, even when offline or after a failed fetch, so refreshing
		// continues until onDestroy removes it.
		mRunnable = new Runnable() {
			public void run() {
				
				if (GetUserInfo.isNetworkAvailable(context)) {
					getAd();
				}
				handler.postDelayed(mRunnable, AdConfig.TIME_REFRESH);
				
			}
		};
		
		
	}
	
	public void setAdListener (AdListener adListener) {
		this.adListener = adListener;
	}
	
	public void loadAd () {
		// Runs the first fetch with no delay; each call posts another copy, and every copy keeps
		// reposting itself.
		handler.postDelayed(mRunnable, 0);
	}
	
	private void getAd () {
		System.gc();
		String url = adRequest.initStdURL();
		HttpClient.get(url, new AsyncResponseHandler() {
			@Override
			public void onSuccess(String result) {
				
				try {

					Log.d("void", "Banner: GetAd Success");
					adRespond = AdUtil.parse(result);
					// Only the first ad in the reply is used.
					if (adRespond.size() > 0) {
						adListener.onAdLoaded();
						action.setAdCode(adRespond.get(0).getCode());
						action.setPackageTarget(adRespond.get(0).getPackageName());
						action.setActionAd(ActionAd.VIEW);
						
						// The view report is sent before onAdImpression is called.
						sendAction(action);
						adListener.onAdImpression();
						
						// The touch listener keeps the ad it was set for; a later refresh may
						// replace or empty adRespond.
						final AdRespond shown = adRespond.get(0);
						bannerView.setOnTouchListener(new OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								if (event.getAction() == MotionEvent.ACTION_DOWN) {
									String link = shown.getLinkTracking();
									// The tracking link is used if it contains "http" anywhere;
									// otherwise, for example with "", the store link linkandroid
									// is opened.
									if (!link.contains("http")) {
										link = shown.getLinkAndroid();
									}
									// The click report and the Install record happen only when the
									// URL actually opened.
									if (AdUtil.openURL(context, link)) {
										adListener.onAdClicked();
										action.setActionAd(ActionAd.CLICK);
										sendAction(action);
										// The current time is stored so that InstallReceiver can
										// apply its one-hour window to this click.
										AdUtil.putPackageTarget(context, 
												new Install(shown.getCode(), 
															shown.getPackageName(), 
															adRequest.getDeviceId(), System.currentTimeMillis()));
									}
								}
								// Returning false leaves the touch unconsumed, so normal handling
								// of the event continues.
								return false;
							}
						});
						
						// The ad's img_bottom value is what gets displayed.
						bannerView.loadUrl(adRespond.get(0).getImgBottom());
					} else {
						adListener.onAdError();
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure while handling the reply is reported as an ad error rather than
					// propagated.
					adListener.onAdError();
				}
			}
			@Override
			public void onFailure () {
				Log.d("void", "onFailureBanner");
				adListener.onAdError();
			}
		});
	}
	
	private void sendAction (Action action) {
		String url = action.initStdURL();
		HttpClient.get(url, new AsyncResponseHandler() {
			@Override
			public void onSuccess(String result) {
				Log.d("void", "Banner: sendAction Success");
			}
			@Override
			public void onFailure () {
				Log.d("void", "Banner: sendAction Failure");
			}
		});
	}
	
	public void onDestroy () {
		// Cancels the pending refresh so no further fetches are scheduled, then detaches the
		// BannerView.
		handler.removeCallbacks(mRunnable);
		removeAllViews();
	}

}
