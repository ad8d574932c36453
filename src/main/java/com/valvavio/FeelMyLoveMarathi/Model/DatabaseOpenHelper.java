/*
 * Opens the database file "ravi.sqlite" through SQLiteAssetHelper, which copies the prepackaged
 * database from the app's assets on first use, at schema version 1.
 */
package com.valvavio.FeelMyLoveMarathi.Model;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper  extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "ravi.sqlite";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
