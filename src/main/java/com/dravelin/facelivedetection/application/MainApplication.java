/*
 * Sets up app-wide helpers when the process starts. It then keeps the application object, its
 * resources and the audio service in static fields so other classes can reach them without a
 * context. Each static getter returns null until onCreate has run.
 */
package com.dravelin.facelivedetection.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;

import com.dravelin.facelivedetection.session.SessionHelper;
import com.dravelin.facelivedetection.prefs.PrefUtils;
import com.dravelin.facelivedetection.util.StorageUtil;

public class MainApplication extends Application {

	private static MainApplication instance;
	private static AudioManager audioManager;
	private static Resources resources;
	private static Context context;
	
	/**
	 * When the session work reports it has finished, this stores true under the xml_file_init
	 * preference key, using the application context that onCreate caches.
	 */
	private SessionHelper.SessionCallback initListener = new SessionHelper.SessionCallback() {

		@Override
		public void onFinished() {
			PrefUtils.put(context,
					"xml_file_init", true);
		}
	};
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		context = getApplicationContext(); 
		
		StorageUtil.init(this);
		Initializer.getInstance().init(context);
		
		instance = this;
		resources = context.getResources();
		
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
	}

	public static MainApplication getInstance() {
		return instance;
	}

	public static AudioManager getAudioManager() {
		return audioManager;
	}
	
	public static Resources getAppResources() {
		return resources;
	}
}
