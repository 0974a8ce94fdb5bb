/*
 * Keeps the app's local SQLite database. It declares table and column names as constants, creates
 * fifteen tables the first time the database is built, and wraps each read, write, count and
 * delete that callers need in its own method. Each database method gets the helper's writable
 * connection and runs either a ContentValues insert or an SQL string built from the constants and
 * the caller's arguments. Cursor rows are then copied onto model objects by column name. Rows move
 * through small text status columns: readers pick rows whose status or RDPR_STATUS is '1' or '0',
 * and update methods change those values so the rows leave the next query. Some methods close the
 * shared connection and others leave it open; getWritableDatabase reopens it on the next call.
 */
package com.melbenix.rdpr.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import android.util.Log;

import com.melbenix.rdpr.App;
import com.melbenix.rdpr.constants.Constants;
import com.melbenix.rdpr.model.AddDataModel;
import com.melbenix.rdpr.model.Add_PC_RC;
import com.melbenix.rdpr.model.ApplicationDetailsModel;
import com.melbenix.rdpr.model.Application_PropertyDetailsModel;
import com.melbenix.rdpr.model.DataModel;
import com.melbenix.rdpr.model.RDPRSyncModel;
import com.melbenix.rdpr.model.fetch_Applicationmodel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SqliteHelper extends SQLiteOpenHelper {

    /**
     * Logcat tag built from the runtime class's fully qualified name, so a subclass would log
     * under its own name rather than this one.
     */
    private final String TAG = getClass().getName();

    /**
     * Passed to SQLiteOpenHelper. A database with no stored version gets onCreate, and one stored
     * at a lower version gets onUpgrade before the helper records this number.
     */
    private static final int DATABASE_VERSION = 2;
    /**
     * File name handed to SQLiteOpenHelper, which keeps the file in the app's private databases
     * directory; the name has no extension.
     */
    private static final String DATABASE_NAME = "sslr_rdpr";


    /**
     * These five table names are private, so only this class's own methods reach those tables by
     * name. The public names below can also be passed by callers to the methods that take a table
     * string, such as gettablecount, delete_table and insert_values.
     */
    private static final String TABLE_TRANSACTION = "trnsctn_table";
    public static final String TABLE_TRANSACTION_ESWTHU = "trnsctn_table_eswathu";
    private static final String TABLE_bhu_sample_DETAIL = "bhu_sample";
    private static final String TABLE_Errorreport = "errorreport";
    private static final String Table_language = "dishaank_lan";

    public static final String TABLE_LOGIN = "table_login";
    public static final String TABLE_DEPT_LOGIN = "table_dept_login";
    public static final String TABLE_APPLICATION_DETAILS = "table_application_details";
    public static final String TABLE_APPLICATION_PROPERTY_DETAILS = "TABLE_APPLICATION_PROPERTY_DETAILS";
    public static final String TABLE_MAPURL = "maplinkurl";
    public static final String TABLE_GETING_RDPRDATA = "TABLE_GETING_RDPRDATA";
    public static final String TABLE_RDPR_PROPERTY_TRANSACTION = "TABLE_RDPR_PROPERTY_TRANSACTION";
    public static final String TABLE_TRANSACTION_POINTS_PC = "TABLE_TRANSACTION_POINTS_PC";
    public static final String TABLE_PROPERTY_EDGES = "TABLE_PROPERTY_EDGES";
    public static final String TABLE_GEOMETRY = "TABLE_GEOMETRY";
    /**
     * Name of every table's AUTOINCREMENT primary key. An insert that leaves it unset or puts null
     * lets SQLite assign the next value; an insert that supplies a value uses it as the key.
     */
    public static final String KEY_ID = "id";
    public static final String URL = "url";

    /**
     * Column that most RDPR lookups, updates and deletes match on, including getfulldetails_rdpr,
     * delete_view, update_collected_data and get_countBackPressed_rdpr.
     */
    public static final String TRANSACTION_ID = "TRANS_ID";

    //AddData
    public static final String POLYPOINTS = "polypoints";
    /**
     * Geometry columns shared by the eswathu transaction table, the application property details
     * table and the RDPR transaction table. Every one is declared VARCHAR in the CREATE
     * statements, so point lists and distance arrays are stored as text.
     */
    public static final String REFFERENCE_POINT = "REFFERENCE_POINT";
    public static final String AUTO_DISTANCE_ARRAY_REFFERENCE = "auto_distance_array_refference";
    public static final String MANNUAL_DISTANCE_ARRAY_REFFERENCE = "mannual_distance_array_refference";
    public static final String AUTO_DISTANCE_ARRAY = "auto_distance_array";
    public static final String MANNUAL_DISTANCE_ARRAY = "mannual_distance_array";
    public static final String INDIVIDUAL_POINT = "INDIVIDUAL_POINT";
    /**
     * Index columns written together with the distance arrays by update_property_Details,
     * update_property_Cut and update_property_data, and read back into models by
     * getAllParcelCodeData and its preview variants.
     */
    public static final String INDEX_POINT = "INDEX_POINT";
    public static final String INDEX_REFERENCE_POINT = "INDEX_REFERENCE_POINT";
    public static final String TABLE_POLYLINE_ARRAYLIST = "TABLE_POLYLINE_ARRAYLIST";
    public static final String PERIMETER = "perimeter";
    public static final String AREA = "area";


    /**
     * Short column names used by the sample, error and transaction tables. The property details
     * table reuses tal_code, hob_name, hob_code and vill_code, while the application details table
     * spells the same ideas talukcode, hoblicode and villagecode. Reading a constant that a table
     * lacks makes getColumnIndex return -1.
     */
    public static final String DISTRICT_CODE = "dist_code";
    public static final String TALUK_CODE = "tal_code";
    public static final String TALUK_NAME = "tal_name";
    public static final String HOBLI_CODE = "hob_code";
    public static final String HOBLI_NAME = "hob_name";
    public static final String VILLAGE_CODE = "vill_code";
    public static final String VILLAGE_NAME = "vill_name";
    public static final String CIRCLE_CODE = "cir_code";
    public static final String CIRCLE_NAME = "cir_name";
    public static final String ERROR_TYPE = "err_type";
    public static final String WRONG_VALUE = "wrong_value";
    public static final String CORRECTED_VALUE = "crrct_value";
    public static final String REMARKS = "remark";
    public static final String GPS_LAT = "gps_lat";
    public static final String GPS_LNG = "gps_lng";
    public static final String CAPTURED_DATE = "captured_date";
    public static final String PHONE_ID = "phn_id";
    public static final String LANGUAGE = "language";
    /**
     * UserId column of the application details, property details and RDPR data tables.
     */
    public static final String UserId = "UserId";

    /**
     * Village identifier column shared by the sample, error and transaction tables.
     */
    public static final String KGISVILLAGE_ID = "kgis_villageid";
    public static final String CADVILLAGE_CODE = "cadvillagecodenew";
    /**
     * STATUS and the lower-case status constant further down hold the same string, so both name
     * the same column.
     */
    public static final String STATUS = "status";

    /**
     * Column names for the application, property and RDPR tables, listed roughly alphabetically by
     * constant name. The constant and its SQL text often differ in case or spelling (Block_Code is
     * Blockcode, LOGIN_ID is username, NIC_ACK is NICACK), so search for the string value when
     * tracing a column through the CREATE statements and raw SQL.
     */
    public static final String ACQUISITION_TYPE = "ACQUISITION_TYPE";
    public static final String ADDRESS = "ADDRESS";
    public static final String ANDROID_VERSION = "android_version";
    public static final String APPLICANT_MOBILE_NO = "APPLICANT_MOBILE_NO";
    public static final String APPLICATION_NAME = "APPLICATION_NAME";
    public static final String APPLICATION_TYPE = "APPLICATION_TYPE";
    public static final String APP_VERSION = "app_version";
    public static final String ASSET_NATURE = "ASSET_NATURE";
    public static final String ASSET_NUMBER = "ASSET_NUMBER";
    public static final String AZIMUTH_1 = "azimuth_1";
    public static final String AZIMUTH_2 = "azimuth_2";
    public static final String ApplicantAddress = "ApplicantAddress";
    public static final String ApplicantName = "ApplicantName";
    public static final String ApplicationDate = "ApplicationDate";
    public static final String ApplicationNo = "ApplicationNo";
    public static final String Automated_PropertyShape = "Automated_PropertyShape";
    public static final String BUILDING = "BUILDING";
    public static final String BUILDING_AREA = "BUILDING_AREA";
    public static final String BUILTUP_AREA = "BUILTUP_AREA";
    public static final String BlockName = "Blockname";
    public static final String Block_Code = "Blockcode";
    public static final String BuyerName = "BuyerName";
    public static final String CATEGORY = "category";
    public static final String CHECK_BANDHI_EAST = "CHECK_BANDHI_EAST";
    public static final String CHECK_BANDHI_NORTH = "CHECK_BANDHI_NORTH";
    public static final String CHECK_BANDHI_SOUTH = "CHECK_BANDHI_SOUTH";
    public static final String CHECK_BANDHI_WEST = "CHECK_BANDHI_WEST";
    public static final String Coordinates_ID = "Coordinates_ID";
    public static final String Corner_ManualMeasurements = "Corner_ManualMeasurements";
    public static final String Corner_Measurements = "Corner_Measurements";
    public static final String Corner_Points = "Corner_Points";
    public static final String Created_On = "Created_On";
    public static final String DEPARTMENT = "department";
    public static final String DESIGNATION = "designation";
    public static final String DEVICE_MODEL = "device_model";
    public static final String Description = "Description";
    public static final String DistrictName = "DistrictName";
    public static final String EAST_TO_WEST = "EAST_TO_WEST";
    public static final String Extent_Acre = "Extent_Acre";
    public static final String Extent_FGunta = "Extent_FGunta";
    public static final String Extent_Gunta = "Extent_Gunta";
    public static final String Flag = "Flag";
    public static final String GP_CODE = "GP_CODE";
    public static final String GP_NAME = "GP_NAME";
    public static final String Gramathana_Check = "Gramathana_Check";
    public static final String HissaNo = "HissaNo";
    public static final String HobliName = "HobliName";
    public static final String IDENTIFIER_NAME = "IDENTIFIER_NAME";
    public static final String IDENTIFIER_TYPE = "IDENTIFIER_TYPE";
    public static final String Index_PropertyPoints = "Index_PropertyPoints";
    public static final String JURISDICTION_AREACODE = "jurisdictionareacode";
    public static final String JURISDICTION_LEVEL = "jurisdictionlevel";
    public static final String KGISVillageCode = "KGISVillageCode";
    public static final String KharabA_Acre = "KharabA_Acre";
    public static final String KharabA_FGunta = "KharabA_FGunta";
    public static final String KharabA_Gunta = "KharabA_Gunta";
    public static final String KharabB_Acre = "KharabB_Acre";
    public static final String KharabB_FGunta = "KharabB_FGunta";
    public static final String KharabB_Gunta = "KharabB_Gunta";
    public static final String LOGIN_ID = "username";
    public static final String LandCode = "LandCode";
    public static final String Land_Code = "Land_Code";
    public static final String Last_Updated_On = "Last_Updated_On";
    public static final String Layer_ID = "layerid";
    public static final String MOBILE_NUMBER = "mobile_number";
    public static final String Manual_PropertyShape = "Manual_PropertyShape";
    public static final String MobileNo = "MobileNo";
    public static final String NIC_ACK = "NICACK";
    public static final String NIC_SyncDate = "NICSyncDate";
    public static final String NORTH_TO_SOUTH = "NORTH_TO_SOUTH";
    public static final String NUMBER_OF_PROPERTIES = "NUMBER_OF_PROPERTIES";
    public static final String NoOfPro = "NoOfPro";
    public static final String OCCUPANT = "OCCUPANT";
    public static final String OFFICER_ID = "OFFICER_ID";
    public static final String OFFICER_NAME = "OFFICER_NAME";
    public static final String OWNER_NAME = "OWNER_NAME";
    public static final String OwnerExtent = "OwnerExtent";
    public static final String OwnerType = "OwnerType";
    /**
     * Photo metadata constants map to short column names such as ph1_d, ph1_lt and ph2_d. Those
     * short names are what appear in the CREATE statements and in updatePhotoData's SQL.
     */
    public static final String P1_DATETIME = "ph1_d";
    public static final String P1_LAT = "ph1_lt";
    public static final String P1_LNG = "ph1_lg";
    public static final String P2_DATE = "ph2_d";
    public static final String P2_LAT = "ph2_lt";
    public static final String P2_LNG = "ph2_lg";
    public static final String PDF_REPORT = "PDF_REPORT";
    public static final String PITCH_1 = "pitch_1";
    public static final String PITCH_2 = "pitch_2";
    public static final String PLOT_NO = "plot_no";
    public static final String POINT_LATLONG = "point_latlong";
    public static final String PROPERTY_CATEGORY = "PROPERTY_CATEGORY";
    public static final String PROPERTY_EDGES_POLYPOINTS = "PROPERTY_EDGES_POLYPOINTS";
    public static final String PROPERTY_ID = "Property_ID";
    public static final String PROPERTY_NAME = "PROPERTY_NAME";
    public static final String PROPERTY_TYPE = "PROPERTY_TYPE";
    public static final String Property_Classification = "Property_Classification";
    public static final String Property_TransID = "Property_TransID";
    /**
     * Separate from status. The TABLE_GETING_RDPRDATA list, search option and count methods keep
     * only rows where this is '0', and the three update_Application_details_Status methods change
     * it.
     */
    public static final String RDPR_STATUS = "RDPR_STATUS";
    public static final String ROLE = "role";
    public static final String ROLL_1 = "roll_1";
    public static final String ROLL_2 = "roll_2";
    public static final String Reference_ManualMeasurements = "Reference_ManualMeasurements";
    public static final String Reference_Measurements = "Reference_Measurements";
    public static final String Reference_Points = "Reference_Points";
    /**
     * In the PC points table this holds each point's sequence as text. insert_pointdata stores
     * reference points with an R prefix, so lookups by sequence number must pass the prefixed form
     * for them.
     */
    public static final String SEQUENCE_NO = "SEQUENCE_NO";
    public static final String SHAPE_FILE = "shape_file";
    public static final String SITE_AREA = "SITE_AREA";
    public static final String SUB_CATEGORY = "subcat";
    public static final String SURVEY_NO = "survey_no";
    public static final String SYNC_PHOTO1_LAT_LNG = "SYNC_PHOTO1_LAT_LNG";
    public static final String SYNC_PHOTO2_LAT_LNG = "SYNC_PHOTO2_LAT_LNG";
    public static final String Stage = "Stage";
    public static final String StatusFlag = "StatusFlag";
    public static final String Surnoc = "Surnoc";
    public static final String SurveyFlag = "SurveyFlag";
    public static final String SurveyNo = "SurveyNo";
    public static final String TalukName = "TalukName";
    public static final String Transacted_Acre = "Transacted_Acre";
    public static final String Transacted_FGunta = "Transacted_FGunta";
    public static final String Transacted_Gunta = "Transacted_Gunta";
    public static final String TypeOfApplication = "TypeOfApplication";
    public static final String TypeOfTransaction = "TypeOfTransaction";
    public static final String Vertex = "Vertex";
    public static final String VillageName = "VillageName";
    public static final String districtcode = "districtcode";
    public static final String hoblicode = "hoblicode";
    public static final String ownername = "ownername";
    public static final String status = "status";
    public static final String talukcode = "talukcode";
    public static final String villagecode = "villagecode";

    /**
     * Language table with a single language column. get_language returns only the first row's
     * value, and delete_language removes every row.
     */
    String query = "CREATE TABLE IF NOT EXISTS dishaank_lan(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "language VARCHAR);";
    public static final String MELBENIX_ACK = "KSRSACACK";
    /**
     * Photo columns in the property details and RDPR tables. The insert methods fill them from the
     * model's photo getters, and several getters copy them back out.
     */
    public static final String PHOTO1 = "ph1";
    public static final String PHOTO2 = "ph2";
    /**
     * Error report table keyed by an auto id. Rows are written only through errorsampleData.
     */
    String error = "CREATE TABLE IF NOT EXISTS errorreport (".concat(
            "id INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE,"
                    .concat("vill_code VARCHAR,")
                    .concat("vill_name VARCHAR,")
                    .concat("kgis_villageid VARCHAR,")
                    .concat("cadvillagecodenew VARCHAR")
                    .concat(");")
    );
    /**
     * Map layer URL table. No method here names it, so callers reach it only through the methods
     * that take a table string, such as gettablecount, delete_table and insert_values.
     */
    String mapurl = "CREATE TABLE IF NOT EXISTS maplinkurl(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "layerid VARCHAR," +
            "category VARCHAR," +
            "subcat VARCHAR," +
            "url VARCHAR," +
            "status VARCHAR);";

    /**
     * Error transaction table. add_transaction_data inserts rows, get_data and get_pointscount
     * read rows while status is '1', and update_status_asset moves a row to '2' so those reads
     * skip it.
     */
    String ss1 = "CREATE TABLE IF NOT EXISTS trnsctn_table (".concat(
            "id INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE,"
                    .concat("kgis_villageid VARCHAR,")
                    .concat("err_type VARCHAR,")
                    .concat("wrong_value VARCHAR,")
                    .concat("crrct_value VARCHAR,")
                    .concat("remark VARCHAR,")
                    .concat("gps_lat VARCHAR,")
                    .concat("gps_lng VARCHAR,")
                    .concat("captured_date VARCHAR,")
                    .concat("phn_id VARCHAR,")
                    .concat("status VARCHAR")
                    .concat(");")
    );

    /**
     * Eswathu plot table, with one row per plot number. insert_Userdata creates a row, and the
     * update_plotdata, update_point and update_Manual... methods later overwrite single columns of
     * every row that shares the plot_no.
     */
    String ss3 = "CREATE TABLE IF NOT EXISTS trnsctn_table_eswathu (".concat(
            "id INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE,"
                    .concat("plot_no VARCHAR,")
                    .concat("auto_distance_array VARCHAR,")
                    .concat("mannual_distance_array VARCHAR,")
                    .concat("shape_file VARCHAR,")
                    .concat("point_latlong VARCHAR,")
                    .concat("gps_lat VARCHAR,")
                    .concat("perimeter VARCHAR,")
                    .concat("area VARCHAR,")
                    .concat("polypoints VARCHAR,")
                    .concat("REFFERENCE_POINT VARCHAR,")
                    .concat("auto_distance_array_refference VARCHAR,")
                    .concat("mannual_distance_array_refference VARCHAR,")
                    .concat("TABLE_POLYLINE_ARRAYLIST VARCHAR,")
                    .concat("INDEX_POINT VARCHAR,")
                    .concat("INDEX_REFERENCE_POINT VARCHAR,")
                    .concat("gps_lng VARCHAR,")
                    .concat("captured_date VARCHAR,")
                    .concat("phn_id VARCHAR,")
                    .concat("android_version VARCHAR,")
                    .concat("app_version VARCHAR,")
                    .concat("INDIVIDUAL_POINT VARCHAR,")
                    .concat("device_model VARCHAR,")
                    .concat("NUMBER_OF_PROPERTIES VARCHAR,")
                    .concat("PROPERTY_NAME VARCHAR,")
                    .concat("PROPERTY_EDGES_POLYPOINTS VARCHAR,")
                    .concat("status VARCHAR")
                    .concat(");")
    );
    /**
     * Sample table of district, taluk, hobli, village and survey codes. It is queried by village
     * name for survey lists, codes and deletes.
     */
    String ss2 = "CREATE TABLE IF NOT EXISTS bhu_sample (".concat(
            "id INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE,"
                    .concat("DistrictName VARCHAR,")
                    .concat("dist_code VARCHAR,")
                    .concat("tal_name VARCHAR,")
                    .concat("tal_code VARCHAR,")
                    .concat("hob_name VARCHAR,")
                    .concat("hob_code VARCHAR,")
                    .concat("survey_no VARCHAR,")
                    .concat("vill_code VARCHAR,")
                    .concat("vill_name VARCHAR,")
                    .concat("kgis_villageid VARCHAR,")
                    .concat("cadvillagecodenew VARCHAR")
                    .concat(");")
    );

    /**
     * Login table. getmpin reads its MPIN column, and no method here filters it by mobile number.
     */
    String table_login = "CREATE TABLE IF NOT EXISTS table_login(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "mobile_number VARCHAR," +
            "MPIN VARCHAR," +
            "status VARCHAR" +
            ");";
    /**
     * Column constant for the MPIN column of table_login, used only by getmpin.
     */
    public static final String MPIN = "MPIN";

    /**
     * Department login table. updateRecord_DeptLogin rewrites the name, designation, officer and
     * location columns of rows matched by MobileNo; it never inserts a row.
     */
    String table_dept_login = "CREATE TABLE IF NOT EXISTS table_dept_login(".concat(
            "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    .concat("username VARCHAR,")
                    .concat("designation VARCHAR,")
                    .concat("department VARCHAR,")
                    .concat("MobileNo VARCHAR,")
                    .concat("OFFICER_NAME VARCHAR,")
                    .concat("DistrictName VARCHAR,")
                    .concat("TalukName VARCHAR,")
                    .concat("VillageName VARCHAR,")
                    .concat("jurisdictionareacode VARCHAR,")
                    .concat("role VARCHAR,")
                    .concat("status VARCHAR")
                    .concat(");")
    );

    /**
     * Application details table. Its status '0' rows feed the official details lists, counts and
     * search options, and updateCompletedApplicationList sets the status of one application
     * number.
     */
    String table_application_details = "CREATE TABLE IF NOT EXISTS table_application_details(".concat(
            "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    .concat("UserId VARCHAR,")
                    .concat("ApplicantName VARCHAR,")
                    .concat("ApplicantAddress VARCHAR,")
                    .concat("MobileNo VARCHAR,")
                    .concat("ApplicationNo VARCHAR,")
                    .concat("ApplicationDate VARCHAR,")
                    .concat("TypeOfApplication VARCHAR,")
                    .concat("Description VARCHAR,")
                    .concat("TypeOfTransaction VARCHAR,")
                    .concat("BuyerName VARCHAR,")
                    .concat("ownername VARCHAR,")
                    .concat("status VARCHAR,")
                    .concat("DistrictName VARCHAR,")
                    .concat("districtcode VARCHAR,")
                    .concat("TalukName VARCHAR,")
                    .concat("talukcode VARCHAR,")
                    .concat("HobliName VARCHAR,")
                    .concat("hoblicode VARCHAR,")
                    .concat("VillageName VARCHAR,")
                    .concat("villagecode VARCHAR,")
                    .concat("SurveyNo VARCHAR,")
                    .concat("Surnoc VARCHAR,")
                    .concat("HissaNo VARCHAR,")
                    .concat("LandCode VARCHAR,")
                    .concat("Extent_Acre VARCHAR,")
                    .concat("Extent_Gunta VARCHAR,")
                    .concat("Extent_FGunta VARCHAR,")
                    .concat("Transacted_Acre VARCHAR,")
                    .concat("Transacted_Gunta VARCHAR,")
                    .concat("Transacted_FGunta VARCHAR,")
                    .concat("KharabA_Acre VARCHAR,")
                    .concat("KharabA_Gunta VARCHAR,")
                    .concat("KharabA_FGunta VARCHAR,")
                    .concat("KharabB_Acre VARCHAR,")
                    .concat("KharabB_Gunta VARCHAR,")
                    .concat("KharabB_FGunta VARCHAR,")
                    .concat("OwnerExtent VARCHAR,")
                    .concat("OwnerType VARCHAR")
                    .concat(");")
    );

    /**
     * Application property details table keyed in practice by ApplicationNo, which most of its
     * update methods match on. It mixes the short location names (tal_code, hob_name, vill_code)
     * with districtcode, so getfulldetails_preview reads it with different constants than
     * getfulldetails uses for the application details table.
     */
    String table_application_property_details = "CREATE TABLE IF NOT EXISTS TABLE_APPLICATION_PROPERTY_DETAILS(".concat(
            "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    .concat("DistrictName VARCHAR,")
                    .concat("districtcode VARCHAR,")
                    .concat("TalukName VARCHAR,")
                    .concat("tal_code VARCHAR,")
                    .concat("hob_name VARCHAR,")
                    .concat("hob_code VARCHAR,")
                    .concat("VillageName VARCHAR,")
                    .concat("vill_code VARCHAR,")
                    .concat("TypeOfApplication VARCHAR,")
                    .concat("Description VARCHAR,")
                    .concat("GP_NAME VARCHAR,")
                    .concat("GP_CODE VARCHAR,")
                    .concat("ApplicationDate VARCHAR,")
                    .concat("APPLICATION_NAME VARCHAR,")
                    .concat("MobileNo VARCHAR,")
                    .concat("UserId VARCHAR,")
                    .concat("ApplicantName VARCHAR,")
                    .concat("ApplicationNo VARCHAR,")
                    .concat("BUILDING VARCHAR,")
                    .concat("BUILDING_AREA VARCHAR,")
                    .concat("PROPERTY_TYPE VARCHAR,")
                    .concat("PROPERTY_CATEGORY VARCHAR,")
                    .concat("CHECK_BANDHI_NORTH VARCHAR,")
                    .concat("CHECK_BANDHI_SOUTH VARCHAR,")
                    .concat("CHECK_BANDHI_EAST VARCHAR,")
                    .concat("CHECK_BANDHI_WEST VARCHAR,")
                    .concat("TRANS_ID VARCHAR,")
                    .concat("ASSET_NUMBER VARCHAR,")
                    .concat("SITE_AREA VARCHAR,")
                    .concat("BUILTUP_AREA VARCHAR,")
                    .concat("EAST_TO_WEST VARCHAR,")
                    .concat("NORTH_TO_SOUTH VARCHAR,")
                    .concat("ASSET_NATURE VARCHAR,")
                    .concat("ACQUISITION_TYPE VARCHAR,")
                    .concat("OWNER_NAME VARCHAR,")
                    .concat("ADDRESS VARCHAR,")
                    .concat("IDENTIFIER_TYPE VARCHAR,")
                    .concat("IDENTIFIER_NAME VARCHAR,")
                    .concat("OCCUPANT VARCHAR,")
                    .concat("plot_no VARCHAR,")
                    .concat("auto_distance_array VARCHAR,")
                    .concat("mannual_distance_array VARCHAR,")
                    .concat("shape_file VARCHAR,")
                    .concat("point_latlong VARCHAR,")
                    .concat("gps_lat VARCHAR,")
                    .concat("perimeter VARCHAR,")
                    .concat("area VARCHAR,")
                    .concat("polypoints VARCHAR,")
                    .concat("REFFERENCE_POINT VARCHAR,")
                    .concat("auto_distance_array_refference VARCHAR,")
                    .concat("mannual_distance_array_refference VARCHAR,")
                    .concat("TABLE_POLYLINE_ARRAYLIST VARCHAR,")
                    .concat("INDEX_POINT VARCHAR,")
                    .concat("INDEX_REFERENCE_POINT VARCHAR,")
                    .concat("gps_lng VARCHAR,")
                    .concat("captured_date VARCHAR,")
                    .concat("phn_id VARCHAR,")
                    .concat("android_version VARCHAR,")
                    .concat("app_version VARCHAR,")
                    .concat("device_model VARCHAR,")
                    .concat("ph1 VARCHAR,")
                    .concat("ph2 VARCHAR,")
                    .concat("ph1_lt VARCHAR,")
                    .concat("ph1_lg VARCHAR,")
                    .concat("ph1_d VARCHAR,")
                    .concat("azimuth_1 VARCHAR,")
                    .concat("roll_1 VARCHAR,")
                    .concat("pitch_1 VARCHAR,")
                    .concat("ph2_lt VARCHAR,")
                    .concat("ph2_lg VARCHAR,")
                    .concat("ph2_d VARCHAR,")
                    .concat("SYNC_PHOTO1_LAT_LNG VARCHAR,")
                    .concat("SYNC_PHOTO2_LAT_LNG VARCHAR,")
                    .concat("PDF_REPORT VARCHAR,")
                    .concat("azimuth_2 VARCHAR,")
                    .concat("pitch_2 VARCHAR,")
                    .concat("roll_2 VARCHAR,")
                    .concat("remark VARCHAR,")
                    .concat("SurveyNo VARCHAR,")
                    .concat("Surnoc VARCHAR,")
                    .concat("HissaNo VARCHAR,")
                    .concat("LandCode VARCHAR,")
                    .concat("Extent_Acre VARCHAR,")
                    .concat("Extent_Gunta VARCHAR,")
                    .concat("Extent_FGunta VARCHAR,")
                    .concat("Transacted_Acre VARCHAR,")
                    .concat("Transacted_Gunta VARCHAR,")
                    .concat("Transacted_FGunta VARCHAR,")
                    .concat("KharabA_Acre VARCHAR,")
                    .concat("KharabA_Gunta VARCHAR,")
                    .concat("KharabA_FGunta VARCHAR,")
                    .concat("KharabB_Acre VARCHAR,")
                    .concat("KharabB_Gunta VARCHAR,")
                    .concat("KharabB_FGunta VARCHAR,")
                    .concat("OwnerType VARCHAR,")
                    .concat("OwnerExtent VARCHAR,")
                    .concat("TypeOfTransaction VARCHAR,")
                    .concat("BuyerName VARCHAR,")
                    .concat("NoOfPro VARCHAR,")
                    .concat("Vertex VARCHAR,")
                    .concat("NUMBER_OF_PROPERTIES VARCHAR,")
                    .concat("PROPERTY_NAME VARCHAR,")
                    .concat("PROPERTY_EDGES_POLYPOINTS VARCHAR,")
                    .concat("status VARCHAR")
                    .concat(");")
    );

    /**
     * RDPR data table, looked up by TRANS_ID and filtered on RDPR_STATUS rather than status for
     * the list, search option and count methods.
     */
    String table_propertydetails_rdpr = "CREATE TABLE IF NOT EXISTS TABLE_GETING_RDPRDATA(".concat(
            "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    .concat("TRANS_ID VARCHAR,")
                    .concat("DistrictName VARCHAR,")
                    .concat("districtcode VARCHAR,")
                    .concat("talukcode VARCHAR,")
                    .concat("HobliName VARCHAR,")
                    .concat("hoblicodeVillageName VARCHAR,")
                    .concat("Blockcode VARCHAR,")
                    .concat("TalukName VARCHAR,")
                    .concat("GP_NAME VARCHAR,")
                    .concat("vill_name VARCHAR,")
                    .concat("Property_Classification VARCHAR,")
                    .concat("PROPERTY_CATEGORY VARCHAR,")
                    .concat("PROPERTY_TYPE VARCHAR,")
                    .concat("ASSET_NUMBER VARCHAR,")
                    .concat("ASSET_NATURE VARCHAR,")
                    .concat("ACQUISITION_TYPE VARCHAR,")
                    .concat("CHECK_BANDHI_NORTH VARCHAR,")
                    .concat("CHECK_BANDHI_SOUTH VARCHAR,")
                    .concat("CHECK_BANDHI_EAST VARCHAR,")
                    .concat("CHECK_BANDHI_WEST VARCHAR,")
                    .concat("SITE_AREA VARCHAR,")
                    .concat("BUILTUP_AREA VARCHAR,")
                    .concat("EAST_TO_WEST VARCHAR,")
                    .concat("NORTH_TO_SOUTH VARCHAR,")
                    .concat("OWNER_NAME VARCHAR,")
                    .concat("ADDRESS VARCHAR,")
                    .concat("IDENTIFIER_TYPE VARCHAR,")
                    .concat("IDENTIFIER_NAME VARCHAR,")
                    .concat("OCCUPANT VARCHAR,")
                    .concat("UserId VARCHAR,")
                    .concat("MobileNo VARCHAR,")
                    .concat("ApplicantName VARCHAR,")
                    .concat("ApplicationNo VARCHAR,")
                    .concat("ApplicationDate VARCHAR,")
                    .concat("villagecode VARCHAR,")
                    .concat("Gramathana_Check VARCHAR,")
                    .concat("GP_CODE VARCHAR,")
                    .concat("Blockname VARCHAR,")
                    .concat("Property_ID VARCHAR,")
                    .concat("Coordinates_ID VARCHAR,")
                    .concat("ph2_d VARCHAR,")
                    .concat("Last_Updated_On VARCHAR,")
                    .concat("SEQUENCE_NO VARCHAR,")
                    .concat("Property_TransID VARCHAR,")
                    .concat("Surnoc VARCHAR,")
                    .concat("HissaNo VARCHAR,")
                    .concat("hob_code VARCHAR,")
                    .concat("KGISVillageCode VARCHAR,")
                    .concat("Land_Code VARCHAR,")
                    .concat("ph1 VARCHAR,")
                    .concat("SYNC_PHOTO1_LAT_LNG VARCHAR,")
                    .concat("azimuth_1 VARCHAR,")
                    .concat("ph1_d VARCHAR,")
                    .concat("ph2 VARCHAR,")
                    .concat("SYNC_PHOTO2_LAT_LNG VARCHAR,")
                    .concat("azimuth_2 VARCHAR,")
                    .concat("Created_On VARCHAR,")
                    .concat("Reference_Points VARCHAR,")
                    .concat("Reference_Measurements VARCHAR,")
                    .concat("Corner_Points VARCHAR,")
                    .concat("Corner_Measurements VARCHAR,")
                    .concat("Index_PropertyPoints VARCHAR,")
                    .concat("INDEX_REFERENCE_POINT VARCHAR,")
                    .concat("Automated_PropertyShape VARCHAR,")
                    .concat("Manual_PropertyShape VARCHAR,")
                    .concat("Reference_ManualMeasurements VARCHAR,")
                    .concat("Corner_ManualMeasurements VARCHAR,")
                    .concat("NoOfPro VARCHAR,")
                    .concat("Vertex VARCHAR,")
                    .concat("area VARCHAR,")
                    .concat("remark VARCHAR,")
                    .concat("PDF_REPORT VARCHAR,")
                    .concat("Stage VARCHAR,")
                    .concat("Flag VARCHAR,")
                    .concat("app_version VARCHAR,")
                    .concat("android_version VARCHAR,")
                    .concat("phn_id VARCHAR,")
                    .concat("device_model VARCHAR,")
                    .concat("OFFICER_ID VARCHAR,")
                    .concat("NICSyncDate VARCHAR,")
                    .concat("StatusFlag VARCHAR,")
                    .concat("KSRSACACK VARCHAR,")
                    .concat("NICACK VARCHAR,")
                    .concat("SurveyFlag VARCHAR,")
                    .concat("gps_lat VARCHAR,")
                    .concat("gps_lng VARCHAR,")
                    .concat("RDPR_STATUS VARCHAR,")
                    .concat("status VARCHAR")
                    .concat(");")
    );

    /**
     * RDPR property transaction table. insert_property_data_rdpr writes rows with an auto id. The
     * get_points family reads rows in rowid order while status is '0', and update_collected_data
     * changes status to take a transaction out of those reads.
     */
    String table_rdpr_property_transaction = "CREATE TABLE IF NOT EXISTS TABLE_RDPR_PROPERTY_TRANSACTION(".concat(
            "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    .concat("Property_ID VARCHAR,")
                    .concat("ApplicationNo VARCHAR,")
                    .concat("CHECK_BANDHI_NORTH VARCHAR,")
                    .concat("CHECK_BANDHI_SOUTH VARCHAR,")
                    .concat("tal_code VARCHAR,")
                    .concat("MobileNo VARCHAR,")
                    .concat("CHECK_BANDHI_EAST VARCHAR,")
                    .concat("CHECK_BANDHI_WEST VARCHAR,")
                    .concat("SITE_AREA VARCHAR,")
                    .concat("BUILTUP_AREA VARCHAR,")
                    .concat("EAST_TO_WEST VARCHAR,")
                    .concat("Description VARCHAR,")
                    .concat("NORTH_TO_SOUTH VARCHAR,")
                    .concat("survey_no VARCHAR,")
                    .concat("Surnoc VARCHAR,")
                    .concat("HissaNo VARCHAR,")
                    .concat("hoblicode VARCHAR,")
                    .concat("KGISVillageCode VARCHAR,")
                    .concat("LandCode VARCHAR,")
                    .concat("NoOfPro VARCHAR,")
                    .concat("Vertex VARCHAR,")
                    .concat("Stage VARCHAR,")
                    .concat("TRANS_ID VARCHAR,")
                    .concat("DistrictName VARCHAR,")
                    .concat("tal_name VARCHAR,")
                    .concat("GP_NAME VARCHAR,")
                    .concat("vill_name VARCHAR,")
                    .concat("Property_Classification VARCHAR,")
                    .concat("PROPERTY_CATEGORY VARCHAR,")
                    .concat("PROPERTY_TYPE VARCHAR,")
                    .concat("ASSET_NUMBER VARCHAR,")
                    .concat("ASSET_NATURE VARCHAR,")
                    .concat("ACQUISITION_TYPE VARCHAR,")
                    .concat("OWNER_NAME VARCHAR,")
                    .concat("ADDRESS VARCHAR,")
                    .concat("Blockname VARCHAR,")
                    .concat("VillageName VARCHAR,")
                    .concat("IDENTIFIER_TYPE VARCHAR,")
                    .concat("IDENTIFIER_NAME VARCHAR,")
                    .concat("OCCUPANT VARCHAR,")
                    .concat("plot_no VARCHAR,")
                    .concat("ApplicationDate VARCHAR,")
                    .concat("Gramathana_Check VARCHAR,")
                    .concat("dist_code VARCHAR,")
                    .concat("Blockcode VARCHAR,")
                    .concat("GP_CODE VARCHAR,")
                    .concat("vill_code VARCHAR,")
                    .concat("Coordinates_ID VARCHAR,")
                    .concat("SEQUENCE_NO VARCHAR,")
                    .concat("NICSyncDate VARCHAR,")
                    .concat("StatusFlag VARCHAR,")
                    .concat("KSRSACACK VARCHAR,")
                    .concat("NICACK VARCHAR,")
                    .concat("SurveyFlag VARCHAR,")
                    .concat("auto_distance_array VARCHAR,")
                    .concat("mannual_distance_array VARCHAR,")
                    .concat("shape_file VARCHAR,")
                    .concat("point_latlong VARCHAR,")
                    .concat("gps_lat VARCHAR,")
                    .concat("perimeter VARCHAR,")
                    .concat("area VARCHAR,")
                    .concat("polypoints VARCHAR,")
                    .concat("REFFERENCE_POINT VARCHAR,")
                    .concat("auto_distance_array_refference VARCHAR,")
                    .concat("mannual_distance_array_refference VARCHAR,")
                    .concat("TABLE_POLYLINE_ARRAYLIST VARCHAR,")
                    .concat("INDEX_POINT VARCHAR,")
                    .concat("INDEX_REFERENCE_POINT VARCHAR,")
                    .concat("gps_lng VARCHAR,")
                    .concat("captured_date VARCHAR,")
                    .concat("phn_id VARCHAR,")
                    .concat("android_version VARCHAR,")
                    .concat("app_version VARCHAR,")
                    .concat("device_model VARCHAR,")
                    .concat("ph1 VARCHAR,")
                    .concat("ph2 VARCHAR,")
                    .concat("ph1_lt VARCHAR,")
                    .concat("ph1_lg VARCHAR,")
                    .concat("ph1_d VARCHAR,")
                    .concat("azimuth_1 VARCHAR,")
                    .concat("roll_1 VARCHAR,")
                    .concat("pitch_1 VARCHAR,")
                    .concat("ph2_lt VARCHAR,")
                    .concat("ph2_lg VARCHAR,")
                    .concat("ph2_d VARCHAR,")
                    .concat("SYNC_PHOTO1_LAT_LNG VARCHAR,")
                    .concat("SYNC_PHOTO2_LAT_LNG VARCHAR,")
                    .concat("PDF_REPORT VARCHAR,")
                    .concat("azimuth_2 VARCHAR,")
                    .concat("pitch_2 VARCHAR,")
                    .concat("roll_2 VARCHAR,")
                    .concat("remark VARCHAR,")
                    .concat("status VARCHAR")
                    .concat(");")
    );


    /**
     * Property edges table holding one row per application number and property name. insert_data
     * adds rows, and the two-key updates and deletes match on both columns.
     */
    String table_property_edges = "CREATE TABLE IF NOT EXISTS TABLE_PROPERTY_EDGES(".concat(
            "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    .concat("ApplicationNo VARCHAR,")
                    .concat("PROPERTY_NAME VARCHAR,")
                    .concat("PROPERTY_EDGES_POLYPOINTS VARCHAR,")
                    .concat("status VARCHAR")
                    .concat(");")
    );

    /**
     * Corner and reference point table. insert_pointdata adds rows, getlatpc and getlngpc read
     * coordinates by sequence number, and get_pc_rp lists sequence numbers per plot.
     */
    String pc = "CREATE TABLE IF NOT EXISTS TABLE_TRANSACTION_POINTS_PC (".concat(
            "id INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE,"
                    .concat("plot_no VARCHAR,")
                    .concat("gps_lat VARCHAR,")
                    .concat("gps_lng VARCHAR,")
                    .concat("SEQUENCE_NO VARCHAR,")
                    .concat("status VARCHAR")
                    .concat(");")
    );
    /**
     * Column holding geometry text in TABLE_GEOMETRY, read by getGeometry and counted by
     * getGeometryCount.
     */
    public static final String GEOMETRY = "GEOMETRY";
    /**
     * Geometry table keyed by the pair of ApplicationNo and TypeOfApplication. No method here
     * inserts into it by name.
     */
    String table_geometry = "CREATE TABLE IF NOT EXISTS TABLE_GEOMETRY(".concat(
            "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    .concat("ApplicationNo VARCHAR,")
                    .concat("GEOMETRY VARCHAR,")
                    .concat("TypeOfApplication VARCHAR,")
                    .concat("status VARCHAR")
                    .concat(");")
    );


    /**
     * Builds the helper for the one fixed database file and opens it at once, so table creation
     * happens during construction.
     */
    public SqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening here makes onCreate run now on a fresh install rather than at the first query. A
        // database that cannot be opened raises SQLiteException from this constructor.
        this.getWritableDatabase();
        Log.d(TAG, "SqliteHelper: " + "creating tables");
    }

    /**
     * Runs only when the database file has no stored version. Every statement uses IF NOT EXISTS
     * and the tables share no foreign keys, so the order of the statements carries no dependency.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(TAG, "onCreate tables: ");
        db.execSQL(ss1);
        db.execSQL(ss2);
        db.execSQL(ss3);
        db.execSQL(query);
        db.execSQL(mapurl);
        db.execSQL(error);
        db.execSQL(table_login);
        db.execSQL(table_dept_login);
        db.execSQL(table_application_details);
        db.execSQL(table_application_property_details);
        db.execSQL(table_rdpr_property_transaction);
        db.execSQL(table_property_edges);
        db.execSQL(pc);
        db.execSQL(table_propertydetails_rdpr);
        db.execSQL(table_geometry);

    }

    /**
     * Empty. For a database stored at a lower version, the helper records DATABASE_VERSION after
     * this returns, and the CREATE statements in onCreate are not executed for that database.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Inserts one sample row from the caller's ContentValues, whose keys must be bhu_sample column
     * names. SQLiteDatabase.insert returns -1 on failure, and that id is not passed back to the
     * caller.
     */
    public void addbhusampleData(ContentValues cv) {
        Log.d(TAG, "addbhusampleData: ");
        SQLiteDatabase db = this.getWritableDatabase();
        long id = db.insert(TABLE_bhu_sample_DETAIL, null, cv);
        db.close(); // Closing database connection
    }

    /**
     * Same pattern as addbhusampleData but into the error report table; the keys of cv must be
     * error report column names.
     */
    public void errorsampleData(ContentValues cv) {
        Log.d(TAG, "addbhusampleData: ");
        SQLiteDatabase db = this.getWritableDatabase();
        long id = db.insert(TABLE_Errorreport, null, cv);
        db.close(); // Closing database connection
    }

    /**
     * Removes every sample row whose vill_name equals the argument; a name with no match deletes
     * nothing. The value is placed inside quotes in the SQL text.
     */
    public void delete_record_mis(String village_name) {
        Log.d(TAG, "addbhusampleData: ");
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM " + TABLE_bhu_sample_DETAIL + " WHERE " + "vill_name" + "='" + village_name + "' ;";
        db.execSQL(sql);
        Log.d(TAG, "delete sucess ");
        db.close(); // Closing database connection
    }

    /**
     * Returns an open cursor over every sample row rather than a number; the caller reads getCount
     * and must close the cursor. This method leaves the connection open so the cursor stays
     * usable.
     */
    public Cursor get_bhusamplecount() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_bhusamplecount: ");
        String count = "SELECT * FROM " + TABLE_bhu_sample_DETAIL + " ;";
        Cursor mcursor = db.rawQuery(count, null);
        return mcursor;
    }

    /**
     * Inserts one error transaction row. Callers set status to '1' for the row to show up in
     * get_data and get_pointscount.
     */
    public void add_transaction_data(ContentValues cv) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "add_transaction_data: ");
        long id = db.insert(TABLE_TRANSACTION, null, cv);
        db.close(); // Closing database connection
    }

    /**
     * Counts by fetching every row of the named table and taking the cursor's row count. The name
     * is placed directly in the SQL, so an unknown table raises SQLiteException from rawQuery.
     */
    public int gettablecount(String table) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sync_count = "SELECT * FROM " + table + " ;";
        Cursor mcursor = db.rawQuery(sync_count, null);
        int count = 0;
        if (mcursor != null) {
            count = mcursor.getCount();
        }
        mcursor.close();
        db.close();

        return count;
    }

    /**
     * Empties the named table; the connection stays open and the AUTOINCREMENT counter is not
     * reset by a DELETE.
     */
    public void delete_table(String table) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "DELETE FROM " + table + " ;";
        db.execSQL(sql);
    }

    /**
     * Deletes rows of the named table whose ApplicationNo matches. The table must have that
     * column: the application details, property details, RDPR transaction, edges, geometry and
     * RDPR data tables do, and the others raise SQLiteException.
     */
    public void delete_table(String table, String applicationNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "DELETE FROM " + table + " WHERE " + "ApplicationNo" + "='" + applicationNo + "' ;";
        db.execSQL(sql);
    }

    /**
     * Empties the eswathu plot table, removing every plot's geometry at once.
     */
    public void delete_table_value() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "DELETE FROM " + TABLE_TRANSACTION_ESWTHU + " ;";
        db.execSQL(sql);
    }

    /**
     * Empties the application details table, so the official details lists and counts return
     * nothing until rows are inserted again.
     */
    public void delete_table_application_details() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "DELETE FROM " + TABLE_APPLICATION_DETAILS + " ;";
        db.execSQL(sql);
    }

    /**
     * Generic insert for any table by name; the row id is dropped, and the connection is left open
     * for the caller's next call.
     */
    public void insert_values(String table, ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "insert_values: ");
        long id = db.insert(table, null, values);
    }

    /**
     * Removes every stored language row, after which get_language returns null and
     * get_count_language returns 0.
     */
    public void delete_language() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "DELETE FROM " + Table_language + ";";
        Log.d("ss", sql);
        db.execSQL(sql);
    }

    /**
     * Returns the cadvillagecodenew value of the first distinct row for the village, or null when
     * the village has no sample rows.
     */
    public String get_bhucode(String vill_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_bhucode: ");
        String bhucode = null;
        String get_rc = "SELECT DISTINCT " + "cadvillagecodenew" + " FROM " + TABLE_bhu_sample_DETAIL + " WHERE " + "vill_name" + "='" + vill_name + "' ;";
        Log.d("cursor_query", get_rc);
        Cursor mcursor = db.rawQuery(get_rc, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            bhucode = mcursor.getString(0);
            Log.d("bhucode", bhucode);
        }
        mcursor.close();
        return bhucode;
    }

    /**
     * Lists every SEQUENCE_NO stored for the plot, corner and R-prefixed reference points alike,
     * in the order SQLite returns them. Example: a plot with points 1, 2 and R1 yields "1", "2",
     * "R1"; an unknown plot yields an empty list.
     */
    public List get_pc_rp(String plotno) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_village: ");

        List<String> sequenceNumbers = new ArrayList<String>();

        String cursor_query = "SELECT " + "SEQUENCE_NO" + " FROM " + TABLE_TRANSACTION_POINTS_PC + " WHERE " + "plot_no" + "='" + plotno + "' ;";
        Log.d("cursor_query", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                sequenceNumbers.add(mcursor.getString(0));
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();

        return sequenceNumbers;

    }

    /**
     * Returns the distinct survey numbers recorded for one village name, or an empty list when
     * none match.
     */
    public List get_survey_list(String vill_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_village: ");

        List<String> surveyNumbers = new ArrayList<String>();

        String cursor_query = "SELECT DISTINCT " + "survey_no" + " FROM " + TABLE_bhu_sample_DETAIL + " WHERE " + "vill_name" + "='" + vill_name + "' ;";
        Log.d("cursor_query", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                surveyNumbers.add(mcursor.getString(0));
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();

        return surveyNumbers;

    }

    /**
     * id is a column name, not a row id: it is placed into the SELECT as an identifier. Example:
     * id "vill_code" returns that column's value from the first distinct row for the village.
     * Returns null when no row matches.
     */
    public String get_name_error_report(String vill_name, String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_village: ");

        String name = null;

        String cursor_query = "SELECT DISTINCT " + id + " FROM " + TABLE_bhu_sample_DETAIL + " WHERE " + "vill_name" + "='" + vill_name + "' ;";
        Log.d("cursor_query", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            name = mcursor.getString(mcursor.getColumnIndex(id));
        }
        mcursor.close();
        db.close();

        return name;

    }

    /**
     * Returns every distinct village name in the sample table; the lists above are filtered by
     * these names.
     */
    public List get_village_list() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_village: ");

        List<String> village = new ArrayList<String>();

        String cursor_query = "SELECT DISTINCT " + "vill_name" + " FROM " + TABLE_bhu_sample_DETAIL + " ;";
        Log.d("cursor_query", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                village.add(mcursor.getString(0));
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();

        return village;

    }

    /**
     * Builds one DataModel per error transaction whose status is '1', copying the ten columns by
     * name. Rows marked '2' by update_status_asset are excluded.
     */
    public List get_data() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_data: ");

        List<DataModel> list = new ArrayList<>();
        DataModel dataModel;
        String cursor_query = "SELECT * FROM " + TABLE_TRANSACTION + " WHERE " + STATUS + "=" + "'1' ;";
        Log.d("cursor_query", cursor_query);
        Cursor c = db.rawQuery(cursor_query, null);
        if (c.getCount() != 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dataModel = new DataModel();
                dataModel.setKEY_ID(c.getString(c.getColumnIndex(KEY_ID)));
                dataModel.setKGISVILLAGE_ID(c.getString(c.getColumnIndex(KGISVILLAGE_ID)));
                dataModel.setERROR_TYPE(c.getString(c.getColumnIndex(ERROR_TYPE)));
                dataModel.setWRONG_VALUE(c.getString(c.getColumnIndex(WRONG_VALUE)));
                dataModel.setCORRECTED_VALUE(c.getString(c.getColumnIndex(CORRECTED_VALUE)));
                dataModel.setREMARKS(c.getString(c.getColumnIndex(REMARKS)));
                dataModel.setGPS_LAT(c.getString(c.getColumnIndex(GPS_LAT)));
                dataModel.setGPS_LNG(c.getString(c.getColumnIndex(GPS_LNG)));
                dataModel.setCAPTURED_DATE(c.getString(c.getColumnIndex(CAPTURED_DATE)));
                dataModel.setPHONE_ID(c.getString(c.getColumnIndex(PHONE_ID)));
                list.add(dataModel);
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Same status '1' filter on the eswathu table, copying only the capture and device columns.
     * The phn_id column goes into setMacAddress, and the index and reference columns are left
     * unset.
     */
    public List get_data_eswathu() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_data: ");

        List<AddDataModel> list = new ArrayList<>();
        AddDataModel addDataModel;
        String get_data = "SELECT * FROM " + TABLE_TRANSACTION_ESWTHU + " WHERE " + STATUS + "=" + "'1' ;";
        Log.d("cursor_query", get_data);
        Cursor mcursor = db.rawQuery(get_data, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                addDataModel = new AddDataModel();
                addDataModel.setKey(mcursor.getString(mcursor.getColumnIndex(KEY_ID)));
                addDataModel.setPlotNo(mcursor.getString(mcursor.getColumnIndex(PLOT_NO)));
                addDataModel.setAutoDistanceArray(mcursor.getString(mcursor.getColumnIndex(AUTO_DISTANCE_ARRAY)));
                addDataModel.setMannualDistanceArray(mcursor.getString(mcursor.getColumnIndex(MANNUAL_DISTANCE_ARRAY)));
                addDataModel.setShapeFile(mcursor.getString(mcursor.getColumnIndex(SHAPE_FILE)));
                addDataModel.setPointLatLong(mcursor.getString(mcursor.getColumnIndex(POINT_LATLONG)));
                addDataModel.setGpsLat(mcursor.getString(mcursor.getColumnIndex(GPS_LAT)));
                addDataModel.setGpsLng(mcursor.getString(mcursor.getColumnIndex(GPS_LNG)));
                addDataModel.setCapturedDate(mcursor.getString(mcursor.getColumnIndex(CAPTURED_DATE)));
                addDataModel.setMacAddress(mcursor.getString(mcursor.getColumnIndex(PHONE_ID)));
                addDataModel.setDeviceVersion(mcursor.getString(mcursor.getColumnIndex(ANDROID_VERSION)));
                addDataModel.setAppVersion(mcursor.getString(mcursor.getColumnIndex(APP_VERSION)));
                addDataModel.setDeviceModel(mcursor.getString(mcursor.getColumnIndex(DEVICE_MODEL)));
                addDataModel.setStatus(mcursor.getString(mcursor.getColumnIndex(STATUS)));
                list.add(addDataModel);
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();
        return list;
    }

    /**
     * Counts the same rows get_data returns. Unlike get_data it leaves the connection open.
     */
    public int get_pointscount() {
        SQLiteDatabase db = this.getWritableDatabase();
        int count = 0;
        Log.d(TAG, "get_pointscount: ");
        String cursor_query = "SELECT * FROM " + TABLE_TRANSACTION + " WHERE " + STATUS + "=" + "'1' ;";
        Log.d("cursor_query", cursor_query);
        Cursor c = db.rawQuery(cursor_query, null);
        if (c.getCount() != 0) {
            c.moveToFirst();
            count = c.getCount();
        }
        c.close();
        return count;
    }

    /**
     * Moves one error transaction from status '1' to '2', which drops it from get_data and
     * get_pointscount; the id is matched as text.
     */
    public void update_status_asset(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "UPDATE trnsctn_table" + " SET " + STATUS + "='2' WHERE " + "id" + "='" + id + "' ;";
        db.execSQL(sql);
    }

    /**
     * Inserts a language row. get_language returns only the first row, so a new value replaces the
     * old one as the result only when the table was emptied first.
     */
    public void add_language(ContentValues cv) {
        Log.d(TAG, "add_language: ");
        SQLiteDatabase db = this.getWritableDatabase();
        long id = db.insert(Table_language, null, cv);
        db.close(); // Closing database connection
    }

    /**
     * Number of stored language rows, which is 0 before the first add_language or after
     * delete_language.
     */
    public int get_count_language() {
        Log.d(TAG, "get_count_language: ");
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        String get_language = "SELECT * FROM " + Table_language + " ;";
        Log.d("cursor_query", get_language);
        Cursor cursor = db.rawQuery(get_language, null);
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        db.close();
        return count;
    }


    /**
     * Reads the language column of the first row returned and returns null when the table is
     * empty.
     */
    public String get_language() {
        Log.d(TAG, "get_language: ");
        String language = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String get_language = "SELECT * FROM " + Table_language + " ;";
        Log.d("cursor_query", get_language);
        Cursor cursor = db.rawQuery(get_language, null);
        if (cursor != null) {
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                language = cursor.getString(cursor.getColumnIndex(LANGUAGE));
                Log.d("language", language);
            }
            cursor.close();
        }
        db.close();
        return language;
    }

    /**
     * Counts status '1' rows in the named table, so the table must have a status column; all
     * tables created here do.
     */
    public int getPlotdatacount(String table) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        int count = 0;
        String sync_count = "SELECT * FROM " + table + " WHERE " + STATUS + "=" + "'1' ;";
        Cursor mcursor = db.rawQuery(sync_count, null);
        if (mcursor != null) {
            count = mcursor.getCount();
        }
        mcursor.close();
        db.close();
        return count;
    }

    /**
     * Stores one corner or reference point for a plot. The type decides only how the sequence
     * number is written.
     */
    public void insert_pointdata(Add_PC_RC add_pc_rc, String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "insert_data: ");

        ContentValues values = new ContentValues();
        values.put(KEY_ID, add_pc_rc.getKey());
        values.put(PLOT_NO, add_pc_rc.getPlotNo());
        values.put(GPS_LAT, add_pc_rc.getGpsLat());
        values.put(GPS_LNG, add_pc_rc.getGpsLng());
        values.put(STATUS, add_pc_rc.getStatus());
        // type must not be null because equals is called on it. Any value other than exactly "pc"
        // stores the point as a reference point.
        if (type.equals("pc")) {
            values.put(SEQUENCE_NO, add_pc_rc.getSequencepoint());
            long id = db.insert(TABLE_TRANSACTION_POINTS_PC, null, values);
        } else {
            // Reference points get an R prefix: sequence 3 is stored as "R3", while a "pc" point
            // with sequence 3 is stored as "3". delete_pointdata, getlatpc and getlngpc must be
            // given the stored form.
            values.put(SEQUENCE_NO, "R" + add_pc_rc.getSequencepoint());
            long id = db.insert(TABLE_TRANSACTION_POINTS_PC, null, values);
        }

        db.close();

    }

    /**
     * Deletes by sequence number alone, so every plot's point with that number goes, not just one
     * plot's.
     */
    public void delete_pointdata(String sequence_no) {
        Log.d(TAG, "addbhusampleData: ");
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM " + TABLE_TRANSACTION_POINTS_PC + " WHERE " + "SEQUENCE_NO" + "='" + sequence_no + "' ;";
        db.execSQL(sql);
        Log.d(TAG, "delete sucess ");
        db.close(); // Closing database connection
    }

    /**
     * Returns the latitude of the point with this sequence number, or 0.0 when none exists. With
     * several distinct latitudes (the same number on different plots) the loop keeps the last one
     * returned.
     */
    public Double getlatpc(String sequence_no) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_plantnamelist: ");
        Double lat = 0.0;
        String cursor_query = "SELECT DISTINCT " + GPS_LAT + " FROM " + TABLE_TRANSACTION_POINTS_PC + " WHERE " + "SEQUENCE_NO" + "='" + sequence_no + "' ;";
        Log.d("cursor_query", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                // The stored text must parse as a double. A malformed value throws
                // NumberFormatException, and a NULL column makes parseDouble throw
                // NullPointerException.
                lat = Double.parseDouble(mcursor.getString(mcursor.getColumnIndex(GPS_LAT)));
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();
        return lat;
    }

    /**
     * Longitude counterpart of getlatpc with the same 0.0 default and last-row-wins rule.
     */
    public Double getlngpc(String sequence_no) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_plantnamelist: ");
        Double lng = 0.0;
        String cursor_query = "SELECT DISTINCT " + GPS_LNG + " FROM " + TABLE_TRANSACTION_POINTS_PC + " WHERE " + "SEQUENCE_NO" + "='" + sequence_no + "' ;";
        Log.d("cursor_query", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                lng = Double.parseDouble(mcursor.getString(mcursor.getColumnIndex(GPS_LNG)));
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();
        return lng;
    }

    /**
     * Creates the eswathu row for one plot from the model. The manual reference distance column is
     * not set here and is filled later by update_ReferenceManualDistancesPointsdata.
     */
    public void insert_Userdata(AddDataModel addDataModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "insert_data: ");

        ContentValues values = new ContentValues();
        values.put(KEY_ID, addDataModel.getKey());
        values.put(PLOT_NO, addDataModel.getPlotNo());
        values.put(INDEX_POINT, addDataModel.getIndex_point());
        values.put(INDEX_REFERENCE_POINT, addDataModel.getIndex_Reference_point());
        // The model's polyline distance is stored in the automatic reference distance column,
        // which is where getAllParcelCodeData reads it back from.
        values.put(AUTO_DISTANCE_ARRAY_REFFERENCE, addDataModel.getPolyline_Distance());
        values.put(TABLE_POLYLINE_ARRAYLIST, addDataModel.getPolyline_array_list());
        values.put(AREA, addDataModel.getArea());
        values.put(PERIMETER, addDataModel.getPerimeter());
        values.put(POLYPOINTS, addDataModel.getPolypoints());
        values.put(AUTO_DISTANCE_ARRAY, addDataModel.getAutoDistanceArray());
        values.put(MANNUAL_DISTANCE_ARRAY, addDataModel.getMannualDistanceArray());
        values.put(SHAPE_FILE, addDataModel.getShapeFile());
        values.put(POINT_LATLONG, addDataModel.getPointLatLong());
        values.put(GPS_LAT, addDataModel.getGpsLat());
        values.put(GPS_LNG, addDataModel.getGpsLng());
        values.put(CAPTURED_DATE, addDataModel.getCapturedDate());
        values.put(PHONE_ID, addDataModel.getMacAddress());
        values.put(ANDROID_VERSION, addDataModel.getDeviceVersion());
        values.put(APP_VERSION, addDataModel.getAppVersion());
        values.put(DEVICE_MODEL, addDataModel.getDeviceModel());
        values.put(INDIVIDUAL_POINT, addDataModel.getIndividualpoint());
        values.put(REFFERENCE_POINT, addDataModel.getRefferencepoints());
        values.put(STATUS, addDataModel.getStatus());

        long id = db.insert(TABLE_TRANSACTION_ESWTHU, null, values);

        db.close();

    }

    /**
     * Inserts one property details row. The key comes from the model, so a non-null key is used as
     * the row id and a duplicate id makes insert return -1 without adding a row.
     */
    public void insert_property_data(Application_PropertyDetailsModel app) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "insert_data: ");

        ContentValues values = new ContentValues();
        values.put(KEY_ID, app.getKey());
        values.put(MobileNo, app.getApplicant_Mobile());
        values.put(ADDRESS, app.getAddress());
        values.put(TypeOfApplication, app.getApplication_Type());
        values.put(ApplicationNo, app.getApplication_Number());
        values.put(APPLICATION_NAME, app.getAppliCationName());
        values.put(ApplicantName, app.getApplicant_Name());
        values.put(ApplicationDate, app.getApplication_Date());
        values.put(BUILDING, app.getBuilding());
        values.put(BUILDING_AREA, app.getBuildingArea());
        values.put(BUILTUP_AREA, app.getBuiltup_Area());
        values.put(PROPERTY_TYPE, app.getProperty_Type());
        values.put(PROPERTY_CATEGORY, app.getProperty_Category());
        values.put(CHECK_BANDHI_NORTH, app.getCheck_Bandi_North());
        values.put(CHECK_BANDHI_SOUTH, app.getCheck_Bandi_South());
        values.put(CHECK_BANDHI_EAST, app.getCheck_Bandi_East());
        values.put(CHECK_BANDHI_WEST, app.getCheck_Bandi_West());
        values.put(REMARKS, app.getRemarks());
        values.put(PHOTO1, app.getPhoto1());
        values.put(PHOTO2, app.getPhoto2());
        values.put(GPS_LAT, app.getGpsLat());
        values.put(GPS_LNG, app.getGpsLng());
        values.put(P1_LAT, app.getImage1_lat());
        values.put(P1_LNG, app.getImage1_lng());
        values.put(P1_DATETIME, app.getImage1_datetime());
        values.put(P2_LAT, app.getImage2_lat());
        values.put(P2_LNG, app.getImage2_lng());
        values.put(P2_DATE, app.getImage2_datetime());
        values.put(SYNC_PHOTO1_LAT_LNG, app.getCoordinates1());
        values.put(SYNC_PHOTO2_LAT_LNG, app.getCoordinates2());
        values.put(AZIMUTH_1, app.getPhoto_Azumuth1());
        values.put(AZIMUTH_2, app.getPhoto_Azumuth2());
        values.put(APP_VERSION, app.getApplication_Version());
        values.put(DEVICE_MODEL, app.getDevice_Model());
        values.put(ANDROID_VERSION, app.getAndroid_Version());
        values.put(PHONE_ID, app.getMac_Address());
        values.put(SITE_AREA, app.getSite_Area());
        values.put(EAST_TO_WEST, app.getEast_To_West());
        values.put(NORTH_TO_SOUTH, app.getNorth_To_South());
        values.put(PDF_REPORT, app.getPDF_Report());
        values.put(GP_NAME, app.getGP_name());
        // BUILTUP_AREA and APP_VERSION are put a second time with the same getters; a later put
        // under the same key replaces the earlier one, so each column still gets one value.
        values.put(BUILTUP_AREA, app.getBuiltup_Area());
        values.put(APP_VERSION, app.getApplication_Version());
        values.put(STATUS, app.getStatus());

        long id = db.insert(TABLE_APPLICATION_PROPERTY_DETAILS, null, values);

        db.close();

    }

    /**
     * Inserts one RDPR transaction row built from the sync model, ready for the get_points family
     * while its status is '0'.
     */
    public void insert_property_data_rdpr(RDPRSyncModel app) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "insert_data: ");

        ContentValues values = new ContentValues();
        // An explicit null id lets SQLite assign the next AUTOINCREMENT value, so rows keep
        // insertion order for the ORDER BY ROWID queries below.
        values.putNull(KEY_ID);
        values.put(MobileNo, app.getApplicant_Mobile());
        values.put(ApplicationNo, app.getApplication_Number());
        values.put(PROPERTY_ID, app.getPropertyID());
        values.put(TRANSACTION_ID, app.getTransID());
        values.put(DistrictName, app.getDistrictName());
        values.put(TALUK_NAME, app.getTaluk());
        values.put(GP_NAME, app.getGPName());
        values.put(VILLAGE_NAME, app.getVillageName());
        values.put(Property_Classification, app.getProperty_Classification());
        values.put(PROPERTY_CATEGORY, app.getProperty_Category());
        values.put(PROPERTY_TYPE, app.getProperty_Type());
        values.put(ASSET_NUMBER, app.getAsset_Number());
        values.put(ASSET_NATURE, app.getAsset_Nature());
        values.put(ACQUISITION_TYPE, app.getAcquisition_Type());
        values.put(OWNER_NAME, app.getOwner_Name());
        values.put(ADDRESS, app.getOwner_Address());
        values.put(IDENTIFIER_TYPE, app.getIdentifier_Type());
        values.put(IDENTIFIER_NAME, app.getIdentifier_Name());
        values.put(OCCUPANT, app.getOccupant());
        values.put(SITE_AREA, app.getSite_Area());
        values.put(EAST_TO_WEST, app.getEast_To_West());
        values.put(NORTH_TO_SOUTH, app.getNorth_To_South());
        values.put(BUILTUP_AREA, app.getBuiltup_Area());
        values.put(CHECK_BANDHI_NORTH, app.getCheck_Bandi_North());
        values.put(CHECK_BANDHI_SOUTH, app.getCheck_Bandi_South());
        values.put(CHECK_BANDHI_EAST, app.getCheck_Bandi_East());
        values.put(CHECK_BANDHI_WEST, app.getCheck_Bandi_West());
        values.put(REMARKS, app.getRemarks());
        values.put(PHOTO1, app.getPhoto());
        values.put(PHOTO2, app.getPhoto2());
        values.put(GPS_LAT, app.getGpsLat());
        values.put(GPS_LNG, app.getGpsLng());
        values.put(P1_LAT, app.getImage1_lat());
        values.put(P1_LNG, app.getImage1_lng());
        values.put(P1_DATETIME, app.getPhotoDateTime());
        values.put(P2_LAT, app.getImage2_lat());
        values.put(P2_LNG, app.getImage2_lng());
        values.put(P2_DATE, app.getImage2_datetime());
        values.put(SYNC_PHOTO1_LAT_LNG, app.getPhoto_Coordinates());
        values.put(SYNC_PHOTO2_LAT_LNG, app.getCoordinates2());
        values.put(AZIMUTH_1, app.getPhoto_Azumuth1());
        values.put(AZIMUTH_2, app.getPhoto_Azumuth2());
        values.put(APP_VERSION, app.getApplication_Version());
        values.put(DEVICE_MODEL, app.getDevice_Model());
        values.put(ANDROID_VERSION, app.getAndroid_Version());
        values.put(PHONE_ID, app.getMac_Address());
        values.put(PDF_REPORT, app.getPDFReport());
        values.put(STATUS, app.getStatus());

        long id = db.insert(TABLE_RDPR_PROPERTY_TRANSACTION, null, values);

        db.close();

    }

    /**
     * Deletes from the RDPR data table, not the application details table, matching on TRANS_ID.
     */
    public void delete_applicationdetails(String transactionID) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM " + TABLE_GETING_RDPRDATA + " WHERE " + TRANSACTION_ID + "='" + transactionID + "' ;";
        db.execSQL(sql);
        db.close(); // Closing database connection
    }

    /**
     * Overwrites the reference point column of every eswathu row with this plot number; with no
     * matching row nothing changes and nothing is inserted.
     */
    public void update_plotdata(String plotno, String reference_pnt) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "UPDATE " + TABLE_TRANSACTION_ESWTHU + " SET " + REFFERENCE_POINT + "='" + reference_pnt + "' WHERE " + PLOT_NO + "='" + plotno + "' ;";
        db.execSQL(sql);
    }

    /**
     * Same single-column overwrite for INDIVIDUAL_POINT, which getindividualdata reads back.
     */
    public void update_point(String plotno, String individualpoint) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "UPDATE " + TABLE_TRANSACTION_ESWTHU + " SET " + INDIVIDUAL_POINT + "='" + individualpoint + "' WHERE " + PLOT_NO + "='" + plotno + "' ;";
        Log.d(TAG, sql);
        db.execSQL(sql);
    }

    /**
     * Stores the manual distance text for the plot; getManualDistancesData returns it when asked
     * for "pc".
     */
    public void update_ManualDistancesPointsdata(String plotno, String MannualDistances) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "UPDATE " + TABLE_TRANSACTION_ESWTHU + " SET " + MANNUAL_DISTANCE_ARRAY + "='" + MannualDistances + "' WHERE " + PLOT_NO + "='" + plotno + "' ;";
        db.execSQL(sql);
    }

    /**
     * Stores the manual reference distance text; getManualDistancesData returns it for any value
     * other than "pc".
     */
    public void update_ReferenceManualDistancesPointsdata(String plotno, String referenceManualDistances) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "UPDATE " + TABLE_TRANSACTION_ESWTHU + " SET " + MANNUAL_DISTANCE_ARRAY_REFFERENCE + "='" + referenceManualDistances + "' WHERE " + PLOT_NO + "='" + plotno + "' ;";
        db.execSQL(sql);
    }

    /**
     * Writes the manual distances to the property details table by application number rather than
     * to the eswathu table by plot.
     */
    public void update_ManualDistancesPointsdatainmaintable(String applicationNumber, String MannualDistances) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "UPDATE " + TABLE_APPLICATION_PROPERTY_DETAILS + " SET " + MANNUAL_DISTANCE_ARRAY + "='" + MannualDistances + "' WHERE " + ApplicationNo + "='" + applicationNumber + "' ;";
        db.execSQL(sql);
    }

    /**
     * Updates the index point and automatic distance array of property details rows matched by
     * plot_no, not by ApplicationNo.
     */
    public void update_property_Details(String plot_no, String index_Point, String autoDistanceArray) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count update_collectedvillage: ");
        String sql = "UPDATE " + TABLE_APPLICATION_PROPERTY_DETAILS + " SET " + INDEX_POINT + "='" + index_Point + "'," + AUTO_DISTANCE_ARRAY + "='" + autoDistanceArray + "' WHERE " + PLOT_NO + "='" + plot_no + "' ;";
        Log.d(TAG, sql);
        db.execSQL(sql);

    }

    /**
     * Property details counterpart of update_ReferenceManualDistancesPointsdata, matched by
     * application number.
     */
    public void update_ReferenceManualDistancesPointsdatainmaintable(String
                                                                             applicationNumber, String referenceManualDistances) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "UPDATE " + TABLE_APPLICATION_PROPERTY_DETAILS + " SET " + MANNUAL_DISTANCE_ARRAY_REFFERENCE + "='" + referenceManualDistances + "' WHERE " + ApplicationNo + "='" + applicationNumber + "' ;";
        db.execSQL(sql);
    }

    /**
     * Returns the first eswathu row's manual distances for the plot. Example: "pc" reads
     * mannual_distance_array and any other value reads the reference column. Returns "" when the
     * plot has no row and null when the chosen column is NULL.
     */
    public String getManualDistancesData(String reference_pnt, String plotno) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String cursor_query = "SELECT * FROM " + TABLE_TRANSACTION_ESWTHU + " WHERE " + PLOT_NO + "='" + plotno + "' ;";
        Cursor mcursor1 = db.rawQuery(cursor_query, null);
        String distance = "";
        if (mcursor1.getCount() != 0) {
            mcursor1.moveToFirst();
            if (reference_pnt.equals("pc")) {
                distance = mcursor1.getString(mcursor1.getColumnIndex(MANNUAL_DISTANCE_ARRAY));
            } else {
                distance = mcursor1.getString(mcursor1.getColumnIndex(MANNUAL_DISTANCE_ARRAY_REFFERENCE));
            }
        } else {
            distance = "";
        }
        mcursor1.close();
        db.close();
        return distance;
    }

    /**
     * Returns INDIVIDUAL_POINT from the first row for the plot, "" when no row exists, and null
     * when the column is NULL.
     */
    public String getindividualdata(String plotno) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String cursor_query = "SELECT INDIVIDUAL_POINT FROM " + TABLE_TRANSACTION_ESWTHU + " WHERE " + PLOT_NO + "='" + plotno + "' ;";
        Cursor mcursor1 = db.rawQuery(cursor_query, null);
        String distance = "";
        if (mcursor1.getCount() != 0) {
            mcursor1.moveToFirst();
            distance = mcursor1.getString(mcursor1.getColumnIndex(INDIVIDUAL_POINT));
        } else {
            distance = "";
        }
        mcursor1.close();
        db.close();
        return distance;
    }

    /**
     * One model per status '1' eswathu row, carrying the geometry, distance and index columns. The
     * polyline distance comes from the automatic reference distance column, matching
     * insert_Userdata.
     */
    public List<AddDataModel> getAllParcelCodeData() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        List<AddDataModel> datamodel = new ArrayList<>();
        AddDataModel addDataModel;
        String cursor_query = "SELECT * FROM " + TABLE_TRANSACTION_ESWTHU + " WHERE " + STATUS + "= '1' ;";
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                addDataModel = new AddDataModel();
                addDataModel.setKey(mcursor.getString(mcursor.getColumnIndex(KEY_ID)));
                addDataModel.setPlotNo(mcursor.getString(mcursor.getColumnIndex(PLOT_NO)));
                addDataModel.setPerimeter(mcursor.getString(mcursor.getColumnIndex(PERIMETER)));
                addDataModel.setArea(mcursor.getString(mcursor.getColumnIndex(AREA)));
                addDataModel.setPolypoints(mcursor.getString(mcursor.getColumnIndex(POLYPOINTS)));
                addDataModel.setPolyline_Distance(mcursor.getString(mcursor.getColumnIndex(AUTO_DISTANCE_ARRAY_REFFERENCE)));
                addDataModel.setPolyline_array_list(mcursor.getString(mcursor.getColumnIndex(TABLE_POLYLINE_ARRAYLIST)));
                addDataModel.setShapeFile(mcursor.getString(mcursor.getColumnIndex(SHAPE_FILE)));
                addDataModel.setRefferencepoints(mcursor.getString(mcursor.getColumnIndex(REFFERENCE_POINT)));
                addDataModel.setAutoDistanceArray(mcursor.getString(mcursor.getColumnIndex(AUTO_DISTANCE_ARRAY)));
                addDataModel.setMannualDistanceArray(mcursor.getString(mcursor.getColumnIndex(MANNUAL_DISTANCE_ARRAY)));
                addDataModel.setIndex_point(mcursor.getString(mcursor.getColumnIndex(INDEX_POINT)));
                addDataModel.setIndex_Reference_point(mcursor.getString(mcursor.getColumnIndex(INDEX_REFERENCE_POINT)));
                datamodel.add(addDataModel);
                mcursor.moveToNext();
            }

        }
        mcursor.close();
        db.close();
        return datamodel;
    }

    /**
     * Property details rows whose status is '0', with geometry, building, boundary, photo and
     * device fields copied into the model.
     */
    public List<Application_PropertyDetailsModel> getAllParcelCodeData_preview() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        List<Application_PropertyDetailsModel> app = new ArrayList<>();
        Application_PropertyDetailsModel application_propertyDetailsModel;
        String cursor_query = "SELECT * FROM " + TABLE_APPLICATION_PROPERTY_DETAILS + " WHERE " + STATUS + "= '0' ;";
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                application_propertyDetailsModel = new Application_PropertyDetailsModel();
                application_propertyDetailsModel.setKey(mcursor.getString(mcursor.getColumnIndex(KEY_ID)));
                application_propertyDetailsModel.setPlotNo(mcursor.getString(mcursor.getColumnIndex(PLOT_NO)));
                application_propertyDetailsModel.setPerimeter(mcursor.getString(mcursor.getColumnIndex(PERIMETER)));
                application_propertyDetailsModel.setArea(mcursor.getString(mcursor.getColumnIndex(AREA)));
                application_propertyDetailsModel.setPolypoints(mcursor.getString(mcursor.getColumnIndex(POLYPOINTS)));
                application_propertyDetailsModel.setPolyline_Distance(mcursor.getString(mcursor.getColumnIndex(AUTO_DISTANCE_ARRAY_REFFERENCE)));
                application_propertyDetailsModel.setPolyline_array_list(mcursor.getString(mcursor.getColumnIndex(TABLE_POLYLINE_ARRAYLIST)));
                application_propertyDetailsModel.setShapeFile(mcursor.getString(mcursor.getColumnIndex(SHAPE_FILE)));
                application_propertyDetailsModel.setRefferencepoints(mcursor.getString(mcursor.getColumnIndex(REFFERENCE_POINT)));
                application_propertyDetailsModel.setAutoDistanceArray(mcursor.getString(mcursor.getColumnIndex(AUTO_DISTANCE_ARRAY)));
                application_propertyDetailsModel.setMannualDistanceArray(mcursor.getString(mcursor.getColumnIndex(MANNUAL_DISTANCE_ARRAY)));
                application_propertyDetailsModel.setIndex_point(mcursor.getString(mcursor.getColumnIndex(INDEX_POINT)));
                application_propertyDetailsModel.setIndex_Reference_point(mcursor.getString(mcursor.getColumnIndex(INDEX_REFERENCE_POINT)));
                application_propertyDetailsModel.setBuilding(mcursor.getString(mcursor.getColumnIndex(BUILDING)));
                application_propertyDetailsModel.setBuildingArea(mcursor.getString(mcursor.getColumnIndex(BUILDING_AREA)));
                application_propertyDetailsModel.setProperty_Type(mcursor.getString(mcursor.getColumnIndex(PROPERTY_TYPE)));
                application_propertyDetailsModel.setProperty_Category(mcursor.getString(mcursor.getColumnIndex(PROPERTY_CATEGORY)));
                application_propertyDetailsModel.setCheck_Bandi_North(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_NORTH)));
                application_propertyDetailsModel.setCheck_Bandi_South(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_SOUTH)));
                application_propertyDetailsModel.setCheck_Bandi_West(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_WEST)));
                application_propertyDetailsModel.setCheck_Bandi_East(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_EAST)));
                application_propertyDetailsModel.setRemarks(mcursor.getString(mcursor.getColumnIndex(REMARKS)));
                application_propertyDetailsModel.setPhoto1(mcursor.getString(mcursor.getColumnIndex(PHOTO1)));
                application_propertyDetailsModel.setPhoto2(mcursor.getString(mcursor.getColumnIndex(PHOTO2)));
                application_propertyDetailsModel.setImage1_lat(mcursor.getString(mcursor.getColumnIndex(P1_LAT)));
                application_propertyDetailsModel.setImage1_lng(mcursor.getString(mcursor.getColumnIndex(P1_LNG)));
                application_propertyDetailsModel.setImage1_datetime(mcursor.getString(mcursor.getColumnIndex(P1_DATETIME)));
                application_propertyDetailsModel.setImage2_lat(mcursor.getString(mcursor.getColumnIndex(P2_LAT)));
                application_propertyDetailsModel.setImage2_lng(mcursor.getString(mcursor.getColumnIndex(P2_LNG)));
                application_propertyDetailsModel.setImage2_datetime(mcursor.getString(mcursor.getColumnIndex(P2_DATE)));
                application_propertyDetailsModel.setApplication_Version(mcursor.getString(mcursor.getColumnIndex(APP_VERSION)));
                application_propertyDetailsModel.setMac_Address(mcursor.getString(mcursor.getColumnIndex(PHONE_ID)));
                application_propertyDetailsModel.setAndroid_Version(mcursor.getString(mcursor.getColumnIndex(ANDROID_VERSION)));
                application_propertyDetailsModel.setDevice_Model(mcursor.getString(mcursor.getColumnIndex(DEVICE_MODEL)));
                application_propertyDetailsModel.setStatus(mcursor.getString(mcursor.getColumnIndex(STATUS)));
                app.add(application_propertyDetailsModel);
                mcursor.moveToNext();
            }

        }
        mcursor.close();
        db.close();
        return app;
    }

    /**
     * Reads every RDPR transaction row regardless of status. The area column goes into
     * setPropertyPosition and shape_file into setPropertyShape.
     */
    public List<RDPRSyncModel> getAllParcelCodeData_preview_rdpr() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        List<RDPRSyncModel> app = new ArrayList<>();
        RDPRSyncModel rdpr;
        String cursor_query = "SELECT * FROM " + TABLE_RDPR_PROPERTY_TRANSACTION;
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                rdpr = new RDPRSyncModel();
                // The maker id comes from the stored "login_id" preference read through
                // App.getPref(), not from the row, so every model gets the same value.
                rdpr.setMakerID(App.getPref().getString("login_id"));
                rdpr.setPropertyID(mcursor.getString(mcursor.getColumnIndex(PROPERTY_ID)));
                rdpr.setPlotNo(mcursor.getString(mcursor.getColumnIndex(PLOT_NO)));
                rdpr.setPropertyPosition(mcursor.getString(mcursor.getColumnIndex(AREA)));
                rdpr.setPolypoints(mcursor.getString(mcursor.getColumnIndex(POLYPOINTS)));
                rdpr.setPolyline_Distance(mcursor.getString(mcursor.getColumnIndex(AUTO_DISTANCE_ARRAY_REFFERENCE)));
                rdpr.setPolyline_array_list(mcursor.getString(mcursor.getColumnIndex(TABLE_POLYLINE_ARRAYLIST)));
                rdpr.setPropertyShape(mcursor.getString(mcursor.getColumnIndex(SHAPE_FILE)));
                rdpr.setRefferencepoints(mcursor.getString(mcursor.getColumnIndex(REFFERENCE_POINT)));
                rdpr.setAutoDistanceArray(mcursor.getString(mcursor.getColumnIndex(AUTO_DISTANCE_ARRAY)));
                rdpr.setMannualDistanceArray(mcursor.getString(mcursor.getColumnIndex(MANNUAL_DISTANCE_ARRAY)));
                rdpr.setIndex_point(mcursor.getString(mcursor.getColumnIndex(INDEX_POINT)));
                rdpr.setIndex_Reference_point(mcursor.getString(mcursor.getColumnIndex(INDEX_REFERENCE_POINT)));
                rdpr.setCheck_Bandi_North(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_NORTH)));
                rdpr.setCheck_Bandi_South(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_SOUTH)));
                rdpr.setCheck_Bandi_West(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_WEST)));
                rdpr.setCheck_Bandi_East(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_EAST)));
                rdpr.setRemarks(mcursor.getString(mcursor.getColumnIndex(REMARKS)));
                rdpr.setPhoto(mcursor.getString(mcursor.getColumnIndex(PHOTO1)));
                rdpr.setPhoto2(mcursor.getString(mcursor.getColumnIndex(PHOTO2)));
                rdpr.setImage1_lat(mcursor.getString(mcursor.getColumnIndex(P1_LAT)));
                rdpr.setImage1_lng(mcursor.getString(mcursor.getColumnIndex(P1_LNG)));
                rdpr.setImage1_datetime(mcursor.getString(mcursor.getColumnIndex(P1_DATETIME)));
                rdpr.setImage2_lat(mcursor.getString(mcursor.getColumnIndex(P2_LAT)));
                rdpr.setImage2_lng(mcursor.getString(mcursor.getColumnIndex(P2_LNG)));
                rdpr.setImage2_datetime(mcursor.getString(mcursor.getColumnIndex(P2_DATE)));
                rdpr.setApplication_Version(mcursor.getString(mcursor.getColumnIndex(APP_VERSION)));
                rdpr.setMac_Address(mcursor.getString(mcursor.getColumnIndex(PHONE_ID)));
                rdpr.setAndroid_Version(mcursor.getString(mcursor.getColumnIndex(ANDROID_VERSION)));
                rdpr.setDevice_Model(mcursor.getString(mcursor.getColumnIndex(DEVICE_MODEL)));
                rdpr.setStatus(mcursor.getString(mcursor.getColumnIndex(STATUS)));
                app.add(rdpr);
                mcursor.moveToNext();
            }

        }
        mcursor.close();
        db.close();
        return app;
    }

    /**
     * Counts status '1' rows in the table named by msg; the table name is placed directly into the
     * SQL.
     */
    public int getpincount(String msg) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        int count = 0;
        String sync_count = "SELECT * FROM " + msg + " WHERE " + STATUS + "=" + "'1' ;";
        Cursor mcursor = db.rawQuery(sync_count, null);
        if (mcursor != null) {
            count = mcursor.getCount();
        }
        mcursor.close();
        db.close();

        return count;
    }

    /**
     * Counts every row of the named table with no status filter.
     */
    public int getdeptUsercount(String msg) {
        SQLiteDatabase db = this.getWritableDatabase();
        int count = 0;
        String sync_count = "SELECT * FROM " + msg + " ;";
        Cursor mcursor = db.rawQuery(sync_count, null);
        if (mcursor != null) {
            count = mcursor.getCount();
        }
        mcursor.close();
        db.close();

        return count;
    }

    /**
     * Lists the application date of every application details row, whatever its status.
     */
    public List<String> get_date() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        List<String> list = new ArrayList<>();
        String cursor_query = "SELECT " + ApplicationDate + " FROM " + TABLE_APPLICATION_DETAILS + " ;";
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {

                list.add(mcursor.getString(mcursor.getColumnIndex(ApplicationDate)));
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();
        return list;
    }

    /**
     * Summary rows (applicant, date, number, village) for one application type, limited to status
     * '0'. Its count always equals getOfficialDetailsCount for the same type.
     */
    public List<ApplicationDetailsModel> getOfficialDetails(String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<ApplicationDetailsModel> list = new ArrayList<>();
        String cursor_query = "SELECT " + ApplicantName + " , " + ApplicationDate + " , " + ApplicationNo + " , " + VillageName + " FROM " + TABLE_APPLICATION_DETAILS + " WHERE " + TypeOfApplication + "='" + type + "' AND " + STATUS + "='0' ;";
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {

                ApplicationDetailsModel model = new ApplicationDetailsModel();
                model.setApplicantName(mcursor.getString(mcursor.getColumnIndex(ApplicantName)));
                model.setApplicationDate(mcursor.getString(mcursor.getColumnIndex(ApplicationDate)));
                model.setApplicationNo(mcursor.getString(mcursor.getColumnIndex(ApplicationNo)));
                model.setVillageName(mcursor.getString(mcursor.getColumnIndex(VillageName)));

                list.add(model);
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();
        return list;
    }

    /**
     * Lists RDPR data rows whose RDPR_STATUS is '0', reading only the seven columns named in the
     * SELECT. Any other getColumnIndex lookup on this cursor would return -1.
     */
    public List<fetch_Applicationmodel> getOfficialDetails_rdpr
            () {
        SQLiteDatabase db = this.getWritableDatabase();
        List<fetch_Applicationmodel> list = new ArrayList<>();
        String cursor_query = "SELECT " + PROPERTY_ID + " ," + STATUS + " , " + SurveyFlag + " , " + StatusFlag + " , " + NIC_SyncDate + " , " + TRANSACTION_ID + " , " + villagecode + " FROM " + TABLE_GETING_RDPRDATA + " WHERE " + RDPR_STATUS + "='0' ;";
        Constants.printMsg("query for list::" + cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        Constants.printMsg("query for list:count:" + mcursor.getCount());
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {

                fetch_Applicationmodel model = new fetch_Applicationmodel();
                model.setPropertyID(mcursor.getString(mcursor.getColumnIndex(PROPERTY_ID)));
                model.setNIC_SyncDate(mcursor.getString(mcursor.getColumnIndex(NIC_SyncDate)));
                model.setTransID(mcursor.getString(mcursor.getColumnIndex(TRANSACTION_ID)));
                model.setVillageCode(mcursor.getString(mcursor.getColumnIndex(villagecode)));
                model.setStatusFlag(mcursor.getString(mcursor.getColumnIndex(StatusFlag)));
                model.setStatus(mcursor.getString(mcursor.getColumnIndex(STATUS)));
                model.setSurveyFlag(mcursor.getString(mcursor.getColumnIndex(SurveyFlag)));
                list.add(model);
                // Logs each row's ids through Constants.printMsg after the model is added;
                // removing this does not change the result.
                Constants.printMsg("first prop ID:" + mcursor.getString(mcursor.getColumnIndex(PROPERTY_ID)) + "appl date:"
                        + mcursor.getString(mcursor.getColumnIndex(NIC_SyncDate)) +
                        "TRANSACTION_ID:" + mcursor.getString(mcursor.getColumnIndex(TRANSACTION_ID)) + "villagecode:" +
                        mcursor.getString(mcursor.getColumnIndex(villagecode)));

                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();
        return list;
    }

    /**
     * Exact match on the application number within one type and status '0'; a partial number
     * returns an empty list.
     */
    public List<ApplicationDetailsModel> getOfficialDetails_search(String search, String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<ApplicationDetailsModel> list = new ArrayList<>();
        String cursor_query = "SELECT " + ApplicantName + " , " + ApplicationDate + " , " + ApplicationNo + " , " + VillageName +
                " FROM " + TABLE_APPLICATION_DETAILS + " WHERE " + ApplicationNo + "='" + search + "' AND " + STATUS + "='0' AND " + TypeOfApplication + "='" + type + "' ;";
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {

                ApplicationDetailsModel model = new ApplicationDetailsModel();
                model.setApplicantName(mcursor.getString(mcursor.getColumnIndex(ApplicantName)));
                model.setApplicationDate(mcursor.getString(mcursor.getColumnIndex(ApplicationDate)));
                model.setApplicationNo(mcursor.getString(mcursor.getColumnIndex(ApplicationNo)));
                model.setVillageName(mcursor.getString(mcursor.getColumnIndex(VillageName)));

                list.add(model);
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();
        return list;
    }

    /**
     * Exact TRANS_ID match with no RDPR_STATUS filter, so unlike the list above it also finds
     * transactions whose status was already changed.
     */
    public List<fetch_Applicationmodel> getOfficialDetailsrdpr_search(String
                                                                              transID) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<fetch_Applicationmodel> list = new ArrayList<>();
        String cursor_query = "SELECT " + PROPERTY_ID + " , " + NIC_SyncDate + " , " + TRANSACTION_ID + " , " + villagecode +
                " FROM " + TABLE_GETING_RDPRDATA + " WHERE " + TRANSACTION_ID + "='" + transID + "' ;";
        Constants.printMsg("query for search list::" + cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {

                fetch_Applicationmodel model = new fetch_Applicationmodel();
                model.setPropertyID(mcursor.getString(mcursor.getColumnIndex(PROPERTY_ID)));
                model.setNIC_SyncDate(mcursor.getString(mcursor.getColumnIndex(NIC_SyncDate)));
                model.setTransID(mcursor.getString(mcursor.getColumnIndex(TRANSACTION_ID)));
                model.setVillageCode(mcursor.getString(mcursor.getColumnIndex(villagecode)));

                list.add(model);
                Constants.printMsg("prop ID after search:" + mcursor.getString(mcursor.getColumnIndex(PROPERTY_ID)) + "appl date:"
                        + mcursor.getString(mcursor.getColumnIndex(NIC_SyncDate)) +
                        "TRANSACTION_ID:" + mcursor.getString(mcursor.getColumnIndex(TRANSACTION_ID)) + "villagecode:" +
                        mcursor.getString(mcursor.getColumnIndex(villagecode)));
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();
        return list;
    }

    /**
     * Runs the same query as getOfficialDetails and returns only its row count.
     */
    public int getOfficialDetailsCount(String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        int count = 0;
        Log.d(TAG, "get_sync_count: ");
        String sync_count = "SELECT " + ApplicantName + " , " + ApplicationDate + " , " + ApplicationNo + " , " + VillageName + " FROM " + TABLE_APPLICATION_DETAILS +
                " WHERE " + TypeOfApplication + "='" + type + "' AND " + STATUS + "='0' ;";
        Cursor mcursor = db.rawQuery(sync_count, null);
        if (mcursor != null) {
            count = mcursor.getCount();
        }
        mcursor.close();
        db.close();

        return count;
    }

    /**
     * Counts status '0' application details rows across every application type.
     */
    public int getOfficialDetailsTotalCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        int count = 0;
        Log.d(TAG, "get_sync_count: ");
        String sync_count = "SELECT * FROM " + TABLE_APPLICATION_DETAILS + "  WHERE " + STATUS + "='0' ;";
        Cursor mcursor = db.rawQuery(sync_count, null);
        if (mcursor != null) {
            count = mcursor.getCount();
        }
        mcursor.close();
        db.close();

        return count;
    }

    /**
     * Counts RDPR data rows with RDPR_STATUS '0', which matches the size of
     * getOfficialDetails_rdpr's list.
     */
    public int getOfficialDetailsTotalCountRDPR() {
        SQLiteDatabase db = this.getWritableDatabase();
        int count = 0;
        Log.d(TAG, "get_sync_count: ");
        String sync_count = "SELECT * FROM " + TABLE_GETING_RDPRDATA + "  WHERE " + RDPR_STATUS + "='0' ;";
        Cursor mcursor = db.rawQuery(sync_count, null);
        if (mcursor != null) {
            count = mcursor.getCount();
        }
        mcursor.close();
        db.close();

        return count;
    }

    /**
     * Returns a filled model for a status '0' application number. With no match it returns a new
     * unpopulated model, never null, so callers cannot tell absence by a null check.
     */
    public ApplicationDetailsModel getfulldetails(String applicationno) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String get = "SELECT * FROM " + TABLE_APPLICATION_DETAILS + " WHERE " + ApplicationNo + " = " + "'" + applicationno + "' AND " + STATUS + "='0' ;";
        Cursor mcursor = db.rawQuery(get, null);
        ApplicationDetailsModel model = new ApplicationDetailsModel();
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            // The loop writes into the same model for each row, so with duplicate application
            // numbers the last row returned wins.
            while (!mcursor.isAfterLast()) {

                model.setKey(mcursor.getString(mcursor.getColumnIndex(KEY_ID)));
                model.setDistrictName(mcursor.getString(mcursor.getColumnIndex(DistrictName)));
                model.setDistrictcode(mcursor.getString(mcursor.getColumnIndex(districtcode)));
                model.setTalukName(mcursor.getString(mcursor.getColumnIndex(TalukName)));
                model.setTalukcode(mcursor.getString(mcursor.getColumnIndex(talukcode)));
                model.setHobliName(mcursor.getString(mcursor.getColumnIndex(HobliName)));
                model.setHoblicode(mcursor.getString(mcursor.getColumnIndex(hoblicode)));
                model.setVillagecode(mcursor.getString(mcursor.getColumnIndex(villagecode)));
                model.setVillageName(mcursor.getString(mcursor.getColumnIndex(VillageName)));
                model.setApplicantAddress(mcursor.getString(mcursor.getColumnIndex(ApplicantAddress)));
                model.setTypeOfApplication(mcursor.getString(mcursor.getColumnIndex(TypeOfApplication)));
                model.setMobileNo(mcursor.getString(mcursor.getColumnIndex(MobileNo)));
                model.setDescription(mcursor.getString(mcursor.getColumnIndex(Description)));
                model.setTypeOfTransaction(mcursor.getString(mcursor.getColumnIndex(TypeOfTransaction)));
                model.setOwnerName(mcursor.getString(mcursor.getColumnIndex(ownername)));
                model.setBuyerName(mcursor.getString(mcursor.getColumnIndex(BuyerName)));
                model.setKharabB_Gunta(mcursor.getString(mcursor.getColumnIndex(KharabB_Gunta)));
                model.setSurveyNo(mcursor.getString(mcursor.getColumnIndex(SurveyNo)));
                model.setSurnoc(mcursor.getString(mcursor.getColumnIndex(Surnoc)));
                model.setHissaNo(mcursor.getString(mcursor.getColumnIndex(HissaNo)));
                model.setLandCode(mcursor.getString(mcursor.getColumnIndex(LandCode)));
                model.setExtent_Acre(mcursor.getString(mcursor.getColumnIndex(Extent_Acre)));
                model.setExtent_Gunta(mcursor.getString(mcursor.getColumnIndex(Extent_Gunta)));
                model.setExtent_FGunta(mcursor.getString(mcursor.getColumnIndex(Extent_FGunta)));
                model.setTransacted_Acre(mcursor.getString(mcursor.getColumnIndex(Transacted_Acre)));
                model.setTransacted_Gunta(mcursor.getString(mcursor.getColumnIndex(Transacted_Gunta)));
                model.setTransacted_FGunta(mcursor.getString(mcursor.getColumnIndex(Transacted_FGunta)));
                model.setKharabA_Acre(mcursor.getString(mcursor.getColumnIndex(KharabA_Acre)));
                model.setKharabA_Gunta(mcursor.getString(mcursor.getColumnIndex(KharabA_Gunta)));
                model.setKharabA_FGunta(mcursor.getString(mcursor.getColumnIndex(KharabA_FGunta)));
                model.setKharabB_Acre(mcursor.getString(mcursor.getColumnIndex(KharabB_Acre)));
                model.setKharabB_FGunta(mcursor.getString(mcursor.getColumnIndex(KharabB_FGunta)));
                model.setOwnerType(mcursor.getString(mcursor.getColumnIndex(OwnerType)));
                model.setOwnerExtent(mcursor.getString(mcursor.getColumnIndex(OwnerExtent)));
                model.setStatus(mcursor.getString(mcursor.getColumnIndex(STATUS)));

                mcursor.moveToNext();
            }

        }
        mcursor.close();
        db.close();
        return model;
    }

    /**
     * Looks up one RDPR data row by TRANS_ID with RDPR_STATUS '0'; the same empty-model and
     * last-row-wins rules as getfulldetails apply.
     */
    public fetch_Applicationmodel getfulldetails_rdpr(String applicationno) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String get = "SELECT * FROM " + TABLE_GETING_RDPRDATA + " WHERE " + TRANSACTION_ID + " = " + "'" + applicationno + "' AND " + RDPR_STATUS + "='0' ;";
        Cursor mcursor = db.rawQuery(get, null);
        fetch_Applicationmodel model = new fetch_Applicationmodel();
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {

                model.setKey(mcursor.getString(mcursor.getColumnIndex(KEY_ID)));
                model.setDistrictName(mcursor.getString(mcursor.getColumnIndex(DistrictName)));
                model.setTaluk(mcursor.getString(mcursor.getColumnIndex(TalukName)));
                model.setGPName(mcursor.getString(mcursor.getColumnIndex(GP_NAME)));
                model.setVillageName(mcursor.getString(mcursor.getColumnIndex(VILLAGE_NAME)));
                model.setPropertyID(mcursor.getString(mcursor.getColumnIndex(PROPERTY_ID)));
                model.setTransID(mcursor.getString(mcursor.getColumnIndex(TRANSACTION_ID)));
                model.setPropertyClassification(mcursor.getString(mcursor.getColumnIndex(Property_Classification)));
                model.setPropertyCategory(mcursor.getString(mcursor.getColumnIndex(PROPERTY_CATEGORY)));
                model.setPropertyType(mcursor.getString(mcursor.getColumnIndex(PROPERTY_TYPE)));
                model.setAssetNature(mcursor.getString(mcursor.getColumnIndex(ASSET_NATURE)));
                model.setAssetNumber(mcursor.getString(mcursor.getColumnIndex(ASSET_NUMBER)));
                model.setAcquisitionType(mcursor.getString(mcursor.getColumnIndex(ACQUISITION_TYPE)));
                model.setCheckbandiNorth(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_NORTH)));
                model.setCheckbandiSouth(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_SOUTH)));
                model.setCheckbandiEast(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_EAST)));
                model.setCheckbandiWest(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_WEST)));
                model.setSiteArea(mcursor.getString(mcursor.getColumnIndex(SITE_AREA)));
                model.setBuiltupArea(mcursor.getString(mcursor.getColumnIndex(BUILTUP_AREA)));
                model.setEastToWest(mcursor.getString(mcursor.getColumnIndex(EAST_TO_WEST)));
                model.setNorthToSouth(mcursor.getString(mcursor.getColumnIndex(NORTH_TO_SOUTH)));
                model.setOwnerName(mcursor.getString(mcursor.getColumnIndex(OWNER_NAME)));
                model.setAddress(mcursor.getString(mcursor.getColumnIndex(ADDRESS)));
                model.setIdentifierType(mcursor.getString(mcursor.getColumnIndex(IDENTIFIER_TYPE)));
                model.setIdentifierName(mcursor.getString(mcursor.getColumnIndex(IDENTIFIER_NAME)));
                model.setOccupant(mcursor.getString(mcursor.getColumnIndex(OCCUPANT)));
                model.setStatus(mcursor.getString(mcursor.getColumnIndex(STATUS)));

                mcursor.moveToNext();
            }

        }
        mcursor.close();
        db.close();
        return model;
    }

    /**
     * One model per status '0' RDPR transaction with location, property, owner, boundary and
     * first-photo fields. The connection is left open.
     */
    public List<RDPRSyncModel> get_points_view() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_points: ");
        List<RDPRSyncModel> list = new ArrayList<>();
        String cursor_query = "SELECT * FROM " + TABLE_RDPR_PROPERTY_TRANSACTION + " WHERE " + STATUS + "='0' ;";

        Cursor c = db.rawQuery(cursor_query, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                RDPRSyncModel model = new RDPRSyncModel();
                model.setPropertyShape(c.getString(c.getColumnIndex(SHAPE_FILE)));
                // Maker id is the stored "login_id" preference, identical for every row.
                model.setMakerID(App.getPref().getString("login_id"));
                model.setDistrictName(c.getString(c.getColumnIndex(DistrictName)));
                model.setGPName(c.getString(c.getColumnIndex(GP_NAME)));
                model.setVillageName(c.getString(c.getColumnIndex(VILLAGE_NAME)));
                model.setTransID(c.getString(c.getColumnIndex(TRANSACTION_ID)));
                model.setPropertyID(c.getString(c.getColumnIndex(PROPERTY_ID)));
                model.setProperty_Classification(c.getString(c.getColumnIndex(Property_Classification)));
                model.setProperty_Category(c.getString(c.getColumnIndex(PROPERTY_CATEGORY)));
                model.setProperty_Type(c.getString(c.getColumnIndex(PROPERTY_TYPE)));
                model.setAsset_Nature(c.getString(c.getColumnIndex(ASSET_NATURE)));
                model.setAsset_Number(c.getString(c.getColumnIndex(ASSET_NUMBER)));
                model.setAcquisition_Type(c.getString(c.getColumnIndex(ACQUISITION_TYPE)));
                model.setCheck_Bandi_North(c.getString(c.getColumnIndex(CHECK_BANDHI_NORTH)));
                model.setCheck_Bandi_South(c.getString(c.getColumnIndex(CHECK_BANDHI_SOUTH)));
                model.setCheck_Bandi_East(c.getString(c.getColumnIndex(CHECK_BANDHI_EAST)));
                model.setCheck_Bandi_West(c.getString(c.getColumnIndex(CHECK_BANDHI_WEST)));
                model.setSite_Area(c.getString(c.getColumnIndex(SITE_AREA)));
                model.setBuiltup_Area(c.getString(c.getColumnIndex(BUILTUP_AREA)));
                model.setEast_To_West(c.getString(c.getColumnIndex(EAST_TO_WEST)));
                model.setNorth_To_South(c.getString(c.getColumnIndex(NORTH_TO_SOUTH)));
                model.setOwner_Name(c.getString(c.getColumnIndex(OWNER_NAME)));
                model.setOwner_Address(c.getString(c.getColumnIndex(ADDRESS)));
                model.setIdentifier_Type(c.getString(c.getColumnIndex(IDENTIFIER_TYPE)));
                model.setIdentifier_Name(c.getString(c.getColumnIndex(IDENTIFIER_NAME)));
                model.setOccupant(c.getString(c.getColumnIndex(OCCUPANT)));
                model.setRemarks(c.getString(c.getColumnIndex(REMARKS)));
                model.setPhoto(c.getString(c.getColumnIndex(PHOTO1)));
                model.setImage1_lat(c.getString(c.getColumnIndex(P1_LAT)));
                model.setImage1_lng(c.getString(c.getColumnIndex(P1_LNG)));
                model.setImage1_datetime(c.getString(c.getColumnIndex(P1_DATETIME)));
                model.setStatus(c.getString(c.getColumnIndex(STATUS)));
                list.add(model);
                c.moveToNext();
            }
        }
        c.close();

        return list;
    }

    /**
     * Reads the property details table, so taluk, hobli and village codes use the short column
     * constants. The owner comes from OWNER_NAME rather than ownername, and status must be '0'.
     */
    public ApplicationDetailsModel getfulldetails_preview(String applicationno) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String get = "SELECT * FROM " + TABLE_APPLICATION_PROPERTY_DETAILS + " WHERE " + ApplicationNo + " = " + "'" + applicationno + "' AND " + STATUS + "='0' ;";
        Cursor mcursor = db.rawQuery(get, null);
        ApplicationDetailsModel model = new ApplicationDetailsModel();
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                model.setKey(mcursor.getString(mcursor.getColumnIndex(KEY_ID)));
                model.setDistrictName(mcursor.getString(mcursor.getColumnIndex(DistrictName)));
                model.setDistrictcode(mcursor.getString(mcursor.getColumnIndex(districtcode)));
                model.setTalukName(mcursor.getString(mcursor.getColumnIndex(TalukName)));
                model.setTalukcode(mcursor.getString(mcursor.getColumnIndex(TALUK_CODE)));
                model.setHobliName(mcursor.getString(mcursor.getColumnIndex(HOBLI_NAME)));
                model.setHoblicode(mcursor.getString(mcursor.getColumnIndex(HOBLI_CODE)));
                model.setVillagecode(mcursor.getString(mcursor.getColumnIndex(VILLAGE_CODE)));
                model.setVillageName(mcursor.getString(mcursor.getColumnIndex(VillageName)));
                model.setDescription(mcursor.getString(mcursor.getColumnIndex(Description)));
                model.setTypeOfTransaction(mcursor.getString(mcursor.getColumnIndex(TypeOfTransaction)));
                model.setOwnerName(mcursor.getString(mcursor.getColumnIndex(OWNER_NAME)));
                model.setBuyerName(mcursor.getString(mcursor.getColumnIndex(BuyerName)));
                model.setKharabB_Gunta(mcursor.getString(mcursor.getColumnIndex(KharabB_Gunta)));
                model.setKharabB_Gunta(mcursor.getString(mcursor.getColumnIndex(KharabB_Gunta)));
                model.setSurveyNo(mcursor.getString(mcursor.getColumnIndex(SurveyNo)));
                model.setSurnoc(mcursor.getString(mcursor.getColumnIndex(Surnoc)));
                model.setHissaNo(mcursor.getString(mcursor.getColumnIndex(HissaNo)));
                model.setLandCode(mcursor.getString(mcursor.getColumnIndex(LandCode)));
                model.setExtent_Acre(mcursor.getString(mcursor.getColumnIndex(Extent_Acre)));
                model.setExtent_Gunta(mcursor.getString(mcursor.getColumnIndex(Extent_Gunta)));
                model.setExtent_FGunta(mcursor.getString(mcursor.getColumnIndex(Extent_FGunta)));
                model.setTransacted_Acre(mcursor.getString(mcursor.getColumnIndex(Transacted_Acre)));
                model.setTransacted_Gunta(mcursor.getString(mcursor.getColumnIndex(Transacted_Gunta)));
                model.setTransacted_FGunta(mcursor.getString(mcursor.getColumnIndex(Transacted_FGunta)));
                model.setKharabA_Acre(mcursor.getString(mcursor.getColumnIndex(KharabA_Acre)));
                model.setKharabA_Gunta(mcursor.getString(mcursor.getColumnIndex(KharabA_Gunta)));
                model.setKharabA_FGunta(mcursor.getString(mcursor.getColumnIndex(KharabA_FGunta)));
                model.setKharabB_Acre(mcursor.getString(mcursor.getColumnIndex(KharabB_Acre)));
                model.setKharabB_Gunta(mcursor.getString(mcursor.getColumnIndex(KharabB_Gunta)));
                model.setKharabB_FGunta(mcursor.getString(mcursor.getColumnIndex(KharabB_FGunta)));
                model.setOwnerType(mcursor.getString(mcursor.getColumnIndex(OwnerType)));
                model.setOwnerExtent(mcursor.getString(mcursor.getColumnIndex(OwnerExtent)));
                model.setStatus(mcursor.getString(mcursor.getColumnIndex(STATUS)));

                mcursor.moveToNext();
            }

        }
        mcursor.close();
        db.close();
        return model;
    }

    /**
     * RDPR data row by TRANS_ID with no RDPR_STATUS filter, unlike getfulldetails_rdpr. The same
     * unpopulated-model and last-row-wins rules apply.
     */
    public fetch_Applicationmodel getfulldetails_preview_rdpr(String trasid) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String get = "SELECT * FROM " + TABLE_GETING_RDPRDATA + " WHERE " + TRANSACTION_ID + " = " + "'" + trasid + "' ;";
        Cursor mcursor = db.rawQuery(get, null);
        fetch_Applicationmodel model = new fetch_Applicationmodel();
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {

                model.setKey(mcursor.getString(mcursor.getColumnIndex(KEY_ID)));
                model.setPropertyID(mcursor.getString(mcursor.getColumnIndex(PROPERTY_ID)));
                model.setDistrictName(mcursor.getString(mcursor.getColumnIndex(DistrictName)));
                model.setTaluk(mcursor.getString(mcursor.getColumnIndex(TalukName)));
                model.setGPName(mcursor.getString(mcursor.getColumnIndex(GP_NAME)));
                model.setVillageName(mcursor.getString(mcursor.getColumnIndex(VILLAGE_NAME)));
                model.setPropertyClassification(mcursor.getString(mcursor.getColumnIndex(Property_Classification)));
                model.setPropertyCategory(mcursor.getString(mcursor.getColumnIndex(PROPERTY_CATEGORY)));
                model.setPropertyType(mcursor.getString(mcursor.getColumnIndex(PROPERTY_TYPE)));
                model.setAssetNature(mcursor.getString(mcursor.getColumnIndex(ASSET_NATURE)));
                model.setAssetNumber(mcursor.getString(mcursor.getColumnIndex(ASSET_NUMBER)));
                model.setAcquisitionType(mcursor.getString(mcursor.getColumnIndex(ACQUISITION_TYPE)));
                model.setCheckbandiNorth(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_NORTH)));
                model.setCheckbandiSouth(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_SOUTH)));
                model.setCheckbandiEast(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_EAST)));
                model.setCheckbandiWest(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_WEST)));
                model.setSiteArea(mcursor.getString(mcursor.getColumnIndex(SITE_AREA)));
                model.setBuiltupArea(mcursor.getString(mcursor.getColumnIndex(BUILTUP_AREA)));
                model.setEastToWest(mcursor.getString(mcursor.getColumnIndex(EAST_TO_WEST)));
                model.setNorthToSouth(mcursor.getString(mcursor.getColumnIndex(NORTH_TO_SOUTH)));
                model.setOwnerName(mcursor.getString(mcursor.getColumnIndex(OWNER_NAME)));
                model.setAddress(mcursor.getString(mcursor.getColumnIndex(ADDRESS)));
                model.setIdentifierType(mcursor.getString(mcursor.getColumnIndex(IDENTIFIER_TYPE)));
                model.setIdentifierName(mcursor.getString(mcursor.getColumnIndex(IDENTIFIER_NAME)));
                model.setOccupant(mcursor.getString(mcursor.getColumnIndex(OCCUPANT)));
                model.setStatus(mcursor.getString(mcursor.getColumnIndex(STATUS)));

                mcursor.moveToNext();
            }

        }
        mcursor.close();
        db.close();
        return model;
    }

    /**
     * Property details by application number with no status filter; only the building, boundary,
     * photo and device fields are copied.
     */
    public Application_PropertyDetailsModel getfullPropertydetails(String
                                                                           applicationno) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String get = "SELECT * FROM " + TABLE_APPLICATION_PROPERTY_DETAILS + " WHERE " + ApplicationNo + " = " + "'" + applicationno + "' ;";
        Cursor mcursor = db.rawQuery(get, null);
        Application_PropertyDetailsModel model = new Application_PropertyDetailsModel();
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                model.setKey(mcursor.getString(mcursor.getColumnIndex(KEY_ID)));
                model.setBuilding(mcursor.getString(mcursor.getColumnIndex(BUILDING)));
                model.setBuildingArea(mcursor.getString(mcursor.getColumnIndex(BUILDING_AREA)));
                model.setProperty_Type(mcursor.getString(mcursor.getColumnIndex(PROPERTY_TYPE)));
                model.setProperty_Category(mcursor.getString(mcursor.getColumnIndex(PROPERTY_CATEGORY)));
                model.setCheck_Bandi_North(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_NORTH)));
                model.setCheck_Bandi_South(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_SOUTH)));
                model.setCheck_Bandi_West(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_WEST)));
                model.setCheck_Bandi_East(mcursor.getString(mcursor.getColumnIndex(CHECK_BANDHI_EAST)));
                model.setRemarks(mcursor.getString(mcursor.getColumnIndex(REMARKS)));
                model.setPhoto1(mcursor.getString(mcursor.getColumnIndex(PHOTO1)));
                model.setPhoto2(mcursor.getString(mcursor.getColumnIndex(PHOTO2)));
                model.setImage1_lat(mcursor.getString(mcursor.getColumnIndex(P1_LAT)));
                model.setImage1_lng(mcursor.getString(mcursor.getColumnIndex(P1_LNG)));
                model.setImage1_datetime(mcursor.getString(mcursor.getColumnIndex(P1_DATETIME)));
                model.setImage2_lat(mcursor.getString(mcursor.getColumnIndex(P2_LAT)));
                model.setImage2_lng(mcursor.getString(mcursor.getColumnIndex(P2_LNG)));
                model.setImage2_datetime(mcursor.getString(mcursor.getColumnIndex(P2_DATE)));
                model.setApplication_Version(mcursor.getString(mcursor.getColumnIndex(APP_VERSION)));
                model.setMac_Address(mcursor.getString(mcursor.getColumnIndex(PHONE_ID)));
                model.setAndroid_Version(mcursor.getString(mcursor.getColumnIndex(ANDROID_VERSION)));
                model.setDevice_Model(mcursor.getString(mcursor.getColumnIndex(DEVICE_MODEL)));
                model.setStatus(mcursor.getString(mcursor.getColumnIndex(STATUS)));
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();
        return model;
    }

    /**
     * Deletes every RDPR transaction row carrying this transaction id, so the get_points family no
     * longer returns it.
     */
    public void delete_view(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "DELETE FROM " + TABLE_RDPR_PROPERTY_TRANSACTION + " WHERE " + TRANSACTION_ID + "='" + id + "' ;";
        db.execSQL(sql);
    }

    /**
     * Sets the status of every RDPR transaction row with this transaction id. Any value other than
     * '0' removes the row from get_points_view and the sync queries.
     */
    public void update_collected_data(String key_id, String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count update_collectedvillage: ");
        String sql = "UPDATE " + TABLE_RDPR_PROPERTY_TRANSACTION + " SET " + STATUS + "='" + status + "' WHERE " + TRANSACTION_ID + "='" + key_id + "' ;";
        Log.d(TAG, sql);
        db.execSQL(sql);

    }

    /**
     * Number of RDPR transaction rows stored for the transaction id, 0 when none.
     */
    public int getfullPropertydetails_rdpr_getCount(String
                                                            applctn_Num) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String get = "SELECT * FROM " + TABLE_RDPR_PROPERTY_TRANSACTION + " WHERE " + TRANSACTION_ID + " = " + "'" + applctn_Num + "' ;";
        Cursor mcursor = db.rawQuery(get, null);
        int count = 0;
        if (mcursor.getCount() != 0) {
            count = mcursor.getCount();
        }
        mcursor.close();
        db.close();
        return count;
    }

    /**
     * Copies the photo, remarks and device fields of the transaction's last returned row into a
     * single model. An unknown id yields an unpopulated model.
     */
    public RDPRSyncModel getfullPropertydetails_rdpr(String
                                                             applctn_Num) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String get = "SELECT * FROM " + TABLE_RDPR_PROPERTY_TRANSACTION + " WHERE " + TRANSACTION_ID + " = " + "'" + applctn_Num + "' ;";
        Cursor mcursor = db.rawQuery(get, null);
        RDPRSyncModel model = new RDPRSyncModel();
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                model.setMakerID(App.getPref().getString("login_id"));
                model.setPropertyID(mcursor.getString(mcursor.getColumnIndex(PROPERTY_ID)));
                model.setRemarks(mcursor.getString(mcursor.getColumnIndex(REMARKS)));
                model.setPhoto(mcursor.getString(mcursor.getColumnIndex(PHOTO1)));
                model.setPhoto2(mcursor.getString(mcursor.getColumnIndex(PHOTO2)));
                model.setImage1_lat(mcursor.getString(mcursor.getColumnIndex(P1_LAT)));
                model.setImage1_lng(mcursor.getString(mcursor.getColumnIndex(P1_LNG)));
                model.setImage1_datetime(mcursor.getString(mcursor.getColumnIndex(P1_DATETIME)));
                model.setImage2_lat(mcursor.getString(mcursor.getColumnIndex(P2_LAT)));
                model.setImage2_lng(mcursor.getString(mcursor.getColumnIndex(P2_LNG)));
                model.setImage2_datetime(mcursor.getString(mcursor.getColumnIndex(P2_DATE)));
                model.setPhoto_Azumuth1(mcursor.getString(mcursor.getColumnIndex(AZIMUTH_1)));
                model.setPhoto_Azumuth2(mcursor.getString(mcursor.getColumnIndex(AZIMUTH_2)));
                model.setApplication_Version(mcursor.getString(mcursor.getColumnIndex(APP_VERSION)));
                model.setMac_Address(mcursor.getString(mcursor.getColumnIndex(PHONE_ID)));
                model.setAndroid_Version(mcursor.getString(mcursor.getColumnIndex(ANDROID_VERSION)));
                model.setDevice_Model(mcursor.getString(mcursor.getColumnIndex(DEVICE_MODEL)));
                model.setStatus(mcursor.getString(mcursor.getColumnIndex(STATUS)));
                mcursor.moveToNext();
                // Runs after moveToNext but reads only the model, so the cursor position does not
                // affect what is printed.
                Constants.printMsg("set photo::" + model.getPhoto());
            }
        }
        mcursor.close();
        db.close();
        return model;
    }

    /**
     * Rewrites all geometry columns of rows in the given table matched by ApplicationNo. The table
     * must have every listed column, as the property details and RDPR transaction tables do.
     */
    public void update_property_data(String table, String applicationno, String index_Point, String index_Reference_Point, String
            polyline_Distance, String PolylineArray, String ReferenceManualDistances, String
                                             ManualDistancesArray, String ManualDistancesArrayRefference, String point_latLong, String plot_No, String polypoints, String area, String perimeter, String shapefile) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count update_collectedvillage: ");
        // Argument-to-column mapping to keep in mind when calling: ReferenceManualDistances goes
        // to REFFERENCE_POINT, ManualDistancesArray to auto_distance_array,
        // ManualDistancesArrayRefference to mannual_distance_array, and polyline_Distance to
        // auto_distance_array_refference. ReferenceManualDistances is not written to the manual
        // reference column.
        String sql = "UPDATE " + table
                + " SET " + INDEX_POINT + "='" + index_Point + "'"
                + "," + INDEX_REFERENCE_POINT + "='" + index_Reference_Point + "'"
                + "," + TABLE_POLYLINE_ARRAYLIST + "='" + PolylineArray + "'"
                + "," + REFFERENCE_POINT + "='" + ReferenceManualDistances + "'"
                + "," + AUTO_DISTANCE_ARRAY + "='" + ManualDistancesArray + "'"
                + "," + MANNUAL_DISTANCE_ARRAY + "='" + ManualDistancesArrayRefference + "'"
                + "," + POINT_LATLONG + "='" + point_latLong + "'"
                + "," + PLOT_NO + "='" + plot_No + "'"
                + "," + POLYPOINTS + "='" + polypoints + "'"
                + "," + AREA + "='" + area + "'"
                + "," + PERIMETER + "='" + perimeter + "'"
                + "," + SHAPE_FILE + "='" + shapefile + "'"
                + "," + AUTO_DISTANCE_ARRAY_REFFERENCE + "='" + polyline_Distance + "'"
                + " WHERE " + ApplicationNo + "='" + applicationno + "'" + " ;";
        Log.d(TAG, sql);
        db.execSQL(sql);

    }

    /**
     * Sets the status of an application details row. Any value other than '0' removes it from the
     * official lists, counts, search options and getfulldetails.
     */
    public void updateCompletedApplicationList(String applicationNo, String
            status) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "UPDATE " + TABLE_APPLICATION_DETAILS
                + " SET " + STATUS + "='" + status + "'"
                + " WHERE " + ApplicationNo + "='" + applicationNo + "'" + " ;";
        Log.d(TAG, sql);
        db.execSQL(sql);

    }

    /**
     * Stores the PDF report text on every property details row with this application number.
     */
    public void update_application_pdf(String applicationNo, String pdf_report) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "UPDATE " + TABLE_APPLICATION_PROPERTY_DETAILS
                + " SET " + PDF_REPORT + "='" + pdf_report + "'"
                + " WHERE " + ApplicationNo + "='" + applicationNo + "'" + " ;";
        Log.d(TAG, sql);
        db.execSQL(sql);

    }

    /**
     * Rewrites the location, survey and extent columns of property details rows for one
     * application number. The villagecode argument goes to vill_code and the roofofSurvey argument
     * goes to VillageName.
     */
    public void update_application_property_data(String app_no, String
            distname, String distcode, String talukname, String talukcode, String hoblinamr, String hoblicode, String villagecode, String
                                                         roofofSurvey, String surveyNo, String Surnoc, String HissaNo, String landCode, String ownerName, String BuyerName, String Extent_Acre, String Extent_Gunta, String Extent_FGunta, String Transacted_Acre, String Transacted_Gunta, String Transacted_FGunta, String KharabA_Acre, String KharabA_Gunta, String KharabA_FGunta, String KharabB_Acre, String KharabB_Gunta, String KharabB_FGunta, String OwnerType, String TypeOftransaction, String OwnerExtent) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count update_collectedvillage: ");
        // Parameters named like the static column constants shadow them here, so those columns are
        // written through the SqliteHelper. prefix while the parameter supplies the value.
        String sql = "UPDATE " + TABLE_APPLICATION_PROPERTY_DETAILS
                + " SET " + DistrictName + "='" + distname + "'"
                + "," + districtcode + "='" + distcode + "'"
                + "," + TalukName + "='" + talukname + "'"
                + "," + TALUK_CODE + "='" + talukcode + "'"
                + "," + HOBLI_NAME + "='" + hoblinamr + "'"
                + "," + HOBLI_CODE + "='" + hoblicode + "'"
                + "," + VILLAGE_CODE + "='" + villagecode + "'"
                + "," + VillageName + "='" + roofofSurvey + "'"
                + "," + SurveyNo + "='" + surveyNo + "'"
                + "," + SqliteHelper.Surnoc + "='" + Surnoc + "'"
                + "," + SqliteHelper.HissaNo + "='" + HissaNo + "'"
                + "," + LandCode + "='" + landCode + "'"
                + "," + OWNER_NAME + "='" + ownerName + "'"
                + "," + SqliteHelper.BuyerName + "='" + BuyerName + "'"
                + "," + SqliteHelper.Extent_Acre + "='" + Extent_Acre + "'"
                + "," + SqliteHelper.Extent_Gunta + "='" + Extent_Gunta + "'"
                + "," + SqliteHelper.Extent_FGunta + "='" + Extent_FGunta + "'"
                + "," + SqliteHelper.Transacted_Acre + "='" + Transacted_Acre + "'"
                + "," + SqliteHelper.Transacted_Gunta + "='" + Transacted_Gunta + "'"
                + "," + SqliteHelper.Transacted_FGunta + "='" + Transacted_FGunta + "'"
                + "," + SqliteHelper.KharabA_Acre + "='" + KharabA_Acre + "'"
                + "," + SqliteHelper.KharabA_Gunta + "='" + KharabA_Gunta + "'"
                + "," + SqliteHelper.KharabA_FGunta + "='" + KharabA_FGunta + "'"
                + "," + SqliteHelper.KharabB_Acre + "='" + KharabB_Acre + "'"
                + "," + SqliteHelper.KharabB_Gunta + "='" + KharabB_Gunta + "'"
                + "," + SqliteHelper.KharabB_FGunta + "='" + KharabB_FGunta + "'"
                + "," + TypeOfTransaction + "='" + TypeOftransaction + "'"
                + "," + SqliteHelper.OwnerType + "='" + OwnerType + "'"
                + "," + SqliteHelper.OwnerExtent + "='" + OwnerExtent + "'"
                + " WHERE " + ApplicationNo + "='" + app_no + "'" + " ;";
        Log.d(TAG, sql);
        db.execSQL(sql);

    }

    /**
     * Updates the property count, name and edge points on the property details row, not on
     * TABLE_PROPERTY_EDGES. The area argument becomes PROPERTY_EDGES_POLYPOINTS.
     */
    public void updatePropertyEdges(String app_num, String noOfProperties, String
            name, String area) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "UPDATE " + TABLE_APPLICATION_PROPERTY_DETAILS
                + " SET " + NUMBER_OF_PROPERTIES + "='" + noOfProperties + "'"
                + "," + PROPERTY_NAME + "='" + name + "'"
                + "," + PROPERTY_EDGES_POLYPOINTS + "='" + area + "'"
                + " WHERE " + ApplicationNo + "='" + app_num + "'" + " ;";
        Log.d(TAG, sql);
        db.execSQL(sql);

    }

    /**
     * Updates the photo fields of every RDPR transaction row for the transaction id. azymth1 is
     * written to the ph1_d column and azym to the ph2_d column, not to the azimuth columns.
     */
    public void updatePhotoData(String app_num, String p1, String remarks, String
            azymth1, String azym) {
        SQLiteDatabase db = this.getWritableDatabase();
        // values are bound so that free-text remarks cannot break the statement
        String sql = "UPDATE " + TABLE_RDPR_PROPERTY_TRANSACTION
                + " SET " + REMARKS + "=?"
                + "," + PHOTO1 + "=?"
                + "," + P1_DATETIME + "=?"
                + "," + P2_DATE + "=?"
                + " WHERE " + TRANSACTION_ID + "=?" + " ;";
        Log.d(TAG, sql);
        db.execSQL(sql, new Object[]{remarks, p1, azymth1, azym, app_num});

    }

    /**
     * Sets RDPR_STATUS on rows matched by TRANS_ID in the given table, which must have both
     * columns. Values other than '0' hide the transaction from the RDPR data lists.
     */
    public void update_Application_details_Status_1(String table, String
            appl_Num, String rdpr_Status) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "UPDATE " + table + " SET " + RDPR_STATUS + "='" + rdpr_Status + "' WHERE " + TRANSACTION_ID + "='" + appl_Num + "' ;";
        Constants.printMsg("update for list::" + sql);
        db.execSQL(sql);
    }

    /**
     * Same update keyed by Property_ID instead of TRANS_ID, so every transaction row for that
     * property changes.
     */
    public void update_Application_details_Status(String table, String appl_Num, String
            rdpr_Status) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "UPDATE " + table + " SET " + RDPR_STATUS + "='" + rdpr_Status + "' WHERE " + PROPERTY_ID + "='" + appl_Num + "' ;";
        Constants.printMsg("update for list::" + sql);
        db.execSQL(sql);
    }

    /**
     * Runs the same statement as update_Application_details_Status_1 without the log line.
     */
    public void update_Application_details_StatusByTransID(String table, String trans_ID, String
            rdpr_Status) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String sql = "UPDATE " + table + " SET " + RDPR_STATUS + "='" + rdpr_Status + "' WHERE " + TRANSACTION_ID + "='" + trans_ID + "' ;";
        db.execSQL(sql);
    }

    /**
     * Counts status '0' rows in the named table.
     */
    public int get_Total_points(String table) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        int count = 0;
        String sync_count = "SELECT * FROM " + table + " WHERE " + STATUS + "='0' ;";
        Cursor mcursor = db.rawQuery(sync_count, null);
        if (mcursor.getCount() != 0) {
            count = mcursor.getCount();
        }
        mcursor.close();
        db.close();
        return count;
    }

    /**
     * Returns the file's contents as Base64 text, or null when the file cannot be opened; both the
     * path and the result are logged.
     */
    public String filebase64(File filename) {
        Log.d("diryourFile", String.valueOf(filename));
        String base64File = convertFileTobase64(filename);
        Log.d("diryourFile11", String.valueOf(base64File));
        return base64File;
    }

    /**
     * Reads the whole file into memory before encoding, so memory use grows with file size.
     * Example: a 10,000-byte file is read as 8,192 bytes and then 1,808.
     */
    private String convertFileTobase64(File filename) {
        InputStream inputStream;
        try {
            inputStream = new FileInputStream(filename);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        byte[] bytes;
        // Reads in 8 KiB chunks; the -1 returned by read marks the end of the stream.
        byte[] buffer = new byte[8192];
        int bytesRead;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        bytes = output.toByteArray();

        // Base64.DEFAULT breaks the output into 76-character lines. trim removes only the final
        // line break, so longer results keep internal newlines. Example: a 3-byte file gives 4
        // characters.
        return Base64.encodeToString(bytes, Base64.DEFAULT).trim();
    }


    /**
     * Deletes every RDPR transaction row for this property id, regardless of status or
     * transaction.
     */
    public void deletrecord_applicationProperty(String propertyID) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM " + TABLE_RDPR_PROPERTY_TRANSACTION + " WHERE " + PROPERTY_ID + "='" + propertyID + "' ;";
        db.execSQL(sql);
    }

    /**
     * Empties the whole edges table for every application.
     */
    public void deletrecordpropertyedges() {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM " + TABLE_PROPERTY_EDGES + " ;";
        db.execSQL(sql);
    }

    /**
     * Application numbers of status '0' rows of one type, suitable as search suggestions for
     * getOfficialDetails_search.
     */
    public List<String> getSearchOptions(String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        List<String> applno = new ArrayList<>();
        String cursor_query = "SELECT " + ApplicationNo + " FROM " + TABLE_APPLICATION_DETAILS + " WHERE " + STATUS + "='0' AND " + TypeOfApplication + "='" + type + "' ;";
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                applno.add(mcursor.getString(mcursor.getColumnIndex(ApplicationNo)));
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();
        return applno;
    }

    /**
     * Transaction ids of RDPR data rows with RDPR_STATUS '0'.
     */
    public List<String> getSearchOptions_rdpr() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        List<String> applno = new ArrayList<>();
        String cursor_query = "SELECT " + TRANSACTION_ID + " FROM " + TABLE_GETING_RDPRDATA + " WHERE " + RDPR_STATUS + "='0' ;";
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                applno.add(mcursor.getString(mcursor.getColumnIndex(TRANSACTION_ID)));
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();
        return applno;
    }

    /**
     * Values are bound, so text with quotes is stored as given. A mobile number with no row
     * updates nothing, and no row is inserted.
     */
    public void updateRecord_DeptLogin(String mobileno, String
            userName, String designation, String officerName, String districtName, String talukname) {
        SQLiteDatabase db = this.getWritableDatabase();
        String update = "UPDATE table_dept_login SET username=?"
                + ",designation=?"
                + ",OFFICER_NAME=?"
                + ",DistrictName=?"
                + ",TalukName=?"
                + " WHERE MobileNo=? ;";
        db.execSQL(update, new Object[]{userName, designation, officerName, districtName, talukname, mobileno});
    }


    /**
     * Application numbers of every status '0' application details row, of any type; the connection
     * stays open.
     */
    public List<String> get_ApplicationIds() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_points: ");
        List<String> list = new ArrayList<>();
        String cursor_query = "SELECT * FROM " + TABLE_APPLICATION_DETAILS + " WHERE " + STATUS + "=" + "'0' ;";
        Log.d("ss", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                list.add(mcursor.getString(mcursor.getColumnIndex(ApplicationNo)));
                mcursor.moveToNext();
            }
        }

        mcursor.close();
        return list;
    }

    /**
     * Removes the application details row for this number, so it leaves the lists and counts.
     */
    public void deletrecord_applicationPropertyCompletedJobs(String applicationNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM " + TABLE_APPLICATION_DETAILS + " WHERE " + ApplicationNo + "='" + applicationNo + "' ;";
        db.execSQL(sql);
    }

    /**
     * Counts rows by TRANS_ID, although the argument is named plot_no; the table must have a
     * TRANS_ID column.
     */
    public int get_countBackPressed_rdpr(String table, String plot_no) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_count: ");
        int count = 0;
        String cursor_query = "SELECT * FROM " + table + " WHERE " + TRANSACTION_ID + "='" + plot_no + "' ;";
        Log.d("cursor_query", cursor_query);
        Cursor c = db.rawQuery(cursor_query, null);
        count = c.getCount();
        Log.d("cursor_query", String.valueOf(c.getCount()));
        c.close();
        db.close();
        return count;
    }

    /**
     * Counts rows of the table whose ApplicationNo matches the argument.
     */
    public int get_countBackPressed(String table, String plot_no) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_count: ");
        int count = 0;
        String cursor_query = "SELECT * FROM " + table + " WHERE " + ApplicationNo + "='" + plot_no + "' ;";
        Log.d("cursor_query", cursor_query);
        Cursor c = db.rawQuery(cursor_query, null);
        count = c.getCount();
        Log.d("cursor_query", String.valueOf(c.getCount()));
        c.close();
        db.close();
        return count;
    }

    /**
     * Eswathu counterpart of update_property_Details, writing the index point and automatic
     * distance array for every row with this plot number.
     */
    public void update_property_Cut(String plot_no, String index_Point, String existingArray) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count update_collectedvillage: ");
        String sql = "UPDATE " + TABLE_TRANSACTION_ESWTHU + " SET " + INDEX_POINT + "='" + index_Point + "'," + AUTO_DISTANCE_ARRAY + "='" + existingArray + "' WHERE " + PLOT_NO + "='" + plot_no + "' ;";
        Log.d(TAG, sql);
        db.execSQL(sql);

    }

    /**
     * Adds one edges row for an application and property name with an auto id; the connection
     * stays open. Repeated calls with the same pair add duplicate rows.
     */
    public void insert_data(Application_PropertyDetailsModel app) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "insert_data: ");

        ContentValues values = new ContentValues();
        values.put(ApplicationNo, app.getApplication_Number());
        values.put(PROPERTY_NAME, app.getPropertyname());
        Log.d("data", app.getPropertyname());
        values.put(PROPERTY_EDGES_POLYPOINTS, app.getPropertyedges());
        values.put(STATUS, app.getStatus());

        long id = db.insert(TABLE_PROPERTY_EDGES, null, values);

    }

    /**
     * Returns name and edge text for each edges row of the application, or an empty list.
     */
    public List<Application_PropertyDetailsModel> get_PropertyDetails(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_points: ");
        List<Application_PropertyDetailsModel> list = new ArrayList<>();
        String cursor_query = "SELECT * FROM " + TABLE_PROPERTY_EDGES + " WHERE " + ApplicationNo + "='" + id + "' ;";

        Log.d("ss", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);

        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                Application_PropertyDetailsModel model = new Application_PropertyDetailsModel();
                model.setPropertyname(mcursor.getString(mcursor.getColumnIndex(PROPERTY_NAME)));
                model.setPropertyedges(mcursor.getString(mcursor.getColumnIndex(PROPERTY_EDGES_POLYPOINTS)));
                list.add(model);
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        return list;
    }

    /**
     * Same rows as get_PropertyDetails mapped onto RDPRSyncModel.
     */
    public List<RDPRSyncModel> get_PropertyDetails_rdpr(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_points: ");
        List<RDPRSyncModel> list = new ArrayList<>();
        String cursor_query = "SELECT * FROM " + TABLE_PROPERTY_EDGES + " WHERE " + ApplicationNo + "='" + id + "' ;";
        Log.d("ss", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                RDPRSyncModel model = new RDPRSyncModel();
                // The property name is stored in the model's trans id field and the edge text in
                // its polypoints field.
                model.setTransID(mcursor.getString(mcursor.getColumnIndex(PROPERTY_NAME)));
                model.setPolypoints(mcursor.getString(mcursor.getColumnIndex(PROPERTY_EDGES_POLYPOINTS)));
                list.add(model);
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        return list;
    }

    /**
     * Rewrites the edge text of rows matching both application number and property name. With no
     * such row nothing happens, so insert_data must have created it.
     */
    public void updatePropertyEdges(String app_num, String name, String area) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "UPDATE " + TABLE_PROPERTY_EDGES
                + " SET " + PROPERTY_EDGES_POLYPOINTS + "='" + area + "'"
                + " WHERE " + ApplicationNo + "='" + app_num + "'" + " AND " + PROPERTY_NAME + "='" + name + "'" + " ;";
        Log.d(TAG, sql);
        db.execSQL(sql);

    }

    /**
     * Stores the property count text in NoOfPro on the application's property details rows.
     */
    public void updateNoOfProperties(String app_num, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "UPDATE " + TABLE_APPLICATION_PROPERTY_DETAILS
                + " SET " + NoOfPro + "='" + name + "'"
                + " WHERE " + ApplicationNo + "='" + app_num + "'" + " ;";
        Log.d(TAG, sql);
        db.execSQL(sql);

    }

    /**
     * Stores the vertex text in Vertex on the application's property details rows.
     */
    public void updatePropertyVertices(String app_num, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "UPDATE " + TABLE_APPLICATION_PROPERTY_DETAILS
                + " SET " + Vertex + "='" + name + "'"
                + " WHERE " + ApplicationNo + "='" + app_num + "'" + " ;";
        Log.d(TAG, sql);
        db.execSQL(sql);

    }

    /**
     * Names of every property recorded for the application, duplicates included.
     */
    public List<String> get_PropertyNames(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_points: ");
        List<String> list = new ArrayList<>();
        String cursor_query = "SELECT " + PROPERTY_NAME + " FROM " + TABLE_PROPERTY_EDGES + " WHERE " + ApplicationNo + "='" + id + "' ;";
        Log.d("ss", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                list.add(mcursor.getString(mcursor.getColumnIndex(PROPERTY_NAME)));
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        return list;
    }

    /**
     * Returns the edge text for one application and property name. With several matching rows the
     * last one returned wins, and "" is returned when none match.
     */
    public String getPropertyEdges(String applicationNo, String
            propertyName) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_count: ");
        int count = 0;
        String area = "";
        String cursor_query = "SELECT " + PROPERTY_EDGES_POLYPOINTS + " FROM " + TABLE_PROPERTY_EDGES + " WHERE " + ApplicationNo + "='" + applicationNo + "' AND " + PROPERTY_NAME + "='" + propertyName + "' ;";
        Cursor c = db.rawQuery(cursor_query, null);
        count = c.getCount();
        if (count != 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                area = c.getString(c.getColumnIndex(PROPERTY_EDGES_POLYPOINTS));
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return area;
    }

    /**
     * Returns the last distinct MPIN value returned, or "" when the login table is empty.
     */
    public String getmpin() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String mpin = "";
        String sync_count = "SELECT DISTINCT " + MPIN + " FROM " + TABLE_LOGIN + " ;";
        Cursor mcursor = db.rawQuery(sync_count, null);
        int count = mcursor.getCount();
        if (count != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                mpin = mcursor.getString(mcursor.getColumnIndex(MPIN));
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        db.close();
        return mpin;
    }

    /**
     * Same query and result as getPropertyEdges with the arguments in reverse order: property name
     * first, then application number.
     */
    public String get_countpropertyname(String name, String
            app) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_count: ");
        int count = 0;
        String area = "";
        String cursor_query = "SELECT " + PROPERTY_EDGES_POLYPOINTS + " FROM " + TABLE_PROPERTY_EDGES + " WHERE " + ApplicationNo + "='" + app + "' AND " + PROPERTY_NAME + "='" + name + "' ;";
        Cursor c = db.rawQuery(cursor_query, null);
        count = c.getCount();
        if (count != 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                area = c.getString(c.getColumnIndex(PROPERTY_EDGES_POLYPOINTS));
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return area;
    }

    /**
     * Removes every edges row of one application.
     */
    public void delete_property_data(String applicationno) {
        Log.d(TAG, "addbhusampleData: ");
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM " + TABLE_PROPERTY_EDGES + " WHERE " + ApplicationNo + "='" + applicationno + "' ;";
        db.execSQL(sql);
        db.close(); // Closing database connection
    }

    /**
     * Removes the edges rows for one property name within an application.
     */
    public void delete_property_edges(String applicationno, String propnane) {
        Log.d(TAG, "addbhusampleData: ");
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM " + TABLE_PROPERTY_EDGES + " WHERE " + ApplicationNo + "='" + applicationno + "' AND " +
                PROPERTY_NAME + "='" + propnane + "' ;";
        db.execSQL(sql);
        db.close(); // Closing database connection
    }

    /**
     * Counts status '1' points in the PC points table across every plot.
     */
    public int get_TABLE_TRANSACTION_POINTS_PC_Count() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_points: ");
        String cursor_query = "SELECT * FROM " + TABLE_TRANSACTION_POINTS_PC + " WHERE " + STATUS + "=" + "'1' ;";
        Log.d("ss", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        int count = mcursor.getCount();
        mcursor.close();
        return count;
    }

    /**
     * Number of edges rows stored for the application.
     */
    public int getCollectedPropertyEdgesCount(String application_no) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        int count = 0;
        String sync_count = "SELECT " + PROPERTY_EDGES_POLYPOINTS + " FROM "
                + TABLE_PROPERTY_EDGES + " WHERE " + ApplicationNo + "='" + application_no + "' ;";
        Cursor mcursor = db.rawQuery(sync_count, null);
        if (mcursor != null) {
            count = mcursor.getCount();
        }
        mcursor.close();
        db.close();

        return count;
    }


    /**
     * Number of geometry rows for the application number and type pair.
     */
    public int getGeometryCount(String application_no, String typeofApplication) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        int count = 0;
        String sync_count = "SELECT " + GEOMETRY + " FROM "
                + TABLE_GEOMETRY + " WHERE " + ApplicationNo + "='" + application_no + "' " +
                "AND " + TypeOfApplication + "='" + typeofApplication + "' ;";
        Cursor mcursor = db.rawQuery(sync_count, null);
        if (mcursor != null) {
            count = mcursor.getCount();
        }
        mcursor.close();
        db.close();

        return count;
    }

    /**
     * Returns the geometry text for the pair; the last matching row wins, and "" means none.
     */
    public String getGeometry(String applicationNo, String
            applicationType) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_count: ");
        int count = 0;
        String area = "";
        String cursor_query = "SELECT " + GEOMETRY + " FROM " + TABLE_GEOMETRY + " WHERE " + ApplicationNo + "='" + applicationNo + "' " +
                "AND " + TypeOfApplication + "='" + applicationType + "' ;";
        Cursor c = db.rawQuery(cursor_query, null);
        count = c.getCount();
        if (count != 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                area = c.getString(c.getColumnIndex(GEOMETRY));
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return area;
    }

    /**
     * Produces one model per status '0' RDPR transaction row, but the fields are filled with the
     * same fixed literals for every row rather than from cursor columns. Only the row count and
     * the maker id preference come from outside.
     */
    public List<RDPRSyncModel> get_points() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_points: ");
        List<RDPRSyncModel> list = new ArrayList<>();
        String cursor_query = "SELECT * FROM " + TABLE_RDPR_PROPERTY_TRANSACTION + " WHERE " + STATUS + "=" + "'0' ;";
        Log.d("ss", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                RDPRSyncModel model = new RDPRSyncModel();
                model.setMakerID(App.getPref().getString("login_id"));
                model.setApplication_Number("0012");
                model.setApplication_Date("2021-12-18");
                model.setApplicant_Name("Applicant One");
                model.setApplicant_Mobile("9988776655");
                model.setGramathana_Check("yes");
                model.setDistrictName("Bangalore");
                model.setDistrict_Code("1");
                model.setBlockName("test");
                model.setBlock_Code("32");
                model.setGPName("Test one");
                model.setGP_Code("2");
                model.setVillageName("Test two");
                model.setVillage_Code("3");
                model.setTransID("98");
                model.setAsset_Number("4");
                model.setAsset_Nature("Test three");
                model.setProperty_Classification("98");
                model.setProperty_Category("test");
                model.setProperty_Type("own");
                model.setSite_Area("12");
                model.setBuiltup_Area("12");
                model.setEast_To_West("13");
                model.setNorth_To_South("13");
                model.setCheck_Bandi_North("14");
                model.setCheck_Bandi_South("15");
                model.setCheck_Bandi_East("16");
                model.setCheck_Bandi_West("17");
                model.setAcquisition_Type("18");
                model.setCoordinates_ID("19");
                model.setSequence_No("20");
                model.setLatitude("1448872.32");
                model.setLongitude("777785.27");
                model.setOwner_Name("xyz");
                model.setOwner_Address("abcd");
                model.setIdentifier_Type("qwerty");
                model.setIdentifier_Name("ghjik");
                model.setOccupant("owner");

                list.add(model);
                mcursor.moveToNext();
            }
        }
        mcursor.close();
        return list;
    }

    /**
     * Selects one status '0' row by numeric id; a row with another status or a missing id yields
     * an unpopulated model. PDF report and property position are always set to "".
     */
    public RDPRSyncModel get_particular_point_detail(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_points: ");
        RDPRSyncModel model = new RDPRSyncModel();
        String cursor_query = "SELECT * FROM " + TABLE_RDPR_PROPERTY_TRANSACTION + " WHERE " + KEY_ID + "="
                + id + " AND " + STATUS + " = " + "'0' ORDER BY ROWID ASC;";
        Log.d("ss", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        Log.d("sstopcou", String.valueOf(mcursor.getCount()));
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                model.setKey_id(mcursor.getString(mcursor.getColumnIndex(KEY_ID)));
                model.setMakerID(App.getPref().getString("login_id"));
                model.setPropertyID(mcursor.getString(mcursor.getColumnIndex(PROPERTY_ID)));
                model.setTransID(mcursor.getString(mcursor.getColumnIndex(TRANSACTION_ID)));
                model.setRemarks(mcursor.getString(mcursor.getColumnIndex(REMARKS)));
                model.setPhotoDateTime(mcursor.getString(mcursor.getColumnIndex(P1_DATETIME)));
                model.setPhoto_Coordinates(mcursor.getString(mcursor.getColumnIndex(SYNC_PHOTO1_LAT_LNG)));
                model.setPDFReport("");
                model.setPropertyPosition("");
                model.setPropertyShape(mcursor.getString(mcursor.getColumnIndex(SHAPE_FILE)));
                model.setPhoto(mcursor.getString(mcursor.getColumnIndex(PHOTO1)));
                mcursor.moveToNext();
            }
        }
        Constants.printMsg("data size in particular rescordoutput_model:::" + model);
        mcursor.close();
        return model;
    }

    /**
     * Every status '0' RDPR transaction in ascending rowid, which is insertion order under
     * AUTOINCREMENT, mapped with the same fields as get_particular_point_detail.
     */
    public List<RDPRSyncModel> get_points_total_sync() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_points: ");
        List<RDPRSyncModel> list = new ArrayList<>();
        String cursor_query = "SELECT * FROM " + TABLE_RDPR_PROPERTY_TRANSACTION + " WHERE " + STATUS + " = " + "'0' ORDER BY ROWID ASC;";
        Log.d("ss", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        Log.d("sstopcou", String.valueOf(mcursor.getCount()));
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                RDPRSyncModel model = new RDPRSyncModel();
                model.setKey_id(mcursor.getString(mcursor.getColumnIndex(KEY_ID)));
                model.setMakerID(App.getPref().getString("login_id"));
                model.setPropertyID(mcursor.getString(mcursor.getColumnIndex(PROPERTY_ID)));
                model.setTransID(mcursor.getString(mcursor.getColumnIndex(TRANSACTION_ID)));
                model.setRemarks(mcursor.getString(mcursor.getColumnIndex(REMARKS)));
                model.setPhotoDateTime(mcursor.getString(mcursor.getColumnIndex(P1_DATETIME)));
                model.setPhoto_Coordinates(mcursor.getString(mcursor.getColumnIndex(SYNC_PHOTO1_LAT_LNG)));
                model.setPDFReport("");
                model.setPropertyPosition("");
                model.setPropertyShape(mcursor.getString(mcursor.getColumnIndex(SHAPE_FILE)));
                model.setPhoto(mcursor.getString(mcursor.getColumnIndex(PHOTO1)));
                list.add(model);
                mcursor.moveToNext();
            }
        }
        Constants.printMsg("data size in top:::" + list.size());
        mcursor.close();
        return list;
    }

    /**
     * At most one model: the oldest status '0' transaction by rowid. Changing its status with
     * update_collected_data makes the next call return the following one.
     */
    public List<RDPRSyncModel> get_points_Top() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_points: ");
        List<RDPRSyncModel> list = new ArrayList<>();
        String cursor_query = "SELECT * FROM " + TABLE_RDPR_PROPERTY_TRANSACTION + " WHERE " + STATUS + " = " + "'0' ORDER BY ROWID ASC LIMIT 1;";

        Log.d("ss", cursor_query);
        Cursor mcursor = db.rawQuery(cursor_query, null);
        Log.d("sstopcou", String.valueOf(mcursor.getCount()));
        if (mcursor.getCount() != 0) {
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                RDPRSyncModel model = new RDPRSyncModel();
                model.setKey_id(mcursor.getString(mcursor.getColumnIndex(KEY_ID)));
                model.setMakerID(App.getPref().getString("login_id"));
                model.setPropertyID(mcursor.getString(mcursor.getColumnIndex(PROPERTY_ID)));
                model.setTransID(mcursor.getString(mcursor.getColumnIndex(TRANSACTION_ID)));
                model.setRemarks(mcursor.getString(mcursor.getColumnIndex(REMARKS)));
                model.setPhotoDateTime(mcursor.getString(mcursor.getColumnIndex(P1_DATETIME)));
                model.setPhoto_Coordinates(mcursor.getString(mcursor.getColumnIndex(SYNC_PHOTO1_LAT_LNG)));
                model.setPDFReport("");
                model.setPropertyPosition("");
                model.setPropertyShape(mcursor.getString(mcursor.getColumnIndex(SHAPE_FILE)));
                model.setPhoto(mcursor.getString(mcursor.getColumnIndex(PHOTO1)));

                list.add(model);
                mcursor.moveToNext();
            }
        }
        Constants.printMsg("data size in top:::" + list.size());
        mcursor.close();
        return list;
    }
}
