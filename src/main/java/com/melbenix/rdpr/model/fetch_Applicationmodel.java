/*
 * A mutable record of text values describing one application: applicant and status, location names
 * and codes, property measurements and boundaries, coordinates, two photo groups, survey shapes,
 * device details, timestamps and acknowledgement flags. There is no logic. Each private String
 * field has a getter that returns it unchanged and a setter that replaces it. Nothing is parsed,
 * validated or cross-checked, no call order is required, and fields never set stay null. The class
 * has no constructor of its own, equals, hashCode or toString, so two instances holding the same
 * values still compare unequal.
 */
package com.melbenix.rdpr.model;

/**
 * Holds the data of a fetched application.
 */
public class fetch_Applicationmodel {

    /**
     * Every field below is a String with no initializer, so a new instance from the default
     * constructor holds null in all of them until a setter runs. An empty string passed to a
     * setter is stored as is, so callers must treat null and empty as separate cases.
     */
    private String Application_Number;
    private String Application_Date;
    private String Applicant_Name;
    private String Applicant_Mobile;
    private String Status;
    /**
     * Each name field sits beside a code field (district, block, GP, village), and the two are
     * stored separately. Setting DistrictCode does not change DistrictName, so a caller can leave
     * the pair out of step, and nothing here detects it.
     */
    private String DistrictName;
    private String DistrictCode;
    private String BlockName;
    private String BlockCode;
    private String GPName;
    private String GPCode;
    private String VillageName;
    private String VillageCode;
    private String propertyID;
    private String AssetNumber;
    private String AssetNature;
    private String PropertyClassification;
    private String PropertyCategory;
    private String PropertyType;
    /**
     * Area and length values are kept as text, not numbers. A value such as "12.5" or "abc" is
     * accepted the same way, so any arithmetic must parse the string and handle a parse failure or
     * a null first.
     */
    private String SiteArea;
    private String BuiltupArea;
    private String EastToWest;
    private String NorthToSouth;
    /**
     * The four Checkbandi fields, one per compass-suffixed name, are independent. Setting one
     * leaves the other three unchanged, including null.
     */
    private String CheckbandiNorth;
    private String CheckbandiSouth;
    private String CheckbandiEast;
    private String CheckbandiWest;
    private String AcquisitionType;
    private String Coordinates_ID;
    private String Sequence_No;
    /**
     * Latitude and Longitude are strings with no range or format check. For example, "200" or ""
     * is kept exactly as given, so a consumer needing degrees must convert and validate them
     * itself.
     */
    private String Latitude;
    private String Longitude;
    private String OwnerName;
    private String Address;
    private String IdentifierType;
    private String IdentifierName;
    private String Occupant;
    /**
     * TransID is a separate field from Application_TransID further down. Writing one never updates
     * the other, so code that expects them to match must set both.
     */
    private String TransID;
    private String Surnoc;
    private String HissaNo;
    private String Hobli_Code;
    private String KGISVillageCode;
    private String Land_Code;
    /**
     * Photo1, Coordinates1, Photo_Azumuth1 and DateTime1 form one group, and the fields ending in
     * 2 form a parallel group. The groups share no state, so filling group 1 leaves group 2 null
     * unless it is set explicitly.
     */
    private String Photo1;
    private String Coordinates1;
    private String Photo_Azumuth1;
    private String DateTime1;
    private String Photo2;
    private String Coordinates2;
    private String Photo_Azumuth2;
    private String DateTime2;
    /**
     * Point lists, measurements and the index fields are each held as a single string. Any inner
     * structure, such as separators between points, is neither checked nor split here.
     */
    private String Reference_Points;
    private String Reference_Measurements;
    private String Corner_Points;
    private String Corner_Measurements;
    private String Index_PropertyPoints;
    private String Index_Reference_Point;
    /**
     * Automated_PropertyShape and Manual_PropertyShape are distinct fields, as are the manual
     * measurement fields below. Setting a manual value does not replace or clear the automated
     * one.
     */
    private String Automated_PropertyShape;
    private String Manual_PropertyShape;
    private String Reference_ManualMeasurements;
    private String Corner_ManualMeasurements;
    /**
     * NoOfPro, Vertex and Area are text like the other fields, so a count or area arrives unparsed
     * and may be null.
     */
    private String NoOfPro;
    private String Vertex;
    private String Area;
    private String Remarks;
    private String PDF_Report;
    private String Stage;
    private String Flag;
    /**
     * These device and version details are plain strings set by whoever builds the record; this
     * class does not read them from the running device.
     */
    private String Application_Version;
    private String Mac_Address;
    private String Android_Version;
    private String Device_Model;
    private String Officer_ID;
    private String Application_TransID;
    /**
     * Created_On and Last_Updated_On have no enforced format, and no setter updates
     * Last_Updated_On automatically. A caller that changes other fields must also set it if it
     * should stay current.
     */
    private String Created_On;
    private String Last_Updated_On;
    private String Gramathana_Check;
    /**
     * key is the only field whose name starts lower-case; its accessors are getKey and setKey.
     */
    private String key;
    private String SurveyFlag;
    private String NIC_SyncDate;
    /**
     * StatusFlag is independent of Status, Flag and SurveyFlag. Four separate fields hold
     * status-like text, and none is derived from another.
     */
    private String StatusFlag;
    private String MELBENIX_ACK;
    private String NIC_ACK;

