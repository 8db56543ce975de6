/*
 * Owns the push SDK's SQLite file and gives every table utility the same helper. SQLiteOpenHelper
 * opens the database lazily on the first getReadableDatabase or getWritableDatabase call. It runs
 * onCreate only when the file does not exist yet. The package-private table names are shared with
 * the DbUtil classes, whose column names must match the statements here.
 */
package com.weltetia.jdpush_new.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The push SDK's database: app info, requests awaiting acknowledgement, received messages and
 * open records.
 */
class PushDbHelper extends SQLiteOpenHelper {

    static final String TABLE_APP_INFO = "app_info";
    static final String TABLE_NECESSARY_PAGE = "necessary_page";
    static final String TABLE_PUSH_MSG = "push_msg";
    static final String TABLE_RECORD_PUSH_INFO = "record_push_info";

    private static final String DB_NAME = "jdpush.db";
    /**
     * SQLiteOpenHelper calls onUpgrade when this rises above the version stored in the file;
     * onCreate runs only for a new file.
     */
    private static final int DB_VERSION = 1;

    private static volatile PushDbHelper instance;

    static PushDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PushDbHelper.class) {
                if (instance == null) {
                    // Keeps the application context, so the singleton does not hold on to the
                    // activity or service it was first called with.
                    instance = new PushDbHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private PushDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every table has a TEXT primary key, which the utilities' replace-on-conflict writes and
        // their lookups by key rely on.
        db.execSQL("CREATE TABLE " + TABLE_APP_INFO + " (appId TEXT PRIMARY KEY, appSecret TEXT, deviceToken TEXT,"
                + " packageName TEXT, time TEXT, version_app TEXT, version_os TEXT, updateStatus TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_NECESSARY_PAGE + " (id TEXT PRIMARY KEY, command TEXT, msgBody TEXT,"
                + " status TEXT)");
        // Because createTime has INTEGER affinity, the string argument in PushMsgDbUtil's age
        // check is compared as a number rather than as text.
        db.execSQL("CREATE TABLE " + TABLE_PUSH_MSG + " (mui TEXT PRIMARY KEY, appId TEXT, msgseq TEXT, msg TEXT,"
                + " echo TEXT, createTime INTEGER, status TEXT, packageName TEXT, sign TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_RECORD_PUSH_INFO + " (msgSeq TEXT PRIMARY KEY, commad TEXT, msgBody TEXT,"
                + " status TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
