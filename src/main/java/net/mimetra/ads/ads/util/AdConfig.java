/*
 * Holds constants shared by the ad code: the refresh delay that drives Banner's repeating fetch,
 * and the JSON key names that AdUtil.parse reads from a server reply. A reply is an object whose
 * "return" flag gates parsing and whose "data" array holds one object per ad. Each ad object is
 * read field by field with the rs keys below.
 */
package net.mimetra.ads.ads.util;

public class AdConfig {
	
	/**
	 * Delay in milliseconds between Banner's fetch cycles; 30000 ms is 30 seconds.
	 */
	public static final int TIME_REFRESH 			= 30000;
	
	/**
	 * Top-level boolean; parse reads the DATA array only when this is true, and otherwise returns
	 * an empty list.
	 */
	public static final String RETURN 				= "return";
	public static final String DATA 				= "data";
	/**
	 * Each rs key is read with getString from every element of the data array, so a single missing
	 * key throws and stops parsing at that element.
	 */
	public static final String rsIDB 				= "idb";
	public static final String rsIDC 				= "idc";
	public static final String rsIDMT 				= "idmt";
	public static final String rsID_CODE 			= "idcode";
	public static final String rsCODE 				= "code";
	public static final String rsNAME 				= "name";
	public static final String rsSHOW_AT_ADV 		= "showcatadv";
	public static final String rsPORTRAIT 			= "portrait";
	public static final String rsRUN_OS 			= "runos";
	public static final String rsLANDSCAPE 			= "landscape";
	public static final String rsTHUMB 				= "thumb";
	public static final String rsIMG_BOTTOM 		= "img_bottom";
	public static final String rsIMG_POSTER_480 	= "img_poster480";
	public static final String rsIMG_POSTER_320 	= "img_poster320";
	public static final String rsPACKAGE_NAME 		= "package";
	public static final String rsLINK_ANDROID 		= "linkandroid";
	public static final String rsBUNDLE_ID 			= "bundleid";
	public static final String rsLINK_IOS 			= "linkios";
	public static final String rsWEIGHT 			= "weight";
	public static final String rsLOCATION 			= "location";
	public static final String rsLINK_TRACKING 		= "linktracking";
	public static final String rsDESCRIPTION 		= "description";
	public static final String rsKEYWORD 			= "keyword";
	public static final String rsTYPE_BANNER 		= "type_banner";
	public static final String rsACTIVE_TIME 		= "active_time";
	public static final String rsEXPIRE_TIME 		= "expire_time";
	public static final String rsBANNER_VIEW 		= "bannerview";
	public static final String rsBANNER_CLICK 		= "bannerclick";
	public static final String rsIS_DEFAULT 		= "isdefault";
	public static final String rsCREATED_AT 		= "created_at";
	public static final String rsUPDATED_AT 		= "updated_at";
	public static final String rsAPPROVAL 			= "approval";
	public static final String rsACTIVE 			= "active";
	public static final String rsACTIVE_USER 		= "activeuser";

}
