/*
 * Shows a Banner the way a host app would. The activity builds it for one zone in onCreate, logs
 * each listener event, starts loading, and destroys it in onDestroy. The test starts StandIn,
 * builds the activity and waits for the impression. It then touches the ad, prints the link the
 * click opened, waits for the two tracking requests and runs the activity through to destroy.
 */
package net.mimetra.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import net.mimetra.ads.ads.listener.AdListener;
import net.mimetra.ads.ads.view.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * An app's Activity showing a Banner, run by Robolectric against the ad server stand-in:
 * mvn -B test -Dtest=BannerExample
 */
@RunWith(RobolectricTestRunner.class)
public class BannerExample {

	public static class ExampleActivity extends Activity {
		final List<String> events = new ArrayList<String>();
		Banner banner;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			banner = new Banner(this, "example-zone");
			banner.setAdListener(new AdListener() {
				public void onAdLoaded() { print("onAdLoaded"); }
				public void onAdError() { print("onAdError"); }
				public void onAdClicked() { print("onAdClicked"); }
				public void onAdImpression() { print("onAdImpression"); }
			});
			setContentView(banner);
			banner.loadAd();
		}

		@Override
		protected void onDestroy() {
			// Stops the banner before the activity goes away; BannerTest shows that after this no
			// further list requests are made.
			banner.onDestroy();
			super.onDestroy();
		}

		private void print(String event) {
			System.out.println("listener: " + event);
			events.add(event);
		}
	}

	@Test
	public void showAndClickAnAd() throws Exception {
		StandIn.start();
		// Requests logged before this index belong to earlier tests, so counting starts here.
		int mark = StandIn.requests.size();
		ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
		ExampleActivity activity = controller.get();
		StandIn.until(() -> activity.events.contains("onAdImpression"));
		activity.banner.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		System.out.println("opened: " + shadowOf(activity).getNextStartedActivity().getDataString());
		// Two resize paths: the view pixel from loading and the click pixel from the touch.
		StandIn.until(() -> StandIn.since(mark, "/images/resize:").size() == 2);
		controller.pause().stop().destroy();
	}
}
