/*
 * Holds the location and survey identifiers for one record as twelve private Strings: KGIS
 * district, taluk, hobli and village names and codes, plus surveynumberi, HissaNo, Surnoc and
 * Landcode. Values are stored exactly as set through plain setters and read back through the
 * matching getters. There is no parsing or cross-checking, and each field starts null.
 */
package com.melbenix.rdpr.model;

public class LandSurveyDetailsByLatLon {
    private String KGISDistrictCode;
    private String KGISDistrictName;
    /**
     * KGISTalukCode and KGISHobliCode are Strings here but ints in GenericResponse. Moving values
     * between the two classes needs explicit parsing or formatting, and a non-numeric code cannot
     * be carried into the int fields.
     */
    private String KGISTalukCode;
    private String KGISTalukName;
    private String KGISHobliCode;
    private String KGISHobliName;
    private String KGISVillageName;
    private String KGISVillageCode;
    private String surveynumberi;
    private String HissaNo;
    private String Surnoc;
    private String Landcode;

    public String getKGISDistrictName() {
        return KGISDistrictName;
    }

    public void setKGISDistrictName(String KGISDistrictName) {
        this.KGISDistrictName = KGISDistrictName;
    }

    public String getKGISTalukCode() {
        return KGISTalukCode;
    }

    public void setKGISTalukCode(String KGISTalukCode) {
        this.KGISTalukCode = KGISTalukCode;
    }

    public String getKGISTalukName() {
        return KGISTalukName;
    }

    public void setKGISTalukName(String KGISTalukName) {
        this.KGISTalukName = KGISTalukName;
    }

    public String getKGISHobliCode() {
        return KGISHobliCode;
    }

    public void setKGISHobliCode(String KGISHobliCode) {
        this.KGISHobliCode = KGISHobliCode;
    }

    public String getKGISHobliName() {
        return KGISHobliName;
    }

    public void setKGISHobliName(String KGISHobliName) {
        this.KGISHobliName = KGISHobliName;
    }

    public String getKGISVillageName() {
        return KGISVillageName;
    }

    public void setKGISVillageName(String KGISVillageName) {
        this.KGISVillageName = KGISVillageName;
    }

    public String getKGISVillageCode() {
        return KGISVillageCode;
    }

    public void setKGISVillageCode(String KGISVillageCode) {
        this.KGISVillageCode = KGISVillageCode;
    }

    public String getSurveynumberi() {
        return surveynumberi;
    }

    public void setSurveynumberi(String surveynumberi) {
        this.surveynumberi = surveynumberi;
    }

    public String getHissaNo() {
        return HissaNo;
    }

    /**
     * The parameter has the field's exact name, so this is required. Without it the assignment
     * would write the parameter to itself and leave HissaNo null.
     */
    public void setHissaNo(String HissaNo) {
        this.HissaNo = HissaNo;
    }

    public String getSurnoc() {
        return Surnoc;
    }

    public void setSurnoc(String surnoc) {
        Surnoc = surnoc;
    }

    public String getLandcode() {
        return Landcode;
    }

    public void setLandcode(String landcode) {
        Landcode = landcode;
    }
}
