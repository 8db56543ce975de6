/*
 * Turns a short command code plus optional JSON text into a MessagePage and hands it to the push
 * socket. packageMessage checks the code against Command's list of send commands, then picks the
 * PushMsgFormat builder for it. sendMessage adds a heartbeat rule that reconnects the socket once
 * the heartbeat count reaches 2.
 */
package com.weltetia.jdpush_new.datahandle;

import android.content.Context;

import com.weltetia.jdpush_new.connect.PushSocket;
import com.weltetia.jdpush_new.constant.Command;
import com.weltetia.jdpush_new.constant.Constants;
import com.weltetia.jdpush_new.entity.MessagePage;
import com.weltetia.jdpush_new.entity.dbEntity.PushMsg;
import com.weltetia.jdpush_new.jsonformat.PushMsgFormat;
import com.weltetia.jdpush_new.util.logs.Log;
import com.weltetia.jdpush_new.util.logs.LogImpl;

/**
 * @Description:消息封装类
 */

public class JDPushMsgPackage {
	private static JDPushMsgPackage msgPackage;
	private static final String TAG = JDPushMsgPackage.class.getSimpleName();
	private Log mLog = LogImpl.getInstance();

	/**
	 * 单例
	 *
	 * @return
	 */
	public static JDPushMsgPackage getInstance() {
		if (msgPackage == null) {
			msgPackage = new JDPushMsgPackage();
		}
		return msgPackage;
	}

	/**
	 * 封装消息
	 * 
	 * @param action
	 * @param msgData
	 * @return MessagePage 未知指令返回null
	 */
	public MessagePage packageMessage(Context context, short action, String msgData) {
		// 先判断是否有效
		LogImpl.getInstance().e(TAG, action + "-------packageMessage:" + msgData);
		// A code that passes this check but has no case below still returns null.
		if (Command.isValidSendCommand(action)) {
			MessagePage pageObj = null;
			switch (action) {
			case 2102:// 登录
				pageObj = PushMsgFormat.getLoginPage(context);
				break;
			case 0: // 心跳

				pageObj = PushMsgFormat.getHeartBeatPage(context);

				break;
			case 2100:
				pageObj = PushMsgFormat.getMakeDtPage(context);
				break;
			case 2104: // 注册

				pageObj = PushMsgFormat.getRegisterPage(context, msgData);

				break;

			case 2110: // 解除绑定

				pageObj = PushMsgFormat.getUnBindClientIDPage(context, msgData);

				break;

			case 2124:

				pageObj = PushMsgFormat.getUnBindDTPage(msgData);
				break;

			case 2108: // 绑定客户端号

				pageObj = PushMsgFormat.getBindClientIDPage(context, msgData);

				break;
			case 2118: // 删除消息

				// The delete and receipt pages get msgData parsed as PushMsg JSON; the other
				// builders get the raw string.
				pageObj = PushMsgFormat.getDeletePage(context, PushMsg.parseJson(msgData));

				break;

			case 2112:
			case 2122:

				// Both open-message codes share one builder, which is passed the code to tell them
				// apart.
				pageObj = PushMsgFormat.getOpenMsgPage(context, action, msgData);

				break;

			case 2115: // 回执

				pageObj = PushMsgFormat.getReceiptPage(context, PushMsg.parseJson(msgData));

				break;

			}

			return pageObj;
		}
		mLog.e(TAG, "无效的指令");
		return null;

	}

	/**
	 * 发送消息
	 * 
	 * @param action
	 *            命令
	 * @param msgData
	 */
	public void sendMessage(Context context, short action, String msgData) {
		// 进行消息封装
		MessagePage pageObj = packageMessage(context, action, msgData);
		// 封装的对象封装错误不发送
		if (action == 0) {
			// Example: with JD_PUSH_HEART_TIME at 2, the socket reconnects and sendMsg is then
			// reached without the null check. At 0 or 1, a null heartbeat page is dropped.
			if (Constants.JD_PUSH_HEART_TIME >= 2) {
				// 心跳计数达到2时，客户端主动重连长连接
				PushSocket.getInstance().connect(context);
			} else {
				if (pageObj == null) {
					return;
				}
			}
			
		} else {
			if (pageObj == null) {
				return;
			}
		}
		PushSocket.getInstance().sendMsg(context, pageObj);

	}

}
