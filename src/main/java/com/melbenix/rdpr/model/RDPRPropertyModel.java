/*
 * Holds one application record together with its location, property, boundary, coordinate and
 * owner details as a mutable object whose fields are set and read through plain accessor pairs.
 * Every field except the received flag is a String. No accessor validates, converts or copies what
 * it is given, and nothing ties one field's value to another, so any consistency between fields
 * rests with the code that fills the object.
 */
package com.melbenix.rdpr.model;

/**
 * Declares no constructor, so the implicit no-argument one leaves every String field null and the
 * received flag false until a setter is called.
 */
public class RDPRPropertyModel {

    /**
     * Application fields are kept as raw text, so a date stored here is never parsed and keeps
     * whatever format the caller supplied.
     */
    private String Application_Number;
    private String Application_Date;
    private String Applicant_Name;
    private String Applicant_Mobile;
    private String Status;
    private String Gramathana_Check;
    /**
     * The only primitive field, so it can never hold null. Its accessors are named isReceived and
     * setReceived, which bean-style introspection reads as a property called received rather than
     * isReceived.
     */
    private boolean isReceived;
    /**
     * Each name field sits beside a code field, but the two are set independently, so changing a
     * code does not update its matching name, or the reverse.
     */
    private String DistrictName;
    private String District_Code;
    private String BlockName;
    private String Block_Code;
    private String GPName;
    private String GP_Code;
    private String VillageName;
    private String Village_Code;
    private String Property_ID;
    private String Asset_Number;
    private String Asset_Nature;
    private String Property_Classification;
    private String Property_Category;
    private String Property_Type;
    /**
     * Area and measurement values are Strings, so leading zeros, units or non-numeric text pass
     * through unchanged. Any arithmetic on them needs the caller to parse them first and to handle
     * null.
     */
    private String Site_Area;
    private String Builtup_Area;
    private String East_To_West;
    private String North_To_South;
    /**
     * Four separate boundary fields, one per compass direction, each set and read on its own with
     * no requirement that all four be present.
     */
    private String Check_Bandi_North;
    private String Check_Bandi_South;
    private String Check_Bandi_East;
    private String Check_Bandi_West;
    private String Acquisition_Type;
    private String Coordinates_ID;
    private String Sequence_No;
    /**
     * Latitude and longitude are stored as text rather than numbers, which keeps the exact digits
     * given but means no range check is applied to either.
     */
    private String Latitude;
    private String Longitude;
    private String Owner_Name;
    private String Owner_Address;
    private String Identifier_Type;
    private String Identifier_Name;
    private String Occupant;

    /**
     * Returns false for a newly created object, because the primitive field defaults to false.
     */
    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    /**
     * Each getter returns the stored reference directly and each setter overwrites it, accepting
     * null or an empty string alike.
     */
    public String getApplication_Number() {
        return Application_Number;
    }
    public void setApplication_Number(String value) {
        this.Application_Number = value;
    }

    public String getApplication_Date() {
        return Application_Date;
    }
    public void setApplication_Date(String value) {
        this.Application_Date = value;
    }

    public String getApplicant_Name() {
        return Applicant_Name;
    }
    public void setApplicant_Name(String value) {
        this.Applicant_Name = value;
    }

    public String getApplicant_Mobile() {
        return Applicant_Mobile;
    }
    public void setApplicant_Mobile(String value) {
        this.Applicant_Mobile = value;
    }

    public String getStatus() {
        return Status;
    }
    public void setStatus(String value) {
        this.Status = value;
    }

    public String getGramathana_Check() {
        return Gramathana_Check;
    }
    public void setGramathana_Check(String value) {
        this.Gramathana_Check = value;
    }

    public String getDistrictName() {
        return DistrictName;
    }
    public void setDistrictName(String value) {
        this.DistrictName = value;
    }

    public String getDistrict_Code() {
        return District_Code;
    }
    public void setDistrict_Code(String value) {
        this.District_Code = value;
    }

    public String getBlockName() {
        return BlockName;
    }
    public void setBlockName(String value) {
        this.BlockName = value;
    }

    public String getBlock_Code() {
        return Block_Code;
    }
    public void setBlock_Code(String value) {
        this.Block_Code = value;
    }

    public String getGPName() {
        return GPName;
    }
    public void setGPName(String value) {
        this.GPName = value;
    }