    /**
     * Returns null until setSurveyFlag has been called.
     */
    public String getSurveyFlag() {
        return SurveyFlag;
    }

    /**
     * The parameter name differs from the field only in case. Java is case-sensitive, so the
     * unqualified name on the left refers to the field and the assignment works without this.
     */
    public void setSurveyFlag(String surveyFlag) {
        SurveyFlag = surveyFlag;
    }

    /**
     * If a bean-style tool reads this class, property names come from accessor names rather than
     * field names. Renaming a getter or setter would change the name under which such a tool sees
     * the value.
     */
    public String getNIC_SyncDate() {
        return NIC_SyncDate;
    }

    /**
     * The parameter has exactly the field's name, so this. is required. Without it the statement
     * would assign the parameter to itself and leave the field null.
     */
    public void setNIC_SyncDate(String NIC_SyncDate) {
        this.NIC_SyncDate = NIC_SyncDate;
    }

    public String getStatusFlag() {
        return StatusFlag;
    }

    public void setStatusFlag(String statusFlag) {
        StatusFlag = statusFlag;
    }

    public String getMELBENIX_ACK() {
        return MELBENIX_ACK;
    }

    /**
     * The parameter shadows the field of the same name, so the this. qualifier is what makes the
     * field receive the value.
     */
    public void setMELBENIX_ACK(String MELBENIX_ACK) {
        this.MELBENIX_ACK = MELBENIX_ACK;
    }

    public String getNIC_ACK() {
        return NIC_ACK;
    }

    /**
     * Same shadowing as the other acknowledgement setter: removing this. would make the call a
     * silent no-op.
     */
    public void setNIC_ACK(String NIC_ACK) {
        this.NIC_ACK = NIC_ACK;
    }

    public String getTransID() {
        return TransID;
    }

