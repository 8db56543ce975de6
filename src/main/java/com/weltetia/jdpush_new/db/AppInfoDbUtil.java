/*
 * Maps the app info table to AppInfo objects. It is a process-wide singleton over the shared
 * PushDbHelper, and its synchronized methods make reads and writes from different threads run one
 * at a time. findAppByAppid reads one row by primary key. updateItem writes the whole row, so
 * changing one field means loading the row, changing the field and writing the full object back.
 */
package com.weltetia.jdpush_new.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weltetia.jdpush_new.entity.dbEntity.AppInfo;

/**
 * Reads and writes the app info rows.
 */
public class AppInfoDbUtil {

    /**
     * Volatile for the double-checked getInstance; the helper made from the first context serves
     * the whole process.
     */
    private static volatile AppInfoDbUtil instance;

    private final PushDbHelper helper;

    public static AppInfoDbUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (AppInfoDbUtil.class) {
                if (instance == null) {
                    instance = new AppInfoDbUtil(PushDbHelper.getInstance(context));
                }
            }
        }
        return instance;
    }

    private AppInfoDbUtil(PushDbHelper helper) {
        this.helper = helper;
    }

    /**
     * Returns null when there is no row for the app id, or the app id is null.
     */
    public synchronized AppInfo findAppByAppid(String appId) {
        if (appId == null) {
            return null;
        }
        // A null column list selects every column; appId is the primary key, so at most one row
        // matches.
        Cursor cursor = helper.getReadableDatabase().query(PushDbHelper.TABLE_APP_INFO, null, "appId = ?",
                new String[]{appId}, null, null, null);
        try {
            // moveToFirst is false on an empty result, which the caller sees as null for "not
            // found".
            if (!cursor.moveToFirst()) {
                return null;
            }
            AppInfo appInfo = new AppInfo();
            // Columns are looked up by name, so each name must match the CREATE TABLE statement in
            // PushDbHelper, though their order may change.
            appInfo.setAppId(cursor.getString(cursor.getColumnIndex("appId")));
            appInfo.setAppSecret(cursor.getString(cursor.getColumnIndex("appSecret")));
            appInfo.setDeviceToken(cursor.getString(cursor.getColumnIndex("deviceToken")));
            appInfo.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
            appInfo.setTime(cursor.getString(cursor.getColumnIndex("time")));
            appInfo.setVersion_app(cursor.getString(cursor.getColumnIndex("version_app")));
            appInfo.setVersion_os(cursor.getString(cursor.getColumnIndex("version_os")));
            appInfo.setUpdateStatus(cursor.getString(cursor.getColumnIndex("updateStatus")));
            return appInfo;
        } finally {
            // Closed in finally, so the cursor is released on the early null return as well.
            cursor.close();
        }
    }

    /**
     * Inserts the row, or replaces the one with the same app id.
     */
    public synchronized void updateItem(AppInfo appInfo) {
        ContentValues values = new ContentValues();
        values.put("appId", appInfo.getAppId());
        values.put("appSecret", appInfo.getAppSecret());
        values.put("deviceToken", appInfo.getDeviceToken());
        values.put("packageName", appInfo.getPackageName());
        values.put("time", appInfo.getTime());
        values.put("version_app", appInfo.getVersion_app());
        values.put("version_os", appInfo.getVersion_os());
        values.put("updateStatus", appInfo.getUpdateStatus());
        // CONFLICT_REPLACE deletes any row with this appId and inserts the new one, so a field
        // left null in appInfo becomes NULL in the table.
        helper.getWritableDatabase().insertWithOnConflict(PushDbHelper.TABLE_APP_INFO, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
