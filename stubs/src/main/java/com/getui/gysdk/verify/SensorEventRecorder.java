// Stand-in for a step of the Getui verification SDK that its copy in src/main/java lacks (com.getui.gysdk.verify.SensorEventRecorder):
// records each sensor reading under its sensor type.
package com.getui.gysdk.verify;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import org.json.JSONArray;

public class SensorEventRecorder implements SensorEventListener {
    private final VerifyManager manager;

    public SensorEventRecorder(VerifyManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            JSONArray values = new JSONArray();
            for (float value : event.values) {
                values.put((double) value);
            }
            synchronized (manager.eventBuckets) {
                int type = event.sensor.getType();
                if (!manager.eventBuckets.containsKey(type)) {
                    manager.eventBuckets.put(type, new JSONArray());
                }
                manager.eventBuckets.get(type).put(values);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
