/*
 * Holds a set of text values: coordinate and point data, polyline and distance data, area and
 * perimeter, plot and key identifiers, device and app details, a GPS position, a capture date, a
 * URL, a layer id and a status. Each value is a private String reached only through its getter and
 * setter, with no parsing, validation or default. Every field is therefore null until set, and
 * numeric-looking values such as area keep whatever text form the caller supplied.
 */
package com.melbenix.rdpr.model;

public class AddDataModel {
    /**
     * Easting and Northing start with a capital letter, so their setters can assign without this:
     * the lower-case parameter names do not shadow these fields.
     */
    private String Easting;
    private String Northing;
    private String individualpoint;
    private String index_Reference_point;
    private String index_point;
    private String polyline_Distance;
    /**
     * Despite the name this is a single String; this class does not define how entries are
     * separated inside it.
     */
    private String polyline_array_list;
    private String refferencepoints;
    private String polypoints;
    private String area;
    private String perimeter;
    private String key;
    private String plotNo;
    /**
     * autoDistanceArray and mannualDistanceArray are kept side by side and independently, and
     * setting one never touches the other.
     */
    private String autoDistanceArray;
    private String mannualDistanceArray;
    private String macAddress;
    private String appVersion;
    private String deviceVersion;
    private String deviceModel;
    private String shapeFile;
    /**
     * pointLatLong is separate from gpsLat and gpsLng, so updating the GPS pair leaves it
     * unchanged, and the reverse.
     */
    private String pointLatLong;
    private String gpsLat;
    private  String gpsLng;
    /**
     * Stored as text with no date parsing, so any format the caller passes is kept as is, and
     * nothing checks that it is a valid date.
     */
    private  String capturedDate;
    private String url;
    private String layerId;
    /**
     * This status is a String, unlike the boolean status in APIResponseModel, so it can also be
     * null or empty.
     */
    private String status;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public String getEasting() {
        return Easting;
    }

    public void setEasting(String easting) {
        Easting = easting;
    }

    public String getNorthing() {
        return Northing;
    }

    public void setNorthing(String northing) {
        Northing = northing;
    }

    public String getIndividualpoint() {
        return individualpoint;
    }

    public void setIndividualpoint(String individualpoint) {
        this.individualpoint = individualpoint;
    }

    public String getIndex_Reference_point() {
        return index_Reference_point;
    }

    public void setIndex_Reference_point(String index_Reference_point) {
        this.index_Reference_point = index_Reference_point;
    }

    public String getIndex_point() {
        return index_point;
    }

    public void setIndex_point(String index_point) {
        this.index_point = index_point;
    }

    public String getPolyline_Distance() {
        return polyline_Distance;
    }

    public void setPolyline_Distance(String polyline_Distance) {
        this.polyline_Distance = polyline_Distance;
    }

    public String getPolyline_array_list() {
        return polyline_array_list;
    }

    public void setPolyline_array_list(String polyline_array_list) {
        this.polyline_array_list = polyline_array_list;
    }

    public String getRefferencepoints() {
        return refferencepoints;
    }

    public void setRefferencepoints(String refferencepoints) {
        this.refferencepoints = refferencepoints;
    }

    public String getPolypoints() {
        return polypoints;
    }

    public void setPolypoints(String polypoints) {
        this.polypoints = polypoints;
    }

    /**
     * Returns the stored text unchanged; a caller that needs a number must parse it and handle
     * null or non-numeric text itself.
     */
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPerimeter() {
        return perimeter;
    }

    public void setPerimeter(String perimeter) {
        this.perimeter = perimeter;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPlotNo() {
        return plotNo;
    }

    public void setPlotNo(String plotNo) {
        this.plotNo = plotNo;
    }

    public String getAutoDistanceArray() {
        return autoDistanceArray;
    }

    public void setAutoDistanceArray(String autoDistanceArray) {
        this.autoDistanceArray = autoDistanceArray;
    }

    public String getMannualDistanceArray() {
        return mannualDistanceArray;
    }

    public void setMannualDistanceArray(String mannualDistanceArray) {
        this.mannualDistanceArray = mannualDistanceArray;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getShapeFile() {
        return shapeFile;
    }

    public void setShapeFile(String shapeFile) {
        this.shapeFile = shapeFile;
    }

    public String getPointLatLong() {
        return pointLatLong;
    }

    public void setPointLatLong(String pointLatLong) {
        this.pointLatLong = pointLatLong;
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

    public String getCapturedDate() {
        return capturedDate;
    }

    public void setCapturedDate(String capturedDate) {
        this.capturedDate = capturedDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
