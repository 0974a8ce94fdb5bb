package com.melbenix.rdpr.model;

/* One captured point: easting and northing text and its type ("mark" or "loc"). */
public class Lat_Longmodel {
    private String lat;
    private String lng;
    private String type;

    public Lat_Longmodel(String lat, String lng, String type) {
        this.lat = lat;
        this.lng = lng;
        this.type = type;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getType() {
        return type;
    }
}
