/*
 * Holds one application's property, survey, location, device and measurement data as plain
 * strings, plus one received flag, for other code to fill through setters and read back through
 * getters. No method here computes, parses or checks a value: each setter stores the reference it
 * is given, null included, and each getter returns it unchanged. Coordinates, areas, dates and
 * extents therefore keep whatever text the caller supplied, and any numeric use must parse them.
 * The static factory createDummyPdfModel is the only method that touches outside state: it resets
 * two static members of PDFCreationUtils, then builds a list of 110 otherwise empty models in
 * which only the first is marked received.
 */
package com.melbenix.rdpr.model;

import com.melbenix.rdpr.utills.PDFCreationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no explicit constructor, so a new instance starts with every String field null and
 * isReceived false until a setter or same-package code assigns them.
 */
public class Application_PropertyDetailsModel {

    /**
     * These four are private and reached only through their accessors near the end of the class.
     * Nothing ties gpsLat and gpsLng to pointLatLong, so a caller that sets one form must also set
     * the other if both are later read.
     */
    private String pointLatLong;
    private String gpsLat;
    private String gpsLng;
    private String capturedDate;

    /**
     * Both are stored exactly as given; no method in this class splits, counts or checks the edges
     * string against any point list.
     */
    private String propertyname;
    private String propertyedges;
    /**
     * Area, Status, Easting and Northing are private despite their capitalised names, unlike the
     * package-access fields further down. Easting and Northing are held as text, so any caller
     * doing arithmetic on them must parse them first.
     */
    private String Area;
    private String Status;
    private String Easting;
    private String Northing;

    /**
     * The fields from here to Remarks have package access. Other classes in com.melbenix.rdpr.model
     * can read or write them directly, and those writes skip the setters.
     */
    String Application_Number;
    String Application_Type;
    String Application_Date;
    String Application_Status;
    /**
     * Reference_Points, Reference_Measurements, Corner_Points and Corner_Measurements are four
     * independent strings; nothing here checks that a points string and its measurements string
     * describe the same number of items.
     */
    String Reference_Points;
    String Reference_Measurements;
    String Corner_Points;
    String Corner_Measurements;
    /**
     * Photo1, Coordinates1 and DateTime1, and the matching three with suffix 2, form two sets of
     * three fields. They are separate from the image1_ and image2_ fields and from
     * Photo_1_Coordinates and Photo_2_Coordinates further down, and no method copies values
     * between these sets.
     */
    String Photo1;
    String Coordinates1;
    String DateTime1;
    String Photo2;
    String Coordinates2;
    String DateTime2;
    String Officer_ID;
    String Officer_MobileNo;

    /**
     * Survey_No, Surnoc_No and Hissa_No are kept apart; no method joins them into a single
     * identifier or checks that they belong together.
     */
    String Survey_No;
    String Surnoc_No;
    String Hissa_No;
    String Ownername;
    String DateOfdata;
    String Landcode;
    String BuyerName;

    /**
     * Each extent is split over three strings with the Acre, Gunta and FGunta suffixes: for the
     * whole extent, the transacted part, and the KharabA and KharabB groups. The class does no
     * arithmetic on them, so any total or conversion has to be done by the caller.
     */
    String ExtentAcre;
    String ExtentGunta;
    String ExtentFGunta;
    String TransactedAcre;
    String TransactedGunta;
    String TransactedFGunta;
    String KharabA_Acre;
    String KharabA_Gunta;
    String KharabA_FGunta;
    String KharabB_Acre;
    String KharabB_Gunta;
    String KharabB_FGunta;
    /**
     * AppliCationName is a different field from Applicant_Name below, each with its own accessor
     * pair, and neither setter updates the other.
     */
    String AppliCationName;
    String MainOrJoint;
    String OwnerExtent;
    String HobliCode;
    String NoOfPro;
    String IdentifierType;
    String IdentifierName;
    String Occupant;

    /**
     * Applicant_Name and Applicant_Mobile are set and read independently; no check ties the mobile
     * number to the name.
     */
    String Applicant_Name;
    String Applicant_Mobile;

    String Vertex;
    /**
     * Private flag with Java's default of false. It is the only field that createDummyPdfModel
     * sets.
     */
    private boolean isReceived;

