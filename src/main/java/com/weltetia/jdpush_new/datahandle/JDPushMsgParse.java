/*
 * Handles decoded server messages by command code. Heartbeat replies decrement a shared counter,
 * and login replies start the heartbeat and resend pending records. Text messages, plain or
 * decrypted, are parsed into a PushMsg, checked for repeats and forwarded to a target app, either
 * by broadcast or by first starting that app's bridge activity. Pending outgoing data sits in
 * three local stores (app info, necessary messages, open-push records), each row flagged "1" while
 * unacknowledged; after login the send* methods replay the "1" rows, and the doAfter* reply
 * handlers set a row to "0" once the server answers with STATUS 0.
 */
package com.weltetia.jdpush_new.datahandle;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.weltetia.jdpush_new.constant.Command;
import com.weltetia.jdpush_new.constant.Constants;
import com.weltetia.jdpush_new.db.AppInfoDbUtil;
import com.weltetia.jdpush_new.db.NecessaryPageDbUtil;
import com.weltetia.jdpush_new.db.PushMsgDbUtil;
import com.weltetia.jdpush_new.db.RecordOpenPushInfoUtil;
import com.weltetia.jdpush_new.entity.dbEntity.AppInfo;
import com.weltetia.jdpush_new.entity.dbEntity.NecessaryMessage;
import com.weltetia.jdpush_new.entity.dbEntity.PushMsg;
import com.weltetia.jdpush_new.entity.dbEntity.RecordPushInfo;
import com.weltetia.jdpush_new.util.CommonUtil;
import com.weltetia.jdpush_new.util.DateUtils;
import com.weltetia.jdpush_new.util.RetryUtil;
import com.weltetia.jdpush_new.util.SendBroadcastUtil;
import com.weltetia.jdpush_new.util.logs.Log;
import com.weltetia.jdpush_new.util.logs.LogImpl;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息解析处理
 */

public class JDPushMsgParse {

	private static final String TAG = JDPushMsgParse.class.getSimpleName();

	private Log mLog = LogImpl.getInstance ();

	private static JDPushMsgParse msgParse;

	/**
	 * Creates the instance lazily on the first call; every later call returns that same object.
	 */
	public static JDPushMsgParse getInstance() {
		if (msgParse == null) {
			msgParse = new JDPushMsgParse();
		}
		return msgParse;
	}

	/**
	 * 按指令分发收到的消息
	 *
	 * @param context
	 * @param command
	 * @param msg
	 */
	public void parseMessage(Context context, short command, String msg) {
		// Any command that Command.isValidRecCommand rejects is logged and dropped before the
		// switch.
		if (!Command.isValidRecCommand (command)) {
			mLog.e (TAG, "ERROR:无效指令,command:%s,msg:%s", command, msg);
			return;
		}
		mLog.e (TAG, "parseMessage command: %s,msg: %s, %s ", command, msg, DateUtils.currentTime ());
		// Only 1 (heartbeat reply), 2103 (login reply), 2114 and 2121 (text messages) trigger
		// work; 2119 and any other accepted command do nothing, since there is no default branch.
		switch (command) {
			case 1:
				mLog.d (TAG, "收到心跳回执 %s ", DateUtils.currentTime ());
				doAfterHeartBeat (context, msg);
				break;
			case 2103:
				doAfterAPPLogin (context, msg);
				break;
			case 2114:  //接收文本消息
			case 2121:   //接收文本解密消息
				parseJDPushMsg (context, msg, command);
				break;
			case 2119:
				break;
		}
	}

	/**
	 * 处理app登录之后的操作，如果登录成功，则打开心跳并重发注册信息、必要信息、推送记录
	 *
	 * @param context
	 * @param msg
	 */
	private void doAfterAPPLogin(Context context, String msg) {
		if (TextUtils.isEmpty (msg)) {
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject (msg);
			// optInt gives 0 when STATUS is missing or not numeric, so a login reply without a
			// usable STATUS counts as success.
			int status = jsonObject.optInt ("STATUS");
			if (status == 0) {
				// app登录成功之后执行的操作
				doAfterLoginSuccess (context);
			} else {
				mLog.e (TAG, "app login fail");
			}
		} catch (JSONException e) {
			e.printStackTrace ();
		}
	}

	/**
	 * 处理上传心跳包之后的返回的数据
	 *
	 * @param context
	 * @param msg
	 */
	private void doAfterHeartBeat(Context context, String msg) {
		// The reply body is ignored; each heartbeat reply only lowers the shared static counter by
		// one.
		Constants.JD_PUSH_HEART_TIME--;
	}

	private void doAfterCreatClientId(Context context, String msg) {

	}

