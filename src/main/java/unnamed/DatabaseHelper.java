/*
 * Adds no behavior of its own; the nested OpenHelper only passes the context on, so it opens the
 * same database.
 */
package unnamed;

import android.content.Context;

/** Another of the screens' names for the app's database helper ({@link DatabaseManager.DatabaseHelper}). */
public class DatabaseHelper {

	public static class OpenHelper extends DatabaseManager.DatabaseHelper {
		public OpenHelper(Context context) {
			super(context);
		}
	}
}
