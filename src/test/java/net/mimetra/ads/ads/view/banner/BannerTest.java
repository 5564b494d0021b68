/*
 * Drives a Banner for zone-7 inside a Robolectric activity, recording listener events as short
 * names. StandIn.start resets StandIn.ADS before each test, so a test can rewrite that file to
 * change the next answer and then advance the main looper by AdConfig.TIME_REFRESH to trigger a
 * reload. Checks cover the shown image URL, the opened intent, stored pending installs and the
 * tracking requests that the server logs.
 */
package net.mimetra.ads.ads.view.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.webkit.WebView;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.mimetra.ads.StandIn;
import net.mimetra.ads.ads.listener.AdListener;
import net.mimetra.ads.ads.model.Install;
import net.mimetra.ads.ads.util.AdConfig;
import net.mimetra.ads.ads.util.AdUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	private final List<String> events = new ArrayList<String>();
	private Activity activity;
	private Banner banner;

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		banner = new Banner(activity, "zone-7");
		banner.setAdListener(new AdListener() {
			public void onAdLoaded() { events.add("loaded"); }
			public void onAdError() { events.add("error"); }
			public void onAdClicked() { events.add("clicked"); }
			public void onAdImpression() { events.add("impression"); }
		});
		activity.setContentView(banner);
	}

	private void load(int count) throws Exception {
		banner.loadAd();
		// StandIn.until idles the main looper, where HttpClient delivers its results; the first
		// good answer gives loaded then impression, hence load(2).
		StandIn.until(() -> events.size() >= count);
	}

	private void touch() {
		banner.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
	}

	@Test
	public void showsFirstAdAndReportsView() throws Exception {
		int mark = StandIn.requests.size();
		load(2);
		assertEquals(Arrays.asList("loaded", "impression"), events);
		assertEquals("https://ads.example/images/bottom-1.png", shadowOf((WebView) banner.getChildAt(0)).getLastLoadedUrl());
		assertEquals(1, StandIn.since(mark, "/adz/list/").size());
		StandIn.until(() -> StandIn.since(mark, "/images/resize:").size() == 1);
		String view = StandIn.query(StandIn.since(mark, "/images/resize:").get(0));
		// The view pixel names the zone, the ad code and type 0.
		assertTrue(view, view.startsWith("zcode=zone-7&") && view.contains("&bcode=AD1&") && view.contains("&type=0&"));

		// Advancing the clock by one refresh period makes the banner request the list again.
		shadowMainLooper().idleFor(Duration.ofMillis(AdConfig.TIME_REFRESH));
		StandIn.until(() -> StandIn.since(mark, "/adz/list/").size() == 2);
		banner.onDestroy();
		shadowMainLooper().idleFor(Duration.ofMillis(AdConfig.TIME_REFRESH));
		// Lets a request from any timer still running reach the server before the count is
		// checked.
		Thread.sleep(1000);
		assertEquals(2, StandIn.since(mark, "/adz/list/").size());
		// onDestroy also removes the WebView child.
		assertEquals(0, banner.getChildCount());
	}

	@Test
	public void touchOpensTrackingLinkAndStoresPendingInstall() throws Exception {
		int mark = StandIn.requests.size();
		load(2);
		touch();
		// The touch opens the ad's tracking link, reports clicked as the third event, sends a type
		// 1 pixel and stores a pending install for the advertised package.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://ads.example/click/AD1", opened.getDataString());
		assertEquals("clicked", events.get(2));
		StandIn.until(() -> StandIn.since(mark, "/images/resize:").stream()
				.anyMatch(path -> StandIn.query(path).contains("&type=1&")));
		List<Install> pending = AdUtil.getPackageTarget(activity);
		assertEquals(1, pending.size());
		assertEquals("com.example.skypuzzle", pending.get(0).getPackageTarget());
		assertEquals("AD1", pending.get(0).getAdCode());
	}

	@Test
	public void emptyRefreshKeepsShownAdClickable() throws Exception {
		load(2);
		Files.write(StandIn.ADS, "{\"return\": true, \"data\": []}".getBytes("UTF-8"));
		shadowMainLooper().idleFor(Duration.ofMillis(AdConfig.TIME_REFRESH));
		// An empty list still fires a third event, yet the ad already shown stays and keeps its
		// link.
		StandIn.until(() -> events.size() == 3);
		touch();
		assertEquals("https://ads.example/click/AD1", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void showsAdWithoutListener() throws Exception {
		Banner quiet = new Banner(activity, "zone-7");
		activity.setContentView(quiet);
		// No listener is set, so loading must not depend on one being present.
		quiet.loadAd();
		StandIn.until(() -> "https://ads.example/images/bottom-1.png".equals(shadowOf((WebView) quiet.getChildAt(0)).getLastLoadedUrl()));
	}

	@Test
	public void trackingLinkWithoutHttpFallsBackToStoreLink() throws Exception {
		String ads = new String(Files.readAllBytes(StandIn.ADS), "UTF-8");
		// A tracking link without http makes the click fall back to the market link for the ad's
		// package.
		Files.write(StandIn.ADS, ads.replace("https://ads.example/click/AD1", "none").getBytes("UTF-8"));
		load(2);
		touch();
		assertEquals("market://details?id=com.example.skypuzzle", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void emptyOrFailedAnswersGiveAdError() throws Exception {
		// A false return flag, an empty list and a 404 after the file is deleted each give one
		// error, and loaded never fires.
		Files.write(StandIn.ADS, "{\"return\": false, \"data\": []}".getBytes("UTF-8"));
		load(1);
		Files.write(StandIn.ADS, "{\"return\": true, \"data\": []}".getBytes("UTF-8"));
		shadowMainLooper().idleFor(Duration.ofMillis(AdConfig.TIME_REFRESH));
		StandIn.until(() -> events.size() == 2);
		Files.delete(StandIn.ADS);
		shadowMainLooper().idleFor(Duration.ofMillis(AdConfig.TIME_REFRESH));
		StandIn.until(() -> events.size() == 3);
		assertEquals(Arrays.asList("error", "error", "error"), events);
	}

	@Test
	public void screenSizeIsPortraitInLandscape() {
		RuntimeEnvironment.setQualifiers("w640dp-h360dp-land");
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		assertTrue(metrics.widthPixels > metrics.heightPixels);
		// Built without a zone only to read its screen size: in landscape getWidthScreen returns
		// the height in pixels and getHeightScreen the width, so at density 1 a 640 by 360 screen
		// gives 360 and 640.
		Banner sized = new Banner(RuntimeEnvironment.getApplication());
		assertEquals(metrics.heightPixels, sized.getWidthScreen());
		assertEquals(metrics.widthPixels, sized.getHeightScreen());
	}
}