    /**
     * The device fields hold whatever text the caller passes; nothing here reads them from the
     * device itself.
     */
    String Application_Version;
    String Mac_Address;
    String Android_Version;
    String Device_Model;
    String Photo_Azumuth1;
    String Photo_Azumuth2;
    /**
     * Index_PropertyPoints and Index_Reference_Point have near-twins, index_point and
     * index_Reference_point, further down. Those are separate fields with their own accessors, so
     * writing one spelling leaves the other unchanged.
     */
    String Index_PropertyPoints;
    String Index_Reference_Point;
    /**
     * Automated_PropertyShape and Manual_PropertyShape, the two ManualMeasurements fields, and
     * autoDistanceArray and mannualDistanceArray below are all independent strings; none is
     * derived from another.
     */
    String Automated_PropertyShape;
    String Manual_PropertyShape;
    String Reference_ManualMeasurements;
    String Corner_ManualMeasurements;

    /**
     * The district, taluk, GP and village codes are held separately from the matching names below.
     * Setting a code never updates its name, or the other way round.
     */
    String District_Code;
    String Taluk_Code;
    String GP_Code;
    String Village_Code;

    String District_name;
    String Taluk_name;
    String GP_name;
    String Village_name;

    /**
     * Building, BuildingArea, Site_Area, Builtup_Area and the private Area field are five
     * unrelated strings. No method computes one from another.
     */
    String Building;
    String BuildingArea;
    String Property_Type;
    String Property_Category;
    String Property_Classification;
    String Property_ID;

    /**
     * One field per side. Nothing requires all four to be set, and nothing checks their contents.
     */
    String Check_Bandi_North;
    String Check_Bandi_South;
    String Check_Bandi_East;
    String Check_Bandi_West;

    /**
     * East_To_West and North_To_South are text, and Site_Area is not calculated from them here.
     */
    String East_To_West;
    String North_To_South;
    String Site_Area;
    String Builtup_Area;
    String Address;
    String Remarks;
    /**
     * Unlike the Photo1 and Coordinates1 group, the image1_ and image2_ fields are private and
     * keep latitude and longitude in separate strings.
     */
    private String image1_lat;
    private String image1_lng;
    private String image1_datetime;

    private String image2_lat;
    private String image2_lng;
    private String image2_datetime;
    /**
     * Like the fields before image1_lat, these five have package access, so same-package classes
     * can change them without going through the setters.
     */
    String Photo_1_Coordinates;
    String Photo_2_Coordinates;
    String Plot_Edge_Measurement;
    String Reference_Line_Measurement;
    String PDF_Report;

    /**
     * Private geometry strings. polyline_Distance and perimeter are not computed from
     * polyline_array_list or polypoints here, so a caller that changes the points must update them
     * too.
     */
    private String index_point;
    private String index_Reference_point;
    private String polyline_Distance;
    private String polyline_array_list;
    private String perimeter;
    /**
     * key and plotNo are plain strings; nothing in this class compares keys between models.
     */
    private String key;
    private String plotNo;
    private String autoDistanceArray;
    private String mannualDistanceArray;
    private String shapeFile;
    private String refferencepoints;
    private String polypoints;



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

    public void setOccupant(String occupant) {
        Occupant = occupant;
    }

    public String getHobliCode() {
        return HobliCode;
    }

