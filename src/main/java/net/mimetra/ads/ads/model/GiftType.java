/*
 * Lists three gift kinds: two native variants and a smart wall.
 */
package net.mimetra.ads.ads.model;

public enum GiftType {
    NATIVE_GOOGLE, NATIVE_FACEBOOK, SMART_WALL
}
