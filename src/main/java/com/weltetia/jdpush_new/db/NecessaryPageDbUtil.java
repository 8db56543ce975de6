/*
 * Keeps requests keyed by id, each with a command, a body and a status, in the necessary page
 * table. It is a process-wide singleton over the shared PushDbHelper with synchronized methods.
 * Both finders map rows through the private read method, and updateItem writes a whole row by id.
 */
package com.weltetia.jdpush_new.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weltetia.jdpush_new.entity.dbEntity.NecessaryMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the requests that wait for the server's acknowledgement.
 */
public class NecessaryPageDbUtil {

    private static volatile NecessaryPageDbUtil instance;

    private final PushDbHelper helper;

    public static NecessaryPageDbUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (NecessaryPageDbUtil.class) {
                if (instance == null) {
                    instance = new NecessaryPageDbUtil(PushDbHelper.getInstance(context));
                }
            }
        }
        return instance;
    }

    private NecessaryPageDbUtil(PushDbHelper helper) {
        this.helper = helper;
    }

    /**
     * Returns every row in the order SQLite yields them without ORDER BY; an empty table gives an
     * empty list, never null.
     */
    public synchronized List<NecessaryMessage> findAllNecessaryPage() {
        List<NecessaryMessage> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(PushDbHelper.TABLE_NECESSARY_PAGE, null, null, null,
                null, null, null);
        try {
            // The cursor starts before the first row, so moveToNext visits each row once, the
            // first included.
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns null when no row has the id.
     */
    public synchronized NecessaryMessage findPageByID(String id) {
        // id is the primary key, so at most one row can match.
        Cursor cursor = helper.getReadableDatabase().query(PushDbHelper.TABLE_NECESSARY_PAGE, null, "id = ?",
                new String[]{id}, null, null, null);
        try {
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Inserts the row, or replaces the one with the same id.
     */
    public synchronized void updateItem(NecessaryMessage message) {
        ContentValues values = new ContentValues();
        values.put("id", message.getId());
        values.put("command", message.getCommand());
        values.put("msgBody", message.getMsgBody());
        values.put("status", message.getStatus());
        // Replacing on conflict deletes the row with this id and writes all four columns, so
        // fields not set on message become NULL.
        helper.getWritableDatabase().insertWithOnConflict(PushDbHelper.TABLE_NECESSARY_PAGE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Expects the cursor to sit on a row holding all four columns, which both queries give by
     * passing a null projection.
     */
    private NecessaryMessage read(Cursor cursor) {
        NecessaryMessage message = new NecessaryMessage();
        message.setId(cursor.getString(cursor.getColumnIndex("id")));
        message.setCommand(cursor.getString(cursor.getColumnIndex("command")));
        message.setMsgBody(cursor.getString(cursor.getColumnIndex("msgBody")));
        message.setStatus(cursor.getString(cursor.getColumnIndex("status")));
        return message;
    }
}
