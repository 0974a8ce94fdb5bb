/*
 * Stores one land record as twenty-two private String fields: survey, hissa and owner numbers,
 * owner name and extent, several status values, and district, taluka, hobli and village codes with
 * their _KN names. Each field has one getter and one setter that pass the value through unchanged.
 * Nothing checks fields or links them to each other, so every field starts null and stays so
 * unless set.
 */
package com.melbenix.rdpr.model;

public class LandDetail {
    private String survey_no;

    public String getSurvey_no() {
        return survey_no;
    }

    public void setSurvey_no(String survey_no) {
        this.survey_no = survey_no;
    }

    private String hissa_no;
    private String owner_extent;
    private String owner;
    /**
     * IsMainOwner, GOVT_PRIVATE_LAND, ALINATION, TransactionRunning, GOVT_RESTRICT and COURTSTAY
     * are held as raw Strings. Nothing converts them to booleans or enums, so readers must compare
     * the text themselves, and null means only that no setter ran.
     */
    private String IsMainOwner;
    private String GOVT_PRIVATE_LAND;
    private String ALINATION;
    private String TransactionRunning;
    private String GOVT_RESTRICT;
    private String COURTSTAY;
    /**
     * Each place level keeps a code and a _KN name side by side. They are set separately and never
     * cross-checked, so one object can hold a code and a name from different places.
     */
    private String DISTRICT_CODE;
    private String DISTRICT_NAME_KN;
    private String TALUKA_CODE;
    private String TALUKA_NAME_KN;
    private String HOBLI_CODE;
    private String HOBLI_NAME_KN;
    private String VILLAGE_CODE;
    private String VILLAGE_NAME_KN;
    /**
     * owner_no and main_owner_no are independent values, and nothing here derives one from the
     * other or from IsMainOwner.
     */
    private String owner_no;
    private String main_owner_no;

    /**
     * The accessors for land_code and surnoc come before those fields are declared. Java resolves
     * fields regardless of declaration order, so moving the declarations changes nothing.
     */
    public String getLand_code() {
        return land_code;
    }

    public void setLand_code(String land_code) {
        this.land_code = land_code;
    }

    private String land_code;

    public String getSurnoc() {
        return surnoc;
    }

    public void setSurnoc(String surnoc) {
        this.surnoc = surnoc;
    }

    private String surnoc;

    public String getHissa_no() {
        return hissa_no;
    }

    public void setHissa_no(String hissa_no) {
        this.hissa_no = hissa_no;
    }

    public String getMain_owner_no() {
        return main_owner_no;
    }

    public void setMain_owner_no(String main_owner_no) {
        this.main_owner_no = main_owner_no;
    }

    public String getOwner_no() {
        return owner_no;
    }

    public void setOwner_no(String owner_no) {
        this.owner_no = owner_no;
    }


    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getGOVT_RESTRICT() {
        return GOVT_RESTRICT;
    }

    public void setGOVT_RESTRICT(String GOVT_RESTRICT) {
        this.GOVT_RESTRICT = GOVT_RESTRICT;
    }

    public String getCOURTSTAY() {
        return COURTSTAY;
    }

    public void setCOURTSTAY(String COURTSTAY) {
        this.COURTSTAY = COURTSTAY;
    }

    public String getDISTRICT_CODE() {
        return DISTRICT_CODE;
    }

    public void setDISTRICT_CODE(String DISTRICT_CODE) {
        this.DISTRICT_CODE = DISTRICT_CODE;
    }

    public String getDISTRICT_NAME_KN() {
        return DISTRICT_NAME_KN;
    }

    public void setDISTRICT_NAME_KN(String DISTRICT_NAME_KN) {
        this.DISTRICT_NAME_KN = DISTRICT_NAME_KN;
    }

    public String getTALUKA_CODE() {
        return TALUKA_CODE;
    }

    public void setTALUKA_CODE(String TALUKA_CODE) {
        this.TALUKA_CODE = TALUKA_CODE;
    }

    public String getTALUKA_NAME_KN() {
        return TALUKA_NAME_KN;
    }

    public void setTALUKA_NAME_KN(String TALUKA_NAME_KN) {
        this.TALUKA_NAME_KN = TALUKA_NAME_KN;
    }

    public String getHOBLI_CODE() {
        return HOBLI_CODE;
    }

    public void setHOBLI_CODE(String HOBLI_CODE) {
        this.HOBLI_CODE = HOBLI_CODE;
    }

    public String getHOBLI_NAME_KN() {
        return HOBLI_NAME_KN;
    }

    public void setHOBLI_NAME_KN(String HOBLI_NAME_KN) {
        this.HOBLI_NAME_KN = HOBLI_NAME_KN;
    }

    public String getVILLAGE_CODE() {
        return VILLAGE_CODE;
    }

    public void setVILLAGE_CODE(String VILLAGE_CODE) {
        this.VILLAGE_CODE = VILLAGE_CODE;
    }

    public String getVILLAGE_NAME_KN() {
        return VILLAGE_NAME_KN;
    }

    public void setVILLAGE_NAME_KN(String VILLAGE_NAME_KN) {
        this.VILLAGE_NAME_KN = VILLAGE_NAME_KN;
    }

    /**
     * owner_extent is text, so any arithmetic on extents needs the caller to parse it first.
     */
    public String getOwner_extent() {
        return owner_extent;
    }

    public void setOwner_extent(String owner_extent) {
        this.owner_extent = owner_extent;
    }


    public String getIsMainOwner() {
        return IsMainOwner;
    }

    /**
     * The parameter isMainOwner differs from the field IsMainOwner only in case, so the plain
     * assignment writes the field without this.
     */
    public void setIsMainOwner(String isMainOwner) {
        IsMainOwner = isMainOwner;
    }

    public String getGOVT_PRIVATE_LAND() {
        return GOVT_PRIVATE_LAND;
    }

    public void setGOVT_PRIVATE_LAND(String GOVT_PRIVATE_LAND) {
        this.GOVT_PRIVATE_LAND = GOVT_PRIVATE_LAND;
    }

    public String getALINATION() {
        return ALINATION;
    }

    public void setALINATION(String ALINATION) {
        this.ALINATION = ALINATION;
    }

    public String getTransactionRunning() {
        return TransactionRunning;
    }

    public void setTransactionRunning(String transactionRunning) {
        TransactionRunning = transactionRunning;
    }
}