    public String getGP_Code() {
        return GP_Code;
    }
    public void setGP_Code(String value) {
        this.GP_Code = value;
    }

    public String getVillageName() {
        return VillageName;
    }
    public void setVillageName(String value) {
        this.VillageName = value;
    }

    public String getVillage_Code() {
        return Village_Code;
    }
    public void setVillage_Code(String value) {
        this.Village_Code = value;
    }

    public String getProperty_ID() {
        return Property_ID;
    }
    public void setProperty_ID(String value) {
        this.Property_ID = value;
    }

    public String getAsset_Number() {
        return Asset_Number;
    }
    public void setAsset_Number(String value) {
        this.Asset_Number = value;
    }

    public String getAsset_Nature() {
        return Asset_Nature;
    }
    public void setAsset_Nature(String value) {
        this.Asset_Nature = value;
    }

    public String getProperty_Classification() {
        return Property_Classification;
    }
    public void setProperty_Classification(String value) {
        this.Property_Classification = value;
    }

    public String getProperty_Category() {
        return Property_Category;
    }
    public void setProperty_Category(String value) {
        this.Property_Category = value;
    }

    public String getProperty_Type() {
        return Property_Type;
    }
    public void setProperty_Type(String value) {
        this.Property_Type = value;
    }

    public String getSite_Area() {
        return Site_Area;
    }
    public void setSite_Area(String value) {
        this.Site_Area = value;
    }

    public String getBuiltup_Area() {
        return Builtup_Area;
    }
    public void setBuiltup_Area(String value) {
        this.Builtup_Area = value;
    }

    public String getEast_To_West() {
        return East_To_West;
    }
    public void setEast_To_West(String value) {
        this.East_To_West = value;
    }

    public String getNorth_To_South() {
        return North_To_South;
    }
    public void setNorth_To_South(String value) {
        this.North_To_South = value;
    }

    public String getCheck_Bandi_North() {
        return Check_Bandi_North;
    }
    public void setCheck_Bandi_North(String value) {
        this.Check_Bandi_North = value;
    }

    public String getCheck_Bandi_South() {
        return Check_Bandi_South;
    }
    public void setCheck_Bandi_South(String value) {
        this.Check_Bandi_South = value;
    }

    public String getCheck_Bandi_East() {
        return Check_Bandi_East;
    }
    public void setCheck_Bandi_East(String value) {
        this.Check_Bandi_East = value;
    }

    public String getCheck_Bandi_West() {
        return Check_Bandi_West;
    }
    public void setCheck_Bandi_West(String value) {
        this.Check_Bandi_West = value;
    }

    public String getAcquisition_Type() {
        return Acquisition_Type;
    }
    public void setAcquisition_Type(String value) {
        this.Acquisition_Type = value;
    }

    public String getCoordinates_ID() {
        return Coordinates_ID;
    }
    public void setCoordinates_ID(String value) {
        this.Coordinates_ID = value;
    }

    /**
     * The sequence number is text as well, so if records are compared by it as Strings the
     * comparison goes character by character and "10" orders before "9".
     */
    public String getSequence_No() {
        return Sequence_No;
    }
    public void setSequence_No(String value) {
        this.Sequence_No = value;
    }

    public String getLatitude() {
        return Latitude;
    }
    public void setLatitude(String value) {
        this.Latitude = value;
    }

    public String getLongitude() {
        return Longitude;
    }
    public void setLongitude(String value) {
        this.Longitude = value;
    }

    public String getOwner_Name() {
        return Owner_Name;
    }
    public void setOwner_Name(String value) {
        this.Owner_Name = value;
    }

    public String getOwner_Address() {
        return Owner_Address;
    }
    public void setOwner_Address(String value) {
        this.Owner_Address = value;
    }

    public String getIdentifier_Type() {
        return Identifier_Type;
    }
    public void setIdentifier_Type(String value) {
        this.Identifier_Type = value;
    }

    public String getIdentifier_Name() {
        return Identifier_Name;
    }
    public void setIdentifier_Name(String value) {
        this.Identifier_Name = value;
    }

    /**
     * This is the last accessor pair. Like the rest, it simply stores and returns the value, so a
     * new field needs its own matching pair written in this same pattern.
     */
    public String getOccupant() {
        return Occupant;
    }
    public void setOccupant(String value) {
        this.Occupant = value;
    }
}
