/*
 * Builds the outgoing MessagePage objects the push client sends, one static factory per command
 * code, each setting a short command number and usually a JSON string body. Most factories combine
 * values read from the Context through CommonUtil with fields parsed from a caller-supplied JSON
 * string or PushMsg, check that required values are non-empty, and then copy them under fixed
 * upper-case keys. Every failure path returns null rather than throwing, so callers must
 * null-check before sending. The only shared state touched is the static counter
 * Constants.JD_PUSH_HEART_TIME.
 */
package com.weltetia.jdpush_new.jsonformat;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.weltetia.jdpush_new.constant.Constants;
import com.weltetia.jdpush_new.db.AppInfoDbUtil;
import com.weltetia.jdpush_new.entity.MessagePage;
import com.weltetia.jdpush_new.entity.dbEntity.PushMsg;
import com.weltetia.jdpush_new.util.CommonUtil;
import com.weltetia.jdpush_new.util.RomUtil;
import com.weltetia.jdpush_new.util.logs.LogImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static factory methods; nothing here is cached between calls, so each call
 * reads the app ID, secret and tokens afresh.
 */
public class PushMsgFormat {

	private static final String TAG = "PushMsgFormat";

	public static MessagePage getHeartBeatPage(Context context){

		MessagePage messagePage = new MessagePage();

		// Command 0 carries no body, so the heartbeat is the command number alone.
		messagePage.setCommand((short) 0);
		
		// Each heartbeat page built bumps this shared static counter by one, so building a page
		// counts even if it is never sent.
		Constants.JD_PUSH_HEART_TIME = Constants.JD_PUSH_HEART_TIME+1;
		
		return messagePage;
	}
	
	//2104
	public static MessagePage getRegisterPage(Context context , String jsonString){

		MessagePage messagePage = new MessagePage();
		try {
			messagePage.setCommand((short) 2104);

			String appid = CommonUtil.getAppID(context);
			String secret = CommonUtil.getAppSecret(context);

			// getString and getInt throw JSONException when DEVTOKEN or DEVMODLE is missing, which
			// lands in the catch below and yields null.
			JSONObject jsonObject = new JSONObject(jsonString);
			String devToken = jsonObject.getString("DEVTOKEN");
			int devSrc = jsonObject.getInt("DEVMODLE");

			if (TextUtils.isEmpty(appid)) {
				return null;
			}

			if (TextUtils.isEmpty(devToken)) {
				return null;
			}

			JSONObject jsonObject1 = new JSONObject();
			// APPID is sent as a number; a non-numeric app ID makes Integer.valueOf throw
			// NumberFormatException, also caught and turned into null.
			jsonObject1.put("APPID", Integer.valueOf(appid));
			jsonObject1.put("APP_SECRET", secret);
			jsonObject1.put("DEVTOKEN", devToken);
			jsonObject1.put("OS_VER", CommonUtil.getSdkVersion());
			jsonObject1.put("APP_VER", CommonUtil.getVersionName(context));
			jsonObject1.put("DEVTYPE", 2);
			jsonObject1.put("PKG_NAME", CommonUtil.getPackageName(context));
			jsonObject1.put("UUID", CommonUtil.getUuid(context));
			LogImpl.getInstance().e(TAG,"====dev_src:%s",RomUtil.getDevice());
			// DEVTYPE is always 2 here, while DEV_SRC echoes the caller's DEVMODLE value
			// unchanged.
			jsonObject1.put("DEV_CATEGORY", RomUtil.getDevice());
			jsonObject1.put("DEV_SRC", devSrc);
			jsonObject1.put("SDK_VER", CommonUtil.getSdkVer(context));
			jsonObject1.put("BRAND", Build.MODEL);
			jsonObject1.put("ROM", CommonUtil.getDeviceVersion());

			messagePage.setMsgBody(jsonObject1.toString());

			return messagePage;
		} catch(Exception e){

		}
		return null;
	}
	//	2108
	public static MessagePage getBindClientIDPage(Context context, String jsonString){

		MessagePage messagePage = new MessagePage();

		messagePage.setCommand((short) 2108);
		try {
			String appId = CommonUtil.getAppID(context);
			String secret = CommonUtil.getAppSecret(context);

			JSONObject jsonObject = new JSONObject(jsonString);
			String clientID = jsonObject.getString("CLIENTID");
			String devSource = "";
			// DEVMODLE 0 means the device token comes from the stored app record looked up by app
			// ID; any other value takes it from the caller's DEVTOKEN field.
			int devMod = jsonObject.getInt("DEVMODLE");
			if (0 == devMod) {
				// If the database has no matching record, the resulting exception is caught below
				// and the method returns null.
				devSource = AppInfoDbUtil.getInstance(context).findAppByAppid(appId).getDeviceToken();
			} else {
				devSource = jsonObject.getString("DEVTOKEN");
			}

			if (TextUtils.isEmpty(appId)) {
				return null;
			}

			if (TextUtils.isEmpty(devSource)) {
				return null;
			}

			if (TextUtils.isEmpty(secret)) {
				return null;
			}

			JSONObject jsonObject1 = new JSONObject();
			jsonObject1.put("APPID", Integer.valueOf(appId));

			jsonObject1.put("APP_SECRET", secret);
			// The client ID is trimmed so stray whitespace from the caller does not reach the
			// server.
			jsonObject1.put("CLIENTID", clientID.trim());
			jsonObject1.put("DEVTOKEN", devSource);

			messagePage.setMsgBody(jsonObject1.toString());

			return messagePage;
		} catch(Exception e){

		}

		return null;

	}
	//	2110
	public static MessagePage getUnBindClientIDPage(Context context, String jsonString){

		MessagePage messagePage = new MessagePage();

		// Same body layout and token-source rule as the bind page; only the command number
		// differs.
		messagePage.setCommand((short) 2110);

		try {

			JSONObject jsonObject = new JSONObject(jsonString);
			String clientID = jsonObject.getString("CLIENTID");
			int devMod = jsonObject.getInt("DEVMODLE");
			String appid = CommonUtil.getAppID(context);
			String secret = CommonUtil.getAppSecret(context);
			String devSource = "";
			if (0 == devMod) {
				devSource = AppInfoDbUtil.getInstance(context).findAppByAppid(appid).getDeviceToken();
			} else {
				devSource = jsonObject.getString("DEVTOKEN");
			}

			if (TextUtils.isEmpty(appid)) {
				return null;
			}

			if (TextUtils.isEmpty(devSource)) {
				return null;
			}

			if (TextUtils.isEmpty(secret)) {
				return null;
			}


			JSONObject jsonObject1 = new JSONObject();
			jsonObject1.put("APPID", Integer.valueOf(appid));
			jsonObject1.put("APP_SECRET", secret);
			jsonObject1.put("CLIENTID", clientID.trim());
			jsonObject1.put("DEVTOKEN", devSource);
			messagePage.setMsgBody(jsonObject1.toString());

			return messagePage;
		} catch(Exception e){
		}
		return null;

	}
	