	/**
	 * 登录成功之后，打开心跳，并重发devicetoken、必要信息和推送打开记录
	 *
	 * @param context
	 */
	private void doAfterLoginSuccess(final Context context) {
		// The heartbeat is turned on first, then the three stores are replayed one after another,
		// each independently of the others.
		HeartbeatManager.getInstance ().openOrCloseHeartBeat (context, true);
		sendRegistrationPage (context);
		sendNecessaryPage (context);
		sendRecordPushPage (context);
	}


	/**
	 * 重发状态为1的必要信息
	 *
	 * @param context
	 */
	public void sendNecessaryPage(Context context) {
		try {
			List<NecessaryMessage> necessaryMessageList = NecessaryPageDbUtil.getInstance (context)
						   .findAllNecessaryPage ();
			if (necessaryMessageList == null) {
				return;
			}
			if (necessaryMessageList.size () <= 0) {
				return;
			}
			for (NecessaryMessage necessaryMessage : necessaryMessageList) {
				// Only rows still flagged "1" (not yet acknowledged by the server) are resent;
				// rows set to "0" by doAfterBindClient or doAfterRegistDT are skipped.
				if (!TextUtils.equals (necessaryMessage.getStatus (), "1")) {
					continue;
				}
				// A body that isn't valid JSON, or a command string that Short.valueOf can't
				// parse, throws into the outer catch, which also abandons every remaining row in
				// the list.
				JSONObject msgBody = new JSONObject (necessaryMessage.getMsgBody ());
				// DEVMODLE is taken from the stored body; if the key is absent, optInt gives 0.
				int devModel = msgBody.optInt ("DEVMODLE");
				RetryUtil.retryLogic (context, Short.valueOf (necessaryMessage.getCommand ()),
							 NecessaryMessage.toJson (necessaryMessage), devModel);
			}
		} catch (Exception e) {
			e.printStackTrace ();
		}
	}

	/**
	 * 重发状态为1的推送打开记录
	 *
	 * @param context
	 */
	public void sendRecordPushPage(Context context) {
		try {
			List<RecordPushInfo> list = RecordOpenPushInfoUtil.getInstance (context)
							    .findAllAppInfo ();
			if (list == null) {
				return;
			}
			if (list.size () <= 0) {
				return;
			}

			for (RecordPushInfo recordPushInfo : list) {
				// Same rule as the necessary messages: only open-push records still flagged "1"
				// are resent.
				if (!TextUtils.equals (recordPushInfo.getStatus (), "1")) {
					continue;
				}
				JSONObject msgBody = new JSONObject (recordPushInfo.getMsgBody ());
				int devModel = msgBody.optInt ("DEVMODLE");
				// A bad row here also ends the loop through the outer catch, leaving later records
				// unsent until the next replay.
				RetryUtil.retryLogic (context, Short.valueOf (recordPushInfo.getCommad ()),
							 RecordPushInfo.toJson (recordPushInfo), devModel);
			}
		} catch (Exception e) {
			e.printStackTrace ();
		}
	}

	/**
	 * 发送DevToken
	 *
	 * @param context
	 */
	public void sendRegistrationPage(Context context) {
		String appId = CommonUtil.getAppID (context);
		// The token is registered again with command 2104 only while updateStatus is "1";
		// doAfterRegistDT sets it to "0" after a successful reply with action 0.
		AppInfo appInfo = AppInfoDbUtil.getInstance (context).findAppByAppid (appId);

		if (appInfo == null) {
			return;
		}
		String updateStatus = appInfo.getUpdateStatus ();
		if ("1".equals (updateStatus)) {
			CommonUtil.registerDevTokenAssembledData (context, 0, appInfo.getDeviceToken (),
						 (short) 2104);
		}
	}

