/*
 * Holds the app's fixed values as statics that need no instance: HTTP and SOAP service addresses,
 * SOAP namespaces, method names and actions, string keys, and permission request codes. It also
 * has a few helpers. alert_message builds a one-button dialog. showLoader and hideLoader share the
 * static progress field, so hideLoader closes whichever dialog the latest showLoader call created.
 * serverUrl lets the system property rdpr.server point any address here at another host while
 * keeping its path and query. The progress field is the only state these helpers keep.
 */
package com.melbenix.rdpr.constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class Constants {
    /*Server URLS*/
    public static final String registration_urllink="http://203.0.113.12:8087/dishank_eswathu/ws/UserReg";
    /**
     * The address ends with an open query parameter, so the mobile number is appended straight
     * onto this text; adding a trailing slash or another parameter would change what the server
     * receives.
     */
    public static final String otp_urllink = "http://203.0.113.11:8085/dishank_eswathu/ws/OTPgen?mobile=";

    public static final String application_property_sync = "http://203.0.113.12:8087/dishank_eswathu/ws/eswathu/makerUpdateAppTrans";

    public static final String FlagforPolygon = "FlagforPolygon";
    public static final String PolygonDownlodStr = "PolygonDownlodStr";
    /**
     * Like the OTP address, this ends in an open query parameter, and the caller's mobile number
     * completes it.
     */
    public static final String CompletedJobsURL = "http://203.0.113.10:8086/dishank_eswathu/ws/FetchCompletedJobs?MobileNum=";
    public static final String urlversion = "http://203.0.113.12:8087/MobileApp_Version/webapi/myresource/getVersionData/wdd";
    public static final String RDPR_url = "https://records.example/ws/emadata.asmx";

    public static final String bhoomidata="bhoomidata";

    /**
     * This base ends in a slash, so relative endpoint names can be appended without adding a
     * separator.
     */
    public static final String VerifyMojiniData="http://203.0.113.13/DishankMobileAPI/";

    /**
     * The SOAP action is the namespace followed by the method name, so this action,
     * METHOD_NAME_RDPR_url and NAMESPACE_RDPR_url must change together.
     */
    public static final String SOAP_ACTION_RDPR_OTPURL="http://tempuri.org/Get_DishakMobileLoginUserDetails";
    public static final String METHOD_NAME_RDPR_url="Get_DishakMobileLoginUserDetails";

    public static final String NAMESPACE_RDPR_url = "http://tempuri.org/";

    public static final String urlAdmincodewithgp = "http://203.0.113.12:8087/genericwebservices/ws/getKGISAdminCodes";


    /**
     * These two bases end in a slash, so operation names are concatenated straight onto them.
     */
    public static final String getSurveyboundary="http://203.0.113.12:8087/dishank_eswathu/ws/";
    public static final String getAdminHierarchy ="http://203.0.113.12:8087/generic/webapi/myresource/";

    public static final String sectorId="sectorId";
    public static final String districtId="districtId";
    public static final String townId="townId";
    public static final String zoneId="zoneId";
    public static final String userId="userId";
    public static final String parcelId="parcelId";

    public static final String getuporherarchy="getuporherarchy";

    public static final String getadminherarchy="getadminherarchy";

    /*New url*/
    public static final String URL_url					= "http://203.0.113.12/kgis_app_services/generalservice.asmx";
    public static final String NAMESPACE_url			= "http://tempuri.org/";
    public static final String METHOD_NAME_url			= "generalservice_getservicenamelink";
    /**
     * The action is built at compile time from the namespace plus the method name, so editing
     * either field changes the action automatically.
     */
    public static final String SOAP_ACTION_url			= NAMESPACE_url + METHOD_NAME_url;

    /**
     * Unlike most fields here these statics are not final. Any code can reassign them at run time,
     * and every later reader sees the new value.
     */
    public static String METHOD_NAME_ownerbhoomi		= "get_rtc_OwnerDetails";
    public static String SOAP_ACTION1_ownerbhoomi		= "http://tempuri.org/get_rtc_OwnerDetails";
    public static String NAMESPACE						= "http://tempuri.org/";

    public static String METHOD_NAME_ownerbhoomi_upor		= "GetAlInfoForProperty";
    /**
     * This action uses the NAMESPACE1 namespace rather than NAMESPACE, again as namespace followed
     * by method name.
     */
    public static String SOAP_ACTION1_ownerbhoomi_upor		= "http://www.land-registry.example/GetAlInfoForProperty";
    public static String NAMESPACE1						= "http://www.land-registry.example/";


    /**
     * These keys hold their own names as text, and only the text is what gets stored or passed
     * along.
     */
    public static final String WMS_SERVICE 			= "WMS_SERVICE";
    public static final String townurl 			= "https://boundaries.example/kgismaps2/rest/services/Boundaries/Admin_Dynamic_New/MapServer/1";
    public static final String UPORGEOM				= "UPORGEOM";
    public static final String OWNERUPOR				= "OWNERUPOR";
    public static final String gpurl 				= "https://boundaries.example/kgismaps2/rest/services/Boundaries/GP_Boundary/MapServer";
    public static final String generic_melbenix_url 	= "https://tiles.example/";


    /**
     * The text often differs from the field name, for example Application_idd holds "property_id".
     * Code that reads the same data by literal string must match the text, not the field name.
     */
    public static final String Application_idd			= "property_id";
    public static final String Mobile_No					= "mobilenumber";
    public static final String Mobile_ID					= "mobileID";
    public static final String Transaction_id			= "transaction_id";
    public static final String Application_No			= "ApplicationNo";
    public static final String GPCode					= "gp_code";
    public static final String Applicant_Name			= "Application_Name";
    public static final String EXISTING_DATA				= "existing_data";
    public static final String applicationType			= "applicationType";
    public static final String contantsFlag			= "contantsFlag";

    /**
     * The six request codes are distinct integers (91, then 94 through 98), and any new code
     * should avoid all of them so results stay distinguishable.
     */
    public final static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 91;
    public final static int MY_PERMISSIONS_REQUEST_ACCESS_CAMERA = 94;
    public final static int MY_PERMISSIONS_REQUEST_ACCESS_NETWORK_STATE = 95;
    public final static int MY_PERMISSIONS_REQUEST_LOCATION = 96;
    public final static int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 97;
    public final static int MY_PERMISSIONS_REQUEST_ACCESS_WIFI_STATE = 98;

    /**
     * This dialog is shared by showLoader and hideLoader. Each showLoader call replaces it, so
     * only the dialog from the latest call can be dismissed.
     */
    public static ProgressDialog progress;

    /* Shows a simple dialog with the given message and title and an "ok" button that closes it. */
    public static void alert_message(Activity activity, String msg, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Builds a new non-cancelable progress dialog showing msg, stores it in progress, and shows it
     * at once.
     */
    public static void showLoader(Activity activity, String msg) {
        progress = new ProgressDialog(activity);
        progress.setMessage(msg);
        // The user cannot close the dialog, so hideLoader must be called when the work ends or it
        // stays on screen.
        progress.setCancelable(false);
        progress.show();
    }

    /**
     * If no loader was ever shown the field is null and this does nothing; the field is not
     * cleared after dismissing.
     */
    public static void hideLoader() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    /* Sends a server address to the host named by the system property rdpr.server, keeping its path;
     * unset, the address is returned as it is. */
    public static String serverUrl(String url) {
        String server = System.getProperty("rdpr.server");
        // A missing property, a null address or text with no scheme separator is returned
        // unchanged, so relative names pass through.
        if (server == null || url == null || !url.contains("://")) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "/" : url.substring(path));
    }

    /* Debug output is disabled. */
    public static void  printMsg(String msg){
    }

    /**
     * Keys for the logged-in user's identity; as elsewhere, the quoted text is what matters to
     * stored data.
     */
    public static final String LogID       = "login_id";
    public static final String UserName    = "username";


    public static final String OFFICER_NAME  = "OFFICER_NAME";
    public static final String DISTRICT_NAME = "DISTRICT_NAME";
    public static final String TALUK_NAME    = "TALUK_NAME";
    public static final String GP_name       = "GP_name";
    public static final String Villagetpk    = "villagetpk";
    public static final String Village_name  = "Village_name";
    public static final String OFFICER_DESIGNATION = "OFFICER_DESIGNATION";
    public static final String DEPARTMENT = "DEPARTMENT";
    public static final String Language="lang";


    public static final String village = "strvillage";
    public static final String hobli = "strhobli";
    public static final String taluk = "strtaluk";
    public static final String access_token = "access_token";

    public static final String Date="Date";

    //contantsLocation

    public static final String Last_location_lat="last_location_lat";
    /**
     * Together with Last_location_lat these keys name the parts of the last known position and its
     * date.
     */
    public static final String Last_location_lng="last_location_lng";
    public static final String Last_location_date="last_location_date";
    public static final String reg_count="regcount";
    public static final String dept_reg_count="deptregcount";
    public static final String Last_location="last_location";

    public static final String  AreaUnitConversion="AreaUnitConversion";
    public static final String DistanceUnitConversion="DistanceUnitConversion";
    /**
     * The str_url_ fields hold key names, not addresses; each value repeats its field name
     * exactly.
     */
    public static final String str_url_rtc=         		"str_url_rtc";
    public static final String str_url_kgissatellite=		"str_url_kgissatellite";
    public static final String str_url_kgistopo=     		"str_url_kgistopo";
    public static final String str_url_versiondata=      		"str_url_versiondata";
    public static final String str_url_fulldata=     		"str_url_fulldata";
    public static final String str_fulldata_Hissa=     		"str_fulldata_Hissa";

    public static final String str_url_hobli=        		"str_url_hobli";
    public static final String str_url_taluk=        		"str_url_taluk";
    public static final String str_url_village=        		"str_url_village";

    public static final String str_url_serveynodetails=     		"str_url_serveynodetails";
    public static final String str_url_survey=       		"str_url_survey";
    public static final String str_url_surnoc=       		"str_url_surnoc";
    public static final String str_url_hissa=        		"str_url_hissa";
    public static final String str_url_owner_bhoomi=		"str_url_owner_bhoomi";
    public static final String str_url_cadastral=    		"str_url_cadastral";
    public static final String str_url_district=     		"str_url_district";
    public static final String str_url_sync=         		"str_url_sync";

    /**
     * The value is lowercase while the field is uppercase, so lookups must use the lowercase text.
     */
    public static final String USER_MANNUAL					= "user_mannual";
}
