/*
 * Builds the URL for reporting an install. The ad code, target package and device id are joined
 * into a query string with a fresh timestamp. That string is passed through AdzData.encodeData and
 * placed between a fixed prefix and "/screen.png". Values come in through the constructor and can
 * be changed by setters before initStdURL is called.
 */
package net.mimetra.ads.ads.model;

import net.mimetra.ads.security.AdzData;

public class Install {
    private final String URL_POST_INSTALL = "https://ads.example/images/resize:";
    private final String iAD_CODE = "bcode";
    private final String iPACKAGE_TARGET = "packet_target";
    private final String iDEVICE_ID = "device_id";

    private String adCode;
    private String packageTarget;
    private String deviceId;
    private long lastTimeClick;

    public Install(String adCode, String packageTarget, String deviceId, long lastTimeClick) {
        this.adCode = adCode;
        this.packageTarget = packageTarget;
        this.deviceId = deviceId;
        this.lastTimeClick = lastTimeClick;
    }

    /**
     * Keys come in fixed order and a null field becomes the text null. The time is read anew on
     * each call, giving for example "bcode=B7&packet_target=com.x&device_id=D1&time=" followed by
     * the current milliseconds.
     */
    private String toGETParams() {
        return iAD_CODE + "=" + adCode +
                "&" +
                iPACKAGE_TARGET + "=" + packageTarget +
                "&" +
                iDEVICE_ID + "=" + deviceId +
                "&" +
                "time=" + System.currentTimeMillis();
    }

    public String initStdURL() {
        return URL_POST_INSTALL + AdzData.encodeData(toGETParams()) + "/screen.png";
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getPackageTarget() {
        return packageTarget;
    }

    public void setPackageTarget(String packageTarget) {
        this.packageTarget = packageTarget;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getLastTimeClick() {
        return lastTimeClick;
    }

    public void setLastTimeClick(long lastTimeClick) {
        this.lastTimeClick = lastTimeClick;
    }
}
