/*
 * Streams the asset in 8 KB chunks on its own thread into a .part file, renaming it to city.db
 * only after the whole copy succeeds.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import android.content.Context;

/** Copies assets/city.db to files/city.db, where the bank-card screens open it. */
public class CityDbCopyThread extends Thread {
	private final Context context;

	public CityDbCopyThread(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		File file = new File(context.getFilesDir(), "city.db");
		File part = new File(context.getFilesDir(), "city.db.part");
		try (InputStream in = context.getAssets().open("city.db"); OutputStream out = new FileOutputStream(part)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (Exception e) {
			// On any failure the partial file is removed, and city.db itself is never written half
			// way by this thread.
			part.delete();
			return;
		}
		part.renameTo(file);
	}
}
