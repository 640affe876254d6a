// Stand-in for com.baidu.location.LocationClient, the device's location service. There is no
// device here: the fix comes from the Java system properties pellarix.location.lat, .lng, .city
// and .radius, read at each report; the default is 国贸, 北京市 (also in the place table).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports fixes to its listeners on the main thread while it is started: one fix right after
 * start(), then one every scan span when the option's span is 1000 ms or more.
 */
public class LocationClient {
    /** The default fix: 国贸, 北京市朝阳区. */
    public static final double DEFAULT_LATITUDE = 39.9087;
    public static final double DEFAULT_LONGITUDE = 116.4600;
    public static final String DEFAULT_CITY = "北京市";
    public static final float DEFAULT_RADIUS = 30f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentFix();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is not needed: no device is asked.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Starts reporting; the first fix arrives once the main thread runs its queue.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    /**
     * Stops reporting; fixes not yet delivered are dropped.
     */
    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * The fix the settings describe now.
     */
    static BDLocation currentFix() {
        double latitude = Double.parseDouble(System.getProperty("pellarix.location.lat",
                String.valueOf(DEFAULT_LATITUDE)));
        double longitude = Double.parseDouble(System.getProperty("pellarix.location.lng",
                String.valueOf(DEFAULT_LONGITUDE)));
        float radius = Float.parseFloat(System.getProperty("pellarix.location.radius",
                String.valueOf(DEFAULT_RADIUS)));
        String city = System.getProperty("pellarix.location.city", DEFAULT_CITY);
        return new BDLocation(latitude, longitude, radius, city);
    }
}
