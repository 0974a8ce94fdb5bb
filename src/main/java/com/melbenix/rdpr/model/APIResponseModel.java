/*
 * Carries the outcome of a request: a message, a status flag and code, a count, mobile number and
 * MAC address values, a geometry string, and several typed result lists. The list fields start as
 * empty ArrayLists, so a getter called before any setter returns an empty list rather than null.
 * Each list setter stores the caller's list reference itself, so later changes to that list show
 * through the getter. The status, code and count are primitives, with boxed-type overloads that
 * unbox on assignment.
 */
package com.melbenix.rdpr.model;

import java.util.ArrayList;
import java.util.List;

public class APIResponseModel {

    /**
     * These fields have no access modifier, so classes in the same package can read or write them
     * directly without the accessors; the String ones stay null until set.
     */
    String message, MobileNum, MacAddr;
    int statusCode, count;
    boolean status;

    private List<Datalst1> datalst1 = new ArrayList<>();
    private List<Datalst2> datalst2 = new ArrayList<>();
    /**
     * Holds Datalst2 elements like datalst2 but is a separate list, so adding to one leaves the
     * other unchanged.
     */
    private List<Datalst2> Application_Number = new ArrayList<>();
    private List<LandDetail> landDetails = new ArrayList<>();
    private List<LandSurveyDetailsByLatLon> landSurveyDetailsByLatLon = new ArrayList<>();
    private String geom;
    private List<Geomlst> geomlst = new ArrayList<>();

    public List<Datalst2> getApplication_Number() {
        return Application_Number;
    }

    public void setApplication_Number(List<Datalst2> application_Number) {
        Application_Number = application_Number;
    }

    public String getMobileNum() {
        return MobileNum;
    }

    public void setMobileNum(String mobileNum) {
        MobileNum = mobileNum;
    }

    public String getMacAddr() {
        return MacAddr;
    }

    public void setMacAddr(String macAddr) {
        MacAddr = macAddr;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Datalst1> getDatalst1() {
        return datalst1;
    }

    public void setDatalst1(List<Datalst1> datalst1) {
        this.datalst1 = datalst1;
    }

    public List<Datalst2> getDatalst2() {
        return datalst2;
    }

    public void setDatalst2(List<Datalst2> datalst2) {
        this.datalst2 = datalst2;
    }

    public List<LandSurveyDetailsByLatLon> getLandSurveyDetailsByLatLon() {
        return landSurveyDetailsByLatLon;
    }

    public void setLandSurveyDetailsByLatLon(List<LandSurveyDetailsByLatLon> landSurveyDetailsByLatLon) {
        this.landSurveyDetailsByLatLon = landSurveyDetailsByLatLon;
    }

    public String getGeom() {
        return geom;
    }

    public void setGeom(String geom) {
        this.geom = geom;
    }

    public List<LandDetail> getLandDetails() {
        return landDetails;
    }

    public void setLandDetails(List<LandDetail> landDetails) {
        this.landDetails = landDetails;
    }

    /**
     * Reads the same field as isStatus, boxed from the primitive, so it never returns null.
     */
    public Boolean getStatus() {
        return status;
    }

    /**
     * Unboxes on assignment, so passing null throws NullPointerException; the same holds for the
     * Integer overloads of setStatusCode and setCount below.
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<Geomlst> getGeomlst() {
        return geomlst;
    }

    public void setGeomlst(List<Geomlst> geomlst) {
        this.geomlst = geomlst;
    }
}
