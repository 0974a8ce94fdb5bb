/*
 * Holds one location record as eleven plain text values: district, taluk, hobli and village names
 * and codes, plus surveynum, kgisvillageid and geom. Each value sits in a private field that is
 * reached only through its own getter and setter. Nothing checks or converts a value on the way in
 * or out. A new instance starts with every field null until its setter is called.
 */
package com.melbenix.rdpr.model;

public class Datalst1 {
    /**
     * Each name field has a matching code field below it, but the two are stored independently, so
     * setting one never fills or checks the other.
     */
    private  String districtName;
    private  String districtCode;
    private  String talukName;
    private  String talukCode;
    private  String hobliName;
    private  String hobliCode;
    private  String villageName;
    private  String villageCode;
    private  String surveynum;
    private  String kgisvillageid;
    /**
     * geom is kept as a String exactly as set and nothing here parses it, so any format rules
     * belong to the code that fills and reads it.
     */
    private  String geom;

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getTalukName() {
        return talukName;
    }

    public void setTalukName(String talukName) {
        this.talukName = talukName;
    }

    public String getTalukCode() {
        return talukCode;
    }

    public void setTalukCode(String talukCode) {
        this.talukCode = talukCode;
    }

    public String getHobliName() {
        return hobliName;
    }

    public void setHobliName(String hobliName) {
        this.hobliName = hobliName;
    }

    public String getHobliCode() {
        return hobliCode;
    }

    public void setHobliCode(String hobliCode) {
        this.hobliCode = hobliCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public String getSurveynum() {
        return surveynum;
    }

    public void setSurveynum(String surveynum) {
        this.surveynum = surveynum;
    }

    public String getKgisvillageid() {
        return kgisvillageid;
    }

    public void setKgisvillageid(String kgisvillageid) {
        this.kgisvillageid = kgisvillageid;
    }

    public String getGeom() {
        return geom;
    }

    public void setGeom(String geom) {
        this.geom = geom;
    }
}
