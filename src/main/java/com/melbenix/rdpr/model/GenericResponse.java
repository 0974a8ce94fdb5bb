/*
 * Gathers a wide set of optional values in one mutable object: status fields, location names and
 * codes, survey and owner data, and boundary and geometry text. Every field is public, and most
 * also have a getter and setter that read or write that same field, so direct access and the
 * accessors always agree. Nothing is computed or validated, and each value is whatever a caller
 * last assigned. String fields start as null and int fields as 0. Each accessor touches only its
 * own field, and getString touches none.
 */
package com.melbenix.rdpr.model;

public class GenericResponse {
    public String Extent;
    public String Town_Type;
    public String LGDTalukCode;
    /**
     * LGD_DistrictCode is a primitive int, unlike LGDTalukCode above. An unset value therefore
     * reads as 0 and cannot be told apart from an explicit 0.
     */
    public int LGD_DistrictCode;
    /**
     * error and Error are two distinct fields that differ only in case. getError and setError
     * below work on Error alone, so a value put in error is seen only through direct field access.
     */
    public String error;
    public String Error;
    public String COLLEGETOWN;
    /**
     * Status_Code and Status_Message are separate from StatusCode and StatusMessage further down,
     * and each pair has its own accessors. Writing one spelling leaves the other unchanged.
     */
    public String Status_Code;
    public String Status_Message;
    public String StatusOfAppn;
    public String Result;
    public String CurrentVersion;
    /**
     * Several fields share one declaration here, but each is still a separate public String with
     * its own accessor pair.
     */
    public String towncode, TownName, wardcode, WardName;
    /**
     * surveynumberi and surveynumber are distinct fields, so setting one leaves the other null.
     */
    public String surveynumberi, surveynumber, Surnoc, Hissa_No, pid;
    public String FeatureType;
    public String CapturedBoundary;
    public String Name_Eng;
    public String Name_Kan;
    public String MSG;
    public String Vertices;
    public String StatusMessage;
    public String StatusCode;
    /**
     * OwnerNo and OwnerName, and the later Owner_Name and owner_no, are two independent spellings
     * of owner data, each with its own getter and setter. Code that reads one spelling does not
     * see values written through the other.
     */
    public String OwnerNo;
    public String OwnerName;
    public String Owner_Name, owner_no;
    /**
     * Ishemainowner is stored as a String with no conversion. getString below returns a fixed
     * label and does not read this field.
     */
    public String TypeOfOwner;
    public String Ishemainowner;
    public String KGISDistrictCode;
    public String KGISTownCode;
    public String KGISWardCode;
    /**
     * KGISWardNo, KGISTalukCode and KGISHobliCode are primitive ints while the neighbouring KGIS
     * codes are Strings, so these three default to 0 when unset. The same taluk and hobli codes
     * are Strings in LandSurveyDetailsByLatLon, so copying between the two classes needs a
     * conversion.
     */
    public int KGISWardNo;
    public int KGISTalukCode;
    public int KGISHobliCode;
    public String KGISVillageCode;
    public String KGISDistrictName;
    public String KGISTalukName;
    public String KGISHobliName;
    public String KGISVillageName;
    public String split_by;
    public String sizeofpolygon;
    /**
     * HissaBoundary, SurveyBoundary, Boundary, Geom, CapturedBoundary and Vertices all hold text
     * as set. Nothing here parses or checks them, so format rules belong to whoever fills them.
     */
    public String HissaBoundary;
    public String SurveyBoundary;
    public String Boundary;
    public String Geom;
    public String Name;
    public String Code;


