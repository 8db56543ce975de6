/*
 * On an uncaught exception, prints the stack trace and gathers device, app and network details
 * into a key-value map, plus store details when a vendor is signed in. It then formats these with
 * the full stack trace as text and exits the app through ActivityManager. One instance is created
 * lazily and keeps the Context from its first getInstance call. If any step throws, the catch
 * still prints that error and exits.
 */
package com.jd.jdmerchants.config;

import android.content.Context;

import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.DisplayUtil;
import com.jd.framework.utils.NetworkStateUtil;
import com.jd.framework.utils.SystemUtil;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.response.main.model.VendorInfoModel;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

import rx.Observable;
import rx.functions.Action1;

/**
 * Application Exception handler
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Context context;
    private static CrashHandler instance;

    private CrashHandler() {

    }

    /**
     * Synchronized so that concurrent first calls create only one instance; a Context passed on
     * any later call is ignored.
     */
    public synchronized static CrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new CrashHandler();
            instance.context = context;
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // 先将异常信息打印到控制台
            ex.printStackTrace();

            //获取异常追踪的堆栈
            StackTraceElement[] stackTraceElementList = ex.getStackTrace();

            // 获取异常的名和详细信息
            String info = ex.getClass().getSimpleName();
            String message = ex.getMessage();

            // 获取当前系统时间
            DateTime now = new DateTime();

            // 生成异常信息文件的名称
            String fileName = "crash-(" + now.toString("yyyy_MM_dd HH_mm_ss") + ").log";

            // 基本信息
            Map<String, String> baseInfo = new HashMap<>();
            baseInfo.put("时间", now.toString("yyyy/MM/dd HH:mm:ss"));
            baseInfo.put("IMEI", SystemUtil.getImei(context));
            baseInfo.put("Api版本", GlobalConfig.getInstance().getCurrentApiVersion());
            baseInfo.put("分辨率", DisplayUtil.getScreenWidth(context) + "*" + DisplayUtil.getScreenHeight(context));
            baseInfo.put("应用版本", SystemUtil.getVersionName(context));
            baseInfo.put("系统版本", SystemUtil.getSystemSdkVersion());
            baseInfo.put("手机品牌", SystemUtil.getBrand());
            baseInfo.put("手机型号", SystemUtil.getModel());
            baseInfo.put("渠道", GlobalConfig.getInstance().getChannelName());
            baseInfo.put("网络状态", NetworkStateUtil.getNetworkTypeName(context));

            // Vendor fields are added only when current vendor info exists, so a crash before
            // sign-in gives a report without them.
            VendorInfoModel currentVendor = DataLayer.getInstance().getHomeService().getCurrentVendorInfo();
            if(currentVendor != null) {
                baseInfo.put("UserPin", currentVendor.getUserPin());
                baseInfo.put("店铺名称",currentVendor.getVendorBrand());
                baseInfo.put("店铺编号", currentVendor.getVendorNo());
            }

            final StringBuilder builder = new StringBuilder();
            // With no scheduler given, Observable.from emits each entry on the subscribing thread
            // before subscribe returns; the builder is final so the anonymous Action1 can append
            // to it. Line order follows HashMap iteration, not insertion order.
            Observable.from(baseInfo.entrySet()).subscribe(new Action1<Map.Entry<String, String>>() {
                @Override
                public void call(Map.Entry<String, String> entry) {
                    // Each entry becomes one line of the form "key : value" ending in a newline.
                    builder.append(entry.getKey() + " : " + entry.getValue() + "\n");
                }
            });

            builder.append("\n").append(CrashHandler.getErrorInfoFromException(ex));

            ActivityManager.getInstance().exitApp();
        } catch (Throwable tr) {
            tr.printStackTrace();
            ActivityManager.getInstance().exitApp();
        }
    }

    /**
     * Prints the trace through a PrintWriter into a StringWriter and wraps the text in CRLF on
     * both sides; returns a fixed message if that throws.
     */
    public static String getErrorInfoFromException(Throwable e) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            return "\r\n" + sw.toString() + "\r\n";
        } catch (Exception e2) {
            return "bad getErrorInfoFromException";
        }
    }
}
