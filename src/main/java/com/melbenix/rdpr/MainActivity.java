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

/**
 * Main map screen. It holds the map view, administrative selections, survey lookups and drawing
 * overlays, and receives location updates through FetchLocationTracker.
 */
public class MainActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface {

    String currentversion, latestversion;
    Double latver, curver;
    private MapView mView;

    private MoviesAdapter mAdapter;
    private MovieAdapterUpor mAdapter1;
    private ArcGISMap map;
    private LocationDisplay mLocationDisplay;
    Locale locale;
    ConnectivityManager Manager;
    NetworkInfo wifi, data;
    private LinearLayout mImageViewCompass;
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    ArcGISTiledLayer tilelayer;
    String response_url = "";
    String response1 = "";
    String responsestring1;
    StringBuilder responseOutput1;
    private ProgressDialog progress;
    ProgressDialog loading;
    ProgressDialog progressurl;
    private BroadcastReceiver mNetworkReceiver;
    LinearLayout gotolinear;
    ArcGISTiledLayer localTiledLayer;
    private GraphicsOverlay gZoomherarchy;
    Basemap basemap1;
    String WMSLayerUrl = "";
    ServiceFeatureTable citiesTable = null;
    /**
     * Passed to requestPermissions. Any result handler has to match this same value.
     */
    private int requestCode = 2;
    Dialog dialog;
    String satellite_image_date;
    String latstr = "";
    String lngstr = "";
    Spinner sp_dist, sp_tal, sp_hobli, villagesp, sp_surnoc, sp_hissa, Sp_sq_km, offline;
    /**
     * This field is static, so every instance of this activity shares the same point collection.
     * It survives the activity being recreated.
     */
    private static PointCollection auto_points_polly;

    ImageButton current_location, esritopomapbtn, kgistopomapbtn, esrisatellitemapbtn, kgissatellitemapbtn, add_report;
    ImageButton Color_Infrared_btn, natural_color_btn, offlinemapbtn;
    private GraphicsOverlay gsurvey = null;
    private Graphic polylineGraphic1 = null;
    String sss1, sss2;
    String result2;
    int responsecode;
    StringBuilder responseOutput;
    String responsestring;

    TextView date_time, unitId, username;

    ArrayAdapter<String> surnocAdaptor, hissaAdaptor;

    ImageButton survey, measurementTools, maplistbtn, layerlistbtn, download_map, legendbtn;
    Geometry survey_geom;

    LinearLayout linsearch, areaLinear, spatial_features;
    LinearLayout LinearLayeronoff, linearlayout_offline, linearlegends, linmeasurement, linsurvey;
    HorizontalScrollView linealayoutmaplist;
    Button buttongoto;
    RecyclerView serveyNo;

    CheckBox districtChk;

    AutoCompleteTextView surveysp;
    String str_hissa, str_surnoc;
    GraphicsOverlay graphicsOverlay, graphicsOverlayupor;

    private String result1;
    LocationManager mlocManager;
    LocationListener mlocListener;

    ApiInterface apiInterface;
    ApiInterface apiInterfaceksrsac;
    private List<AdminResponseModel> adminResponseModel;

    Hissa hissa;
    Movie movie;

    String type = "1";
    String admincode = "0";
    int responsecode1;

    private String Drawflag = "";
    String landcode = "";

    ArrayAdapter<String> unit_adapter;

    private GraphicsOverlay myGraphicalLayer = null;

    private Graphic Graphic = null;
    private Graphic LineGraphic = null;

    int districtflag = 0;
    int talukflag = 0;
    int hobliflag = 0;
    int villageflag = 0;
    int townflag = 0;
    int sectorflag = 0;
    int zoneflag = 0;
    int ctsflag = 0;

    public FetchLocationTracker fetchLocationTracker = new FetchLocationTracker();
    private Graphic polygonGraphic = null;

    String msg = "";

    int countbroadcast = 0;
    String villageStr = "";
    String districtStr = "";
    String HobliStr = "";
    String TalukStr = "";

    String geometry = "";
    String str_lancode;

    /**
     * Option lists for the measurement unit pickers, kept in the order shown.
     */
    String[] areaunit = {"sq_meters", "sq_km", "sq_feet", "sq_miles"};
    String[] lengthunit = {"meters", "km", "feet", "miles"};
    String[] pointunit = {"x,y(UTM)", "Longitude,Latitude"};
    String Strmeters = "";
    String Strdegree = "";
    String message = "";

    String Logtype = "";

    private ArcGISMapImageSublayer citiesSublayer = null;
    private ArcGISMapImageSublayer distSublayer = null;
    private ArcGISMapImageSublayer talukSublayer = null;
    private ArcGISMapImageSublayer hobliSublayer = null;
    private ArcGISMapImageSublayer villageSublayer = null;
    private ArcGISMapImageSublayer  uporsublayer = null;
    private ArcGISMapImageSublayer sectorSublayer = null;
    private ArcGISMapImageSublayer catSublayer = null;

    AddDataModel lmodel = new AddDataModel();
    String url_flag = "0";

    Location loc1 = null;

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

    String str_survey = "";
    String str_village = "";
    String cadastral1 = "";

