/*
 * Holds three string codes, "0", "1" and "2", named VIEW, CLICK and INSTALL.
 */
package net.mimetra.ads.ads.model;

public class ActionAd {
    public static final String VIEW     = "0";
    public static final String CLICK    = "1";
    public static final String INSTALL  = "2";
}
