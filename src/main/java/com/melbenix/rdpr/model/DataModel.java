/*
 * Holds one record of fifteen text values: KEY_ID, district, taluk, hobli and village names,
 * SURVEY_NO, an ERROR_TYPE with WRONG_VALUE and CORRECTED_VALUE, remarks, GPS latitude and
 * longitude, a capture date, PHONE_ID and KGISVILLAGE_ID. Every field is private and reachable
 * only through its own getter and setter. None of them validates, parses or converts its input, so
 * coordinates and dates stay as the strings given, and any field may be null.
 */
package com.melbenix.rdpr.model;

/**
 * There is no explicit constructor, so a new instance has all fifteen fields null until each
 * setter is called.
 */
public class DataModel {
    private String KEY_ID;
    private String DISTRICT_NAME;
    private String TALUK_NAME;
    private String HOBLI_NAME;
    private String VILLAGE_NAME;
    private String SURVEY_NO;
    /**
     * WRONG_VALUE and CORRECTED_VALUE are independent fields; nothing checks that both are set or
     * that they differ.
     */
    private String WRONG_VALUE;
    private String ERROR_TYPE;
    private String CORRECTED_VALUE;
    private String REMARKS;
    /**
     * GPS_LAT and GPS_LNG are separate strings with no numeric or range check, and nothing
     * requires them to be set together.
     */
    private String GPS_LAT;
    private String GPS_LNG;
    private String CAPTURED_DATE;
    private String PHONE_ID;
    private String KGISVILLAGE_ID;

    public String getKEY_ID() {
        return KEY_ID;
    }

    /**
     * Each setter in this class takes a parameter named exactly like its field, so this. is what
     * lets the assignment reach the field instead of the parameter.
     */
    public void setKEY_ID(String KEY_ID) {
        this.KEY_ID = KEY_ID;
    }

    public String getDISTRICT_NAME() {
        return DISTRICT_NAME;
    }

    public void setDISTRICT_NAME(String DISTRICT_NAME) {
        this.DISTRICT_NAME = DISTRICT_NAME;
    }

    public String getTALUK_NAME() {
        return TALUK_NAME;
    }

    public void setTALUK_NAME(String TALUK_NAME) {
        this.TALUK_NAME = TALUK_NAME;
    }

    public String getHOBLI_NAME() {
        return HOBLI_NAME;
    }

    public void setHOBLI_NAME(String HOBLI_NAME) {
        this.HOBLI_NAME = HOBLI_NAME;
    }

    public String getVILLAGE_NAME() {
        return VILLAGE_NAME;
    }

    public void setVILLAGE_NAME(String VILLAGE_NAME) {
        this.VILLAGE_NAME = VILLAGE_NAME;
    }

    public String getSURVEY_NO() {
        return SURVEY_NO;
    }

    public void setSURVEY_NO(String SURVEY_NO) {
        this.SURVEY_NO = SURVEY_NO;
    }

    public String getERROR_TYPE() {
        return ERROR_TYPE;
    }

    public void setERROR_TYPE(String ERROR_TYPE) {
        this.ERROR_TYPE = ERROR_TYPE;
    }

    public String getCORRECTED_VALUE() {
        return CORRECTED_VALUE;
    }

    public void setCORRECTED_VALUE(String CORRECTED_VALUE) {
        this.CORRECTED_VALUE = CORRECTED_VALUE;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public String getGPS_LAT() {
        return GPS_LAT;
    }

    public void setGPS_LAT(String GPS_LAT) {
        this.GPS_LAT = GPS_LAT;
    }

    public String getGPS_LNG() {
        return GPS_LNG;
    }

    public void setGPS_LNG(String GPS_LNG) {
        this.GPS_LNG = GPS_LNG;
    }

    public String getCAPTURED_DATE() {
        return CAPTURED_DATE;
    }

    public void setCAPTURED_DATE(String CAPTURED_DATE) {
        this.CAPTURED_DATE = CAPTURED_DATE;
    }

    public String getPHONE_ID() {
        return PHONE_ID;
    }

    public void setPHONE_ID(String PHONE_ID) {
        this.PHONE_ID = PHONE_ID;
    }

    public String getKGISVILLAGE_ID() {
        return KGISVILLAGE_ID;
    }

    public void setKGISVILLAGE_ID(String KGISVILLAGE_ID) {
        this.KGISVILLAGE_ID = KGISVILLAGE_ID;
    }

    /**
     * The WRONG_VALUE accessors sit last although the field is declared seventh; their position
     * has no effect on behaviour.
     */
    public String getWRONG_VALUE() {
        return WRONG_VALUE;
    }

    public void setWRONG_VALUE(String WRONG_VALUE) {
        this.WRONG_VALUE = WRONG_VALUE;
    }
}
