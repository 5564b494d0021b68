/*
 * Watches for broadcasts whose data URI names a package and matches that name against the click
 * records saved in AdUtil. Each record older than AdUtil.TIMER_CHECK_INSTALL is dropped. A record
 * whose target package equals the incoming name gets its Install.initStdURL() URL requested
 * through HttpClient, and is then dropped. The pruned list is always written back.
 */
package net.mimetra.ads.ads.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

import net.mimetra.ads.ads.model.Install;
import net.mimetra.ads.ads.util.AdUtil;
import net.mimetra.ads.connect.AsyncResponseHandler;
import net.mimetra.ads.connect.HttpClient;

public class InstallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The encoded scheme-specific part is tried first, and the decoded form only if that is
		// null.
		String packageName = intent.getData().getEncodedSchemeSpecificPart();
	    if (packageName == null) 
	    	packageName = intent.getData().getSchemeSpecificPart();
	    
	    if (packageName != null) {
	    	checkPackage(context, packageName);
	    }
	}
	
	private void checkPackage (Context context, String packageName) {
		ArrayList<Install> list = AdUtil.getPackageTarget(context);
		// Walks from the end so that remove(i) never shifts an element that has not been visited
		// yet.
		for (int i = list.size() - 1; i >= 0 ; i --) {
			Install install = list.get(i);
			// For example, a click 61 minutes ago gives 3,660,000 ms, which is more than
			// 3,600,000, so the record is discarded.
			if ((System.currentTimeMillis() - install.getLastTimeClick()) > AdUtil.TIMER_CHECK_INSTALL) {
				list.remove(i);
			} else {
				// The comparison ignores case.
				if (install.getPackageTarget().toLowerCase().equals(packageName.toLowerCase())) {
					sendAction(install);
					list.remove(i);
				}
			}
		}
		// Saved even when nothing matched, so expired records stay removed.
		AdUtil.putPackageTarget (context, list);
	}
	
	private void sendAction (Install install) {
		String url = install.initStdURL();
		HttpClient.get(url, new AsyncResponseHandler() {
			@Override
			public void onSuccess(String result) {
				Log.d("void", "Install: sendAction Success");
			}
			@Override
			public void onFailure () {
				Log.d("void", "Install: sendAction Failure");
			}
		});
	}
	
}
