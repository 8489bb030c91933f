/*
 * Stores IM contacts as JSON, one row per user name, in a SQLite database named after the
 * signed-in IM user. Every public method is synchronized and goes through open, which returns the
 * current user's database and first closes the previous one if the user changed. With nobody
 * signed in, reads return an empty map and writes do nothing. Gson turns contacts into the stored
 * JSON and back.
 */
package com.ellavik.neiquan.huawuyuan.chatim.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.ellavik.neiquan.huawuyuan.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The IM contacts kept on the device: one SQLite database for each signed-in IM user, opened on
 * first use and closed by closeDB (before another user signs in).
 */
public class DemoDBManager {
    private static final String TABLE_CONTACTS = "contacts";
    private static final String COLUMN_USERNAME = "username";
    private static final String COLUMN_USER = "user";

    /**
     * Created when the class loads, so getInstance only returns this one instance.
     */
    private static DemoDBManager dbMgr = new DemoDBManager();
    private DbOpenHelper dbHelper;
    /**
     * The user whose database dbHelper has open; open compares it with the user signed in now.
     */
    private String dbUser;

    private DemoDBManager() {
    }

    public static synchronized DemoDBManager getInstance() {
        return dbMgr;
    }

    /** The signed-in user's saved contacts by user name; empty when nobody is signed in. */
    public synchronized Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<String, EaseUser>();
        SQLiteDatabase db = open();
        if (db == null) {
            return users;
        }
        Gson gson = new Gson();
        Cursor cursor = db.query(TABLE_CONTACTS, new String[]{COLUMN_USERNAME, COLUMN_USER},
                null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String username = cursor.getString(0);
                EaseUser user = null;
                try {
                    // A row whose JSON cannot be parsed is logged and still listed below.
                    user = gson.fromJson(cursor.getString(1), EaseUser.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Falls back to a contact holding only the row's user name, so every stored row
                // gives an entry.
                if (user == null || user.getUsername() == null) {
                    user = new EaseUser(username);
                }
                // Keyed by the username column, not by the name inside the parsed JSON.
                users.put(username, user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    /** Adds the contact, or replaces what was saved for the same user name. */
    public synchronized void saveContact(EaseUser user) {
        SQLiteDatabase db = open();
        if (db == null || user == null || user.getUsername() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_USERNAME, user.getUsername());
        values.put(COLUMN_USER, new Gson().toJson(user, EaseUser.class));
        // replace depends on the username primary key: an existing row with the same user name is
        // removed and the new one inserted.
        db.replace(TABLE_CONTACTS, null, values);
    }

    public synchronized void deleteContact(String username) {
        SQLiteDatabase db = open();
        if (db == null || username == null) {
            return;
        }
        db.delete(TABLE_CONTACTS, COLUMN_USERNAME + " = ?", new String[]{username});
    }

    public synchronized void closeDB() {
        if (dbHelper != null) {
            dbHelper.close();
            // Clearing both fields makes the next open build a helper for whoever is signed in at
            // that time.
            dbHelper = null;
            dbUser = null;
        }
    }

    /** The database of the IM user signed in now (another user's is closed first), or null. */
    private SQLiteDatabase open() {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        // For example, with user a's database open and user b now signed in, a's helper is closed
        // and "b_demo.db" is opened below.
        if (dbHelper != null && !user.equals(dbUser)) {
            closeDB();
        }
        if (dbHelper == null) {
            dbHelper = new DbOpenHelper(MyApplication.applicationContext, user + "_demo.db");
            dbUser = user;
        }
        // The first use of a new database file runs onCreate, which creates the contacts table.
        return dbHelper.getWritableDatabase();
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {
        private static final int DATABASE_VERSION = 1;

        DbOpenHelper(Context context, String name) {
            super(context, name, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // username as primary key is what lets saveContact's replace overwrite a contact.
            db.execSQL("CREATE TABLE " + TABLE_CONTACTS + " ("
                    + COLUMN_USERNAME + " TEXT PRIMARY KEY, "
                    + COLUMN_USER + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
