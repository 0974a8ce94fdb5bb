/*
 * Holds the details of one application and the land or property it concerns as plain String
 * fields. These cover applicant and transaction data, location names and codes, survey and hissa
 * numbers, and extents split into acre, gunta and fgunta parts. They also cover kharab A and B
 * extents, property and asset attributes, Check_Bandi and dimension values, owner and identifier
 * data, a key and a status. Every accessor is a direct getter or setter with no conversion or
 * validation, so each field is null until set and holds exactly the text given. The fields have no
 * access modifier, so code in the same package can bypass the accessors.
 */
package com.melbenix.rdpr.model;

public class ApplicationDetailsModel {
    /**
     * Several fields share each declaration, but every name is an independent String; OwnerName
     * here is separate from the later Owner_Name, and each has its own accessors.
     */
    String ApplicantName,ApplicantAddress,MobileNo,ApplicationNo,ApplicationDate,TypeOfApplication,Description,TypeOfTransaction,OwnerName,BuyerName;
    /**
     * Taluk and TalukName are two distinct fields with their own accessors, so setting one leaves
     * the other null unless it is set too.
     */
    String DistrictName, Taluk, TalukName, GPName;
    /**
     * Codes are kept as Strings, not numbers, so leading zeros or non-digit characters in a code
     * survive unchanged.
     */
    String districtcode,talukcode;
    String hoblicode, HobliName;
    String villagecode,VillageName;
    /**
     * SurveyNo, Surnoc, HissaNo and LandCode are each set on their own; nothing in this class
     * combines or derives one from the others.
     */
    String SurveyNo,Surnoc,HissaNo, LandCode;
    /**
     * Each extent is split over three String fields with no conversion between parts, so a caller
     * that totals them must parse each part and handle null.
     */
    String Extent_Acre,Extent_Gunta, Extent_FGunta;
    String Transacted_Acre, Transacted_Gunta,Transacted_FGunta;
    /**
     * The KharabA and KharabB values follow the same three-part layout as the extent and
     * transacted values and are equally unchecked.
     */
    String KharabA_Acre, KharabA_Gunta,KharabA_FGunta;
    String KharabB_Acre, KharabB_Gunta, KharabB_FGunta;
    /**
     * GP_Name and the earlier GPName are separate fields, read by getGP_Name and getGPName, so a
     * value written through one accessor is not visible through the other.
     */
    String Property_ID,GP_Name,key;
    String Property_Classification, Property_Category, Property_Type,Asset_Number, Asset_Nature, Acquisition_Type;
    /**
     * All of these are free text; Site_Area is not computed from East_To_West and North_To_South,
     * and Builtup_Area is not checked against Site_Area.
     */
    String Check_Bandi_North, Check_Bandi_East, Check_Bandi_West,Check_Bandi_South,Site_Area,Builtup_Area,East_To_West,North_To_South, Owner_Name, Owner_Address;
    String Identifier_Type, Identifier_Name, Occupant;
    String status;
    String OwnerType;
    /**
     * OwnerExtent is a single String, unlike the three-part Extent_ fields, so its form is
     * whatever the caller wrote.
     */
    String OwnerExtent;

