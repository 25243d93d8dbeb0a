/*
 * Turns accelerometer readings into a shake callback: start registers for readings, each reading
 * is tested against a threshold, and a hit calls SensorListener.onSensor. Readings keep arriving
 * until stop unregisters.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Hears the phone being shaken (a strong jolt of the accelerometer) and tells its listener. */
public class SensorHelper implements SensorEventListener {
	/**
	 * In m/s² per axis; z gets an extra 9.8 because a phone lying flat already reads about 9.8 on
	 * z from gravity.
	 */
	private static final float SHAKE_THRESHOLD = 15f;
	private final SensorListener listener;
	private final SensorManager sensorManager;

	public interface SensorListener {
		void onSensor();
	}

	public SensorHelper(SensorListener listener, Context context) {
		this.listener = listener;
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void start() {
		// With no sensor service or no accelerometer, start does nothing and no shake is reported.
		Sensor accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null) {
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	public void stop() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// Example: x = 16 fires; z = 20 alone does not, since z must pass 24.8. One shake spans
		// several readings, so onSensor may run more than once.
		if (Math.abs(x) > SHAKE_THRESHOLD || Math.abs(y) > SHAKE_THRESHOLD || Math.abs(z) > SHAKE_THRESHOLD + 9.8f) {
			listener.onSensor();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
