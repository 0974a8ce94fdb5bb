package com.melbenix.rdpr;
import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageSublayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.WmsLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.utills.NetworkChangeReceiver;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Main map screen that covers basemap switching, measurement drawing, tap location reports and the
 * district, taluk, hobli, village and survey search. fetchLocationTracker reports back here
 * through LocationTrackerInterface.
 */
public class MainActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface {
    private MapView mView;
    private ArcGISMap map;
    Basemap basemap1;
    Spinner Sp_sq_km;
    TextView Sq_meterstxt, date_time;
    ImageButton layerlistbtn, measurementTools,
            esritopomapbtn, kgistopomapbtn, offlinemapbtn, esrisatellitemapbtn,
            kgissatellitemapbtn, Color_Infrared_btn, natural_color_btn, current_location,
            survey, download_map, add_report, legendbtn, maplistbtn;
    LinearLayout linsearch, linsurvey, linearlayout_offline, gotolinear, spatial_features,
            linearlegends;
    HorizontalScrollView linealayoutmaplist;
    Button buttongoto;
    ImageView point, line, polygone, cancellegents,
            popup_addCropTitle1;
    TextView username;
    private LinearLayout mImageViewCompass;
    LinearLayout areaLinear;
    LinearLayout LinearLayeronoff;
    TextView unitId;
    ArrayAdapter<String> unit_adapter;
    AutoCompleteTextView surveysp;
    Spinner villagesp;
    Spinner offline;
    Spinner sp_dist, sp_tal, sp_hobli;

    CheckBox districtChk;
    String type = "1";
    String admincode = "0";

    /**
     * Holds "", "point", "line", "polygon" or "none". Tap handling compares these exact strings.
     */
    private String Drawflag = "";
    private GraphicsOverlay myGraphicalLayer = null;
    LinearLayout linmeasurement;
    private GraphicsOverlay gsurvey = null;
    private Graphic Graphic = null;
    private Graphic polylineGraphic1 = null;
    private Graphic LineGraphic = null;

    private static PointCollection auto_points_polly;

    ArcGISTiledLayer tilelayer;

    int districtflag = 0, talukflag = 0, hobliflag = 0, villageflag = 0, townflag = 0, sectorflag = 0, zoneflag = 0;

    public FetchLocationTracker fetchLocationTracker = new FetchLocationTracker();

    String msg = "";

    /**
     * These labels double as keys in the Sp_sq_km listener. Index 0 of each array is the unit a
     * tap computes in directly.
     */
    String[] areaunit = {"sq_meters", "sq_km", "sq_feet", "sq_miles"};
    String[] lengthunit = {"meters", "km", "feet", "miles"};
    String[] pointunit = {"x,y(UTM)", "Longitude,Latitude"};

    String Strmeters = "", Strdegree = "", message = "", Logtype = "";

    String WMSLayerUrl = "";
    private ArcGISMapImageSublayer distSublayer = null;
    private ArcGISMapImageSublayer catSublayer = null;

    private int requestCode = 2;

    String reqPermissions[] = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    String str_villagemis = "", str_hobli = "", str_dist = "", str_tal = "", strdistcode = "", strtalukcode = "",
            strhoblicode = "", str_districtid = "", str_townid = "", str_zoneid = "",
            str_sectorid = "", str_parcelid = "", Str_Sp_sq_km = "", str_survey = "", cadastral1 = "";

    /**
     * The chained assignment starts both latdistance and lngdistance at 0.0.
     */
    Double latdistance, lngdistance = latdistance = 0.0;
    int count = 0;

    LocationManager mlocManager;
    private BroadcastReceiver mNetworkReceiver;
    String strvillagecode = "";

    List<String> district_list = new ArrayList<>();
    List<String> taluk_list = new ArrayList<>();
    List<String> hobli_list = new ArrayList<>();
    List<String> village_listmis = new ArrayList<>();

    List<String> district_code_list = new ArrayList<>();
    List<String> taluk_code_list = new ArrayList<>();
    List<String> hobli_code_list = new ArrayList<>();
    List<String> village_code_list = new ArrayList<>();

    List<String> surveys_list_dropdown = new ArrayList<>();
    List<String> kgisvillageid_list = new ArrayList<>();

