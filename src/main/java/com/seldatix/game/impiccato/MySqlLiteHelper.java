/*
 * Subclasses SQLiteOpenHelper for a database file named "Impiccato.db" at version 1 and holds
 * public table and column names. On creation, and also on upgrade, it opens a read-only database
 * at a path built from "/assets/" and the file name, and keeps it in a field.
 */
package com.seldatix.game.impiccato;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySqlLiteHelper extends SQLiteOpenHelper {



    public static final String TABLE_PAROLE = "parole";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PAROLA = "parola";

    private static final String DATABASE_NAME = "Impiccato.db";
    /**
     * Raising this number makes the framework call onUpgrade, which here just repeats onCreate.
     */
    private static final int DATABASE_VERSION = 1;
    private SQLiteDatabase myDataBase;


    public MySqlLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String DB_PATH = "/assets/";
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DATABASE_NAME, null,SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        onCreate(sqLiteDatabase);
    }
}
