/*
 * Opens the region database read-only in the constructor and answers province and city lists from
 * it. Each query runs on the calling thread, and its cursor is turned into id-and-name pairs. The
 * instance holds the open database until close is called.
 */
package com.sollelia.sollelia.common.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sollelia.sollelia.model.bean.ProvinceAndCity;

import java.io.File;
import java.util.ArrayList;

import unnamed.CityDbCopyThread;

/** The provinces and cities of the app's region database (assets/city.db, copied to the files folder once, as the older screens copy it). */
public class RegionDatabase {
    private final SQLiteDatabase db;

    public RegionDatabase(Context context) {
        File file = new File(context.getFilesDir(), "city.db");
        // The copy runs through a direct call to run, and openDatabase below needs city.db to
        // exist when run returns. If the file is still missing, openDatabase throws.
        if (!file.exists()) new CityDbCopyThread(context).run();
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public ArrayList<ProvinceAndCity> getProvinces() {
        return read(db.rawQuery("SELECT Id, Name FROM Province ORDER BY Id", null));
    }

    /**
     * provinceId is bound as a query argument rather than joined into the SQL. An unknown id gives
     * an empty list.
     */
    public ArrayList<ProvinceAndCity> getCities(String provinceId) {
        return read(db.rawQuery("SELECT Id, Name FROM City WHERE ProvinceId = ? ORDER BY Id", new String[]{provinceId}));
    }

    /**
     * Reads column 0 as the id and column 1 as the name, so both queries must select Id before
     * Name.
     */
    private static ArrayList<ProvinceAndCity> read(Cursor cursor) {
        ArrayList<ProvinceAndCity> list = new ArrayList<>();
        while (cursor.moveToNext()) list.add(new ProvinceAndCity(cursor.getString(0), cursor.getString(1)));
        cursor.close();
        return list;
    }

    public void close() {
        db.close();
    }
}
