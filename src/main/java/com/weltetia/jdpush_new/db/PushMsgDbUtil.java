/*
 * Removes duplicate push messages by mui, using the push message table. checkRepeated does all the
 * work under the instance lock: it purges old rows, looks the mui up, and stores the message if it
 * is new. Because of the lock, two threads cannot both see a mui as new. It is a singleton over
 * the shared PushDbHelper.
 */
package com.weltetia.jdpush_new.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weltetia.jdpush_new.constant.Constants;
import com.weltetia.jdpush_new.entity.dbEntity.PushMsg;

/**
 * Keeps the received messages for five days so that a message delivered twice is handed on once.
 */
public class PushMsgDbUtil {

    private static volatile PushMsgDbUtil instance;

    private final PushDbHelper helper;

    public static PushMsgDbUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (PushMsgDbUtil.class) {
                if (instance == null) {
                    instance = new PushMsgDbUtil(PushDbHelper.getInstance(context));
                }
            }
        }
        return instance;
    }

    private PushMsgDbUtil(PushDbHelper helper) {
        this.helper = helper;
    }

    /**
     * Returns true when a message with the same mui was already received; otherwise stores this one
     * and returns false. Messages older than five days are dropped first.
     */
    public synchronized boolean checkRepeated(PushMsg pushMsg) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Purging first means an expired copy no longer counts as a repeat, and the table stays
        // bounded. Worked example: at now 1000000 with a limit of 400000, rows with createTime
        // below 600000 go. createTime must therefore be in epoch milliseconds.
        db.delete(PushDbHelper.TABLE_PUSH_MSG, "createTime < ?",
                new String[]{String.valueOf(System.currentTimeMillis() - Constants.OUT_OF_DAY_TIME)});

        // Only the key column is fetched, since the check needs nothing but whether a row exists.
        Cursor cursor = db.query(PushDbHelper.TABLE_PUSH_MSG, new String[]{"mui"}, "mui = ?",
                new String[]{pushMsg.getMui()}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                // A repeat is not stored again, so the first copy's createTime decides when the
                // mui expires.
                return true;
            }
        } finally {
            cursor.close();
        }

        ContentValues values = new ContentValues();
        values.put("mui", pushMsg.getMui());
        values.put("appId", pushMsg.getAppId());
        values.put("msgseq", pushMsg.getMsgseq());
        values.put("msg", pushMsg.getMsg());
        values.put("echo", pushMsg.getEcho());
        values.put("createTime", Long.valueOf(pushMsg.getCreateTime()));
        values.put("status", pushMsg.getStatus());
        values.put("packageName", pushMsg.getPackageName());
        values.put("sign", pushMsg.getSign());
        // A plain insert is enough: the lookup above just showed the mui is absent, and the lock
        // keeps it that way.
        db.insert(PushDbHelper.TABLE_PUSH_MSG, null, values);
        return false;
    }
}
