/*
 * Displays one surveyed parcel on an ArcGIS map and collects the surveyor's measured edge lengths
 * for comparison with the computed ones. onCreate runs setIds, then setUpMap to create the
 * overlays, then reads the parcel records and property details from App.mDBHandler and shows the
 * last record through showRecords. showRecords in turn draws the corners, reference lines and
 * parcel outline, and finally calls showPolygons. That step appends each new plot edge to
 * tempIndexes and autoDistanceArray and writes both back to the database. Two tabs share one
 * RecyclerView; isRefenceSelected decides which manual list onTextChanged fills and which check
 * Preview runs before opening the PDF preview.
 */
package com.melbenix.rdpr;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.data.ShapefileFeatureTable;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.util.ListenableList;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.model.AddDataModel;
import com.melbenix.rdpr.model.Application_PropertyDetailsModel;
import com.melbenix.rdpr.model.RDPRSyncModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as the location tracker's callback, refreshing the coordinate line, and as the adapter's
 * text callback, receiving each typed distance with its row position.
 */
public class SurveyorModule_DataViewActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface, DistanceViewAdapter.OnEditTextChanged {

    private ArcGISMap map;
    private ShapefileFeatureTable shapefileFeatureTable;
    /**
     * Holds the corner and reference-point labels made by creatingTxtSymbol.
     */
    private GraphicsOverlay graphicsOverlay_line;
    /**
     * Holds the edge-length labels, the reference-line length labels and the plot-name labels.
     */
    private GraphicsOverlay graphicsOverlay_line_distance;
    private Graphic graphic1, graphicEdges, polylineGraphicdistance;
    TextView username;
    RecyclerView distanceRecyclerView;
    TextView mTextViewPropertyCorners, mTextViewReferenceEdges, popup_addCropTitle, mTextViewPolygonArea;
    Locale locale;

    AddDataModel addmodel = new AddDataModel();
    TextView tvpoint, tv_latlng, username_txt, Sp_sq_km;
    /**
     * Measured property-corner distances as typed, one slot per entry of autoDistanceArray, with
     * "" meaning not entered yet; it is saved as its String.valueOf text, for example "[12.5,
     * 8.0]".
     */
    private ArrayList<String> distanceManualArray = new ArrayList<String>();
    /**
     * Measured reference-line distances, parallel to autoDistanceArray_rc and filled the same way.
     */
    private ArrayList<String> distanceRCManualArray = new ArrayList<String>();
    Button save, next, pre, delete;
    /**
     * Computed edge lengths as strings, parallel to tempIndexes. showedgespolygon appends one
     * entry for each plot edge not yet listed.
     */
    ArrayList<String> autoDistanceArray = new ArrayList<String>();
    /**
     * Computed reference-line lengths. Entry i labels the i-th polyline drawn by
     * convertStringTopolyline.
     */
    ArrayList<String> autoDistanceArray_rc = new ArrayList<String>();
    ArrayList<String> polylineArray_list = new ArrayList<String>();
    /**
     * Holds the corner markers (blue circles) and reference-point markers (red diamonds).
     */
    private GraphicsOverlay myGraphicalLayer = null;
    /**
     * Holds the dotted green plot polygons drawn by newedges_polygn.
     */
    GraphicsOverlay graphicsOverlayedges;
    /**
     * Red dash-dot reference polylines; the field is static, so the latest overlay created by
     * setUpMap is shared by every instance.
     */
    static GraphicsOverlay graphicsOverlay;
    /**
     * Holds the blue outline of the parcel read from the record's shape field.
     */
    GraphicsOverlay graphicsOverlayPart1, graphicsOverlayPart2;
    ListenableList<Graphic> graphicstext_line = null, graphicstext_line_distance = null;
    /**
     * All parcel records. Several methods read it again from the database and treat the last
     * element as the record being shown.
     */
    List<AddDataModel> viewModelList = new ArrayList<>();
    List<RDPRSyncModel> viewModelList_rdpr = new ArrayList<>();
    private boolean isAllFabsVisible;

    TextView villagenametxt, ph1datetime, ph1lat, ph1log, ph2datetime, ph2lat, ph2log,
            ph3datetime, ph3lat, ph3log, ph4datetime, ph4lat, ph4log;

    ImageView showmap;

    LinearLayout mLinearLayoutAreaInsideGramathana, mLinearLayoutRefrenceMeasurement;
    String strVillageCode;
    FeatureLayer featureLayer;
    AddDataModel currentViewModel;
    RDPRSyncModel currentViewModel_rdpr;
    /**
     * Edge labels of the form "a-b", where a and b are corner numbers, parallel to
     * autoDistanceArray. The part before "-" of entry k labels corner k+1 on the map.
     */
    List<String> tempIndexes = null, tempIndexesRP = null;
    /**
     * mapcount is 0 while the imagery basemap is shown and 1 while the topographic one is shown.
     */
    int index = 0, mapcount = 0;
    /**
     * Perimeter as the float sum of the computed distances, set by getperimeter.
     */
    String PerimeterStr = "";

    ArcGISTiledLayer localTiledLayer;
    private MapView mView;
    private Graphic polylineGraphic1 = null;
    /**
     * Last reference polyline graphic added by convertStringTopolyline.
     */
    static Graphic polylineGraphic;

    String polyPointsString = "";
    /**
     * Corner points in Web Mercator, in stored order, used to build the closing ring of edge
     * segments.
     */
    private static PointCollection auto_points_polly;
    int id;
    NetworkInfo wifi, data;
    ConnectivityManager Manager;
    ArcGISTiledLayer tilelayer;

    FetchLocationTracker locationTracker = new FetchLocationTracker();
    CommonHelper commonHelper = new CommonHelper();
    String cadastral1 = "";

    ArrayList DistanceArray = new ArrayList();

