/*
 * Gives the screens another type for the app's database helper.
 */
package unnamed;

import android.content.Context;

/** Another of the screens' names for the app's database helper ({@link DatabaseManager.DatabaseHelper}). */
public class PatternDatabase {

	public static class DatabaseHelper extends DatabaseManager.DatabaseHelper {
		public DatabaseHelper(Context context) {
			super(context);
		}
	}
}
