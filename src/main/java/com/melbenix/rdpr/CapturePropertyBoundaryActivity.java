/*
 * Lets a user mark the corners of a property, and separate reference points, on an ArcGIS map,
 * either by tapping near the current GPS fix or by adding the fix itself. Each accepted point goes
 * through one chain of steps: the drawn marker, a PointCollection, a database row through
 * App.mDBHandler, a row in the recycler list and a numbered label, plus segment lengths for
 * corners. Adapter callbacks for delete, reorder and text edits come back into this activity and
 * rebuild the drawings from the parallel lists. Corner points are closed into a polygon whose UTM
 * JSON, split4, nextbtn needs before add_data saves everything. Reference lines are built by
 * picking two stored labels in the start and end fields and pressing confirm. Much of the shared
 * state is static and is recreated in initialise on every onCreate.
 */
package com.melbenix.rdpr;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.constants.Constants;
import com.melbenix.rdpr.model.ApplicationDetailsModel;
import com.melbenix.rdpr.model.AddDataModel;
import com.melbenix.rdpr.model.Add_PC_RC;
import com.melbenix.rdpr.model.Lat_Longmodel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;

/**
 * Screen for capturing a property boundary on the map. Corner points ("pc") and reference points
 * ("rp") come from map taps or the GPS fix. They are kept in Web Mercator for drawing and
 * projected to UTM zone 43 (WKID 32643) for distances and the saved shape. The lists points,
 * cornerRows and indexes are parallel and must stay in step by position.
 */
@SuppressWarnings("ALL")
public class CapturePropertyBoundaryActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface, ItemArrayAdapter.ItemArrayInterface, DistanceViewAdapter.OnEditTextChanged, ReferenceItemArrayAdaptar.ReferenceItemArrayInterface, ReferenceDistanceAdapter.ReferenceItemArrayInterface
{
    /**
     * One instance is reused for every save; add_data fills its fields and passes it to
     * insert_Userdata.
     */
    AddDataModel addmodel = new AddDataModel();
    /**
     * Reused for every point row: add_data_rp_pc overwrites its fields and then hands it to
     * insert_pointdata.
     */
    Add_PC_RC addpcrc_model = new Add_PC_RC();
    MapView mView;
    TextView longitude, latitude, username;
    ImageView showmap, current_loc, refresh;
    private ArcGISMap map;
    /**
     * Holds the most recent boundary or reference-line graphic. Several methods reassign it, so
     * after any of them it refers only to the graphic that method just built.
     */
    private static Graphic polylineGraphic;
    /**
     * A marker at the tap point whose geometry serves as the centre of the 30-unit buffer in the
     * tap handler's distance test.
     */
    private static Graphic LineGraphic;
    /**
     * Boundary overlay: cleared and refilled with a single polygon or polyline graphic each time
     * the corners change.
     */
    static GraphicsOverlay graphicsOverlay;
    static GraphicsOverlay overlay;
    /**
     * One dash-dot line per confirmed reference line, added in confirm order, so its graphic
     * positions match dottedIndexes_List and DistanceArray_rc.
     */
    static GraphicsOverlay graphicsOverlay_dotted;
    Button submitPlotDataButton,saveSpatialRefrence;
    ImageView drawSpatialRefrence;
    AutoCompleteTextView mAutoCompleteTextViewStartPoints,mAutoCompleteTextViewEndPoints;
    /**
     * Holds the boundary loaded from the database by show_offlinemap_graphices; no shown code
     * clears it.
     */
    static GraphicsOverlay CreatepolygonOverlay;
    RadioButton interative,onscreen_marking1;
    private LinearLayout mImageViewCompass, mBottomSheet;
    private LocationDisplay mLocationDisplay;
    private LocationDisplay.DataSourceStatusChangedListener mDataSourceStatusListener;
    LinearLayout lin_spatialediting;
    private GraphicsOverlay graphicsOverlay_line;
    private GraphicsOverlay referenceGraphicsOverlay;
    /**
     * Set to the text of the chosen radio button. deletePOint and the arrow callbacks compare it
     * with R.string.PropertyCornerPoint and do nothing when it differs.
     */
    static String str_map_Point = "";
    private TextView latlng1;
    /**
     * JSON of each confirmed reference line, parallel by position to DistanceArray_rc and
     * dottedIndexes_List; deleteReferenceDistance removes the same position from all three.
     */
    ArrayList<String> ArraylistPolyline = new ArrayList<>();
    ConnectivityManager Manager;
    NetworkInfo wifi, data;
    /**
     * Corner points in drawing order. createPolygon closes them into the boundary, segment lengths
     * are measured between neighbours, and the order decides the saved shape. It is static so the
     * static createLine and createPolygon helpers can read it.
     */
    private static PointCollection points;
    /**
     * Filled only by taps made after a stored boundary was loaded, and drawn as an open polyline
     * through those taps.
     */
    private static PointCollection pointsmapclick;
    /**
     * Endpoints picked in the start and end fields for the reference line being built;
     * ConfirmClick draws it and clears it.
     */
    private static PointCollection points_doted;
    Envelope envelope;
    /**
     * Holds the points_rc collection object itself, added once behind a contains check, so its
     * string form at save time lists the reference points as they are then.
     */
    ArrayList latlongArray=new ArrayList<>();
    Lat_Longmodel cornerRow = null;
    Lat_Longmodel referenceRow = null;
    /**
     * Rows for the corner list. The first field holds the UTM easting and the second the northing,
     * both as strings rounded to six places; the rebuild loops read them back in that order.
     */
    private List<Lat_Longmodel> cornerRows = new ArrayList<>();
    private List<Lat_Longmodel> referenceRows = new ArrayList<>();
    /**
     * Transaction id read at create. It is the plot key for every point row and for the start and
     * end dropdown query.
     */
    String StrPlotno = "";
    String message = "";
    /**
     * Comma-joined corner labels, rebuilt by showTextSymbol and saved by add_data as the
     * individual point field.
     */
    String str_individual = "";
    /**
     * 0 while the imagery basemap is shown and 1 while the topographic one is; the map button
     * flips it.
     */
    int mapcount = 0;
    /**
     * Last tap in map coordinates. The add-point methods read it, so they must run only after the
     * tap handler has set it.
     */
    Point clickPoint = null;
    private GraphicsOverlay myGraphicalLayer = null;
    private GraphicsOverlay gsurvey = null;
    private GraphicsOverlay mycurrentloc = null;
    private GraphicsOverlay colorcodedGraphicLayer = null;
    LinearLayout mLinearLayoutRefrenceMeasurement, mLinearLayoutCurrentLocationLabel;
    ImageView mImageViewCaptureIcon;
    TextView bottom_sheet_heading_txt;
    private RecyclerView.Adapter mAdapter;
    AddDataModel lmodel = new AddDataModel();
    /**
     * Latest fix copied from FetchLocationTracker in setLocation. Until it is set, taps only show
     * the wait dialog and the current-location button adds nothing.
     */
    static Location loc1;
    /**
     * Distance from a geometry's centre to the fix in kilometres, for example 2345 m gives 2.345.
     */
    double dis_value;
    Double latitudevalue=0.0;
    Double longitudevalue=0.0;
    String currentDateandTime=" ";
    /**
     * Request code used when the location data-source listener asks for both location permissions.
     */
    private int requestCode = 2;
    /**
     * Sequence number sent with each corner row. It is incremented before the insert, so the first
     * corner gets 1. Deletions do not lower it, and show_offlinemap_graphices sets it to the
     * vertex number.
     */
    int pc_pointcount=0;
    int rp_pointcount=0;
    String[] reqPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
    Dialog plot_data_Collection_dialog;
    CoordinatorLayout coordinator_layout;
    BottomSheetBehavior sheetBehavior;
    /**
     * The tap handler sets it to 1 just before its mode checks read it; refresh and
     * interective_selection set it back to 0.
     */
    int count = 0;
    String StrVillage = "";
    /**
     * String form of points, refreshed after each corner change and saved as the polygon points
     * field.
     */
    String Polypointstr;
    TextView Sq_meterstxt;
    Locale locale;
    /**
     * "pc" for corner mode and "rp" for reference mode, set by the radio buttons; refresh may set
     * it to "". It decides which list, adapter and label style are used.
     */
    String str_point_type = "";
    /**
     * Boundary polygon JSON in WKID 32643. nextbtn will not continue while it is null, empty or
     * "null", and add_data stores it as the shape.
     */
    String split4 = "";
    /**
     * Segment lengths in metres, as strings rounded to two places. Adds append one open segment
     * each; deletes and reorders rebuild it including the closing side. nextbtn needs it
     * non-empty. initialise does not replace it; clearData does.
     */
    public static ArrayList DistanceArray = new ArrayList<>();
    /**
     * One entry per confirmed reference line, appended by ConfirmClick and removed by
     * deleteReferenceDistance. It is also static, but initialise() replaces it on each onCreate,
     * so it stays in step with dottedIndexes_List.
     */
    public static ArrayList DistanceArray_rc = new ArrayList<>();
    /**
     * Distances typed in DistanceViewAdapter rows, replaced by position in onTextChanged and saved
     * in their string form.
     */
    private ArrayList<String> distanceManualArray = new ArrayList<String>();
    ArcGISTiledLayer localTiledLayer;
    /**
     * Adapter over DistanceArray_rc and dottedIndexes_List, rebuilt by createRecyclerdistances.
     */
    ReferenceDistanceAdapter ref_distanceViewAdapter;
    private RecyclerView recyclerView;
    String AreaStr = "";
    /**
     * Perimeter as the string form of a float sum, written by getperimeter and saved by add_data.
     */
    String PerimeterStr = "";
    CommonHelper commonHelper = new CommonHelper();
    /**
     * setIds registers this activity with the tracker and asks it for data; fixes arrive through
     * setLocation.
     */
    FetchLocationTracker fetchLocationTracker = new FetchLocationTracker();
    LocationManager locationManager;
    /**
     * Display labels for corner points, parallel to points and cornerRows. A new label is max + 1,
     * not size + 1, so labels stay unique after deletions. For example, labels 1,2,3 with 2
     * deleted become 1,3, and the next point gets 4.
     */
    List<Integer> indexes = new ArrayList<Integer>();
    /**
     * Reference point labels, parallel to referenceRows and points_rc, with new labels numbered by
     * the same max + 1 rule as indexes.
     */
    List<Integer> indexesRP = new ArrayList<Integer>();
    /**
     * One "start-end" label per confirmed reference line, parallel to DistanceArray_rc and
     * ArraylistPolyline, and shown by ReferenceDistanceAdapter.
     */
    List<String> dottedIndexes_List = new ArrayList<String>();
    /**
     * The same labels joined with commas; add_data saves it as the reference point index.
     */
    String dottedIndexes_String = "";
    /**
     * Builds the screen in a fixed order: language, views, location display, storage permission,
     * overlays and map, then button and tap listeners. initialise must follow setIds because it
     * adds overlays to mView and may draw a stored boundary into views that setIds looks up.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture_property_boundary_activity);
        CommonHelper.language_selection(App.getPref().getString("lang",""),this);
        this.setTitle(getResources().getString(R.string.app_name));
        // Read before initialise, which may load a stored boundary and insert its vertices under
        // this id.
        StrPlotno = App.getPref().getString("transaction_id");
        setIds();
        getLocationMethod();
        // Requests storage write access when it is not yet granted. The rationale test leads to
        // the same request either way.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        }
        // Any stored boundary is loaded here, before the tap listener is attached.
        initialise();
        onMapClickListener();
        currentLocationButton_Action();
        refreshButton_Action();
        mapChangeButton_Action();
        drawCurrentLocationButton_Acton();
        saveSpacialReferenceButton_Action();
        // Tapping the sheet expands it from any state other than expanded, and collapses it when
        // it is already expanded.
        mBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior
                            .setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    /**
     * Looks up the views and sets the starting state: corner mode, the submit and save-reference
     * buttons hidden, and the map panel hidden until the first tap. It also empties
     * TABLE_TRANSACTION_POINTS_PC, so each visit starts with no stored point rows, and starts the
     * location tracker.
     */
    private void setIds() {
        mView =  findViewById(R.id.mapView1);
        showmap =  findViewById(R.id.map);
        username =  findViewById(R.id.username);
        mAutoCompleteTextViewStartPoints = findViewById(R.id.mAutoCompleteTextViewStartPoints);
        mAutoCompleteTextViewEndPoints = findViewById(R.id.mAutoCompleteTextViewEndPoints);
        lin_spatialediting =  findViewById(R.id.lin_spatialediting);
        refresh =  findViewById(R.id.refresh);
        current_loc =  findViewById(R.id.current_loc);
        latitude = (TextView) findViewById(R.id.lat);
        longitude = (TextView) findViewById(R.id.lng);
        mLinearLayoutRefrenceMeasurement =  findViewById(R.id.mLinearLayoutRefrenceMeasurement);
        Sq_meterstxt =  findViewById(R.id.sqmeters);
        interative =  findViewById(R.id.interative);
        mLinearLayoutCurrentLocationLabel =  findViewById(R.id.mLinearLayoutCurrentLocationLabel);
        mImageViewCaptureIcon =  findViewById(R.id.mImageViewCaptureIcon);

        submitPlotDataButton =  findViewById(R.id.submitPlotDataButton);
        // The add methods show it again once three corners exist.
        submitPlotDataButton.setVisibility(View.GONE);

        onscreen_marking1 =  findViewById(R.id.onscreen_marking1);
        drawSpatialRefrence =  findViewById(R.id.drawSpatialRefrence);
        saveSpatialRefrence =  findViewById(R.id.saveSpatialRefrence);
        saveSpatialRefrence.setVisibility(View.GONE);
        latlng1 =  findViewById(R.id.tvpoint);
        mImageViewCompass = (LinearLayout)  findViewById(R.id.compass);
        recyclerView =  findViewById(R.id.listview);
        coordinator_layout =  findViewById(R.id.coordinator_layout);
        // The tap handler shows it on the first tap, whether or not that tap adds a point.
        coordinator_layout.setVisibility(View.GONE);
        // Allocate Memory for Bottom Sheet
        mBottomSheet =  findViewById(R.id.bottom_sheet);
        sheetBehavior = BottomSheetBehavior.from(mBottomSheet);
        bottom_sheet_heading_txt =  findViewById(R.id.bottom_sheet_heading_txt);
        // Must be set before interective_selection calls refreshRecycler. refreshRecycler creates
        // an adapter only for "pc" or "rp"; with any other value mAdapter stays null, and the add
        // methods call notify on it.
        str_point_type = "pc";
        mLinearLayoutRefrenceMeasurement.setVisibility(View.GONE);
        // Clears earlier point rows before any point from this visit is inserted.
        App.mDBHandler.delete_table("TABLE_TRANSACTION_POINTS_PC");
        interective_selection();
        // Registers this activity as the tracker's callback target first, then asks for location
        // data.
        fetchLocationTracker.updateActivity(this, this);
        fetchLocationTracker.get_location_data();

        username.setText(getString(R.string.UserName)+ App.getPref().getString("OFFICER_NAME")  +",    " + getString(R.string.UserID) + App.getPref().getString("login_id") + ",   "+ getString(R.string.MobileNo) + App.getPref().getString("mobilenumber"));
    }

