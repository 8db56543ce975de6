/*
 * Turns a kept request back into a message page by passing its stored body to the matching
 * PushMsgFormat builder. The body sent on a retry is therefore the same text that was stored when
 * the request was first made.
 */
package com.weltetia.jdpush_new.jsonformat;

import android.content.Context;

import com.weltetia.jdpush_new.entity.MessagePage;
import com.weltetia.jdpush_new.entity.dbEntity.NecessaryMessage;
import com.weltetia.jdpush_new.entity.dbEntity.RecordPushInfo;

/**
 * Rebuilds the page of a kept request for resending; each returns null when the kept entry is
 * missing or its body no longer builds a page.
 */
public class RetryMsgFormat {

	//2104
	public static MessagePage getRegistsPage(Context context, short command, NecessaryMessage message) {
		return message == null ? null : PushMsgFormat.getRegisterPage(context, message.getMsgBody());
	}

	//2108
	public static MessagePage bindClientPage(Context context, short command, NecessaryMessage message) {
		return message == null ? null : PushMsgFormat.getBindClientIDPage(context, message.getMsgBody());
	}

	//2110
	public static MessagePage unBindClientIDPage(Context context, short command, NecessaryMessage message) {
		return message == null ? null : PushMsgFormat.getUnBindClientIDPage(context, message.getMsgBody());
	}

	//2112, 2122
	public static MessagePage getOpenMsgPage(Context context, short command, RecordPushInfo info) {
		// The command is forwarded to the builder because one record type covers both open-message
		// commands, and the page must carry the one that was stored.
		return info == null ? null : PushMsgFormat.getOpenMsgPage(context, command, info.getMsgBody());
	}
}
