/*
 * Checks how the manifest's PACKAGE_ADDED receiver uses the pending installs that AdUtil keeps. A
 * recent click for the added package is reported as one install pixel and removed, while the entry
 * for another package stays pending. A click older than AdUtil.TIMER_CHECK_INSTALL is removed
 * without any request.
 */
package net.mimetra.ads.ads.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import net.mimetra.ads.StandIn;
import net.mimetra.ads.ads.model.Install;
import net.mimetra.ads.ads.util.AdUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReceiverTest {

	private Application application;

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		application = RuntimeEnvironment.getApplication();
	}

	/** Delivers PACKAGE_ADDED as the host does, to the receivers that the manifest registers. */
	private void packageAdded(String packageName) {
		Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
		List<BroadcastReceiver> receivers = shadowOf(application).getReceiversForIntent(intent);
		// Exactly one receiver must match, so a manifest with none or with two fails here before
		// onReceive runs.
		assertEquals(1, receivers.size());
		receivers.get(0).onReceive(application, intent);
	}

	@Test
	public void reportsInstallOfClickedPackage() throws Exception {
		long now = System.currentTimeMillis();
		AdUtil.putPackageTarget(application, new Install("AD1", "com.example.skypuzzle", "dev-1", now));
		AdUtil.putPackageTarget(application, new Install("AD2", "com.example.roadracer", "dev-1", now));
		int mark = StandIn.requests.size();
		packageAdded("com.example.skypuzzle");
		StandIn.until(() -> StandIn.since(mark, "/images/resize:").size() == 1);
		String path = StandIn.since(mark, "/images/resize:").get(0);
		// The install pixel ends in /screen.png, and its decoded query starts with the ad code of
		// the matching click.
		assertTrue(path, path.endsWith("/screen.png") && StandIn.query(path).startsWith("bcode=AD1&"));
		List<Install> pending = AdUtil.getPackageTarget(application);
		assertEquals(1, pending.size());
		assertEquals("AD2", pending.get(0).getAdCode());
	}

	@Test
	public void clickOlderThanOneHourIsDroppedUnreported() throws Exception {
		// One second past the age limit, so the entry counts as expired.
		long old = System.currentTimeMillis() - AdUtil.TIMER_CHECK_INSTALL - 1000;
		AdUtil.putPackageTarget(application, new Install("AD1", "com.example.skypuzzle", "dev-1", old));
		int mark = StandIn.requests.size();
		packageAdded("com.example.skypuzzle");
		// Checked right after onReceive returns, so the expired entry must be removed
		// synchronously.
		assertEquals(0, AdUtil.getPackageTarget(application).size());
		// Gives any request sent off the main thread time to reach the server before the count.
		Thread.sleep(1000);
		assertEquals(0, StandIn.since(mark, "/images/").size());
	}
}
