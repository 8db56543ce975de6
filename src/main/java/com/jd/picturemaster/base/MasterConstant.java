/*
 * Global static settings and callbacks the host sets before using the SDK. Each hook stays null
 * until it is set.
 */
package com.jd.picturemaster.base;

/**
 * Settings and hooks the host app gives the picture SDK.
 */
public class MasterConstant {
    /**
     * 100: pictures are processed without a crop step, so an unprocessed picture is saved from its original path.
     */
    public static int PROCESS_TYPE = 100;

    //上传成功的图片地址交给宿主
    public static CallBack callBack;

    //页面埋点
    public static PageMai pageMai;

    //点击埋点
    public static ClickMai clickMai;

    public interface CallBack {
        void onUploadSuccess(String url);
    }

    /**
     * Receives a page id whenever an SDK page reports itself.
     */
    public interface PageMai {
        void pageMai(int pageId);
    }

    public interface ClickMai {
        void clickMai(int pageId, int eventId);
    }
}
