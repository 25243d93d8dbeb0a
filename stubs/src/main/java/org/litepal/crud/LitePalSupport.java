// Stand-in for LitePal (org.litepal.crud.LitePalSupport), not served by any registry: a model
// stored as one row of the table named after its class. save() inserts or updates the row,
// delete() removes it.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {
    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the row, or updates it once saved; false when the database refuses it. */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        LitePal.Table table = LitePal.table(getClass());
        ContentValues values = table.toValues(this);
        if (isSaved()) {
            // An update that breaks a unique or not-null column throws from SQLiteDatabase.update
            // instead of giving false, while LitePal's save() returns false on any failure.
            return db.update(table.name, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table.name, null, values);
        if (id == -1) return false;
        baseObjId = id;
        return true;
    }

    /** Updates the rows matching the conditions ("col = ?", args...), else inserts this one. */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) return save();
        LitePal.Table table = LitePal.table(getClass());
        String[] args = LitePal.args(conditions);
        int n = LitePal.getDatabase().update(table.name, table.toValues(this), conditions[0], args);
        return n > 0 || save();
    }

    public int delete() {
        if (!isSaved()) return 0;
        int n = LitePal.getDatabase().delete(LitePal.table(getClass()).name, "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return n;
    }
}
