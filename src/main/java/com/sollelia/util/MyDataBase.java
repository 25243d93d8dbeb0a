package com.sollelia.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class MyDataBase {

    public static final class AccountTable implements BaseColumns {
        public static final String TABLE_NAME = "pattern_password";
        public static final String COLUMN_NAME_LOGIN_PASSWORD = "login_password";
        public static final String COLUMN_NAME_PATTERN_PASSWORD = "pattern_password";
        /**
         * The constant name spells the l in lower case; the column name itself is "account".
         */
        public static final String COlUMN_NAME_ACCOUNT = "account";
        public static final String COLUMN_NAME_LAST_LOGIN_TIME = "last_login_time";
        public static final String COLUMN_NAME_USER_ID = "user_id";
        public static final String COLUMN_NAME_PORTRAIT_URL = "portrait_url";
        public static final String COLUMN_NAME_IS_PATTERN_SETTED = "isPatternSetted";
        public static final String COLUMN_NAME_IS_PATTERN_ON = "isPatternOn";
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "mydatabase.db";
        private static final int DATABASE_VERSION = 2;

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        } // end DatabaseHelper()

        // Called when the database is created for the FIRST TIME.
        // If a database already exists on disk with the same DATABASE_NAME,
        // this method will NOT be called.

        @Override
        public void onCreate(SQLiteDatabase dBase) {
            // The last column has no type, so SQLite gives it no declared type; boolean flags are
            // stored as TEXT.
            dBase.execSQL("CREATE TABLE " + AccountTable.TABLE_NAME + " ("
                        + AccountTable._ID + " INTEGER PRIMARY KEY,"
                        + AccountTable.COlUMN_NAME_ACCOUNT + " TEXT,"
                        + AccountTable.COLUMN_NAME_LAST_LOGIN_TIME + " TEXT,"
                        + AccountTable.COLUMN_NAME_LOGIN_PASSWORD + " TEXT,"
                        + AccountTable.COLUMN_NAME_USER_ID + " TEXT,"
                        + AccountTable.COLUMN_NAME_PATTERN_PASSWORD + " TEXT,"
                        + AccountTable.COLUMN_NAME_IS_PATTERN_SETTED + " TEXT,"
                        + AccountTable.COLUMN_NAME_IS_PATTERN_ON + " TEXT,"
                        + AccountTable.COLUMN_NAME_PORTRAIT_URL + ");");

        } // end void onCreate

        /**
         * Any version change drops the table and recreates it, deleting every stored account,
         * password and pattern row.
         */
        @Override
        // Called when the database needs to be upgraded.
        // The method will only be called if a database already exists on disk with the same DATABASE_NAME,
        // but the DATABASE_VERSION is different than the version of the database that exists on disk.
        public void onUpgrade(SQLiteDatabase dBase, int oldVersion, int newVersion) {
            dBase.execSQL("DROP TABLE IF EXISTS " + AccountTable.TABLE_NAME + ";");
            // This schema must stay identical to onCreate, or fresh installs and upgraded installs
            // end up with different tables.
            dBase.execSQL("CREATE TABLE " + AccountTable.TABLE_NAME + " ("
                    + AccountTable._ID + " INTEGER PRIMARY KEY,"
                    + AccountTable.COlUMN_NAME_ACCOUNT + " TEXT,"
                    + AccountTable.COLUMN_NAME_LAST_LOGIN_TIME + " TEXT,"
                    + AccountTable.COLUMN_NAME_LOGIN_PASSWORD + " TEXT,"
                    + AccountTable.COLUMN_NAME_USER_ID + " TEXT,"
                    + AccountTable.COLUMN_NAME_PATTERN_PASSWORD + " TEXT,"
                    + AccountTable.COLUMN_NAME_IS_PATTERN_SETTED + " TEXT,"
                    + AccountTable.COLUMN_NAME_IS_PATTERN_ON + " TEXT,"
                    + AccountTable.COLUMN_NAME_PORTRAIT_URL + ");");
        }
    }

}
