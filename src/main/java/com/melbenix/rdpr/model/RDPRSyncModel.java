/*
 * Holds one record's details as mutable String fields, plus two boolean flags, a key_id string and
 * an int position. Every text value, including coordinates, areas, counts, codes and dates, is
 * stored exactly as passed in, with no parsing or checking, and reads as null until its setter
 * runs. All fields are private and reached through plain getter and setter pairs, so a record is
 * built empty and filled call by call in any order. The one static method resets shared static
 * state in PDFCreationUtils and then returns a fresh list of blank records, only the first flagged
 * as received.
 */
package com.melbenix.rdpr.model;

import com.melbenix.rdpr.utills.PDFCreationUtils;

import java.util.ArrayList;
import java.util.List;

public class RDPRSyncModel {

    /**
     * These have no initial value, so each getter returns null until the matching setter runs.
     * Values that look numeric, such as Latitude, Site_Area, Sequence_No or Builtup_Area, are kept
     * as strings, so callers parse and format them themselves, and a non-numeric value fails only
     * at that later parse, not here.
     */
    private String Photo_Coordinates, Polyline_array_list, Polypoints, Polyline_Distance, AutoDistanceArray, MannualDistanceArray, GpsLat, GpsLng, PDFReport, Photo_Azumuth2,
            MakerID, Status, Mac_Address, Android_Version, Device_Model, Sequence_No, Latitude, Longitude, Property_Classification, Property_Category, Property_Type,
    Asset_Nature, Asset_Number, Coordinates_ID, Image1_lat, Image1_lng, Image1_datetime, Image2_lat, Image2_lng, Image2_datetime, Application_Number, Application_Version, Application_Date, Owner_Name, Owner_Address, Occupant, Identifier_Type, Identifier_Name,
            Applicant_Mobile, Applicant_Name, PropertyID, TransID, PlotNo, Check_Bandi_North, Check_Bandi_South, Check_Bandi_East, Check_Bandi_West, Site_Area, Block_Code, KGISVillageCode, Survey_No, East_To_West, North_To_South, Builtup_Area,
            Village_Code, DistrictName, District_Code, GP_Code, Officer_ID, Taluk, Hobli_Code, BlockName, VillageName, GPName, PropertyShape, Refferencepoints, Remarks, Stage, Flag, Index_point, Index_Reference_point;
    /**
     * Index_Reference_Point here and Index_Reference_point above differ only in letter case. They
     * are two separate fields with separate accessors, so setting one leaves the other unchanged.
     */
    private String NoOfPro, Vertex, PropertyPosition, Easting, Northing, Automated_PropertyShape, Reference_Points, Reference_Measurements, Corner_Points, Corner_Measurements, Index_PropertyPoints, Index_Reference_Point;
    /**
     * Fields whose names end in 2 are independent of their unnumbered counterparts, and nothing in
     * this class keeps a pair such as Photo and Photo2 in step.
     */
    private String Acquisition_Type, Gramathana_Check, HissaNo, Surnoc, Land_Code, Photo, Photo_Azumuth1, PhotoDateTime, Photo2, Coordinates2, DateTime2,
            Application_TransID, Reference_ManualMeasurements, Corner_ManualMeasurements, Manual_PropertyShape, Maker_Submitted_DateTime;
    /**
     * Both flags start false on a new object; createDummyPdfModel writes isReceived for every
     * record it builds.
     */
    private boolean isSelected;
    private boolean isReceived;
    /**
     * Null until set, and nothing in this class checks it for uniqueness across records.
     */
    private String key_id;
    /**
     * Starts at 0, which is also a valid position, so a zero here does not by itself show that a
     * position was ever assigned.
     */
    private int selected_position;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public int getSelected_position() {
        return selected_position;
    }

    public void setSelected_position(int selected_position) {
        this.selected_position = selected_position;
    }

    /**
     * The getter isSelected and the setter setSelected follow the JavaBeans boolean form, so the
     * bean property name is selected even though the field is called isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Same JavaBeans boolean form as selected: the property name is received, the field
     * isReceived.
     */
    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    /**
     * Taluk is stored as free text beside the separate code fields, and nothing here checks that
     * the name and the codes refer to the same place.
     */
    public String getTaluk() {
        return Taluk;
    }