	//2112
	public static MessagePage getMessageArrived(Context context, String jsonString){

		MessagePage messagePage = new MessagePage();

		messagePage.setCommand((short) 2112);
		try {
			String appid = CommonUtil.getAppID(context);

			JSONObject jsonObject = new JSONObject(jsonString);
			// The null checks that follow cannot fail for these two, since getString throws on a
			// missing key instead of returning null; an empty app ID passes its null check but
			// then fails in Integer.valueOf and yields null.
			String msgSeq = jsonObject.getString("MSGSEQ");
			String echo = jsonObject.getString("ECHO");

			if (appid == null) {
				return null;
			}

			if (msgSeq == null) {
				return null;
			}

			if (echo == null) {
				return null;
			}

			JSONObject jsonObject1 = new JSONObject();
			jsonObject1.put("APPID", Integer.valueOf(appid));

			jsonObject1.put("MSGSEQ", msgSeq);
			jsonObject1.put("ECHO", echo);

			messagePage.setMsgBody(jsonObject1.toString());

			return messagePage;
		} catch(Exception e){
		}
		return null;

	}

	public static MessagePage getOpenMsgPage(Context context, short cMD_OPEN_MSG_REPORT , String jsonString){

		MessagePage messagePage = new MessagePage();

		// The command code comes from the caller, so this one body format serves whichever
		// open-report command is passed in.
		messagePage.setCommand(cMD_OPEN_MSG_REPORT);

		try {
			String appid = CommonUtil.getAppID(context);

			JSONObject jsonObject = new JSONObject(jsonString);
			String msgSeq = jsonObject.getString("MSGSEQ");
			String echo = jsonObject.getString("ECHO");

			if (appid == null) {
				return null;
			}

			if (msgSeq == null) {
				return null;
			}

			if (echo == null) {
				return null;
			}


			JSONObject jsonObject1 = new JSONObject();
			jsonObject1.put("APPID", Integer.valueOf(appid));

			jsonObject1.put("MSGSEQ", msgSeq);
			jsonObject1.put("ECHO", echo);

			messagePage.setMsgBody(jsonObject1.toString());

			return messagePage;

		} catch(Exception e){

		}

		return null;


	}