    public String getGP_Name() {
        return GP_Name;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself and GP_Name
     * would stay null.
     */
    public void setGP_Name(String GP_Name) {
        this.GP_Name = GP_Name;
    }

    public String getProperty_ID() {
        return Property_ID;
    }

    /**
     * Here the parameter starts lower-case and does not shadow Property_ID, so assigning without
     * this still writes the field.
     */
    public void setProperty_ID(String property_ID) {
        Property_ID = property_ID;
    }

    public String getTaluk() {
        return Taluk;
    }

    public void setTaluk(String taluk) {
        Taluk = taluk;
    }

    public String getGPName() {
        return GPName;
    }

    /**
     * Same shadowing as setGP_Name: this.GPName is needed because the parameter is also named
     * GPName.
     */
    public void setGPName(String GPName) {
        this.GPName = GPName;
    }

    public String getProperty_Classification() {
        return Property_Classification;
    }

    public void setProperty_Classification(String property_Classification) {
        Property_Classification = property_Classification;
    }

    public String getProperty_Category() {
        return Property_Category;
    }

    public void setProperty_Category(String property_Category) {
        Property_Category = property_Category;
    }

    public String getProperty_Type() {
        return Property_Type;
    }

    public void setProperty_Type(String property_Type) {
        Property_Type = property_Type;
    }

    public String getAsset_Number() {
        return Asset_Number;
    }

    public void setAsset_Number(String asset_Number) {
        Asset_Number = asset_Number;
    }

    public String getAsset_Nature() {
        return Asset_Nature;
    }

    public void setAsset_Nature(String asset_Nature) {
        Asset_Nature = asset_Nature;
    }

    public String getAcquisition_Type() {
        return Acquisition_Type;
    }

    public void setAcquisition_Type(String acquisition_Type) {
        Acquisition_Type = acquisition_Type;
    }

    public String getCheck_Bandi_North() {
        return Check_Bandi_North;
    }

    public void setCheck_Bandi_North(String check_Bandi_North) {
        Check_Bandi_North = check_Bandi_North;
    }

    public String getCheck_Bandi_South() {
        return Check_Bandi_South;
    }

    public void setCheck_Bandi_South(String check_Bandi_South) {
        Check_Bandi_South = check_Bandi_South;
    }

    public String getCheck_Bandi_East() {
        return Check_Bandi_East;
    }

    public void setCheck_Bandi_East(String check_Bandi_East) {
        Check_Bandi_East = check_Bandi_East;
    }

    public String getCheck_Bandi_West() {
        return Check_Bandi_West;
    }

    public void setCheck_Bandi_West(String check_Bandi_West) {
        Check_Bandi_West = check_Bandi_West;
    }

    public String getSite_Area() {
        return Site_Area;
    }

    public void setSite_Area(String site_Area) {
        Site_Area = site_Area;
    }

    public String getBuiltup_Area() {
        return Builtup_Area;
    }

    public void setBuiltup_Area(String builtup_Area) {
        Builtup_Area = builtup_Area;
    }

    public String getEast_To_West() {
        return East_To_West;
    }

    public void setEast_To_West(String east_To_West) {
        East_To_West = east_To_West;
    }

    public String getNorth_To_South() {
        return North_To_South;
    }

    public void setNorth_To_South(String north_To_South) {
        North_To_South = north_To_South;
    }

    public String getOwner_Name() {
        return Owner_Name;
    }

    public void setOwner_Name(String owner_Name) {
        Owner_Name = owner_Name;
    }

    public String getOwner_Address() {
        return Owner_Address;
    }

    public void setOwner_Address(String owner_Address) {
        Owner_Address = owner_Address;
    }

    public String getIdentifier_Type() {
        return Identifier_Type;
    }

    public void setIdentifier_Type(String identifier_Type) {
        Identifier_Type = identifier_Type;
    }

    public String getIdentifier_Name() {
        return Identifier_Name;
    }

    public void setIdentifier_Name(String identifier_Name) {
        Identifier_Name = identifier_Name;
    }

    public String getOccupant() {
        return Occupant;
    }

    public void setOccupant(String occupant) {
        Occupant = occupant;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getApplicantName() {
        return ApplicantName;
    }

    public void setApplicantName(String applicantName) {
        ApplicantName = applicantName;
    }

    public String getApplicantAddress() {
        return ApplicantAddress;
    }

    public void setApplicantAddress(String applicantAddress) {
        ApplicantAddress = applicantAddress;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getApplicationNo() {
        return ApplicationNo;
    }

    public void setApplicationNo(String applicationNo) {
        ApplicationNo = applicationNo;
    }

    public String getApplicationDate() {
        return ApplicationDate;
    }

    public void setApplicationDate(String applicationDate) {
        ApplicationDate = applicationDate;
    }

    public String getTypeOfApplication() {
        return TypeOfApplication;
    }

    public void setTypeOfApplication(String typeOfApplication) {
        TypeOfApplication = typeOfApplication;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getTypeOfTransaction() {
        return TypeOfTransaction;
    }

    public void setTypeOfTransaction(String typeOfTransaction) {
        TypeOfTransaction = typeOfTransaction;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String buyerName) {
        BuyerName = buyerName;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    /**
     * status is free text here, and no set of allowed values is enforced.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    /**
     * The district name and code are independent; setting districtcode does not look up or fill
     * DistrictName.
     */
    public String getDistrictcode() {
        return districtcode;
    }

    public void setDistrictcode(String districtcode) {
        this.districtcode = districtcode;
    }

    public String getTalukName() {
        return TalukName;
    }

    public void setTalukName(String talukName) {
        TalukName = talukName;
    }

    public String getTalukcode() {
        return talukcode;
    }

    public void setTalukcode(String talukcode) {
        this.talukcode = talukcode;
    }

    public String getHobliName() {
        return HobliName;
    }

    public void setHobliName(String hobliName) {
        HobliName = hobliName;
    }

    public String getHoblicode() {
        return hoblicode;
    }

    public void setHoblicode(String hoblicode) {
        this.hoblicode = hoblicode;
    }

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
    }

    public String getVillagecode() {
        return villagecode;
    }

    public void setVillagecode(String villagecode) {
        this.villagecode = villagecode;
    }

    /**
     * Returns the raw stored text; any trimming or formatting of the survey number is left to the
     * caller.
     */
    public String getSurveyNo() {
        return SurveyNo;
    }

    public void setSurveyNo(String surveyNo) {
        SurveyNo = surveyNo;
    }

    public String getSurnoc() {
        return Surnoc;
    }

    public void setSurnoc(String surnoc) {
        Surnoc = surnoc;
    }

    public String getHissaNo() {
        return HissaNo;
    }

    public void setHissaNo(String hissaNo) {
        HissaNo = hissaNo;
    }

    public String getLandCode() {
        return LandCode;
    }

    public void setLandCode(String landCode) {
        LandCode = landCode;
    }

    public String getExtent_Acre() {
        return Extent_Acre;
    }

    public void setExtent_Acre(String extent_Acre) {
        Extent_Acre = extent_Acre;
    }

    public String getExtent_Gunta() {
        return Extent_Gunta;
    }

    public void setExtent_Gunta(String extent_Gunta) {
        Extent_Gunta = extent_Gunta;
    }

    public String getExtent_FGunta() {
        return Extent_FGunta;
    }

    public void setExtent_FGunta(String extent_FGunta) {
        Extent_FGunta = extent_FGunta;
    }

    public String getTransacted_Acre() {
        return Transacted_Acre;
    }

    /**
     * From here through setKharabB_FGunta each parameter repeats its field's exact name, so every
     * assignment relies on the this qualifier to write the field rather than the parameter.
     */
    public void setTransacted_Acre(String Transacted_Acre) {
        this.Transacted_Acre = Transacted_Acre;
    }

    public String getTransacted_Gunta() {
        return Transacted_Gunta;
    }

    public void setTransacted_Gunta(String Transacted_Gunta) {
        this.Transacted_Gunta = Transacted_Gunta;
    }

    public String getTransacted_FGunta() {
        return Transacted_FGunta;
    }

    public void setTransacted_FGunta(String Transacted_FGunta) {
        this.Transacted_FGunta = Transacted_FGunta;
    }

    public String getKharabA_Acre() {
        return KharabA_Acre;
    }

    public void setKharabA_Acre(String KharabA_Acre) {
        this.KharabA_Acre = KharabA_Acre;
    }

    public String getKharabA_Gunta() {
        return KharabA_Gunta;
    }

    public void setKharabA_Gunta(String KharabA_Gunta) {
        this.KharabA_Gunta = KharabA_Gunta;
    }

    public String getKharabA_FGunta() {
        return KharabA_FGunta;
    }

    public void setKharabA_FGunta(String KharabA_FGunta) {
        this.KharabA_FGunta = KharabA_FGunta;
    }

    public String getKharabB_Acre() {
        return KharabB_Acre;
    }

    public void setKharabB_Acre(String KharabB_Acre) {
        this.KharabB_Acre = KharabB_Acre;
    }

    public String getKharabB_Gunta() {
        return KharabB_Gunta;
    }

    public void setKharabB_Gunta(String KharabB_Gunta) {
        this.KharabB_Gunta = KharabB_Gunta;
    }

    public String getKharabB_FGunta() {
        return KharabB_FGunta;
    }

    public void setKharabB_FGunta(String KharabB_FGunta) {
        this.KharabB_FGunta = KharabB_FGunta;
    }

    public String getOwnerType() {
        return OwnerType;
    }

    /**
     * ownerType differs from OwnerType only in case, which in Java is enough to keep the parameter
     * from hiding the field, so no this is needed.
     */
    public void setOwnerType(String ownerType) {
        OwnerType = ownerType;
    }

    public String getOwnerExtent() {
        return OwnerExtent;
    }

    public void setOwnerExtent(String ownerExtent) {
        OwnerExtent = ownerExtent;
    }
}
