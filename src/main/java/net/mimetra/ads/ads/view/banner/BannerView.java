package net.mimetra.ads.ads.view.banner;

import android.content.Context;
import android.webkit.WebView;

/**
 * The view inside a Banner that shows the ad's image.
 */
public class BannerView extends WebView {

	public BannerView(Context context) {
		super(context);
	}
}
