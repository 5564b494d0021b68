/*
 * Collects the fields of one ad action and the device it ran on, then renders them as a URL ending
 * in "/pixelsc.png". An instance starts with every data field null and is filled through setters.
 * initStdURL then calls toGETParams to join all fifteen values plus the current time into a query
 * string, passes that string through AdzData.encodeData, and places the result between a fixed
 * prefix and the suffix. Because the class is Serializable, a filled Action can be stored or
 * handed on before its URL is built.
 */
package net.mimetra.ads.ads.model;

import java.io.Serializable;

import net.mimetra.ads.security.AdzData;

public class Action implements Serializable {
    /**
     * Install uses this same prefix with a different suffix, so the two URLs differ only in their
     * last segment.
     */
    private final String URL_POST_VIEW_CLICK = "https://ads.example/images/resize:";

    /**
     * Query keys are instance fields, not static ones, so each Action carries them and default
     * serialization writes them along with the data.
     */
    private final String aAD_ID         = "zcode";
    private final String aUID           = "uid";
    private final String aAD_CODE       = "bcode";
    /**
     * typeAd is sent under the key typebanner, and actionAd under the key type, so field names and
     * keys do not line up one to one.
     */
    private final String aTYPE_AD       = "typebanner";
    private final String aACTION_AD     = "type";
    private final String aDEVICE_ID     = "device_id";
    private final String aPACKAGE_NAME  = "packet";
    private final String aPACKAGE_TARGET = "packet_target";
    private final String aOS            = "os";
    private final String aLANGUAGE      = "language";
    private final String aMANUFACTOR    = "manufactor";
    private final String aPLATFORM_VERSION = "platform_version";
    private final String aAPI_LEVEL     = "api_level";
    private final String aRESOLUTION   = "resolution";
    private final String aTYPE_DEVICE   = "type_device";

    /**
     * All data fields start null, and any field left unset reaches the query as the literal text
     * null.
     */
    private String adId;
    private String uid;
    private String adCode;
    private String typeAd;
    private String actionAd;
    private String deviceId;
    private String packageName;
    private String packageTarget;
    private String os;
    private String language;
    private String manufactor;
    private String platformVersion;
    private String apiLevel;
    private String resolution;
    private String typeDevice;

    public Action() {
    }

    /**
     * Joins the fifteen fields in declaration order and then a time pair read from the clock on
     * each call. For example, adId "Z1" and uid "U9" begin the string as zcode=Z1&uid=U9&..., and
     * it ends with &time= followed by the current milliseconds.
     */
    private String toGETParams() {
        return aAD_ID + "=" + adId +
                "&" +
                aUID + "=" + uid +
                "&" +
          aAD_CODE + "=" + adCode +
                    "&" +
                aTYPE_AD + "=" + typeAd +
                    "&" +
                aACTION_AD + "=" + actionAd +
                "&" +
                aDEVICE_ID + "=" + deviceId +
                    "&" +
                aPACKAGE_NAME + "=" + packageName +
                    "&" +
                aPACKAGE_TARGET + "=" + packageTarget +
                    "&" +
                aOS + "=" + os +
                    "&" +
                aLANGUAGE + "=" + language +
                    "&" +
                aMANUFACTOR + "=" + manufactor +
                    "&" +
                aPLATFORM_VERSION + "=" + platformVersion +
                    "&" +
                aAPI_LEVEL + "=" + apiLevel +
                    "&" +
                aRESOLUTION + "=" + resolution +
                    "&" +
                aTYPE_DEVICE + "=" + typeDevice +
                    "&" +
                "time=" + System.currentTimeMillis();
    }

    /**
     * The time is read inside toGETParams, so two calls on the same unchanged object pass
     * different strings to encodeData.
     */
    public String initStdURL() {
        return URL_POST_VIEW_CLICK + AdzData.encodeData(toGETParams()) + "/pixelsc.png";
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getTypeAd() {
        return typeAd;
    }

    public void setTypeAd(String typeAd) {
        this.typeAd = typeAd;
    }

    public String getActionAd() {
        return actionAd;
    }

    public void setActionAd(String actionAd) {
        this.actionAd = actionAd;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageTarget() {
        return packageTarget;
    }

    public void setPackageTarget(String packageTarget) {
        this.packageTarget = packageTarget;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getManufactor() {
        return manufactor;
    }

    public void setManufactor(String manufactor) {
        this.manufactor = manufactor;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public String getApiLevel() {
        return apiLevel;
    }

    public void setApiLevel(String apiLevel) {
        this.apiLevel = apiLevel;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getTypeDevice() {
        return typeDevice;
    }

    public void setTypeDevice(String typeDevice) {
        this.typeDevice = typeDevice;
    }
}
