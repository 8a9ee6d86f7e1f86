package com.fenlera.xiaolai.bean;

/**
 * A point as longitude and latitude (the field keeps its spelling lantitude).
 */
public class LngLat {

    private double longitude;
    private double lantitude;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLantitude() {
        return lantitude;
    }

    public void setLantitude(double lantitude) {
        this.lantitude = lantitude;
    }
}
