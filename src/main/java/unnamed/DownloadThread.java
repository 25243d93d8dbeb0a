/*
 * Runs off the UI thread. It streams the package from url into a fixed file on external storage
 * and updates the progress dialog after each chunk, then posts to the UI handler to close the
 * dialog and install the file. Any failure while connecting, reading or writing instead posts a
 * toast and moves on past the start screen.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.os.Environment;

import com.sollelia.ui.activity.StartActivity;

/** Downloads the new version's package to external storage, moving the progress dialog, then installs it. */
public class DownloadThread extends Thread {
	private final StartActivity activity;
	private final String url;

	public DownloadThread(StartActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		File file = new File(Environment.getExternalStorageDirectory(), "sollelia.apk");
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// try-with-resources closes both streams before the install is posted, so the file is
			// complete when installApk reads it.
			try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				int total = 0;
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
					total += n;
					// Progress is counted in whole kilobytes, total bytes divided by 1024, so
					// 3,000,000 bytes shows as 2929.
					StartActivity.getProgressDialog(activity).setProgress(total / 1024);
				}
			}
			StartActivity.getUiHandler(activity).post(new Runnable() {
				@Override
				public void run() {
					StartActivity.getProgressDialog(activity).dismiss();
					activity.installApk(file);
				}
			});
		} catch (Exception e) {
			StartActivity.getUiHandler(activity).post(new Runnable() {
				@Override
				public void run() {
					StartActivity.getProgressDialog(activity).dismiss();
					ToastUtil.show(activity, "下载失败");
					StartActivity.navigateNext(activity);
				}
			});
		}
	}
}
