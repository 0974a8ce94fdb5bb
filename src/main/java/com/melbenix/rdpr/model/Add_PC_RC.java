/*
 * Mutable holder of one stored point: its plot, its latitude and longitude, a status and its place
 * in the point sequence. Every value is kept as text, so callers parse what they need. Getters
 * return null until a value is set.
 */
package com.melbenix.rdpr.model;

/* One property corner or reference point stored in TABLE_TRANSACTION_POINTS_PC. */
public class Add_PC_RC {
    private String key;
    private String plotNo;
    /**
     * Coordinates are plain strings: any text, null included, is accepted unchanged.
     */
    private String gpsLat;
    private String gpsLng;
    private String status;
    private String sequencepoint;

    public String getKey() {
        return key;
    }

    public String getPlotNo() {
        return plotNo;
    }

    public void setPlotNo(String plotNo) {
        this.plotNo = plotNo;
    }

    public String getGpsLat() {
        return gpsLat;
    }

    public void setGpsLat(String gpsLat) {
        this.gpsLat = gpsLat;
    }

    public String getGpsLng() {
        return gpsLng;
    }

    public void setGpsLng(String gpsLng) {
        this.gpsLng = gpsLng;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSequencepoint() {
        return sequencepoint;
    }

    public void setSequencepoint(String sequencepoint) {
        this.sequencepoint = sequencepoint;
    }
}