    public void setHobliCode(String hobliCode) {
        HobliCode = hobliCode;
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

    /**
     * Reads AppliCationName, not Applicant_Name; the mixed capitals are part of the method name,
     * and callers must match them exactly.
     */
    public String getAppliCationName() {
        return AppliCationName;
    }

    public void setAppliCationName(String appliCationName) {
        AppliCationName = appliCationName;
    }

    public String getPropertyname() {
        return propertyname;
    }

    public void setPropertyname(String propertyname) {
        this.propertyname = propertyname;
    }

    public String getPropertyedges() {
        return propertyedges;
    }

    public void setPropertyedges(String propertyedges) {
        this.propertyedges = propertyedges;
    }

    public String getSurvey_No() {
        return Survey_No;
    }

    public void setSurvey_No(String survey_No) {
        Survey_No = survey_No;
    }

    public String getSurnoc_No() {
        return Surnoc_No;
    }

    public void setSurnoc_No(String surnoc_No) {
        Surnoc_No = surnoc_No;
    }

    public String getHissa_No() {
        return Hissa_No;
    }

    public void setHissa_No(String hissa_No) {
        Hissa_No = hissa_No;
    }

    public String getOwnername() {
        return Ownername;
    }

    public void setOwnername(String ownername) {
        Ownername = ownername;
    }

    public String getDateOfdata() {
        return DateOfdata;
    }

    public void setDateOfdata(String dateOfdata) {
        DateOfdata = dateOfdata;
    }

    public String getLandcode() {
        return Landcode;
    }

    public void setLandcode(String landcode) {
        Landcode = landcode;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String buyerName) {
        BuyerName = buyerName;
    }

    public String getExtentAcre() {
        return ExtentAcre;
    }

    public void setExtentAcre(String extentAcre) {
        ExtentAcre = extentAcre;
    }

    public String getExtentGunta() {
        return ExtentGunta;
    }

    public void setExtentGunta(String extentGunta) {
        ExtentGunta = extentGunta;
    }

    public String getExtentFGunta() {
        return ExtentFGunta;
    }

    public void setExtentFGunta(String extentFGunta) {
        ExtentFGunta = extentFGunta;
    }

    public String getTransactedAcre() {
        return TransactedAcre;
    }

    public void setTransactedAcre(String transactedAcre) {
        TransactedAcre = transactedAcre;
    }

    public String getTransactedGunta() {
        return TransactedGunta;
    }

    public void setTransactedGunta(String transactedGunta) {
        TransactedGunta = transactedGunta;
    }

    public String getTransactedFGunta() {
        return TransactedFGunta;
    }

    public void setTransactedFGunta(String transactedFGunta) {
        TransactedFGunta = transactedFGunta;
    }

    public String getKharabA_Acre() {
        return KharabA_Acre;
    }

    public void setKharabA_Acre(String kharabA_Acre) {
        KharabA_Acre = kharabA_Acre;
    }

    public String getKharabA_Gunta() {
        return KharabA_Gunta;
    }

    public void setKharabA_Gunta(String kharabA_Gunta) {
        KharabA_Gunta = kharabA_Gunta;
    }

    public String getKharabA_FGunta() {
        return KharabA_FGunta;
    }

    public void setKharabA_FGunta(String kharabA_FGunta) {
        KharabA_FGunta = kharabA_FGunta;
    }

    public String getKharabB_Acre() {
        return KharabB_Acre;
    }

    public void setKharabB_Acre(String kharabB_Acre) {
        KharabB_Acre = kharabB_Acre;
    }

    public String getKharabB_Gunta() {
        return KharabB_Gunta;
    }

    public void setKharabB_Gunta(String kharabB_Gunta) {
        KharabB_Gunta = kharabB_Gunta;
    }

    public String getKharabB_FGunta() {
        return KharabB_FGunta;
    }

    public void setKharabB_FGunta(String kharabB_FGunta) {
        KharabB_FGunta = kharabB_FGunta;
    }

    public String getMainOrJoint() {
        return MainOrJoint;
    }

    public void setMainOrJoint(String mainOrJoint) {
        MainOrJoint = mainOrJoint;
    }

    public String getOwnerExtent() {
        return OwnerExtent;
    }

    public void setOwnerExtent(String ownerExtent) {
        OwnerExtent = ownerExtent;
    }

    /**
     * Follows the JavaBeans form for booleans, with getter isReceived() and setter setReceived.
     * Bean-based tools therefore see a property named received, not isReceived.
     */
    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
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
        Android_Version = android_Version;
    }

    public String getDevice_Model() {
        return Device_Model;
    }

    public void setDevice_Model(String device_Model) {
        Device_Model = device_Model;
    }

    public String getPhoto_Azumuth1() {
        return Photo_Azumuth1;
    }

    public void setPhoto_Azumuth1(String photo_Azumuth1) {
        Photo_Azumuth1 = photo_Azumuth1;
    }

    public String getPhoto_Azumuth2() {
        return Photo_Azumuth2;
    }

    public void setPhoto_Azumuth2(String photo_Azumuth2) {
        Photo_Azumuth2 = photo_Azumuth2;
    }

    public String getIndex_PropertyPoints() {
        return Index_PropertyPoints;
    }

    public void setIndex_PropertyPoints(String index_PropertyPoints) {
        Index_PropertyPoints = index_PropertyPoints;
    }

