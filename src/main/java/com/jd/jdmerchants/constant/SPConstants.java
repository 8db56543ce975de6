/*
 * String keys named for stored user, gesture and download-ID entries; changing a value stops it
 * matching entries already saved.
 */
package com.jd.jdmerchants.constant;

public interface SPConstants {

    String CURRENT_USER_INFO_KEY = "currentUser";
    String GESTURE_INFO = "gestureInfo";

    String NEW_VERSION_APK_DOWNLOAD_ID = "downloadID_NewVersion";
    String REBATE_AGREEMENT_PDF_DOWNLOAD_ID = "rebate_agreement_pdf_download_id_key";
}