    /**
     * Creates the overlays and empty point collections and adds the overlays to the map view. It
     * then chooses an online imagery basemap or the offline tile package, depending on network
     * state. With contantsFlag "2" and FlagforPolygon "1", "2" or "3", it also loads and draws the
     * stored boundary for this transaction.
     */
    @SuppressWarnings("deprecation")
    private void initialise() {
        // Network state is read once here; a later change of connection does not switch the
        // basemap.
        Manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        myGraphicalLayer = new GraphicsOverlay();
        colorcodedGraphicLayer = new GraphicsOverlay();
        CreatepolygonOverlay = new GraphicsOverlay();
        // Overlays are drawn in list order with later ones on top, so the stored boundary lies
        // beneath everything and the reference lines are drawn last.
        mView.getGraphicsOverlays().add(CreatepolygonOverlay);
        graphicsOverlay_line = new GraphicsOverlay();
        referenceGraphicsOverlay = new GraphicsOverlay();
        gsurvey = new GraphicsOverlay();
        overlay = new GraphicsOverlay();
        mycurrentloc = new GraphicsOverlay();
        graphicsOverlay = new GraphicsOverlay();
        graphicsOverlay_dotted = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlay);
        mView.getGraphicsOverlays().add(overlay);
        mView.getGraphicsOverlays().add(myGraphicalLayer);
        mView.getGraphicsOverlays().add(gsurvey);
        mView.getGraphicsOverlays().add(mycurrentloc);
        mView.getGraphicsOverlays().add(colorcodedGraphicLayer);
        mView.getGraphicsOverlays().add(graphicsOverlay_line);
        mView.getGraphicsOverlays().add(referenceGraphicsOverlay);
        mView.getGraphicsOverlays().add(graphicsOverlay_dotted);

        // The collections are static, so recreating them here drops any points left from an
        // earlier instance.
        points = new PointCollection(SpatialReferences.getWebMercator());
        pointsmapclick = new PointCollection(SpatialReferences.getWebMercator());
        points_rc = new PointCollection(SpatialReferences.getWebMercator());
        points_doted = new PointCollection(SpatialReferences.getWebMercator());
        // Replaced here so it starts in step with the new, empty dottedIndexes_List of this
        // instance.
        DistanceArray_rc = new ArrayList<>();
        ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_RUNTIME_LICENSE_KEY");

        // connected to internet
        if ((wifi.isConnected() || (data != null && data.isConnected()))) {

            // create new map with imagery basemap
            map = new ArcGISMap(Basemap.createImagery());
            // set map to be displayed MyMapView
            mView.setMap(map);
        } else {
            // creating an empty map
            map = new ArcGISMap();
            // set map to be displayed MyMapView
            mView.setMap(map);
            // no network, so load the offline tile package
            loadingtpk();
        }