    public void setTaluk(String taluk) {
        Taluk = taluk;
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

    /**
     * District_Code and DistrictName are independent strings; setting the code does not fill in
     * the name, or the reverse.
     */
    public String getDistrict_Code() {
        return District_Code;
    }

    public void setDistrict_Code(String district_Code) {
        District_Code = district_Code;
    }

    public String getBlockName() {
        return BlockName;
    }

    public void setBlockName(String blockName) {
        BlockName = blockName;
    }

    /**
     * Block_Code and BlockName are independent, like the district pair above.
     */
    public String getBlock_Code() {
        return Block_Code;
    }

    public void setBlock_Code(String block_Code) {
        Block_Code = block_Code;
    }

    public String getGPName() {
        return GPName;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what stores into the
     * field. Without it the parameter would be assigned to itself and the field would stay null.
     */
    public void setGPName(String GPName) {
        this.GPName = GPName;
    }

    public String getMaker_Submitted_DateTime() {
        return Maker_Submitted_DateTime;
    }

    public void setMaker_Submitted_DateTime(String maker_Submitted_DateTime) {
        Maker_Submitted_DateTime = maker_Submitted_DateTime;
    }

    public String getGP_Code() {
        return GP_Code;
    }

    /**
     * As in setGPName, the parameter shadows the field, so the this qualifier is required for the
     * value to be kept.
     */
    public void setGP_Code(String GP_Code) {
        this.GP_Code = GP_Code;
    }

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
    }

    /**
     * Village_Code, VillageName and KGISVillageCode are three separate strings, and nothing here
     * relates them.
     */
    public String getVillage_Code() {
        return Village_Code;
    }

    public void setVillage_Code(String village_Code) {
        Village_Code = village_Code;
    }

    /**
     * TransID and Application_TransID are separate fields; setting one does not update the other.
     */
    public String getTransID() {
        return TransID;
    }

    public void setTransID(String transID) {
        TransID = transID;
    }

    public String getAsset_Number() {
        return Asset_Number;
    }

    public void setAsset_Number(String asset_Number) {
        Asset_Number = asset_Number;
    }

    /**
     * Asset_Nature and Asset_Number are set independently, with no check that both are present.
     */
    public String getAsset_Nature() {
        return Asset_Nature;
    }

    public void setAsset_Nature(String asset_Nature) {
        Asset_Nature = asset_Nature;
    }

    /**
     * The classification, category and type fields take any text, since no allowed values are
     * enforced here.
     */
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

    public String getAcquisition_Type() {
        return Acquisition_Type;
    }

    public void setAcquisition_Type(String acquisition_Type) {
        Acquisition_Type = acquisition_Type;
    }

    /**
     * Coordinates_ID is a plain string with no link to the Latitude and Longitude fields in this
     * class.
     */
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

    /**
     * The value is stored as given, with no range or format check, so text that cannot be read as
     * a number is kept until a caller tries to parse it.
     */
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

    public String getOwner_Name() {
        return Owner_Name;
    }

    public void setOwner_Name(String owner_Name) {
        Owner_Name = owner_Name;
    }

    /**
     * Owner_Name, Owner_Address and Occupant are independent, and any of them may be null when
     * read.
     */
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

    /**
     * Identifier_Type and Identifier_Name are set separately, so one can be filled while the other
     * is null.
     */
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

    /**
     * The date is kept as text in whatever format the caller supplies; no date parsing happens
     * here.
     */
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

    public String getPlotNo() {
        return PlotNo;
    }

    public void setPlotNo(String plotNo) {
        PlotNo = plotNo;
    }


    /**
     * Polypoints, Polyline_Distance and Polyline_array_list are each a single String. Any list or
     * number kept in them must be encoded to text and decoded back by callers.
     */
    public String getPolypoints() {
        return Polypoints;
    }

    public void setPolypoints(String polypoints) {
        Polypoints = polypoints;
    }

    public String getPolyline_Distance() {
        return Polyline_Distance;
    }

    public void setPolyline_Distance(String polyline_Distance) {
        Polyline_Distance = polyline_Distance;
    }

    /**
     * Despite its name, this returns one String, not a List; callers split it themselves.
     */
    public String getPolyline_array_list() {
        return Polyline_array_list;
    }

    public void setPolyline_array_list(String polyline_array_list) {
        Polyline_array_list = polyline_array_list;
    }

    /**
     * PropertyShape, Automated_PropertyShape and Manual_PropertyShape are three separate fields,
     * and setting one leaves the others as they were.
     */
    public String getPropertyShape() {
        return PropertyShape;
    }

    public void setPropertyShape(String propertyShape) {
        PropertyShape = propertyShape;
    }

    /**
     * Refferencepoints is distinct from Reference_Points further down; both keep their own values.
     */
    public String getRefferencepoints() {
        return Refferencepoints;
    }

    public void setRefferencepoints(String refferencepoints) {
        Refferencepoints = refferencepoints;
    }

    /**
     * A single String despite the Array name; the element format is set by whoever writes it.
     */
    public String getAutoDistanceArray() {
        return AutoDistanceArray;
    }

    public void setAutoDistanceArray(String autoDistanceArray) {
        AutoDistanceArray = autoDistanceArray;
    }

    public String getMannualDistanceArray() {
        return MannualDistanceArray;
    }

    public void setMannualDistanceArray(String mannualDistanceArray) {
        MannualDistanceArray = mannualDistanceArray;
    }

    /**
     * Index_point and Index_PropertyPoints are separate fields with no link between them.
     */
    public String getIndex_point() {
        return Index_point;
    }

    public void setIndex_point(String index_point) {
        Index_point = index_point;
    }

    /**
     * Reads the lower-case-p field; getIndex_Reference_Point further down reads the other one.
     */
    public String getIndex_Reference_point() {
        return Index_Reference_point;
    }

    public void setIndex_Reference_point(String index_Reference_point) {
        Index_Reference_point = index_Reference_point;
    }

    public String getMakerID() {
        return MakerID;
    }

    public void setMakerID(String makerID) {
        MakerID = makerID;
    }

    /**
     * Status, Stage and Flag are three independent strings, and none is limited to a fixed set of
     * values here.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * GpsLat and GpsLng are stored apart from Latitude and Longitude, so setting one pair does not
     * update the other.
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
     * The Image1 and Image2 latitude, longitude and time fields are six separate strings, and
     * nothing keeps one image's values consistent with each other.
     */
    public String getImage1_lat() {
        return Image1_lat;
    }

    public void setImage1_lat(String image1_lat) {
        Image1_lat = image1_lat;
    }

    public String getImage1_lng() {
        return Image1_lng;
    }

    public void setImage1_lng(String image1_lng) {
        Image1_lng = image1_lng;
    }

    public String getImage2_lat() {
        return Image2_lat;
    }

    public void setImage2_lat(String image2_lat) {
        Image2_lat = image2_lat;
    }

    public String getImage2_lng() {
        return Image2_lng;
    }

    public void setImage2_lng(String image2_lng) {
        Image2_lng = image2_lng;
    }

    public String getImage1_datetime() {
        return Image1_datetime;
    }

    public void setImage1_datetime(String image1_datetime) {
        Image1_datetime = image1_datetime;
    }


    public String getImage2_datetime() {
        return Image2_datetime;
    }

    public void setImage2_datetime(String image2_datetime) {
        Image2_datetime = image2_datetime;
    }

    /**
     * Stored as given, with no format or length check on the number.
     */
    public String getApplicant_Mobile() {
        return Applicant_Mobile;
    }

    public void setApplicant_Mobile(String applicant_Mobile) {
        Applicant_Mobile = applicant_Mobile;
    }

    public String getApplication_Number() {
        return Application_Number;
    }

    public void setApplication_Number(String application_Number) {
        Application_Number = application_Number;
    }

    public String getApplication_TransID() {
        return Application_TransID;
    }

    public void setApplication_TransID(String application_TransID) {
        Application_TransID = application_TransID;
    }

    /**
     * The four Check_Bandi sides are independent, so any of them can be null while the others are
     * set.
     */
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

    /**
     * Site_Area and Builtup_Area are text, and nothing here checks how they compare or whether
     * they are numeric.
     */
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

    /**
     * East_To_West and North_To_South are kept as text, so any arithmetic on them needs a parse
     * first.
     */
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

    /**
     * Survey_No, Surnoc and HissaNo are set separately and not combined or checked here.
     */
    public String getSurvey_No() {
        return Survey_No;
    }

    public void setSurvey_No(String survey_No) {
        Survey_No = survey_No;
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

    public void setKGISVillageCode(String kGISVillageCode) {
        KGISVillageCode = kGISVillageCode;
    }

    public String getLand_Code() {
        return Land_Code;
    }

    public void setLand_Code(String land_Code) {
        Land_Code = land_Code;
    }

    /**
     * Photo holds whatever string the caller passes; this class neither reads nor writes any file
     * for it.
     */
    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getPhoto_Coordinates() {
        return Photo_Coordinates;
    }

    public void setPhoto_Coordinates(String photo_Coordinates) {
        Photo_Coordinates = photo_Coordinates;
    }

    public String getPhoto_Azumuth1() {
        return Photo_Azumuth1;
    }

    public void setPhoto_Azumuth1(String photo_Azumuth1) {
        Photo_Azumuth1 = photo_Azumuth1;
    }

    public String getPhotoDateTime() {
        return PhotoDateTime;
    }

    public void setPhotoDateTime(String photoDateTime) {
        PhotoDateTime = photoDateTime;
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

    /**
     * Reference_Points, Reference_Measurements and Reference_ManualMeasurements are three separate
     * fields.
     */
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

    /**
     * Corner_Points, Corner_Measurements and Corner_ManualMeasurements are likewise independent of
     * one another.
     */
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

    /**
     * Reads the capital-P field, which is distinct from the one read by getIndex_Reference_point.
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


    /**
     * Kept apart from Reference_Measurements, so the two sets of values can differ without either
     * being overwritten.
     */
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


    /**
     * Kept as text, so a count like "3" must be parsed before arithmetic, and a null value fails
     * at that parse, not here.
     */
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

    public String getPropertyPosition() {
        return PropertyPosition;
    }

    public void setPropertyPosition(String propertyPosition) {
        PropertyPosition = propertyPosition;
    }


    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    /**
     * PDFReport is a plain string, and nothing in this class writes it from PDF generation.
     */
    public String getPDFReport() {
        return PDFReport;
    }

    /**
     * The parameter shadows the field, so the this qualifier is what makes the assignment reach
     * the field.
     */
    public void setPDFReport(String PDFReport) {
        this.PDFReport = PDFReport;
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

    /**
     * Mac_Address, Android_Version and Device_Model are stored exactly as supplied, with no lookup
     * from the running device.
     */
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

    public String getOfficer_ID() {
        return Officer_ID;
    }

    public void setOfficer_ID(String officer_ID) {
        Officer_ID = officer_ID;
    }

    /**
     * Easting and Northing are stored separately from Latitude and Longitude; no conversion
     * between them happens here.
     */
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

    /**
     * PropertyID, key_id and TransID are distinct fields, and nothing here derives one from
     * another.
     */
    public String getPropertyID() {
        return PropertyID;
    }

    public void setPropertyID(String propertyID) {
        PropertyID = propertyID;
    }

    /**
     * Clears PDFCreationUtils.filePath and sets PDFCreationUtils.progressCount to 1, then returns
     * a new list of 110 records. Only index 0 has isReceived true, and every other field is at its
     * default. The reset runs before the list is built, so each call starts the shared static
     * state from an empty filePath and a count of 1. Because that state is static, calling this
     * while other code is using PDFCreationUtils changes what that code sees.
     */
    public static List<RDPRSyncModel> createDummyPdfModel() {
        PDFCreationUtils.filePath.clear();
        PDFCreationUtils.progressCount = 1;
        // A new list is made on every call, so callers can modify it without affecting later
        // calls.
        List<RDPRSyncModel> dummyModels = new ArrayList<>();

        // only the first placeholder is marked as received
        boolean isFirst = true;
        // Traced: at i = 0, isFirst is true, so that record is marked received and isFirst is
        // cleared. At i = 1 through 109, the else branch runs, so the list ends with 1 received
        // record and 109 not received.
        for (int i = 0; i < 110; i++) {
            RDPRSyncModel model = new RDPRSyncModel();
            if (isFirst) {
                isFirst = false;
                model.setReceived(true);
            } else {
                // False is already the value of a new object, so this branch leaves the flag as it
                // was created.
                model.setReceived(false);
            }
            // Records are appended in loop order, so the received record is always at index 0.
            dummyModels.add(model);
        }
        return dummyModels;
    }
}