    /**
     * These flags are kept as the strings "true" and "false" and compared with equals. The three
     * list flags each toggle their own panel on alternate clicks.
     */
    String mapclick_flag = "1", loc_flag = "0", flagclick = "0", maplistflag = "true", layerlistflag = "true", legendlistflag = "true",
            Mapofflineflag="true";

    ConnectivityManager Manager;
    NetworkInfo data;
    NetworkInfo wifi;
    GraphicsOverlay graphicsOverlay;
    GraphicsOverlay graphicsOverlayupor;
    private GraphicsOverlay gZoomherarchy;

    ProgressDialog loading;

    private LocationDisplay mLocationDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language is applied before setContentView so the layout inflates with strings from
        // the chosen locale.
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

        initListener();
        setUpNetwork();
        verifyUsers();
        Sq_meterstxt = findViewById(R.id.sqmeters);

        LinearLayeronoff.setVisibility(View.GONE);
        //create instances of graphic layer
        myGraphicalLayer = new GraphicsOverlay();
        graphicsOverlay = new GraphicsOverlay();
        graphicsOverlayupor = new GraphicsOverlay();


        gsurvey = new GraphicsOverlay();
        gZoomherarchy = new GraphicsOverlay();

        // The collection is static, so it is shared by every instance of this activity. All
        // vertices added to it are in Web Mercator.
        auto_points_polly = new PointCollection(SpatialReferences.getWebMercator());
        // Overlays draw in the order they are added. Later ones draw over earlier ones, so
        // graphicsOverlayupor is on top and the measurement layer is at the bottom.
        mView.getGraphicsOverlays().add(myGraphicalLayer);
        mView.getGraphicsOverlays().add(gsurvey);
        mView.getGraphicsOverlays().add(gZoomherarchy);
        mView.getGraphicsOverlays().add(graphicsOverlay);
        mView.getGraphicsOverlays().add(graphicsOverlayupor);

        // The tracker is given this activity before get_location_data is called.
        fetchLocationTracker.updateActivity(this, this);
        fetchLocationTracker.get_location_data();
        linmeasurement.setBackgroundColor(getResources().getColor(R.color.color_background));
        linsearch.setBackgroundColor(getResources().getColor(R.color.color_background));