        // With contantsFlag "1", or any FlagforPolygon other than "1", "2" or "3", no stored
        // geometry is loaded and the screen starts empty.
        if (App.getPref().getString("contantsFlag").equals("2")) {
            Log.d("applicationdetails111",String.valueOf(App.getPref().getString("FlagforPolygon")));
            if (App.getPref().getString("FlagforPolygon").equals("1") || App.getPref().getString("FlagforPolygon").equals("2") || App.getPref().getString("FlagforPolygon").equals("3")){
                Log.d("applicationdetails111","entered");
                String plotnumb = App.getPref().getString("transaction_id");
                ApplicationDetailsModel fdetails_model = App.mDBHandler.getfulldetails(plotnumb);
                String RecMapping = fdetails_model.getTypeOfApplication();
                // The geometry is looked up by transaction id and application type, then parsed as
                // polygon JSON by show_offlinemap_graphices.
                String str_geometry = App.mDBHandler.getGeometry(plotnumb,RecMapping);
                Log.d("str_geometry",str_geometry);
                show_offlinemap_graphices(str_geometry);
            }

        }
    }

    /**
     * Starts the map's location display with recentering. The status listener ignores start events
     * and events without an error. On an error it asks for both location permissions if either is
     * missing, and otherwise shows the data source's error text. The listener is kept in
     * mDataSourceStatusListener so the current-location button can remove it before adding a new
     * one.
     */
    private void getLocationMethod() {
        // get the MapView's LocationDisplay
        mLocationDisplay = mView.getLocationDisplay();
        // listen to changes in the status of the location data source.
        mLocationDisplay.addDataSourceStatusChangedListener(mDataSourceStatusListener = new LocationDisplay.DataSourceStatusChangedListener() {
            @Override
            public void onStatusChanged(LocationDisplay.DataSourceStatusChangedEvent dataSourceStatusChangedEvent) {

                // If LocationDisplay started OK, then continue.
                if (dataSourceStatusChangedEvent.isStarted()) {
                    return;
                }

                // No error is reported, then continue.
                if (dataSourceStatusChangedEvent.getError() == null) {
                    return;
                }

                // If an error is found, handle the failure to start. Check permissions to see if failure may be due to lack of permissions.
                boolean permissionCheck1 = ContextCompat.checkSelfPermission(CapturePropertyBoundaryActivity.this, reqPermissions[0]) == PackageManager.PERMISSION_GRANTED;
                boolean permissionCheck2 = ContextCompat.checkSelfPermission(CapturePropertyBoundaryActivity.this, reqPermissions[1]) == PackageManager.PERMISSION_GRANTED;

                // Both fine and coarse permission must be granted, or the request is made again
                // with requestCode.
                if (!(permissionCheck1 && permissionCheck2)) {
                    // If permissions are not already granted, request permission from the user.
                    ActivityCompat.requestPermissions(CapturePropertyBoundaryActivity.this, reqPermissions, requestCode);
                } else {
                    // permissions are granted, so report the data source error
                    String message = String.format("Error in DataSourceStatusChangedListener: %s", dataSourceStatusChangedEvent.getSource().getLocationDataSource().getError().getMessage());
                    Toast.makeText(CapturePropertyBoundaryActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }
        });
        // startAsync runs only when the display is stopped, so calling this again does not restart
        // a running display.
        mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
        if (!mLocationDisplay.isStarted())
            mLocationDisplay.startAsync();
    }

    /**
     * Turns a single tap into a corner or reference point, but only when the map is loaded, a fix
     * exists and the tap lies within 30 map units of the fix. The fix is converted to UTM,
     * projected to Web Mercator and tested for intersection with a 30-unit buffer around the tap.
     * For example, a tap 20 units from the fix is accepted, and one 40 units away shows the
     * OutsideTheCurrentLocation dialog.
     */
    private void onMapClickListener() {
        mView.setOnTouchListener(new DefaultMapViewOnTouchListener(this, mView) {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                // The point panel opens on every tap, even when the tap is then rejected.
                coordinator_layout.setVisibility(View.VISIBLE);
                // Asks for location permission when neither location permission is held, and then
                // carries on with the same tap.
                if (ActivityCompat.checkSelfPermission(CapturePropertyBoundaryActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(CapturePropertyBoundaryActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    checkLocationPermission();
                }
                // get the point that was clicked and convert it to a point in map coordinates
                clickPoint = mView.screenToLocation(new android.graphics.Point(Math.round(motionEvent.getX()), Math.round(motionEvent.getY())));
                Log.d("count", String.valueOf(count));
                // screenToLocation gives null while the map has not loaded, and the tap then only
                // shows MapNotLoaded.
                if (clickPoint == null) {
                    showDialog(getString(R.string.MapNotLoaded));
                } else {
                    // create selection envelope
                    double tolerance = 10 * mView.getUnitsPerDensityIndependentPixel();
                    envelope = new Envelope(clickPoint.getX() - tolerance, clickPoint.getY() - tolerance, clickPoint.getX() + tolerance, clickPoint.getY() + tolerance, map.getSpatialReference());
                    // The tap's point type is set just above the branch that reads it.
                    count = 1;
                    if (loc1 != null) {
                        // Deg2UTM writes its result into lmodel, which the next lines read, so the
                        // conversion must come first.
                        Deg2UTM(loc1.getLatitude(), loc1.getLongitude());
                        SimpleMarkerSymbol markerSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.BLUE, 10);
                        LineGraphic = new Graphic(clickPoint, markerSymbol);
                        Point pt1 = new Point(Double.parseDouble(lmodel.getEasting()), Double.parseDouble(lmodel.getNorthing()), SpatialReference.create(32643)); //Easting, Northing
                        Log.d("ptr1111122", String.valueOf(pt1));
                        // The fix is compared in Web Mercator, the same reference as the tap when
                        // the imagery basemap is in use.
                        Geometry ptr1 = GeometryEngine.project(pt1, SpatialReferences.getWebMercator());
                        Log.d("ptr11111221111", String.valueOf(ptr1));
                        // Buffers the tap point by 30 units and tests whether the projected fix
                        // falls inside that area.
                        Boolean location_contains = GeometryEngine.intersects(GeometryEngine.buffer(LineGraphic.getGeometry(), 30), ptr1);
                        Log.d("location_contains", String.valueOf(location_contains));
                        if (location_contains) {
                            //Checking whether the shape file was downloaded or not before one click on the map
                            // (only with contantsFlag "2" does initialise load one)
                            if (App.getPref().getString("contantsFlag").equals("2") && (App.getPref().getString("FlagforPolygon").equals("1") || App.getPref().getString("FlagforPolygon").equals("2") || App.getPref().getString("FlagforPolygon").equals("3"))) {
                                // In downloaded-boundary mode, every tap that is not in "rp" mode,
                                // including mode "" after refresh, adds a corner through the
                                // downloaded-boundary path.
                                if (str_point_type.equals("rp") && count == 1) {
                                    Log.d("countenter", String.valueOf(count));
                                    rp_pointcount = rp_pointcount + 1;
                                    addMorePointsInScreenTabPoints_rc();
                                } else {
                                    pc_pointcount = pc_pointcount + 1;
                                    addMorePointsInScreenTabPointsAfterPolygondownload();
                                }
                            } else {
                                // Otherwise a tap adds a point only in "pc" or "rp" mode, so after
                                // refresh clears the mode, taps add nothing until a radio button
                                // is chosen again.
                                if (str_point_type.equals("pc") && count == 1) {
                                    Log.d("countenter", String.valueOf(count));
                                    pc_pointcount = pc_pointcount + 1;
                                    addMorePointsInScreenTabPoints();
                                } else if (str_point_type.equals("rp") && count == 1) {
                                    Log.d("countenter", String.valueOf(count));
                                    rp_pointcount = rp_pointcount + 1;
                                    addMorePointsInScreenTabPoints_rc();
                                }
                            }
                        }else {
                            showDialog(getString(R.string.OutsideTheCurrentLocation));
                        }
                    }else {
                        showDialog(getString(R.string.PleaseWaitToGetLocation));
                    }

                }

                // Passes the tap on to the default handler so the map's own tap behaviour still
                // runs.
                return super.onSingleTapConfirmed(motionEvent);
            }
        });
    }

    /**
     * Re-registers the data-source listener and restarts the display if it is stopped, which
     * recentres the map on the user. Removing the stored listener first leaves one listener
     * attached, not one more per press.
     */
    private void currentLocationButton_Action() {
        current_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get the MapView's LocationDisplay
                mLocationDisplay = mView.getLocationDisplay();
                // listen to changes in the status of the location data source.
                mLocationDisplay.removeDataSourceStatusChangedListener(mDataSourceStatusListener);
                mLocationDisplay.addDataSourceStatusChangedListener(mDataSourceStatusListener = new LocationDisplay.DataSourceStatusChangedListener() {
                    @Override
                    public void onStatusChanged(LocationDisplay.DataSourceStatusChangedEvent dataSourceStatusChangedEvent) {
                        // If LocationDisplay started OK, then continue.
                        if (dataSourceStatusChangedEvent.isStarted()) {
                            return;
                        }

                        // No error is reported, then continue.
                        if (dataSourceStatusChangedEvent.getError() == null) {
                            return;
                        }

                        // If an error is found, handle the failure to start. Check permissions to see if failure may be due to lack of permissions.
                        boolean permissionCheck1 = ContextCompat.checkSelfPermission(CapturePropertyBoundaryActivity.this, reqPermissions[0]) == PackageManager.PERMISSION_GRANTED;
                        boolean permissionCheck2 = ContextCompat.checkSelfPermission(CapturePropertyBoundaryActivity.this, reqPermissions[1]) == PackageManager.PERMISSION_GRANTED;

                        if (!(permissionCheck1 && permissionCheck2)) {
                            // If permissions are not already granted, request permission from the user.
                            ActivityCompat.requestPermissions(CapturePropertyBoundaryActivity.this, reqPermissions, requestCode);
                        } else {
                            // permissions are granted, so report the data source error
                            String message = String.format("Error in DataSourceStatusChangedListener: %s", dataSourceStatusChangedEvent.getSource().getLocationDataSource().getError().getMessage());
                            Toast.makeText(CapturePropertyBoundaryActivity.this, message, Toast.LENGTH_LONG).show();
                        }
                    }
                });
                mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
                if (!mLocationDisplay.isStarted())
                    mLocationDisplay.startAsync();
            }
        });

    }

    /**
     * Clears the corner collection and the marker and boundary overlays. cornerRows, indexes,
     * DistanceArray, split4, the label overlay and all reference data are left as they are.
     */
    private void refreshButton_Action() {
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is rebuilt for the current mode before the mode is cleared below.
                refreshRecycler();
                drawSpatialRefrence.setBackgroundResource(R.drawable.backgropund);
                saveSpatialRefrence.setBackgroundResource(R.drawable.backgropund);
                // With either radio button checked, the mode becomes "" and count 0, so taps
                // outside downloaded-boundary mode add nothing until a mode is picked again.
                if (interative.isChecked() || onscreen_marking1.isChecked()) {
                    str_point_type = "";
                    count = 0;
                }
                if (myGraphicalLayer != null) {
                    myGraphicalLayer.getGraphics().clear();
                }
                // Only the collection is emptied; its static reference stays the same.
                if (points != null) {
                    points.clear();
                }
                if (gsurvey != null) {
                    gsurvey.getGraphics().clear();
                }
                if (overlay != null) {
                    overlay.getGraphics().clear();
                }
                if (graphicsOverlay != null) {
                    graphicsOverlay.getGraphics().clear();
                }
            }
        });
    }

    /**
     * Switches the basemap of the same map object between imagery and topographic, using mapcount
     * to remember which one is shown.
     */
    private void mapChangeButton_Action() {
        showmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapcount == 0) {
                    map.setBasemap(Basemap.createTopographic());
                    mView.setMap(map);
                    mapcount = 1;
                } else {
                    map.setBasemap(Basemap.createImagery());
                    mView.setMap(map);
                    mapcount = 0;

                }
            }
        });
    }

    /**
     * Adds the current GPS fix as a point in the current mode. In corner mode it then redraws the
     * closed boundary once three or more corners exist and refreshes split4 from it.
     */
    private void drawCurrentLocationButton_Acton() {
        drawSpatialRefrence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLinearLayoutCurrentLocationLabel.setVisibility(View.VISIBLE);

                if (str_point_type.equals("pc")) {
                    Log.d("checked", "pc");
                    drawSpatialRefrence.setBackgroundResource(R.drawable.backgropund1);
                    setCurrentLocationAsStartPoint();
                    // Clearing first keeps a single boundary graphic on the overlay.
                    if (graphicsOverlay != null) {
                        graphicsOverlay.getGraphics().clear();
                    }
                    //Draw line which will create a polygon LinearRing  before save
                    if (points.size() > 2) {
                        // The polygon closes the ring by itself, so three corners already give a
                        // triangle.
                        polylineGraphic = new Graphic(createPolygon(), new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5));
                        graphicsOverlay.getGraphics().add(polylineGraphic);

                        if (polylineGraphic.getGeometry().isEmpty() && polylineGraphic.getGeometry() == null) {
                            split4 = "";
                            showDialog("Geometry is empty");

                        } else {
                            // Projecting to 32643 means the saved shape is in UTM metres and its
                            // JSON carries that spatial reference.
                            Geometry ptr1 = GeometryEngine.project(polylineGraphic.getGeometry(), SpatialReference.create(32643));
                            split4 = ptr1.toJson();
                        }

                    }
                } else {
                    Log.d("checked", "rp");
                    drawSpatialRefrence.setBackgroundResource(R.drawable.backgropund1);
                    setCurrentLocationAsStartPoint_rc();
                }
            }
        });
    }

    /**
     * Shows the reference measurement panel and binds the start and end fields to the stored point
     * labels when the current mode's list has rows. In "rp" mode it also writes the reference
     * points to the plot data when the named table has rows. It then rebuilds the reference
     * distance list.
     */
    private void saveSpacialReferenceButton_Action() {
        saveSpatialRefrence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottom_sheet_heading_txt.setText(getString(R.string.ReferencePointCoordinates));
                if (str_point_type == "pc") {
                    mLinearLayoutRefrenceMeasurement.setVisibility(View.GONE);
                    if (cornerRows.size() > 0)
                        Array_Adapter_Binding();

                    mLinearLayoutRefrenceMeasurement.setVisibility(View.VISIBLE);
                } else if (str_point_type == "rp") {
                    if (referenceRows.size() > 0)
                        Array_Adapter_Binding();
                    mLinearLayoutRefrenceMeasurement.setVisibility(View.VISIBLE);
                    // This local count shadows the tap-mode field count, which is left unchanged
                    // here.
                    int count = App.mDBHandler.getPlotdatacount("trnsctn_table_eswathu");
                    if (count != 0) {
                        App.mDBHandler.update_plotdata(StrPlotno, String.valueOf(points_rc));
                    }
                }

                // This replaces the recycler's adapter with the distance list, so the point list
                // stays hidden until refreshRecycler runs again.
                createRecyclerdistances();

            }
        });
    }

    //TO sum the perimeter_array
    public void getperimeter( ArrayList<String> perimeter_array ) {
        // Sums the entries as floats and stores the string form of the total. For example, "12.5"
        // and "7.25" give "19.75", and an empty list gives "0.0".
        float perimeter = 0;
        for (int i = 0; i < perimeter_array.size(); i++) {
            // Parsing the string form of each entry lets the raw list hold strings or numbers; a
            // non-numeric entry throws NumberFormatException.
            float addvalue = Float.parseFloat(String.valueOf(perimeter_array.get(i)));
            perimeter = perimeter + addvalue;
            Log.d("sum", String.valueOf(perimeter));
        }
        Log.d("sum111", String.valueOf(perimeter));
        PerimeterStr = String.valueOf(perimeter);
    }

    private String getDistanceBetweenPoints(Point point1, Point point2) {
        // Planar distance in the points' own units. Callers project both points to 32643 first, so
        // the result is in metres.
        double distance = GeometryEngine.distanceBetween(point1, point2);
        return String.valueOf(distance);
    }

    @Override
    protected void onResume() {

        super.onResume();

        // The map view is paused and resumed together with the activity.
        mView.resume();
        Log.d("MapResume", "RRRRRRRRRRRRRRRRRRRRRRRRRRRRrRRrRusume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mView.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy(){
        // Disposing the map view releases its resources, so it must not be used after this.
        super.onDestroy();
        // dispose of any resources held by the MapView
        mView.dispose();
    }

    @Override
    public void setLocation() {

        // A null location is ignored, and loc1 keeps the previous fix.
        if (fetchLocationTracker != null && FetchLocationTracker.location_loc != null) {
            loc1 = FetchLocationTracker.location_loc;
            latlng1.setText(CommonHelper.makeRoundof(Double.valueOf(FetchLocationTracker.location_loc.getLatitude()), 6) + "" + " , " + CommonHelper.makeRoundof(Double.valueOf(FetchLocationTracker.location_loc.getLongitude()), 6) + "" + " , " + CommonHelper.makeRoundof(Double.valueOf(FetchLocationTracker.location_loc.getAccuracy()), 2) + "" + "     " +  "" +  fetchLocationTracker.currentDateandTime + "    " + CommonHelper.getMacAddr(this));
        }
    }

    /**
     * Offers to open the device's location settings; Cancel only closes the dialog.
     */
    private void showGPSDisabledAlertToUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.gps_message))
                .setCancelable(false)
                .setPositiveButton("Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick( DialogInterface dialog, int id ) {
                                Intent callGPSSettingIntent = new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick( DialogInterface dialog, int id ) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Asks for fine location when it is missing. When it is granted and the GPS provider is off,
     * it shows the settings prompt.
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
        } else {
            if (!locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showGPSDisabledAlertToUser();
            }
        }
    }

    /**
     * Returns a TLS context built with the platform defaults, or null when getInstance or init
     * throws; callers must handle a null result.
     */
    private SSLContext setSSlCert() {
        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("TLS");
            // default trust managers, so server certificates are validated
            sc.init(null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sc;
    }

    /**
     * Measures the distance from the centre of a geometry's extent to the GPS fix, in kilometres,
     * and builds the message and the centre's latitude and longitude. It shows nothing itself. The
     * centre is treated as a 32643 point, so the geometry must already be in UTM.
     */
    private void show_distancealert( Geometry geometry ) {
        double mid_x = geometry.getExtent().getCenter().getX();
        double mid_y = geometry.getExtent().getCenter().getY();
        Log.d("xy", String.valueOf(mid_x) + "---" + String.valueOf(mid_y));
        Point pt = new Point(mid_x, mid_y, SpatialReference.create(32643));

        Log.d("pt", String.valueOf(pt));
        Log.d("latlng", String.valueOf(pt.getX()) + "---" + String.valueOf(pt.getY()));

        // Fills lmodel with the fix's easting and northing, which the next line reads.
        Deg2UTM(loc1.getLatitude(), loc1.getLongitude());
        // Projecting from 32643 to 32643 leaves the point unchanged, so this is the fix's UTM
        // position.
        Geometry wgspoint = GeometryEngine.project(new Point(Double.parseDouble(lmodel.getEasting()), Double.parseDouble(lmodel.getNorthing()), SpatialReference.create(32643)), SpatialReference.create(32643));
        Log.d("point1", String.valueOf(wgspoint));
        double distance = GeometryEngine.distanceBetween(pt, wgspoint);
        Log.d("distance", String.valueOf(distance));

        dis_value = distance / 1000;
        // Formats kilometres with four decimals, for example 2.345 becomes "2.3450".
        DecimalFormat df = new DecimalFormat("#0.0000");
        Log.d("distance", String.valueOf(dis_value));
        message = getString(R.string.distance_message_part1) + " " + df.format(dis_value)+" "+getString(R.string.distance_message_part2)+"  of\n" + StrVillage;
        // UTM2Deg returns "lat-lng", and splitting on "-" works only while both values are
        // non-negative.
        latitudevalue = Double.parseDouble(UTM2Deg(String.valueOf(pt.getY()), String.valueOf(pt.getX())).split("-")[0]);
        Log.d("latitude", String.valueOf(latitude));
        longitudevalue = Double.parseDouble(UTM2Deg(String.valueOf(pt.getY()), String.valueOf(pt.getX())).split("-")[1]);
        Log.d("longitude", String.valueOf(longitude));
    } //end of show_distancealert

    // Converts WGS84 latitude/longitude to UTM zone 43 easting and northing
    private AddDataModel Deg2UTM( double Lat, double Lon ) {

        // The easting and northing are rounded to centimetres and written into a new lmodel, which
        // callers read right after the call; the return value is that same object.
        double k0 = 0.9996;
        double eccPrimeSquared = 0.006739496742;
        // The band value is read only by the southern-hemisphere offset test below.
        int LatitudeBand;
        //Get latitude band letter (as char code)
        if (Lat < -72) LatitudeBand = 67;
        else if (Lat < -64) LatitudeBand = 68;
        else if (Lat < -56) LatitudeBand = 69;
        else if (Lat < -48) LatitudeBand = 70;
        else if (Lat < -40) LatitudeBand = 71;
        else if (Lat < -32) LatitudeBand = 72;
        else if (Lat < -24) LatitudeBand = 74;
        else if (Lat < -16) LatitudeBand = 75;
        else if (Lat < -8) LatitudeBand = 76;
        else if (Lat < 0) LatitudeBand = 77;
        else if (Lat < 8) LatitudeBand = 78;
        else if (Lat < 16) LatitudeBand = 80;
        else if (Lat < 24) LatitudeBand = 81;
        else if (Lat < 32) LatitudeBand = 82;
        else if (Lat < 40) LatitudeBand = 83;
        else if (Lat < 48) LatitudeBand = 84;
        else if (Lat < 56) LatitudeBand = 85;
        else if (Lat < 64) LatitudeBand = 86;
        else if (Lat < 72) LatitudeBand = 87;
        else LatitudeBand = 88;

        double LatRad = Lat * Math.PI / 180.0;
        double cosLat = Math.cos(LatRad);
        // longitude difference from the central meridian of zone 43 (75 degrees east)
        double DeltaLongRad = Lon * Math.PI / 180.0 - 75 * Math.PI / 180.0;
        double sinDeltaLong = Math.sin(DeltaLongRad);
        // Half the log ratio here is the inverse hyperbolic tangent of cosLat times sinDeltaLong.
        double xi = Math.log((cosLat * sinDeltaLong + 1.0) / (1.0 - cosLat * sinDeltaLong)) * 0.5;

        // Scales by 100, rounds and multiplies by 0.01, so an easting of 712345.678 comes out as
        // 712345.68.
        double UTMEasting = Math.round((xi * k0 * 6.39959362E06 / Math.pow(Math.pow(0.0820944379, 2.0) * Math.pow(cosLat, 2.0) + 1.0, 0.5) * (Math.pow(0.0820944379, 2.0) / 2.0 * Math.pow(xi, 2.0) * Math.pow(cosLat, 2.0) / 3.0 + 1.0) + 500000.0) * 100.0) * 0.01;

        double eta = (Math.atan(Math.tan(LatRad) / Math.cos(DeltaLongRad)) - LatRad) * k0 * 6.399593625E06 / Math.sqrt(Math.pow(cosLat, 2.0) * eccPrimeSquared + 1.0) * (Math.pow(xi, 2.0) * 0.003369748371 * Math.pow(cosLat, 2.0) + 1.0);
        double sin2Lat = Math.sin(Lat * 2.0 * Math.PI / 180.0);
        double J2 = LatRad + sin2Lat / 2.0;
        double J4 = J2 * 3.0 + sin2Lat * Math.pow(cosLat, 2.0);
        double UTMNorthing = eta + (LatRad - J2 * 0.005054622556 + J4 * 4.258201531e-05 / 4.0 - (J4 * 5.0 / 4.0 + sin2Lat * Math.pow(cosLat, 2.0) * Math.pow(cosLat, 2.0)) * 1.674057895e-07 / 3.0) * 6.3970337875500005E06;
        if (LatitudeBand < 77) UTMNorthing = UTMNorthing + 1E07; //10000000 meter offset for southern hemisphere
        // The same centimetre rounding as the easting.
        UTMNorthing = Math.round(UTMNorthing * 100.0) * 0.01;

        // A fresh instance on each call means that references to the previous lmodel keep their
        // old values.
        lmodel = new AddDataModel();
        lmodel.setEasting(String.valueOf(UTMEasting));
        lmodel.setNorthing(String.valueOf(UTMNorthing));
        return lmodel;
    }

    /**
     * Deletes a file, or a directory with all its contents. Each child is first deleted directly;
     * for a non-empty child directory that first delete fails, the recursive call empties it, and
     * the call's final delete then removes it.
     */
    private void DeleteRecursive( File fileOrDirectory ) {
        Log.d("fileOrDirectory", String.valueOf(fileOrDirectory));
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                child.delete();
                DeleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    @Override
    public void onBackPressed() {
        alert_message_back(getResources().getString(R.string.DataLost));
    }

    /**
     * A message dialog that cannot be cancelled by touching outside it and closes only with its OK
     * button.
     */
    private void showPopUpMsg( String msg, String title ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setNegativeButton("Ok ",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialog, int which ) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Closes only through its button, so the user must acknowledge the message.
     */
    public void showDialog(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Pressing OK also clears the corner points and the marker and boundary graphics through
     * clearPolygon.
     */
    public void showDialogpolygon(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                clearPolygon();
                dialogInterface.dismiss();
            }
        });
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Pressing OK clears corner points and overlays through clearLine, which keeps
     * myGraphicalLayer.
     */
    public void showDialogline(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                clearLine();
                dialogInterface.dismiss();
            }
        });
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    // Converts UTM zone 43 northing/easting to "latitude-longitude" in degrees
    private String UTM2Deg( String northing, String easting ) {

        // Arguments come northing first and easting second, and callers pass getY() and then
        // getX().
        double xUTM = Double.parseDouble(easting);
        double yUTM = Double.parseDouble(northing);

        // The zone is fixed, so the central meridian used below is 6 * 43 - 183 = 75 degrees east,
        // matching Deg2UTM.
        int ZoneNumber = 43;
        double eccPrimeSquared = 0.006739496742;
        double polarRadius = 6.3970337875500005E06;
        double alpha = 0.0050546225565;

        // Footpoint latitude estimate in radians, taken from the northing divided by the scaled
        // meridian length.
        double phi = yUTM / 6.366197724E06 / 0.9996;
        double cosPhiSquared = Math.pow(Math.cos(phi), 2.0);
        double v = polarRadius / Math.sqrt(cosPhiSquared * eccPrimeSquared + 1.0);
        double a = (xUTM - 500000.0) / v; //remove 500,000 meter offset for longitude
        double zeta = Math.pow(a, 2.0) * eccPrimeSquared / 2.0 * cosPhiSquared;
        double xi = a * (1.0 - zeta / 3.0);
        double sinhXi = (Math.exp(xi) - Math.exp(-xi)) / 2.0;

        double twoPhi = yUTM * 2.0 / 6.366197724E06 / 0.9996;
        double J2 = phi + Math.sin(twoPhi) / 2.0;
        double sinCos = Math.sin(twoPhi) * cosPhiSquared;
        double J4 = J2 * 3.0 + sinCos;
        double bPhi = (phi - J2 * alpha + Math.pow(alpha, 2.0) * 5.0 / 3.0 * J4 / 4.0 - Math.pow(alpha, 3.0) * 35.0 / 27.0 * (J4 * 5.0 / 4.0 + sinCos * cosPhiSquared) / 3.0) * polarRadius;
        double eta = (yUTM - bPhi) / v * (1.0 - zeta) + phi;

        double cosDeltaLong = Math.cos(Math.atan(sinhXi / Math.cos(eta)));
        double tau = Math.atan(Math.tan(eta) * cosDeltaLong);
        double latFactor = (cosPhiSquared * eccPrimeSquared + 1.0) - Math.sin(phi) * eccPrimeSquared * Math.cos(phi) * (tau - phi) * 3.0 / 2.0;

        // Rounds to seven decimal places, for example 12.345678912 becomes 12.3456789.
        double latitude = Math.round((latFactor * (tau - phi) + phi) * 180.0 / Math.PI * 1E07) / 1E07;
        double longitude = Math.round((Math.atan(sinhXi / Math.cos(eta)) * 180.0 / Math.PI + 6 * ZoneNumber - 183.0) * 1E07) / 1E07;
        // Joined with "-", which the callers split apart again.
        return latitude + "-" + longitude;
    }

    /**
     * The same computation as show_distancealert, except that this one then shows the result in
     * the distance popup.
     */
    private void show_distance( Geometry geometry ) {
        double mid_x = geometry.getExtent().getCenter().getX();
        double mid_y = geometry.getExtent().getCenter().getY();
        Log.d("xy", String.valueOf(mid_x)+ "---" + String.valueOf(mid_y));
        // The extent centre is taken as a 32643 point, so the geometry must already be in UTM.
        Point pt = new Point(mid_x, mid_y, SpatialReference.create(32643));

        Log.d("pt", String.valueOf(pt));
        Log.d("latlng", String.valueOf(pt.getX()) + "---" + String.valueOf(pt.getY()));
        Deg2UTM(loc1.getLatitude(), loc1.getLongitude());
        Geometry wgspoint = GeometryEngine.project(new Point(Double.parseDouble(lmodel.getEasting()), Double.parseDouble(lmodel.getNorthing()), SpatialReference.create(32643)), SpatialReference.create(32643));
        Log.d("point1", String.valueOf(wgspoint));
        double distance = GeometryEngine.distanceBetween(pt, wgspoint);
        Log.d("distance", String.valueOf(distance));

        dis_value = distance / 1000;
        DecimalFormat df = new DecimalFormat("#0.0000");
        Log.d("distance", String.valueOf(dis_value));
        // The message holds the distance in kilometres with four decimals, followed by the village
        // name.
        message = getString(R.string.distance_message_part1)+" "+df.format(dis_value)+" "+getString(R.string.distance_message_part2)+"  of\n" + StrVillage;

        latitudevalue = Double.parseDouble(UTM2Deg(String.valueOf(pt.getY()), String.valueOf(pt.getX())).split("-")[0]);
        Log.d("latitude", String.valueOf(latitude));
        longitudevalue = Double.parseDouble(UTM2Deg(String.valueOf(pt.getY()), String.valueOf(pt.getX())).split("-")[1]);
        Log.d("longitude", String.valueOf(longitude));
        show_distance_popup(message, latitudevalue, longitudevalue);
    } //end of show_distance

    /**
     * The two arguments are used as Web Mercator x and then y, projected to UTM and measured to
     * the fix. The result is shown in the popup with the point's latitude and longitude.
     */
    private void show_distancelatlong( double latitude, double longitude ) {
        Log.d("xy", String.valueOf(latitude)+ "---" + String.valueOf(longitude));
        Point pt = new Point(latitude, longitude, SpatialReferences.getWebMercator());
        Geometry wgspoint = GeometryEngine.project(pt, SpatialReference.create(32643));
        Point wgspoint1 = (Point) GeometryEngine.project(wgspoint, SpatialReference.create(32643));
        Log.d("point1111", String.valueOf(wgspoint));
        Log.d("point888", String.valueOf(wgspoint1));
        Log.d("latlng", String.valueOf(pt.getX()) + "---" + String.valueOf(pt.getY()));
        Deg2UTM(loc1.getLatitude(), loc1.getLongitude());
        Geometry wgspoint2 = GeometryEngine.project(new Point(Double.parseDouble(lmodel.getEasting()), Double.parseDouble(lmodel.getNorthing()), SpatialReference.create(32643)), SpatialReference.create(32643));
        Log.d("point1", String.valueOf(wgspoint2));
        // Both points are in 32643 here, so the distance is in metres before the conversion to
        // kilometres.
        double distance = GeometryEngine.distanceBetween(wgspoint, wgspoint2);
        Log.d("distance", String.valueOf(distance));

        dis_value = distance / 1000;
        DecimalFormat df = new DecimalFormat("#0.0000");
        Log.d("distance", String.valueOf(dis_value));
        message = getString(R.string.distance_message_part1)+" "+df.format(dis_value)+getString(R.string.distance_message_part3)+" of " + StrVillage;

        // Inside this method the parameters shadow the fields of the same names, so this.latitude
        // and this.longitude refer to the TextView fields.
        latitudevalue = Double.parseDouble(UTM2Deg(String.valueOf(wgspoint1.getY()), String.valueOf(wgspoint1.getX())).split("-")[0]);
        Log.d("latitude", String.valueOf(this.latitude));
        longitudevalue = Double.parseDouble(UTM2Deg(String.valueOf(wgspoint1.getY()), String.valueOf(wgspoint1.getX())).split("-")[1]);
        Log.d("longitude", String.valueOf(this.longitude));

        show_distance_popup(message, latitudevalue, longitudevalue);
    } //end of show_distancelatlong

    /**
     * A dialog that closes only through its cancel image. It spans the screen width, and its
     * window background is transparent, so only the layout's own background shows.
     */
    private void show_distance_popup( String message, double latitude, double longitude ) {
        final Dialog dialog = new Dialog(CapturePropertyBoundaryActivity.this);
        dialog.setContentView(R.layout.add_distance_popup);
        dialog.setCancelable(false);
        ImageView popup_image_cancel = (ImageView) dialog.findViewById(R.id.popup_image_cancel);

        TextView tvsno = (TextView) dialog.findViewById(R.id.tvsno);

        tvsno.setText(message);
        // if decline button is clicked, close the custom dialog
        popup_image_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Close dialog
                dialog.dismiss();
            }
        });
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.show();
    }

    /**
     * Fills four fields with the given values, each prefixed by ":", in a dialog that closes only
     * through its cancel image.
     */
    private void show_popup(String plotno,String registrationno,String zone,String captureddate){

        final Dialog dialog = new Dialog(CapturePropertyBoundaryActivity.this);
        dialog.setContentView(R.layout.add_popup_layout);
        dialog.setCancelable(false);
        ImageView popup_image_cancel = (ImageView) dialog.findViewById(R.id.popup_image_cancel);
        TextView tvsno = (TextView) dialog.findViewById(R.id.tvsno);
        TextView tvvillage = (TextView) dialog.findViewById(R.id.tvvillage);
        TextView tvtaluk = (TextView) dialog.findViewById(R.id.tvtaluk);
        TextView tvdistrict = (TextView) dialog.findViewById(R.id.tvdistrict);
        tvsno.setText(":" + plotno);
        tvvillage.setText(":" + registrationno);
        tvtaluk.setText(":" + zone);
        tvdistrict.setText(":" + captureddate);
        // if decline button is clicked, close the custom dialog
        popup_image_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Close dialog
                dialog.dismiss();
            }
        });
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Layout click handler for the two mode radio buttons. Each branch unchecks the other button
     * itself, sets the mode and the sheet heading, and rebuilds the list for the new mode.
     */
    public void radioLocBasedButtonClick( View view ){
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            // Corner mode: interective_selection also resets count and rebuilds the list, so the
            // list is rebuilt twice here.
            case R.id.interative:
                if (checked) {
                    str_point_type = "pc";
                    interective_selection();
                    refreshRecycler();
                    bottom_sheet_heading_txt.setText(getString(R.string.PropertyCornerPointCoordinates));
                }
                break;
            // Reference mode hides the measurement panel until save-reference is pressed again.
            case R.id.onscreen_marking1:
                if (checked) {
                    str_point_type = "rp";
                    bottom_sheet_heading_txt.setText(getString(R.string.ReferencePointCoordinates));
                    interative.setChecked(false);
                    // In reference mode this text differs from R.string.PropertyCornerPoint, so
                    // deletePOint and the arrow callbacks do nothing.
                    str_map_Point = onscreen_marking1.getText().toString();
                    lin_spatialediting.setVisibility(View.VISIBLE);
                    mLinearLayoutRefrenceMeasurement.setVisibility(View.GONE);
                    refreshRecycler();
                }
                break;

        }
    }
    /**
     * Selects corner mode in the views. It unchecks the reference button, records the corner
     * button's text, resets count and rebuilds the list; setIds calls it before any point exists.
     */
    private void interective_selection(){
        onscreen_marking1.setChecked(false);
        str_map_Point = interative.getText().toString();
        lin_spatialediting.setVisibility(View.VISIBLE);
        count=0;
        refreshRecycler();
    }
    /**
     * Replaces the recycler's adapter with one over DistanceArray_rc and dottedIndexes_List, which
     * must have the same length. Notifying the old adapter first refreshes whatever it still
     * shows.
     */
    private void createRecyclerdistances(){
        if (ref_distanceViewAdapter != null) {
            ref_distanceViewAdapter.notifyDataSetChanged();
        }
        ref_distanceViewAdapter = new ReferenceDistanceAdapter(DistanceArray_rc, this,dottedIndexes_List);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(ref_distanceViewAdapter);
    }

    /**
     * Creates an adapter over the live lists for the current mode, so later additions need only a
     * notify call. For any other mode mAdapter keeps its previous adapter.
     */
    private void refreshRecycler() {
        if (str_point_type == "pc") {
            mAdapter = new ItemArrayAdapter(this, cornerRows,indexes);
        } else if (str_point_type == "rp") {
            mAdapter = new ReferenceItemArrayAdaptar(this, referenceRows,indexesRP);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The reference line follows the picked points in pick order.
     */
    private static Polyline createLine_rc() {
        Polyline polyline = new Polyline(points_doted);
        Log.d("points create polyliner", String.valueOf(points_doted));
        return polyline;
    }

    /**
     * An open line through the corners, without the closing side.
     */
    private static Polyline createLine() {
        Polyline polyline = new Polyline(points);
        Log.d("points create polyliner", String.valueOf(points));
        return polyline;
    }

    private static Polyline createLine_mapclick() {
        Polyline polyline = new Polyline(pointsmapclick);
        Log.d("points create polyliner", String.valueOf(points));
        return polyline;
    }

    /**
     * Vertex order is the order of points, so reordering with the arrows changes the shape.
     */
    private static Polygon createPolygon() {
        Polygon polygon = new Polygon(points);
        Log.d("points create polyliner", String.valueOf(points));
        return polygon;
    }

    /**
     * Layout handler for the next button. It needs split4 to be set, which takes at least three
     * corners, and at least one corner distance. It then saves through add_data, deletes the
     * transaction's property data and opens the preview screen for contantsFlag "1" or the button
     * screen otherwise.
     */
    public void nextbtn(View view) {
        if (split4 == null || split4.isEmpty() || split4.equals("null")) {
            Toast.makeText(this, getString(R.string.PleaseSavePointsFirst), Toast.LENGTH_SHORT).show();
        } else if (DistanceArray.size() != 0) {
            // add_data runs before the property data is deleted and the next screen opens.
            add_data();
            if (App.getPref().getString("contantsFlag").equals("1")) {
                App.mDBHandler.delete_property_data(App.getPref().getString("transaction_id"));
                startActivity(new Intent(CapturePropertyBoundaryActivity.this, PreviewPDFActivity.class));
            }else{
                App.mDBHandler.delete_property_data(App.getPref().getString("transaction_id"));
                startActivity(new Intent(CapturePropertyBoundaryActivity.this, DynamicButtonViewActivity.class));
            }
        } else {
            Toast.makeText(this, getString(R.string.PointsShouldNotEmpty), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores one point row. point_type "pc" or "rp" is passed through, sequencepoint is the
     * running counter, and status is "0" on most paths and "1" for taps made after a stored
     * boundary was loaded.
     */
    private void add_data_rp_pc(String gps_lat,String gps_lng,String plotno,String sequencepoint,String point_type,String status){
        addpcrc_model.setGpsLat(gps_lat);
        addpcrc_model.setGpsLng(gps_lng);
        addpcrc_model.setPlotNo(plotno);
        addpcrc_model.setSequencepoint(sequencepoint);
        addpcrc_model.setStatus(status);
        // The shared model is overwritten on every call, so each row must be inserted before the
        // next call.
        App.mDBHandler.insert_pointdata(addpcrc_model,point_type);
    }

    /**
     * Clears the stored table value, fills addmodel from the collected state and inserts it. It
     * then writes the same values into the property table chosen by contantsFlag. When split4
     * holds no rings, it shows a toast and returns before either write.
     */
    private void add_data() {
        App.mDBHandler.delete_table_value();
        // Consecutive corner labels with the closing pair, for example labels 1, 2, 3 give
        // "1-2,2-3,3-1".
        addmodel.setIndex_point(createDistancesIndex("pc"));
        addmodel.setIndex_Reference_point(dottedIndexes_String);
        addmodel.setPolyline_Distance(String.valueOf(DistanceArray_rc));
        addmodel.setPolyline_array_list(String.valueOf(ArraylistPolyline));
        addmodel.setRefferencepoints(String.valueOf(points_rc));
        // Lengths of the closed ring in metres, one per side, in the same order as the label
        // pairs.
        addmodel.setAutoDistanceArray(createReferenceDistanceArray("pc"));
        // Without a fix, the last location stored in preferences is used.
        if (loc1 != null) {
            addmodel.setGpsLat(String.valueOf(loc1.getLatitude()));
            addmodel.setGpsLng(String.valueOf(loc1.getLongitude()));
        } else {
            addmodel.setGpsLat(App.getPref().getString("last_location_lat"));
            addmodel.setGpsLng(App.getPref().getString("last_location_lng"));
        }
        addmodel.setCapturedDate(currentDateandTime);
        addmodel.setMannualDistanceArray(String.valueOf(distanceManualArray));
        addmodel.setPointLatLong(String.valueOf(latlongArray));
        addmodel.setPlotNo(App.getPref().getString("transaction_id"));
        addmodel.setPolypoints( Polypointstr);
        addmodel.setArea( AreaStr);
        // the closed ring's lengths, as saved (DistanceArray lacks the closing side)
        if (points.size() > 1) {
            getperimeter(new ArrayList<String>(Arrays.asList(createReferenceDistanceArray("pc").split(","))));
        }
        // For example, a 10 m square saved as four sides gives a perimeter of 40.
        addmodel.setPerimeter( PerimeterStr);
        // Rejects an empty string and the rings JSON with no rings, with or without a space before
        // the closing brace.
        if (!(split4.isEmpty() || split4.equalsIgnoreCase("{\"rings\":[] }") || split4.equalsIgnoreCase("") || split4.equalsIgnoreCase("{\"rings\":[]}"))){
            addmodel.setShapeFile(split4);
            Log.d("multipoints", split4);
        }else{
            Toast.makeText(CapturePropertyBoundaryActivity.this, "Shape file can't be empty", Toast.LENGTH_LONG).show();
            return;
        }
        addmodel.setDeviceModel(CommonHelper.getDeviceName());
        addmodel.setAppVersion(CommonHelper.getVersion());
        addmodel.setDeviceVersion(CommonHelper.getAndroidVersion());
        addmodel.setIndividualpoint(str_individual);
        addmodel.setMacAddress(CommonHelper.getMacAddr(CapturePropertyBoundaryActivity.this));
        addmodel.setStatus( "1");
        App.mDBHandler.insert_Userdata(addmodel);
        // contantsFlag "2" writes to the application table; any other value writes to the
        // transaction table.
        if (App.getPref().getString("contantsFlag").equals("2")) {
            App.mDBHandler.update_property_data("TABLE_APPLICATION_PROPERTY_DETAILS",App.getPref().getString("transaction_id"),createDistancesIndex("pc"),dottedIndexes_String,String.valueOf(DistanceArray_rc),String.valueOf(ArraylistPolyline),String.valueOf(points_rc),createReferenceDistanceArray("pc"),String.valueOf(distanceManualArray),String.valueOf(latlongArray),StrPlotno,Polypointstr,AreaStr,PerimeterStr,split4);
        } else {
            App.mDBHandler.update_property_data("TABLE_RDPR_PROPERTY_TRANSACTION",App.getPref().getString("transaction_id"),createDistancesIndex("pc"),dottedIndexes_String,String.valueOf(DistanceArray_rc),String.valueOf(ArraylistPolyline),String.valueOf(points_rc),createReferenceDistanceArray("pc"),String.valueOf(distanceManualArray),String.valueOf(latlongArray),StrPlotno,Polypointstr,AreaStr,PerimeterStr,split4);
        }
    }

    /**
     * Confirm button for a reference line. Draws points_doted as a red dash-dot line and stores
     * its JSON. It needs two picked endpoints and also stores the line's UTM length. It records
     * the "start-end" label, then clears the selection for the next line.
     */
    public void ConfirmClick(View view){
        Log.d("entered","sucesss");
        // With fewer than two picked points nothing is drawn or stored, and the picks stay for the
        // next try.
        if (points_doted.size() < 2) {
            return;
        }

        // The graphic is added in confirm order, which keeps graphic positions in step with the
        // label and distance lists.
        polylineGraphic = new Graphic(createLine_rc(), new SimpleLineSymbol(SimpleLineSymbol.Style.DASH_DOT, Color.RED, 3));
        graphicsOverlay_dotted.getGraphics().add(polylineGraphic);
        // The JSON is in the picked points' Web Mercator reference.
        ArraylistPolyline.add(createLine_rc().toJson());
        // Only the first two picked points are measured.
        if (points_doted.size()>1) {
            Point dataitem_pointc = points_doted.get(0);
            Point dataitem_pointp = points_doted.get(1);
            // Both ends are projected to UTM, so the stored length is in metres.
            Point wgspoint1 = (Point) GeometryEngine.project(dataitem_pointc, SpatialReference.create(32643));
            Point wgspoint = (Point) GeometryEngine.project(dataitem_pointp, SpatialReference.create(32643));
            DistanceArray_rc.add(CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints(wgspoint1, wgspoint)), 2));
        }
        // The first label starts the string and later ones are appended with commas; for example
        // "1-R1" and then "2-R2" give "1-R1,2-R2".
        if (dottedIndexes_String!=null && !dottedIndexes_String.isEmpty()) {
            dottedIndexes_List.add(mAutoCompleteTextViewStartPoints.getText().toString() + "-" + mAutoCompleteTextViewEndPoints.getText().toString());
            dottedIndexes_String = dottedIndexes_String + "," + mAutoCompleteTextViewStartPoints.getText().toString() + "-" + mAutoCompleteTextViewEndPoints.getText().toString();
        }else{
            dottedIndexes_List.add(mAutoCompleteTextViewStartPoints.getText().toString() + "-" + mAutoCompleteTextViewEndPoints.getText().toString());
            dottedIndexes_String = mAutoCompleteTextViewStartPoints.getText().toString() + "-" + mAutoCompleteTextViewEndPoints.getText().toString();
        }
        // Clearing the points and both fields readies the next line; picks beyond the first two
        // are dropped with them.
        points_doted.clear();
        mAutoCompleteTextViewEndPoints.setText("");
        mAutoCompleteTextViewStartPoints.setText("");
        // Rebuilds the distance list so the new line's row appears.
        createRecyclerdistances();

    }

    /**
     * Adds the tapped point as a corner: marker, collection, database row, list row in UTM, label
     * and the length of the new segment. Once three or more corners exist it also redraws the
     * closed boundary and refreshes split4.
     */
    private void addMorePointsInScreenTabPoints() {
        mLinearLayoutCurrentLocationLabel.setVisibility(View.GONE);
        SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.BLUE, 10);
        Graphic graphic = new Graphic(clickPoint, pointSymbol);
        overlay.getGraphics().add(graphic);

        // A point built without a reference takes the collection's Web Mercator reference.
        points.add(new Point(clickPoint.getX(), clickPoint.getY()));
        Log.d("point_mapclck11122", String.valueOf(points));
        // The row stores the Web Mercator x and y, under the counter the tap handler has just
        // incremented.
        add_data_rp_pc(String.valueOf(clickPoint.getX()), String.valueOf(clickPoint.getY()),StrPlotno,String.valueOf(pc_pointcount),"pc","0");
        // The dropdowns are filled from the database, which already holds the new row, so the new
        // label is offered at once.
        if (cornerRows.size()>0) {
            Array_Adapter_Binding();
        }
        if (points.size() > 1) {
            Log.d("createBorder.....", String.valueOf(createLine()));
            Log.d("action_save item", "Item action_save");
            if (points.size()>2){
                submitPlotDataButton.setVisibility(View.VISIBLE);
            }
        }
        // The list row holds the UTM easting and northing rounded to six places, not the map
        // coordinates.
        Point wgspoint = (Point) GeometryEngine.project(new Point(clickPoint.getX(), clickPoint.getY(), SpatialReferences.getWebMercator()), SpatialReference.create(32643));
        cornerRow = new Lat_Longmodel(String.valueOf(CommonHelper.makeRoundof(wgspoint.getX(), 6)), String.valueOf(CommonHelper.makeRoundof(wgspoint.getY(), 6)), "mark");
        cornerRows.add(cornerRow);
        if (indexes.size()>0) {
            indexes.add(Collections.max(indexes) + 1);
        }else{
            indexes.add(1);
        }
        Log.d("cvvvvmovie", String.valueOf(cornerRows.size()));
        // The adapter already sees the new row, because it wraps cornerRows directly.
        mAdapter.notifyItemInserted(0);
        mAdapter.notifyItemRangeChanged(0, cornerRows.size());
        recyclerView.scrollToPosition(0);
        // indexes.size() is the new entry's 1-based position, so showTextSymbol draws the newest
        // label. For example, labels 1 and 3 grow to 1, 3, 4, index 3 is passed and "4" is drawn.
        if (indexes.size()>0) {
            showTextSymbol(indexes.size(), wgspoint);
        }else{
            showTextSymbol(0, wgspoint);
        }
        Polypointstr = String.valueOf(points);
        // Measures only the segment from the previous corner to this one; the closing side is not
        // added here.
        if (points.size()>1) {
            Point dataitem_point11c = points.get(points.size() - 2);
            Point dataitem_point22c = points.get(points.size() - 1);
            Point dataitem_pointc = (Point) GeometryEngine.project(dataitem_point11c, SpatialReference.create(32643));
            Point dataitem_pointp = (Point) GeometryEngine.project(dataitem_point22c, SpatialReference.create(32643));

            DistanceArray.add(CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints(dataitem_pointc, dataitem_pointp)), 2));
            getperimeter(DistanceArray);
        }
        // Clearing before the redraw keeps one boundary graphic.
        if (graphicsOverlay != null) {
            graphicsOverlay.getGraphics().clear();
        }
        // The boundary and split4 follow every change once three or more corners exist.
        if (points.size() > 2) {
            polylineGraphic = new Graphic(createPolygon(), new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5));
            graphicsOverlay.getGraphics().add(polylineGraphic);
            if (polylineGraphic.getGeometry().isEmpty() && polylineGraphic.getGeometry() == null) {
                split4 = "";
                showDialog("Geometry is empty");
            } else {
                Geometry ptr1 = GeometryEngine.project(polylineGraphic.getGeometry(), SpatialReference.create(32643));
                split4 = ptr1.toJson();
            }
        }
    }

    /**
     * Adds the tapped point as a reference point: a red diamond, points_rc, a database row of type
     * "rp", the list row in UTM and an "R" label. No distances are computed for reference points.
     */
    private void addMorePointsInScreenTabPoints_rc() {

        SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.DIAMOND, Color.RED, 10);
        Graphic graphic = new Graphic(clickPoint, pointSymbol);
        overlay.getGraphics().add(graphic);

        points_rc.add(new Point(clickPoint.getX(), clickPoint.getY()));
        // Reference rows are numbered by rp_pointcount, which the tap handler incremented just
        // before.
        add_data_rp_pc(String.valueOf(clickPoint.getX()), String.valueOf(clickPoint.getY()),StrPlotno,String.valueOf(rp_pointcount),"rp","0");
        // The dropdowns are rebound only once at least one corner exists.
        if (cornerRows.size()>0) {
            Array_Adapter_Binding();
        }
        Log.d("point_mapclck11122", String.valueOf(points_rc));
        // latlongArray holds the collection object, so it is added on the first reference point
        // and skipped after that.
        if (!latlongArray.contains(points_rc)) latlongArray.add(points_rc);
        if (indexesRP.size()>0) {
            indexesRP.add(Collections.max(indexesRP) + 1);
        }else{
            indexesRP.add(1);
        }
        if (points_rc.size() > 1) {
            Log.d("createBorder.....", String.valueOf(createLine()));
            Log.d("action_save item", "Item action_save");
        }

        // The same UTM conversion as for corners, so reference rows can be rebuilt from 32643
        // values.
        Point wgspoint = (Point) GeometryEngine.project(new Point(clickPoint.getX(), clickPoint.getY(), SpatialReferences.getWebMercator()), SpatialReference.create(32643));
        referenceRow = new Lat_Longmodel(String.valueOf(CommonHelper.makeRoundof(wgspoint.getX(), 6)), String.valueOf(CommonHelper.makeRoundof(wgspoint.getY(), 6)), "mark");
        referenceRows.add(referenceRow);
        Log.d("cvvvvmovie", String.valueOf(referenceRows.size()));
        // The adapter wraps referenceRows, so the notify shows the new row.
        mAdapter.notifyItemInserted(0);
        mAdapter.notifyItemRangeChanged(0, referenceRows.size());
        recyclerView.scrollToPosition(0);
        // referenceRows.size() equals indexesRP.size() here, so the label is the newest entry
        // of indexesRP.
        if (indexesRP.size()>0) {
            showTextSymbol(referenceRows.size(), wgspoint);
        }else{
            showTextSymbol(0, wgspoint);
        }
    }

    /**
     * Reference points in Web Mercator, parallel to referenceRows and indexesRP.
     */
    private static PointCollection points_rc;
    /**
     * Adds the GPS fix as a corner. The fix is converted to UTM, projected to Web Mercator and
     * rejected with a toast if an equal point already exists. Otherwise it is stored, drawn in
     * red, listed and labelled, and its segment is measured. The caller redraws the boundary
     * afterwards.
     */
    private void setCurrentLocationAsStartPoint() {

        // Without a fix the button adds nothing.
        if (loc1 != null) {
            Deg2UTM(loc1.getLatitude(), loc1.getLongitude());
            Point pt1 = new Point(Double.parseDouble(lmodel.getEasting()), Double.parseDouble(lmodel.getNorthing()), SpatialReference.create(32643)); //Easting, Northing
            Point wgspoint = (Point) GeometryEngine.project(pt1, SpatialReferences.getWebMercator());
            Log.d("wgspointref22", String.valueOf(wgspoint));
            Log.d("wgspointref122", String.valueOf(wgspoint.getX()));
            // Projecting a point that is already in Web Mercator to Web Mercator gives the same
            // coordinates, so wgspoint and wgspoint2 are equal.
            Point wgspoint2 = (Point) GeometryEngine.project(GeometryEngine.project(pt1, SpatialReferences.getWebMercator()), SpatialReferences.getWebMercator());

            // contains compares coordinates, so pressing the button twice at the same fix adds one
            // corner only.
            if (points != null && points.contains(wgspoint2)) {
                commonHelper.showToast(this, getString(R.string.ThisLlocationExist));
                return;
            }

            // The counter is incremented only after the duplicate check, so rejected presses use
            // no number.
            pc_pointcount = pc_pointcount + 1;
            // The database row gets the Web Mercator x and y, while the list row below gets the
            // UTM easting and northing.
            add_data_rp_pc(String.valueOf(wgspoint.getX()), String.valueOf(wgspoint.getY()),StrPlotno,String.valueOf(pc_pointcount),"pc","0");
            points.add(wgspoint2);
            if (points.size() > 2) {
                submitPlotDataButton.setVisibility(View.VISIBLE);
            }
                SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10);
                Graphic graphic = new Graphic(wgspoint2, pointSymbol);
                overlay.getGraphics().add(graphic);
                String se = CommonHelper.makeRoundof(Double.valueOf(lmodel.getEasting()), 6);
                String sn = CommonHelper.makeRoundof(Double.valueOf(lmodel.getNorthing()), 6);
                cornerRow = new Lat_Longmodel(se, sn, "loc");
                cornerRows.add(cornerRow);
                if (indexes.size()>0) {
                    indexes.add(Collections.max(indexes) + 1);
                }else{
                indexes.add(1);
                }

                Log.d("cvvvvmovie", String.valueOf(cornerRows.size()));
                mAdapter.notifyItemInserted(0);
                mAdapter.notifyItemRangeChanged(0, cornerRows.size());
                recyclerView.scrollToPosition(0);
                // Save-reference stays hidden while there are three or fewer corners.
                if (cornerRows.size()  <= 3) {
                    saveSpatialRefrence.setVisibility(View.GONE);
                }
                // cornerRows.size() is the new point's 1-based position, which showTextSymbol uses
                // to pick the label.
                showTextSymbol(cornerRows.size(), wgspoint2);
                Polypointstr = String.valueOf(points);
                // Measures the new open segment and recomputes the perimeter from DistanceArray.
                if (points.size()>1) {
                    Point dataitem_point11c = points.get(points.size() - 2);
                    Point dataitem_point22c = points.get(points.size() - 1);
                    Point dataitem_pointc = (Point) GeometryEngine.project(dataitem_point11c, SpatialReference.create(32643));
                    Point dataitem_pointp = (Point) GeometryEngine.project(dataitem_point22c, SpatialReference.create(32643));
                    DistanceArray.add(CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints(dataitem_pointc, dataitem_pointp)), 2));
                    getperimeter(DistanceArray);
                }
        }
    }

    /**
     * Adds the GPS fix as a reference point, following the same steps as the corner version but
     * using points_rc, indexesRP and referenceRows, with no distances.
     */
    private void setCurrentLocationAsStartPoint_rc() {
        if (loc1 != null) {
            Deg2UTM(loc1.getLatitude(), loc1.getLongitude());
            Point pt1 = new Point(Double.parseDouble(lmodel.getEasting()), Double.parseDouble(lmodel.getNorthing()), SpatialReference.create(32643)); //Easting, Northing
            Point wgspoint = (Point) GeometryEngine.project(pt1, SpatialReferences.getWebMercator());
            Log.d("wgspointref22", String.valueOf(wgspoint));
            Log.d("wgspointref122", String.valueOf(wgspoint.getX()));
            Point wgspoint2 = (Point) GeometryEngine.project(GeometryEngine.project(pt1, SpatialReferences.getWebMercator()), SpatialReferences.getWebMercator());

            // An equal point already among the reference points is rejected with a toast.
            if (points_rc != null && points_rc.contains(wgspoint2)) {
                commonHelper.showToast(this, getString(R.string.ThisLlocationExist));
                return;
            }

            // The counter is incremented only after the duplicate check.
            rp_pointcount = rp_pointcount + 1;
            add_data_rp_pc(String.valueOf(wgspoint.getX()), String.valueOf(wgspoint.getY()),StrPlotno,String.valueOf(rp_pointcount),"rp","0");
            points_rc.add(wgspoint2);
            // Registers points_rc in latlongArray once, the same as the tap path.
            if (!latlongArray.contains(points_rc)) latlongArray.add(points_rc);

            SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10);
            Graphic graphic = new Graphic(wgspoint2, pointSymbol);
            overlay.getGraphics().add(graphic);
            String se = CommonHelper.makeRoundof(Double.valueOf(lmodel.getEasting()), 6);
            String sn = CommonHelper.makeRoundof(Double.valueOf(lmodel.getNorthing()), 6);
            referenceRow = new Lat_Longmodel(se, sn, "loc");
            referenceRows.add(referenceRow);
            Log.d("cvvvvmovie", String.valueOf(referenceRows.size()));
            mAdapter.notifyItemInserted(0);
            mAdapter.notifyItemRangeChanged(0, referenceRows.size());
            recyclerView.scrollToPosition(0);
            // indexesRP must grow before showTextSymbol, which reads the label at
            // referenceRows.size() - 1.
            if (indexesRP.size()>0) {
                indexesRP.add(Collections.max(indexesRP) + 1);
            }else{
                indexesRP.add(1);
            }
            if (referenceRows.size() <= 3) {
                saveSpatialRefrence.setVisibility(View.GONE);
            }
            showTextSymbol(referenceRows.size(), wgspoint2);
            // Refreshed from the corner points, because reference points are not part of the
            // polygon.
            Polypointstr = String.valueOf(points);

        }
    }
    /**
     * The compass button resets the map rotation to north, and the rotation listener shows the
     * compass only while the map is rotated.
     */
    private void initListener() {
        mImageViewCompass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                mView.setViewpointRotationAsync(0);
            }
        });

        mView.addMapRotationChangedListener(new MapRotationChangedListener() {
            @Override
            public void mapRotationChanged( MapRotationChangedEvent mapRotationChangedEvent ) {
                double rotation = mapRotationChangedEvent.getSource().getMapRotation();
                if (rotation != 0) {
                    mImageViewCompass.setVisibility(View.VISIBLE);
                } else {
                    mImageViewCompass.setVisibility(View.GONE);
                }
            }
        });
    }
    //tool bar menu item initiation
    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        // The first menu item's title is replaced with the app version.
        getMenuInflater().inflate(R.menu.menu_ex1, menu);
        menu.getItem(0).setTitle(CommonHelper.getVersion());
        return true;
    }

    //tool bar menu item selection
    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        // The language item switches between "en" and "kn". It replaces the stored language row,
        // saves the choice in preferences and recreates the activity in that language. The other
        // items open their screens, and usemannual is consumed without action.
        switch (item.getItemId()) {
            // When the stored language is neither "en" nor "kn", nothing changes, but the item
            // still counts as handled.
            case R.id.kan:
                if (App.getPref().getString("lang").equals("en")) {
                    item.setTitle(R.string.kanada);
                    App.mDBHandler.delete_language();
                    ContentValues values = new ContentValues();
                    values.put("language", String.valueOf(item.setTitle(R.string.kanada)));
                    App.mDBHandler.add_language(values);
                    App.getPref().put("lang", "kn");
                    setLangRecreate("kn");
                } else if (App.getPref().getString("lang").equals("kn")) {
                    item.setTitle(R.string.english);
                    App.mDBHandler.delete_language();
                    ContentValues values = new ContentValues();
                    values.put("language", String.valueOf(item.setTitle(R.string.english)));
                    App.mDBHandler.add_language(values);
                    App.getPref().put("lang", "en");
                    setLangRecreate("en");
                }
                return true;
            case R.id.datasync: {
                Intent datasync_activity = new Intent(this, DataSyncActivity.class);
                startActivity(datasync_activity);
                return true;
            }
            case R.id.about: {
                Intent information_activity = new Intent(this, AboutActivity.class);
                startActivity(information_activity);
                return true;
            }
            case R.id.disclaimer: {
                startActivity(new Intent(this, DisclaimerActivity.class));
                return true;
            }
           case R.id.unitconversion: {
                Intent informationDisplay = new Intent(this, InformationDisplayActivity.class);
                startActivity(informationDisplay);
                return true;
           }
            case R.id.usemannual:{
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sets the default locale and the base resources' configuration, then calls recreate. recreate
     * runs onCreate again, where initialise replaces the static collections, so points captured so
     * far are no longer shown.
     */
    public void setLangRecreate(String langCode) {
        Configuration config = getBaseContext().getResources().getConfiguration();
        locale = new Locale(langCode);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        recreate();
    }

    /**
     * Empties the corner collection and the marker, boundary and myGraphicalLayer overlays, and
     * sets count to 1. The lists, labels and DistanceArray are left as they are.
     */
    private void clearPolygon() {
        refreshRecycler();
        count = 1;
        drawSpatialRefrence.setBackgroundResource(R.drawable.backgropund1);
        saveSpatialRefrence.setBackgroundResource(R.drawable.backgropund);
        if (myGraphicalLayer != null) {
            myGraphicalLayer.getGraphics().clear();
        }
        if (points != null) {
            points.clear();
        }
        if (overlay != null) {
            overlay.getGraphics().clear();
        }
        if (graphicsOverlay != null) {
            graphicsOverlay.getGraphics().clear();
        }
    }

    /**
     * The same as clearPolygon except that myGraphicalLayer keeps its graphics.
     */
    private void clearLine() {
        refreshRecycler();
        count = 1;
        drawSpatialRefrence.setBackgroundResource(R.drawable.backgropund1);
        saveSpatialRefrence.setBackgroundResource(R.drawable.backgropund);
        if (points != null) {
            points.clear();
        }
        if (overlay != null) {
            overlay.getGraphics().clear();
        }
        if (graphicsOverlay != null) {
            graphicsOverlay.getGraphics().clear();
        }
    }


    /**
     * Draws a point label in the style of the current mode, not of the caller, so the mode must
     * match the point being labelled. In corner mode the label comes from indexes at index - 1 and
     * is recorded in str_individual; in reference mode it is "R" plus the indexesRP entry, on its
     * own overlay.
     */
    private void showTextSymbol( int index, Point _wgspoint ) {
        if (str_point_type.equals("pc")) {
            TextSymbol textSymbol = new TextSymbol();
            textSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.LEFT);
            textSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.TOP);
            textSymbol.setSize(14);
            // Callers pass 0 only while the label list is empty, so that case takes the fixed-text
            // branch and index - 1 is never read.
            if (indexes.size()>1) {
                textSymbol.setText(String.valueOf(indexes.get(index - 1)));
                // Index 1 restarts the string and later indexes append, so a rebuild loop over
                // labels 1, 3, 4 leaves "1,3,4".
                str_individual = (index == 1 ? "" : str_individual + ",") + String.valueOf(indexes.get(index - 1));
                Log.d("str_individual11",str_individual);
            }else{
                textSymbol.setText("1");
                str_individual = "1";
                Log.d("str_individual22","1");
            }
            textSymbol.setColor(Color.BLUE);
            textSymbol.setHaloColor(Color.YELLOW);
            textSymbol.setHaloWidth(2);
            Graphic textSymbolGraphic = new Graphic(_wgspoint, textSymbol);
            graphicsOverlay_line.getGraphics().add(textSymbolGraphic);
        } else {
            TextSymbol textSymbol = new TextSymbol();
            textSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.LEFT);
            textSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.TOP);
            textSymbol.setSize(14);
            // The same empty-list case as in corner mode, drawn as "R1".
            if (indexesRP.size()>0){
            textSymbol.setText("R" + String.valueOf(indexesRP.get(index - 1)));
            }else{
                textSymbol.setText("R1");
            }

            textSymbol.setColor(Color.BLUE);
            textSymbol.setHaloColor(Color.YELLOW);
            textSymbol.setHaloWidth(2);
            Graphic textSymbolGraphic = new Graphic(_wgspoint, textSymbol);
            referenceGraphicsOverlay.getGraphics().add(textSymbolGraphic);
        }
    }

    /**
     * Resets manual distances, segment lengths and split4, and removes corner points, markers,
     * boundary and labels; the corner list rows are not changed.
     */
    private void clearData() {
        distanceManualArray = new ArrayList<String>();
        if (plot_data_Collection_dialog != null)
            plot_data_Collection_dialog.dismiss();

        DistanceArray = new ArrayList<>();
        graphicsOverlay.getGraphics().clear();
        split4 = "";
        points.clear();
        if (graphicsOverlay != null) {
            graphicsOverlay.getGraphics().clear();
        }
        if (overlay != null) {
            overlay.getGraphics().clear();
        }
        if (graphicsOverlay_line != null) {
            graphicsOverlay_line.getGraphics().clear();
        }
        saveSpatialRefrence.setVisibility(View.GONE);

    }

    /**
     * Callback from ItemArrayAdapter to remove the corner at position; it acts only in corner
     * mode. The database row is deleted by its label. The same position is then removed from
     * cornerRows, indexes and points, and every marker and label is redrawn from cornerRows.
     */
    @Override
    public void deletePOint(int position) {
        // Compared with the radio text stored in str_map_Point, so deletes are handled only in
        // corner mode.
        if (str_map_Point.equals(getString(R.string.PropertyCornerPoint))) {
            if (points.size() != 0) {

                Log.d("pointsize", String.valueOf(points.size()));
                Log.d("pointsize1", String.valueOf(position));
                // A position beyond the list is ignored, and only the boundary redraw below runs.
                if (points.size() > position) {
                    // The label is read before the lists shrink; deleting afterwards would use the
                    // label of the next point.
                    App.mDBHandler.delete_pointdata(String.valueOf(indexes.get(position)));
                    cornerRows.remove(position);
                    indexes.remove(position);
                    // Cleared here and rebuilt below including the closing side, so after a delete
                    // it holds one length per side of the ring.
                    DistanceArray.clear();
                    points.remove(position);
                    if (graphicsOverlay != null) {
                        graphicsOverlay.getGraphics().clear();
                    }
                    if (overlay != null) {
                        overlay.getGraphics().clear();
                    }
                    if (graphicsOverlay_line != null) {
                        graphicsOverlay_line.getGraphics().clear();
                    }
                    // Save-reference hides below four corners and submit below three.
                    if (points.size() < 4) {
                        saveSpatialRefrence.setVisibility(View.GONE);
                    }
                    if (points.size() < 3) {
                        submitPlotDataButton.setVisibility(View.GONE);
                    }
                    Polypointstr = String.valueOf(points);
                    // Markers and labels are rebuilt from cornerRows and distances from points,
                    // which relies on both lists holding the same point at each position. For
                    // three corners A, B, C, the loop adds A-B at i = 1, then B-C and the closing
                    // A-C at i = 2.
                    for (int i = 0; i < cornerRows.size(); i++) {
                        // cornerRows holds UTM easting and northing, so the rebuild starts from
                        // 32643.
                        Point lpoint = new Point(Double.parseDouble(cornerRows.get(i).getLat()), Double.parseDouble(cornerRows.get(i).getLng()), SpatialReference.create(32643)); //Easting, Northing
                        // Projecting twice to Web Mercator gives the same point as projecting
                        // once.
                        Point wgspoint = (Point) GeometryEngine.project(GeometryEngine.project(lpoint, SpatialReferences.getWebMercator()), SpatialReferences.getWebMercator());
                        SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10);
                        Graphic g1 = new Graphic(wgspoint, pointSymbol);
                        overlay.getGraphics().add(g1);
                        showTextSymbol(i + 1, wgspoint);

                        if (i > 0) {
                            Point dataitem_point11c = points.get(i - 1);
                            Point dataitem_point22c = points.get(i);
                            Point dataitem_pointc = (Point) GeometryEngine.project(dataitem_point11c, SpatialReference.create(32643));
                            Point dataitem_pointp = (Point) GeometryEngine.project(dataitem_point22c, SpatialReference.create(32643));
                            DistanceArray.add(CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints(dataitem_pointc, dataitem_pointp)), 2));
                        }
                        // With one corner left, the closing segment runs from that point to itself
                        // and measures 0.
                        if (cornerRows.size() == i + 1) {
                            // closing segment from the last point back to the first
                            Point dataitem_point11c = points.get(0);
                            Point dataitem_point22c = points.get(i);
                            Point dataitem_pointc = (Point) GeometryEngine.project(dataitem_point11c, SpatialReference.create(32643));
                            Point dataitem_pointp = (Point) GeometryEngine.project(dataitem_point22c, SpatialReference.create(32643));
                            DistanceArray.add(CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints(dataitem_pointc, dataitem_pointp)), 2));
                        }
                    }
                    // With one entry or none the perimeter is not recomputed, and PerimeterStr
                    // keeps its earlier value.
                    if (DistanceArray.size() > 1) {
                        getperimeter(DistanceArray);
                    }
                }
            }
        }
        // This runs after every call, including ignored ones: the boundary is redrawn and split4
        // refreshed whenever three or more corners remain.
        if (graphicsOverlay != null) {
            graphicsOverlay.getGraphics().clear();
        }
        if (points.size() > 2) {
            polylineGraphic = new Graphic(createPolygon(), new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5));
            graphicsOverlay.getGraphics().add(polylineGraphic);
            if (polylineGraphic.getGeometry().isEmpty() && polylineGraphic.getGeometry() == null) {
                split4 = "";
                showDialog("Geometry is empty");
            } else {
                Geometry ptr1 = GeometryEngine.project(polylineGraphic.getGeometry(), SpatialReference.create(32643));
                split4 = ptr1.toJson();
            }
        }
    }

    /**
     * Moves a corner by swapping the entries at position and modelPosition, both supplied by
     * ItemArrayAdapter, in indexes and points. cornerRows is swapped too unless modelPosition is
     * 0. Everything is then rebuilt as in deletePOint. For example, labels 1, 2, 3 with positions
     * 1 and 0 swapped become 2, 1, 3, and createDistancesIndex then gives "2-1,1-3,3-2".
     */
    @Override
    public void arrowUp( int position, int modelPosition ) {
        if (str_map_Point.equals(getString(R.string.PropertyCornerPoint))) {
                if (points.size() != 0) {

                    Log.d("pointsize", String.valueOf(points.size()));
                    Log.d("points before swap", String.valueOf(points));
                    Log.d("pointsize1", String.valueOf(position));
                    if (points.size() > position) {
                        if (modelPosition != 0) {
                            Collections.swap(cornerRows, position, modelPosition);
                        }
                        // The label moves together with its point, so each label stays on the same
                        // point.
                        Collections.swap(indexes, position, modelPosition);
                        Collections.swap(points, position, modelPosition);
                        DistanceArray.clear();
                        if (graphicsOverlay != null) {
                            graphicsOverlay.getGraphics().clear();
                        }
                        if (overlay != null) {
                            overlay.getGraphics().clear();
                        }
                        if (graphicsOverlay_line != null) {
                            graphicsOverlay_line.getGraphics().clear();
                        }
                        // Save-reference hides at two or fewer corners.
                        if (cornerRows.size() <= 2) {
                            saveSpatialRefrence.setVisibility(View.GONE);
                        }
                        Polypointstr = String.valueOf(points);
                        Log.d("points after", String.valueOf(points));
                        // Distances are recomputed for the new order, including the closing side.
                        for (int i = 0; i < cornerRows.size(); i++) {
                            Point lpoint = new Point(Double.parseDouble(cornerRows.get(i).getLat()), Double.parseDouble(cornerRows.get(i).getLng()), SpatialReference.create(32643)); //Easting, Northing
                            Point wgspoint = (Point) GeometryEngine.project(GeometryEngine.project(lpoint, SpatialReferences.getWebMercator()), SpatialReferences.getWebMercator());
                            SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10);
                            Graphic g1 = new Graphic(wgspoint, pointSymbol);
                            overlay.getGraphics().add(g1);
                            showTextSymbol(i + 1, wgspoint);
                            if (i > 0) {
                                Point dataitem_point11c = points.get(i - 1);
                                Point dataitem_point22c = points.get(i);
                                Point dataitem_pointc = (Point) GeometryEngine.project(dataitem_point11c, SpatialReference.create(32643));
                                Point dataitem_pointp = (Point) GeometryEngine.project(dataitem_point22c, SpatialReference.create(32643));
                                DistanceArray.add(CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints(dataitem_pointc, dataitem_pointp)), 2));
                            }
                            if (cornerRows.size() == i + 1) {
                                // closing segment from the last point back to the first
                                Point dataitem_point11c = points.get(0);
                                Point dataitem_point22c = points.get(i);
                                Point dataitem_pointc = (Point) GeometryEngine.project(dataitem_point11c, SpatialReference.create(32643));
                                Point dataitem_pointp = (Point) GeometryEngine.project(dataitem_point22c, SpatialReference.create(32643));
                                DistanceArray.add(CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints(dataitem_pointc, dataitem_pointp)), 2));
                            }
                        }
                        if (DistanceArray.size() > 1) {
                            getperimeter(DistanceArray);
                        }
                    }


                }
            }
        // The boundary follows the new vertex order, so split4 changes with it.
        if (graphicsOverlay != null) {
            graphicsOverlay.getGraphics().clear();
        }
        if (points.size() > 2) {
            polylineGraphic = new Graphic(createPolygon(), new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5));
            graphicsOverlay.getGraphics().add(polylineGraphic);
            if (polylineGraphic.getGeometry().isEmpty() && polylineGraphic.getGeometry() == null) {
                split4 = "";
                showDialog("Geometry is empty");
            } else {
                Geometry ptr1 = GeometryEngine.project(polylineGraphic.getGeometry(), SpatialReference.create(32643));
                split4 = ptr1.toJson();
            }
        }
    }

    /**
     * The downward counterpart of arrowUp. cornerRows is swapped unless position is the last
     * index, and the rest follows the same swap, rebuild and redraw steps.
     */
    @Override
    public void arrowDown( int position, int modelPosition ) {
        if (str_map_Point.equals(getString(R.string.PropertyCornerPoint))) {
        if (points.size() != 0) {
            Log.d("pointsize", String.valueOf(points.size()));
            Log.d("points before swap", String.valueOf( String.valueOf(points)));
            Log.d("pointsize1", String.valueOf(position));
            if (points.size() > position) {
                // Skipped for the last position, where no lower row exists.
                if (position != points.size() - 1) {
                    Collections.swap(cornerRows, position, modelPosition);
                }
                Collections.swap(indexes, position, modelPosition);
                Collections.swap(points, position, modelPosition);
                DistanceArray.clear();
                if (graphicsOverlay != null) {
                    graphicsOverlay.getGraphics().clear();
                }
                if (overlay != null) {
                    overlay.getGraphics().clear();
                }
                if (graphicsOverlay_line != null) {
                    graphicsOverlay_line.getGraphics().clear();
                }
                if (cornerRows.size() <= 2) {
                    saveSpatialRefrence.setVisibility(View.GONE);
                }
                Polypointstr = String.valueOf(points);
                Log.d("points after", String.valueOf( String.valueOf(points)));
                for (int i = 0; i < cornerRows.size(); i++) {
                    Point lpoint = new Point(Double.parseDouble(cornerRows.get(i).getLat()), Double.parseDouble(cornerRows.get(i).getLng()), SpatialReference.create(32643)); //Easting, Northing
                    Point wgspoint = (Point) GeometryEngine.project(GeometryEngine.project(lpoint, SpatialReferences.getWebMercator()), SpatialReferences.getWebMercator());
                    SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10);
                    Graphic g1 = new Graphic(wgspoint, pointSymbol);
                    overlay.getGraphics().add(g1);
                    showTextSymbol(i + 1, wgspoint);
                    if (i > 0) {
                        Point dataitem_point11c = points.get(i - 1);
                        Point dataitem_point22c = points.get(i);
                        Point dataitem_pointc = (Point) GeometryEngine.project(dataitem_point11c, SpatialReference.create(32643));
                        Point dataitem_pointp = (Point) GeometryEngine.project(dataitem_point22c, SpatialReference.create(32643));
                        DistanceArray.add(CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints(dataitem_pointc, dataitem_pointp)), 2));
                    }
                    if (cornerRows.size() == i + 1) {
                        // closing segment from the last point back to the first
                        Point dataitem_point11c = points.get(0);
                        Point dataitem_point22c = points.get(i);
                        Point dataitem_pointc = (Point) GeometryEngine.project(dataitem_point11c, SpatialReference.create(32643));
                        Point dataitem_pointp = (Point) GeometryEngine.project(dataitem_point22c, SpatialReference.create(32643));
                        DistanceArray.add(CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints(dataitem_pointc, dataitem_pointp)), 2));
                    }
                }
                if (DistanceArray.size() > 1) {
                    getperimeter(DistanceArray);
                }
            }
        }
    }
        // As in arrowUp, the boundary and split4 are redrawn from the reordered points.
        if (graphicsOverlay != null) {
            graphicsOverlay.getGraphics().clear();
        }
        if (points.size() > 2) {
            polylineGraphic = new Graphic(createPolygon(), new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5));
            graphicsOverlay.getGraphics().add(polylineGraphic);
            if (polylineGraphic.getGeometry().isEmpty() && polylineGraphic.getGeometry() == null) {
                split4 = "";
                showDialog("Geometry is empty");
            } else {
                Geometry ptr1 = GeometryEngine.project(polylineGraphic.getGeometry(), SpatialReference.create(32643));
                split4 = ptr1.toJson();
            }
        }
    }
    /**
     * Replaces the typed distance at position. The entry must already exist, or set throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onTextChanged( int position, String index_value ) {
        distanceManualArray.set(position,index_value);
        Log.d("Check", String.valueOf(distanceManualArray));
    }

    /**
     * Removes the reference point at position from the database, referenceRows, points_rc and
     * indexesRP, then redraws the corner and reference markers. The database key uses the same "R" + label
     * form drawn on the map. Labels come out with "R" only while str_point_type is "rp".
     */
    @Override
    public void deleteReferencePOint( int position ) {

            if (points_rc.size() != 0) {

                Log.d("pointsize", String.valueOf(points_rc.size()));
                Log.d("pointsize1", String.valueOf(position));
                if (points_rc.size() > position) {
                    // The row is deleted before the lists shrink, so the key is built from the
                    // right label.
                    App.mDBHandler.delete_pointdata("R"+(String.valueOf(indexesRP.get(position))));
                    referenceRows.remove(position);
                    points_rc.remove(position);
                    indexesRP.remove(position);
                    // This overlay holds both kinds of markers, so clearing it requires redrawing
                    // the corner markers before the reference ones; they are redrawn as red
                    // circles.
                    if (overlay != null) {
                        overlay.getGraphics().clear();
                        for (int i = 0; i < points.size(); i++) {
                            overlay.getGraphics().add(new Graphic(points.get(i), new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10)));
                        }
                    }
                    if (referenceGraphicsOverlay != null) {
                        referenceGraphicsOverlay.getGraphics().clear();
                    }
                    // Reference markers and labels are rebuilt from the UTM values in
                    // referenceRows, in list order.
                    for (int i = 0; i < referenceRows.size(); i++) {
                        Point lpoint = new Point(Double.parseDouble(referenceRows.get(i).getLat()), Double.parseDouble(referenceRows.get(i).getLng()), SpatialReference.create(32643)); //Easting, Northing
                        Point wgspoint = (Point) GeometryEngine.project(GeometryEngine.project(lpoint, SpatialReferences.getWebMercator()), SpatialReferences.getWebMercator());
                        SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10);
                        Graphic g1 = new Graphic(wgspoint, pointSymbol);
                        overlay.getGraphics().add(g1);
                        showTextSymbol(i + 1, wgspoint);
                    }
                }
            }

    }

    /**
     * Fills both the start and end fields from the labels stored for this plot, so the choices
     * reflect database rows rather than the in-memory lists. Then it attaches the pick listeners.
     */
    public void Array_Adapter_Binding(){
        // Array Adapter for selecting start points
        ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(CapturePropertyBoundaryActivity.this, android.R.layout.simple_list_item_1, App.mDBHandler.get_pc_rp(StrPlotno));
        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Suggestions appear after one typed character.
        mAutoCompleteTextViewStartPoints.setThreshold(1);
        mAutoCompleteTextViewStartPoints.setAdapter(myAdapter);

        // Array Adapter for selecting end points
        ArrayAdapter<String> myAdapter1 = new ArrayAdapter<String>(CapturePropertyBoundaryActivity.this, android.R.layout.simple_list_item_1, App.mDBHandler.get_pc_rp(StrPlotno));
        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mAutoCompleteTextViewEndPoints.setThreshold(1);
        mAutoCompleteTextViewEndPoints.setAdapter(myAdapter1);

        AdapterView();
    }

    /**
     * Each pick looks up the chosen label in the database and appends a point built from the two
     * returned values to points_doted. Points are added in pick order from either field, and
     * ConfirmClick measures the first two.
     */
    public void AdapterView(){
        // For Selecting Pc Points for Adding Reference Points
        mAutoCompleteTextViewStartPoints.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String rp=mAutoCompleteTextViewStartPoints.getText().toString().trim();
                Log.d("rp1113344",rp);
                // The label is the trimmed text of the field after the pick.
                points_doted.add(new Point(App.mDBHandler.getlatpc(rp).doubleValue(),App.mDBHandler.getlngpc(rp).doubleValue()));
            }
        });
        // For Selecting Rp Points For Adding Reference Points
        mAutoCompleteTextViewEndPoints.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String rp=mAutoCompleteTextViewEndPoints.getText().toString().trim();
                Log.d("rp111",rp);
                // Array Adapter for selecting Start Points points
                ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(CapturePropertyBoundaryActivity.this, android.R.layout.simple_list_item_1, App.mDBHandler.get_pc_rp(StrPlotno));
                myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mAutoCompleteTextViewStartPoints.setThreshold(1);
                mAutoCompleteTextViewStartPoints.setAdapter(myAdapter);
                points_doted.add(new Point(App.mDBHandler.getlatpc(rp).doubleValue(),App.mDBHandler.getlngpc(rp).doubleValue()));
            }
        });
    }


    /**
     * Pairs consecutive labels and closes the ring with the last and first. Labels 1, 2, 3 give
     * "1-2,2-3,3-1", two labels 1 and 2 give "1-2,2-1", and fewer than two give "".
     */
    private String createDistancesIndex( String type) {
        List<Integer> indexes_PC;
        List<Integer> indexes_RP;
        String indexesString="";
        if (type.equals("pc")){
            indexes_PC = indexes;
            if (indexes_PC.size() > 1) {
                // Pairs are built by label, not by position in the drawing, so after a reorder
                // they follow the new order.
                for (int i = 1; i <=indexes_PC.size() ; i++) {
                    if(i==1){
                        indexesString = indexes_PC.get(i-1)+"-"+indexes_PC.get(i);
                    }else if (i==indexes_PC.size()){
                        indexesString = indexesString + "," + indexes_PC.get(i - 1) + "-" + indexes_PC.get(0);
                    }else{
                        indexesString = indexesString + "," + indexes_PC.get(i - 1) + "-" + indexes_PC.get(i);
                    }

                }
            }
        }else{
            indexes_RP = indexesRP;
            if (indexes_RP.size() > 1) {
                for (int i = 1; i <=indexes_RP.size() ; i++) {
                    if(i==1){
                        indexesString = indexes_RP.get(i-1)+"-"+indexes_RP.get(i);
                    }else if (i==indexes_RP.size()){
                        indexesString = indexesString + "," + indexes_RP.get(i - 1) + "-" + indexes_RP.get(0);
                    }else{
                        indexesString = indexesString + "," + indexes_RP.get(i - 1) + "-" + indexes_RP.get(i);
                    }
                }
            }
        }
        return indexesString;
    }

    /**
     * Builds the comma-separated side lengths of the corner ring in metres, rounded to two places,
     * in the same order as createDistancesIndex. Every call in this class passes "pc".
     */
    private String createReferenceDistanceArray( String type) {
        PointCollection lats;
        String dis="";
        if (type.equals("pc")){
            lats = points;
        }else{
            lats = points_rc;
        }
        // With fewer than two points the result is "".
        if (lats.size()>1){
            for (int i = 0; i <lats.size() ; i++) {
                if(i==0){
                    Point point1 = points.get(i);
                    Point point2 = points.get(i+1);
                    dis = String.valueOf(CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints((Point)GeometryEngine.project(point1,SpatialReference.create(32643)), (Point)GeometryEngine.project(point2,SpatialReference.create(32643)))), 2));
                }else{
                    // With exactly two corners, only the first side is listed and no closing side
                    // is added.
                    if(type.equals("pc")){
                        if (points.size()>2){
                            // The last entry is the closing side from the first corner to the
                            // last; for four corners the sides come out as 0-1, 1-2, 2-3 and 0-3.
                            if(i==points.size()-1){
                                Point point1 = points.get(0);
                                Point point2 = points.get(i);
                                dis = dis + "," + CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints((Point)GeometryEngine.project(point1,SpatialReference.create(32643)), (Point)GeometryEngine.project(point2,SpatialReference.create(32643)))), 2);
                            }else{
                                Point point1 = points.get(i);
                                Point point2 = points.get(i+1);
                                dis = dis + "," + CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints((Point)GeometryEngine.project(point1,SpatialReference.create(32643)), (Point)GeometryEngine.project(point2,SpatialReference.create(32643)))), 2);
                            }

                        }
                    }else {
                        if(i==lats.size()-1){
                            Point point1 = points.get(0);
                            Point point2 = points.get(i);
                            dis = dis + "," + CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints((Point)GeometryEngine.project(point1,SpatialReference.create(32643)), (Point)GeometryEngine.project(point2,SpatialReference.create(32643)))), 2);
                        }else {
                            Point point1 = points.get(i);
                            Point point2 = points.get(i + 1);
                            dis = dis + "," + CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints((Point) GeometryEngine.project(point1, SpatialReference.create(32643)), (Point) GeometryEngine.project(point2, SpatialReference.create(32643)))), 2);
                        }

                    }
                }

            }
        }
        return dis;
    }



    //To load Tiled Map
    public void loadingtpk(){
        // Copies the bundled tile package into the cache in 8 KB chunks and adds it as an
        // operational layer from that file path. An IOException is only printed, and the map then
        // stays empty.
        try {
            InputStream inputStream = getAssets().open("State_TPK.tpk");
            Log.d("inputStream", String.valueOf(inputStream));
            // The local count below shadows the tap-mode field count.
            byte[] buff = new byte[8192];
            // Copied on every offline start, overwriting the previous cache copy.
            File f = new File(getCacheDir() + "/State_TPK.tpk");
            FileOutputStream fos = new FileOutputStream(f);
            int count;
            while ((count = inputStream.read(buff)) != -1) {
                fos.write(buff, 0, count);
            }
            inputStream.close();
            fos.close();
            Log.d("basemap11111", f.getPath());
            // The layer is built from the cached file's path, so the copy must be complete and
            // closed first.
            localTiledLayer = new ArcGISTiledLayer(f.getPath());
            mView.getMap().getOperationalLayers().add(localTiledLayer);
            localTiledLayer.addDoneLoadingListener(new Runnable() {
                @Override
                public void run() {
                    Log.d("localTiledLayer", String.valueOf(localTiledLayer));
                    localTiledLayer.loadAsync();
                    if (localTiledLayer.getLoadStatus() == LoadStatus.LOADED) {
                        localTiledLayer.loadAsync();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the reference line at pos from the label list, the polyline JSON, the distances and
     * the dotted overlay. This keeps the four in step, since ConfirmClick adds one entry to each
     * per line.
     */
    @Override
    public void deleteReferenceDistance(int pos) {
        if (dottedIndexes_List.size() != 0) {

            // A position past the end is ignored.
            if (dottedIndexes_List.size() > pos) {
                dottedIndexes_List.remove(pos);
                ArraylistPolyline.remove(pos);
                DistanceArray_rc.remove(pos);
                if (graphicsOverlay_dotted != null) {
                    // Graphics were added one per confirm, so the graphic at pos belongs to the
                    // same line.
                    graphicsOverlay_dotted.getGraphics().remove(pos);
                }
            }
        }
    }

    /**
     * OK finishes this screen and opens ApplicationPropertyDetails; Cancel leaves everything as it
     * is.
     */
    public void alert_message_back(String message)
    {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialogInterface, int i )
                    {
                        dialogInterface.dismiss();
                        finish();
                        Intent intent = new Intent(CapturePropertyBoundaryActivity.this, ApplicationPropertyDetails.class);
                        startActivity(intent);
                    }
                }).setNegativeButton(
                        "Cancel",
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick( DialogInterface dialog, int which )
                            {
                                dialog.dismiss();
                            }
                        });
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Draws text at a point, in smaller type than the point labels, on the corner label overlay,
     * so it is cleared together with those labels.
     */
    public void creatingTxtSymbol( String StrText, Point _wgspoint ) {
        TextSymbol textSymbol = new TextSymbol();
        textSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.LEFT);
        textSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.TOP);
        textSymbol.setSize(10);
        textSymbol.setText(StrText);
        textSymbol.setColor(Color.BLUE);
        textSymbol.setHaloColor(Color.YELLOW);
        textSymbol.setHaloWidth(2);
        Graphic textGraphic = new Graphic(_wgspoint, textSymbol);
        graphicsOverlay_line.getGraphics().add(textGraphic);
    }

    /**
     * Draws a stored boundary, zooms to it, switches to corner mode and sets split4 from it. It
     * then re-adds every vertex as a corner through addMorePointstodatabase, numbered from 1 in
     * JSON order.
     */
    public void show_offlinemap_graphices(String str_geometry) {
        Polygon boundaryGeometry;
        mLinearLayoutCurrentLocationLabel.setVisibility(View.GONE);
        // The stored string must be polygon JSON; any other geometry fails the cast.
        boundaryGeometry = (Polygon) Polygon.fromJson(str_geometry);
        Log.d("Str", String.valueOf(boundaryGeometry));
        polylineGraphic = new Graphic(boundaryGeometry, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5));
        CreatepolygonOverlay.getGraphics().add(polylineGraphic);
        Log.d("polylineGraphic", String.valueOf(polylineGraphic.getGeometry().toJson()));
        str_point_type = "pc";
        // Zooms to the boundary's extent.
        mView.setViewpointGeometryAsync(polylineGraphic.getGeometry().getExtent());
        if (polylineGraphic.getGeometry().isEmpty() && polylineGraphic.getGeometry() == null) {
            split4 = "";
            showDialog("Geometry is empty");
            return;
        } else {
            // split4 starts as the stored boundary, so nextbtn can proceed without new taps.
            Geometry ptr1 = GeometryEngine.project(polylineGraphic.getGeometry(), SpatialReference.create(32643));
            split4 = ptr1.toJson();
        }
        // Strips the JSON wrapper and all brackets, leaving a flat "x,y,x,y" list; the
        // spatialReference suffix is removed whatever its wkid. For example,
        // {"rings":[[[1,2],[3,4]]],"spatialReference":{"wkid":32643}} becomes "1,2,3,4". The
        // vertices of all rings end up in one sequence.
        String str_Geometry = String.valueOf(polylineGraphic.getGeometry().toJson()).replace("{\"rings\":[[", "").replaceAll(",\"spatialReference\".*$", "").replace("[", "").replace("]", "");

        // Each value is a single coordinate, and the loop below pairs them up.
        String[] str_loc = str_Geometry.split(",");

        // values alternate x, y; each y completes a vertex
        int j = 0;
        // The previous x is held here until the matching y arrives.
        Double y_tracky = 0.00;
        Double x_trackx = 0.00;
        for (int i = 0; i < str_loc.length; i++) {
            Log.d("polylin", String.valueOf(str_loc[i]));
            // j counts x values, so it is the 1-based vertex number: "1,2,3,4" gives vertex 1 at
            // (1, 2) and vertex 2 at (3, 4).
            if (i == 0 || i % 2 == 0) {
                x_trackx = Double.parseDouble(str_loc[i].replace("[", ""));
                Log.d("tempStringx", str_loc[i]);
                j++;
            } else {
                Log.d("tempStringy111", String.valueOf(j));
                y_tracky = Double.parseDouble(str_loc[i]);
                Log.d("tempStringy", str_loc[i]);
                // Each vertex is taken as a 32643 point whatever reference the stored JSON named.
                Point pt = new Point(x_trackx, y_tracky, SpatialReference.create(32643));
                Log.d("tempStringypt", pt +"null");
                // The counter is set to the vertex number, so taps after loading continue from the
                // last vertex.
                pc_pointcount=j;
                addMorePointstodatabase(String.valueOf(j),pt);

            }
        }

    }

    /**
     * Adds one UTM vertex of a stored boundary as a corner. The point is projected to Web Mercator
     * for points and the database row, while the marker, label and list row use the UTM point. No
     * boundary is drawn here, because the stored one is already shown.
     */
    private void addMorePointstodatabase(String pointcount,Point point) {
        // Web Mercator keeps points in the same reference as tapped corners.
        Point wgspoint1 = (Point) GeometryEngine.project(point, SpatialReferences.getWebMercator());
        Log.d("point_mapclc333", String.valueOf(wgspoint1));

        mLinearLayoutCurrentLocationLabel.setVisibility(View.GONE);
        SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.BLUE, 10);
        Graphic graphic = new Graphic(point, pointSymbol);
        overlay.getGraphics().add(graphic);

        // Stored without a reference, it takes the collection's Web Mercator reference.
        points.add(new Point(wgspoint1.getX(), wgspoint1.getY()));
        Log.d("point_mapclck11122", String.valueOf(points));
        add_data_rp_pc(String.valueOf(wgspoint1.getX()), String.valueOf(wgspoint1.getY()),StrPlotno,String.valueOf(pointcount),"pc","0");

        if (points.size() > 1) {
            Log.d("createBorder.....", String.valueOf(createLine()));
            Log.d("action_save item", "Item action_save");
            if (points.size()>2){
                submitPlotDataButton.setVisibility(View.VISIBLE);
            }
        }
        // The list row holds the UTM x and y rounded to six places, matching the rows from taps.
        cornerRow = new Lat_Longmodel(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(point.getX()), 6)), String.valueOf(CommonHelper.makeRoundof(Double.valueOf(point.getY()), 6)), "mark");
        cornerRows.add(cornerRow);
        // The row was just added, so the dropdowns are rebound for every vertex.
        if (cornerRows.size()>0) {
            Log.d("count11111", pointcount);
            Array_Adapter_Binding();
        }
        if (indexes.size()>0) {
            indexes.add(Collections.max(indexes) + 1);
        }else{
            indexes.add(1);
        }

        Log.d("cvvvvmovie", String.valueOf(cornerRows.size()));
        mAdapter.notifyItemInserted(0);
        mAdapter.notifyItemRangeChanged(0, cornerRows.size());
        recyclerView.scrollToPosition(0);

        // indexes.size() is the new entry's position, so the newest label is drawn.
        if (indexes.size()>0) {
            showTextSymbol(indexes.size(), point);
        }else{
            showTextSymbol(0, point);
        }

        Polypointstr = String.valueOf( points );

        // Adds the segment from the previous vertex and updates the perimeter; the closing side is
        // not included.
        if (cornerRows.size()>1) {
            Point dataitem_point11c = points.get(points.size() - 2);
            Point dataitem_point22c = points.get(points.size() - 1);
            Point dataitem_pointc = (Point) GeometryEngine.project(dataitem_point11c, SpatialReference.create(32643));
            Point dataitem_pointp = (Point) GeometryEngine.project(dataitem_point22c, SpatialReference.create(32643));
            DistanceArray.add(CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints(dataitem_pointc, dataitem_pointp)), 2));

            getperimeter(DistanceArray);
        }
    }

    /**
     * Tap path used once a stored boundary is loaded. The point goes into both pointsmapclick and
     * points, its database row gets status "1", and the drawn line is an open polyline through the
     * taps. split4 is not changed here, so it keeps the stored boundary.
     */
    private void addMorePointsInScreenTabPointsAfterPolygondownload() {
        mLinearLayoutCurrentLocationLabel.setVisibility(View.GONE);
        SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.BLUE, 10);
        Graphic graphic = new Graphic(clickPoint, pointSymbol);
        overlay.getGraphics().add(graphic);

        // pointsmapclick holds only these taps, so the drawn line leaves out the stored vertices
        // that points also holds.
        pointsmapclick.add(new Point(clickPoint.getX(), clickPoint.getY()));
        points.add(new Point(clickPoint.getX(), clickPoint.getY()));
        Log.d("point_mapclck11122", String.valueOf(pointsmapclick));
        // Status "1" marks the row as a tap made after the stored boundary was loaded.
        add_data_rp_pc(String.valueOf(clickPoint.getX()), String.valueOf(clickPoint.getY()),StrPlotno,String.valueOf(pc_pointcount),"pc","1");
        if (cornerRows.size()>0) {
            Array_Adapter_Binding();
        }

        Point wgspoint = (Point) GeometryEngine.project(new Point(clickPoint.getX(), clickPoint.getY(), SpatialReferences.getWebMercator()), SpatialReference.create(32643));
        cornerRow = new Lat_Longmodel(String.valueOf(CommonHelper.makeRoundof(wgspoint.getX(), 6)), String.valueOf(CommonHelper.makeRoundof(wgspoint.getY(), 6)), "mark");
        cornerRows.add(cornerRow);
        if (indexes.size()>0) {
            indexes.add(Collections.max(indexes) + 1);
        }else{
            indexes.add(1);
        }
        Log.d("cvvvvmovie", String.valueOf(cornerRows.size()));
        mAdapter.notifyItemInserted(0);
        mAdapter.notifyItemRangeChanged(0, cornerRows.size());
        recyclerView.scrollToPosition(0);
        if (indexes.size()>0) {
            showTextSymbol(indexes.size(), wgspoint);
        }else{
            showTextSymbol(0, wgspoint);
        }
        Polypointstr = String.valueOf(points);
        if (cornerRows.size()>1) {
            Point dataitem_point11c = points.get(points.size() - 2);
            Point dataitem_point22c = points.get(points.size() - 1);
            Point dataitem_pointc = (Point) GeometryEngine.project(dataitem_point11c, SpatialReference.create(32643));
            Point dataitem_pointp = (Point) GeometryEngine.project(dataitem_point22c, SpatialReference.create(32643));
            DistanceArray.add(CommonHelper.makeRoundof(Double.valueOf(getDistanceBetweenPoints(dataitem_pointc, dataitem_pointp)), 2));
            getperimeter(DistanceArray);
        }
        if (graphicsOverlay != null) {
            graphicsOverlay.getGraphics().clear();
        }
        // At least two taps are needed before the line is drawn.
        if (pointsmapclick.size() > 1) {
            polylineGraphic = new Graphic(createLine_mapclick(), new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5));
            graphicsOverlay.getGraphics().add(polylineGraphic);
        }
    }

    /**
     * Required by FetchLocationTracker.LocationTrackerInterface; this activity shows no alert from
     * it.
     */
    @Override
    public void showLocationSettingAlert() {}
}
