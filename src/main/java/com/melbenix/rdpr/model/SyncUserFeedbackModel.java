/*
 * Carries one feedback entry as mutable String fields: location codes, survey number, user and
 * device details, GPS position, an error type, description text, and a wrong and correct value
 * pair. Every field starts null and is read or written only through its own getter and setter,
 * with no checks or conversion, so codes and numbers stay exactly as given text.
 */
package com.melbenix.rdpr.model;

public class SyncUserFeedbackModel {
    /**
     * Description and Descrition are two separate fields with separate accessors. Setting one
     * leaves the other null, so callers must use the accessor pair they intend.
     */
    private String Description, Districtcode, Talukcode,
            Hoblicode, Villagecode, SurveyNo, UserMobileno, UserName, AndroidID,
            Devicemodel, Androidversion, Appversion, GpsLat, GpsLng, ErrorType, Descrition,
            wrong_value,correct_value;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * The district, taluk, hobli and village codes are independent strings, and nothing here
     * checks that they belong together.
     */
    public String getDistrictcode() {
        return Districtcode;
    }

    public void setDistrictcode(String districtcode) {
        Districtcode = districtcode;
    }

    public String getTalukcode() {
        return Talukcode;
    }

    public void setTalukcode(String talukcode) {
        Talukcode = talukcode;
    }

    public String getHoblicode() {
        return Hoblicode;
    }

    public void setHoblicode(String hoblicode) {
        Hoblicode = hoblicode;
    }

    public String getVillagecode() {
        return Villagecode;
    }

    public void setVillagecode(String villagecode) {
        Villagecode = villagecode;
    }

    public String getSurveyNo() {
        return SurveyNo;
    }

    public void setSurveyNo(String surveyNo) {
        SurveyNo = surveyNo;
    }

    /**
     * Stored as given, with no format or length check on the number.
     */
    public String getUserMobileno() {
        return UserMobileno;
    }

    public void setUserMobileno(String userMobileno) {
        UserMobileno = userMobileno;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * AndroidID, Devicemodel, Androidversion and Appversion hold whatever text the caller
     * supplies; none is read from the device here.
     */
    public String getAndroidID() {
        return AndroidID;
    }

    public void setAndroidID(String androidID) {
        AndroidID = androidID;
    }

    public String getDevicemodel() {
        return Devicemodel;
    }

    public void setDevicemodel(String devicemodel) {
        Devicemodel = devicemodel;
    }

    public String getAndroidversion() {
        return Androidversion;
    }

    public void setAndroidversion(String androidversion) {
        Androidversion = androidversion;
    }

    public String getAppversion() {
        return Appversion;
    }

    public void setAppversion(String appversion) {
        Appversion = appversion;
    }

    /**
     * GpsLat and GpsLng are text, so any parsing into numbers happens in callers, and nothing
     * checks their range or that both are set.
     */
    public String getGpsLat() {
        return GpsLat;
    }

    public void setGpsLat(String gpsLat) {
        GpsLat = gpsLat;
    }

    public String getGpsLng() {
        return GpsLng;
    }

    public void setGpsLng(String gpsLng) {
        GpsLng = gpsLng;
    }

    /**
     * ErrorType accepts any string, since no fixed set of values is enforced.
     */
    public String getErrorType() {
        return ErrorType;
    }

    public void setErrorType(String errorType) {
        ErrorType = errorType;
    }

    /**
     * Reads the Descrition field, not Description; the two hold separate values.
     */
    public String getDescrition() {
        return Descrition;
    }

    public void setDescrition(String descrition) {
        Descrition = descrition;
    }

    /**
     * wrong_value and correct_value are independent, and nothing here requires both to be set or
     * checks that they differ.
     */
    public String getWrong_value() {
        return wrong_value;
    }

    /**
     * The parameter shares the field's name, so the this qualifier is what writes the field
     * instead of reassigning the parameter.
     */
    public void setWrong_value(String wrong_value) {
        this.wrong_value = wrong_value;
    }

    public String getCorrect_value() {
        return correct_value;
    }

    /**
     * Same shadowing as setWrong_value: without the this qualifier, correct_value would stay null.
     */
    public void setCorrect_value(String correct_value) {
        this.correct_value = correct_value;
    }
}
