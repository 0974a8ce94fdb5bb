/*
 * Runs a single map screen. It shows a basemap with an optional cadastral tile layer, measures
 * points, lines and polygons from taps, and looks up land parcels either by a map tap or by
 * walking district, taluk, hobli and village spinners down to a survey number. A tapped point goes
 * from Web Mercator to UTM zone 43N, then through UTM2Deg to degrees, then back through Deg2UTM to
 * easting and northing for get_fulldata, whose reply is drawn on graphicsOverlay and shown by
 * show_popup. From the popup the user can move on to surnoc, hissa and owner lookups, which share
 * the progress field and the HissaList, SurnocList and LandcodeList fields. Service addresses are
 * read from the preferences, and get_services fills them from a SOAP lookup when they are empty;
 * setUpNetwork builds the two Retrofit interfaces that carry the other calls. The mode lives in
 * string flags such as Drawflag, mapclick_flag and loc_flag, and the toolbar handlers set these
 * flags before the next tap is read.
 */
package com.melbenix.rdpr;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.layers.ArcGISMapImageSublayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.model.APIResponseModel;
import com.melbenix.rdpr.model.AddDataModel;
import com.melbenix.rdpr.model.AdminResponseModel;
import com.melbenix.rdpr.model.Hissa;
import com.melbenix.rdpr.model.Movie;
import com.melbenix.rdpr.model.SurnocModel;
import com.melbenix.rdpr.network.ApiInterface;
import com.melbenix.rdpr.utills.MovieAdapterUpor;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import android.Manifest;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import androidx.annotation.NonNull;
import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.WmsLayer;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.melbenix.rdpr.utills.NetworkChangeReceiver;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.melbenix.rdpr.model.ItemData;
import java.io.File;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.esri.arcgisruntime.geometry.Polyline;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;
import com.melbenix.rdpr.model.LandDetail;
import com.melbenix.rdpr.network.RetrofitInstanceMelbenix;
import com.melbenix.rdpr.network.RetrofitInstance_AdminHierarchy;
import android.os.AsyncTask;
import com.melbenix.rdpr.constants.Constants;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import android.app.Activity;
import android.view.LayoutInflater;
import com.esri.arcgisruntime.loadable.LoadStatus;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Main map screen. It holds the map view, administrative selections, survey lookups and drawing
 * overlays, and receives location updates through FetchLocationTracker.
 *
 * Main map screen that covers basemap switching, measurement drawing, tap location reports and the
 * district, taluk, hobli, village and survey search. fetchLocationTracker reports back here
 * through LocationTrackerInterface.
 *
 * Map screen that loads village outlines and survey details from the API and draws them on a
 * graphics overlay.
 */
public class MainActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface {

    /**
     * currentversion is the installed versionName and latestversion is the last versionno in the
     * version service reply; curver and latver are the same values parsed as doubles and compared
     * in GetLatestVersion.
     */
    String currentversion, latestversion;
    Double latver, curver;
    private MapView mView;

    private MoviesAdapter mAdapter;
    private MovieAdapterUpor mAdapter1;
    /**
     * The ArcGISMap shown in mView. Most basemap buttons only swap its basemap, but onCreate and
     * the connectivity receiver replace it with a new map, and that drops every operational layer
     * it held.
     */
    private ArcGISMap map;
    /**
     * Location display of mView, set up in onCreate and again when the receiver rebuilds the map;
     * the current-location button and the location permission result restart it.
     */
    private LocationDisplay mLocationDisplay;
    Locale locale;
    ConnectivityManager Manager;
    NetworkInfo wifi, data;
    private LinearLayout mImageViewCompass;
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    /**
     * Cadastral tile layer built from the str_url_cadastral preference. It is inserted at index 0
     * of the operational layers, so it draws below any layer added later, and districtChk shows or
     * hides it through layervissible.
     */
    ArcGISTiledLayer tilelayer;
    /**
     * Raw SOAP reply of get_services, or the text "Error occured" when the call throws.
     */
    String response_url = "";
    /**
     * Raw response dump of the property card request in get_owners_upor, or "Error occured" when
     * that request fails.
     */
    String response1 = "";
    String responsestring1;
    StringBuilder responseOutput1;
    /**
     * Progress dialog shared by almost every network method. Each call may assign a new dialog
     * here, so a callback dismisses whichever dialog the field holds when the callback runs.
     */
    private ProgressDialog progress;
    /**
     * Dialog shown while onCreate sets up the location display; it is dismissed just before the
     * display is started.
     */
    ProgressDialog loading;
    ProgressDialog progressurl;
    /**
     * Connectivity receiver registered by registerNetworkBroadcastForNougat, separate from the
     * receiver field below.
     */
    private BroadcastReceiver mNetworkReceiver;
    LinearLayout gotolinear;
    /**
     * Tile package that the user picked from the offline list, loaded from the Map_data folder as
     * an operational layer.
     */
    ArcGISTiledLayer localTiledLayer;
    private GraphicsOverlay gZoomherarchy;
    /**
     * The most recent basemap built from a map image layer or a WMS layer, kept so that the
     * buttons can reassign it.
     */
    Basemap basemap1;
    /**
     * WMS layer name chosen by the colour buttons and appended to the WMS_SERVICE preference to
     * form the request URL.
     */
    String WMSLayerUrl = "";
    ServiceFeatureTable citiesTable = null;
    /**
     * Request code sent with reqPermissions when a location display listener asks for permissions
     * again.
     */
    private int requestCode = 2;
    Dialog dialog;
    /**
     * Month and year of the imagery at the device fix, parsed from the metadata reply in
     * get_satellite_map_date.
     */
    String satellite_image_date;
    /**
     * latstr and lngstr hold the first and second arguments of the last get_fulldata call, which
     * are the northing and the easting; view_rtc passes them to get_fulldata_Hissa for map-tap
     * reports.
     */
    String latstr = "";
    String lngstr = "";
    /**
     * Spinners for the admin levels, for the surnoc and hissa choices in the owner dialog, for the
     * measurement units, and for the offline package list.
     */
    Spinner sp_dist, sp_tal, sp_hobli, villagesp, sp_surnoc, sp_hissa, Sp_sq_km, offline;
    /**
     * Vertices tapped in line or polygon mode, in Web Mercator. The field is static and onCreate
     * replaces it, and every change of mode clears it so that a new shape starts with no vertices.
     */
    private static PointCollection auto_points_polly;

    ImageButton current_location, esritopomapbtn, kgistopomapbtn, esrisatellitemapbtn, kgissatellitemapbtn, add_report;
    ImageButton Color_Infrared_btn, natural_color_btn, offlinemapbtn;
    /**
     * Overlay that the survey button clears before a new search.
     */
    private GraphicsOverlay gsurvey = null;
    /**
     * The last measured line or polygon. The unit spinner measures its geometry again whenever the
     * user picks another unit.
     */
    private Graphic polylineGraphic1 = null;
    /**
     * sss2 holds the raw body that GetLatestVersion reads from the version service.
     */
    String sss1, sss2;
    String result2;
    /**
     * HTTP status of the last request made through an HttpURLConnection, shared by the background
     * tasks.
     */
    int responsecode;
    StringBuilder responseOutput;
    String responsestring;

    TextView date_time, unitId, username;

    /**
     * Adapters that show the surnoc and hissa lists in the owner dialog; setSurnocAdapter and
     * setHissaAdapter replace them.
     */
    ArrayAdapter<String> surnocAdaptor, hissaAdaptor;

    ImageButton survey, measurementTools, maplistbtn, layerlistbtn, download_map, legendbtn;
    Geometry survey_geom;

    LinearLayout linsearch, areaLinear, spatial_features;
    LinearLayout LinearLayeronoff, linearlayout_offline, linearlegends, linmeasurement, linsurvey;
    HorizontalScrollView linealayoutmaplist;
    Button buttongoto;
    RecyclerView serveyNo;

    CheckBox districtChk;

    /**
     * Survey number field with suggestions. A search starts only when a suggestion is picked, and
     * bind_dropdowns sets the suggestion threshold to one character.
     */
    AutoCompleteTextView surveysp;
    String str_hissa, str_surnoc;
    /**
     * graphicsOverlay holds the red outlines from zoom and survey lookups and is cleared before
     * each new set. graphicsOverlayupor holds the blue outlines.
     */
    GraphicsOverlay graphicsOverlay, graphicsOverlayupor;

    private String result1;
    /**
     * Used only to check at startup whether the GPS provider is on.
     */
    LocationManager mlocManager;
    LocationListener mlocListener;

    //API Connection
    ApiInterface apiInterface;
    /**
     * apiInterfaceksrsac carries the parcel, zoom, surnoc, hissa, owner and user-check calls, and
     * apiInterface above it carries the admin hierarchy and the survey-number list. setUpNetwork
     * builds both, and it must run before verifyUsers makes its first call.
     */
    ApiInterface apiInterfaceksrsac;
    /**
     * Last reply of the admin hierarchy or survey-number call, read row by row to fill the spinner
     * lists.
     */
    private List<AdminResponseModel> adminResponseModel;

    Hissa hissa;
    Movie movie;

    /**
     * Level code for getAdminHierarchy: "1" lists districts under parent "0", "2" lists taluks,
     * "3" lists hoblis and "4" lists villages under the given parent code.
     */
    String type = "1";
    String admincode = "0";
    int responsecode1;

    /**
     * Drawing mode read by the tap handler: "none", "point", "line" or "polygon".
     */
    private String Drawflag = "";
    /**
     * Land code from the first record in get_fulldata_Hissa. "0" sends the flow to
     * getSurnocDetails, and any other value is used as the land code when the owner dialog holds a
     * single hissa.
     */
    String landcode = "";

    ArrayAdapter<String> unit_adapter;

    /**
     * Overlay for the measurement marks and the tap marker; SetMyLocationPoint and createPolygon1
     * clear it before they draw.
     */
    private GraphicsOverlay myGraphicalLayer = null;

    private Graphic Graphic = null;
    /**
     * The last marker or vertex graphic that was added.
     */
    private Graphic LineGraphic = null;

    /**
     * Level flags for buttongoto. A pick in a spinner sets its own level to 1 and the others to 0,
     * so at most one of the district, taluk, hobli and village flags is 1. The survey and
     * measurement buttons reset them.
     */
    int districtflag = 0;
    int talukflag = 0;
    int hobliflag = 0;
    int villageflag = 0;
    int townflag = 0;
    int sectorflag = 0;
    int zoneflag = 0;
    int ctsflag = 0;

    /**
     * Location source; updateActivity in onCreate connects it to this activity, and it reports
     * back through setLocation.
     */
    public FetchLocationTracker fetchLocationTracker = new FetchLocationTracker();
    /**
     * The last outline graphic that was drawn; get_databyserveyno passes its geometry to
     * show_distance.
     */
    private Graphic polygonGraphic = null;

    /**
     * Set to "500" by get_fulldata when the village code is longer than 10 characters, and to
     * "200" otherwise. view_rtc refuses the record lookup when msg contains "500".
     * getSurnocDetails and its sibling calls also write to it.
     */
    String msg = "";

    int countbroadcast = 0;
    /**
     * Names of the village, district, hobli and taluk from the last location report, passed to
     * show_popup.
     */
    String villageStr = "";
    String districtStr = "";
    String HobliStr = "";
    String TalukStr = "";

    /**
     * Polygon text of the last parcel or outline lookup, converted to Esri JSON before it is
     * drawn.
     */
    String geometry = "";
    /**
     * Land code of the chosen hissa. It stays null until a hissa is picked, and goOwnerName and
     * gortc check that before they act.
     */
    String str_lancode;

    /**
     * The unit strings also serve as keys: the Sp_sq_km listener compares the selected text with
     * these exact literals, so a renamed entry must be renamed there as well.
     */
    String[] areaunit = {"sq_meters", "sq_km", "sq_feet", "sq_miles"};
    String[] lengthunit = {"meters", "km", "feet", "miles"};
    String[] pointunit = {"x,y(UTM)", "Longitude,Latitude"};
    /**
     * Text of the last tapped point, as UTM metres in Strmeters and as longitude, latitude in
     * Strdegree; the unit spinner swaps between them.
     */
    String Strmeters = "";
    String Strdegree = "";
    /**
     * Distance message built by show_distance and shown in the popup's navigation row; it is empty
     * when there is no device fix.
     */
    String message = "";

    /**
     * "" for a search by survey number and "locReport" after get_fulldata; view_rtc uses it to
     * choose between getSurnocDetails and get_fulldata_Hissa.
     */
    String Logtype = "";

    private ArcGISMapImageSublayer citiesSublayer = null;
    private ArcGISMapImageSublayer distSublayer = null;
    private ArcGISMapImageSublayer talukSublayer = null;
    private ArcGISMapImageSublayer hobliSublayer = null;
    private ArcGISMapImageSublayer villageSublayer = null;
    private ArcGISMapImageSublayer  uporsublayer = null;
    private ArcGISMapImageSublayer sectorSublayer = null;
    private ArcGISMapImageSublayer catSublayer = null;

    /**
     * Output of Deg2UTM, replaced on every call. setLocation also calls Deg2UTM on each fix, so a
     * reader calls Deg2UTM just before it reads this field.
     */
    AddDataModel lmodel = new AddDataModel();
    String url_flag = "0";

    /**
     * Last device fix from FetchLocationTracker. It is null until the first fix, and the distance
     * message and the imagery date both depend on it.
     */
    Location loc1 = null;

    /**
     * Name of the selected village; the string fields that follow hold the selected names and
     * codes of each level.
     */
    String str_villagemis = "";
    String str_hobli = "";
    String str_dist = "";
    String str_tal = "";
    String strdistcode = "";
    String strtalukcode = "";
    String strhoblicode = "";
    String str_districtid = "";
    String str_townid = "";
    String str_zoneid = "";
    String str_sectorid = "";
    String str_parcelid = "";
    String str_districtidname = "";
    String str_townidname = "";
    String str_zoneidname = "";
    String str_sectoridname = "";
    String str_parcelidname = "";

    /**
     * Survey number picked in surveysp.
     */
    String str_survey = "";
    String str_village = "";
    String cadastral1 = "";

    /**
     * Both fields start at 0.0, because the initializer of lngdistance assigns latdistance as part
     * of its own value. They hold the degrees of the centre of the searched polygon, which is used
     * as the navigation destination.
     */
    Double latdistance, lngdistance = latdistance = 0.0;

    int count = 0;

    /**
     * Passed positionally as the lable arguments of show_popup; a parcellable of "-" hides the
     * uporid block.
     */
    String distlable = "-";
    String townlable = "-";
    String zonelable = "-";
    String sectorlable = "-";
    String parcellable = "-";
    /**
     * Set to "1" when show_distance is reached from get_databyserveyno. get_fulldata tests for
     * "2", but both of its branches show the same popup.
     */
    String Serveynoextent = "";
    /**
     * Neighbour survey number from the first Datalst2 entry of get_fulldata; an empty value hides
     * the adjacent row.
     */
    String Adjecent_Serveyno = "";

    /**
     * Each name list runs parallel to its code list. Index 0 of both holds the placeholder, and
     * getAdminHierarchy fills both in the same order, so a spinner position picks the code at the
     * same index.
     */
    List<String> district_list = new ArrayList<>();
    List<String> taluk_list = new ArrayList<>();
    List<String> hobli_list = new ArrayList<>();
    List<String> village_listmis = new ArrayList<>();
    List<String> district_code_list = new ArrayList<>();
    List<String> taluk_code_list = new ArrayList<>();
    List<String> hobli_code_list = new ArrayList<>();
    List<String> village_code_list = new ArrayList<>();
    List<String> village_list = new ArrayList<>();

    List<String> surveys_list = new ArrayList<>();
    /**
     * Survey numbers shown as suggestions, with kgisvillageid_list holding the value for the same
     * index.
     */
    List<String> surveys_list_dropdown = new ArrayList<>();
    List<String> kgisvillageid_list = new ArrayList<>();
    /**
     * Owner rows shown in serveyNo by getOwnerDetails or get_owners_upor.
     */
    List<Movie> movieList = new ArrayList<>();
    /**
     * After getHissaDetails, HissaList and LandcodeList are parallel and both start with "Select";
     * the hissa spinner maps its text back to a land code through indexOf in HissaList.
     */
    ArrayList<String> HissaList = new ArrayList<>();
    ArrayList<String> SurnocList = new ArrayList<>();
    ArrayList<String> LandcodeList = new ArrayList<>();

    /**
     * "1" lets a map tap run a location report; the measurement button sets "0", so that taps only
     * draw.
     */
    String mapclick_flag = "1";
    /**
     * "0" for a plain tap report and "1" once show_distance has run; get_fulldata shows its popup
     * either way.
     */
    String loc_flag = "0";
    String flagclick = "0";
    /**
     * Panel toggle states kept as the strings "true" and "false" and compared with equals; each
     * button flips only its own flag.
     */
    String maplistflag = "true";
    String layerlistflag = "true";
    String legendlistflag = "true";
    /**
     * Set to "false" when the user picks an offline tile package. The next basemap button sets it
     * back to "true" and adds the cadastral layer again.
     */
    String Mapofflineflag = "true";
    /**
     * Index 0 is fine location and index 1 is coarse location; the location display listeners read
     * them by index.
     */
    String[] reqPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Readout of the current measurement or coordinate; an empty or "0.00" value keeps areaLinear
     * hidden.
     */
    TextView Sq_meterstxt;
    String Str_Sp_sq_km = "";

    String str_kgisvillageid = "";

    String sur = "";

    private List<APIResponseModel> listapiResponseModels;

    String KGISVillageID = null;

    /**
     * Village code from the spinner. show_distance cuts it into district (0-2), taluk (2-4), hobli
     * (4-6) and village (6-10) parts and treats a code longer than 10 characters as having no
     * data.
     */
    String strvillagecode = "";

    CommonHelper commonHelper = new CommonHelper();

    ImageView point, polygone, popup_addCropTitle1, line, cancellegents;

    private APIResponseModel apiResponseModels;

    /**
     * SurnocModel and Hissa objects collected while the surnoc and hissa replies are read.
     */
    ArrayList<SurnocModel> surnocModelList = new ArrayList<>();
    ArrayList<Hissa>hissaModelList = new ArrayList<>();