        //Network connevtivity service calling...
        Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Manager != null) {
            wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        }
        setTitle(getResources().getString(R.string.app_name));
        mNetworkReceiver = new NetworkChangeReceiver();
        registerNetworkBroadcastForNougat();
        checkINT_STATUS();
        getCurrentVersion();

        spatial_features.setVisibility(View.GONE);
        linearlegends.setVisibility(View.GONE);
        linealayoutmaplist.setVisibility(View.GONE);

        // The license is set before any map or layer below is created.
        ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_RUNTIME_LICENSE_KEY");

        bind_dropdowns();
        username.setText(getString(R.string.UserName) + App.getPref().getString("username") + ",    " +
                getString(R.string.MobileNo) + App.getPref().getString("mobilenumber"));

        //OPEN THE BASE MAP IF IS ONLINE MODE
        if (wifi.isConnected() || data.isConnected()) {
            map = new ArcGISMap(Basemap.createTopographic());
            mView.setMap(map);
        } else {
            map = new ArcGISMap();
            mView.setMap(map);
        }
        //district layer call for carstral
        if (App.getPref().getString("str_url_cadastral", "")==null &&
                App.getPref().getString("str_url_cadastral", "").equals("")) {
            new get_services().execute();
        } else {

            cadastral1 = App.getPref().getString("str_url_cadastral", "");
            // The tile layer is added only for a non-empty URL. An empty saved value leaves the
            // map without cadastral tiles.
            if (!cadastral1.equals("")) {
                Log.d("entered", String.valueOf(count));
                tilelayer = new ArcGISTiledLayer(cadastral1);
                // Index 0 puts the cadastral tiles beneath every other operational layer but still
                // above the basemap.
                map.getOperationalLayers().add(0, tilelayer);
                mView.setMap(map);
                districtChk.setChecked(true);
            }
        }

        //-----------------------------validating GPS ON/OFF----------------------------
        //------------------ GPS service calling---------------
        mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // A disabled GPS provider only shows an alert. The location display is still started
        // further down.
        if (!mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGPSDisabledAlertToUser();
        }


        point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebuilding the adapter on each click gives the unit spinner the point labels.
                // The first entry is drawn yellow on the primary color to mark it as the default
                // unit.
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
                flagclick = "1";

                Drawflag = "point";
                unitId.setText("Point");
                polygone.setImageResource(R.drawable.polygon);
                line.setImageResource(R.drawable.line);
                point.setImageResource(R.drawable.point1);
                // Switching draw mode throws away any vertices and graphics from the previous
                // mode, so a new measurement always starts from zero points.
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
            public void onClick(View v) {
                // With Mapofflineflag at "true" only the basemap is swapped. Otherwise the flag is
                // put back to "true" and the cadastral tile layer is added again at index 0 along
                // with the new basemap.
                if(Mapofflineflag.equals("true")) {

                    linearlayout_offline.setVisibility(View.GONE);
                    map.setBasemap(Basemap.createTopographic());
                    mView.setMap(map);
                }else{
                    Mapofflineflag = "true";
                    linearlayout_offline.setVisibility(View.GONE);
                    map.setBasemap(Basemap.createTopographic());
                    mView.setMap(map);
                    // This re-adds the cadastral tiles when coming back from offline mode,
                    // following the same rule as the check in onCreate.
                    if (App.getPref().getString("str_url_cadastral", "")==null &&
                            App.getPref().getString("str_url_cadastral", "").equals("")) {
                    } else {
                        cadastral1 = App.getPref().getString("str_url_cadastral", "");
                        tilelayer = new ArcGISTiledLayer(cadastral1);
                        map.getOperationalLayers().add(0, tilelayer);
                        mView.setMap(map);
                        districtChk.setChecked(true);
                    }
                }
            }
        });

        //-----------------------------KGIS Topo Map is Set---- -------------------
        kgistopomapbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(Mapofflineflag.equals("true")) {
                    // The KGIS topo URL comes from preferences with "" as the default. The map
                    // image layer becomes the whole basemap.
                    ArcGISMapImageLayer mapImageLayer = new ArcGISMapImageLayer(App.getPref().getString("str_url_kgistopo", ""));
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(mapImageLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                }else{
                    Mapofflineflag = "true";
                    ArcGISMapImageLayer mapImageLayer = new ArcGISMapImageLayer(App.getPref().getString("str_url_kgistopo", ""));
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(mapImageLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                    if (App.getPref().getString("str_url_cadastral", "")==null &&
                            App.getPref().getString("str_url_cadastral", "").equals("")) {
                    } else {
                        cadastral1 = App.getPref().getString("str_url_cadastral", "");
                        tilelayer = new ArcGISTiledLayer(cadastral1);
                        map.getOperationalLayers().add(0, tilelayer);
                        mView.setMap(map);
                        districtChk.setChecked(true);
                    }
                }
            }
        });
        //--------------------------ESRI map in Imagery mode map is Set---------------------------

        esrisatellitemapbtn.setOnClickListener(new View.OnClickListener() {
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
                    if (App.getPref().getString("str_url_cadastral", "")==null &&
                            App.getPref().getString("str_url_cadastral", "").equals("")) {
                    } else {
                        cadastral1 = App.getPref().getString("str_url_cadastral", "");
                        tilelayer = new ArcGISTiledLayer(cadastral1);
                        map.getOperationalLayers().add(0, tilelayer);
                        mView.setMap(map);
                        districtChk.setChecked(true);
                    }
                }

            }
        });
        //-----------------------------KGIS map in Imagery mode is Set---- -------------------
        kgissatellitemapbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(Mapofflineflag.equals("true")) {
                    ArcGISMapImageLayer mapImageLayer = new ArcGISMapImageLayer(App.getPref().getString("str_url_kgissatellite", ""));
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(mapImageLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                }else{
                    Mapofflineflag = "true";
                    ArcGISMapImageLayer mapImageLayer = new ArcGISMapImageLayer(App.getPref().getString("str_url_kgissatellite", ""));
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(mapImageLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                    if (App.getPref().getString("str_url_cadastral", "")==null &&
                            App.getPref().getString("str_url_cadastral", "").equals("")) {
                    } else {
                        cadastral1 = App.getPref().getString("str_url_cadastral", "");
                        tilelayer = new ArcGISTiledLayer(cadastral1);
                        map.getOperationalLayers().add(0, tilelayer);
                        mView.setMap(map);
                        districtChk.setChecked(true);
                    }
                }
            }
        });

        Color_Infrared_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // This is the WMS layer name. It is both the single entry in the layers list and
                // part of the request URL.
                WMSLayerUrl = "2_COLOR_INFRARED__VEGETATION_";

                // The WMS layer is built to show exactly one named layer.
                List<String> layers = Collections.singletonList(WMSLayerUrl);
                // The service address from preferences is joined straight to the layer name and a
                // fixed query that asks for EPSG:3857, matching the map's Web Mercator view.
                String layerlist = App.getPref().getString("WMS_SERVICE") + WMSLayerUrl +
                        ",DATE&WIDTH=1280&HEIGHT=496&CRS=EPSG:3857&BBOX=7960659.200215421%2C1814278.071482489%2C8743374.369855586%2C2117580.1997180535&size=10%2C10&MAP_KEY=YOUR_MAP_KEY&srs=EPSG%3A3857";

                Log.d("layerlist111", WMSLayerUrl);
                if(Mapofflineflag.equals("true")) {

                    // Loading starts before the layer is wrapped as a basemap. Basemap and map
                    // accept a layer that has not finished loading yet.
                    WmsLayer newLayer = new WmsLayer(layerlist, layers);
                    newLayer.loadAsync();
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(newLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                }else{
                    Mapofflineflag = "true";
                    WmsLayer newLayer = new WmsLayer(layerlist, layers);
                    newLayer.loadAsync();
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(newLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                    if (App.getPref().getString("str_url_cadastral", "")==null &&
                            App.getPref().getString("str_url_cadastral", "").equals("")) {
                    } else {
                        cadastral1 = App.getPref().getString("str_url_cadastral", "");
                        tilelayer = new ArcGISTiledLayer(cadastral1);
                        map.getOperationalLayers().add(0, tilelayer);
                        mView.setMap(map);
                        districtChk.setChecked(true);
                    }
                }
            }
        });
        natural_color_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Same request as the infrared button with a different WMS layer name.
                WMSLayerUrl = "1-NATURAL-COLOR";

                List<String> layers = Collections.singletonList(WMSLayerUrl);
                String layerlist = App.getPref().getString("WMS_SERVICE") + WMSLayerUrl +
                        ",DATE&WIDTH=1280&HEIGHT=496&CRS=EPSG:3857&BBOX=7960659.200215421%2C1814278.071482489%2C8743374.369855586%2C2117580.1997180535&size=10%2C10&MAP_KEY=YOUR_MAP_KEY&srs=EPSG%3A3857";

                Log.d("layerlist", WMSLayerUrl);
                if(Mapofflineflag.equals("true")) {
                    WmsLayer newLayer = new WmsLayer(layerlist, layers);
                    newLayer.loadAsync();
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(newLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                }else{
                    Mapofflineflag = "true";
                    WmsLayer newLayer = new WmsLayer(layerlist, layers);
                    newLayer.loadAsync();
                    linearlayout_offline.setVisibility(View.GONE);
                    basemap1 = new Basemap(newLayer);
                    map.setBasemap(basemap1);
                    mView.setMap(map);
                    if (App.getPref().getString("str_url_cadastral", "")==null &&
                            App.getPref().getString("str_url_cadastral", "").equals("")) {
                    } else {
                        cadastral1 = App.getPref().getString("str_url_cadastral", "");
                        tilelayer = new ArcGISTiledLayer(cadastral1);
                        map.getOperationalLayers().add(0, tilelayer);
                        mView.setMap(map);
                        districtChk.setChecked(true);
                    }
                }
            }
        });
        //------------------KGIS map in Offline mode is set---------------------------------

        offlinemapbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                areaLinear.setVisibility(View.INVISIBLE);

                if (myGraphicalLayer != null) {
                    myGraphicalLayer.getGraphics().clear();
                }
                if (auto_points_polly != null) {
                    auto_points_polly.clear();
                }
                spatial_features.setVisibility(View.GONE);
                // "none" stops taps from drawing while the offline panel is open.
                Drawflag = "none";
                linearlayout_offline.setVisibility(View.VISIBLE);
                linsurvey.setVisibility(View.GONE);
                gotolinear.setVisibility(View.GONE);

            }
        });
        cancellegents.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                linearlegends.setVisibility(View.GONE);

            }
        });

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
            public void onClick(View v) {


                mapclick_flag = "1";

                Drawflag = "none";
                // On the first click the panel opens and the drawing is cleared. On the next click
                // the panel just closes.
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

                // Clearing the admin names and level flags means the goto button has nothing to
                // zoom to while measuring.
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
                // "0" routes later taps to the drawing branches instead of the location report.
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
                // No shape is active until point, line or polygon is picked.
                Drawflag = "none";

            }
        });

        //for layerlist onoff in top of map
        layerlistbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                mapclick_flag = "1";
                Drawflag = "none";
                areaLinear.setVisibility(View.INVISIBLE);
                if (layerlistflag.equals("true")) {
                    // layervissible runs before the panel is shown, and only when opening it.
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

        // The dialog cannot be cancelled by the user. It closes only when dismiss is called.
        loading = new ProgressDialog(this);
        loading.setCancelable(false);
        loading.setTitle("Loading Map");
        loading.show();
        // The location display is taken from the map view after the map has been set above.
        mLocationDisplay = mView.getLocationDisplay();

        mLocationDisplay.addDataSourceStatusChangedListener(new LocationDisplay.DataSourceStatusChangedListener() {
            @Override
            public void onStatusChanged(LocationDisplay.DataSourceStatusChangedEvent event) {
                // Only a failed start is handled. Started events, and stops without an error,
                // return right away.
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

                // Permission is requested when either location permission is missing. The error
                // text is shown only when both are already granted. requestCode identifies this
                // request in the permission result.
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
        // The loading dialog is dismissed right before a first start. It stays up only if the
        // display was already started.
        if (!mLocationDisplay.isStarted()) {
            loading.dismiss();
            mLocationDisplay.startAsync();
        }

        Sp_sq_km.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                Str_Sp_sq_km = Sp_sq_km.getSelectedItem().toString();
                Log.d("Str_Sp_sq_km", Str_Sp_sq_km);

                // These labels are matched by exact text against the areaunit, lengthunit and
                // pointunit arrays. Renaming an entry in one place but not the other leaves that
                // unit with no branch, and the text then goes unchanged.
                if (Str_Sp_sq_km.equals("sq_meters")) {
                    if (polylineGraphic1 != null) {
                        // Every area unit is measured with geodesic curves. Every length unit
                        // below uses loxodrome (rhumb line) curves. Switching units therefore
                        // re-measures the same polylineGraphic1 instead of converting the number
                        // already shown.
                        double areaInSquareMeters = GeometryEngine.areaGeodetic(
                                polylineGraphic1.getGeometry(), new AreaUnit(AreaUnitId.SQUARE_METERS), GeodeticCurveType.GEODESIC);

                        // "#0.00" always keeps two decimals and at least one integer digit. For
                        // example, 1234.567 becomes "1234.57" and 0.004 becomes "0.00".
                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(areaInSquareMeters)));
                    }
                } else if (Str_Sp_sq_km.equals("sq_km")) {
                    if (polylineGraphic1 != null) {
                        double areaInSquareMeters = GeometryEngine.areaGeodetic(polylineGraphic1.getGeometry(),
                                new AreaUnit(AreaUnitId.SQUARE_KILOMETERS), GeodeticCurveType.GEODESIC);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(areaInSquareMeters)));

                    }
                } else if (Str_Sp_sq_km.equals("sq_feet")) {

                    if (polylineGraphic1 != null) {
                        double areaInSquareMeters = GeometryEngine.areaGeodetic(polylineGraphic1.getGeometry(),
                                new AreaUnit(AreaUnitId.SQUARE_FEET), GeodeticCurveType.GEODESIC);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(areaInSquareMeters)));
                    }
                } else if (Str_Sp_sq_km.equals("sq_miles")) {

                    if (polylineGraphic1 != null) {
                        double areaInSquareMeters = GeometryEngine.areaGeodetic(polylineGraphic1.getGeometry(), new AreaUnit(AreaUnitId.SQUARE_MILES), GeodeticCurveType.GEODESIC);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(areaInSquareMeters)));
                    }
                } else if (Str_Sp_sq_km.equals("meters")) {
                    if (polylineGraphic1 != null) {
                        double areaInSquareMeters = GeometryEngine.lengthGeodetic(polylineGraphic1.getGeometry(), new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.LOXODROME);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(areaInSquareMeters)));
                    }
                } else if (Str_Sp_sq_km.equals("km")) {

                    if (polylineGraphic1 != null) {
                        double areaInSquareMeters = GeometryEngine.lengthGeodetic(polylineGraphic1.getGeometry(), new LinearUnit(LinearUnitId.KILOMETERS), GeodeticCurveType.LOXODROME);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(areaInSquareMeters)));
                    }
                } else if (Str_Sp_sq_km.equals("feet")) {

                    if (polylineGraphic1 != null) {
                        double areaInSquareMeters = GeometryEngine.lengthGeodetic(polylineGraphic1.getGeometry(), new LinearUnit(LinearUnitId.FEET), GeodeticCurveType.LOXODROME);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(areaInSquareMeters)));
                    }
                } else if (Str_Sp_sq_km.equals("miles")) {
                    if (polylineGraphic1 != null) {
                        double areaInSquareMeters = GeometryEngine.lengthGeodetic(polylineGraphic1.getGeometry(), new LinearUnit(LinearUnitId.MILES), GeodeticCurveType.LOXODROME);

                        NumberFormat formatter = new DecimalFormat("#0.00");
                        Sq_meterstxt.setText(String.valueOf(formatter.format(areaInSquareMeters)));
                    }
                } else if (Str_Sp_sq_km.equals("x,y(UTM)")) {
                    // Point mode does no geometry work when the unit changes. It only swaps
                    // between the two strings stored on the last tap.
                    Sq_meterstxt.setText(Strmeters);
                } else if (Str_Sp_sq_km.equals("Longitude,Latitude")) {
                    Sq_meterstxt.setText(Strdegree);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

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

                // Permission is requested only when neither fine nor coarse location is granted.
                // Having either one is enough to go on.
                if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission
                        .ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission
                                .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    checkLocationPermission();
                }
                Point mappoint = mView.screenToLocation(new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY())));
                Log.d("count", String.valueOf(count));
                // A null result means the tap could not be turned into a map location. The user
                // sees the no-internet message and nothing is drawn or queried.
                if (mappoint == null) {
                    showDialog(getString(R.string.no_internet_toast));
                } else {

                    //32643 epsg code for WGS_1984_UTM_Zone_43N
                    SpatialReference gpsSpatialReferencein = SpatialReference.create(32643);
                    // The tapped location is rebuilt with an explicit Web Mercator reference
                    // before projecting, so the projection always starts from a known spatial
                    // reference.
                    Point mapPoint1 = new Point(mappoint.getX(), mappoint.getY(), SpatialReferences.getWebMercator());

                    //----------Project is used to transform one Geometry to Another Geometry-----
                    Point mapPoint3 = (Point) GeometryEngine.project(GeometryEngine.project(mapPoint1, gpsSpatialReferencein), gpsSpatialReferencein);

                    // point1 holds UTM zone 43N easting (X) and northing (Y) in meters. UTM2Deg is
                    // given northing first and easting second.
                    Point point1 = mapPoint3;
                    Log.d("point_mapclck", String.valueOf(point1));

                    // Connectivity here uses the NetworkInfo objects stored earlier, not a fresh
                    // query. Without a connection a tap neither queries nor draws.
                    if (data.isConnected() || wifi.isConnected()) {
                        //-------------------if map is clicked------------------
                        if (mapclick_flag.equals("1")) {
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

                            SetMyLocationPoint(point1);
                            get_loc_report(latitude, longitude);

                        }
                        //-------------------if point clicked------------------
                        if (Drawflag.equals("point")) {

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
                            // Both forms are stored when the tap happens so the unit spinner can
                            // switch between them later without the tap point. For example, an
                            // easting of 776543.219 shows as "776543.22". Strdegree keeps
                            // longitude first, then latitude, in full precision.
                            Strmeters = formatter.format(point1.getX()) + " , " + formatter.format(point1.getY());
                            Strdegree = longitude + " , " + latitude;
                            Sq_meterstxt.setText(Strmeters);

                            //set the marker at the specified point.
                            SetMyLocationPoint(point1);
                            // Resetting to index 0 keeps the spinner label in step with the value
                            // just written, which is always UTM. If the spinner is already at 0,
                            // Android does not call onItemSelected again, so the text set above
                            // stays as it is.
                            Sp_sq_km.setSelection(0);
                        }

                        //-------------------if line clicked ------------------
                        else if (Drawflag.equals("line")) {

                            Log.d("line", "line");

                            SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10.0F);
                            LineGraphic = new Graphic(mappoint, pointSymbol);
                            myGraphicalLayer.getGraphics().add(LineGraphic);
                            // The raw map coordinates are labelled Web Mercator to match
                            // auto_points_polly. This is correct only while the map itself is in
                            // Web Mercator.
                            auto_points_polly.add(new Point(mappoint.getX(), mappoint.getY(), SpatialReferences.getWebMercator()));
                            // A line needs at least two vertices, so the first tap only places a
                            // marker and leaves the length text empty.
                            if (auto_points_polly.size() > 1) {

                                polylineGraphic1 = new Graphic(createLine(), new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5.0F));

                                myGraphicalLayer.getGraphics().add(polylineGraphic1);

                                double meters = GeometryEngine.lengthGeodetic(polylineGraphic1.getGeometry(), new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.LOXODROME);
                                Log.d("meters", String.valueOf(meters));
                                NumberFormat formatter = new DecimalFormat("#0.00");
                                Sq_meterstxt.setText(String.valueOf(formatter.format(meters)));

                            }
                            // The text was cleared when line mode was chosen, so the panel appears
                            // only after the second tap has written a length.
                            if (!Sq_meterstxt.getText().toString().equals("")) {
                                areaLinear.setVisibility(View.VISIBLE);
                            }
                            // Index 0 of lengthunit is "meters", the unit the length above was
                            // computed in.
                            Sp_sq_km.setSelection(0);

                        }
                        //-------------------if polygon clicked ------------------
                        else if (Drawflag.equals("polygon")) {

                            SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10.0F);
                            LineGraphic = new Graphic(mappoint, pointSymbol);
                            myGraphicalLayer.getGraphics().add(LineGraphic);
                            auto_points_polly.add(new Point(mappoint.getX(), mappoint.getY(), SpatialReferences.getWebMercator()));
                            // As with lines, the polygon is built only once there are two or more
                            // vertices.
                            if (auto_points_polly.size() > 1) {

                                polylineGraphic1 = new Graphic(createPolygon1(), new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5.0F));

                                myGraphicalLayer.getGraphics().add(polylineGraphic1);

                                double areaInSquareMeters = GeometryEngine.areaGeodetic(polylineGraphic1.getGeometry(), new AreaUnit(AreaUnitId.SQUARE_METERS), GeodeticCurveType.GEODESIC);
                                NumberFormat formatter = new DecimalFormat("#0.00");
                                Sq_meterstxt.setText(String.valueOf(formatter.format(areaInSquareMeters)));
                                // A polygon from exactly two points has no area, so the text reads
                                // "0.00" and the panel stays hidden until a third point is added.
                                // Any area that rounds below 0.005 in the chosen unit is hidden
                                // the same way.
                                if (Sq_meterstxt.getText().toString().equals("0.00")) {
                                    areaLinear.setVisibility(View.INVISIBLE);
                                } else {
                                    areaLinear.setVisibility(View.VISIBLE);
                                }
                            }
                            // Index 0 of areaunit is "sq_meters", the unit the area above was
                            // computed in.
                            Sp_sq_km.setSelection(0);

                        }
                    } else {
                        Toast.makeText(MainActivity.this, getString(R.string.MapCannotLoaded), Toast.LENGTH_SHORT).show();

                    }
                }
                // Returning the default handler's result keeps the map's own tap gestures working
                // after this handling.
                return super.onSingleTapConfirmed(e);
            }
        });

        survey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every level flag and admin field is reset, so the goto button has no target
                // until a new level is chosen.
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

                // Moving a spinner back to index 0 runs its placeholder branch, which clears the
                // lists below it. This happens only if the spinner was not already at 0.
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

                // The broadcast receiver is registered each time the survey panel opens.
                registerBDCast();
                gotolinear.setVisibility(View.VISIBLE);
                areaLinear.setVisibility(View.INVISIBLE);
                linsurvey.setVisibility(View.VISIBLE);
                // Connectivity is read again because it may have changed since onCreate.
                Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (data.isConnected() || wifi.isConnected()) {
                    // The search starts at type "1" with parent code "0". Each deeper level moves
                    // the type up by one: "2" after a district, "3" after a taluk, "4" after a
                    // hobli.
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

                str_dist = sp_dist.getSelectedItem().toString();
                // district_list and district_code_list are parallel lists: the name's index picks
                // its code. Both must be filled and cleared together. A name that appears twice
                // always resolves to the first code, and a name missing from district_list gives
                // index -1, which makes get throw.
                strdistcode = district_code_list.get(district_list.indexOf(str_dist));

                Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (data.isConnected() || wifi.isConnected()) {
                    // Position 0 is the placeholder. Choosing it clears every level below, leaving
                    // only the placeholder at index 0 of both name and code lists, and turns off
                    // survey entry.
                    if (position != 0) {

                        // Exactly one level flag is set to 1. This makes the goto button zoom to
                        // the level chosen most recently.
                        districtflag = 1;
                        talukflag = 0;
                        hobliflag = 0;
                        villageflag = 0;
                        townflag = 0;
                        zoneflag = 0;
                        sectorflag = 0;
                        gotolinear.setVisibility(View.VISIBLE);
                        type = "2";
                        getAdminHierarchy(type, strdistcode);
                    } else {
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
                        // The survey suggestions and their village ids are cleared together, so
                        // they stay the same length.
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
                // Same parallel-list lookup as for districts. The placeholder goes in at index 0
                // of both lists in the district listener, so position 0 here resolves to the
                // placeholder text as its code.
                strtalukcode = taluk_code_list.get(taluk_list.indexOf(str_tal));

                Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (data.isConnected() || wifi.isConnected()) {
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
                // Same parallel-list lookup for hobli names and codes. Both lists must stay in the
                // same order.
                strhoblicode = hobli_code_list.get(hobli_list.indexOf(str_hobli));

                Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (data.isConnected() || wifi.isConnected()) {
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

                str_villagemis = villagesp.getSelectedItem().toString();

                Log.d("str_villagemis", str_villagemis);
                if (position != 0) {
                    // Unlike the other levels, the village code is read by spinner position and
                    // not by name. This holds only while village_code_list is in the same order as
                    // the items shown in villagesp.
                    strvillagecode = village_code_list.get(position);

                    Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    surveysp.setEnabled(true);
                    surveysp.setText("");
                    surveysp.setHint(getResources().getString(R.string.entersurveyno));
                    wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    if (data.isConnected() || wifi.isConnected()) {

                        // Whatever this check decides, the survey numbers for the village are
                        // fetched only in the else branch.
                        if (App.getPref().getString("str_url_survey", "") == null &&
                                App.getPref().getString("str_url_survey", "").equals("")) {
                            new get_services().execute();
                        } else {
                            districtflag = 0;
                            talukflag = 0;
                            hobliflag = 0;
                            // villageflag is set only when the survey lookup is started, so goto
                            // zooms to the village only after that lookup.
                            villageflag = 1;
                            townflag = 0;
                            zoneflag = 0;
                            sectorflag = 0;
                            gotolinear.setVisibility(View.VISIBLE);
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

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                // Empty or all-space text shows a prompt and sends no request. Otherwise the
                // trimmed text is used as the survey number.
                if (!(surveysp.getText().toString().trim().equals(""))) {

                    str_survey = surveysp.getText().toString().trim();
                    Logtype = "";

                    // The goto panel is hidden while the survey lookup runs.
                    gotolinear.setVisibility(View.GONE);
                    Log.d("strsurvey", "empty" + str_survey);

                    //For checking if the internet is working or not
                    Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    if (data.isConnected() || wifi.isConnected()) {

                        // When both mobile data and Wi-Fi report connected, only the mobile branch
                        // runs. The slow-network warnings are advisory: the survey lookup still
                        // goes ahead after each one.
                        if (data.isConnected()) {
                            // CDMA opens an alert dialog. GPRS, 1xRTT and EDGE show only a short
                            // toast.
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

                            // getLinkSpeed is an int in Mbps, so "< 0.5" is true only for 0 or for
                            // a negative value (unknown speed is reported as -1).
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
                // The hint is cleared on tap so it does not sit under the text being typed.
                surveysp.setHint("");
                Toast.makeText(MainActivity.this, R.string.entersurveyno, Toast.LENGTH_SHORT).show();
            }
        });


        //------------------------getting the data of all tpk files to spinner in offline mode-------------------------------------

        SpinnerAdapter1 spinnerAdapter0 = new SpinnerAdapter1(MainActivity.this, R.layout.spinner_delete
                , get_tpk_files());
        offline.setAdapter(spinnerAdapter0);

        buttongoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The checks run in order and the first match wins. Each needs both a non-empty
                // name and its own level flag at 1.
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
                    // Zooming to a district by id needs distSublayer. Without it the user sees a
                    // load-failure message instead.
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
                    // No level is selected with its flag set, so the user is asked to choose a
                    // district.
                    Toast.makeText(MainActivity.this, getString(R.string.select_district), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
