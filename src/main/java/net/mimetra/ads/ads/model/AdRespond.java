/*
 * Holds one ad record as thirty-four String fields, named for identifiers, name and description,
 * image variants, Android and iOS store links, weight, location, tracking link, banner type,
 * active and expiry times, banner view and click values, and status flags. The single constructor
 * sets every field by position in declaration order. Each field has a plain getter and setter with
 * no checks or conversion. Every field is a String, so the whole record can be serialized as it
 * stands.
 */
package net.mimetra.ads.ads.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field makes records serialized earlier fail to read back.
 */
public class AdRespond implements Serializable {
    /**
     * Four identifier-named fields lead the list. They are text, so any digits held here compare
     * as strings, where "10" sorts before "9".
     */
    private String idB;
    private String idC;
    private String idMt;
    private String idCode;
    private String code;
    private String name;
    private String showAtAdv;
    private String portrait;
    /**
     * runOS is declared between portrait and landscape, and the constructor takes it in that same
     * slot, so argument order must follow this list rather than any grouping by meaning.
     */
    private String runOS;
    private String landscape;
    private String thumb;
    private String imgBottom;
    /**
     * The two poster variants, 480 and 320 by name, are separate fields, and neither getter falls
     * back to the other when its value is null.
     */
    private String imgPoster480;
    private String imgPoster320;
    /**
     * packageName and linkAndroid sit beside bundleId and linkIos, one pair per platform by name.
     * Nothing in this class picks a pair, so the caller has to choose.
     */
    private String packageName;
    private String linkAndroid;
    private String bundleId;
    private String linkIos;
    /**
     * weight is text, so turning it into a number, for example with Integer.parseInt, throws
     * NumberFormatException for null or for non-digit content such as "1.5".
     */
    private String weight;
    private String location;
    private String linkTracking;
    private String description;
    private String keyWord;
    /**
     * typeBanner holds a code string, so checking it against a TypeAd constant needs equals, since
     * == compares references.
     */
    private String typeBanner;
    /**
     * activeTime, expireTime, createdAt and updatedAt are kept as raw strings with no parsing, so
     * their format is whatever the constructor received.
     */
    private String activeTime;
    private String expireTime;
    private String bannerView;
    private String bannerClick;
    /**
     * isDefault, approval, active and activeUser are held as text, not booleans, and a null value
     * stays null through its getter.
     */
    private String isDefault;
    private String createdAt;
    private String updatedAt;
    private String approval;
    private String active;
    private String activeUser;

    /**
     * Takes all thirty-four values in field order with no validation. Every parameter is a String,
     * so swapping two arguments still compiles and quietly stores each value under the wrong
     * field.
     */
    public AdRespond(String idB, String idC, String idMt, String idCode, String code, String name, String showAtAdv, String portrait, String runOS, String landscape, String thumb, String imgBottom, String imgPoster480, String imgPoster320, String packageName, String linkAndroid, String bundleId, String linkIos, String weight, String location, String linkTracking, String description, String keyWord, String typeBanner, String activeTime, String expireTime, String bannerView, String bannerClick, String isDefault, String createdAt, String updatedAt, String approval, String active, String activeUser) {
        this.idB = idB;
        this.idC = idC;
        this.idMt = idMt;
        this.idCode = idCode;
        this.code = code;
        this.name = name;
        this.showAtAdv = showAtAdv;
        this.portrait = portrait;
        this.runOS = runOS;
        this.landscape = landscape;
        this.thumb = thumb;
        this.imgBottom = imgBottom;
        this.imgPoster480 = imgPoster480;
        this.imgPoster320 = imgPoster320;
        this.packageName = packageName;
        this.linkAndroid = linkAndroid;
        this.bundleId = bundleId;
        this.linkIos = linkIos;
        this.weight = weight;
        this.location = location;
        this.linkTracking = linkTracking;
        this.description = description;
        this.keyWord = keyWord;
        this.typeBanner = typeBanner;
        this.activeTime = activeTime;
        this.expireTime = expireTime;
        this.bannerView = bannerView;
        this.bannerClick = bannerClick;
        this.isDefault = isDefault;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.approval = approval;
        this.active = active;
        this.activeUser = activeUser;
    }

    /**
     * Each getter returns its field as stored, null included. Each setter replaces the value
     * without checks, so a record can be changed after construction.
     */
    public String getIdB() {
        return idB;
    }

    public void setIdB(String idB) {
        this.idB = idB;
    }

    public String getIdC() {
        return idC;
    }

    public void setIdC(String idC) {
        this.idC = idC;
    }

    public String getIdMt() {
        return idMt;
    }

    public void setIdMt(String idMt) {
        this.idMt = idMt;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowAtAdv() {
        return showAtAdv;
    }

    public void setShowAtAdv(String showAtAdv) {
        this.showAtAdv = showAtAdv;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getRunOS() {
        return runOS;
    }

    public void setRunOS(String runOS) {
        this.runOS = runOS;
    }

    public String getLandscape() {
        return landscape;
    }

    public void setLandscape(String landscape) {
        this.landscape = landscape;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getImgBottom() {
        return imgBottom;
    }

    public void setImgBottom(String imgBottom) {
        this.imgBottom = imgBottom;
    }

    public String getImgPoster480() {
        return imgPoster480;
    }

    public void setImgPoster480(String imgPoster480) {
        this.imgPoster480 = imgPoster480;
    }

    public String getImgPoster320() {
        return imgPoster320;
    }

    public void setImgPoster320(String imgPoster320) {
        this.imgPoster320 = imgPoster320;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLinkAndroid() {
        return linkAndroid;
    }

    public void setLinkAndroid(String linkAndroid) {
        this.linkAndroid = linkAndroid;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getLinkIos() {
        return linkIos;
    }

    public void setLinkIos(String linkIos) {
        this.linkIos = linkIos;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLinkTracking() {
        return linkTracking;
    }

    public void setLinkTracking(String linkTracking) {
        this.linkTracking = linkTracking;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getTypeBanner() {
        return typeBanner;
    }

    public void setTypeBanner(String typeBanner) {
        this.typeBanner = typeBanner;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getBannerView() {
        return bannerView;
    }

    public void setBannerView(String bannerView) {
        this.bannerView = bannerView;
    }

    public String getBannerClick() {
        return bannerClick;
    }

    public void setBannerClick(String bannerClick) {
        this.bannerClick = bannerClick;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getActiveUser() {
        return activeUser;
    }

    /**
     * A setter changes only this instance, so a copy made earlier by serialization keeps the old
     * values.
     */
    public void setActiveUser(String activeUser) {
        this.activeUser = activeUser;
    }
}
