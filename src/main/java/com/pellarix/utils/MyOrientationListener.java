/*
 * Listens to the orientation sensor and passes the azimuth to a callback when it differs from the
 * previous event by more than one degree. start looks up the sensor service and registers this
 * object; stop unregisters it. The callback may be set before or after start, and events are
 * dropped while it is null.
 */
package com.pellarix.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器监听：手机朝向变化超过 1 度时回调新的方向角
 */
public class MyOrientationListener implements SensorEventListener {

    private Context context;

    private SensorManager sensorManager;

    /**
     * Azimuth of the previous event; it starts at 0.
     */
    private float lastX;

    private OnOrientationListener onOrientationListener;

    public MyOrientationListener(Context context) {
        this.context = context;
    }

    /**
     * 开始监听（设备没有方向传感器时不回调）
     */
    @SuppressWarnings("deprecation")
    public void start() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    /**
     * 停止监听
     */
    public void stop() {
        // Calling stop before start does nothing, because the manager is still null.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // values[0] is the azimuth in degrees, 0 to 360 with 0 at north.
            float x = event.values[0];
            if (Math.abs(x - lastX) > 1.0 && onOrientationListener != null) {
                onOrientationListener.onOrientationChanged(x);
            }
            // lastX moves on every event, not only on reported ones, so a turn of under one degree
            // per event never reaches the callback. Crossing north, 359.5 to 0.5, counts as a
            // 359-degree change and is reported.
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;
    }

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }
}