    public void setTransID(String transID) {
        TransID = transID;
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

    public String getHobli_Code() {
        return Hobli_Code;
    }

    public void setHobli_Code(String hobli_Code) {
        Hobli_Code = hobli_Code;
    }

    public String getKGISVillageCode() {
        return KGISVillageCode;
    }

    /**
     * The parameter name equals the field name here, so this. is needed for the field to change.
     */
    public void setKGISVillageCode(String KGISVillageCode) {
        this.KGISVillageCode = KGISVillageCode;
    }

    public String getLand_Code() {
        return Land_Code;
    }

    public void setLand_Code(String land_Code) {
        Land_Code = land_Code;
    }

    public String getPhoto1() {
        return Photo1;
    }

    public void setPhoto1(String photo1) {
        Photo1 = photo1;
    }

    public String getCoordinates1() {
        return Coordinates1;
    }

    public void setCoordinates1(String coordinates1) {
        Coordinates1 = coordinates1;
    }

    public String getPhoto_Azumuth1() {
        return Photo_Azumuth1;
    }

    public void setPhoto_Azumuth1(String photo_Azumuth1) {
        Photo_Azumuth1 = photo_Azumuth1;
    }

    public String getDateTime1() {
        return DateTime1;
    }

    public void setDateTime1(String dateTime1) {
        DateTime1 = dateTime1;
    }

    public String getPhoto2() {
        return Photo2;
    }

    public void setPhoto2(String photo2) {
        Photo2 = photo2;
    }

    public String getCoordinates2() {
        return Coordinates2;
    }

    public void setCoordinates2(String coordinates2) {
        Coordinates2 = coordinates2;
    }

    public String getPhoto_Azumuth2() {
        return Photo_Azumuth2;
    }

    public void setPhoto_Azumuth2(String photo_Azumuth2) {
        Photo_Azumuth2 = photo_Azumuth2;
    }

    public String getDateTime2() {
        return DateTime2;
    }

    public void setDateTime2(String dateTime2) {
        DateTime2 = dateTime2;
    }

    public String getReference_Points() {
        return Reference_Points;
    }

    public void setReference_Points(String reference_Points) {
        Reference_Points = reference_Points;
    }

    public String getReference_Measurements() {
        return Reference_Measurements;
    }

    public void setReference_Measurements(String reference_Measurements) {
        Reference_Measurements = reference_Measurements;
    }

    public String getCorner_Points() {
        return Corner_Points;
    }

    public void setCorner_Points(String corner_Points) {
        Corner_Points = corner_Points;
    }

    public String getCorner_Measurements() {
        return Corner_Measurements;
    }

    public void setCorner_Measurements(String corner_Measurements) {
        Corner_Measurements = corner_Measurements;
    }

    public String getIndex_PropertyPoints() {
        return Index_PropertyPoints;
    }

    public void setIndex_PropertyPoints(String index_PropertyPoints) {
        Index_PropertyPoints = index_PropertyPoints;
    }

    public String getIndex_Reference_Point() {
        return Index_Reference_Point;
    }

    public void setIndex_Reference_Point(String index_Reference_Point) {
        Index_Reference_Point = index_Reference_Point;
    }

    public String getAutomated_PropertyShape() {
        return Automated_PropertyShape;
    }

    public void setAutomated_PropertyShape(String automated_PropertyShape) {
        Automated_PropertyShape = automated_PropertyShape;
    }

    public String getManual_PropertyShape() {
        return Manual_PropertyShape;
    }

    public void setManual_PropertyShape(String manual_PropertyShape) {
        Manual_PropertyShape = manual_PropertyShape;
    }

    public String getReference_ManualMeasurements() {
        return Reference_ManualMeasurements;
    }

    public void setReference_ManualMeasurements(String reference_ManualMeasurements) {
        Reference_ManualMeasurements = reference_ManualMeasurements;
    }

    public String getCorner_ManualMeasurements() {
        return Corner_ManualMeasurements;
    }

    public void setCorner_ManualMeasurements(String corner_ManualMeasurements) {
        Corner_ManualMeasurements = corner_ManualMeasurements;
    }

    public String getNoOfPro() {
        return NoOfPro;
    }

    public void setNoOfPro(String noOfPro) {
        NoOfPro = noOfPro;
    }

    public String getVertex() {
        return Vertex;
    }

    public void setVertex(String vertex) {
        Vertex = vertex;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getPDF_Report() {
        return PDF_Report;
    }

    /**
     * this. is required because the parameter and field share the name PDF_Report. The value is
     * stored as given, with no check on its content.
     */
    public void setPDF_Report(String PDF_Report) {
        this.PDF_Report = PDF_Report;
    }

    public String getStage() {
        return Stage;
    }

    public void setStage(String stage) {
        Stage = stage;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getApplication_Version() {
        return Application_Version;
    }

    public void setApplication_Version(String application_Version) {
        Application_Version = application_Version;
    }

    public String getMac_Address() {
        return Mac_Address;
    }

    public void setMac_Address(String mac_Address) {
        Mac_Address = mac_Address;
    }

    public String getAndroid_Version() {
        return Android_Version;
    }

    public void setAndroid_Version(String android_Version) {
        // this. is optional here because the parameter name differs in case, but it does no harm.
        this.Android_Version = android_Version;
    }

    public String getDevice_Model() {
        return Device_Model;
    }

    public void setDevice_Model(String device_Model) {
        Device_Model = device_Model;
    }

    public String getOfficer_ID() {
        return Officer_ID;
    }

    public void setOfficer_ID(String officer_ID) {
        Officer_ID = officer_ID;
    }

    public String getApplication_TransID() {
        return Application_TransID;
    }

    public void setApplication_TransID(String application_TransID) {
        Application_TransID = application_TransID;
    }

    public String getCreated_On() {
        return Created_On;
    }

    public void setCreated_On(String created_On) {
        Created_On = created_On;
    }

    public String getLast_Updated_On() {
        return Last_Updated_On;
    }

    public void setLast_Updated_On(String last_Updated_On) {
        Last_Updated_On = last_Updated_On;
    }

    public String getKey() {
        return key;
    }

    /**
     * The parameter is also named key, so this. is needed for the assignment to reach the field.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getApplication_Number() {
        return Application_Number;
    }

    /**
     * this. is optional because application_Number differs from the field in case. Both forms
     * assign the field.
     */
    public void setApplication_Number(String application_Number) {
        this.Application_Number = application_Number;
    }

    /**
     * Reads Taluk, which is declared below. Java allows a method body to use a field declared
     * later in the class, so the order has no effect.
     */
    public String getTaluk() {
        return Taluk;
    }

    public void setTaluk(String taluk) {
        Taluk = taluk;
    }

    /**
     * Although declared among the methods, Taluk is an ordinary instance field. It starts null
     * like the others, whatever its position.
     */
    private String Taluk;

    public String getApplication_Date() {
        return Application_Date;
    }

    public void setApplication_Date(String application_Date) {
        Application_Date = application_Date;
    }

    public String getApplicant_Name() {
        return Applicant_Name;
    }

    public void setApplicant_Name(String applicant_Name) {
        Applicant_Name = applicant_Name;
    }

    public String getApplicant_Mobile() {
        return Applicant_Mobile;
    }

    public void setApplicant_Mobile(String applicant_Mobile) {
        Applicant_Mobile = applicant_Mobile;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getGramathana_Check() {
        return Gramathana_Check;
    }

    public void setGramathana_Check(String gramathana_Check) {
        Gramathana_Check = gramathana_Check;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public String getBlockName() {
        return BlockName;
    }

    public void setBlockName(String blockName) {
        BlockName = blockName;
    }

    public String getBlockCode() {
        return BlockCode;
    }

    public void setBlockCode(String blockCode) {
        BlockCode = blockCode;
    }

    public String getGPName() {
        return GPName;
    }

    /**
     * The parameter GPName matches the field exactly, so this. is required. Dropping it would
     * leave the field unchanged.
     */
    public void setGPName(String GPName) {
        this.GPName = GPName;
    }

    public String getGPCode() {
        return GPCode;
    }

    /**
     * Same shadowing rule as setGPName: this. is what makes GPCode update.
     */
    public void setGPCode(String GPCode) {
        this.GPCode = GPCode;
    }

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
    }

    public String getVillageCode() {
        return VillageCode;
    }

    public void setVillageCode(String villageCode) {
        VillageCode = villageCode;
    }

    public String getPropertyID() {
        return propertyID;
    }

    /**
     * The field propertyID starts lower-case and the parameter uses the same spelling, so this. is
     * necessary.
     */
    public void setPropertyID(String propertyID) {
        this.propertyID = propertyID;
    }

    public String getAssetNumber() {
        return AssetNumber;
    }

    public void setAssetNumber(String assetNumber) {
        AssetNumber = assetNumber;
    }

    public String getAssetNature() {
        return AssetNature;
    }

    public void setAssetNature(String assetNature) {
        AssetNature = assetNature;
    }

    public String getPropertyClassification() {
        return PropertyClassification;
    }

    public void setPropertyClassification(String propertyClassification) {
        PropertyClassification = propertyClassification;
    }

    public String getPropertyCategory() {
        return PropertyCategory;
    }

    public void setPropertyCategory(String propertyCategory) {
        PropertyCategory = propertyCategory;
    }

    public String getPropertyType() {
        return PropertyType;
    }

    public void setPropertyType(String propertyType) {
        PropertyType = propertyType;
    }

    public String getSiteArea() {
        return SiteArea;
    }

    public void setSiteArea(String siteArea) {
        SiteArea = siteArea;
    }

    public String getBuiltupArea() {
        return BuiltupArea;
    }

    public void setBuiltupArea(String builtupArea) {
        BuiltupArea = builtupArea;
    }

    public String getEastToWest() {
        return EastToWest;
    }

    public void setEastToWest(String eastToWest) {
        EastToWest = eastToWest;
    }

    public String getNorthToSouth() {
        return NorthToSouth;
    }

    public void setNorthToSouth(String northToSouth) {
        NorthToSouth = northToSouth;
    }

    public String getCheckbandiNorth() {
        return CheckbandiNorth;
    }

    public void setCheckbandiNorth(String checkbandiNorth) {
        CheckbandiNorth = checkbandiNorth;
    }

    public String getCheckbandiSouth() {
        return CheckbandiSouth;
    }

    public void setCheckbandiSouth(String checkbandiSouth) {
        CheckbandiSouth = checkbandiSouth;
    }

    public String getCheckbandiEast() {
        return CheckbandiEast;
    }

    public void setCheckbandiEast(String checkbandiEast) {
        CheckbandiEast = checkbandiEast;
    }

    public String getCheckbandiWest() {
        return CheckbandiWest;
    }

    public void setCheckbandiWest(String checkbandiWest) {
        CheckbandiWest = checkbandiWest;
    }

    public String getAcquisitionType() {
        return AcquisitionType;
    }

    public void setAcquisitionType(String acquisitionType) {
        AcquisitionType = acquisitionType;
    }

    public String getCoordinates_ID() {
        return Coordinates_ID;
    }

    public void setCoordinates_ID(String coordinates_ID) {
        Coordinates_ID = coordinates_ID;
    }

    public String getSequence_No() {
        return Sequence_No;
    }

    public void setSequence_No(String sequence_No) {
        Sequence_No = sequence_No;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    public String getAddress() {
        return Address;
    }

    /**
     * Address is a single free-text string; no splitting into parts or length limit is applied.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public String getIdentifierType() {
        return IdentifierType;
    }

    public void setIdentifierType(String identifierType) {
        IdentifierType = identifierType;
    }

    public String getIdentifierName() {
        return IdentifierName;
    }

    public void setIdentifierName(String identifierName) {
        IdentifierName = identifierName;
    }

    public String getOccupant() {
        return Occupant;
    }

    /**
     * Replaces Occupant with the argument, null included. A later getOccupant returns exactly that
     * reference.
     */
    public void setOccupant(String occupant) {
        Occupant = occupant;
    }
}
