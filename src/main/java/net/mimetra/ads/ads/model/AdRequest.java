/*
 * Describes a request for a list of ads and turns it into the load URL. The nine values are set by
 * the constructor and can be changed through setters. initStdURL joins them as key=value pairs,
 * passes that string through AdzData.encodeData and appends it to a fixed prefix. The current time
 * in milliseconds follows as the last path segment.
 */
package net.mimetra.ads.ads.model;

import net.mimetra.ads.security.AdzData;

public class AdRequest {

    /**
     * The encoded parameters are appended straight after this prefix, so without its trailing
     * slash they would run into the last path segment.
     */
    private final String URL_LOAD_AD = "https://ads.example/adz/list/";

    private final String rqAD_ID = "zcode";
    private final String rqUID = "uid";
    private final String rqNUM = "num";
    private final String rqTYPE_DEVICE = "type_device";
    private final String rqDEVICE_ID = "device_id";
    /**
     * The orientation field is sent under this key, resolution, not under a key named orientation.
     */
    private final String rqORIENTATION = "resolution";
    private final String rqOS = "os";
    private final String rqPACKAGE_NAME = "packet";
    private final String rqCOUNTRY_CODE = "countrycode";

    private String adId;
    private String uid;
    /**
     * Stored as an int and written in decimal by string concatenation, so 3 gives num=3.
     */
    private int num;
    private String typeDevice;
    private String deviceId;
    private String orientation;
    private String os;
    private String packageName;
    private String countryCode;

    public AdRequest(String adId, String uid, int num, String typeDevice, String deviceId, String orientation, String os, String packageName, String countryCode) {
        this.adId = adId;
        this.uid = uid;
        this.num = num;
        this.typeDevice = typeDevice;
        this.deviceId = deviceId;
        this.orientation = orientation;
        this.os = os;
        this.packageName = packageName;
        this.countryCode = countryCode;
    }

    /**
     * Builds the nine pairs in fixed order with no timestamp, and a field left null appears as the
     * text null.
     */
    private String toGETParams() {
        return rqAD_ID + "=" + adId +
                 "&" +
               rqUID + "=" + uid +
                 "&" +
               rqNUM + "=" + num +
                 "&" +
                rqTYPE_DEVICE + "=" + typeDevice +
                "&" +
               rqDEVICE_ID + "=" + deviceId +
                "&" +
               rqORIENTATION + "=" + orientation +
                "&" +
               rqOS + "=" + os +
                "&" +
               rqPACKAGE_NAME + "=" + packageName +
                "&" +
               rqCOUNTRY_CODE + "=" + countryCode;
    }

    public String initStdURL() {
        // Unlike in Action and Install, the time here sits outside the string given to encodeData,
        // as its own final segment, so each call ends in a new value.
        return URL_LOAD_AD + AdzData.encodeData(toGETParams()) + "/" + System.currentTimeMillis();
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTypeDevice() {
        return typeDevice;
    }

    public void setTypeDevice(String typeDevice) {
        this.typeDevice = typeDevice;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
