/*
 * Keeps, per message sequence, the command, body and status of opened push messages in the record
 * table. It has the same shape as NecessaryPageDbUtil: a synchronized singleton over the shared
 * PushDbHelper that lists all rows, looks one up by key through the private read method, and
 * writes whole rows.
 */
package com.weltetia.jdpush_new.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weltetia.jdpush_new.entity.dbEntity.RecordPushInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the records of opened push messages.
 */
public class RecordOpenPushInfoUtil {

    private static volatile RecordOpenPushInfoUtil instance;

    private final PushDbHelper helper;

    public static RecordOpenPushInfoUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (RecordOpenPushInfoUtil.class) {
                if (instance == null) {
                    instance = new RecordOpenPushInfoUtil(PushDbHelper.getInstance(context));
                }
            }
        }
        return instance;
    }

    private RecordOpenPushInfoUtil(PushDbHelper helper) {
        this.helper = helper;
    }

    /**
     * Returns every record as a RecordPushInfo, in the order SQLite yields without ORDER BY; an
     * empty table gives an empty list.
     */
    public synchronized List<RecordPushInfo> findAllAppInfo() {
        List<RecordPushInfo> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(PushDbHelper.TABLE_RECORD_PUSH_INFO, null, null, null,
                null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns null when no record has the message sequence.
     */
    public synchronized RecordPushInfo findRecordPushMsg(String msgSeq) {
        // msgSeq is the primary key, so at most one row matches and moveToFirst alone decides
        // found or not.
        Cursor cursor = helper.getReadableDatabase().query(PushDbHelper.TABLE_RECORD_PUSH_INFO, null, "msgSeq = ?",
                new String[]{msgSeq}, null, null, null);
        try {
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Inserts the record, or replaces the one with the same message sequence.
     */
    public synchronized void updateItem(RecordPushInfo info) {
        ContentValues values = new ContentValues();
        values.put("msgSeq", info.getMsgSeq());
        // The column is spelled commad in the CREATE TABLE statement too; this key must match it,
        // or the insert fails.
        values.put("commad", info.getCommad());
        values.put("msgBody", info.getMsgBody());
        values.put("status", info.getStatus());
        // Replaces any record with this msgSeq in full, so unset fields become NULL; changing the
        // status alone still needs the other fields filled.
        helper.getWritableDatabase().insertWithOnConflict(PushDbHelper.TABLE_RECORD_PUSH_INFO, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Needs the cursor on a row with all four columns, as the null projections of both queries
     * give.
     */
    private RecordPushInfo read(Cursor cursor) {
        RecordPushInfo info = new RecordPushInfo();
        info.setMsgSeq(cursor.getString(cursor.getColumnIndex("msgSeq")));
        info.setCommad(cursor.getString(cursor.getColumnIndex("commad")));
        info.setMsgBody(cursor.getString(cursor.getColumnIndex("msgBody")));
        info.setStatus(cursor.getString(cursor.getColumnIndex("status")));
        return info;
    }
}