	/**
	 * Scans every installed package with a case-insensitive name match; sendMsg uses it to tell a
	 * missing app from an installed app that lacks the bridge activity.
	 */
	private boolean isAvailable(Context context, final String pkgname) {
		final PackageManager packageManager = context.getPackageManager ();
		List<PackageInfo> packageinfos = packageManager.getInstalledPackages (0);
		for (int i = 0; i < packageinfos.size (); i++) {
			String packageName = packageinfos.get (i).packageName;
			if (packageName.equalsIgnoreCase (pkgname)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 解析接收到的推送消息并分发
	 *
	 * @param msg
	 */
	private void parseJDPushMsg(Context context, String msg, short command) {
		if (TextUtils.isEmpty (msg)) {
			LogImpl.getInstance ().e (TAG, "解析消息体数据，msg为空");
			return;
		}
		LogImpl.getInstance ().d (TAG, "command:%s, msg:%s", command, msg);
		// Declared outside the try so the finally block can reach it; if the JSON fails to parse,
		// it is still null when the 2115 message is sent.
		PushMsg pushMsg = null;
		try {
			JSONObject jsonObj = new JSONObject (msg);
			pushMsg = new PushMsg ();
			// APPID is read as a number; a missing or non-numeric value becomes the string "0".
			pushMsg.setAppId (String.valueOf (jsonObj.optInt ("APPID")));
			pushMsg.setMsgseq (jsonObj.optString ("MSGSEQ"));
			pushMsg.setMsg (jsonObj.optString ("MSG"));
			// Joins the app ID and the sequence as text, e.g. APPID 12 and MSGSEQ "345" give
			// "12345".
			pushMsg.setMui (String.valueOf (jsonObj.optInt ("APPID")) + jsonObj.optString ("MSGSEQ"));
			pushMsg.setEcho (jsonObj.optString ("ECHO"));
			pushMsg.setCreateTime (String.valueOf (System.currentTimeMillis ()));
			pushMsg.setStatus ("0");
			pushMsg.setPackageName (jsonObj.optString ("PKG_NAME"));
			pushMsg.setSign (jsonObj.optString ("SIGN"));
			//这里需要做一次校验，如果是重复的消息就不要重复发了
			checkMsgAndDispatch (context, pushMsg, command);
		} catch (JSONException e) {
			LogImpl.getInstance ().e (TAG, e.toString ());
		} finally {
			// Because this runs in finally, message 2115 goes out for every non-empty msg,
			// including parse failures and repeats that checkMsgAndDispatch returned from early.
			JDPushEventHandler.getInstance().sendJDMessage (4, (short) 2115, PushMsg.toJson (pushMsg),
                    context);
		}
	}

	private void checkMsgAndDispatch(Context context, PushMsg pushMsg, short command) {
		PushMsgDbUtil msgDbUtil = PushMsgDbUtil.getInstance (context);
		// A message that checkRepeated reports as a repeat is not forwarded again.
		if (msgDbUtil.checkRepeated (pushMsg)){
			return;
		}

		JSONObject json = null;
		// The payload sent to the app uses the lowercase keys msgSeq, msgBody, echo and sign,
		// filled from the parsed PushMsg.
		try {
            json = new JSONObject();
            json.put("msgSeq", pushMsg.getMsgseq());
            json.put("msgBody", pushMsg.getMsg());
            json.put("echo", pushMsg.getEcho());
            json.put("sign", pushMsg.getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }

		// Command 2114 goes through sendMsg; command 2121 is broadcast with type 6 to the package
		// named in the message, or to this app's own package when PKG_NAME is empty.
		switch ((int) command) {
			// 收到普通消息时
			case 2114:
				sendMsg (context, pushMsg, json);
				break;
			// 收到加密消息的时候
			case 2121:
                String packageName = null;
                if (!TextUtils.isEmpty(pushMsg.getPackageName())) {
                    packageName = pushMsg.getPackageName();
                } else {
                    packageName = context.getPackageName();
                }
				SendBroadcastUtil.sendMsgToAppBroadcast (context,
						6, json.toString (), pushMsg.getAppId(), packageName);
				break;
			default:
				break;
		}
	}


	/**
	 * 将消息转发给目标应用
	 *
	 * @param pushMsg
	 * @param context
	 */
	private void sendMsg(final Context context, final PushMsg pushMsg, final JSONObject json) {
		// A plain message without PKG_NAME has no target and is dropped.
		if (TextUtils.isEmpty (pushMsg.getPackageName ())) {
			return;
		}
		String packageName = CommonUtil.getPackageName (context);
		// When the target is this app itself, the message is broadcast at once with type 2 and no
		// activity is started.
		if (packageName.equals (pushMsg.getPackageName ())) {
			SendBroadcastUtil.sendMsgToAppBroadcast (context,
					2, json.toString(), pushMsg.getAppId(), pushMsg.getPackageName());
		} else {
			Intent intent = null;
			try {
				intent = new Intent();
				// For another app, that app's BridgeActivity is started in a new task; the type-2
				// broadcast follows after a 1000 ms delay, so the target has time to start first.
				ComponentName componentName = new ComponentName (pushMsg.getPackageName(), "com.weltetia.jdpush_new.BridgeActivity");
				intent.setComponent(componentName);
				intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity (intent);
				TimerTask task = new TimerTask() {
					@Override
					public void run() {
						SendBroadcastUtil.sendMsgToAppBroadcast (context,
								2, json.toString(), pushMsg.getAppId(), pushMsg.getPackageName());
					}
				};
				// Each forwarded message creates its own Timer, and so its own thread.
				Timer timer = new Timer();
				timer.schedule(task, 1000);

			} catch (ActivityNotFoundException e) {
				// Command 2118 reports the message only when the target package is not installed
				// at all; an installed app without the activity gets no report.
				boolean availableFlag = isAvailable (context, pushMsg.getPackageName ());
				if (!availableFlag) {
					JDPushEventHandler.getInstance ()
								.sendJDMessage (4,
										(short) 2118, PushMsg.toJson (pushMsg), context);
				}
			}
		}
	}


	/**
	 * 处理clientid的返回信息
	 *
	 * @param context
	 * @param msg
	 * @param appid
	 */
	public void doAfterBindClient(Context context, int action, String msg, String appid) {
		try {
			JSONObject jsonObject = new JSONObject (msg);
			int status = jsonObject.optInt ("STATUS");
			// STATUS 0 marks the matching necessary-message row as acknowledged.
			if (status == 0) {  //status=0时，将DB的状态改为0
				NecessaryMessage necessaryMessage =
						NecessaryPageDbUtil.getInstance (context).findPageByID (appid + action);
				if (necessaryMessage != null) {
					necessaryMessage.setStatus ("0");
					NecessaryPageDbUtil.getInstance (context)
							.updateItem (necessaryMessage);
				}
			}
		} catch (JSONException e) {

		}
	}

	/**
	 * 取消绑定clientid的返回信息
	 *
	 * @param context
	 * @param msg
	 * @param appid
	 */
	public void doAfterUnBindClientId(Context context, int action, String msg, String appid) {
		try {
			JSONObject jsonObject = new JSONObject (msg);
			int status = jsonObject.optInt ("STATUS");
			if (status == 0) {  //status=0时，将DB的状态改为0
				NecessaryMessage necessaryMessage =
						NecessaryPageDbUtil.getInstance (context).findPageByID (appid + action);
				if (necessaryMessage != null) {
					necessaryMessage.setStatus ("0");
					NecessaryPageDbUtil.getInstance (context)
							.updateItem (necessaryMessage);
				}
			}
		} catch (JSONException e) {

		}
	}

	/**
	 * 处理devicetoken上传之后的返回数据
	 *
	 * @param context
	 * @param msg
	 */
	public void doAfterRegistDT(Context context, int action, String msg, String appid) {
		try {
			JSONObject jsonObject = new JSONObject (msg);
			int status = jsonObject.optInt ("STATUS");

			if (status == 0) {  //status=0时，将DB的状态改为0
				AppInfo appInfo =
						AppInfoDbUtil.getInstance (context).findAppByAppid (appid);

				if (appInfo != null) {
					// The app row's updateStatus goes back to "0" only for action 0, which ends
					// the re-registration in sendRegistrationPage.
					if (action == 0) {
						appInfo.setUpdateStatus ("0");
						AppInfoDbUtil.getInstance (context)
								.updateItem (appInfo);
					}
				}
				// This key adds "2104" after the action, e.g. "7", 0 and "2104" give "702104"; it
				// is updated whatever the action is.
				NecessaryMessage necessaryMessage = NecessaryPageDbUtil.getInstance (context).findPageByID (appid + action + "2104");
				if (necessaryMessage != null) {
					necessaryMessage.setStatus ("0");
					NecessaryPageDbUtil.getInstance (context).updateItem (necessaryMessage);
				}
			}

		} catch (JSONException e) {

		}
	}

	/**
	 * 解绑devicetoken返回数据
	 *
	 * @param msg
	 */
	public void doAfterUnBindDT(String msg) {
		try {
			JSONObject jsonObject = new JSONObject (msg);
			jsonObject.optInt ("STATUS");

		} catch (JSONException e) {

		}
	}

	public void doAfterOpenMessage(Context context, int action, String res, String mui) {
		try {
			// A body that isn't valid JSON is ignored, like in the other reply handlers, so the
			// record stays "1" and is resent after the next login.
			JSONObject jsonObject = new JSONObject (res);
			int status = jsonObject.optInt ("STATUS");
			if (status == 0) {  //status=0时，将DB的状态改为0
				String msgSeq = jsonObject.optString ("MSGSEQ");
				// The record to acknowledge is found by the MSGSEQ value in the server reply.
				RecordPushInfo recordPushInfo = RecordOpenPushInfoUtil.getInstance (context).findRecordPushMsg (msgSeq);
				if (recordPushInfo != null) {
					recordPushInfo.setStatus ("0");
					RecordOpenPushInfoUtil.getInstance (context)
							.updateItem (recordPushInfo);
				}
			}
		} catch (JSONException e) {

		}
	}
}