    /**
     * True while the reference-edges tab is active. It routes onTextChanged to
     * distanceRCManualArray and changes what Preview validates.
     */
    private Boolean isRefenceSelected = false;
    private Boolean flag = false;
    List<Application_PropertyDetailsModel> blockData = new ArrayList<>();
    /**
     * Filled together in onCreate from blockData, so index i of both lists describes the same
     * plot. Each entry of edgesList is a comma-separated list of 1-based corner numbers such as
     * "1,2,5".
     */
    List<String> plotNamesList = new ArrayList<>(), edgesList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propertyboundary_dataview);
        // Applies the stored language code; an empty string is passed when none was stored.
        CommonHelper.language_selection(App.getPref().getString("lang", ""), this);
        setTitle(getResources().getString(R.string.app_name));
        // setIds must run before setUpMap, because setUpMap attaches overlays to mView, which
        // setIds looks up.
        setIds();
        setUpMap();

        // The records and the plot lists must be filled before showRecords, because showRecords
        // ends in showPolygons, which walks blockData, edgesList and plotNamesList.
        viewModelList = App.mDBHandler.getAllParcelCodeData();
        plotNamesList.clear();
        edgesList.clear();

        blockData = App.mDBHandler.get_PropertyDetails(App.getPref().getString("transaction_id"));
        Log.d("blockData", String.valueOf(blockData.size()));

        for (int i = 0; i < blockData.size(); i++) {
            Log.d("blockData===", String.valueOf(i));
            Log.d("blockData=111", blockData.get(i).getPropertyname());
            Log.d("blockData=222", blockData.get(i).getPropertyedges());
            plotNamesList.add(blockData.get(i).getPropertyname());
            edgesList.add(blockData.get(i).getPropertyedges());
        }

        // Requires at least one parcel record; the last one is shown.
        showRecords(viewModelList.size() - 1);
        handleButtonVisibility();

        // The corners tab starts highlighted, and propertycorner_event binds its list and loads
        // any saved manual values.
        mTextViewPropertyCorners.setBackgroundResource(R.layout.roundbutton1);
        mTextViewReferenceEdges.setBackgroundResource(R.layout.roundbutton6);

        propertycorner_event();
    }

    private void setIds() {
        username_txt = (TextView) findViewById(R.id.username_mob);
        delete = (Button) findViewById(R.id.delete);
        tv_latlng = (TextView) findViewById(R.id.tvpointxt);
        username = (TextView) findViewById(R.id.username);
        mTextViewPropertyCorners = (TextView) findViewById(R.id.mTextViewPropertyCorners);
        mTextViewReferenceEdges = (TextView) findViewById(R.id.mTextViewReferenceEdges);
        mLinearLayoutAreaInsideGramathana = (LinearLayout) findViewById(R.id.mLinearLayoutAreaInsideGramathana);
        mLinearLayoutRefrenceMeasurement = (LinearLayout) findViewById(R.id.mLinearLayoutRefrenceMeasurement);
        distanceRecyclerView = (RecyclerView) findViewById(R.id.distanceRecycler);
        popup_addCropTitle = (TextView) findViewById(R.id.popup_addCropTitle);
        mTextViewPolygonArea = (TextView) findViewById(R.id.mTextViewPolygonArea);
        Sp_sq_km = (TextView) findViewById(R.id.Sp_sq_km);
        // The unit key defaults to "sq_meter"; showParcelcut compares this label's text to pick
        // the area conversion.
        Sp_sq_km.setText(App.getPref().getString("AreaUnitConversion", "sq_meter"));
        pre = (Button) findViewById(R.id.sprevious);
        next = (Button) findViewById(R.id.snext);
        mView = (MapView) findViewById(R.id.mapView1);
        showmap = (ImageView) findViewById(R.id.map);
        mLinearLayoutRefrenceMeasurement.setVisibility(View.GONE);
        mTextViewPropertyCorners.setBackgroundResource(R.layout.roundbutton6);
        mTextViewReferenceEdges.setBackgroundResource(R.layout.roundbutton6);
        // Both the coordinate line and the user line are filled only once a location is known;
        // setLocation refreshes the coordinate line later.
        if (locationTracker != null && FetchLocationTracker.location_loc != null) {
            // Latitude and longitude are rounded to six places and followed by the tracker's
            // timestamp and the device address on a new line.
            tv_latlng.setText(CommonHelper.makeRoundof(Double.valueOf(FetchLocationTracker.location_loc.getLatitude()), 6) + " , " + CommonHelper.makeRoundof(Double.valueOf(FetchLocationTracker.location_loc.getLongitude()), 6) + " , " + locationTracker.currentDateandTime + " \n " + CommonHelper.getMacAddr(this));
            username.setText(getString(R.string.UserName) + App.getPref().getString("OFFICER_NAME") + ",    " + getString(R.string.MobileNo) + App.getPref().getString("mobilenumber") + getString(R.string.ApplicationID1) + App.getPref().getString("transaction_id"));
        }
    }

    /**
     * Overlays are added in a fixed order, and the map view draws them in list order, so overlays
     * added later appear above those added before.
     */
    private void setUpMap() {

        graphicsOverlay = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlay);
        // Starts a fresh corner collection for this activity; showPolygonDistances only ever
        // appends to it.
        auto_points_polly = new PointCollection(SpatialReferences.getWebMercator());

        graphicsOverlayPart1 = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlayPart1);


        graphicsOverlay_line_distance = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlay_line_distance);

        graphicsOverlay_line = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlay_line);


        // Either NetworkInfo can be null, and the check below handles that before calling
        // isConnected.
        Manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        myGraphicalLayer = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(myGraphicalLayer);

        graphicsOverlayedges = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlayedges);

        // ArcGIS Runtime Lite licence
        ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_RUNTIME_LICENSE");

        // With Wi-Fi or mobile data connected, the online imagery basemap is used. Otherwise an
        // empty map is shown and the bundled tile package is added by loadingtpk.
        if ((wifi != null && wifi.isConnected()) || (data != null && data.isConnected())) {
            map = new ArcGISMap(Basemap.createImagery());
            mView.setMap(map);
        } else {
            //if intenet is not there showing alreadydownloaded offline map.
            map = new ArcGISMap();
            mView.setMap(map);
            loadingtpk();
        }
    }

    private void mapChangeButton_Action() {
        // Each tap swaps between the topographic and imagery basemaps and flips mapcount to match.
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
     * Loads record i into the property-corner list and onto the map. The list is left with one
     * blank per computed distance; propertycorner_event puts the saved manual values in their rows.
     */
    private void showRecords(final int i) {
        currentViewModel = viewModelList.get(i);
        // The reference-line lengths are parsed before drawing, because convertStringTopolyline
        // labels line i with entry i of autoDistanceArray_rc.
        if (currentViewModel.getPolyline_Distance() != null) {
            autoDistanceArray_rc = convertStringToArray(currentViewModel.getPolyline_Distance());
        }
        if (currentViewModel.getIndex_Reference_point() != null) {
            tempIndexesRP = Arrays.asList(currentViewModel.getIndex_Reference_point().split(","));
        }
        distanceManualArray.clear();
        for (int i1 = 0; i1 < autoDistanceArray.size(); i1++) {
            distanceManualArray.add("");
        }
        // Saved corner distances come back as list text. For example "[12.5, 8.0]" becomes
        // "12.5,8.0" and then {"12.5","8.0"}. Values beyond the number of slots are dropped.
        String propertycorner = App.mDBHandler.getManualDistancesData("pc", currentViewModel.getPlotNo());

        if (propertycorner != null) {
            if (propertycorner.length() > 0) {
                propertycorner = propertycorner.replace("[", "").replace("]", "").replace(" ", "");
                String[] freq = propertycorner.split(",");
                for (int index = 0; index < freq.length && index < distanceManualArray.size(); index++) {
                    distanceManualArray.set(index, freq[index]);
                }
            }
        }

        // Corners, edge rows and edge labels are drawn only when the record has corner points.
        if (currentViewModel.getPolypoints() != null) {
            Log.d("polypoints", currentViewModel.getPolypoints());
            polyPointsString = currentViewModel.getPolypoints();
            autoDistanceArray = convertStringToArray(currentViewModel.getAutoDistanceArray());
            Log.d("autoDistanceArray", String.valueOf(autoDistanceArray));
            getperimeter(autoDistanceArray);

            // Splits the record's index text into edge labels. It must hold at least as many
            // labels as there are corners, because showPolygonDistances labels corner k from entry
            // k-1.
            tempIndexes = Arrays.asList(currentViewModel.getIndex_point().split(","));
            distanceViewAdapter = new DistanceViewAdapter(autoDistanceArray, this, tempIndexes, distanceManualArray);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            distanceRecyclerView.setLayoutManager(mLayoutManager);
            distanceRecyclerView.setItemAnimator(new DefaultItemAnimator());
            distanceRecyclerView.setAdapter(distanceViewAdapter);

            // Resets the manual list to one blank per computed distance of this record, which now
            // has its final length.
            distanceManualArray.clear();
            for (int i1 = 0; i1 < autoDistanceArray.size(); i1++) {
                distanceManualArray.add("");
            }
            showPolygonDistances(polyPointsString);
        }
        // From here on currentViewModel is the last record of a fresh read, and the reference
        // lines, reference points and parcel outline all come from that record.
        viewModelList = App.mDBHandler.getAllParcelCodeData();
        currentViewModel = viewModelList.get(viewModelList.size() - 1);
        if (currentViewModel.getPolyline_array_list() != null) {
            convertStringTopolyline(currentViewModel.getPolyline_array_list());
        }

        // Reference points are stored as text of the form "[Point: [x, y, 0.000000, NaN] SR: 3857,
        // Point: ...]". The replacements below reduce it to "x, y, x2, y2".
        if (currentViewModel.getRefferencepoints() != null && !currentViewModel.getRefferencepoints().equals("[]")) {
            Double x = 0.0, y = 0.0;
            Log.d("refference", currentViewModel.getRefferencepoints() + "null");
            String Reference_Point = String.valueOf(currentViewModel.getRefferencepoints());
            // Worked example: "[Point: [100.0, 200.0, 0.000000, NaN] SR: 3857]" loses its tail at
            // the next step and its head after that, leaving "100.0, 200.0".
            Reference_Point = Reference_Point.replace(" 0.000000, NaN] SR: 3857, Point: [", " ");
            Reference_Point = Reference_Point.replace(", 0.000000, NaN] SR: 3857]", "");
            Reference_Point = Reference_Point.replace("[[Point: [", "");
            Reference_Point = Reference_Point.replace("[Point: [", "");
            Reference_Point = Reference_Point.replace("]", "");
            String[] separated = Reference_Point.split(",");
            Log.d("separated", String.valueOf(separated[0]));
            Log.d("separated....", String.valueOf(separated.length));

            int count = 0;
            for (int i1 = 0; i1 < separated.length; i1++) {
                // Even positions hold x and odd positions hold y. A point is made only when its y
                // arrives, and count numbers the points so they are labelled R1, R2 and so on.
                if (i1 == 0 || i1 % 2 == 0) {
                    x = Double.parseDouble(separated[i1].replace(" ", ""));
                    Log.d("tempStringx", separated[i1]);
                    count++;
                } else {
                    Log.d("tempStringy111", String.valueOf(count));
                    y = Double.parseDouble(separated[i1].replace(" ", ""));
                    Log.d("tempStringy", separated[i1]);
                    Point mapPoint2 = new Point(x, y, SpatialReferences.getWebMercator());
                    // The marker uses the point projected to spatial reference 32643, while the
                    // label stays at the Web Mercator point.
                    SetMyLocationPoint((Point) GeometryEngine.project(GeometryEngine.project(mapPoint2, SpatialReference.create(32643)), SpatialReference.create(32643)), "rp");
                    creatingTxtSymbol("R" + String.valueOf(count), mapPoint2);
                }
            }
        }
        // The outline, area and plot polygons come last, after all the corner and reference
        // graphics.
        showParcelcut();
    }

    private void showParcelcut() {
        // The shape field holds polygon JSON, which is parsed directly into a Polygon.
        String shapeFileName = currentViewModel.getShapeFile();
        Log.d("part1", shapeFileName + "null");
        final Polygon polygon = (Polygon) Polygon.fromJson(shapeFileName);
        Log.d("part1", polygon.toString() + "null123444");
        graphic1 = new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5));
        graphicsOverlayPart1.getGraphics().add(graphic1);
        // Zooms to the outline's extent; the call is asynchronous and does not block the steps
        // below.
        mView.setViewpointGeometryAsync(graphic1.getGeometry().getExtent());
        // Area is geodesic, in square meters, whatever the display unit.
        double areaValue = GeometryEngine.areaGeodetic(graphic1.getGeometry(), new AreaUnit(AreaUnitId.SQUARE_METERS), GeodeticCurveType.GEODESIC);
        // "#0.00" gives two decimals with at least one integer digit, so 1234.567 shows as
        // "1234.57" and 0.5 as "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");

        // The unit label's text chooses the conversion. A text matching none of the branches
        // leaves the area field unchanged.
        if (Sp_sq_km.getText().toString().equals("sq_meter")) {
            String sqm = String.valueOf(df.format(areaValue));
            mTextViewPolygonArea.setText(sqm);
        } else if (Sp_sq_km.getText().toString().equals("sq_feet")) {
            String sqFeet = CommonHelper.convertAreaIntoAsperType(areaValue, "sq_feet");
            mTextViewPolygonArea.setText(sqFeet);
        } else if (Sp_sq_km.getText().toString().equals("acre/gunta")) {
            String agunta = CommonHelper.convertAreaIntoAsperType(areaValue, "acre/gunta");
            mTextViewPolygonArea.setText(agunta);
        } else if (Sp_sq_km.getText().toString().equals("acre/cent")) {
            String acent = CommonHelper.convertAreaIntoAsperType(areaValue, "acre/cent");
            mTextViewPolygonArea.setText(acent);
        } else if (Sp_sq_km.getText().toString().equals("hectors")) {
            String ahect = CommonHelper.convertAreaIntoAsperType(areaValue, "hectors");
            mTextViewPolygonArea.setText(ahect);
        } else if (Sp_sq_km.getText().toString().equals("hectors/are")) {
            String aHect = CommonHelper.convertAreaIntoAsperType(areaValue, "hectors/are");
            mTextViewPolygonArea.setText(aHect);
        } else if (Sp_sq_km.getText().toString().equals("acre/anna")) {
            String aAnna = CommonHelper.convertAreaIntoAsperType(areaValue, "acre/anna");
            mTextViewPolygonArea.setText(aAnna);
        }
        // Plot polygons are drawn only after the parcel outline.
        showPolygons();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mView.resume();
        // The tracker is rebound to this activity on every resume before it is asked for data; it
        // reports back through setLocation.
        locationTracker.updateActivity(this, this);
        locationTracker.get_location_data();
    }

    @Override
    public void showLocationSettingAlert() {

    }

    @Override
    public void setLocation() {
        // Same content as the line set in setIds, except the device address is joined with " , "
        // instead of a line break.
        if (locationTracker != null && FetchLocationTracker.location_loc != null)
            tv_latlng.setText(CommonHelper.makeRoundof(Double.valueOf(FetchLocationTracker.location_loc.getLatitude()), 6) + " , " + CommonHelper.makeRoundof(Double.valueOf(FetchLocationTracker.location_loc.getLongitude()), 6) + " , " + locationTracker.currentDateandTime + " , " + CommonHelper.getMacAddr(this));
    }

    /**
     * Parses the corner text in the same "Point: [x, y, 0.000000, NaN] SR: 3857" form and draws
     * one marker and one label per corner.
     */
    private void showPolygonDistances(String pointlist) {
        String shapeFileName = pointlist;
        int count = 0;

        Double x = 0.0, y = 0.0;
        // Trace: "[Point: [10.0, 20.0, 0.000000, NaN] SR: 3857, Point: [30.0, 40.0, 0.000000, NaN]
        // SR: 3857]" becomes "10.0, 20.0, 30.0, 40.0" after the three replacements. parseDouble
        // ignores the leading spaces left by the split.
        shapeFileName = shapeFileName.replace("[Point: [", "");
        shapeFileName = shapeFileName.replace(" 0.000000, NaN] SR: 3857, Point: [", " ");
        shapeFileName = shapeFileName.replace(", 0.000000, NaN] SR: 3857]", "");
        String[] separated = shapeFileName.split(",");
        Log.d("separated", String.valueOf(separated[0]));
        Log.d("separated....", String.valueOf(separated.length));

        for (int i = 0; i < separated.length; i++) {
            if (i == 0 || i % 2 == 0) {
                x = Double.parseDouble(separated[i]);
                Log.d("tempStringx", separated[i]);
            } else {
                // count is the 1-based corner number, so corner 3 with edge label "3-4" at
                // tempIndexes[2] is labelled "3".
                count++;
                Log.d("tempStringy111", String.valueOf(count));
                y = Double.parseDouble(separated[i]);
                Log.d("tempStringy", separated[i]);
                Point mapPoint = new Point(x, y, SpatialReferences.getWebMercator());
                SetMyLocationPoint((Point) GeometryEngine.project(GeometryEngine.project(mapPoint, SpatialReference.create(32643)), SpatialReference.create(32643)), "pc");

                // Corners are appended to the shared collection, which this method never clears.
                auto_points_polly.add(new Point(x, y, SpatialReferences.getWebMercator()));
                creatingTxtSymbol(String.valueOf(tempIndexes.get(count - 1)).split("-")[0],
                        mapPoint);
            }
        }
        // At least two corners are needed before any edge can be formed.
        if (auto_points_polly.size() > 1)
            showPolyLineDistances(auto_points_polly);
    }

    private void SetMyLocationPoint(Point point, String status) {
        SimpleMarkerSymbol photoMarkerSymbol;
        // "pc" gives a blue circle; any other status gives a red diamond.
        if (status.equals("pc"))
            photoMarkerSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.BLUE, 12);
        else
            photoMarkerSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.DIAMOND, Color.RED, 12);
        // The field keeps only the latest marker; earlier markers stay in the overlay.
        polylineGraphic1 = new Graphic(point, photoMarkerSymbol);

        myGraphicalLayer.getGraphics().add(polylineGraphic1);
    }

    private void showPolyLineDistances(PointCollection pointList) {
        // Builds one segment per corner, with the last one closing the ring. Four corners give
        // 0-1, 1-2, 2-3 and 3-0.
        for (int n = 0; n < pointList.size(); n++) {
            PointCollection newpointList = new PointCollection(SpatialReferences.getWebMercator());
            if (n == pointList.size() - 1) {
                newpointList.add(pointList.get(pointList.size() - 1));
                newpointList.add(pointList.get(0));
            } else {
                newpointList.add(pointList.get(n));
                newpointList.add(pointList.get(n + 1));
            }

            // The segment graphic is never added to an overlay. Only its extent centre is used, as
            // the anchor for the distance label.
            Graphic polylineGraphic = new Graphic(createPolygon1(newpointList),
                    new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 0));
            // Segment n is labelled with autoDistanceArray[n] rounded to two places, so the list
            // needs at least as many entries as there are corners.
            creatingTxtSymbolDistance(CommonHelper.makeRoundof(Double.valueOf(autoDistanceArray.get(n)), 2), polylineGraphic);
        }
    }

    private Polygon createPolygon1(PointCollection points) {
        Polygon polygon1 = new Polygon(points);
        return polygon1;
    }

    /**
     * Strips every bracket and splits on commas, keeping any spaces. "[1.5, 2.25]" gives "1.5" and
     * " 2.25", and "[]" gives one empty string, whose list still prints as "[]".
     */
    private ArrayList<String> convertStringToArray(String arrayString) {
        arrayString = arrayString.replace("[", "");
        arrayString = arrayString.replace("]", "");
        String varRes[] = arrayString.split(",");
        ArrayList<String> arrayList = new ArrayList<String>();
        for (int i = 0; i < varRes.length; i++) {
            arrayList.add(varRes[i]);
        }
        return arrayList;
    }

    /**
     * The input is a JSON array of strings, each holding polyline JSON. Each polyline is drawn red
     * dash-dot and labelled at its extent centre with the matching rounded reference length.
     */
    private void convertStringTopolyline(String polyline) {
        JSONArray d = null;
        try {
            d = new JSONArray(polyline);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String[] newArray1 = new String[d.length()];
        for (int i = 0; i < d.length(); i++) {
            try {
                newArray1[i] = d.getString(i);
                Log.d("autoDistanceArray1111", String.valueOf(newArray1[i]));
                // Convert String To Polyline
                Polyline polyline1 = (Polyline) Polyline.fromJson(newArray1[i]);

                polylineGraphic = new Graphic(polyline1,
                        new SimpleLineSymbol(SimpleLineSymbol.Style.DASH_DOT, Color.RED, 3));
                graphicsOverlay.getGraphics().add(polylineGraphic);

                TextSymbol txtSymbol2 = new TextSymbol();
                txtSymbol2.setHorizontalAlignment(TextSymbol.HorizontalAlignment.CENTER);
                txtSymbol2.setVerticalAlignment(TextSymbol.VerticalAlignment.MIDDLE);
                txtSymbol2.setSize(12);
                // Line i takes entry i of autoDistanceArray_rc, which showRecords filled before
                // this call.
                txtSymbol2.setText(CommonHelper.makeRoundof(Double.valueOf(autoDistanceArray_rc.get(i)), 2));
                txtSymbol2.setColor(getResources().getColor(R.color.orange));
                txtSymbol2.setHaloColor(getResources().getColor(R.color.color_background));
                txtSymbol2.setHaloWidth(2);
                Graphic polylineGraphic1 = new Graphic(polylineGraphic.getGeometry().getExtent().getCenter(), txtSymbol2);
                graphicstext_line_distance = graphicsOverlay_line_distance.getGraphics();
                graphicstext_line_distance.add(polylineGraphic1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The first position hides Previous, a single record hides both buttons, and the last position
     * hides Next. With three records and index 2, Next is hidden and Previous is shown.
     */
    private void handleButtonVisibility() {
        if (index == 0) {
            pre.setVisibility(View.GONE);
            if (viewModelList.size() == 1) {
                next.setVisibility(View.GONE);
            } else {
                next.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewModelList.size() == 1) {
                next.setVisibility(View.GONE);
                pre.setVisibility(View.GONE);
            } else {
                if (viewModelList.size() - 1 == index) {
                    next.setVisibility(View.GONE);
                } else {
                    next.setVisibility(View.VISIBLE);
                }
                pre.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Refuses to go on while any slot is blank. Otherwise it checks each value against its
     * computed length, saves the values only when none is off, and then decides whether the
     * preview may open.
     */
    private void checkManualDistances(ArrayList<String> propertyCornerManualArray, ArrayList<String> autoDistanceArray) {
        Boolean isNull = false;
        for (int i = 0; i < propertyCornerManualArray.size(); i++) {
            if (propertyCornerManualArray.get(i).equals("")) {
                isNull = true;
                break;
            }
        }
        if (isNull) {
            commonHelper.showToast(this, getResources().getString(R.string.Field_Empty));
        } else {
            if (!validateManualDistances(propertyCornerManualArray, autoDistanceArray)) {
                Log.d("savesdetails", currentViewModel.getPlotNo() + "not available");

                // The manual values are written to both tables as list text such as "[12.5, 8.0]".
                App.mDBHandler.update_ManualDistancesPointsdatainmaintable(currentViewModel.getPlotNo(), String.valueOf(distanceManualArray));
                App.mDBHandler.update_ManualDistancesPointsdata(currentViewModel.getPlotNo(), String.valueOf(distanceManualArray));


                // Reaches the preview only from the corners tab, or when the record has no
                // reference lines. If reference lines exist, the first reference slot must be
                // filled as well.
                if (!isRefenceSelected || String.valueOf(autoDistanceArray_rc).equals("[]")) {
                    Log.d("saves1112", String.valueOf(autoDistanceArray_rc));
                    Log.d("saves1112111", String.valueOf(distanceRCManualArray));
                    // The "[]" test also matches a list holding one empty string, which is what
                    // convertStringToArray returns for "[]".
                    if (String.valueOf(autoDistanceArray_rc).equals("[]")) {
                        Intent i = new Intent(SurveyorModule_DataViewActivity.this, PreviewPDFActivity.class);

                        startActivity(i);
                    } else {
                        if (String.valueOf(distanceRCManualArray).equals("[]") || distanceRCManualArray.get(0).equals("")) {
                            commonHelper.showToast(this, getString(R.string.SelectReferencePointsToSave));
                        } else {
                            Intent i = new Intent(SurveyorModule_DataViewActivity.this, PreviewPDFActivity.class);
                            startActivity(i);
                        }
                    }

                }
            }
        }
    }

    /**
     * Mirrors checkManualDistances for reference lines. It saves the reference values and opens
     * the preview only once the first corner slot has been filled.
     */
    private void checkManualDistancesrc(ArrayList<String> referenceCornerManualDistanceArray, ArrayList<String> autoDistanceArray) {
        Boolean isNull = false;
        for (int i = 0; i < referenceCornerManualDistanceArray.size(); i++) {
            if (referenceCornerManualDistanceArray.get(i).equals("")) {
                isNull = true;
                break;
            }
        }
        if (isNull) {
            commonHelper.showToast(this, getResources().getString(R.string.Field_Empty1));
        } else {
            if (!validateManualDistances(referenceCornerManualDistanceArray, autoDistanceArray)) {
                App.mDBHandler.update_ReferenceManualDistancesPointsdatainmaintable(currentViewModel.getPlotNo(), String.valueOf(distanceRCManualArray));
                App.mDBHandler.update_ReferenceManualDistancesPointsdata(currentViewModel.getPlotNo(), String.valueOf(distanceRCManualArray));
                Log.d("saves111456", distanceManualArray.get(0) + "iooppp");
                // Only the first corner slot is checked here, and the list must hold at least one
                // slot.
                if (distanceManualArray.get(0).equals("")) {
                    Log.d("saves111", "saveall");
                    commonHelper.showToast(this, getString(R.string.SelectPropertyCornerPointsToSave));
                } else {
                    Log.d("saves111notsave", "saveall");
                    Intent i = new Intent(SurveyorModule_DataViewActivity.this, PreviewPDFActivity.class);

                    startActivity(i);
                }
            }
        }
    }

    private void showDialog(String msg) {
        // Not cancelable, so only OK closes the dialog; OK shows the success toast and opens the
        // survey map screen.
        new AlertDialog.Builder(this)
                .setTitle("Confirmation Msg")
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), getString(R.string.DataSubmittedSuccessfully), Toast.LENGTH_LONG).show();

                        Intent i = new Intent(SurveyorModule_DataViewActivity.this, SurveyorModule_MapActivity.class);

                        startActivity(i);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Adds every computed length as a float. For example {"10.5"," 4.25"} gives 14.75, and
     * parseFloat ignores the leading space.
     */
    public void getperimeter(ArrayList<String> lineDistances) {
        float sum = 0;
        for (int i = 0; i < lineDistances.size(); i++) {
            sum = sum + Float.parseFloat(String.valueOf(lineDistances.get(i)));
            Log.d("sum", String.valueOf(sum));
        }
        Log.d("sum111", String.valueOf(sum));
        PerimeterStr = String.valueOf(sum);
    }

    DistanceViewAdapter distanceViewAdapter;

    @Override
    public void onTextChanged(int position, String s) {
        // position indexes the list of whichever tab is active, and the slot must already exist
        // for set to succeed.
        if (isRefenceSelected) {
            distanceRCManualArray.set(position, s);
        } else {
            distanceManualArray.set(position, s);
        }

        Log.d("Check", String.valueOf(distanceManualArray));
    }

    private void clearData() {
        // A new list object replaces the old one rather than clearing it in place.
        distanceManualArray = new ArrayList<String>();
        DistanceArray = new ArrayList<>();

        polylineGraphic1 = null;
        auto_points_polly.clear();
        save.setVisibility(View.GONE);

    }

    /**
     * Returns true when any measured value lies outside 90% to 110% of its computed length, and
     * shows the failing edge labels in a toast; callers save only when it returns false.
     */
    private Boolean validateManualDistances(ArrayList<String> manualDistances, ArrayList<String> autoDistances) {
        String pointsWithVariation = "";

        // Compares object identity: only autoDistanceArray_rc itself selects the reference-point
        // labels, and any other list uses the corner labels.
        List<String> autoDistancesIndex = Arrays.asList((autoDistances == autoDistanceArray_rc ? currentViewModel.getIndex_Reference_point() : currentViewModel.getIndex_point()).split(","));
        Boolean isVariationAvailable = false;
        for (int i = 0; i < autoDistances.size(); i++) {
            Double finalauto = Double.valueOf(autoDistances.get(i));
            Double finalmanual = Double.valueOf(manualDistances.get(i));
            // Both bounds are inclusive. A computed length of 20.0 accepts 18.0 through 22.0, so
            // 17.5 is flagged and 22.0 passes.
            Double manualDistanceMax = (finalauto * 110) / 100;
            Double manualDistanceMin = (finalauto * 90) / 100;
            if ((finalmanual > manualDistanceMax) || (finalmanual < manualDistanceMin)) {
                // Failing labels are joined, so two failures read "(1-2)(3-4)".
                pointsWithVariation = pointsWithVariation + "(" + autoDistancesIndex.get(i) + ")";
                isVariationAvailable = true;
            }
        }
        if (isVariationAvailable)
            commonHelper.showToast(this, pointsWithVariation + getString(R.string.VariationInMeasuredDistance));
        Log.d("DistancesString", pointsWithVariation);
        return isVariationAvailable;
    }

    public void ReferenceEdges(View view) {
        // Switches the shared list to reference lines, using the last record of a fresh read.
        isRefenceSelected = true;
        popup_addCropTitle.setText(getString(R.string.ReferenceLineMeasurement));
        mTextViewPropertyCorners.setBackgroundResource(R.layout.roundbutton6);
        mTextViewReferenceEdges.setBackgroundResource(R.layout.roundbutton1);
        mLinearLayoutRefrenceMeasurement.setVisibility(View.GONE);
        viewModelList = App.mDBHandler.getAllParcelCodeData();
        currentViewModel = viewModelList.get(viewModelList.size() - 1);
        if (currentViewModel.getPolypoints() != null && currentViewModel.getPolyline_Distance() != null && currentViewModel.getIndex_Reference_point() != null) {
            Log.d("polypoints1111", currentViewModel.getPolypoints());
            autoDistanceArray_rc = convertStringToArray(currentViewModel.getPolyline_Distance());
            Log.d("polypoints111155", currentViewModel.getPolyline_Distance() + "null");
            // Blanks are created only while the list is empty, so values typed earlier survive
            // when the user switches tabs and back. Saved values read next replace them.
            if (distanceRCManualArray.size() == 0) {
                distanceRCManualArray.clear();
                for (int i = 0; i < autoDistanceArray_rc.size(); i++) {
                    distanceRCManualArray.add("");
                }
            }

            String referenceCorner = App.mDBHandler.getManualDistancesData("rp", currentViewModel.getPlotNo());

            if (referenceCorner != null) {
                if (referenceCorner.length() > 0) {
                    referenceCorner = referenceCorner.replace("[", "").replace("]", "").replace(" ", "");
                    String[] freq = referenceCorner.split(",");
                    for (int index = 0; index < freq.length && index < distanceRCManualArray.size(); index++) {
                        distanceRCManualArray.set(index, freq[index]);
                    }
                }
            }
            Log.d("polypoints1111678", String.valueOf(autoDistanceArray_rc));
            List<String> tempIndexes = null;
            // A label text with commas is split, "[]" gives no labels, and any other text is one
            // label. For example "1-2" gives ["1-2"].
            if (currentViewModel.getIndex_Reference_point().contains(",")) {
                tempIndexes = Arrays.asList(currentViewModel.getIndex_Reference_point().split(","));
                distanceViewAdapter = new DistanceViewAdapter(autoDistanceArray_rc, this, tempIndexes, distanceRCManualArray);
            } else if (currentViewModel.getIndex_Reference_point().equals("[]")) {
                tempIndexes = new ArrayList<>();
                distanceViewAdapter = new DistanceViewAdapter(autoDistanceArray_rc, this, tempIndexes, distanceRCManualArray);
            } else {
                tempIndexes = Arrays.asList(currentViewModel.getIndex_Reference_point());
                distanceViewAdapter = new DistanceViewAdapter(autoDistanceArray_rc, this, tempIndexes, distanceRCManualArray);
            }

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            distanceRecyclerView.setLayoutManager(mLayoutManager);
            distanceRecyclerView.setItemAnimator(new DefaultItemAnimator());
            distanceRecyclerView.setAdapter(distanceViewAdapter);
        }
    }

    public void PropertyCorners(View view) {
        mTextViewPropertyCorners.setBackgroundResource(R.layout.roundbutton1);
        mTextViewReferenceEdges.setBackgroundResource(R.layout.roundbutton6);
        propertycorner_event();
    }

    /**
     * Rebinds the list to corner edges of currentViewModel, which showRecords left as the last
     * record.
     */
    private void propertycorner_event() {
        isRefenceSelected = false;
        popup_addCropTitle.setText(getString(R.string.PlotEdgeMeasurement));
        mLinearLayoutRefrenceMeasurement.setVisibility(View.GONE);
        if (currentViewModel.getPolypoints() != null) {
            Log.d("polypoints", currentViewModel.getPolypoints());
            autoDistanceArray = convertStringToArray(currentViewModel.getAutoDistanceArray());
            // Blanks are added only while the list is empty, so typed values survive a tab switch;
            // saved values found below overwrite them.
            if (distanceManualArray.size() == 0) {
                for (int i = 0; i < autoDistanceArray.size(); i++) {
                    distanceManualArray.add("");
                }
            }


            String propertycorner = App.mDBHandler.getManualDistancesData("pc", currentViewModel.getPlotNo());

            if (propertycorner != null) {
                if (propertycorner.length() > 0) {
                    propertycorner = propertycorner.replace("[", "").replace("]", "").replace(" ", "");
                    if (propertycorner != null && !propertycorner.isEmpty() && propertycorner.length() > 0) {
                        String[] freq = propertycorner.split(",");
                        for (int index = 0; index < freq.length && index < distanceManualArray.size(); index++) {
                            distanceManualArray.set(index, freq[index]);
                        }
                    }
                }
            }

            Log.d("autoDistanceArray", String.valueOf(autoDistanceArray));
            getperimeter(autoDistanceArray);
            // This local list shadows the field, so the labels that showedgespolygon added to the
            // field are not shown here.
            List<String> tempIndexes = Arrays.asList(currentViewModel.getIndex_point().split(","));
            distanceViewAdapter = new DistanceViewAdapter(autoDistanceArray, this, tempIndexes, distanceManualArray);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            distanceRecyclerView.setLayoutManager(mLayoutManager);
            distanceRecyclerView.setItemAnimator(new DefaultItemAnimator());
            distanceRecyclerView.setAdapter(distanceViewAdapter);
        }
    }

    public void Preview(View view) {
        // On the reference tab with no reference lines, the corner check runs instead; that check
        // then opens the preview.
        if (isRefenceSelected) {
            if (String.valueOf(autoDistanceArray_rc).equals("[]")) {
                Log.d("savesdetails", "guyiuoiio");
                checkManualDistances(distanceManualArray, autoDistanceArray);
            } else {
                checkManualDistancesrc(distanceRCManualArray, autoDistanceArray_rc);
            }
        } else {
            checkManualDistances(distanceManualArray, autoDistanceArray);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view is paused and resumed together with the activity.
        mView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources once the activity is destroyed.
        mView.dispose();

    }

    /**
     * Copies the bundled tile package from assets into the cache directory in 8 KB chunks, because
     * ArcGISTiledLayer is built from a file path. The copy is overwritten on every call.
     */
    public void loadingtpk() {
        InputStream is = null;
        try {

            is = getAssets().open("State_TPK.tpk");
            Log.d("inputStream", String.valueOf(is));
            File myInternalFile = new File(getCacheDir() + "/" + "State_TPK.tpk");
            FileOutputStream fos = new FileOutputStream(myInternalFile);
            byte[] b = new byte[8192];
            int read;
            while ((read = is.read(b)) != -1) {
                fos.write(b, 0, read);
            }
            is.close();
            fos.close();
            Log.d("basemap11111", myInternalFile.getPath());


            // The tiles become an operational layer of the empty offline map created in setUpMap.
            localTiledLayer = new ArcGISTiledLayer(myInternalFile.getPath());
            mView.getMap().getOperationalLayers().add(localTiledLayer);
            // The listener runs once the layer has finished loading, successfully or not.
            localTiledLayer.addDoneLoadingListener(new Runnable() {
                public void run() {
                    Log.d("localTiledLayer", String.valueOf(localTiledLayer));
                    localTiledLayer.loadAsync();
                    if (localTiledLayer.getLoadStatus() == LoadStatus.LOADED) {
                        localTiledLayer.loadAsync();
                    }
                }
            });
        } catch (IOException e) {
            // A failed copy is only logged, and the map stays empty.
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main21, menu);
        // The first menu item shows the app version instead of its menu title.
        menu.getItem(0).setTitle(CommonHelper.getVersion());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.unitconversion) {
            Intent i = new Intent(SurveyorModule_DataViewActivity.this, InformationDisplayActivity.class);
            startActivity(i);
            return true;
        } else if (id == R.id.about) {
            Intent i = new Intent(SurveyorModule_DataViewActivity.this, AboutActivity.class);
            startActivity(i);
            return true;
        } else if (id == R.id.disclaimer) {
            Intent i = new Intent(SurveyorModule_DataViewActivity.this, DisclaimerActivity.class);
            startActivity(i);
            return true;
        } else if (id == R.id.kan) {
            // Toggles the language between "en" and "kn". The new choice is stored in the database
            // language table and in prefs, and the activity is then recreated.
            if (App.getPref().getString("lang").equals("en")) {
                item.setTitle(getString(R.string.kanada));
                App.mDBHandler.delete_language();
                ContentValues values = new ContentValues();
                // Stores the toString of the MenuItem returned by setTitle.
                values.put("language", item.setTitle(getString(R.string.kanada)).toString());
                App.mDBHandler.add_language(values);
                App.getPref().put("lang", "kn");
                setLangRecreate("kn");
                return true;
            } else if (App.getPref().getString("lang").equals("kn")) {
                item.setTitle(R.string.english);
                App.mDBHandler.delete_language();
                ContentValues values = new ContentValues();
                values.put("language", item.setTitle(getString(R.string.english)).toString());
                App.mDBHandler.add_language(values);
                App.getPref().put("lang", "en");
                setLangRecreate("en");
                return true;
            }
            // Any other stored language leaves everything unchanged but still consumes the click.
            return true;
        } else if (id == R.id.datasync) {
            Intent i = new Intent(SurveyorModule_DataViewActivity.this, DataSyncActivity.class);
            startActivity(i);
            return true;
        } else if (id == R.id.viewpdf) {
            Intent i = new Intent(SurveyorModule_DataViewActivity.this, PDFViewActivity.class);
            startActivity(i);
            return true;
        } else if (id == R.id.usemannual) {

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the default Locale and the base resources' locale, then recreates the activity so every
     * string reloads in the new language.
     */
    public void setLangRecreate(String lang) {

        Configuration config = getBaseContext().getResources().getConfiguration();

        locale = new Locale(lang);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        recreate();
    }


    /**
     * Draws one plot from its corner-number list, then records each of the plot's edges not yet in
     * tempIndexes with its computed length, and writes both lists back for the current
     * transaction.
     */
    private void showedgespolygon(String data, String plotName) {

        // Splitting on "SR: 3857," leaves one piece per corner, in stored order, so corner number
        // k is cornerChunks[k - 1]. The final piece still ends in "SR: 3857]", and seperateCordinates
        // strips that.
        String[] cornerChunks = currentViewModel.getPolypoints().split("SR: 3857,");

        String[] edges = data.split(",");
        String tempstr = "";
        for (int i = 0; i < edges.length; i++) {
            Log.d("Counttempstr1109", edges[i]);
            // Corner numbers are 1-based and may carry spaces; 0 or a number beyond the corner
            // count falls outside cornerChunks.
            int position = Integer.parseInt(edges[i].trim());
            Log.d("Counttem", String.valueOf(position));
            Log.d("Counttempstr", cornerChunks[position - 1]);
            if (tempstr.isEmpty()) {
                tempstr = cornerChunks[position - 1];
                Log.d("Counttempstr1109", tempstr);
            } else {
                tempstr = tempstr + cornerChunks[position - 1];
                Log.d("Counttempstr11091", tempstr);
            }
        }

        // The first chunk keeps its leading "[", so it is rewritten here, and newedges_polygn can
        // then strip every "Point: [" the same way.
        tempstr = tempstr.replace("[Point:", "Point:");
        newedges_polygn(tempstr, plotName);
        // Each consecutive pair forms an edge, and the last number pairs back with the first.
        // "1,2,5" gives 1-2, 2-5 and 5-1.
        for (int i = 1; i <= edges.length; i++) {
            if (i == edges.length) {


                //check if already exists
                String squresIndex = edges[i - 1].trim() + '-' + edges[0].trim();
                Boolean isDuplicateEdges = false;
                // An edge counts as present in either direction, so "5-1" is skipped when "1-5" is
                // already listed.
                if (tempIndexes.contains(squresIndex)) {
                    isDuplicateEdges = true;
                }
                if (!isDuplicateEdges) {
                    String squresIndex1 = edges[0].trim() + '-' + edges[i - 1].trim();
                    if (tempIndexes.contains(squresIndex1)) {
                        isDuplicateEdges = true;
                    }
                }
                if (!isDuplicateEdges) {
                    Log.d("indexes", String.valueOf(tempIndexes));
                    // A list from Arrays.asList cannot grow, so it is copied before add; add on
                    // the fixed-size list would throw UnsupportedOperationException.
                    tempIndexes = new ArrayList<>(tempIndexes);

                    tempIndexes.add(squresIndex);

                    int position = Integer.parseInt(edges[i - 1].trim());
                    Log.d("Counttempsindex1", String.valueOf(position));
                    String coordinates1 = cornerChunks[position - 1];
                    Log.d("Counttempsind", String.valueOf(coordinates1));
                    int position1 = Integer.parseInt(edges[0].trim());
                    String coordinates2 = cornerChunks[position1 - 1];
                    Point mapPoint = seperateCordinates(coordinates1);
                    Point mapPoint11 = seperateCordinates(coordinates2);

                    // Both corners are projected to spatial reference 32643 before measuring, and
                    // the length is rounded to two places.
                    Double dist = Double.valueOf(getDistanceBetweenPoints((Point) GeometryEngine.project(mapPoint, SpatialReference.create(32643)), (Point) GeometryEngine.project(mapPoint11, SpatialReference.create(32643))));
                    String setDistance = String.valueOf(CommonHelper.makeRoundof(dist, 2));
                    autoDistanceArray.add(setDistance);

                }

            } else {

                String squresIndex = edges[i - 1].trim() + '-' + edges[i].trim();
                Boolean isDuplicateEdges = false;
                if (tempIndexes.contains(squresIndex))
                    isDuplicateEdges = true;
                if (!isDuplicateEdges) {
                    String squresIndex1 = edges[i].trim() + '-' + edges[i - 1].trim();
                    if (tempIndexes.contains(squresIndex1)) {
                        isDuplicateEdges = true;
                    }
                }
                if (!isDuplicateEdges) {
                    tempIndexes = new ArrayList<>(tempIndexes);

                    tempIndexes.add(squresIndex);

                    Log.d("separatedx1", edges[i]);
                    int position = Integer.parseInt(edges[i - 1].trim());
                    String coordinates1 = cornerChunks[position - 1];
                    int position1 = Integer.parseInt(edges[i].trim());
                    String coordinates2 = cornerChunks[position1 - 1];
                    Point mapPoint = seperateCordinates(coordinates1);
                    Point mapPoint11 = seperateCordinates(coordinates2);
                    Double dist = Double.valueOf(getDistanceBetweenPoints((Point) GeometryEngine.project(mapPoint, SpatialReference.create(32643)), (Point) GeometryEngine.project(mapPoint11, SpatialReference.create(32643))));
                    String setDistance = String.valueOf(CommonHelper.makeRoundof(dist, 2));
                    autoDistanceArray.add(setDistance);
                }

            }

        }

        // Labels are joined without brackets or spaces, so ["1-2","2-5"] becomes "1-2,2-5".
        // Distances are kept as list text such as "[12.3, 4.5]".
        App.mDBHandler.update_property_Cut(App.getPref().getString("transaction_id"), tempIndexes.toString().replace("[", "").replace("]", "").replace(" ", ""), autoDistanceArray.toString());
        App.mDBHandler.update_property_Details(App.getPref().getString("transaction_id"), tempIndexes.toString().replace("[", "").replace("]", "").replace(" ", ""), autoDistanceArray.toString());

    }

    /**
     * Turns the joined corner chunks into x, y pairs and draws a dotted green polygon labelled
     * with the plot name.
     */
    private void newedges_polygn(String shapeFileName, String plotName) {


        shapeFileName = shapeFileName.replace("Point: [", "");
        shapeFileName = shapeFileName.trim();

        Log.d("separated", shapeFileName);
        // For example, "10.0, 20.0, 0.000000, NaN]  30.0, 40.0, 0.000000, NaN]" reduces to "10.0,
        // 20.0,  30.0, 40.0,". split drops the trailing empty piece, which leaves two points.
        shapeFileName = shapeFileName.replace(" 0.000000, NaN]", "");
        Log.d("separateda2a3", shapeFileName);
        shapeFileName = shapeFileName.replace("SR: 3857]", "");
        shapeFileName = shapeFileName.replace(", 0.000000, NaN] ", "");
        shapeFileName = shapeFileName.replace("[", "");
        shapeFileName = shapeFileName.trim();
        Log.d("separateda2a4", shapeFileName);

        String[] separated = shapeFileName.split(",");
        Log.d("separated11", String.valueOf(separated[0]));
        Log.d("separated....", String.valueOf(separated.length));
        Log.d("separated", String.valueOf(separated));


        Double x = 0.0, y = 0.0;


        PointCollection points = new PointCollection(SpatialReferences.getWebMercator());
        if (points.size() > 0)
            points.clear();
        for (int i = 0; i < separated.length; i++) {
            if (i == 0 || i % 2 == 0) {
                x = Double.parseDouble(separated[i]);
                Log.d("tempStringx", separated[i]);
            } else {
                y = Double.parseDouble(separated[i]);
                Log.d("tempStringy", separated[i]);

                points.add(new Point(x, y, SpatialReferences.getWebMercator()));

            }
        }
        // Nothing is drawn when no complete x, y pair was parsed.
        if (points.size() > 0) {

            graphicEdges =
                    new Graphic(
                            createPolygon(points),
                            new SimpleLineSymbol(SimpleLineSymbol.Style.DOT, Color.GREEN, 4));
            graphicsOverlayedges.getGraphics().add(graphicEdges);

            graphicstextpoint(plotName, graphicEdges.getGeometry());

        }

    }


    /**
     * Reduces one corner chunk to a Web Mercator point. " Point: [30.0, 40.0, 0.000000, NaN] "
     * becomes "30.0, 40.0," and then, once the trailing comma is cut, Point(30.0, 40.0).
     */
    private Point seperateCordinates(String coordinates2) {
        coordinates2 = coordinates2.replace("Point: [", "");
        coordinates2 = coordinates2.trim();
        Log.d("separated", coordinates2);
        coordinates2 = coordinates2.replace(" 0.000000, NaN]", "");
        Log.d("separateda2a3", coordinates2);
        // The last chunk still ends in "SR: 3857]", and this step removes that tail.
        coordinates2 = coordinates2.replace("SR: 3857]", "");
        coordinates2 = coordinates2.replace(", 0.000000, NaN] ", "");
        coordinates2 = coordinates2.replace("[", "");
        coordinates2 = coordinates2.trim();
        Log.d("separateda2a4", coordinates2);
        if (coordinates2.endsWith(",")) {
            coordinates2 = coordinates2.substring(0, coordinates2.length() - 1);
            Log.d("separateda2a411", coordinates2);
        }
        String[] separated = coordinates2.split(",");

        Log.d("separated11", String.valueOf(separated[0]));
        Log.d("separated....", String.valueOf(separated.length));
        Double x = 0.0, y = 0.0;
        // When more than one pair is present the last pair wins, and a missing y stays 0.0.
        for (int i = 0; i < separated.length; i++) {
            if (i == 0 || i % 2 == 0) {
                x = Double.parseDouble(separated[i]);
                Log.d("tempStringx", separated[i]);
            } else {
                y = Double.parseDouble(separated[i]);
                Log.d("tempStringy", separated[i]);
            }
        }
        return new Point(x, y, SpatialReferences.getWebMercator());

    }

    //Draw polygon function
    private Polygon createPolygon(PointCollection points) {
        Polygon polygon = new Polygon(points);
        Log.d("points create polyliner", String.valueOf(points));
        return polygon;

    }

    private String getDistanceBetweenPoints(Point mapPoint, Point mapPoint1) {
        // The distance is planar, in the units of the points' spatial reference, which is why
        // callers project both points first.
        Double distanceInMeters = GeometryEngine.distanceBetween(mapPoint, mapPoint1);
        return String.valueOf(distanceInMeters);
    }

    private void showPolygons() {

        // Relies on edgesList and plotNamesList having one entry per blockData element, as
        // onCreate fills them.
        for (int i = 0; i < blockData.size(); i++) {
            showedgespolygon(edgesList.get(i), plotNamesList.get(i));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Corner and reference labels sit left- and top-aligned on their point, in blue with a yellow
     * halo.
     */
    public void creatingTxtSymbol(String id, Point centerofpoly) {
        TextSymbol txtSymbol = new TextSymbol();
        txtSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.LEFT);
        txtSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.TOP);
        txtSymbol.setSize(10);
        txtSymbol.setText(id);
        txtSymbol.setColor(Color.BLUE);
        txtSymbol.setHaloColor(Color.YELLOW);
        txtSymbol.setHaloWidth(2);
        Graphic polylineGraphic = new Graphic(centerofpoly, txtSymbol);
        graphicstext_line = graphicsOverlay_line.getGraphics();
        graphicstext_line.add(polylineGraphic);
    }

    public void creatingTxtSymbolDistance(String id, Graphic centerofpoly) {
        TextSymbol txtSymbol1 = new TextSymbol();
        txtSymbol1.setHorizontalAlignment(TextSymbol.HorizontalAlignment.CENTER);
        txtSymbol1.setVerticalAlignment(TextSymbol.VerticalAlignment.TOP);
        txtSymbol1.setSize(10);
        txtSymbol1.setText(id);
        txtSymbol1.setColor(getResources().getColor(R.color.colorAccent));
        txtSymbol1.setHaloColor(getResources().getColor(R.color.lightgreyy));
        txtSymbol1.setHaloWidth(2);
        // The label sits at the centre of the segment's extent, which is the midpoint of a
        // straight two-point segment.
        Graphic polylineGraphic1 = new Graphic(centerofpoly.getGeometry().getExtent().getCenter(), txtSymbol1);
        graphicstext_line_distance = graphicsOverlay_line_distance.getGraphics();
        graphicstext_line_distance.add(polylineGraphic1);
    }


    /**
     * Plot-name labels share the distance-label overlay.
     */
    public void graphicstextpoint(final String id, Geometry centrofpolygon) {
        TextSymbol txtSymbol = new TextSymbol();
        txtSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.CENTER);
        txtSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.MIDDLE);
        txtSymbol.setSize(12);
        txtSymbol.setText(id);
        txtSymbol.setColor(getResources().getColor(R.color.white));
        txtSymbol.setHaloColor(getResources().getColor(R.color.dist));
        txtSymbol.setHaloWidth(3);
        Graphic polylineGraphic = new Graphic(centrofpolygon, txtSymbol);
        graphicstext_line_distance = graphicsOverlay_line_distance.getGraphics();
        graphicstext_line_distance.add(polylineGraphic);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After going back, the saved corner distances of the current plot are blanked in both
        // tables, so the next visit starts with empty slots.
        App.mDBHandler.update_ManualDistancesPointsdatainmaintable(currentViewModel.getPlotNo(), "");
        App.mDBHandler.update_ManualDistancesPointsdata(currentViewModel.getPlotNo(), "");
    }

    /**
     * OK opens a new instance of this screen, and Cancel only closes the dialog.
     */
    public void alert_message_back(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.dismiss();
                        Intent i = new Intent(SurveyorModule_DataViewActivity.this, SurveyorModule_DataViewActivity.class);
                        startActivity(i);

                    }
                });
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {

                        dialog.dismiss();

                    }
                });

        builder.create().show();
    }
}