    /**
     * Both fields start at 0.0. The initializer of lngdistance first assigns 0.0 to latdistance
     * and then to lngdistance. latdistance has no initializer of its own.
     */
    Double latdistance, lngdistance = latdistance = 0.0;

    int count = 0;

    String distlable = "-";
    String townlable = "-";
    String zonelable = "-";
    String sectorlable = "-";
    String parcellable = "-";
    String Serveynoextent = "";
    String Adjecent_Serveyno = "";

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
    List<String> surveys_list_dropdown = new ArrayList<>();
    List<String> kgisvillageid_list = new ArrayList<>();
    List<Movie> movieList = new ArrayList<>();
    ArrayList<String> HissaList = new ArrayList<>();
    ArrayList<String> SurnocList = new ArrayList<>();
    ArrayList<String> LandcodeList = new ArrayList<>();

    String mapclick_flag = "1";
    String loc_flag = "0";
    String flagclick = "0";
    String maplistflag = "true";
    String layerlistflag = "true";
    String legendlistflag = "true";
    String Mapofflineflag = "true";
    /**
     * The order matters. Index 0 is fine location and index 1 is coarse location, and the
     * data-source listener reads them by these positions.
     */
    String[] reqPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    TextView Sq_meterstxt;
    String Str_Sp_sq_km = "";

    String str_kgisvillageid = "";

    String sur = "";

    private List<APIResponseModel> listapiResponseModels;

    String KGISVillageID = null;

    String strvillagecode = "";

    CommonHelper commonHelper = new CommonHelper();

    ImageView point, polygone, popup_addCropTitle1, line, cancellegents;

    private APIResponseModel apiResponseModels;

    ArrayList<SurnocModel> surnocModelList = new ArrayList<>();
    ArrayList<Hissa>hissaModelList = new ArrayList<>();

    // Rebuilds the map and location display when connectivity returns; warns when it is lost.
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("NET", "onReceive:NET ");
            // Broadcasts without the "NET" extra are ignored completely, so no toast is shown for
            // them.
            if (intent.hasExtra("NET")) {
                // The false default is only a fallback, because hasExtra has already confirmed the
                // value is present.
                boolean connected = intent.getBooleanExtra("NET", false);
                Log.d("NET", "onReceive:NET " + connected);
                if (connected) {
                    // A new map replaces the previous one, so every operational layer added before
                    // is dropped. Anything that must survive a reconnect, such as the cadastral
                    // tiles below, has to be added again.
                    map = new ArcGISMap(Basemap.createTopographic());
                    mView.setMap(map);
                    mLocationDisplay = mView.getLocationDisplay();
                    // A failed start of the location source lands here. Started events and events
                    // without an error return early.
                    mLocationDisplay.addDataSourceStatusChangedListener(new LocationDisplay.DataSourceStatusChangedListener() {
                        @Override
                        public void onStatusChanged(LocationDisplay.DataSourceStatusChangedEvent event) {
                            if (event.isStarted()) {
                                return;
                            }
                            if (event.getError() == null) {
                                return;
                            }
                            // Both permissions in reqPermissions are checked. If either is
                            // missing, the failure is treated as a permission problem and the user
                            // is asked again instead of being shown the error.
                            boolean fineGranted = ContextCompat.checkSelfPermission(MainActivity.this,
                                    reqPermissions[0]) == PackageManager.PERMISSION_GRANTED;
                            boolean coarseGranted = ContextCompat.checkSelfPermission(MainActivity.this,
                                    reqPermissions[1]) == PackageManager.PERMISSION_GRANTED;
                            if (fineGranted && coarseGranted) {
                                String errorText = String.format("Error in DataSourceStatusChangedListener: %s",
                                        event.getSource().getLocationDataSource().getError().getMessage());
                                Toast.makeText(MainActivity.this, errorText, Toast.LENGTH_LONG).show();
                            } else {
                                // The result arrives in the activity's permission callback under
                                // requestCode, which is 2.
                                ActivityCompat.requestPermissions(MainActivity.this, reqPermissions, requestCode);
                            }
                        }
                    });
                    // RECENTER pans the map back to the device position whenever it moves off
                    // centre.
                    mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
                    // Avoids calling startAsync on a display that is already running.
                    if (!mLocationDisplay.isStarted()) {
                        mLocationDisplay.startAsync();
                    }
                    // Runs only when cadastral1 already holds a value, so the cadastral tile layer
                    // is restored only after one was loaded earlier. The stored URL then replaces
                    // cadastral1.
                    if ((App.getPref().getString("str_url_cadastral", "") != null
                            || !App.getPref().getString("str_url_cadastral", "").equals(""))
                            && !cadastral1.equals("")) {
                        cadastral1 = App.getPref().getString("str_url_cadastral", "");
                        tilelayer = new ArcGISTiledLayer(cadastral1);
                        // Index 0 puts the tiles at the bottom of the operational layers, so
                        // overlays added later draw above them.
                        map.getOperationalLayers().add(0, tilelayer);
                        mView.setMap(map);
                        // Keeps the checkbox in step with the cadastral layer that was just added.
                        districtChk.setChecked(true);
                    }
                } else {
                    Toast.makeText(MainActivity.this, getString(R.string.no_internet_toast), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

}
