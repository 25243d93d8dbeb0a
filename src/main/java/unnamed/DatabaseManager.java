/*
 * Extends the shared helper so that every writable open checks the account table's columns and
 * adds skip_setting_pattern if it is missing. This lets databases created without that column keep
 * working.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sollelia.util.MyDataBase;

/**
 * The screens' name for the app's database (mydatabase.db, table pattern_password), with the column
 * skip_setting_pattern that this version's screens read and write.
 */
public class DatabaseManager {

	public static class DatabaseHelper extends MyDataBase.DatabaseHelper {
		public DatabaseHelper(Context context) {
			super(context);
		}

		@Override
		public void onOpen(SQLiteDatabase db) {
			super.onOpen(db);
			// ALTER TABLE needs a writable database, so a read-only open skips the check.
			if (db.isReadOnly()) {
				return;
			}
			Cursor cursor = db.rawQuery("PRAGMA table_info(" + MyDataBase.AccountTable.TABLE_NAME + ")", null);
			boolean present = false;
			while (cursor.moveToNext()) {
				present |= "skip_setting_pattern".equals(cursor.getString(cursor.getColumnIndex("name")));
			}
			cursor.close();
			if (!present) {
				db.execSQL("ALTER TABLE " + MyDataBase.AccountTable.TABLE_NAME + " ADD COLUMN skip_setting_pattern TEXT");
			}
		}
	}
}