	//2115
	public static MessagePage getReceiptPage(Context context, PushMsg pushMsg) {
		MessagePage messagePage = new MessagePage();
		messagePage.setCommand((short) 2115);
		try{

			JSONObject jsonObject = new JSONObject();
			// APPID is the message's own app, while TRANSFER_APPID below is this host app's ID, or
			// 0 when none is configured.
			jsonObject.put("APPID",Integer.valueOf(pushMsg.getAppId()));
			jsonObject.put("MSGSEQ",pushMsg.getMsgseq());
			// STATUS is fixed at 0 for every receipt built here.
			jsonObject.put("STATUS",0);
			jsonObject.put("ECHO",pushMsg.getEcho());
			jsonObject.put("TRANSFER_APPID",!TextUtils.isEmpty(CommonUtil.getAppID(context))?Integer.valueOf(CommonUtil.getAppID(context)):0);

			messagePage.setMsgBody(jsonObject.toString());
			return messagePage;
			
		}catch (Exception e){

		}
	

		return null;
	}
	
	//2118
	public static MessagePage getDeletePage(Context context, PushMsg pushMsg) {
		MessagePage messagePage = new MessagePage();
		try{
			messagePage.setCommand((short) 2118);
			String appId = pushMsg.getAppId();
			String packageName = pushMsg.getPackageName();
			// Unlike the bind pages, the device token is produced locally by CommonUtil rather
			// than taken from input.
			String devToken = CommonUtil.makeDeviceToken(context);
			if(TextUtils.isEmpty(appId)){
				return null;
			}
			if(TextUtils.isEmpty(packageName)){
				return null;
			}
			if(TextUtils.isEmpty(devToken)){
				return null;
			}
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("APPID", Integer.valueOf(appId));
			jsonObject.put("PKG_NAME", packageName);
			jsonObject.put("DEVTOKEN", devToken);

			messagePage.setMsgBody(jsonObject.toString());
			return messagePage;
		}catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}
	
	//2100
	public static MessagePage getMakeDtPage(Context context) {
		MessagePage messagePage = new MessagePage();
		try{
			// Command 2100 sends no body; the page is the command number alone.
			messagePage.setCommand((short) 2100);
			return messagePage;
		}catch (Exception e){
			
		}
		return null;
	}

	//2124
    public static MessagePage getUnBindDTPage(String msg) {
		
		MessagePage messagePage = new MessagePage();
		messagePage.setCommand((short) 2124);
		try{
			JSONObject jsonObject = new JSONObject(msg);
			// optString returns an empty string for a missing key, so the isEmpty checks below are
			// what reject absent fields.
			String appId = jsonObject.optString("APPID");
			String devToken = jsonObject.optString("DEVTOKEN");
			String appSecret = jsonObject.optString("APP_SECRET");
			if(TextUtils.isEmpty(appId)){
				return null;
			}
			if(TextUtils.isEmpty(devToken)){
				return null;
			}
			if(TextUtils.isEmpty(appSecret)){
				return null;
			}
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.put("APPID", Integer.valueOf(appId));
			jsonObject2.put("DEVTOKEN", devToken);
			jsonObject2.put("APP_SECRET",appSecret);
			messagePage.setMsgBody(jsonObject2.toString());
			return messagePage;
		}catch (Exception e){

		}
	
		return null;
	}

	//2102
	public static MessagePage getLoginPage(Context context) {
		MessagePage messagePage = new MessagePage();
		messagePage.setCommand((short) 2102);

		// The app ID and device token are validated before any JSON is built, so a page is
		// returned only when both are present.
		String devToken = CommonUtil.makeDeviceToken(context);

		if (TextUtils.isEmpty(CommonUtil.getAppID(context))) {
			return null;
		}
		if (TextUtils.isEmpty(devToken)) {
			return null;
		}
		// APP_LIST is a JSON array holding exactly one entry, this app's numeric ID, e.g. ID 1234
		// becomes [1234].
		List<Integer> appList = new ArrayList<Integer>();
		appList.add(Integer.valueOf(CommonUtil.getAppID(context)));
		try {
			JSONObject rootJson = new JSONObject();
			rootJson.put("DEVTOKEN", devToken);
			rootJson.put("SDK_VER", CommonUtil.getSdkVer(context));
			rootJson.put("APP_LIST", new JSONArray(appList));
			messagePage.setMsgBody(rootJson.toString());

		} catch (JSONException e) {
			e.printStackTrace();
			// On a JSON error the half-built page is discarded and null is returned, matching the
			// other factories.
			return null;
		}
		return messagePage;
	}
}