    /**
     * Each accessor from here on reads or assigns exactly one field. Where the parameter name
     * differs from the field only in case, the assignment omits this.
     */
    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        StatusMessage = statusMessage;
    }

    public String getCOLLEGETOWN() {
        return COLLEGETOWN;
    }

    public void setCOLLEGETOWN(String COLLEGETOWN) {
        this.COLLEGETOWN = COLLEGETOWN;
    }

    public String getStatus_Code() {
        return Status_Code;
    }

    public void setStatus_Code(String status_Code) {
        Status_Code = status_Code;
    }

    public String getStatus_Message() {
        return Status_Message;
    }

    public void setStatus_Message(String status_Message) {
        Status_Message = status_Message;
    }

    public String getStatusOfAppn() {
        return StatusOfAppn;
    }

    public void setStatusOfAppn(String statusOfAppn) {
        StatusOfAppn = statusOfAppn;
    }

    public String getVertices() {
        return Vertices;
    }

    public void setVertices(String vertices) {
        this.Vertices = vertices;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * Returns the int field directly, so callers get 0 rather than null when nothing was set.
     */
    public int getLGD_DistrictCode() {
        return LGD_DistrictCode;
    }

    public void setLGD_DistrictCode(int LGD_DistrictCode) {
        this.LGD_DistrictCode = LGD_DistrictCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getKGISDistrictCode() {
        return KGISDistrictCode;
    }

    public void setKGISDistrictCode(String KGISDistrictCode) {
        this.KGISDistrictCode = KGISDistrictCode;
    }

    public String getTown_Type() {
        return Town_Type;
    }

    public void setTown_Type(String town_Type) {
        Town_Type = town_Type;
    }

    public String getKGISWardCode() {
        return KGISWardCode;
    }

    public void setKGISWardCode(String KGISWardCode) {
        this.KGISWardCode = KGISWardCode;
    }

    public String getKGISTownCode() {
        return KGISTownCode;
    }

    public void setKGISTownCode(String KGISTownCode) {
        this.KGISTownCode = KGISTownCode;
    }

    public int getKGISWardNo() {
        return KGISWardNo;
    }

    public void setKGISWardNo(int KGISWardNo) {
        this.KGISWardNo = KGISWardNo;
    }

    /**
     * The taluk and hobli code accessors take and return int, so a caller holding a text code must
     * parse it before calling the setter.
     */
    public int getKGISTalukCode() {
        return KGISTalukCode;
    }

    public void setKGISTalukCode(int KGISTalukCode) {
        this.KGISTalukCode = KGISTalukCode;
    }

    public int getKGISHobliCode() {
        return KGISHobliCode;
    }

    public void setKGISHobliCode(int KGISHobliCode) {
        this.KGISHobliCode = KGISHobliCode;
    }

    public String getKGISVillageCode() {
        return KGISVillageCode;
    }

    public void setKGISVillageCode(String KGISVillageCode) {
        this.KGISVillageCode = KGISVillageCode;
    }

    public String getKGISDistrictName() {
        return KGISDistrictName;
    }

    public void setKGISDistrictName(String KGISDistrictName) {
        this.KGISDistrictName = KGISDistrictName;
    }

    public String getKGISTalukName() {
        return KGISTalukName;
    }

    public void setKGISTalukName(String KGISTalukName) {
        this.KGISTalukName = KGISTalukName;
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

    public String getLGDTalukCode() {
        return LGDTalukCode;
    }

    public void setLGDTalukCode(String LGDTalukCode) {
        this.LGDTalukCode = LGDTalukCode;
    }

    public String getTowncode() {
        return towncode;
    }

    public void setTowncode(String towncode) {
        this.towncode = towncode;
    }

    public String getTownName() {
        return TownName;
    }

    public void setTownName(String townName) {
        this.TownName = townName;
    }

    public String getWardcode() {
        return wardcode;
    }

    public void setWardcode(String wardcode) {
        this.wardcode = wardcode;
    }

    public String getWardName() {
        return WardName;
    }

    public void setWardName(String wardName) {
        WardName = wardName;
    }


    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSurveynumberi() {
        return surveynumberi;
    }

    public void setSurveynumberi(String surveynumberi) {
        this.surveynumberi = surveynumberi;
    }

    public String getSurveynumber() {
        return surveynumber;
    }

    public void setSurveynumber(String surveynumber) {
        this.surveynumber = surveynumber;
    }


    public String getHissa_No() {
        return Hissa_No;
    }

    public void setHissa_No(String hissa_No) {
        Hissa_No = hissa_No;
    }

    public String getSizeofpolygon() {
        return sizeofpolygon;
    }

    public void setSizeofpolygon(String sizeofpolygon) {
        this.sizeofpolygon = sizeofpolygon;
    }

    public String getFeatureType() {
        return FeatureType;
    }

    public void setFeatureType(String featureType) {
        FeatureType = featureType;
    }

    public String getCapturedBoundary() {
        return CapturedBoundary;
    }

    public void setCapturedBoundary(String capturedBoundary) {
        CapturedBoundary = capturedBoundary;
    }

    public String getName_Eng() {
        return Name_Eng;
    }

    public void setName_Eng(String name_Eng) {
        Name_Eng = name_Eng;
    }

    public String getName_Kan() {
        return Name_Kan;
    }

    public void setName_Kan(String name_Kan) {
        Name_Kan = name_Kan;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public String getCurrentVersion() {
        return CurrentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        CurrentVersion = currentVersion;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    /**
     * Returns Error, not the lower-case error field, so a value placed only in error yields null
     * here.
     */
    public String getError() {
        return Error;
    }

    public void setError(String error) {
        this.Error = error;
    }


    public String getBoundary() {
        return Boundary;
    }

    /**
     * The parameter shadows the field, which is why the assignment uses this.
     */
    public void setBoundary(String Boundary) {
        this.Boundary = Boundary;
    }

    public String getGeom() {
        return Geom;
    }

    public void setGeom(String geom) {
        Geom = geom;
    }

    public String getOwner_no() {
        return owner_no;
    }

    public void setOwner_no(String owner_no) {
        this.owner_no = owner_no;
    }

    public String getOwnerNo() {
        return OwnerNo;
    }

    public void setOwnerNo(String ownerNo) {
        OwnerNo = ownerNo;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    public String getOwner_Name() {
        return Owner_Name;
    }

    public void setOwner_Name(String owner_Name) {
        Owner_Name = owner_Name;
    }


    public String getSplit_by() {
        return split_by;
    }

    public void setSplit_by(String split_by) {
        this.split_by = split_by;
    }

    public String getTypeOfOwner() {
        return TypeOfOwner;
    }

    public void setTypeOfOwner(String typeOfOwner) {
        TypeOfOwner = typeOfOwner;
    }

    public String getIshemainowner() {
        return Ishemainowner;
    }

    public void setIshemainowner(String ishemainowner) {
        Ishemainowner = ishemainowner;
    }

    public String getSurnoc() {
        return Surnoc;
    }

    public void setSurnoc(String surnoc) {
        Surnoc = surnoc;
    }

    public String getExtent() {
        return Extent;
    }

    public void setExtent(String extent) {
        Extent = extent;
    }

    public String getSurveyBoundary() {
        return SurveyBoundary;
    }

    public void setSurveyBoundary(String SurveyBoundary) {
        this.SurveyBoundary = SurveyBoundary;
    }

    public String getHissaBoundary() {
        return HissaBoundary;
    }

    public void setHissaBoundary(String HissaBoundary) {
        this.HissaBoundary = HissaBoundary;
    }

    /**
     * Returns the same fixed label on every call and reads no field, so its result never depends
     * on Ishemainowner or any other state.
     */
    public String getString() {
        return "Is he main owner ?";
    }
}