    /**
     * Reads Index_Reference_Point with a capital P. getIndex_Reference_point further down reads
     * the separate private field index_Reference_point, so the two methods differ only in the case
     * of one letter.
     */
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

    public String getDistrict_name() {
        return District_name;
    }

    public void setDistrict_name(String district_name) {
        District_name = district_name;
    }

    public String getTaluk_name() {
        return Taluk_name;
    }

    public void setTaluk_name(String taluk_name) {
        Taluk_name = taluk_name;
    }

    public String getGP_name() {
        return GP_name;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it the
     * assignment would write the parameter back to itself and leave the field unchanged.
     */
    public void setGP_name(String GP_name) {
        this.GP_name = GP_name;
    }

    public String getVillage_name() {
        return Village_name;
    }

    public void setVillage_name(String village_name) {
        Village_name = village_name;
    }

    public String getBuildingArea() {
        return BuildingArea;
    }

    public void setBuildingArea(String buildingArea) {
        BuildingArea = buildingArea;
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


    public String getApplication_Type() {
        return Application_Type;
    }

    public void setApplication_Type(String application_Type) {
        Application_Type = application_Type;
    }

    public String getApplicant_Name() {
        return Applicant_Name;
    }

    public void setApplicant_Name(String applicant_Name) {
        Applicant_Name = applicant_Name;
    }

    public String getApplication_Date() {
        return Application_Date;
    }

    public void setApplication_Date(String application_Date) {
        Application_Date = application_Date;
    }

    public String getApplication_Status() {
        return Application_Status;
    }

    public void setApplication_Status(String application_Status) {
        Application_Status = application_Status;
    }

    public String getDistrict_Code() {
        return District_Code;
    }

    public void setDistrict_Code(String district_Code) {
        District_Code = district_Code;
    }

    public String getTaluk_Code() {
        return Taluk_Code;
    }

    public void setTaluk_Code(String taluk_Code) {
        Taluk_Code = taluk_Code;
    }

    public String getGP_Code() {
        return GP_Code;
    }

    /**
     * The same shadowing as in setGP_name: this. is what makes the assignment reach the field.
     */
    public void setGP_Code(String GP_Code) {
        this.GP_Code = GP_Code;
    }

    public String getVillage_Code() {
        return Village_Code;
    }

    public void setVillage_Code(String village_Code) {
        Village_Code = village_Code;
    }

    public String getBuilding() {
        return Building;
    }

    public void setBuilding(String building) {
        Building = building;
    }

    public String getProperty_Type() {
        return Property_Type;
    }

    public void setProperty_Type(String property_Type) {
        Property_Type = property_Type;
    }

    public String getProperty_Category() {
        return Property_Category;
    }

    public void setProperty_Category(String property_Category) {
        Property_Category = property_Category;
    }

    public String getProperty_Classification() {
        return Property_Classification;
    }

    public void setProperty_Classification(String property_Classification) {
        Property_Classification = property_Classification;
    }

    public String getProperty_ID() {
        return Property_ID;
    }

    public void setProperty_ID(String property_ID) {
        Property_ID = property_ID;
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getImage1_lat() {
        return image1_lat;
    }

    public void setImage1_lat(String image1_lat) {
        this.image1_lat = image1_lat;
    }

    public String getImage1_lng() {
        return image1_lng;
    }

    public void setImage1_lng(String image1_lng) {
        this.image1_lng = image1_lng;
    }

    public String getImage1_datetime() {
        return image1_datetime;
    }

    public void setImage1_datetime(String image1_datetime) {
        this.image1_datetime = image1_datetime;
    }

    public String getImage2_lat() {
        return image2_lat;
    }

    public void setImage2_lat(String image2_lat) {
        this.image2_lat = image2_lat;
    }

    public String getImage2_lng() {
        return image2_lng;
    }

    public void setImage2_lng(String image2_lng) {
        this.image2_lng = image2_lng;
    }

    public String getImage2_datetime() {
        return image2_datetime;
    }

    public void setImage2_datetime(String image2_datetime) {
        this.image2_datetime = image2_datetime;
    }

    public String getPhoto_1_Coordinates() {
        return Photo_1_Coordinates;
    }

    public void setPhoto_1_Coordinates(String photo_1_Coordinates) {
        Photo_1_Coordinates = photo_1_Coordinates;
    }

    public String getPhoto_2_Coordinates() {
        return Photo_2_Coordinates;
    }

    public void setPhoto_2_Coordinates(String photo_2_Coordinates) {
        Photo_2_Coordinates = photo_2_Coordinates;
    }

    public String getPlot_Edge_Measurement() {
        return Plot_Edge_Measurement;
    }

    public void setPlot_Edge_Measurement(String plot_Edge_Measurement) {
        Plot_Edge_Measurement = plot_Edge_Measurement;
    }

    public String getReference_Line_Measurement() {
        return Reference_Line_Measurement;
    }

    public void setReference_Line_Measurement(String reference_Line_Measurement) {
        Reference_Line_Measurement = reference_Line_Measurement;
    }

    public String getPDF_Report() {
        return PDF_Report;
    }

    /**
     * The parameter shadows the field PDF_Report, so this. is needed for the value to be stored.
     */
    public void setPDF_Report(String PDF_Report) {
        this.PDF_Report = PDF_Report;
    }

    /**
     * Reads the private index_Reference_point, not the package field Index_Reference_Point used by
     * getIndex_Reference_Point above.
     */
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
     * Returns the private Area field only, not Site_Area, BuildingArea or Builtup_Area.
     */
    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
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

    public String getShapeFile() {
        return shapeFile;
    }

    public void setShapeFile(String shapeFile) {
        this.shapeFile = shapeFile;
    }

    /**
     * Returns the private Status field, which is separate from Application_Status returned by
     * getApplication_Status.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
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

    /**
     * Same-package code can also write Application_Number directly, so this getter can return a
     * value that setApplication_Number never stored.
     */
    public String getApplication_Number() {
        return Application_Number;
    }

    public void setApplication_Number(String application_Number) {
        Application_Number = application_Number;
    }

    public String getApplicant_Mobile() {
        return Applicant_Mobile;
    }

    public void setApplicant_Mobile(String applicant_Mobile) {
        Applicant_Mobile = applicant_Mobile;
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

    /**
     * Returns Photo1 as stored; it is not linked to the image1_ fields or Photo_1_Coordinates.
     */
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

    public String getDateTime2() {
        return DateTime2;
    }

    public void setDateTime2(String dateTime2) {
        DateTime2 = dateTime2;
    }

    public String getOfficer_ID() {
        return Officer_ID;
    }

    public void setOfficer_ID(String officer_ID) {
        Officer_ID = officer_ID;
    }

    public String getOfficer_MobileNo() {
        return Officer_MobileNo;
    }

    public void setOfficer_MobileNo(String officer_MobileNo) {
        Officer_MobileNo = officer_MobileNo;
    }

    /**
     * Resets two static members of PDFCreationUtils, then returns a new list of 110 models. In
     * each model every String field is still null, and only the model at index 0 has the received
     * flag set to true. Because the reset touches static state shared with PDFCreationUtils, each
     * call repeats it, whatever the returned list is later used for.
     */
    public static List<Application_PropertyDetailsModel> createDummyPdfModel() {
        // Calls clear on the static filePath of PDFCreationUtils before any model is created, so
        // this happens even though the loop below never uses filePath.
        PDFCreationUtils.filePath.clear();
        // progressCount is reset to 1, not 0, on every call.
        PDFCreationUtils.progressCount = 1;
        List<Application_PropertyDetailsModel> pdfModels = new ArrayList<>();
        // Ensures that only the first pass through the loop sets received to true; once set at i =
        // 0, it stays true for the remaining passes.
        boolean firstMarked = false;
        // The count is fixed at 110, so the list always has indexes 0 to 109, whatever the state
        // of PDFCreationUtils.
        for (int i = 0; i < 110; i++) {
            Application_PropertyDetailsModel pd1 = new Application_PropertyDetailsModel();
            // only the first model is flagged as received
            if (!firstMarked) {
                // For i = 0, firstMarked is false, so this branch runs exactly once. For i = 1 to
                // 109 the else branch sets false, giving one received model and 109 that are not.
                pd1.setReceived(true);
                firstMarked = true;
            } else
                pd1.setReceived(false);
            // Each pass adds a new instance, so all 110 entries are distinct objects, and changing
            // one does not affect the others.
            pdfModels.add(pd1);
        }

        // A new ArrayList is built and returned on every call, and this method keeps no reference
        // to it.
        return pdfModels;
    }
}
