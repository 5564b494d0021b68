/*
 * Callbacks for ad events: loaded, error, clicked and impression.
 */
package net.mimetra.ads.ads.listener;

public interface AdListener {
    void onAdLoaded();
    void onAdError();
    void onAdClicked();
    void onAdImpression();
}
