/*
 * Holds a single int constant, 1, named ALL_EXCEPT_SMART_WALL.
 */
package net.mimetra.ads.ads.model;

public class NumAd {
    public static final int ALL_EXCEPT_SMART_WALL                   = 1;
}
