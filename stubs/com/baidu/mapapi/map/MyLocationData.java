// Stand-in for com.baidu.mapapi.map.MyLocationData, the user's position drawn on the map. The
// stand-in map keeps the last one it is given (BaiduMap.getMyLocationData()).
package com.baidu.mapapi.map;

/**
 * The user's position, its accuracy in metres and heading in degrees (clockwise, 0-360).
 */
public class MyLocationData {
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final float direction;

    MyLocationData(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
        accuracy = builder.accuracy;
        direction = builder.direction;
    }

    /**
     * Builds a MyLocationData; values not given are 0.
     */
    public static class Builder {
        private double latitude;
        private double longitude;
        private float accuracy;
        private float direction;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder direction(float direction) {
            this.direction = direction;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
