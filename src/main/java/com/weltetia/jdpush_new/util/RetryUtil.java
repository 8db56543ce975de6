/*
 * Rebuilds a request from a saved JSON entity and resends it over a short socket. The command is
 * validated first; its number then picks a page builder and how the JSON is parsed, as
 * NecessaryMessage or as RecordPushInfo. The built page goes to PushShortSocket along with the
 * retry count and the app ID.
 */
package com.weltetia.jdpush_new.util;

import android.content.Context;

import com.weltetia.jdpush_new.connect.PushShortSocket;
import com.weltetia.jdpush_new.constant.Command;
import com.weltetia.jdpush_new.entity.MessagePage;
import com.weltetia.jdpush_new.entity.dbEntity.NecessaryMessage;
import com.weltetia.jdpush_new.entity.dbEntity.RecordPushInfo;
import com.weltetia.jdpush_new.jsonformat.RetryMsgFormat;

/**
 * 用于重试的工具类
 */
public class RetryUtil {

	private static final String TAG = "RetryUtil";
	/**
	 * 接口重试调用
	 * @param context mContext
	 * @param netCommand 网络重试的命令
	 * @param entityJson 实体json字符串
	 * @param retryCount 重试次数
     */
	public static void retryLogic(Context context, short netCommand, String entityJson, int retryCount) {
		// Invalid commands return before any JSON parsing or socket work.
		if (!Command.isValidSendCommand(netCommand)) {
			return;
		}
		// A command that passes validation but matches no case leaves this null, and it is still
		// handed to createSocket.
		MessagePage retryMessagePage = null;
		switch (netCommand) {
			case 2104:
				retryMessagePage = RetryMsgFormat.getRegistsPage(context, netCommand, NecessaryMessage.parseJson(entityJson));
				break;
			case 2108:
				retryMessagePage = RetryMsgFormat.bindClientPage(context, netCommand, NecessaryMessage.parseJson(entityJson));
				break;
			case 2110:
				retryMessagePage = RetryMsgFormat.unBindClientIDPage(context, netCommand, NecessaryMessage.parseJson(entityJson));
				break;
			case 2112:
			// Both commands fall through to the same open-message builder.
			case 2122:
				retryMessagePage = RetryMsgFormat.getOpenMsgPage(context, netCommand, RecordPushInfo.parseJson(entityJson));
				break;
		}
		PushShortSocket.getInstance().createSocket(context, retryMessagePage, retryCount, CommonUtil.getAppID(context));
	}
}