    // Rebuilds the map and location display when connectivity returns; warns when it is lost.
    BroadcastReceiver receiver = new BroadcastReceiver() {
        // Registered by registerBDCast for the "NET-RECEVIED" action and removed by onStop.
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("NET", "onReceive:NET ");
            // Intents without the NET extra are ignored, so a sender must include that boolean for
            // anything to happen.
            if (intent.hasExtra("NET")) {
                boolean connected = intent.getBooleanExtra("NET", false);
                Log.d("NET", "onReceive:NET " + connected);
                if (connected) {
                    // A new topographic map replaces the current one, so any offline or cadastral
                    // layer added earlier is lost until it is added again below.
                    map = new ArcGISMap(Basemap.createTopographic());
                    mView.setMap(map);
                    mLocationDisplay = mView.getLocationDisplay();
                    mLocationDisplay.addDataSourceStatusChangedListener(new LocationDisplay.DataSourceStatusChangedListener() {
                        @Override
                        public void onStatusChanged(LocationDisplay.DataSourceStatusChangedEvent event) {
                            // Start events and stops without an error are ignored; only a failed
                            // start goes on to the permission check.
                            if (event.isStarted()) {
                                return;
                            }
                            if (event.getError() == null) {
                                return;
                            }
                            boolean fineGranted = ContextCompat.checkSelfPermission(MainActivity.this,
                                    reqPermissions[0]) == PackageManager.PERMISSION_GRANTED;
                            boolean coarseGranted = ContextCompat.checkSelfPermission(MainActivity.this,
                                    reqPermissions[1]) == PackageManager.PERMISSION_GRANTED;
                            // When both permissions are granted the failure has another cause, so
                            // its message is shown; otherwise the permissions are requested again.
                            if (fineGranted && coarseGranted) {
                                String errorText = String.format("Error in DataSourceStatusChangedListener: %s",
                                        event.getSource().getLocationDataSource().getError().getMessage());
                                Toast.makeText(MainActivity.this, errorText, Toast.LENGTH_LONG).show();
                            } else {
                                ActivityCompat.requestPermissions(MainActivity.this, reqPermissions, requestCode);
                            }
                        }
                    });
                    mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
                    if (!mLocationDisplay.isStarted()) {
                        mLocationDisplay.startAsync();
                    }
                    // The final check on cadastral1 means the cadastral layer comes back only if
                    // cadastral1 was set before the connection dropped, by onCreate or by a
                    // basemap button.
                    if ((App.getPref().getString("str_url_cadastral", "") != null
                            || !App.getPref().getString("str_url_cadastral", "").equals(""))
                            && !cadastral1.equals("")) {
                        cadastral1 = App.getPref().getString("str_url_cadastral", "");
                        tilelayer = new ArcGISTiledLayer(Constants.serverUrl(cadastral1));
                        map.getOperationalLayers().add(0, tilelayer);
                        mView.setMap(map);
                        districtChk.setChecked(true);
                    }
                } else {
                    Toast.makeText(MainActivity.this, getString(R.string.no_internet_toast), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    {
        // Instance initializers run after the field initializers above them, so each new activity
        // starts with both distances at 0.0.
        latdistance = lngdistance = 0.0;
    }


    /**
     * Builds the whole screen. It finds the views, sets up networking and the overlays, chooses an
     * online or an empty map, adds the cadastral layer if its address is known, starts the
     * location display and attaches every listener. Most listeners read the lists and flags that
     * this method seeds first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so any locale it applies is already in place when the layout
        // and its strings are inflated.
        CommonHelper.language_selection(App.getPref().getString("lang",""), this);
        setContentView(R.layout.activity_main);
        Sp_sq_km = findViewById(R.id.Sp_sq_km);
        setTitle(getResources().getString(R.string.app_name));
        LinearLayeronoff = findViewById(R.id.layeronoff_linear);
        layerlistbtn = findViewById(R.id.layerlist);
        popup_addCropTitle1 = findViewById(R.id.popup_image_cancel);
        unitId = findViewById(R.id.unitId);
        linsurvey = findViewById(R.id.linearlayout_spinners);
        linmeasurement = findViewById(R.id.linmeasurement);
        linsearch = findViewById(R.id.linsearch);
        linealayoutmaplist = findViewById(R.id.linealayoutmaplist);
        spatial_features = findViewById(R.id.spatial_features);
        gotolinear = findViewById(R.id.gotolinear);
        districtChk = findViewById(R.id.districtchk);
        maplistbtn = findViewById(R.id.maplist);
        legendbtn = findViewById(R.id.legend);
        linearlegends = findViewById(R.id.linearlegends);
        buttongoto = findViewById(R.id.buttongoto);
        point = findViewById(R.id.point);
        line = findViewById(R.id.line);
        polygone = findViewById(R.id.polygone);
        linearlayout_offline = findViewById(R.id.linearlayout_offline);
        date_time = findViewById(R.id.dat_time);
        surveysp = findViewById(R.id.survey_no);
        offline = findViewById(R.id.offlinesp);
        villagesp = findViewById(R.id.villagesp);
        sp_dist = findViewById(R.id.districtsp);
        sp_tal = findViewById(R.id.taluksp);
        sp_hobli = findViewById(R.id.hoblisp);

        esritopomapbtn = findViewById(R.id.esritopo);
        kgistopomapbtn = findViewById(R.id.kgistopo);
        offlinemapbtn = findViewById(R.id.offlinemap);
        esrisatellitemapbtn = findViewById(R.id.esrisatellite);
        kgissatellitemapbtn = findViewById(R.id.kgissatellite);
        mView = findViewById(R.id.mapView_1);

        cancellegents = findViewById(R.id.canclelegent);

        current_location = findViewById(R.id.loc);
        measurementTools = findViewById(R.id.measurement_tools);
        survey = findViewById(R.id.showsurvey);
        add_report = findViewById(R.id.add);
        download_map = findViewById(R.id.download);
        linsurvey.setVisibility(View.GONE);
        gotolinear.setVisibility(View.GONE);
        Color_Infrared_btn = findViewById(R.id.color_infrared_vegetation);
        natural_color_btn = findViewById(R.id.natural_color);
        username = findViewById(R.id.username);
        areaLinear = findViewById(R.id.area);
        areaLinear.setVisibility(View.INVISIBLE);

        mImageViewCompass = findViewById(R.id.compass);

        // setUpNetwork must run before verifyUsers, which calls apiInterfaceksrsac at once;
        // initListener needs mView and the compass view found above.
        initListener();
        setUpNetwork();
        verifyUsers();
        Sq_meterstxt = findViewById(R.id.sqmeters);

        LinearLayeronoff.setVisibility(View.GONE);
        //create instances of graphic layer
        myGraphicalLayer = new GraphicsOverlay();
        // graphicsOverlay receives the red outlines and graphicsOverlayupor the blue ones; both
        // are added to the map view below.
        graphicsOverlay = new GraphicsOverlay();
        graphicsOverlayupor = new GraphicsOverlay();


        gsurvey = new GraphicsOverlay();
        gZoomherarchy = new GraphicsOverlay();

        // Vertices are kept in Web Mercator to match the tap points added by the line and polygon
        // modes.
        auto_points_polly = new PointCollection(SpatialReferences.getWebMercator());
        // Overlays draw in the order they are added, so graphicsOverlayupor, added last, draws
        // above the measurement layer.
        mView.getGraphicsOverlays().add(myGraphicalLayer);
        mView.getGraphicsOverlays().add(gsurvey);
        mView.getGraphicsOverlays().add(gZoomherarchy);
        mView.getGraphicsOverlays().add(graphicsOverlay);
        mView.getGraphicsOverlays().add(graphicsOverlayupor);

        // Connects the tracker to this activity before it starts fetching, so its callbacks can
        // reach setLocation.
        fetchLocationTracker.updateActivity(this, this);
        fetchLocationTracker.get_location_data();
        linmeasurement.setBackgroundColor(getResources().getColor(R.color.color_background));
        linsearch.setBackgroundColor(getResources().getColor(R.color.color_background));

        //Network connevtivity service calling...
        Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // wifi and data are read here once; handlers that make network calls read them again
        // before each call.
        if (Manager != null) {
            wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        }
        setTitle(getResources().getString(R.string.app_name));
        // Connectivity broadcasts go to NetworkChangeReceiver; the receiver field is registered
        // separately in onResume.
        mNetworkReceiver = new NetworkChangeReceiver();
        registerNetworkBroadcastForNougat();
        // Warns when there is no connection, then checks for a newer app version using the wifi
        // and data states read above.
        checkINT_STATUS();
        getCurrentVersion();

        spatial_features.setVisibility(View.GONE);
        linearlegends.setVisibility(View.GONE);
        linealayoutmaplist.setVisibility(View.GONE);

        ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_RUNTIME_LICENSE_KEY");

        // Adds the placeholder at index 0 of every name and code list before any spinner listener
        // can run, because those listeners read the code list by position.
        bind_dropdowns();
        username.setText(getString(R.string.UserName) + App.getPref().getString("OFFICER_NAME") + ",    " +
                getString(R.string.MobileNo) + App.getPref().getString("mobilenumber"));

        //OPEN THE BASE MAP IF IS ONLINE MODE
        if (wifi.isConnected() || (data != null && data.isConnected())) {
            // Online, the map opens on a topographic basemap; offline it opens empty and waits for
            // an offline package.
            map = new ArcGISMap(Basemap.createTopographic());
            mView.setMap(map);
        } else {
            map = new ArcGISMap();
            mView.setMap(map);
        }
        //district layer call for carstral
        if (App.getPref().getString("str_url_cadastral", "")==null ||
                App.getPref().getString("str_url_cadastral", "").equals("")) {
            // With no cadastral address stored, get_services fetches and stores the service list;
            // the cadastral layer is added the next time onCreate runs with that address stored.
            new get_services().execute();
        } else {

            cadastral1 = App.getPref().getString("str_url_cadastral", "");
            if (!cadastral1.equals("")) {
                Log.d("entered", String.valueOf(count));
                // Index 0 keeps the cadastral tiles under any operational layer added later.
                tilelayer = new ArcGISTiledLayer(Constants.serverUrl(cadastral1));
                map.getOperationalLayers().add(0, tilelayer);
                mView.setMap(map);
                districtChk.setChecked(true);
            }
        }

        //-----------------------------validating GPS ON/OFF----------------------------
        //------------------ GPS service calling---------------
        mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Offers the location settings when GPS is off; the map still loads either way.
        if (!mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGPSDisabledAlertToUser();
        }


        // Point mode: the unit spinner offers the two coordinate formats, earlier marks and
        // vertices are cleared, and the readout stays hidden until the next tap.
        point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position 0 of each unit list is highlighted in the drop-down, and the tap
                // handlers select position 0 after each measurement, so the readout starts in the
                // first unit.
                unit_adapter = new ArrayAdapter<String>(MainActivity.this, R.layout.spinner_item, pointunit) {

                    @Override
                    public View getDropDownView(int position, View convertView,
                                                @NonNull ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        if (position == 0) {
                            tv.setTextColor(Color.YELLOW);
                            tv.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            tv.setTextColor(Color.WHITE);
                            tv.setBackgroundResource(R.color.colorPrimaryDark);
                        }
                        return view;
                    }

                };
                unit_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Sp_sq_km.setAdapter(unit_adapter);

                Log.d("point", "point");
                // Drawflag, set below, is what the tap handler reads.
                flagclick = "1";

                Drawflag = "point";
                unitId.setText("Point");
                polygone.setImageResource(R.drawable.polygon);
                line.setImageResource(R.drawable.line);
                point.setImageResource(R.drawable.point1);
                if (myGraphicalLayer != null) {
                    myGraphicalLayer.getGraphics().clear();
                }
                if (auto_points_polly != null) {
                    auto_points_polly.clear();
                }
                areaLinear.setVisibility(View.INVISIBLE);
                Sq_meterstxt.setText("");

            }
        });
        // Line mode: the same reset as point mode, with the length units offered.
        line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                unit_adapter = new ArrayAdapter<String>(MainActivity.this, R.layout.spinner_item, lengthunit) {

                    @Override
                    public View getDropDownView(int position, View convertView,
                                                @NonNull ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        if (position == 0) {
                            tv.setTextColor(Color.YELLOW);
                            tv.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            tv.setTextColor(Color.WHITE);
                            tv.setBackgroundResource(R.color.colorPrimaryDark);
                        }
                        return view;
                    }

                };
                unit_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Sp_sq_km.setAdapter(unit_adapter);

                Log.d("line", "line");


                Drawflag = "line";
                unitId.setText("Length");
                polygone.setImageResource(R.drawable.polygon);
                line.setImageResource(R.drawable.line2);
                point.setImageResource(R.drawable.point);
                if (myGraphicalLayer != null) {
                    myGraphicalLayer.getGraphics().clear();
                }
                if (auto_points_polly != null) {
                    auto_points_polly.clear();
                }
                areaLinear.setVisibility(View.INVISIBLE);
                Sq_meterstxt.setText("");
            }
        });
        // Polygon mode: the same reset, with the area units offered.
        polygone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                unit_adapter = new ArrayAdapter<String>(MainActivity.this, R.layout.spinner_item, areaunit) {

                    @Override
                    public View getDropDownView(int position, View convertView,
                                                @NonNull ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        if (position == 0) {
                            tv.setTextColor(Color.YELLOW);
                            tv.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            tv.setTextColor(Color.WHITE);
                            tv.setBackgroundResource(R.color.colorPrimaryDark);
                        }
                        return view;
                    }

                };
                unit_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Sp_sq_km.setAdapter(unit_adapter);

                Log.d("polygone", "polygone");


                Drawflag = "polygon";
                unitId.setText("Area");
                polygone.setImageResource(R.drawable.polygon1);
                line.setImageResource(R.drawable.line);
                point.setImageResource(R.drawable.point);
                if (myGraphicalLayer != null) {
                    myGraphicalLayer.getGraphics().clear();
                }
                if (auto_points_polly != null) {
                    auto_points_polly.clear();
                }
                areaLinear.setVisibility(View.INVISIBLE);
                Sq_meterstxt.setText("");
            }
        });

        //--------------------------ESRI Topo Map is Set for map-----------------------------

        esritopomapbtn.setOnClickListener(new View.OnClickListener() {
            // When an offline package was shown, Mapofflineflag is "false". Switching to this
            // basemap then restores the flag and, if a cadastral address is stored, inserts a new
            // cadastral layer at index 0 and ticks districtChk.
            public void onClick(View v) {
                if(Mapofflineflag.equals("true")) {

                    linearlayout_offline.setVisibility(View.GONE);
                    map.setBasemap(Basemap.createTopographic());
                    mView.setMap(map);
                }else{
                    Mapofflineflag = "true";
                    linearlayout_offline.setVisibility(View.GONE);
                    map.setBasemap(Basemap.createTopographic());
                    mView.setMap(map);
                    // Nothing is added when no cadastral address is stored.
                    if (App.getPref().getString("str_url_cadastral", "")==null ||
                            App.getPref().getString("str_url_cadastral", "").equals("")) {
                    } else {
                        cadastral1 = App.getPref().getString("str_url_cadastral", "");
                        tilelayer = new ArcGISTiledLayer(Constants.serverUrl(cadastral1));
                        map.getOperationalLayers().add(0, tilelayer);
                        mView.setMap(map);
                        districtChk.setChecked(true);
                    }
                }
            }
        });

        //-----------------------------KGIS Topo Map is Set---- -------------------
        kgistopomapbtn.setOnClickListener(new View.OnClickListener() {
            // The topo basemap is a map image layer from the str_url_kgistopo preference, which
            // get_services stores; the offline case works as in the button above.
            public void onClick(View v) {
                if(Mapofflineflag.equals("true")) {
                    ArcGISMapImageLayer mapImageLayer = new ArcGISMapImageLayer(Constants.serverUrl(App.getPref().getString("str_url_kgistopo", "")));
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(mapImageLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                }else{
                    Mapofflineflag = "true";
                    ArcGISMapImageLayer mapImageLayer = new ArcGISMapImageLayer(Constants.serverUrl(App.getPref().getString("str_url_kgistopo", "")));
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(mapImageLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                    if (App.getPref().getString("str_url_cadastral", "")==null ||
                            App.getPref().getString("str_url_cadastral", "").equals("")) {
                    } else {
                        cadastral1 = App.getPref().getString("str_url_cadastral", "");
                        tilelayer = new ArcGISTiledLayer(Constants.serverUrl(cadastral1));
                        map.getOperationalLayers().add(0, tilelayer);
                        mView.setMap(map);
                        districtChk.setChecked(true);
                    }
                }
            }
        });
        //--------------------------ESRI map in Imagery mode map is Set---------------------------

        esrisatellitemapbtn.setOnClickListener(new View.OnClickListener() {
            // Imagery basemap; the offline case re-adds the cadastral layer as the topo button
            // does.
            public void onClick(View v) {
                if(Mapofflineflag.equals("true")) {
                    linearlayout_offline.setVisibility(View.GONE);
                    map.setBasemap(Basemap.createImagery());
                    mView.setMap(map);
                }else{
                    Mapofflineflag = "true";
                    linearlayout_offline.setVisibility(View.GONE);
                    map.setBasemap(Basemap.createImagery());
                    mView.setMap(map);
                    //district layer call for carstral
                    if (App.getPref().getString("str_url_cadastral", "")==null ||
                            App.getPref().getString("str_url_cadastral", "").equals("")) {
                    } else {
                        cadastral1 = App.getPref().getString("str_url_cadastral", "");
                        tilelayer = new ArcGISTiledLayer(Constants.serverUrl(cadastral1));
                        map.getOperationalLayers().add(0, tilelayer);
                        mView.setMap(map);
                        districtChk.setChecked(true);
                    }
                }

            }
        });
        //-----------------------------KGIS map in Imagery mode is Set---- -------------------
        kgissatellitemapbtn.setOnClickListener(new View.OnClickListener() {
            // Satellite basemap built from the str_url_kgissatellite preference, with the same
            // offline handling.
            public void onClick(View v) {
                if(Mapofflineflag.equals("true")) {
                    ArcGISMapImageLayer mapImageLayer = new ArcGISMapImageLayer(Constants.serverUrl(App.getPref().getString("str_url_kgissatellite", "")));
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(mapImageLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                }else{
                    Mapofflineflag = "true";
                    ArcGISMapImageLayer mapImageLayer = new ArcGISMapImageLayer(Constants.serverUrl(App.getPref().getString("str_url_kgissatellite", "")));
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(mapImageLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                    if (App.getPref().getString("str_url_cadastral", "")==null ||
                            App.getPref().getString("str_url_cadastral", "").equals("")) {
                    } else {
                        cadastral1 = App.getPref().getString("str_url_cadastral", "");
                        tilelayer = new ArcGISTiledLayer(Constants.serverUrl(cadastral1));
                        map.getOperationalLayers().add(0, tilelayer);
                        mView.setMap(map);
                        districtChk.setChecked(true);
                    }
                }
            }
        });

        Color_Infrared_btn.setOnClickListener(new View.OnClickListener() {
            // Colour infrared basemap, requested as a single WMS layer.
            public void onClick(View v) {

                WMSLayerUrl = "2_COLOR_INFRARED__VEGETATION_";

                List<String> layers = Collections.singletonList(WMSLayerUrl);
                // The request URL is the WMS_SERVICE preference with the layer name, a fixed Web
                // Mercator extent and an image size appended; get_services writes WMS_SERVICE when
                // it reads the kgissatellite entry.
                String layerlist = App.getPref().getString("WMS_SERVICE") + WMSLayerUrl +
                        ",DATE&WIDTH=1280&HEIGHT=496&CRS=EPSG:3857&BBOX=7960659.200215421%2C1814278.071482489%2C8743374.369855586%2C2117580.1997180535&size=10%2C10&MAP_KEY=YOUR_MAP_KEY&srs=EPSG%3A3857";

                Log.d("layerlist111", WMSLayerUrl);
                if(Mapofflineflag.equals("true")) {

                    // Loading starts before the layer becomes the basemap; the map draws it once
                    // it has loaded.
                    WmsLayer newLayer = new WmsLayer(Constants.serverUrl(layerlist), layers);
                    newLayer.loadAsync();
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(newLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                }else{
                    Mapofflineflag = "true";
                    WmsLayer newLayer = new WmsLayer(Constants.serverUrl(layerlist), layers);
                    newLayer.loadAsync();
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(newLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                    if (App.getPref().getString("str_url_cadastral", "")==null ||
                            App.getPref().getString("str_url_cadastral", "").equals("")) {
                    } else {
                        cadastral1 = App.getPref().getString("str_url_cadastral", "");
                        tilelayer = new ArcGISTiledLayer(Constants.serverUrl(cadastral1));
                        map.getOperationalLayers().add(0, tilelayer);
                        mView.setMap(map);
                        districtChk.setChecked(true);
                    }
                }
            }
        });
        natural_color_btn.setOnClickListener(new View.OnClickListener() {
            // Natural colour basemap; it works like the infrared button with another layer name.
            public void onClick(View v) {

                WMSLayerUrl = "1-NATURAL-COLOR";

                List<String> layers = Collections.singletonList(WMSLayerUrl);
                String layerlist = App.getPref().getString("WMS_SERVICE") + WMSLayerUrl +
                        ",DATE&WIDTH=1280&HEIGHT=496&CRS=EPSG:3857&BBOX=7960659.200215421%2C1814278.071482489%2C8743374.369855586%2C2117580.1997180535&size=10%2C10&MAP_KEY=YOUR_MAP_KEY&srs=EPSG%3A3857";

                Log.d("layerlist", WMSLayerUrl);
                if(Mapofflineflag.equals("true")) {
                    WmsLayer newLayer = new WmsLayer(Constants.serverUrl(layerlist), layers);
                    newLayer.loadAsync();
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(newLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                }else{
                    Mapofflineflag = "true";
                    WmsLayer newLayer = new WmsLayer(Constants.serverUrl(layerlist), layers);
                    newLayer.loadAsync();
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(newLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                    if (App.getPref().getString("str_url_cadastral", "")==null ||
                            App.getPref().getString("str_url_cadastral", "").equals("")) {
                    } else {
                        cadastral1 = App.getPref().getString("str_url_cadastral", "");
                        tilelayer = new ArcGISTiledLayer(Constants.serverUrl(cadastral1));
                        map.getOperationalLayers().add(0, tilelayer);
                        mView.setMap(map);
                        districtChk.setChecked(true);
                    }
                }
            }
        });
        //------------------KGIS map in Offline mode is set---------------------------------

        offlinemapbtn.setOnClickListener(new View.OnClickListener() {
            // Opens the list of offline packages. Drawflag "none" and the cleared vertices stop
            // taps from adding to an old shape.
            public void onClick(View v) {

                areaLinear.setVisibility(View.INVISIBLE);

                if (myGraphicalLayer != null) {
                    myGraphicalLayer.getGraphics().clear();
                }
                if (auto_points_polly != null) {
                    auto_points_polly.clear();
                }
                spatial_features.setVisibility(View.GONE);
                Drawflag = "none";
                linearlayout_offline.setVisibility(View.VISIBLE);
                linsurvey.setVisibility(View.GONE);
                gotolinear.setVisibility(View.GONE);

            }
        });
        // Closes the legend panel; legendlistflag is left as it is.
        cancellegents.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                linearlegends.setVisibility(View.GONE);

            }
        });

        // Closes every panel and recentres on the device; the location display is started only if
        // it is not already running.
        current_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapclick_flag = "1";

                Drawflag = "none";

                LinearLayeronoff.setVisibility(View.GONE);
                linearlegends.setVisibility(View.GONE);
                linsurvey.setVisibility(View.GONE);
                gotolinear.setVisibility(View.GONE);
                linearlayout_offline.setVisibility(View.GONE);
                spatial_features.setVisibility(View.GONE);

                // set the autopan mode for location display
                mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);

                //set the mLocationDispay
                if (!mLocationDisplay.isStarted()) {

                    mLocationDisplay.startAsync();
                }

            }
        });

        //maplist button click calls will check the Maplistflag. If it is true, then the code block inside the if loop
        // will be executed and make the linear layout of map list as visible. else part of the code will make
        // the linearlayout of maplist as invisible. Basically its used to toggle the view
        maplistbtn.setOnClickListener(new View.OnClickListener() {
            // mapclick_flag "1" restores tap reports, which measurement mode had turned off.
            public void onClick(View v) {


                mapclick_flag = "1";

                Drawflag = "none";
                if (maplistflag.equals("true")) {
                    linealayoutmaplist.setVisibility(View.VISIBLE);
                    linsurvey.setVisibility(View.GONE);
                    gotolinear.setVisibility(View.GONE);
                    linearlayout_offline.setVisibility(View.GONE);
                    linearlegends.setVisibility(View.GONE);
                    LinearLayeronoff.setVisibility(View.GONE);

                    spatial_features.setVisibility(View.GONE);
                    areaLinear.setVisibility(View.INVISIBLE);
                    if (myGraphicalLayer != null) {
                        myGraphicalLayer.getGraphics().clear();
                    }
                    if (auto_points_polly != null) {
                        auto_points_polly.clear();
                    }
                    maplistflag = "false";

                } else {
                    linealayoutmaplist.setVisibility(View.GONE);
                    linearlayout_offline.setVisibility(View.GONE);
                    maplistflag = "true";
                }
            }
        });
        //for spatial features
        measurementTools.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Clears the selections and level flags so that buttongoto cannot zoom to an old
                // choice.
                str_hobli = "";
                str_dist = "";
                str_tal = "";
                districtflag = 0;
                talukflag = 0;
                hobliflag = 0;
                villageflag = 0;
                str_villagemis = "";

                //measurement linear layout's background color change while opening...
                //and all other linear layout kept invisible.
                linealayoutmaplist.setVisibility(View.GONE);
                linearlegends.setVisibility(View.GONE);
                LinearLayeronoff.setVisibility(View.GONE);
                linmeasurement.setBackgroundColor(getResources().getColor(R.color.color_background1));
                linsearch.setBackgroundColor(getResources()
                        .getColor(R.color.color_background));
                // "0" stops map taps from running location reports while the user measures.
                mapclick_flag = "0";
                linsurvey.setVisibility(View.GONE);
                gotolinear.setVisibility(View.GONE);
                linearlayout_offline.setVisibility(View.GONE);

                polygone.setImageResource(R.drawable.polygon);
                line.setImageResource(R.drawable.line);
                point.setImageResource(R.drawable.point);
                spatial_features.setVisibility(View.VISIBLE);
                areaLinear.setVisibility(View.INVISIBLE);

                if (myGraphicalLayer != null) {
                    myGraphicalLayer.getGraphics().clear();
                }
                if (auto_points_polly != null) {
                    auto_points_polly.clear();
                }
                // The mode stays "none" until the user chooses point, line or polygon.
                Drawflag = "none";

            }
        });

        //for layerlist onoff in top of map
        layerlistbtn.setOnClickListener(new View.OnClickListener() {
            // Opening the layer panel also clears any measurement in progress.
            public void onClick(View v) {

                mapclick_flag = "1";
                Drawflag = "none";
                areaLinear.setVisibility(View.INVISIBLE);
                if (layerlistflag.equals("true")) {
                    // layervissible attaches the close and districtChk listeners each time the
                    // panel opens.
                    layervissible();

                    linealayoutmaplist.setVisibility(View.GONE);
                    linearlayout_offline.setVisibility(View.GONE);
                    LinearLayeronoff.setVisibility(View.VISIBLE);
                    linsurvey.setVisibility(View.GONE);
                    linearlegends.setVisibility(View.GONE);
                    gotolinear.setVisibility(View.GONE);
                    spatial_features.setVisibility(View.GONE);

                    if (myGraphicalLayer != null) {
                        myGraphicalLayer.getGraphics().clear();
                    }
                    if (auto_points_polly != null) {
                        auto_points_polly.clear();
                    }

                    layerlistflag = "false";

                } else {
                    LinearLayeronoff.setVisibility(View.GONE);
                    linearlayout_offline.setVisibility(View.GONE);
                    layerlistflag = "true";
                }
            }
        });
        //for legend list onoff in top of map
        legendbtn.setOnClickListener(new View.OnClickListener() {
            // Toggles the legend panel and clears any measurement.
            public void onClick(View v) {

                mapclick_flag = "1";
                areaLinear.setVisibility(View.INVISIBLE);
                Drawflag = "none";
                if (legendlistflag.equals("true")) {

                    linealayoutmaplist.setVisibility(View.GONE);
                    linearlegends.setVisibility(View.VISIBLE);
                    linearlayout_offline.setVisibility(View.GONE);
                    gotolinear.setVisibility(View.GONE);
                    spatial_features.setVisibility(View.GONE);
                    LinearLayeronoff.setVisibility(View.GONE);
                    linsurvey.setVisibility(View.GONE);

                    if (myGraphicalLayer != null) {
                        myGraphicalLayer.getGraphics().clear();
                    }
                    if (auto_points_polly != null) {
                        auto_points_polly.clear();
                    }
                    legendlistflag = "false";
                } else {
                    legendlistflag = "true";
                    linearlegends.setVisibility(View.GONE);
                    linearlayout_offline.setVisibility(View.GONE);
                }
            }
        });

        loading = new ProgressDialog(this);
        loading.setCancelable(false);
        loading.setTitle("Loading Map");
        loading.show();
        // The location display is set up here for the map created above.
        mLocationDisplay = mView.getLocationDisplay();

        mLocationDisplay.addDataSourceStatusChangedListener(new LocationDisplay.DataSourceStatusChangedListener() {
            @Override
            public void onStatusChanged(LocationDisplay.DataSourceStatusChangedEvent event) {
                // As in the receiver, only a stop that carries an error is handled.
                if (event.isStarted()) {
                    return;
                }

                if (event.getError() == null) {
                    return;
                }
                boolean permissionCheck1 = ContextCompat.checkSelfPermission(MainActivity.this,
                        reqPermissions[0]) == PackageManager.PERMISSION_GRANTED;

                boolean permissionCheck2 = ContextCompat.checkSelfPermission(MainActivity.this,
                        reqPermissions[1]) == PackageManager.PERMISSION_GRANTED;

                if (!(permissionCheck1 && permissionCheck2)) {
                    // If permissions are not already granted, request permission from the user
                    ActivityCompat.requestPermissions(MainActivity.this, reqPermissions, requestCode);
                } else {
                    String message = String.format("Error in DataSourceStatusChangedListener: %s", event
                            .getSource().getLocationDataSource().getError().getMessage());
                    Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }
        });
        // set the autopan mode for location display
        mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
        // The dialog is dismissed only on this path, just before the display starts.
        if (!mLocationDisplay.isStarted()) {
            loading.dismiss();
            mLocationDisplay.startAsync();
        }

        // Measures polylineGraphic1 again in the chosen unit. Areas use geodesic curves and
        // lengths use loxodrome curves, both formatted with two decimals and no grouping: a
        // polygon of 12,345.678 square metres reads "12345.68" in sq_meters and "0.01" in sq_km.
        Sp_sq_km.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                Str_Sp_sq_km = Sp_sq_km.getSelectedItem().toString();
                Log.d("Str_Sp_sq_km", Str_Sp_sq_km);

                if (Str_Sp_sq_km.equals("sq_meters")) {
                    // Nothing has been measured yet, so the readout is left as it is.
                    if (polylineGraphic1 != null) {
                        double areaInSquareMeters = GeometryEngine.areaGeodetic(
                                polylineGraphic1.getGeometry(), new AreaUnit(AreaUnitId.SQUARE_METERS), GeodeticCurveType.GEODESIC);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(areaInSquareMeters)));
                    }
                } else if (Str_Sp_sq_km.equals("sq_km")) {
                    if (polylineGraphic1 != null) {
                        double areaInSquareKm = GeometryEngine.areaGeodetic(polylineGraphic1.getGeometry(),
                                new AreaUnit(AreaUnitId.SQUARE_KILOMETERS), GeodeticCurveType.GEODESIC);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(areaInSquareKm)));

                    }
                } else if (Str_Sp_sq_km.equals("sq_feet")) {

                    if (polylineGraphic1 != null) {
                        double areaInSquareFeet = GeometryEngine.areaGeodetic(polylineGraphic1.getGeometry(),
                                new AreaUnit(AreaUnitId.SQUARE_FEET), GeodeticCurveType.GEODESIC);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(areaInSquareFeet)));
                    }
                } else if (Str_Sp_sq_km.equals("sq_miles")) {

                    if (polylineGraphic1 != null) {
                        double areaInSquareMiles = GeometryEngine.areaGeodetic(polylineGraphic1.getGeometry(), new AreaUnit(AreaUnitId.SQUARE_MILES), GeodeticCurveType.GEODESIC);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(areaInSquareMiles)));
                    }
                } else if (Str_Sp_sq_km.equals("meters")) {
                    if (polylineGraphic1 != null) {
                        // Lengths use loxodrome curves, while areas above use geodesic curves.
                        double lengthInMeters = GeometryEngine.lengthGeodetic(polylineGraphic1.getGeometry(), new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.LOXODROME);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(lengthInMeters)));
                    }
                } else if (Str_Sp_sq_km.equals("km")) {

                    if (polylineGraphic1 != null) {
                        double lengthInKm = GeometryEngine.lengthGeodetic(polylineGraphic1.getGeometry(), new LinearUnit(LinearUnitId.KILOMETERS), GeodeticCurveType.LOXODROME);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(lengthInKm)));
                    }
                } else if (Str_Sp_sq_km.equals("feet")) {

                    if (polylineGraphic1 != null) {
                        double lengthInFeet = GeometryEngine.lengthGeodetic(polylineGraphic1.getGeometry(), new LinearUnit(LinearUnitId.FEET), GeodeticCurveType.LOXODROME);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(lengthInFeet)));
                    }
                } else if (Str_Sp_sq_km.equals("miles")) {
                    if (polylineGraphic1 != null) {
                        double lengthInMiles = GeometryEngine.lengthGeodetic(polylineGraphic1.getGeometry(), new LinearUnit(LinearUnitId.MILES), GeodeticCurveType.LOXODROME);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(lengthInMiles)));
                    }
                } else if (Str_Sp_sq_km.equals("x,y(UTM)")) {
                    Sq_meterstxt.setText(Strmeters);
                } else if (Str_Sp_sq_km.equals("Longitude,Latitude")) {
                    Sq_meterstxt.setText(Strdegree);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each confirmed tap closes the panels, converts the screen position, and then either runs
        // a location report or, depending on Drawflag, shows a point readout or adds a vertex.
        mView.setOnTouchListener(new DefaultMapViewOnTouchListener(this, mView) {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                linsurvey.setVisibility(View.GONE);
                linealayoutmaplist.setVisibility(View.GONE);
                linearlegends.setVisibility(View.GONE);
                LinearLayeronoff.setVisibility(View.GONE);
                linmeasurement.setBackgroundColor(getResources().getColor(R.color.color_background));
                linsearch.setBackgroundColor(getResources().getColor(R.color.color_background));
                linearlayout_offline.setVisibility(View.GONE);
                gotolinear.setVisibility(View.GONE);

                // Asks for the location and network permissions when neither location permission
                // is granted; the tap is handled anyway.
                if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission
                        .ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission
                                .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    checkLocationPermission();
                }
                // screenToLocation returns null when the view cannot convert the point, for
                // example before any map has loaded.
                Point mappoint = mView.screenToLocation(new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY())));
                Log.d("count", String.valueOf(count));
                if (mappoint == null) {
                    showDialog(getString(R.string.no_internet_toast));
                } else {

                    //32643 epsg code for WGS_1984_UTM_Zone_43N
                    SpatialReference utmZone43N = SpatialReference.create(32643);
                    // Rebuilt with an explicit Web Mercator reference, so the projection below
                    // knows which system it starts from.
                    Point mapPoint1 = new Point(mappoint.getX(), mappoint.getY(), SpatialReferences.getWebMercator());

                    //----------Project is used to transform one Geometry to Another Geometry-----
                    // point1 holds UTM zone 43N easting (X) and northing (Y) in meters. UTM2Deg is
                    // given northing first and easting second.
                    Point point1 = (Point) GeometryEngine.project(GeometryEngine.project(mapPoint1, utmZone43N), utmZone43N);
                    Log.d("point_mapclck", String.valueOf(point1));

                    // Lookups and drawing need a connection; offline, a tap only shows a toast.
                    if ((data != null && data.isConnected()) || wifi.isConnected()) {
                        //-------------------if map is clicked------------------
                        if (mapclick_flag.equals("1")) {
                            // A location report starts from a clean state: no distance message and
                            // no village code, and loc_flag "0" so that get_fulldata shows a plain
                            // popup.
                            msg = "";
                            Drawflag = "none";
                            loc_flag = "0";
                            latdistance = 0.0;
                            lngdistance = 0.0;
                            message = "";
                            strvillagecode = "";

                            Log.d("point_mapclck", String.valueOf(point1.getY())+"xxxxxx"+String.valueOf(point1.getX()));
                            Log.d("point_mapclck111", String.valueOf(UTM2Deg(String.valueOf(point1.getY()), String.valueOf(point1.getX()))));
                            // UTM2Deg returns "latitude-longitude"
                            Double latitude = Double.parseDouble(UTM2Deg(String.valueOf(point1.getY()), String.valueOf(point1.getX())).split("-")[0]);

                            Log.d("latitude", String.valueOf(latitude));

                            Double longitude = Double.parseDouble(UTM2Deg(String.valueOf(point1.getY()), String.valueOf(point1.getX())).split("-")[1]);
                            Log.d("longitude", String.valueOf(longitude));

                            // Marks the tap with a diamond, replacing every earlier mark.
                            SetMyLocationPoint(point1);
                            // get_loc_report converts the degrees back to easting and northing for
                            // get_fulldata.
                            get_loc_report(latitude, longitude);

                        }
                        //-------------------if point clicked------------------
                        if (Drawflag.equals("point")) {

                            // In point mode the readout shows UTM metres first; the unit spinner
                            // can switch it to degrees.
                            Sq_meterstxt.setText(""); //set textview empty
                            areaLinear.setVisibility(View.VISIBLE); // ket linear layout visible

                            Log.d("point", "point");
                            //Converting the utm value to latitude and longitude value
                            Double latitude = Double.parseDouble(UTM2Deg(String.valueOf(point1.getY()), String.valueOf(point1.getX())).split("-")[0]);

                            Log.d("latitude", String.valueOf(latitude));
                            //Converting the utm value to latitude and longitude value
                            Double longitude = Double.parseDouble(UTM2Deg(String.valueOf(point1.getY()), String.valueOf(point1.getX())).split("-")[1]);
                            Log.d("longitude1", String.valueOf(longitude));

                            NumberFormat formatter = new DecimalFormat("#0.00");
                            // Strmeters holds easting and northing to two decimals, for example
                            // "776543.21 , 1436789.50", and Strdegree holds longitude first, then
                            // latitude.
                            Strmeters = formatter.format(point1.getX()) + " , " + formatter.format(point1.getY());
                            Strdegree = longitude + " , " + latitude;
                            Sq_meterstxt.setText(Strmeters);

                            //set the marker at the specified point.
                            SetMyLocationPoint(point1);
                            // Resets the unit spinner to its first entry; its listener runs only
                            // if the selection actually changes.
                            Sp_sq_km.setSelection(0);
                        }

                        //-------------------if line clicked ------------------
                        else if (Drawflag.equals("line")) {

                            Log.d("line", "line");

                            SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10.0F);
                            LineGraphic = new Graphic(mappoint, pointSymbol);
                            myGraphicalLayer.getGraphics().add(LineGraphic);
                            auto_points_polly.add(new Point(mappoint.getX(), mappoint.getY(), SpatialReferences.getWebMercator()));
                            if (auto_points_polly.size() > 1) {

                                polylineGraphic1 = new Graphic(createLine(), new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5.0F));

                                myGraphicalLayer.getGraphics().add(polylineGraphic1);

                                double meters = GeometryEngine.lengthGeodetic(polylineGraphic1.getGeometry(), new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.LOXODROME);
                                Log.d("meters", String.valueOf(meters));
                                NumberFormat formatter = new DecimalFormat("#0.00");
                                Sq_meterstxt.setText(String.valueOf(formatter.format(meters)));

                            }
                            // The readout is shown only once there is something to read.
                            if (!Sq_meterstxt.getText().toString().equals("")) {
                                areaLinear.setVisibility(View.VISIBLE);
                            }
                            Sp_sq_km.setSelection(0);

                        }
                        //-------------------if polygon clicked ------------------
                        else if (Drawflag.equals("polygon")) {

                            // The vertex dot is added first, but createPolygon1 clears the layer,
                            // so from the second vertex on only the newest polygon outline is
                            // visible.
                            SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10.0F);
                            LineGraphic = new Graphic(mappoint, pointSymbol);
                            myGraphicalLayer.getGraphics().add(LineGraphic);
                            auto_points_polly.add(new Point(mappoint.getX(), mappoint.getY(), SpatialReferences.getWebMercator()));
                            if (auto_points_polly.size() > 1) {

                                polylineGraphic1 = new Graphic(createPolygon1(), new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5.0F));

                                myGraphicalLayer.getGraphics().add(polylineGraphic1);

                                // Two vertices give a polygon with no area, which reads "0.00" and
                                // keeps the readout hidden; a third vertex gives a real area.
                                double areaInSquareMeters = GeometryEngine.areaGeodetic(polylineGraphic1.getGeometry(), new AreaUnit(AreaUnitId.SQUARE_METERS), GeodeticCurveType.GEODESIC);
                                NumberFormat formatter = new DecimalFormat("#0.00");
                                Sq_meterstxt.setText(String.valueOf(formatter.format(areaInSquareMeters)));
                                if (Sq_meterstxt.getText().toString().equals("0.00")) {
                                    areaLinear.setVisibility(View.INVISIBLE);
                                } else {
                                    areaLinear.setVisibility(View.VISIBLE);
                                }
                            }
                            Sp_sq_km.setSelection(0);

                        }
                    } else {
                        Toast.makeText(MainActivity.this, getString(R.string.MapCannotLoaded), Toast.LENGTH_SHORT).show();

                    }
                }
                return super.onSingleTapConfirmed(e);
            }
        });

        // Opens the search panel. It resets names, codes and level flags, clears the drawing and
        // survey graphics, registers the receiver and loads the district list.
        survey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                districtflag = 0;
                talukflag = 0;
                hobliflag = 0;
                villageflag = 0;
                mapclick_flag = "1";
                str_districtid = "";
                str_townid = "";
                str_zoneid = "";
                str_sectorid = "";
                str_parcelid = "";
                str_hobli = "";
                str_dist = "";
                str_tal = "";
                str_villagemis = "";

                linealayoutmaplist.setVisibility(View.GONE);
                linearlegends.setVisibility(View.GONE);
                LinearLayeronoff.setVisibility(View.GONE);

                sp_dist.setSelection(0);
                sp_tal.setSelection(0);
                sp_hobli.setSelection(0);
                villagesp.setSelection(0);

                surveysp.setHint(getResources().getString(R.string.entersurveyno));
                surveysp.setText("");

                linmeasurement.setBackgroundColor(getResources().getColor(R.color.color_background));
                linsearch.setBackgroundColor(getResources()
                        .getColor(R.color.color_background1));
                if (myGraphicalLayer != null) {
                    myGraphicalLayer.getGraphics().clear();
                }
                if (auto_points_polly != null) {
                    auto_points_polly.clear();
                }
                if (gsurvey != null) {

                    gsurvey.getGraphics().clear();
                }
                Drawflag = "none";
                spatial_features.setVisibility(View.GONE);
                linearlayout_offline.setVisibility(View.GONE);
                linsurvey.setVisibility(View.GONE);

                // The receiver is registered here and in onResume; onStop unregisters it.
                registerBDCast();
                gotolinear.setVisibility(View.VISIBLE);
                areaLinear.setVisibility(View.INVISIBLE);
                linsurvey.setVisibility(View.VISIBLE);
                Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Level "1" with parent "0" asks for the district list.
                if ((data != null && data.isConnected()) || wifi.isConnected()) {
                    type = "1";
                    admincode = "0";
                    getAdminHierarchy(type, admincode);
                    sp_dist.setEnabled(true);
                } else {
                    Toast.makeText(MainActivity.this, R.string.enable_internet_toast, Toast.LENGTH_SHORT).show();
                }
            }
        });

        sp_dist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                // The text of the selected row; position 0 is the placeholder.
                str_dist = sp_dist.getSelectedItem().toString();
                // district_list and district_code_list are parallel lists, and the spinner shows
                // district_list: the selected position picks the code. Both must be filled and
                // cleared together.
                strdistcode = district_code_list.get(position);

                Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if ((data != null && data.isConnected()) || wifi.isConnected()) {
                    // Position 0 is the placeholder. Picking it empties every lower list back to
                    // its placeholder and disables survey entry.
                    if (position != 0) {

                        districtflag = 1;
                        talukflag = 0;
                        hobliflag = 0;
                        villageflag = 0;
                        townflag = 0;
                        zoneflag = 0;
                        sectorflag = 0;
                        gotolinear.setVisibility(View.VISIBLE);
                        type = "2";
                        // Type "2" lists the taluks under this district, and the reply replaces
                        // the taluk adapter.
                        getAdminHierarchy(type, strdistcode);
                    } else {
                        // Each name list and its code list are reset together to keep them
                        // parallel.
                        taluk_list.clear();
                        taluk_code_list.clear();
                        taluk_list.add(0, getString(R.string.taluk));
                        taluk_code_list.add(0, getString(R.string.taluk));
                        sp_tal.setSelection(0);

                        hobli_list.clear();
                        hobli_code_list.clear();
                        hobli_list.add(0, getString(R.string.hobli));
                        hobli_code_list.add(0, getString(R.string.hobli));
                        sp_hobli.setSelection(0);

                        village_listmis.clear();
                        village_code_list.clear();
                        village_listmis.add(0, getString(R.string.village));
                        village_code_list.add(0, getString(R.string.village));
                        villagesp.setSelection(0);

                        surveys_list_dropdown.clear();
                        kgisvillageid_list.clear();

                        surveysp.setText("");
                        surveysp.setHint(getResources().getString(R.string.entersurveyno));
                        surveysp.setEnabled(false);

                    }

                } else {
                    Toast.makeText(MainActivity.this, R.string.enable_internet_toast, Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_tal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                str_tal = sp_tal.getSelectedItem().toString();
                // Taluk code at the same index as the name shown, which relies on the parallel
                // lists.
                strtalukcode = taluk_code_list.get(position);

                Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if ((data != null && data.isConnected()) || wifi.isConnected()) {
                    // A real taluk loads its hoblis; the placeholder empties the hobli and village
                    // levels.
                    if (position != 0) {
                        districtflag = 0;
                        talukflag = 1;
                        hobliflag = 0;
                        villageflag = 0;
                        townflag = 0;
                        zoneflag = 0;
                        sectorflag = 0;
                        gotolinear.setVisibility(View.VISIBLE);
                        type = "3";
                        // Type "3" lists the hoblis under this taluk.
                        getAdminHierarchy(type, strtalukcode);
                    } else {
                        hobli_list.clear(); //reset the 2nd spinner list
                        hobli_code_list.clear();
                        hobli_list.add(0, getString(R.string.hobli)); //add the strings
                        hobli_code_list.add(0, getString(R.string.hobli));
                        sp_hobli.setSelection(0); //set the default value of 2nd spinner

                        village_listmis.clear();
                        village_code_list.clear();
                        village_listmis.add(0, getString(R.string.village));
                        village_code_list.add(0, getString(R.string.village));
                        villagesp.setSelection(0);

                        surveys_list_dropdown.clear();
                        kgisvillageid_list.clear();
                        surveysp.setText("");
                        surveysp.setHint(getResources().getString(R.string.entersurveyno));
                        surveysp.setEnabled(false);
                    }
                } else {
                    Toast.makeText(MainActivity.this, R.string.enable_internet_toast, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //on selecting hobli

        sp_hobli.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                str_hobli = sp_hobli.getSelectedItem().toString();
                // Hobli code taken by position from the parallel code list.
                strhoblicode = hobli_code_list.get(position);

                Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if ((data != null && data.isConnected()) || wifi.isConnected()) {
                    // A real hobli loads its villages; the placeholder empties the village level.
                    if (position != 0) {
                        districtflag = 0;
                        talukflag = 0;
                        hobliflag = 1;
                        villageflag = 0;
                        townflag = 0;
                        zoneflag = 0;
                        sectorflag = 0;
                        gotolinear.setVisibility(View.VISIBLE);
                        type = "4";
                        // Type "4" lists the villages under this hobli.
                        getAdminHierarchy(type, strhoblicode);
                    } else {
                        village_listmis.clear();
                        village_code_list.clear();
                        village_listmis.add(0, getString(R.string.village));
                        village_code_list.add(0, getString(R.string.village));
                        villagesp.setSelection(0);

                        surveys_list_dropdown.clear();
                        kgisvillageid_list.clear();
                        surveysp.setText("");
                        surveysp.setHint(getResources().getString(R.string.entersurveyno));
                        surveysp.setEnabled(false);
                    }
                } else {
                    Toast.makeText(MainActivity.this, R.string.enable_internet_toast, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        villagesp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Village name sent with the code to the survey-number call.
                str_villagemis = villagesp.getSelectedItem().toString();

                Log.d("str_villagemis", str_villagemis);
                if (position != 0) {
                    // As at the other levels, the village code is read by spinner position. This
                    // holds only while village_code_list is in the same order as the items shown
                    // in villagesp.
                    strvillagecode = village_code_list.get(position);

                    Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    surveysp.setEnabled(true);
                    surveysp.setText("");
                    surveysp.setHint(getResources().getString(R.string.entersurveyno));
                    wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    if ((data != null && data.isConnected()) || wifi.isConnected()) {

                        // With no survey service address stored, get_services runs instead and no
                        // list is loaded; a later pick of a village loads it.
                        if (App.getPref().getString("str_url_survey", "") == null ||
                                App.getPref().getString("str_url_survey", "").equals("")) {
                            new get_services().execute();
                        } else {
                            districtflag = 0;
                            talukflag = 0;
                            hobliflag = 0;
                            villageflag = 1;
                            townflag = 0;
                            zoneflag = 0;
                            sectorflag = 0;
                            gotolinear.setVisibility(View.VISIBLE);
                            // Fills the survey suggestions; villageflag lets buttongoto zoom to
                            // the village.
                            get_serveyno(strvillagecode, str_villagemis);
                        }


                    } else {
                        Toast.makeText(MainActivity.this, R.string.enable_internet_toast, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    surveys_list_dropdown.clear();
                    kgisvillageid_list.clear();
                    surveysp.setText("");
                    surveysp.setHint(getResources().getString(R.string.entersurveyno));
                    surveysp.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //on selecting surveysp
        surveysp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Runs only when a suggestion is picked, so typed text with no pick starts no search.
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                if (!(surveysp.getText().toString().trim().equals(""))) {

                    str_survey = surveysp.getText().toString().trim();
                    // Logtype "" marks a search by survey number, so view_rtc goes straight to
                    // getSurnocDetails.
                    Logtype = "";

                    gotolinear.setVisibility(View.GONE);
                    Log.d("strsurvey", "empty" + str_survey);

                    //For checking if the internet is working or not
                    Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    if ((data != null && data.isConnected()) || wifi.isConnected()) {

                        // Older mobile types get a warning, but the search still runs: CDMA gets a
                        // blocking alert and the others a toast.
                        if (data != null && data.isConnected()) {
                            if (data.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA) {
                                alert_message_out(getString(R.string.slow_internet));
                            } else if (data.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS) {
                                Toast.makeText(MainActivity.this, getString(R.string.slow_internet), Toast.LENGTH_SHORT).show();
                            } else if (data.getSubtype() == TelephonyManager.NETWORK_TYPE_1xRTT) {
                                Toast.makeText(MainActivity.this, getString(R.string.slow_internet), Toast.LENGTH_SHORT).show();
                            } else if (data.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) {
                                Toast.makeText(MainActivity.this, getString(R.string.slow_internet), Toast.LENGTH_SHORT).show();
                            }
                            Log.d("strvillagecode", strvillagecode + " survey no " + str_survey);

                            get_databyserveyno(strvillagecode, str_survey, str_villagemis);


                        }

                        //Checking whether it is connected to WIFI
                        else if (wifi.isConnected()) {
                            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                            // getLinkSpeed is in whole Mbps, so the check against 0.5 is true only
                            // for 0 or negative values, such as -1 when the speed is unknown.
                            if (wm != null && wm.getConnectionInfo().getLinkSpeed() < 0.5) {
                                Toast.makeText(MainActivity.this, getString(R.string.slow_wifi), Toast.LENGTH_SHORT).show();
                            }

                            Log.d("strvillagecode111", strvillagecode + " survey no " + str_survey);
                            get_databyserveyno(strvillagecode, str_survey, str_villagemis);
                        }
                    } else {
                        Toast.makeText(MainActivity.this, getString(R.string.enable_internet_toast), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, getString(R.string.select_survey), Toast.LENGTH_SHORT).show();
                }
            }
        });

        surveysp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the hint leaves the field empty while the user types.
                surveysp.setHint("");
                Toast.makeText(MainActivity.this, R.string.entersurveyno, Toast.LENGTH_SHORT).show();
            }
        });


        //------------------------getting the data of all tpk files to spinner in offline mode-------------------------------------

        SpinnerAdapter1 spinnerAdapter0 = new SpinnerAdapter1(MainActivity.this, R.layout.spinner_delete
                , get_tpk_files());
        // The offline list is built here and again in onResume, so packages downloaded in other
        // screens appear on return.
        offline.setAdapter(spinnerAdapter0);

        buttongoto.setOnClickListener(new View.OnClickListener() {
            // Zooms to the level picked last. The checks run district, taluk, hobli, village, and
            // each needs both a name and its flag; only one flag is 1 after a pick, so only that
            // level matches.
            public void onClick(View v) {
                if (!str_dist.equals("") && districtflag == 1) {
                    Log.d("strdistcode--", strdistcode);
                    zoom_to_district("District", strdistcode);
                } else if (!str_tal.equals("") && talukflag == 1) {
                    Log.d("strtalukcode--", strtalukcode);
                    zoom_to_taluk("Taluk", strtalukcode);
                } else if (!str_hobli.equals("") && hobliflag == 1) {
                    Log.d("strhoblicode--", strhoblicode);
                    zoom_to_hobli("Hobli", strhoblicode);
                } else if (!str_villagemis.equals("") && villageflag == 1) {
                    Log.d("strvillagecode--", strvillagecode);
                    zoom_to_village("Village", strvillagecode);
                } else if (!str_districtid.equals("") && districtflag == 1) {
                    Log.d("str_districtid--1111", str_districtid);
                    if (distSublayer != null) {
                        Log.d("dddddd", str_districtid);
                        zoom_to_district("District", strdistcode);
                    } else {
                        Toast.makeText(MainActivity.this, getString(R.string.FailedToLoadDistrictLayer), Toast.LENGTH_SHORT).show();
                    }
                } else if (!str_townid.equals("") && townflag == 1) {
                    Log.d("str_townid--", str_townid);
                    if (catSublayer == null) {
                        Toast.makeText(MainActivity.this, getString(R.string.FailedToLoadTownLayer), Toast.LENGTH_SHORT).show();
                    }
                } else if (!str_zoneid.equals("") && zoneflag == 1) {
                    Log.d("str_zoneid--", str_zoneid);


                    Toast.makeText(MainActivity.this, getString(R.string.ZoneLayerNotAvailable), Toast.LENGTH_SHORT).show();
                } else if (!str_sectorid.equals("") && sectorflag == 1) {
                    Log.d("str_sectorid--", str_sectorid);
                    if (catSublayer == null) {
                        Toast.makeText(MainActivity.this, getString(R.string.FailedToLoadSectorLayer), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, getString(R.string.select_district), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Resumes the map, registers the receiver again (onStop removed it), applies the saved
     * language to the base context again, hides the panels and rebuilds the offline list.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resume MapView.
        mView.resume();
        registerBDCast();
        linmeasurement.setBackgroundColor(getResources().getColor(R.color.color_background));
        linsearch.setBackgroundColor(getResources().getColor(R.color.color_background));
        String lang = App.getPref().getString("lang", "");

        Configuration config = getBaseContext().getResources().getConfiguration();

        // The empty default for "lang" yields a locale with no language.
        locale = new Locale(lang);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        linsurvey.setVisibility(View.GONE);
        linearlayout_offline.setVisibility(View.GONE);
        SpinnerAdapter1 adapter = new SpinnerAdapter1(MainActivity.this, R.layout.spinner_delete, get_tpk_files());
        offline.setAdapter(adapter);
        gotolinear.setVisibility(View.GONE);
    }


    /**
     * Checks the connection, warns on slow links, converts the degrees back to UTM and sends the
     * northing and easting to get_fulldata.
     */
    private void get_loc_report(double latitude, double longitude) {
        // Lists kept from an earlier report are dropped before a new one.
        surveys_list.clear();
        Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((data == null || !data.isConnected()) && !wifi.isConnected()) {

            Toast.makeText(MainActivity.this, R.string.enable_internet_toast, Toast.LENGTH_SHORT).show();
        } else {
            if (data != null && data.isConnected()) {

                if (data.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA) {
                    alert_message_out(getString(R.string.slow_internet));
                } else if (data.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS) {
                    Toast.makeText(MainActivity.this, getString(R.string.slow_internet), Toast.LENGTH_SHORT).show();
                } else if (data.getSubtype() == TelephonyManager.NETWORK_TYPE_1xRTT) {
                    Toast.makeText(MainActivity.this, getString(R.string.slow_internet), Toast.LENGTH_SHORT).show();

                } else if (data.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) {
                    Toast.makeText(MainActivity.this, getString(R.string.slow_internet), Toast.LENGTH_SHORT).show();
                }

                Log.d("lat000long", String.valueOf(latitude) + ":" + String.valueOf(longitude));
                // Deg2UTM writes lmodel, which the next line reads.
                Deg2UTM(latitude, longitude);
                get_fulldata(lmodel.getNorthing(), lmodel.getEasting());

            } else if (wifi.isConnected()) {

                WifiManager wifiManager = (WifiManager) getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);

                int linkSpeed = 0;
                if (wifiManager != null) {
                    linkSpeed = wifiManager.getConnectionInfo().getLinkSpeed();
                    if (linkSpeed < 0.5) {
                        Toast.makeText(MainActivity.this, getString(R.string.slow_wifi), Toast.LENGTH_SHORT).show();
                    }
                }

                Log.d("lat000long", String.valueOf(latitude) + ":" + String.valueOf(longitude));
                Deg2UTM(latitude, longitude);
                get_fulldata(lmodel.getNorthing(), lmodel.getEasting());
            }


        }
    }


    /**
     * Registers the receiver for the custom "NET-RECEVIED" action; a broadcast has to use exactly
     * that action string to reach it.
     */
    private void registerBDCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("NET-RECEVIED");
        registerReceiver(receiver, filter);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ex, menu);
        // Item 0 shows the app version in place of a fixed title.
        menu.getItem(0).setTitle(CommonHelper.getVersion());
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.department) {

            Intent intent = new Intent(MainActivity.this, DepartmentRegistrationActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.mapdate) {
            Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((data == null || !data.isConnected()) && !wifi.isConnected()) {
                Toast.makeText(MainActivity.this, getString(R.string.enable_internet_toast), Toast.LENGTH_SHORT).show();

            } else {
                // The imagery date is looked up at the device fix, so a fix is needed.
                if (loc1 != null) {
                    get_satellite_map_date();
                }else {
                    Toast.makeText(MainActivity.this, getString(R.string.gps_not_available_toast), Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        } else if (id == R.id.download) {
            Intent intent = new Intent(MainActivity.this, DownloadActivity.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.feedback) {
            Intent intent = new Intent(MainActivity.this, UserFeedbackActivity.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.disclaimer) {
            Intent intent = new Intent(MainActivity.this, DisclaimerActivity.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.about) {

            Intent intent = new Intent(MainActivity.this, AboutActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.kan) {
            // Switches between "en" and "kn". It stores the choice in the database and the
            // preferences, then recreates the activity so the new locale applies.
            if (App.getPref().getString("lang").equals("en")) {

                item.setTitle(R.string.kanada);
                App.mDBHandler.delete_language();
                ContentValues contentValues = new ContentValues();
                contentValues.put("language", String.valueOf(item.setTitle(R.string.kanada)));
                App.mDBHandler.add_language(contentValues);
                App.getPref().put("lang", "kn");
                setLangRecreate("kn");

            } else if (App.getPref().getString("lang").equals("kn")) {

                item.setTitle(R.string.english);
                App.mDBHandler.delete_language();
                ContentValues contentValues = new ContentValues();
                contentValues.put("language", String.valueOf(item.setTitle(R.string.english)));
                App.mDBHandler.add_language(contentValues);
                App.getPref().put("lang", "en");
                setLangRecreate("en");
            }

            return true;
        } else if (id == R.id.usemannual) {

            String path = App.getPref().getString("user_mannual");
            Log.d("path", path);
            // An empty manual address opens nothing.
            if (!path.equals("")) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(path));
                startActivity(intent);

            }
            return true;
        } else if (id == R.id.legend) {
            // The same reset as the legend button, but this always opens the panel and sets its
            // toggle to "false".
            mapclick_flag = "1";
            areaLinear.setVisibility(View.INVISIBLE);
            Drawflag = "none";
            linealayoutmaplist.setVisibility(View.GONE);
            linearlegends.setVisibility(View.VISIBLE);
            linearlayout_offline.setVisibility(View.GONE);
            gotolinear.setVisibility(View.GONE);
            spatial_features.setVisibility(View.GONE);
            LinearLayeronoff.setVisibility(View.GONE);
            linsurvey.setVisibility(View.GONE);
            if (myGraphicalLayer != null) {
                myGraphicalLayer.getGraphics().clear();
            }
            if (auto_points_polly != null) {
                auto_points_polly.clear();
            }
            legendlistflag = "false";
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Takes the centre of a survey polygon's extent as the navigation destination. When a device
     * fix exists, it adds the straight-line distance from the device in kilometres to the popup
     * message. flagtype "1" shows the popup directly, and "2" runs a location report at the
     * centre.
     */
    private void show_distance(Geometry geometry, String flagtype) {
        // A code longer than 10 characters cannot be cut into the 2-2-2-4 parts used below.
        if (strvillagecode.length() > 10) {
            showDialog(getString(R.string.datanotavailablebhocode));
        } else {
            latdistance = 0.0;
            lngdistance = 0.0;
            message = "";
            msg = "";
            // The centre is in UTM zone 43N metres, because the survey polygons are built with
            // wkid 32643.
            double center_x_metres = geometry.getExtent().getCenter().getX();
            double center_y_metres = geometry.getExtent().getCenter().getY();
            Log.d("xy", (String.valueOf(center_x_metres) + "---" + String.valueOf(center_y_metres)));
            Point neww = new Point(center_x_metres, center_y_metres, SpatialReference.create(32643));
            Log.d("xy1111", String.valueOf(neww));
            final Geometry point1 = GeometryEngine.project(neww, SpatialReference.create(32643));

            Log.d("point1111", String.valueOf(point1));
            Point point11M = (Point) GeometryEngine.project(point1, SpatialReference.create(32643));
            Log.d("point1122211", String.valueOf(point1));

            Log.d("latlng", String.valueOf(point11M.getX()) + "---" + String.valueOf(point11M.getY()));


            if (loc1 != null) {
                Deg2UTM(loc1.getLatitude(), loc1.getLongitude());
                // The device fix goes through Deg2UTM and lmodel so that both points share one
                // reference and distanceBetween returns metres; 2,345 m then formats as "2.3450"
                // km.
                Point point = new Point(Double.parseDouble(lmodel.getEasting()), Double.parseDouble(lmodel.getNorthing()), SpatialReference.create(32643));
                Geometry point2 = GeometryEngine.project(point, SpatialReference.create(32643));
                Log.d("point1", String.valueOf(point2));
                double distance_in_metres = GeometryEngine.distanceBetween(point1, point2);
                Log.d("distance", String.valueOf(distance_in_metres));
                double distance_in_kilometres = distance_in_metres / 1000;
                DecimalFormat df = new DecimalFormat("#0.0000");
                Log.d("distance", String.valueOf(distance_in_kilometres));

                // Degrees of the polygon centre, later used as the directions destination.
                latdistance = Double.parseDouble(UTM2Deg(String.valueOf(point11M.getY()), String.valueOf(point11M.getX())).split("-")[0]);
                Log.d("latitude", String.valueOf(latdistance));
                lngdistance = Double.parseDouble(UTM2Deg(String.valueOf(point11M.getY()), String.valueOf(point11M.getX())).split("-")[1]);
                Log.d("longitude", String.valueOf(lngdistance));


                // "1" comes from a search by survey number and shows the popup at once with the
                // search names and labels reset to "-".
                if (flagtype.equals("1")) {

                    distlable = "-";
                    townlable = "-";
                    zonelable = "-";
                    sectorlable = "-";
                    parcellable = "-";
                    sur = str_survey;

                    message = getString(R.string.distance_message_part1) + " " + getString(R.string.distance_message_part1_1) + df.format(distance_in_kilometres) + " " + getString(R.string.distance_message_part2) + " ";
                    Adjecent_Serveyno = "";


                    // For example, "2901030004" splits into "29", "01", "03" and "0004".
                    strdistcode = strvillagecode.substring(0, 2);
                    strtalukcode = strvillagecode.substring(2, 4);
                    strhoblicode = strvillagecode.substring(4, 6);
                    String strvillagecode4 = strvillagecode.substring(6, 10);
                    Log.d("dist", strdistcode);
                    Log.d("taluk", strtalukcode);
                    Log.d("hobli", strhoblicode);
                    Log.d("village", strvillagecode4);
                    show_popup(str_survey, str_villagemis, str_hobli, str_tal, str_dist, Adjecent_Serveyno, strdistcode, strtalukcode, strhoblicode, strvillagecode4, distlable, townlable, sectorlable, zonelable, parcellable, message, latdistance, lngdistance);
                    loc_flag = "1";


                } else if (flagtype.equals("2")) {
                    // "2" asks the server for the parcel at the centre, and get_fulldata then
                    // shows the popup with this message.
                    sur = str_survey;
                    message = getString(R.string.distance_message_part1) + " " + getString(R.string.distance_message_part1_1) + df.format(distance_in_kilometres) + " " + getString(R.string.distance_message_part3);
                    loc_flag = "1";
                    get_loc_report(latdistance, lngdistance);
                }

            } else {

                // With no fix there is no distance, so the message stays empty and the popup hides
                // its navigation row.
                if (flagtype.equals("1")) {

                    distlable = "-";
                    townlable = "-";
                    zonelable = "-";
                    sectorlable = "-";
                    parcellable = "-";
                    sur = str_survey;

                    message = "";
                    Adjecent_Serveyno = "";


                    strdistcode = strvillagecode.substring(0, 2);
                    strtalukcode = strvillagecode.substring(2, 4);
                    strhoblicode = strvillagecode.substring(4, 6);
                    String strvillagecode4 = strvillagecode.substring(6, 10);
                    Log.d("dist", strdistcode);
                    Log.d("taluk", strtalukcode);
                    Log.d("hobli", strhoblicode);
                    Log.d("village", strvillagecode4);
                    show_popup(str_survey, str_villagemis, str_hobli, str_tal, str_dist, Adjecent_Serveyno, strdistcode, strtalukcode, strhoblicode, strvillagecode4, distlable, townlable, sectorlable, zonelable, parcellable, message, latdistance, lngdistance);
                    loc_flag = "1";


                } else if (flagtype.equals("2")) {
                    sur = str_survey;
                    message = "";
                    loc_flag = "1";
                    get_loc_report(latdistance, lngdistance);
                }
            }

        }

    }


    /**
     * Fills and shows the parcel dialog. The navigation row appears only with a distance message,
     * the uporid block only when lable4 is not "-", the adjacent row only with a neighbour number,
     * and the revenue block only when a district name is present.
     */
    private void show_popup(final String str_survey, final String str_villagemis, final String str_hobli, final String str_tal, final String str_dist,String adjacent_Serveyno, final String distcode, final String talcode, final String hoblicode, final String villagecode, final String lable, final String lable1, final String lable2, final String lable3, final String lable4, final String dataavail, final double latdistance, final double lngdistance) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_popup_layout);
        dialog.setCancelable(false);
        final TextView tvsno = (TextView) dialog.findViewById(R.id.tvsno1);
        ImageButton navigationbutton = (ImageButton) dialog.findViewById(R.id.navigation);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearnavigation);
        LinearLayout linearupordetails = (LinearLayout) dialog.findViewById(R.id.uporid);
        ImageView img_cancel = (ImageView) dialog.findViewById(R.id.popup_image_cancel);
        TextView tvsno2 = (TextView) dialog.findViewById(R.id.tvsno);
        TextView tvvillage = (TextView) dialog.findViewById(R.id.tvvillage);
        TextView tvhobli = (TextView) dialog.findViewById(R.id.tvhobli);
        TextView tvtaluk = (TextView) dialog.findViewById(R.id.tvtaluk);
        TextView tvdistrict = (TextView) dialog.findViewById(R.id.tvdistrict);
        LinearLayout revenueLinear = (LinearLayout) dialog.findViewById(R.id.revenueLinear);

        TextView tvforest = (TextView) dialog.findViewById(R.id.forestname_tv);
        TextView tvrange = (TextView) dialog.findViewById(R.id.range_tv);
        TextView tvdivision = (TextView) dialog.findViewById(R.id.division_tv);
        TextView tvsection = (TextView) dialog.findViewById(R.id.section_tv);
        TextView tvcircle = (TextView) dialog.findViewById(R.id.circle_tv);

        Button view_rtc = (Button) dialog.findViewById(R.id.view_rtc);
        Button view_upor = (Button) dialog.findViewById(R.id.view_upor);

        final TextView tvadjecent = (TextView) dialog.findViewById(R.id.tvadjacent);
        LinearLayout adjacent_linear = (LinearLayout) dialog.findViewById(R.id.linadjacent);

        // The distance message is shown with the navigation row only when one is available
        if (dataavail.equals("")) {
            tvsno.setText("");
            linearLayout.setVisibility(View.GONE);
        } else {
            tvsno.setText(dataavail);
            linearLayout.setVisibility(View.VISIBLE);
        }
        if(lable4.equals("-")){
            linearupordetails.setVisibility(View.GONE);
        }else{
            linearupordetails.setVisibility(View.VISIBLE);
        }

        // Callers pass distlable, townlable, sectorlable, zonelable and parcellable in that order,
        // so the district label goes to tvforest, town to tvsection, sector to tvdivision, zone to
        // tvrange and parcel to tvcircle.
        tvforest.setText(lable);
        tvrange.setText(lable3);
        tvdivision.setText(lable2);
        tvsection.setText(lable1);
        tvcircle.setText(lable4);
//set the text in TextView
        if(!str_survey.equals("")){
            // A present survey number is shown after a colon; an empty one shows the placeholder
            // text followed by "()".
            tvsno2.setText(":" + str_survey);
        }else{
            tvsno2.setText(":"+ getString(R.string.no_survey_number)+" "+"("+str_survey+")");
        }
        tvvillage.setText(":" + str_villagemis);
        tvhobli.setText(":" + str_hobli);
        tvtaluk.setText(":" + str_tal);
        tvdistrict.setText(":" + str_dist);
        tvadjecent.setText(adjacent_Serveyno);

        if(adjacent_Serveyno.equals("")) {
            adjacent_linear.setVisibility(View.GONE);
        }else{
            adjacent_linear.setVisibility(View.VISIBLE);
        }
        // The district view reads just ":" only when the district name was empty.
        String sdistForman = (tvdistrict.getText().toString());
        if(sdistForman.equals(":")){
            revenueLinear.setVisibility(View.GONE);
        }else{
            revenueLinear.setVisibility(View.VISIBLE);
        }
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View for_closedialog) {

                dialog.dismiss();
            }
        });
        navigationbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View navi) {
                // Directions from the device fix to the polygon centre; loc1 is read when the
                // button is pressed.
                String uri = "http://maps.google.com/maps?saddr=" +
                        loc1.getLatitude() + "," + loc1.getLongitude() + "&daddr=" + latdistance + "," + lngdistance;

                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(uri));

                startActivity(intent);
            }
        });
        view_upor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a property card request document to get_owners_upor, which posts it and
                // lists the owners it finds.
                get_owners_upor owners_upor = new get_owners_upor();
                owners_upor.execute("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>" +
                        "<propertycardrequestinfo>" +
                        "<requestinfo>" +
                        "<requestid>11112</requestid>" +
                        "<requestby>SROs</requestby>" +
                        "<requestfor>1</requestfor>" +
                        "</requestinfo>" +
                        "<propertydetails>" +
                        "<property>" +
                        "<districtcode>24</districtcode>" +
                        "<talukcode>1</talukcode>" +
                        "<townid>1</townid>" +
                        "<upornumber>S29-228/14</upornumber>" +
                        "</property>" +
                        "</propertydetails>" +
                        "</propertycardrequestinfo>");

            }
        });
        view_rtc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("msg", msg);
                Log.d("Tapped", "Tappedopopioi[i[i");
                // msg "500", set by get_fulldata for long village codes, blocks the record lookup.
                if (msg.contains("500")) {
                    showDialog(getString(R.string.datanotavailable));
                } else {
                    // Searches by survey number use the codes passed in and the activity's
                    // str_survey field, not the parameter of the same name; map-tap reports query
                    // again at the stored northing and easting.
                    if (Logtype.equals("")) {

                        getSurnocDetails(distcode, talcode, hoblicode, villagecode, MainActivity.this.str_survey);
                    } else {
                        get_fulldata_Hissa(latstr, lngstr);
                    }

                }

            }
        });

        // Display the custom alert dialog on interface
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent window lets the layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

    }



    /**
     * Alert that cannot be cancelled and offers the location settings when GPS is off.
     */
    private void showGPSDisabledAlertToUser() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.gps_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                        startActivity(callGPSSettingIntent);
                    }
                });
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {

                        dialog.cancel();

                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Asks in turn for fine location, Wi-Fi state and network state, each with its own request
     * code, skipping those already granted.
     */
    public void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        Constants.MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        Constants.MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_WIFI_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_WIFI_STATE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_WIFI_STATE},
                        Constants.MY_PERMISSIONS_REQUEST_ACCESS_WIFI_STATE);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_WIFI_STATE},
                        Constants.MY_PERMISSIONS_REQUEST_ACCESS_WIFI_STATE);
            }
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_NETWORK_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_NETWORK_STATE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_NETWORK_STATE},
                        Constants.MY_PERMISSIONS_REQUEST_ACCESS_NETWORK_STATE);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_NETWORK_STATE},
                        Constants.MY_PERMISSIONS_REQUEST_ACCESS_NETWORK_STATE);
            }
        }
    }


    /**
     * Only a granted location request acts, by recentring and starting the location display.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Constants.MY_PERMISSIONS_REQUEST_ACCESS_NETWORK_STATE:
                if (grantResults.length > 0) {
                    int grantedcode = grantResults[0];
                }
                break;
            case Constants.MY_PERMISSIONS_REQUEST_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
                    if (!mLocationDisplay.isStarted()) {
                        loading.dismiss();
                        mLocationDisplay.startAsync();
                    }
                }
                break;
            case Constants.MY_PERMISSIONS_REQUEST_ACCESS_WIFI_STATE:
                if (grantResults.length > 0) {
                    int grantedcode = grantResults[0];
                }
                break;
            default:
                break;
        }
    }


    /**
     * Callback from FetchLocationTracker. It copies the static location_loc into loc1, refreshes
     * lmodel through Deg2UTM, and writes latitude and longitude to six places, the tracker's time
     * and CommonHelper.getMacAddr's value into date_time.
     */
    @Override
    public void setLocation() {
        if (fetchLocationTracker != null)
            if (FetchLocationTracker.location_loc != null) {
                loc1 = FetchLocationTracker.location_loc;
                Deg2UTM(FetchLocationTracker.location_loc.getLatitude(), FetchLocationTracker.location_loc.getLongitude());
                date_time.setText(CommonHelper.makeRoundof(FetchLocationTracker.location_loc.getLatitude(), 6) + " , " + CommonHelper.makeRoundof(FetchLocationTracker.location_loc.getLongitude(), 6) + "     " + fetchLocationTracker.currentDateandTime + "    " + CommonHelper.getMacAddr(this));
            }
    }


    /**
     * Blocking notice whose OK only closes it.
     */
    private void alert_message_out(String messages) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(this.getResources().getString(R.string.massage1));
        builder.setMessage(messages);
        builder.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * The same dialog, but OK also finishes the activity; verifyUsers uses it when the user check
     * returns 401.
     */
    private void alert_message(String messages) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(this.getResources().getString(R.string.massage1));
        builder.setMessage(messages);
        builder.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }



    /**
     * Loads the survey numbers of a village into surveysp's suggestions. Key10 of each row is the
     * survey number, and Key11 goes to kgisvillageid_list at the same index.
     */
    private void get_serveyno(String villageid, String villageName) {

        // A dialog that is already showing is reused rather than stacked.
        if (!progress.isShowing()) {
            progress = new ProgressDialog(this);
            progress.setMessage(getString(R.string.fetsurveyno));
            progress.setCancelable(false);
            progress.show();
        }
        Call<List<AdminResponseModel>> call2 = apiInterface.get_surveyNo(villageid, villageName);

        call2.enqueue(new Callback<List<AdminResponseModel>>() {
            @Override
            public void onResponse(Call<List<AdminResponseModel>> call, Response<List<AdminResponseModel>> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {
                    progress.dismiss();
                    adminResponseModel = response.body();
                    surveys_list_dropdown.clear();
                    kgisvillageid_list.clear();

                    for (int i = 0; i < adminResponseModel.size(); i++) {
                        surveys_list_dropdown.add(adminResponseModel.get(i).getKey10());
                        kgisvillageid_list.add(adminResponseModel.get(i).getKey11());
                    }

                    // A new adapter is needed so that the suggestions reflect the new list.
                    ArrayAdapter<String> adapter2 = new ArrayAdapter(MainActivity.this, android.R.layout.simple_list_item_1, surveys_list_dropdown);
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    surveysp.setAdapter(adapter2);

                } else {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<AdminResponseModel>> call, Throwable t) {
                progress.dismiss();
            }
        });
    }


    /**
     * Fetches the polygon of one survey number, draws it in red, zooms to it and goes on to
     * show_distance with flag "1".
     */
    private void get_databyserveyno(String villageid, String surveyno, String villageName) {
        geometry = "";

        if (!progress.isShowing()) {
            progress = new ProgressDialog(this);
            progress.setMessage(getString(R.string.surveyextent));
            progress.setCancelable(false);
            progress.show();
        }

        Call<APIResponseModel> call = apiInterfaceksrsac.get_data_survey(surveyno, villageid, villageName);

        call.enqueue(new Callback<APIResponseModel>() {
            @Override
            public void onResponse(Call<APIResponseModel> call, Response<APIResponseModel> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {
                    apiResponseModels = response.body();
                    // Only the first geometry of the reply is used.
                    Log.d("key1: ", String.valueOf(apiResponseModels.getGeomlst().get(0).getGeom()));

                    geometry = apiResponseModels.getGeomlst().get(0).getGeom();
                    if (graphicsOverlay != null)
                        graphicsOverlay.getGraphics().clear();
                    // For example, "POLYGON,((10,20),(30,40),(10,20))" becomes
                    // {"rings":[[[10,20],[30,40],[10,20]]],"spatialReference":{"wkid":32643}}.
                    if (!geometry.equals("")) {

                        // Turn the returned polygon text into Esri JSON (UTM zone 43N)
                        String strgeometry = geometry.replace("POLYGON,((", "{\"rings\":[[[").replace("))", "]]]").replace("(", "[").replace(")", "]") + ",\"spatialReference\":{\"wkid\":32643}}";
                        Log.d("strgeometry", geometry);

                        Polygon geometry1 = (Polygon) Polygon.fromJson(strgeometry);
                        Log.d("Str", String.valueOf(geometry1));
                        polygonGraphic = new Graphic(geometry1,
                                new SimpleLineSymbol(
                                        SimpleLineSymbol.Style.SOLID,
                                        Color.RED, 5f)); // Setting the Graphic symbol design
                        graphicsOverlay.getGraphics().add(polygonGraphic);
                        if (geometry1 != null) {
                            mView.setViewpoint(new Viewpoint(geometry1.getExtent()));
                        }

                        progress.dismiss();
                        // "1" tells show_distance to show the popup directly.
                        Serveynoextent = "1";
                        if(polygonGraphic.getGeometry()!=null){
                            show_distance(polygonGraphic.getGeometry(),Serveynoextent);
                        }
                    } else {
                        showDialog(getString(R.string.InformationNotAvailable));
                        progress.dismiss();
                    }
                } else {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<APIResponseModel> call, Throwable t) {
                progress.dismiss();

            }
        });
    }


    /**
     * Reads the installed versionName as a double, so "1.5" becomes 1.5. When there is a
     * connection and a version address is stored, GetLatestVersion compares it with the latest
     * one.
     */
    private void getCurrentVersion() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(this.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        currentversion = pInfo.versionName;
        curver = Double.parseDouble(currentversion);
        Log.d("curver", String.valueOf(curver));
        if ((data != null && data.isConnected()) || wifi.isConnected()) {
            if (App.getPref().getString("str_url_versiondata", "") != null && !App.getPref().getString("str_url_versiondata", "").equals("")) {
                new GetLatestVersion().execute();
            }
        }
    }


    /**
     * Cannot be cancelled: the user either opens the store page or closes the activity.
     */
    private void showUpdateDialog() {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.update_available));
        alertDialogBuilder.setPositiveButton(getString(R.string.update),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melbenix.rdpr")));
                        dialog.dismiss();
                    }
                });

        alertDialogBuilder.setNegativeButton(getString(R.string.closeapp),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        finish();
                    }
                });

        alertDialogBuilder.setCancelable(false);
        // Kept in the dialog field.
        dialog = alertDialogBuilder.show();
    }


    /**
     * Applies the locale to the base context and recreates the activity so that every view reloads
     * its strings.
     */
    public void setLangRecreate(String str_lang) {
        Configuration cfg = getBaseContext().getResources().getConfiguration();
        locale = new Locale(str_lang);
        Locale.setDefault(locale);
        cfg.locale = locale;
        getBaseContext().getResources().updateConfiguration(cfg, getBaseContext().getResources().getDisplayMetrics());
        recreate();
    }





    /**
     * Puts the placeholder at index 0 of each name and code list and binds the four hierarchy
     * spinners. isEnabled(0) returning false keeps the placeholder from being picked in the
     * drop-down.
     */
    private void bind_dropdowns() {

        ArrayAdapter<String> adapter2 = new ArrayAdapter(this, android.R.layout.simple_list_item_1, surveys_list_dropdown);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Suggestions appear after one typed character.
        surveysp.setThreshold(1);
        surveysp.setAdapter(adapter2);


        village_listmis.add(0, getString(R.string.village));
        village_code_list.add(0, getString(R.string.village));
        ArrayAdapter<String> villagelistadapter = new ArrayAdapter<String>(this, R.layout.spinner_item, village_listmis) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.YELLOW);
                    tv.setBackgroundResource(R.color.colorPrimary);
                } else {
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                }
                return view;
                }
        };

        villagelistadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        villagesp.setAdapter(villagelistadapter);



        hobli_list.add(0, getString(R.string.hobli));
        hobli_code_list.add(0, getString(R.string.hobli));
        ArrayAdapter<String> hoblilistadapter = new ArrayAdapter<String>(this, R.layout.spinner_item, hobli_list) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.YELLOW);
                    tv.setBackgroundResource(R.color.colorPrimary);
                } else {
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                }
                return view;
            }
        };

        hoblilistadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_hobli.setAdapter(hoblilistadapter);

        taluk_list.add(0, getString(R.string.taluk));
        taluk_code_list.add(0, getString(R.string.taluk));
        ArrayAdapter<String> taluklistadapter = new ArrayAdapter<String>(this, R.layout.spinner_item, taluk_list) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.YELLOW);
                    tv.setBackgroundResource(R.color.colorPrimary);
                } else {
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                }
                return view;
            }
        };

        taluklistadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_tal.setAdapter(taluklistadapter);

        district_list.add(0, getString(R.string.district));
        district_code_list.add(0, getString(R.string.district));
        ArrayAdapter<String> districtlistadapter = new ArrayAdapter<String>(this, R.layout.spinner_item, district_list) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.YELLOW);
                    tv.setBackgroundResource(R.color.colorPrimary);
                } else {
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                }
                return view;
            }
        };

        districtlistadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_dist.setAdapter(districtlistadapter);
    }


    /**
     * Registers NetworkChangeReceiver for connectivity broadcasts on API 23 and above.
     */
    private void registerNetworkBroadcastForNougat() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }


    /**
     * Removes the receiver field, not mNetworkReceiver; the catch takes the exception thrown when
     * it was not registered.
     */
    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    /**
     * Pairs with registerBDCast in onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        unregisterNetworkChanges();
    }


    /**
     * Lists every file in the Map_data folder as a row with a delete icon, after a placeholder at
     * index 0 that has image 0. Before Android 11 the folder is on shared storage, and from 11 on
     * it is under the app's documents folder. A missing folder gives only the placeholder.
     */
    private ArrayList<ItemData> get_tpk_files() {
        File file;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            file = new File(Environment.getExternalStorageDirectory(), "Dishaank/Map_data");
        } else {
            file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath(), "Dishaank/Map_data");
            Log.d("pat321", file.getAbsolutePath());
        }
        File[] filelist = file.listFiles();
        ArrayList<ItemData> filesarraylist = new ArrayList<>();

        if (filelist != null) {
            Log.d("filelist_length", String.valueOf(filelist.length));
            for (File f : filelist) {
                filesarraylist.add(new ItemData(f.getName(), R.drawable.delete));
            }

            filesarraylist.add(0, new ItemData(getString(R.string.offlinevillage), 0));
        } else {
            filesarraylist.add(0, new ItemData(getString(R.string.offlinevillage), 0));
        }

        return filesarraylist;
    }


    /**
     * Shows the enable-internet alert when neither Wi-Fi nor mobile data is connected.
     */
    private void checkINT_STATUS() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (!wifi.isConnected() && (mobile == null || !mobile.isConnected())) {
            showEnableInternetAlert();
        }
    }


    /**
     * Offers the system settings; Cancel only closes the alert.
     */
    private void showEnableInternetAlert() {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
                new ContextThemeWrapper(this, android.R.style.Theme_Material_Light_Dialog_Alert)
        );
        alertDialogBuilder.setTitle(this.getResources().getString(R.string.no_internet_title));
        alertDialogBuilder.setMessage(this.getResources().getString(R.string.enableinternet)).setCancelable(false)
                .setNegativeButton(this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(this.getResources().getString(R.string.enable), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        MainActivity.this.startActivity(intent);
                    }
                });

        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Shows the imagery date in a dialog, or a notice when the date is empty.
     */
    private void satellite_map_date_popup(String date_str) {

        Dialog Pdialog = new Dialog(this);
        Pdialog.setContentView(R.layout.activity_mapdate);
        Pdialog.setCancelable(false);


        ImageView cancel = (ImageView) Pdialog.findViewById(R.id.popup_image_cancel);
        TextView textView_date = (TextView) Pdialog.findViewById(R.id.tv_mapdate);
        if (!date_str.equals("")) {
            textView_date.setText(date_str);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Pdialog.dismiss();
                }
            });


            // The transparent window background lets the layout's own background show.
            Pdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Pdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Pdialog.show();
        } else {
            alert_message_out(getString(R.string.datenitavail));
        }


    }


    /**
     * Asks an imagery metadata service for the capture date at the device fix and shows it. The
     * progress dialog is created after the request is queued; the reply reaches the listener later
     * on the main thread, so the dialog exists by then.
     */
    public void get_satellite_map_date() {


        Log.d("get_satellite_map_date", "get_satellite_map_date");
        satellite_image_date = "";

        if (loc1 != null) {

            StringRequest stringRequest3 = new StringRequest(Constants.serverUrl("http://dev.virtualearth.net/REST/v1/Imagery/Metadata/Aerial/"+ loc1.getLatitude()+","+loc1.getLongitude()+"?zl=19&key=YOUR_BING_MAPS_KEY"),
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("resss1",  String.valueOf(response));
                            String vintageEnd = "";
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray1 = jsonObject.getJSONArray("resourceSets");
                                // An empty resourceSets means there is no date for this point.
                                if(jsonArray1.length()!=0) {

                                    JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                                    JSONArray jsonArray2 = jsonObject1.getJSONArray("resources");
                                    JSONObject jsonObject2 = jsonArray2.getJSONObject(0);

                                    vintageEnd = jsonObject2.getString("vintageEnd");
                                    jsonObject2.getString("vintageStart");

                                    // vintageEnd is split on spaces and words 1 and 2 are kept, so
                                    // text of the form "day month year zone" becomes "month year".
                                    String date = vintageEnd.split(" ")[1] + " " + vintageEnd.split(" ")[2];
                                    satellite_image_date = date;
                                    Log.d("date", satellite_image_date);

                                    progress.dismiss();
                                    satellite_map_date_popup(satellite_image_date);
                                }else{
                                    alert_message_out(getString(R.string.notabletofetch_date));
                                    progress.dismiss();
                                }

                            } catch (JSONException e) {
                                alert_message_out(getString(R.string.notabletofetch_date));
                                progress.dismiss();
                                e.printStackTrace();
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("errr", String.valueOf(error));
                    alert_message_out(getString(R.string.notabletofetch_date));
                    progress.dismiss();

                }
            });
            RequestQueue requestQueue2 = Volley.newRequestQueue(this);
            requestQueue2.add(stringRequest3);

            progress = new ProgressDialog(this);
            progress.setMessage(getString(R.string.downloading_mis_progress_message));
            progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
            progress.show();
        }
        else{
            Toast.makeText(this, getString(R.string.gps_not_available_toast), Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Dialog for choosing a surnoc and a hissa, then listing owners or opening the record page. It
     * rebinds the activity fields sp_surnoc, sp_hissa and serveyNo to this dialog's views, and
     * getOwnerDetails fills serveyNo later.
     */
    private void show_ownername(ArrayList<String> hissa_list,ArrayList<String> surnoc_list,String distcode,String talcode,String hoblicode,String villagecode,String sur) {

        Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.add_popup_ownername);
        dialog.setCancelable(false);
        ImageView cnl = dialog.findViewById(R.id.popup_image_cancel);
        sp_surnoc=(Spinner)dialog.findViewById(R.id.sp_surnoc);
        sp_hissa=(Spinner)dialog.findViewById(R.id.sp_hissa);
        serveyNo =(RecyclerView) dialog.findViewById(R.id.owner);
        Button goOwnerName = (Button) dialog.findViewById(R.id.goowner);
        Button gortc = (Button) dialog.findViewById(R.id.gortc);

        setSurnocAdapter(surnoc_list);
        setHissaAdapter(hissa_list);

        sp_surnoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is "Select" when the list came from getSurnocDetails; a one-entry
                // list comes from get_fulldata_Hissa and its single surnoc counts as chosen.
                if (i != 0) {
                    str_surnoc = sp_surnoc.getSelectedItem().toString();
                    // Loads the hissas for this surnoc into HissaList and LandcodeList.
                    getHissaDetails(distcode, talcode, hoblicode, villagecode, sur, str_surnoc);
                } else if (surnoc_list.size() == 1) {
                    str_surnoc = sp_surnoc.getSelectedItem().toString();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_hissa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {


                    // Maps the chosen hissa text to its land code through the parallel lists; with
                    // duplicate hissa numbers indexOf returns the first.
                    int pos = HissaList.indexOf(sp_hissa.getSelectedItem().toString());
                    Log.d("pospospospos", String.valueOf(pos));
                    str_hissa = sp_hissa.getSelectedItem().toString();
                    Log.d("LandcodeList", String.valueOf(LandcodeList));

                    str_lancode = LandcodeList.get(pos);
                    Log.d("landcode", str_lancode);

                } else if (hissa_list.size() == 1) {
                    str_hissa = sp_hissa.getSelectedItem().toString();

                    str_lancode = landcode;

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        goOwnerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(str_lancode!=null){

                    // "Select" is the placeholder at index 0 of both lists.
                    if(sp_surnoc.getSelectedItem().equals("Select")){
                        alert_message_out(getString(R.string.selectsernoc));
                    }
                    else   if(sp_hissa.getSelectedItem().equals("Select")){
                        alert_message_out(getString(R.string.selecthissa));
                    }else {
                        getOwnerDetails(distcode, talcode, hoblicode, villagecode, str_lancode);
                    }
                }else{

                    alert_message_out(getString(R.string.selecthissasernoc));

                }



            }
        });

        gortc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(str_lancode!=null){

                    if(sp_surnoc.getSelectedItem().equals("Select")){
                        alert_message_out(getString(R.string.selectsernoc));
                    }
                    else   if(sp_hissa.getSelectedItem().equals("Select")){
                        alert_message_out(getString(R.string.selecthissa));
                    }else {

                        if (App.getPref().getString("str_url_rtc","") ==null || App.getPref().getString("str_url_rtc","").equals("")){
                            new get_services().execute();
                        }else{
                            // The stored rtc address is used as the prefix, so it must end where a
                            // query parameter can start.
                            String uri = App.getPref().getString("str_url_rtc","")+"dist_code="+distcode+"&taluk_code="+talcode+"&hobli_code="+hoblicode+"&village_code="+villagecode+"&surveyno="+sur+"&surnoc="+str_surnoc+"&hissa="+str_hissa;
                            Log.d("uri", uri);
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                            startActivity(i);
                        }

                    }
                }else{

                    alert_message_out(getString(R.string.selecthissasernoc));

                }



            }
        });

        cnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });



        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }






    /**
     * Binds the list itself; later changes show once the adapter is notified or replaced.
     */
    private void setSurnocAdapter(ArrayList<String> surnolist) {

        surnocAdaptor = new ArrayAdapter<>(MainActivity.this, R.layout.spinner_item, surnolist);
        surnocAdaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_surnoc.setAdapter(surnocAdaptor);

    }


    /**
     * Binds the hissa list in the same way as the surnoc list.
     */
    private void setHissaAdapter(ArrayList<String> hissalist) {

        hissaAdaptor = new ArrayAdapter<>(MainActivity.this, R.layout.spinner_item, hissalist);
        hissaAdaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_hissa.setAdapter(hissaAdaptor);

    }

    /**
     * Plain message with OK.
     */
    public void showDialog(String msg ){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }




    /**
     * Converts degrees to UTM easting and northing in metres about a fixed meridian of 75°E,
     * whatever the longitude, stores both as strings in a new lmodel and returns it. For example,
     * latitude 0.0 and longitude 75.0 give easting "500000.0" and northing "0.0".
     */
    private AddDataModel Deg2UTM(double Lat, double Lon)
    {
        int Zone;
        double LatRad, CosLat, DLon, Xi, Eta, TwoLat, J2, J4, Northing, Easting;

        //Latitude band letter, kept as its character code
        if (Lat < -72.0)
            Zone = 67;
        else if (Lat < -64.0)
            Zone = 68;
        else if (Lat < -56.0)
            Zone = 69;
        else if (Lat < -48.0)
            Zone = 70;
        else if (Lat < -40.0)
            Zone = 71;
        else if (Lat < -32.0)
            Zone = 72;
        else if (Lat < -24.0)
            Zone = 74;
        else if (Lat < -16.0)
            Zone = 75;
        else if (Lat < -8.0)
            Zone = 76;
        else if (Lat < 0.0)
            Zone = 77;
        else if (Lat < 8.0)
            Zone = 78;
        else if (Lat < 16.0)
            Zone = 80;
        else if (Lat < 24.0)
            Zone = 81;
        else if (Lat < 32.0)
            Zone = 82;
        else if (Lat < 40.0)
            Zone = 83;
        else if (Lat < 48.0)
            Zone = 84;
        else if (Lat < 56.0)
            Zone = 85;
        else if (Lat < 64.0)
            Zone = 86;
        else if (Lat < 72.0)
            Zone = 87;
        else
            Zone = 88;

        //Transverse Mercator projection about a fixed central meridian of 75 degrees east
        LatRad = Lat * Math.PI / 180;
        // CosLat and DLon feed both the easting and the northing terms below.
        CosLat = Math.cos(LatRad);
        DLon = Lon * Math.PI / 180 - 75 * Math.PI / 180;
        Xi = Math.log((CosLat * Math.sin(DLon) + 1.0) / (1.0 - CosLat * Math.sin(DLon))) * 0.5;

        //Easting with a false easting of 500000 m, rounded to centimetres
        Easting = Math.round((Xi * 0.9996 * 6.39959362E06 / Math.pow(Math.pow(0.0820944379, 2.0) * Math.pow(CosLat, 2.0) + 1.0, 0.5) * (Math.pow(0.0820944379, 2.0) / 2.0 * Math.pow(Xi, 2.0) * Math.pow(CosLat, 2.0) / 3.0 + 1.0) + 500000.0) * 100.0) * .01;

        // Eta is zero on the central meridian, where DLon is 0.
        Eta = (Math.atan(Math.tan(LatRad) / Math.cos(DLon)) - LatRad) * 0.9996 * 6.399593625E06 / Math.sqrt(Math.pow(CosLat, 2.0) * 0.006739496742 + 1.0) * (Math.pow(Xi, 2.0) * 0.003369748371 * Math.pow(CosLat, 2.0) + 1.0);

        //Meridian arc length series
        TwoLat = Lat * 2.0 * Math.PI / 180.0;
        J2 = LatRad + Math.sin(TwoLat) / 2.0;
        J4 = J2 * 3.0 + Math.sin(TwoLat) * Math.pow(CosLat, 2.0);
        Northing = Eta + (LatRad - J2 * 0.005054622556 + J4 * 4.258201531e-05 / 4.0 - (J4 * 5.0 / 4.0 + Math.sin(TwoLat) * Math.pow(CosLat, 2.0) * Math.pow(CosLat, 2.0)) * 1.674057895e-07 / 3.0) * 6.3970337875500005E06;

        //False northing for bands below 'M'
        if (Zone < 77)
            Northing = 10000000 + Northing;
        // Rounded to centimetres like the easting.
        Northing = Math.round(Northing * 100) * .01;

        lmodel = new AddDataModel();
        lmodel.setEasting(String.valueOf(Easting));
        lmodel.setNorthing(String.valueOf(Northing));

        return lmodel;
    }



    // Converts UTM zone 43 northing/easting to "latitude-longitude" in degrees, rounded to 7 decimals
    private String UTM2Deg(String lat, String lng){
        // Callers pass northing first and easting second.
        double easting=Double.parseDouble(lng);
        double northing= Double.parseDouble(lat);
        // polar radius of curvature and second eccentricity squared of the ellipsoid
        final double c = 6.3970337875500005E06;
        // With easting 500000 and northing 0, every term is zero and the result is "0.0-75.0", the
        // inverse of the Deg2UTM example.
        final double e2 = 0.006739496742;
        final double alpha = 0.0050546225565;
        final double latz = northing / 6366197.724 / 0.9996;
        final double cos2 = Math.pow(Math.cos(latz), 2.0);
        final double d1 = cos2 * e2 + 1.0;
        final double d2 = Math.sin(latz) * e2 * Math.cos(latz);
        final double dx = easting - 500000.0;
        final double v = c / Math.sqrt(cos2 * e2 + 1.0);
        final double a = dx / v * (1.0 - Math.pow(dx / v, 2.0) * e2 / 2.0 * cos2 / 3.0);
        final double sinhA = (Math.exp(a) - Math.exp(-a)) / 2.0;
        final double sin2lat = Math.sin(northing * 2.0 / 6366197.724 / 0.9996);
        final double j2 = latz + sin2lat / 2.0;
        final double j4 = j2 * 3.0 + sin2lat * cos2;
        final double arc = (latz - j2 * alpha
                + Math.pow(alpha, 2.0) * 5.0 / 3.0 * j4 / 4.0
                - Math.pow(alpha, 3.0) * 35.0 / 27.0 * (j4 * 5.0 / 4.0 + sin2lat * cos2 * cos2) / 3.0) * c;
        final double b = (northing - arc) / v * (1.0 - Math.pow(dx / v, 2.0) * e2 / 2.0 * cos2) + latz;
        final double deltaLon = Math.atan(sinhA / Math.cos(b));
        final double tau = Math.atan(Math.tan(b) * Math.cos(deltaLon));
        final double d7 = d1 - d2 * (tau - latz) * 3.0 / 2.0;

        double latitude = (d7 * (tau - latz) + latz) * 180.0 / Math.PI;
        // 258 - 183 gives the central meridian of zone 43
        double longitude = deltaLon * 180.0 / Math.PI + 258 - 183.0;
        // Callers split the result on "-", so this format works only while both values are
        // non-negative.
        String finallatlong=Math.round(latitude * 1E07) / 1E07+"-"+Math.round(longitude * 1E07) / 1E07;
        return finallatlong;

    }



    /**
     * The map view must be paused and resumed with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mView.pause();
    }



    /**
     * Releases the map view's resources when the activity ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mView.dispose();
    }




    /**
     * Clears the measurement layer and builds a polygon through all the tapped vertices; the ring
     * closes back to the first vertex.
     */
    private Polygon createPolygon1() {
        try {
            if(myGraphicalLayer!=null) {
                myGraphicalLayer.getGraphics().clear();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        final Polygon polygon = new Polygon(auto_points_polly);
        Log.d("points create polyliner",String.valueOf(auto_points_polly));
        return polygon;
    }


    /**
     * Builds an open polyline through the vertices in tap order; unlike createPolygon1 it leaves
     * the layer as it is.
     */
    private Polyline createLine(){
        final Polyline polyline = new Polyline(auto_points_polly);
        Log.d("points create polyliner",String.valueOf(auto_points_polly));
        return polyline;
    }


    /**
     * Draws a red diamond at the point after clearing the measurement layer, so only one marker is
     * ever shown.
     */
    private void SetMyLocationPoint(Point point) {

        SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.DIAMOND, Color.RED,
                15f);
        LineGraphic = new Graphic(point, pointSymbol);
        try {
            if(myGraphicalLayer!=null) {
                myGraphicalLayer.getGraphics().clear();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        myGraphicalLayer.getGraphics().add(LineGraphic);
    }




    /**
     * Draws every outline returned for a district in red and zooms to them. Each geometry text
     * goes through geometryconvert, and results that do not begin with "{", "[" or "MULTI" are
     * skipped.
     */
    private void zoom_to_district(String layer,String distcode){
        progress = new ProgressDialog(MainActivity.this);
        this.geometry = "";
        // A new dialog was assigned just above, so this test finds it not showing and shows the
        // labelled one.
        if (progress == null || !progress.isShowing()){
            progress = new ProgressDialog(MainActivity.this);
            progress.setMessage(getString(R.string.zoomdist));
            progress.setCancelable(false);
            progress.show();
        }
        Call<List<APIResponseModel>> call2=apiInterfaceksrsac.zoom_to_district(layer,distcode);
        call2.enqueue(new Callback<List<APIResponseModel>>() {
            @Override
            public void onResponse(Call<List<APIResponseModel>> call, Response<List<APIResponseModel>> response) {
                Log.d("response", String.valueOf(response));
                   if(response.body()!=null) {
                       listapiResponseModels = response.body();
                   }
                // A null body means an error reply; only the dialog is closed.
                if(response.body()!=null){
                    if(graphicsOverlay!=null){
                        graphicsOverlay.getGraphics().clear();
                    }
                    Polygon polygon=null;
                    for (int i = 0; i<listapiResponseModels.size(); i++) {
                        Log.d( "key1: ", String.valueOf(listapiResponseModels.get(i).getGeom()));
                        String str_id=String.valueOf(listapiResponseModels.get(i).getGeom());
                        if(!str_id.equals("")) {
                            String strgeometry=geometryconvert(str_id);
                            Log.d("strgeometry",strgeometry);
                            if(strgeometry.startsWith("{") || strgeometry.startsWith("[") || strgeometry.startsWith("MULTI")){
                                polygon  = (Polygon) Polygon.fromJson(strgeometry);
                                Log.d("Str", String.valueOf(polygon));
                                 polygonGraphic = new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 5));
                                graphicsOverlay.getGraphics().add(polygonGraphic);
                            }

                        }
                        // str_id is never null here, because String.valueOf returns "null" for a
                        // null geometry.
                        if (str_id != null){
                            // This runs inside the loop, so the view ends on the extent of the
                            // last feature parsed so far.
                            if (polygon != null)
                                mView.setViewpointAsync(new Viewpoint (polygon.getExtent()));
                            progress.dismiss();
                        }else{
                            progress.dismiss();
                            Toast.makeText(MainActivity.this, getString(R.string.select_district),Toast.LENGTH_SHORT).show();
                        }
                        progress.dismiss();

                    }

                } else {
                    progress.dismiss();
                }
            }


            @Override
            public void onFailure(Call<List<APIResponseModel>> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.failedtozoomd), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Works like zoom_to_district for a taluk code, but zooms once after the loop.
     */
    private void zoom_to_taluk(String layer,String talukcode){
        progress = new ProgressDialog(MainActivity.this);
        this.geometry = "";
        if (progress == null || !progress.isShowing()){
            progress = new ProgressDialog(MainActivity.this);
            progress.setMessage(getString(R.string.zoomtaluk));
            progress.setCancelable(false);
            progress.show();
        }
        Call<List<APIResponseModel>> call2= apiInterfaceksrsac.zoom_to_taluk(layer,talukcode);
        call2.enqueue(new Callback<List<APIResponseModel>>() {
            @Override
            public void onResponse(Call<List<APIResponseModel>> call, Response<List<APIResponseModel>> response) {
                Log.d("response", String.valueOf(response));
                if(response.body()!=null) {
                    listapiResponseModels = response.body();
                }
                if(response.body()!=null){
                    if(graphicsOverlay!=null){
                        graphicsOverlay.getGraphics().clear();
                    }
                    Polygon polygon=null;
                    String str_id=null;
                    for (int i = 0; i<listapiResponseModels.size(); i++) {
                        Log.d( "key1: ", String.valueOf(listapiResponseModels.get(i).getGeom()));
                        str_id=String.valueOf(listapiResponseModels.get(i).getGeom());
                        if(!str_id.equals("")) {
                            String strgeometry=geometryconvert(str_id);
                            Log.d("strgeometry",strgeometry);
                            if(strgeometry.startsWith("{") || strgeometry.startsWith("[") || strgeometry.startsWith("MULTI")){
                                polygon  = (Polygon) Polygon.fromJson(strgeometry);
                                Log.d("Str", String.valueOf(polygon));
                                polygonGraphic = new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 5));
                                graphicsOverlay.getGraphics().add(polygonGraphic);
                            }

                        }

                    }if (str_id != null){
                        // str_id holds the last geometry text, so it is null only for an empty
                        // reply, which is reported as no taluk chosen.
                        if (polygon != null)
                            mView.setViewpointAsync(new Viewpoint (polygon.getExtent()));
                        progress.dismiss();
                    }else{
                        progress.dismiss();
                        Toast.makeText(MainActivity.this, getString(R.string.talukselect),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<APIResponseModel>> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.failedtozoomd), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * This works like zoom_to_taluk, for the hobli layer.
     */
    private void zoom_to_hobli(String layer,String hoblicode){
        // As in the other zoom methods, the test below always shows the new dialog.
        progress = new ProgressDialog(MainActivity.this);
        this.geometry = "";
        if (progress == null || !progress.isShowing()){
            progress = new ProgressDialog(MainActivity.this);
            progress.setMessage(getString(R.string.zoomhobli));
            progress.setCancelable(false);
            progress.show();
        }
        Call<List<APIResponseModel>> call2=apiInterfaceksrsac.zoom_to_hobli(layer,hoblicode);
        call2.enqueue(new Callback<List<APIResponseModel>>() {
            @Override
            public void onResponse(Call<List<APIResponseModel>> call, Response<List<APIResponseModel>> response) {
                Log.d("response", String.valueOf(response));
                if(response.body()!=null) {
                    listapiResponseModels= response.body();
                }
                if(response.body()!=null){
                    if(graphicsOverlay!=null){
                        graphicsOverlay.getGraphics().clear();
                    }
                    Polygon polygon=null;
                    String str_id=null;
                    for (int i = 0; i<listapiResponseModels.size(); i++) {
                        Log.d( "key1: ", String.valueOf(listapiResponseModels.get(i).getGeom()));
                        str_id=String.valueOf(listapiResponseModels.get(i).getGeom());
                        if(!str_id.equals("")) {
                            String strgeometry=geometryconvert(str_id);
                            Log.d("strgeometry",strgeometry);
                            if(strgeometry.startsWith("{") || strgeometry.startsWith("[") || strgeometry.startsWith("MULTI")){
                                polygon  = (Polygon) Polygon.fromJson(strgeometry);
                                Log.d("Str", String.valueOf(polygon));
                                polygonGraphic = new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 5));
                                graphicsOverlay.getGraphics().add(polygonGraphic);
                            }
                        }

                    }if (str_id != null){
                        // Zooms to the last polygon parsed; an empty reply prompts for a hobli.
                        if (polygon != null)
                            mView.setViewpointAsync(new Viewpoint (polygon.getExtent()));
                        progress.dismiss();
                    }else{
                        progress.dismiss();
                        Toast.makeText(MainActivity.this, getString(R.string.hobliselect),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<APIResponseModel>> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.failedtozoomd), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Fetches outlines for the given layer and village code, draws each in red and zooms to them,
     * with a blocking dialog shown while the call runs.
     */
    private void zoom_to_village(String layer, String villagecode) {
        // Replacing progress first makes the isShowing test below always pass.
        progress = new ProgressDialog(this);
        geometry = "";
        if (!progress.isShowing()) {
            progress = new ProgressDialog(this);
            progress.setMessage(getString(R.string.zoomvillage));
            progress.setCancelable(false);
            progress.show();
        }

        Call<List<APIResponseModel>> call = apiInterfaceksrsac.zoom_to_village(layer, villagecode);
        call.enqueue(new Callback<List<APIResponseModel>>() {
            @Override
            public void onResponse(Call<List<APIResponseModel>> call, Response<List<APIResponseModel>> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {
                    listapiResponseModels = response.body();
                    if (graphicsOverlay!= null)
                        graphicsOverlay.getGraphics().clear();
                    Polygon polygon=null;
                    String pattern = null;
                    for (int i = 0; i < listapiResponseModels.size(); i++) {
                        Log.d("key1: ", String.valueOf(listapiResponseModels.get(i).getGeom()));
                        pattern = String.valueOf(listapiResponseModels.get(i).getGeom());
                        if (!pattern.equals("")) {
                            String strgeometry = geometryconvert(pattern);
                            Log.d("strgeometry", strgeometry);
                            if (strgeometry.startsWith("{") || strgeometry.startsWith("[") || strgeometry.startsWith("MULTI")) {
                                polygon = (Polygon) Polygon.fromJson(strgeometry);
                                Log.d("Str", String.valueOf(polygon));
                                polygonGraphic = new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 5));
                                graphicsOverlay.getGraphics().add(polygonGraphic);

                            }
                        }
                    }
                    // pattern is set on every iteration, so it is non-null exactly when the
                    // response list had at least one entry. The map zooms to the extent of the
                    // last polygon parsed, if any was.
                    if(pattern != null){
                        if (polygon != null)
                            mView.setViewpointAsync(new Viewpoint(polygon.getExtent()));

                        progress.dismiss();
                    } else{
                        progress.dismiss();
                        Toast.makeText(MainActivity.this,getString(R.string.villageselect),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<APIResponseModel>> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.failedtozoomd), Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Turns polygon text that uses spaces between coordinates into Esri JSON in wkid 32643. For
     * example, "POLYGON ((1 2, 3 4, 1 2))" becomes
     * {"rings":[[[1,2],[3,4],[1,2]]],"spatialReference":{"wkid":32643}}.
     */
    public String geometryconvert(String pattern) {
        // Commas between points are turned into "],[" before single spaces become commas, so the
        // two separators stay distinct.
        String Replace_1 = pattern.replace(", ", "],[");
        String Replace_2 = Replace_1.replace(" ", ",");
        String Replace_3 = Replace_2.replace("MULTIPOLYGON,(((", "{\"rings\":[[[");
        String Replace_33 = Replace_3.replace("MULTIPOLYGON ((","{\"rings\":[[[");
        String Replace_4 = Replace_33.replace("POLYGON,((", "{\"rings\":[[[");
        String Replace_44 = Replace_4.replace("POLYGON ((","{\"rings\":[[[");
        String Replace_6 = Replace_44.replace(", ", "],[");
        String Replace_7 = Replace_6.replace(" ", ",");
        String Replace_8 = Replace_7.replace(")))", "]");
        String Replace_5 = Replace_8.replace("))", "]");
        String Replace_9 = Replace_5.replace("((", "[");
        String Replace_91 = Replace_9.replace(")", "]");
        String Replace_10 = Replace_91.replace("(", "[");
        // The suffix closes the rings array and adds the spatial reference.
        String strgeometry = Replace_10 + "]],\"spatialReference\":{\"wkid\":32643}}";
        return strgeometry;
    }



    /**
     * Sends the user to the home screen; super is not called, so the activity is not finished.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * Attaches the close listener and the districtChk listener again; the checkbox shows or hides
     * tilelayer, the cadastral layer added last.
     */
    public void layervissible()
    {
        popup_addCropTitle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayeronoff.setVisibility(View.GONE);
            }

        });

        districtChk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (districtChk.isChecked() == true) {
                    if(tilelayer!= null)
                        tilelayer.setVisible(true);
                } else {
                    if(tilelayer!= null)
                        tilelayer.setVisible(false);
                }

            }
        });
    }


    /**
     * Location report at a UTM point. It sets Logtype to "locReport", sends "northing,easting"
     * with CommonHelper.getMacAddr's value, draws the returned survey polygon, sets msg from the
     * length of the village code and shows the popup.
     */
    private void get_fulldata(String lmLat, String lmLon) {
        // For example, northing 1436789.5 and easting 776543.21 give "1436789.5,776543.21".
        String lmLatlmLon = lmLat + "," + lmLon;
        latstr = lmLat;
        lngstr = lmLon;
        Logtype = "locReport";
        progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.fetchingdatafrommap));
        progress.setCancelable(false);
        progress.show();

        Call<List<APIResponseModel>> call = apiInterfaceksrsac.get_fulldata(lmLatlmLon, Logtype, CommonHelper.getMacAddr(MainActivity.this));
        call.enqueue(new Callback<List<APIResponseModel>>() {
            @Override
            public void onResponse(Call<List<APIResponseModel>> call, Response<List<APIResponseModel>> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {
                    listapiResponseModels = response.body();
                    Log.d("Datalst1: ", String.valueOf(listapiResponseModels.get(0).getDatalst1()));
                    int datalstSize = listapiResponseModels.get(0).getDatalst1().size();
                    // An empty Datalst1 means there is no parcel at this point.
                    if (datalstSize == 0) {
                        showDialog(getString(R.string.mapinformation));
                        progress.dismiss();
                        return;
                    }
                    else {
                        // Takes the neighbour survey number of the first Datalst2 entry; when it
                        // is absent the adjacent survey number is reset to "".
                        if(!listapiResponseModels.get(0).getDatalst2().isEmpty() && listapiResponseModels.get(0).getDatalst2().get(0).getNeighbourSurveynum() != null)
                        {
                            Adjecent_Serveyno = listapiResponseModels.get(0).getDatalst2().get(0).getNeighbourSurveynum();
                        }
else
                        {
                            Adjecent_Serveyno = "";
                        }
                    }
                    villageStr = listapiResponseModels.get(0).getDatalst1().get(0).getVillageName();
                    HobliStr = listapiResponseModels.get(0).getDatalst1().get(0).getHobliName();
                    TalukStr = listapiResponseModels.get(0).getDatalst1().get(0).getTalukName();
                    districtStr = listapiResponseModels.get(0).getDatalst1().get(0).getDistrictName();
                    String dist = listapiResponseModels.get(0).getDatalst1().get(0).getDistrictCode();
                    String taluk = listapiResponseModels.get(0).getDatalst1().get(0).getTalukCode();
                    String hobli = listapiResponseModels.get(0).getDatalst1().get(0).getHobliCode();
                    String village = listapiResponseModels.get(0).getDatalst1().get(0).getVillageCode();
                    KGISVillageID = listapiResponseModels.get(0).getDatalst1().get(0).getKgisvillageid();
                    geometry = listapiResponseModels.get(0).getDatalst1().get(0).getGeom();
                   sur = listapiResponseModels.get(0).getDatalst1().get(0).getSurveynum();
                    Log.d("village", villageStr);
                    Log.d("hobli", HobliStr);
                    Log.d("taluk", TalukStr);
                    Log.d("district", districtStr);
                    Log.d("hobli", geometry);
                    Log.d("villagecode", KGISVillageID);
                    // Uses the same text-to-JSON replacements as get_databyserveyno.
                    if (!geometry.equals("")) {
                        String str = geometry.replace("POLYGON,((", "{\"rings\":[[[").replace("))", "]]]").replace("(", "[").replace(")", "]");
                        String strgeometry = str + ",\"spatialReference\":{\"wkid\":32643}}";
                        Log.d("strgeometry", strgeometry);
                        Polygon polygon = (Polygon) Polygon.fromJson(strgeometry);
                        polygonGraphic = new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 5));
                        graphicsOverlay.getGraphics().add(polygonGraphic);
                        mView.setViewpoint(new Viewpoint(polygon.getExtent()));
                    }
                    // Village codes longer than 10 characters mark records without land data; msg
                    // "500" makes view_rtc show the no-data dialog.
                    if (village.length() > 10) {
                        msg = "500";
                    } else {
                        msg = "200";
                    }
                    // The popup is shown in either case; loc_flag only changes which branch logs.
                    if (loc_flag.equals("0")) {
                        progress.dismiss();
                        Log.d("Sample","1");
                        Log.d("Sample",sur+" "+villageStr+" "+HobliStr+" "+TalukStr+" "+districtStr+" "+Adjecent_Serveyno+" "+
                                dist+" "+taluk+" "+hobli+" "+village);
                        show_popup(sur, villageStr, HobliStr, TalukStr , districtStr, Adjecent_Serveyno ,dist, taluk, hobli, village,distlable,townlable,sectorlable,zonelable,parcellable,message,latdistance,lngdistance);

                    } else if (loc_flag.equals("1")) {
                        Log.d("Sample","2");
                        progress.dismiss();
                        if (Serveynoextent.equals("2")) {
                            Log.d("Sample","3");
                            show_popup(sur, villageStr, HobliStr, TalukStr , districtStr, Adjecent_Serveyno ,dist, taluk, hobli, village,distlable,townlable,sectorlable,zonelable,parcellable,message,latdistance,lngdistance);
                        } else {
                            show_popup(sur, villageStr, HobliStr, TalukStr , districtStr, Adjecent_Serveyno ,dist, taluk, hobli, village,distlable,townlable,sectorlable,zonelable,parcellable,message,latdistance,lngdistance);

                        }
                    }
                } else {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<APIResponseModel>> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.mapinfoerror), Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Fetches the land record at the stored northing and easting and picks the next step. A land
     * code other than "0" opens the owner dialog with the single hissa and surnoc; otherwise the
     * surnoc list is fetched first.
     */
    private void get_fulldata_Hissa(String lat, String lon) {
        progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.fetchingdatafrommap));
        progress.setCancelable(false);
        progress.show();

        Call<APIResponseModel> call = apiInterfaceksrsac.get_fulldata_Hissa(lat, lon);
        call.enqueue(new Callback<APIResponseModel>() {
            @Override
            public void onResponse(Call<APIResponseModel> call, Response<APIResponseModel> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {
                    progress.dismiss();
                    apiResponseModels = response.body();
                    if (graphicsOverlay!= null)
                        graphicsOverlay.getGraphics().clear();
                    landcode = "";
                    String strhissaNo = null, strSurnoc = null;
                    // Only the first record of the reply is used.
                    String HissaNo = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getHissaNo();
                    if (HissaNo != null)
                        strhissaNo = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getHissaNo();
                    if (apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getSurnoc() != null)
                        strSurnoc = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getSurnoc();
                    if (apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getLandcode() != null) {
                        landcode = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getLandcode();
                        HissaList.clear();
                        SurnocList.clear();
                        // These one-entry lists have no "Select" placeholder; show_ownername
                        // treats a size of 1 as already chosen.
                        HissaList.add(strhissaNo);
                        SurnocList.add(strSurnoc);

                        if (apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getSurveynumberi() != null)
                        { sur = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getSurveynumberi();}
                        Log.d("sur", sur);
                        String KGISVillageCode = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getKGISVillageCode();
                        // The village code is cut 2-2-2-4 into district, taluk, hobli and village
                        // codes.
                        String dist = KGISVillageCode.substring(0, 2);
                        String taluk = KGISVillageCode.substring(2, 4);
                        String hobli = KGISVillageCode.substring(4, 6);
                        String village = KGISVillageCode.substring(6, 10);
                        Log.d("dist", dist);
                        Log.d("taluk", taluk);
                        Log.d("hobli", hobli);
                        Log.d("village", village);
                        if (landcode.equals("0")) {
                            getSurnocDetails(dist, taluk, hobli, village, sur);
                        } else {
                            show_ownername(HissaList, SurnocList, dist, taluk, hobli, village, sur);
                        }
                    } else {
                        // Without a land code the surnoc list is always fetched.
                        sur = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getSurveynumberi();
                        Log.d("sur", sur);
                        String KGISVillageCode = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getKGISVillageCode();
                        String dist = KGISVillageCode.substring(0, 2);
                        String taluk = KGISVillageCode.substring(2, 4);
                        String hobli = KGISVillageCode.substring(4, 6);
                        String village = KGISVillageCode.substring(6, 10);
                        Log.d("dist", dist);
                        Log.d("taluk", taluk);
                        Log.d("hobli", hobli);
                        Log.d("village", village);
                        getSurnocDetails(dist, taluk, hobli, village, sur);
                    }
                } else {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<APIResponseModel> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.mapinfoerror), Toast.LENGTH_LONG).show();

            }
        });
    }


    private SSLContext trustCert() throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {


        // Load CAs from an InputStream
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = new BufferedInputStream(getAssets().open("COMODORSADomainValidationSecureServerCA.crt"));
        Certificate ca;
        try {
            ca = cf.generateCertificate(caInput);
        } finally {
            caInput.close();
        }

// Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

// Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);

// Create an SSLContext that uses our TrustManager
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);

        return context;

    }




    /**
     * Dialog that holds an owner list. It rebinds serveyNo to its RecyclerView, which
     * get_owners_upor fills right after showing it.
     */
    private void show_ownername_upor() {
        final Dialog dialog1 = new Dialog(this);
        dialog1.setContentView(R.layout.add_popup_ownernameupor);
        dialog1.setCancelable(false);
        ImageView cancelPopupImageView = (ImageView) dialog1.findViewById(R.id.popup_image_cancel);

        serveyNo = (RecyclerView) dialog1.findViewById(R.id.owner);
        cancelPopupImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.show();

    }

    
    /**
     * The compass appears only while the map is rotated, and tapping it turns the map back to
     * north.
     */
    private void initListener() {

        mImageViewCompass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.setViewpointRotationAsync(0);
            }
        });

        mView.addMapRotationChangedListener(new MapRotationChangedListener() {
            @Override
            public void mapRotationChanged(MapRotationChangedEvent mapRotationChangedEvent) {
                if (mapRotationChangedEvent.getSource().getMapRotation() != 0) {
                    mImageViewCompass.setVisibility(View.VISIBLE);
                } else {
                    mImageViewCompass.setVisibility(View.GONE);
                }
            }

        });
    }



    /**
     * Fetches the surnoc values for a survey number. With at least one, it opens show_ownername
     * with SurnocList ("Select" followed by the surnocs) and a HissaList that holds only "Select",
     * to be filled once a surnoc is picked.
     */
    private void getSurnocDetails(final String distcode, final String talcode, final String hoblicode, final String villagecode, final String sur) {
        msg="";
        if (!progress.isShowing()) {
            surnocModelList=new ArrayList<SurnocModel>();
            progress = new ProgressDialog(this);
            progress.setMessage("Fetching data");
            progress.setCancelable(false);
            progress.show();
        }

        apiInterfaceksrsac.getSurnocDetails(distcode,talcode,hoblicode,villagecode,sur).enqueue(new Callback<APIResponseModel>() {
            @Override
            public void onResponse(Call<APIResponseModel> call, Response<APIResponseModel> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {
                    SurnocList.clear();
                    HissaList.clear();
                    apiResponseModels = response.body();
                    SurnocList.add(0, "Select");
                    HissaList.add(0, "Select");

                    for (int i = 0; i < apiResponseModels.getLandDetails().size(); i++) {
                        // msg ends up holding the last surnoc read, and view_rtc later checks it
                        // for "500".
                        msg = apiResponseModels.getLandDetails().get(i).getSurnoc();
                        SurnocModel model=new SurnocModel();
                        model.setSurnoc(msg);
                        surnocModelList.add(model);
                        SurnocList.add(apiResponseModels.getLandDetails().get(i).getSurnoc());
                    }

                    // Only the "Select" placeholder means no surnoc came back
                    if (SurnocList.size() <= 1) {
                        progress.dismiss();
                        alert_message_out(getString(R.string.database));
                    }
                    else {
                        progress.dismiss();
                        show_ownername(HissaList,SurnocList,distcode,talcode,hoblicode,villagecode,sur);
                    }

                } else {
                    progress.dismiss();
                    showDialog(getString(R.string.datanotavailable));

                }

            }

            @Override
            public void onFailure(Call<APIResponseModel> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.data_loadind1), Toast.LENGTH_LONG).show();
            }

        });
    }


    /**
     * Fetches the hissa numbers and land codes for one surnoc into HissaList and LandcodeList,
     * each led by "Select".
     */
    private void getHissaDetails(String distcode, String talcode, String hoblicode, String villagecode, String sur,String surnoc) {
        msg="";
        if (!progress.isShowing()) {
            hissaModelList=new ArrayList<Hissa>();
            progress = new ProgressDialog(this);
            progress.setMessage("Fetching data");
            progress.setCancelable(false);
            progress.show();
        }

        apiInterfaceksrsac.getHissaDetails(distcode,talcode,hoblicode,villagecode,sur,surnoc).enqueue(new Callback<APIResponseModel>() {
            @Override
            public void onResponse(Call<APIResponseModel> call, Response<APIResponseModel> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {

                    HissaList.clear();
                    LandcodeList.clear();
                    apiResponseModels = response.body();
                    HissaList.add(0, "Select");
                    LandcodeList.add(0, "Select");

                    for (int i = 0; i < apiResponseModels.getLandDetails().size(); i++) {
                        String land_code = apiResponseModels.getLandDetails().get(i).getLand_code();
                        String hissa_no = apiResponseModels.getLandDetails().get(i).getHissa_no();
                        Hissa hissa=new Hissa();
                        hissa.setLand_code(land_code);
                        hissa.setHissa_no(hissa_no);
                        hissaModelList.add(hissa);
                        // Reads back from hissaModelList by index i, which matches the new entries
                        // only while that list started empty for this call.
                        HissaList.add(hissaModelList.get(i).getHissa_no());
                        LandcodeList.add(hissaModelList.get(i).getLand_code());
                    }
                    Log.d("Count", String.valueOf(HissaList.size()));
                    // A size of 1 means only the placeholder, so no hissa exists for this surnoc;
                    // both lists are reset to the placeholder.
                    if (HissaList.size() == 1) {
                        progress.dismiss();
                        HissaList.clear();
                        LandcodeList.clear();
                        HissaList.add(0, "Select");
                        LandcodeList.add(0, "Select");
                        alert_message_out(getString(R.string.database));
                    }
                    else {
                        progress.dismiss();


                    }

                } else {
                    progress.dismiss();
                    HissaList.clear();
                    LandcodeList.clear();
                    HissaList.add(0, "Select");
                    LandcodeList.add(0, "Select");
                    showDialog(getString(R.string.datanotavailable));

                }

            }

            @Override
            public void onFailure(Call<APIResponseModel> call, Throwable t) {
                HissaList.clear();
                LandcodeList.clear();
                HissaList.add(0, "Select");
                LandcodeList.add(0, "Select");
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.data_loadind1), Toast.LENGTH_LONG).show();
            }

        });
    }


    /**
     * Lists the owners of one land code in serveyNo, which show_ownername bound to its dialog;
     * each row carries extent, main-owner flag and restriction fields.
     */
    private void getOwnerDetails(String distcode, String talcode, String hoblicode, String villagecode, String surnoc) {
        msg="";
        if (!progress.isShowing()) {
            movieList=new ArrayList<Movie>();
            progress = new ProgressDialog(this);
            progress.setMessage("Fetching data");
            progress.setCancelable(false);
            progress.show();
        }

        apiInterfaceksrsac.getOwnerDetails(distcode,talcode,hoblicode,villagecode,surnoc).enqueue(new Callback<APIResponseModel>() {
            @Override
            public void onResponse(Call<APIResponseModel> call, Response<APIResponseModel> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {
                    movieList.clear();
                    apiResponseModels = response.body();

                    for (int i = 0; i < apiResponseModels.getLandDetails().size(); i++) {
                        String ownerName = apiResponseModels.getLandDetails().get(i).getOwner();
                        Log.d("getOwnername:", ownerName);
                        String owner_extent = apiResponseModels.getLandDetails().get(i).getOwner_extent();
                        String isMainOwner = apiResponseModels.getLandDetails().get(i).getIsMainOwner();
                        String govt_PRIVATE_LAND = apiResponseModels.getLandDetails().get(i).getGOVT_PRIVATE_LAND();
                        String govt_RESTRICT = apiResponseModels.getLandDetails().get(i).getGOVT_RESTRICT();
                        String courtstay = apiResponseModels.getLandDetails().get(i).getCOURTSTAY();
                        String alination = apiResponseModels.getLandDetails().get(i).getALINATION();
                        String transactionRunning =apiResponseModels.getLandDetails().get(i).getTransactionRunning();

                        Movie movie=new Movie(ownerName,owner_extent,isMainOwner,govt_PRIVATE_LAND,govt_RESTRICT,courtstay,alination,transactionRunning);
                        movieList.add(movie);
                    }
                    // The list is rebuilt as a whole with a new adapter and layout manager.
                    progress.dismiss();
                    mAdapter = new MoviesAdapter(movieList);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    serveyNo.setLayoutManager(mLayoutManager);
                    serveyNo.setItemAnimator(new DefaultItemAnimator());
                    serveyNo.setAdapter(mAdapter);


                } else {
                    progress.dismiss();
                    showDialog(getString(R.string.datanotavailable));
                }

            }

            @Override
            public void onFailure(Call<APIResponseModel> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.data_loadind), Toast.LENGTH_LONG).show();
            }

        });
    }





    /**
     * To make network connection setup connections
     */
    private void setUpNetwork() {
        // Each client is configured before create is called on it.
        RetrofitInstance_AdminHierarchy retrofitInstance=new RetrofitInstance_AdminHierarchy();
        retrofitInstance.setClient();
        apiInterface = retrofitInstance.getClient().create(ApiInterface.class);

        RetrofitInstanceMelbenix retrofitInstanceksrsac=new RetrofitInstanceMelbenix();
        retrofitInstanceksrsac.setClient();
        apiInterfaceksrsac = retrofitInstanceksrsac.getClient().create(ApiInterface.class);

    }

    /**
     * Fetches one level of the hierarchy and rebuilds that level's spinner. Level "1" fills
     * districts, "2" taluks, "3" hoblis and "4" villages, taking the name and code from key pairs
     * 1/2, 3/4, 5/6 and 7/8.
     */
    private void getAdminHierarchy(String levelCode,String ParentCode) {
        // A new dialog is assigned first, so the test below always shows it.
        progress = new ProgressDialog(this);
        if(!progress.isShowing()) {
            if(levelCode.equals("1"))
                progress.setMessage(getString(R.string.fetdistrict));
            else if(levelCode.equals("2"))
                progress.setMessage(getString(R.string.fettaluk));
            else if(levelCode.equals("3"))
                progress.setMessage(getString(R.string.fethobli));
            else if(levelCode.equals("4"))
                progress.setMessage(getString(R.string.fetvill));
            progress.setCancelable(false);
            progress.show();
        }
        apiInterface.getDistrict(levelCode,ParentCode).enqueue(new Callback<List<AdminResponseModel>>() {
            @Override
            public void onResponse(Call<List<AdminResponseModel>> call, Response<List<AdminResponseModel>> response) {
                Log.d("response", String.valueOf(response));
                if(response.body() != null) {
                    progress.dismiss();
                    adminResponseModel = response.body();
                    // Only the lists of the requested level are cleared; the lower levels keep
                    // their entries.
                    if(levelCode.equals("1")) {
                        district_list.clear();
                        district_code_list.clear();
                    }
                    else if(levelCode.equals("2")) {
                        taluk_code_list.clear();
                        taluk_list.clear();
                    }
                    else if(levelCode.equals("3")) {
                        hobli_code_list.clear();
                        hobli_list.clear();
                    }
                    else if(levelCode.equals("4")) {
                        village_code_list.clear();
                        village_listmis.clear();
                    }

                    for(int i = 0; i < adminResponseModel.size(); i++) {
                        if(levelCode.equals("1")) {
                            district_list.add(adminResponseModel.get(i).getKey1());
                            district_code_list.add(adminResponseModel.get(i).getKey2());
                        }
                        else if(levelCode.equals("2")) {
                            taluk_list.add(adminResponseModel.get(i).getKey3());
                            taluk_code_list.add(adminResponseModel.get(i).getKey4());
                        }
                        else if(levelCode.equals("3")) {
                            hobli_list.add(adminResponseModel.get(i).getKey5());
                            hobli_code_list.add(adminResponseModel.get(i).getKey6());
                        }
                        else if(levelCode.equals("4")) {
                            village_listmis.add(adminResponseModel.get(i).getKey7());
                            village_code_list.add(adminResponseModel.get(i).getKey8());
                        }

                    }
                    // The placeholder goes back to index 0 after the loop, so a reply of n rows
                    // gives n+1 entries and row i sits at spinner position i+1.
                    if(levelCode.equals("1")) {
                        district_list.add(0, getString(R.string.district));
                        district_code_list.add(0, getString(R.string.district));
                        ArrayAdapter<String> districttList = new ArrayAdapter<String>(MainActivity.this, R.layout.spinner_item, district_list) {

                            @Override
                            public boolean isEnabled(int position) {
                                if (position == 0) {
                                    // Disable the first item from Spinner
                                    // First item will be use for hint
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    // Set the hint text color yellow
                                    tv.setTextColor(Color.YELLOW);
                                    tv.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    tv.setTextColor(Color.WHITE);
                                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                                }
                                return view;
                            }
                        };
                        districttList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        // Finally, data bind the spinner object with adapter
                        sp_dist.setAdapter(districttList);
                    }
                    else if(levelCode.equals("2")){
                        taluk_code_list.add(0, getString(R.string.taluk));
                        taluk_list.add(0, getString(R.string.taluk));
                        ArrayAdapter<String> talukList = new ArrayAdapter<String>(MainActivity.this, R.layout.spinner_item, taluk_list) {

                            @Override
                            public boolean isEnabled(int position) {
                                if (position == 0) {
                                    // Disable the first item from Spinner
                                    // First item will be use for hint
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    // Set the hint text color yellow
                                    tv.setTextColor(Color.YELLOW);
                                    tv.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    tv.setTextColor(Color.WHITE);
                                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                                }
                                return view;
                            }
                        };
                        talukList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp_tal.setAdapter(talukList);
                    }
                    else  if(levelCode.equals("3")) {
                        hobli_list.add(0, getString(R.string.hobli));
                        hobli_code_list.add(0, getString(R.string.hobli));
                        ArrayAdapter<String> hobliList = new ArrayAdapter<String>(MainActivity.this, R.layout.spinner_item, hobli_list) {

                            @Override
                            public boolean isEnabled(int position) {
                                if (position == 0) {
                                    // Disable the first item from Spinner
                                    // First item will be use for hint
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    // Set the hint text color yellow
                                    tv.setTextColor(Color.YELLOW);
                                    tv.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    tv.setTextColor(Color.WHITE);
                                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                                }
                                return view;
                            }
                        };
                        hobliList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp_hobli.setAdapter(hobliList);
                    }
                    else  if(levelCode.equals("4")) {
                        village_listmis.add(0, getString(R.string.village));
                        village_code_list.add(0, getString(R.string.village));
                        ArrayAdapter<String> villageadp = new ArrayAdapter<String>(MainActivity.this, R.layout.spinner_item, village_listmis) {

                            @Override
                            public boolean isEnabled(int position) {
                                if (position == 0) {
                                    // Disable the first item from Spinner
                                    // First item will be use for hint
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    // Set the hint text color yellow
                                    tv.setTextColor(Color.YELLOW);
                                    tv.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    tv.setTextColor(Color.WHITE);
                                    tv.setBackgroundResource(R.color.colorPrimaryDark);
                                }
                                return view;
                            }
                        };
                        villageadp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        villagesp.setAdapter(villageadp);
                    }

                } else {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<AdminResponseModel>> call, Throwable t) {
                progress.dismiss();
            }

        });
    }



    /**
     * Checks the stored mobile number and CommonHelper.getMacAddr's value with the server. A 401
     * status ends the activity through alert_message; failures are ignored and the screen stays
     * usable.
     */
    private void verifyUsers() {
        commonHelper.showLoader(this, getResources().getString(R.string.Verifyuser));
        apiInterfaceksrsac.GetverifyUsers(App.getPref().getString("mobilenumber"), CommonHelper.getMacAddr(this)).enqueue(new Callback<APIResponseModel>() {
            @Override
            public void onResponse(Call<APIResponseModel> call, Response<APIResponseModel> response) {
                Log.d("response",String.valueOf(response));
                commonHelper.hideLoader();
                apiResponseModels = response.body();
                if (apiResponseModels != null) {
                    if (apiResponseModels.getStatusCode() == 401) {
                        alert_message(getString(R.string.message));
                    }
                }

            }

            @Override
            public void onFailure(Call<APIResponseModel> call, Throwable t) {
                commonHelper.hideLoader();

            }
        });
    }


    /**
     * Required by LocationTrackerInterface; it does nothing here.
     */
    @Override
    public void showLocationSettingAlert() {}


    /**
     * Posts a property card request over SOAP 1.1 to the OWNERUPOR address and parses the raw
     * reply into one owner row shown in a new dialog.
     */
    public class get_owners_upor extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(MainActivity.this);
            progress.setMessage("Fetching  data....");
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String parceldata = params[0];
            SoapObject request = new SoapObject(Constants.NAMESPACE1, Constants.METHOD_NAME_ownerbhoomi_upor);
            request.addProperty("strRequestXML", parceldata);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet sets the envelope format expected by .NET web services.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            try {
                HttpTransportSE aht = new HttpTransportSE(Constants.serverUrl(App.getPref().getString("OWNERUPOR")));
                aht.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
                aht.debug = true;
                aht.call(Constants.SOAP_ACTION1_ownerbhoomi_upor, envelope);
                if (envelope.bodyIn instanceof SoapFault) {
                    response1 = "Error occured";
                    SoapFault fault = (SoapFault) envelope.bodyIn;
                    Log.d("e", fault.faultstring);
                } else {
                    // The raw response dump is kept whole, so the parser below finds tags anywhere
                    // in the envelope.
                    response1 = aht.responseDump;
                    Log.d("request", aht.requestDump);
                    Log.d("response", aht.responseDump);
                }
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                response1 = "Error occured";
                Log.d("response", response1);
            } catch (Exception exception) {
                exception.printStackTrace();
                response1 = "Error occured";
                Log.d("response", response1);
            }
            return response1;
        }

        @Override
        public void onPostExecute(String result) {
            Log.d("response5555", result);
            // "Error occured" is the sentinel set in doInBackground and must match it exactly.
            if (result.equals("Error occured")) {
                progress.dismiss();
                alert_message_out(getString(R.string.fetch_failed));
            } else {
                if (movieList != null && movieList.size() > 0) {
                    movieList.clear();

                }
                Log.d("response5final", result);

                try {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    InputStream inputStream = new ByteArrayInputStream(result.getBytes());
                    Document doc = db.parse(inputStream);
                    NodeList nodeow = doc.getElementsByTagName("owner");
                    NodeList nodeowners = doc.getElementsByTagName("propertydetail");
                    NodeList nodeownerswh = doc.getElementsByTagName("ownersource");
                    String area = "";
                    String name = "";
                    String propertyType = "";

                    String regno = "";
                    String regdt = "";
                    String type = "";
                    String place = "";
                    Log.d("count", String.valueOf(nodeow.getLength()));

                    // Each loop keeps only its last match, so several owners give one row with the
                    // last name found.
                    for (int i = 0; i < nodeow.getLength(); i++) {

                        Log.d("node.item(i)", String.valueOf(nodeow.item(i)));
                        Node n = nodeow.item(i);
                        if (n.getNodeType() == Node.ELEMENT_NODE) {

                            Element e = (Element) n;

                            if (e.getElementsByTagName("ownerno") != null) {

                                name = String.valueOf(e.getElementsByTagName("ownername").item(0).getTextContent());
                                Log.d("ownername", String.valueOf(e.getElementsByTagName("ownername").item(0).getTextContent()));

                            }
                        }

                    }
                    for (int i = 0; i < nodeowners.getLength(); i++) {

                        Log.d("node.item(i)", String.valueOf(nodeowners.item(i)));
                        Node n = nodeowners.item(i);
                        if (n.getNodeType() == Node.ELEMENT_NODE) {

                            Element e = (Element) n;

                            if (e.getElementsByTagName("propertytype") != null) {

                                propertyType = String.valueOf(e.getElementsByTagName("propertytype").item(0).getTextContent());
                                area = String.valueOf(e.getElementsByTagName("plotarea").item(0).getTextContent());


                                Log.d("propertytype111", String.valueOf(e.getElementsByTagName("propertytype").item(0).getTextContent()));
                                Log.d("propertytypeid", String.valueOf(e.getElementsByTagName("propertytypeid").item(0).getTextContent()));
                                Log.d("plotarea", String.valueOf(e.getElementsByTagName("plotarea").item(0).getTextContent()));

                            }
                        }

                    }

                    for (int i = 0; i < nodeownerswh.getLength(); i++) {

                        Log.d("node.item(i)", String.valueOf(nodeownerswh.item(i)));
                        Node n = nodeownerswh.item(i);
                        if (n.getNodeType() == Node.ELEMENT_NODE) {

                            Element e = (Element) n;

                            if (e.getElementsByTagName("documenttype") != null) {
                                type = String.valueOf(e.getElementsByTagName("documenttype").item(0).getTextContent());
                                regdt = String.valueOf(e.getElementsByTagName("dateofregistration").item(0).getTextContent());
                                regno = String.valueOf(e.getElementsByTagName("documentnumber").item(0).getTextContent());
                                place = String.valueOf(e.getElementsByTagName("placeofregistration").item(0).getTextContent());


                                Log.d("placeofregistration", String.valueOf(e.getElementsByTagName("placeofregistration").item(0).getTextContent()));

                            }
                        }

                    }


                    // The owner name fills both the first and the third fields of the row.
                    movie = new Movie(name, area, name, propertyType, regno, type, regdt,place);
                    movieList.add(movie);


                    mAdapter1 = new MovieAdapterUpor(movieList);
                    // The dialog has to exist first, because it rebinds serveyNo, which the
                    // adapter is set on below.
                    show_ownername_upor();
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    serveyNo.setLayoutManager(mLayoutManager);
                    serveyNo.setItemAnimator(new DefaultItemAnimator());
                    serveyNo.setAdapter(mAdapter1);
                    progress.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                    progress.dismiss();
                }

            }

        }
    }



    private class get_geom_for_upor extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(MainActivity.this);
            progress.setMessage(getString(R.string.fetchingdatafrommap));
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        protected Integer doInBackground(String... geom) {
            geometry="";
            String queryvalue=geom[0];
            String townid=geom[1];
            String sectorid=geom[2];
            String zoneid=geom[3];
            String parcelid=geom[4];
            sss1 = "";
            String UPORGEOM= App.getPref().getString("UPORGEOM")+queryvalue+"&townId="+townid+"&sectorId="+sectorid+"&zoneId="+zoneid+"&parcelId="+parcelid;
            try {
                URL url = new URL(Constants.serverUrl(UPORGEOM));
                Log.d("url", String.valueOf(url));
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                Log.d("compose json", "json....................................entered2");

                httpURLConnection.setRequestMethod("GET");

                httpURLConnection.setConnectTimeout(100000);

                httpURLConnection.setReadTimeout(20000);

                httpURLConnection.connect();
                InputStreamReader isr = new InputStreamReader(httpURLConnection.getInputStream());
                BufferedReader reader = new BufferedReader(isr);
                StringBuilder result = new StringBuilder();
                String line;
                responsestring = httpURLConnection.getResponseMessage();
                responsecode = httpURLConnection.getResponseCode();
                responseOutput = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    Log.d("lineno", line);
                    responseOutput.append(line);

                }
                reader.close();
                isr.close();
                result1 = result.toString();
                sss1 = responseOutput.toString();
                Log.d("Search", result1);
            } catch (ProtocolException e) {
                Log.d("ProtocolException", String.valueOf(e));
                e.printStackTrace();
                progress.dismiss();
            } catch (MalformedURLException e) {
                Log.d("MalformedURLException", String.valueOf(e));
                e.printStackTrace();
                progress.dismiss();
            } catch (SocketTimeoutException e) {
                Log.d("Socket Timeout", String.valueOf(e));
                progress.dismiss();
            } catch (IOException e) {
                Log.d("IOException", String.valueOf(e));
                result1 = null;
                e.printStackTrace();
                progress.dismiss();
            }


            return responsecode;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            Log.d("rssss", String.valueOf(result));
            Polygon polygon=null;
            if (result == HttpURLConnection.HTTP_OK) {
                if (sss1 != null) {
                    Log.d("result1ghh", sss1);

                    try{
                        progress.dismiss();
                        JSONArray jsonarray1 = new JSONArray(sss1);
                        int n = jsonarray1.length();


                                if (graphicsOverlayupor != null) {
                                    graphicsOverlayupor.getGraphics().clear();

                                }

                        if (n == 0) {
                            showDialog(getString(R.string.InformationNotAvailable));
                            progress.dismiss();
                        } else {
                            for (int i = 0; i < n; i++) {
                                JSONObject jsonObject2 = (JSONObject) jsonarray1.get(i);
                                geometry = jsonObject2.getString("geom").trim();
                                Log.d("strgeometry",geometry);
                                if(!geometry.equals("")){
                                    // turn the returned polygon text into Esri JSON
                                    String geometryJson = geometry.replace("POLYGON,((", "{\"rings\":[[[");
                                    geometryJson = geometryJson.replace("))", "]]]");
                                    geometryJson = geometryJson.replace("(", "[");
                                    geometryJson = geometryJson.replace(")", "]");
                                    geometryJson =geometryJson+",\"spatialReference\":{\"wkid\":32643}}";
                                    Log.d("strgeometry",geometryJson);
                                    polygon = (Polygon) Polygon.fromJson(geometryJson);
                                    Log.d("Str",String.valueOf(polygon));
                                    polygonGraphic = new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5.0f));
                                    graphicsOverlayupor.getGraphics().add(polygonGraphic);


                                }

                            }
                            if (polygon!= null){
                               mView.setViewpoint(new Viewpoint(polygon.getExtent()));

                            }

                            progress.dismiss();
                            if (Logtype.equals("")) {

                                Serveynoextent = "2";
                                show_distance(polygonGraphic.getGeometry(),Serveynoextent);
                            }

                        }
                    }catch(JSONException e){
                        e.printStackTrace();
                        progress.dismiss();
                        Toast t=Toast.makeText(getApplicationContext(),getString(R.string.data_loadind),Toast.LENGTH_LONG);
                        t.show();
                    }

                }
            } else {
                if (sss1 == null) {
                    progress.dismiss();
                    Toast t=Toast.makeText(getApplicationContext(),getString(R.string.something_went_wrong),Toast.LENGTH_LONG);
                    t.show();
                }
            }

        }



    }




    private class get_fulldata_Hissa extends AsyncTask<String, Void, Integer> {

        String lat = "";
        String lng = "";

        @Override
        protected void onPreExecute() {


            progress = new ProgressDialog(MainActivity.this);
            progress.setMessage(getString(R.string.fetchingdatafrommap));
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        protected Integer doInBackground(String... params) {
            lat = params[0];
            lng = params[1];
            sss1 = "";

            String str_fulldata_Hissa=App.getPref().getString("str_fulldata_Hissa");

            try {
                URL url = new URL(Constants.serverUrl(str_fulldata_Hissa + lat + "&" + "lon=" + lng));
                Log.d("urlfulldata", String.valueOf(url));
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                Log.d("compose json", "json....................................entered2");

                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setConnectTimeout(20000);
                httpURLConnection.setReadTimeout(20000);
                httpURLConnection.connect();
                InputStreamReader isr = new InputStreamReader(httpURLConnection.getInputStream());
                BufferedReader reader = new BufferedReader(isr);
                StringBuilder result = new StringBuilder();
                String line;
                responsestring = httpURLConnection.getResponseMessage();
                responsecode = httpURLConnection.getResponseCode();
                responseOutput = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    Log.d("lineno", line);
                    responseOutput.append(line);
                }
                reader.close();
                isr.close();
                result1 = result.toString();
                sss1 = responseOutput.toString();
                Log.d("Search", result1);
            } catch (ProtocolException e) {
                Log.d("ProtocolException", String.valueOf(e));
                e.printStackTrace();
                progress.dismiss();
            } catch (MalformedURLException e) {
                Log.d("MalformedURLException", String.valueOf(e));
                e.printStackTrace();
                progress.dismiss();
            } catch (SocketTimeoutException e) {
                Log.d("Socket Timeout", String.valueOf(e));
                progress.dismiss();
            } catch (IOException e) {
                Log.d("IOException", String.valueOf(e));
                result1 = null;
                e.printStackTrace();
                progress.dismiss();
            }

            return responsecode;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            Log.d("rssss", String.valueOf(result));
            if (result == HttpURLConnection.HTTP_OK) {
                if (sss1 != null) {
                    Log.d("result1ghh", sss1);
                    try {
                        progress.dismiss();
                        if (graphicsOverlay != null) {
                            graphicsOverlay.getGraphics().clear();
                        }

                        JSONObject rootObject = new JSONObject(sss1);
                        JSONArray jsonArray = rootObject.getJSONArray("landSurveyDetailsByLatLon");
                        if(jsonArray.length() == 0){
                            showDialog(getString(R.string.mapinformation));
                            progress.dismiss();
                        }
                        else{
                            landcode="";

                            JSONObject jsonObject2 = (JSONObject) jsonArray.get(0);
                            String Hissa=null,Surnoc=null;
                            if (jsonObject2.has("HissaNo")){
                               Hissa = jsonObject2.getString("HissaNo").trim();
                            }
                            if (jsonObject2.has("Surnoc")){
                               Surnoc = jsonObject2.getString("Surnoc").trim();

                            }
                            if (jsonObject2.has("Landcode")){
                                landcode = jsonObject2.getString("Landcode").trim();
                                HissaList.clear();
                                SurnocList.clear();

                                HissaList.add(Hissa);
                                SurnocList.add(Surnoc);

                                if(jsonObject2.has("surveynumberi")){

                                    sur = jsonObject2.getString("surveynumberi").trim();

                                }

                                Log.d("sur", sur);

                                String villageCode = jsonObject2.getString("KGISVillageCode").trim();
                                String dist = villageCode.substring(0, 2);
                                String taluk = villageCode.substring(2, 4);
                                String hobli = villageCode.substring(4, 6);
                                String village = villageCode.substring(6, 10);

                                Log.d("dist", dist);
                                Log.d("taluk", taluk);
                                Log.d("hobli", hobli);
                                Log.d("village", village);
                                if (landcode.equals("0")){
                                    getSurnocDetails(dist,taluk,hobli,village,sur);
                                }else{
                                    show_ownername(HissaList,SurnocList,dist,taluk,hobli,village,sur);
                                }
                            }else{
                                sur = jsonObject2.getString("surveynumberi").trim();

                                Log.d("sur", sur);
                                String villageCode = jsonObject2.getString("KGISVillageCode").trim();
                                String dist = villageCode.substring(0, 2);
                                String taluk = villageCode.substring(2, 4);
                                String hobli = villageCode.substring(4, 6);
                                String village = villageCode.substring(6, 10);

                                Log.d("dist", dist);
                                Log.d("taluk", taluk);
                                Log.d("hobli", hobli);
                                Log.d("village", village);

                                getSurnocDetails(dist,taluk,hobli,village,sur);

                            }



                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progress.dismiss();
                        Toast t=Toast.makeText(getApplicationContext(),getString(R.string.mapinfoerror),Toast.LENGTH_LONG);
                        t.show();
                    }
                }
            } else {
                if (sss1 == null) {
                    progress.dismiss();
                    Toast t=Toast.makeText(getApplicationContext(),getString(R.string.mapinfoerror),Toast.LENGTH_LONG);
                    t.show();
                }
            }

        }
    }



    // Fetches the service links from the web service and stores them in the preferences
    public class get_services extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {




            }

        @Override
        protected String doInBackground(String... params) {
            // The SOAP action, method name and namespace must match the service definition for the
            // call to be routed.
            String SOAP_ACTION = "http://tempuri.org/generalservice_getservicenamelink";
            String METHOD_NAME = "generalservice_getservicenamelink";
            String NAMESPACE = "http://tempuri.org/";
            String URL="http://203.0.113.10/app_services/generalservice.asmx";

            SoapObject Message = new SoapObject(NAMESPACE, METHOD_NAME);
            // The application name, version and "production" tell the service which list of
            // service links to return.
            Message.addProperty("appl_name", "dishaank");
            Message.addProperty("app_version", "v" + CommonHelper.getVersionservice());
            Message.addProperty("service_type", "production");
            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            soapEnvelope.setOutputSoapObject(Message);
            soapEnvelope.dotNet = true;
            try {
                HttpTransportSE transport = new HttpTransportSE(Constants.serverUrl(URL));
                transport.call(SOAP_ACTION, soapEnvelope);
                // The reply is a single primitive whose text is a JSON array of service_name and
                // service_link pairs.
                SoapPrimitive response = (SoapPrimitive) soapEnvelope.getResponse();
                response_url = response.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // The sentinel is not JSON, so onPostExecute logs the parse failure and stores
                // nothing.
                response_url = "Error occured";
            }
            return response_url;
        }

        @Override
        public void onPostExecute(String result) {
            Log.d("responsettttttt", result);
            try {
                JSONArray jsonArray = new JSONArray(result);

                // Each service_name maps to one preference key, and names are compared without
                // case; names not listed here are skipped.
                for (int x=0;x<jsonArray.length();x++){

                    String str_responsename= jsonArray.getJSONObject(x).getString("service_name");

                    if (str_responsename.equalsIgnoreCase("sync")){

                        App.getPref().put("str_url_sync", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_sync",App.getPref().getString("str_url_sync"));
                    }
                    else if (str_responsename.equalsIgnoreCase("ownerbhoomi")) {
                        App.getPref().put("str_url_owner_bhoomi", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_owner_bhoomi",App.getPref().getString("str_url_owner_bhoomi"));
                    }
                    else if (str_responsename.equalsIgnoreCase("versiondata")) {
                        App.getPref().put("str_url_versiondata", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_versiondata",App.getPref().getString("str_url_versiondata"));
                    }
                    else if (str_responsename.equalsIgnoreCase("adminHierarchy")) {
                        App.getPref().put("str_url_district", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("district",App.getPref().getString("str_url_district"));
                    }
                    else if (str_responsename.equalsIgnoreCase("bhoomidata")) {
                        App.getPref().put("bhoomidata", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("bhoomidata",App.getPref().getString("bhoomidata"));
                    }
                    else if (str_responsename.equalsIgnoreCase("Villagetpk")) {
                        App.getPref().put("villagetpk", jsonArray.getJSONObject(x).getString("service_link"));

                    }
                    else if (str_responsename.equalsIgnoreCase("taluk")) {
                        App.getPref().put("str_url_taluk", jsonArray.getJSONObject(x).getString("service_link"));

                    }
                    else if (str_responsename.equalsIgnoreCase("hobli")) {
                        App.getPref().put("str_url_hobli", jsonArray.getJSONObject(x).getString("service_link"));

                    }
                    else if (str_responsename.equalsIgnoreCase("getadminherarchy")) {
                        App.getPref().put("getadminherarchy", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("getadminherarchy",App.getPref().getString("getadminherarchy"));
                    }
                    else if (str_responsename.equalsIgnoreCase("rtc")) {
                        App.getPref().put("str_url_rtc", jsonArray.getJSONObject(x).getString("service_link"));

                    }
                    else if (str_responsename.equalsIgnoreCase("hissa")) {
                        App.getPref().put("str_url_hissa", jsonArray.getJSONObject(x).getString("service_link"));

                    }
                    else if (str_responsename.equalsIgnoreCase("surnoc")) {
                        App.getPref().put("str_url_surnoc", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_surnoc",App.getPref().getString("str_url_surnoc"));
                    }
                    else if (str_responsename.equalsIgnoreCase("cadastral")) {
                        App.getPref().put("str_url_cadastral", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_cadastral",App.getPref().getString("str_url_cadastral")+"empty");
                    }
                    else if (str_responsename.equalsIgnoreCase("url_surveynodetails")){
                        App.getPref().put("str_url_survey", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_survey",App.getPref().getString("str_url_survey"));
                    }
                    else if (str_responsename.equalsIgnoreCase("str_url_fulldata")){
                        App.getPref().put("str_url_fulldata", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_fulldata",App.getPref().getString("str_url_fulldata"));
                    }
                    else if (str_responsename.equalsIgnoreCase("url_surveygeom")){
                        App.getPref().put("str_url_serveynodetails", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_survey",App.getPref().getString("str_url_serveynodetails"));
                    }
                    else if (str_responsename.equalsIgnoreCase("village")) {
                        App.getPref().put("str_url_village", jsonArray.getJSONObject(x).getString("service_link"));

                    }
                    else if (str_responsename.equalsIgnoreCase("kgistopo")) {
                        App.getPref().put("str_url_kgistopo", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_kgistopo",App.getPref().getString("str_url_kgistopo"));
                    }
                    else if (str_responsename.equalsIgnoreCase("kgissatellite")) {
                        App.getPref().put("str_url_kgissatellite", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_kgissatellite",App.getPref().getString("str_url_kgissatellite"));


                                        // WMS_SERVICE is written whenever the kgissatellite entry
                                        // is present; the colour buttons read it.
                                        App.getPref().put("WMS_SERVICE","https://services.sentinel-hub.com/ogc/wms/YOUR_SENTINEL_INSTANCE_ID/?SERVICE=WMS&REQUEST=GetCapabilities&FORMAT=image/png&TRANSPARENT=TRUE&STYLES=&VERSION=1.3.0&LAYERS=");

                    }
                    else if (str_responsename.equalsIgnoreCase("user_mannual")) {
                        App.getPref().put("user_mannual", jsonArray.getJSONObject(x).getString("service_link"));
                    }
                    else if (str_responsename.equalsIgnoreCase("hissalist")) {
                        App.getPref().put("str_fulldata_Hissa", jsonArray.getJSONObject(x).getString("service_link"));
                    }
                    else if (str_responsename.equalsIgnoreCase("ownerupor")) {
                        App.getPref().put(Constants.OWNERUPOR, jsonArray.getJSONObject(x).getString("service_link"));
                    }


                }



            }
            catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Offline package list. Each row shows a file name and a delete button, and tapping the name
     * loads the package as an operational tile layer.
     */
    private class SpinnerAdapter1 extends ArrayAdapter<ItemData> {

        Context context;
        TextView spnItemName;
        ImageButton spnItemDel;
        ArrayList<ItemData> iName = new ArrayList<>();

        public SpinnerAdapter1(Context context, int textViewResourceId, ArrayList<ItemData> items1) {
            super(context, textViewResourceId, items1);
            this.context = context;
            iName = items1;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }


        /**
         * Inflates a new row every time, and tags both views with their position for the click
         * handlers.
         */
        public View getCustomView(final int position, View convertView, ViewGroup parent) {


            LayoutInflater inflator = ((Activity) context).getLayoutInflater();
            View view = inflator.inflate(R.layout.spinner_delete, parent, false);
            spnItemName = (TextView) view.findViewById(R.id.text1);
            spnItemDel = (ImageButton) view.findViewById(R.id.img1);
            spnItemDel.setImageResource(iName.get(position).getImageId());
            spnItemDel.setTag(position);
            spnItemName.setTag(position);

            spnItemName.setText(iName.get(position).getText());
            spnItemDel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(final View arg0) {

                        final int n = (Integer) arg0.getTag();
                        // The first entry cannot be deleted
                        if (n != 0) {

                            // The folder is chosen the same way as in get_tpk_files, so the names
                            // match the files on disk.
                            Toast.makeText(SpinnerAdapter1.this.context, getString(R.string.deleted), Toast.LENGTH_SHORT).show();
                            File FilePath = null;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                                FilePath = new File(Environment.getExternalStorageDirectory(), "Dishaank/Map_data");

                            }else{
                                FilePath = new File(getExternalFilesDir   (Environment.DIRECTORY_DOCUMENTS ).getPath(), "Dishaank/Map_data");
                                String pat321 = FilePath.getAbsolutePath();
                                Log.d("pat321", pat321);
                            }

                            try {
                                    File file = new File(FilePath, iName.get(position).getText());


                                String villagenametxt =iName.get(position).getText();
                              Log.d("villagenametxt", villagenametxt);
                                    if (file.exists()) {

                                        // The database record with the same name is removed
                                        // together with the file.
                                        boolean result = file.delete();
                                        App.mDBHandler.delete_record_mis(iName.get(position).getText());
                                       String result1 = String.valueOf(result);
                                        Log.d("result", result1);
                                    }
                                } catch (Exception e) {
                                    Log.e("filedelete", "Exception while deleting file " + e.getMessage());
                                }

                            // The row is removed by its tagged position and the list refreshed,
                            // even when the file was missing.
                            iName.remove(n);
                            notifyDataSetChanged();

                                }

                            }});

            spnItemName.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View arg0) {
                    // Marks offline mode, so the next basemap button adds the cadastral layer
                    // again.
                    Mapofflineflag="false";
                    final int n = (Integer) arg0.getTag();
                    linsurvey.setVisibility(View.GONE);
                    // The placeholder row loads nothing.
                    if(n!=0){

                    Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI); // Wifi
                    data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    str_village =iName.get(n).getText();

                    File FilePath = null;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        FilePath = new File(Environment.getExternalStorageDirectory(), "Dishaank/Map_data");
                    }else{
                        FilePath = new File(getExternalFilesDir   (Environment.DIRECTORY_DOCUMENTS ).getPath(), "Dishaank/Map_data");
                    }
                    String basemap =FilePath+ File.separator+str_village;
                    Log.d("basemap11111", basemap);

                    // The package path is the Map_data folder plus the file name.
                    localTiledLayer = new ArcGISTiledLayer(basemap);

                    if (!wifi.isConnected() && (data == null || !data.isConnected())) {
                        mView.getMap().getOperationalLayers().add(localTiledLayer);
                        // The view moves to the package's full extent once the layer reports
                        // LOADED; adding it to the map's operational layers starts the load.
                        localTiledLayer.addDoneLoadingListener(() -> {
                            Log.d("localTiledLayer", String.valueOf(localTiledLayer));
                            localTiledLayer.loadAsync();
                            if (localTiledLayer.getLoadStatus() == LoadStatus.LOADED) {
                                localTiledLayer.loadAsync();
                                Log.d("localTiledLayer", "loaded...wifino...");
                                mView.setViewpointAsync(new Viewpoint(localTiledLayer.getTileCache().getFullExtent()));
                            }
                        });
                    }
                    else {
                        mView.getMap().getOperationalLayers().add(localTiledLayer);
                        localTiledLayer.addDoneLoadingListener(() -> {
                            Log.d("localTiledLayer", String.valueOf(localTiledLayer));
                            localTiledLayer.loadAsync();
                            if (localTiledLayer.getLoadStatus() == LoadStatus.LOADED) {
                                localTiledLayer.loadAsync();
                                Log.d("localTiledLayer", "loaded......");
                                mView.setViewpointAsync(new Viewpoint(localTiledLayer.getTileCache().getFullExtent()));
                            }
                        });
                    }

                }


                }
            });


            return view;
        }


    }


    /**
     * Reads the version list from str_url_versiondata and offers an update when the newest
     * versionno is above curver.
     */
    private class GetLatestVersion extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Integer doInBackground(String... params) {
            try {

                URL url1 = new URL(Constants.serverUrl(App.getPref().getString("str_url_versiondata","")));
                HttpURLConnection connection = (HttpURLConnection) url1.openConnection();

                Log.d("urldetails", String.valueOf(url1));
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(20000);
                connection.connect();
                InputStreamReader in = new InputStreamReader(connection.getInputStream());
                BufferedReader br3 = new BufferedReader(in);
                StringBuilder output = new StringBuilder();
                Log.d("BufferedReader", String.valueOf(br3));

                responsestring1 = connection.getResponseMessage();
                responsecode1 = connection.getResponseCode();
                responseOutput1 = new StringBuilder();

                String line;

                while ((line = br3.readLine()) != null) {
                    responseOutput1.append(line);
                }
                br3.close();
                in.close();
                result2 = output.toString();
                sss2=responseOutput1.toString();
            } catch (ProtocolException e) {
                Log.d("ProtocolException", String.valueOf(e));
                e.printStackTrace();
            } catch (MalformedURLException e) {
                Log.d("MalformedURLException", String.valueOf(e));
                e.printStackTrace();
            }
            catch(SocketTimeoutException e){
                Log.d("Socket Timeout", String.valueOf(e));
            }
            catch (IOException e) {
                Log.d("IOException", String.valueOf(e));
                result2 = null;
                e.printStackTrace();
            }

            return responsecode1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            Log.d("rssss", String.valueOf(result));
            // Anything other than HTTP 200 is only logged.
            if (result == HttpURLConnection.HTTP_OK) {

                if (sss2 != null) {
                    Log.d("ss2", sss2);
                    try {
                        JSONArray jsonArray = new JSONArray(sss2);
                        JSONObject jsonObj;

                        // The last entry holds the latest version
                        for (int x = 0; x < jsonArray.length(); x++) {
                            jsonObj = jsonArray.getJSONObject(x);
                            latestversion = jsonObj.getString("versionno");
                        }

                        // Only digits and dots are parsed. With "2.1" and a current 2.0 the update
                        // dialog opens; "2.1b" sets latver to null and nothing is offered.
                        if (latestversion != null && latestversion.matches("[0-9.]*")) {
                            latver = Double.parseDouble(latestversion);
                            Log.d("new version", String.valueOf(latver));
                        } else {
                            latver = null;
                        }

                        if (latver != null && curver < latver) {
                            // No dialog is shown for an activity that is closing.
                            if (!isFinishing()) {
                                showUpdateDialog();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("message", "Latest Version of App on Play store not available");
                    }
                }

            } else {
                if (sss2 == null)
                    Log.d("message", "Latest Version of App on Play store not available");
                }
        }
    }

}
