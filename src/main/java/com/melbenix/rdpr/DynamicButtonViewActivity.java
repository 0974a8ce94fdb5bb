/*
 * Shows one land parcel on an ArcGIS map and lets the user split it into properties. The user
 * picks corner numbers from a list or by tapping the outline's vertices, then saves, redraws or
 * deletes each property's corner sequence in the local database. Each saved property adds every
 * side that is not yet a known edge to a shared edge list, with a computed distance and a blank
 * measured slot; tempIndexes, autoDistanceArray and distanceManualArray stay aligned by position
 * and are stored together. A second mode lists reference-line distances the same way, and Preview
 * accepts measured values only within ten percent of the computed ones before opening the PDF
 * preview. onCreate must bind views and build the overlays before showRecords draws the stored
 * row; propertycorner_event then shows the corner distance list.
 */
package com.melbenix.rdpr;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.ProximityResult;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.util.ListenableList;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.constants.Constants;
import com.melbenix.rdpr.adapter.DynamicViewButtonAdapter;
import com.melbenix.rdpr.adapter.DynamicViewEdgesAdapter;
import com.melbenix.rdpr.model.AddDataModel;
import com.melbenix.rdpr.model.Application_PropertyDetailsModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Receives three callbacks: location fixes through setLocation, edits to one distance row through
 * onTextChanged, and taps on a numbered property button through onClick.
 */
public class DynamicButtonViewActivity extends AppCompatActivity implements
        FetchLocationTracker.LocationTrackerInterface, DistanceViewAdapter.OnEditTextChanged, DynamicViewButtonAdapter.onClickInterfacebutton {
    RecyclerView buttonRecyclerView, distanceRecyclerView;
    DynamicViewButtonAdapter dynamicViewButtonAdapter;
    Button mButtonNext;
    ListView edgesList;
    EditText mEditTextNoOfProperty;
    TextView mTextViewID,mTextViewPointsValues,mTextViewLabel;
    TextView tv_latlng, username, username_txt;
    LinearLayout mLinearLayoutProperties,mLinearLayoutPropertyEdges;
    LinearLayout mLinearLayoutAreaInsideGramathana, mLinearLayoutRefrenceMeasurement;
    /**
     * On means corners are picked by tapping the map; off means they are picked from the list. Its
     * listener resets all picking state whenever it changes.
     */
    CheckBox mCheckBoxDemarcation;
    DynamicViewEdgesAdapter dynamicViewEdgesAdapter;
    private MapView mView;
    private ArcGISMap map;
    private Graphic polylineGraphic1=null;
    ArrayAdapter<String> pointsNumberAdapter;
    /**
     * Corner numbers picked for the current property, comma-joined in picking order, for example
     * "2,5,6"; showedgespolygon and removepolygon read the same sequence back from
     * mTextViewPointsValues.
     */
    String selected_ItemList = "" ;
    /**
     * The list entry just picked, which the click handler then takes out of pointsNumberAdapter.
     */
    String item_tobe_removed="";
    /**
     * Measured distances typed by the user. distanceManualArray is aligned by position with
     * autoDistanceArray for property corners, and distanceRCManualArray with autoDistanceArray_rc
     * for reference lines; a blank string marks a row not yet filled.
     */
    private ArrayList<String> distanceManualArray = new ArrayList<>(), distanceRCManualArray = new ArrayList<>();

    LinearLayout mLinearLayoutDemarcation;
    /**
     * Label layers: graphicsOverlay_line holds corner numbers and reference names,
     * graphicsOverlay_line_distance the distance labels, and graphicsOverlay_pt the property-name
     * labels, whose order follows savedProperties.
     */
    private GraphicsOverlay graphicsOverlay_line, graphicsOverlay_line_distance, graphicsOverlay_pt;
    ConnectivityManager Manager;
    NetworkInfo wifi, data;
    ArcGISTiledLayer localTiledLayer;
    Locale locale;

    ImageView showmap;
    int maxProperty = 0;
    int mapcount = 0;


    /**
     * The order matters: the language is applied before any string is read, setIds binds the views
     * that setUpMap uses, setUpMap creates the overlays and point collections that showRecords
     * draws into, and propertycorner_event runs last so the corner list reflects the row as
     * stored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamicbotton_view);
        // setLangRecreate recreates the activity after a language change, so this call runs again
        // with the new code before any view is built.
        CommonHelper.language_selection(App.getPref().getString("lang", ""), DynamicButtonViewActivity.this);
        setTitle(getResources().getString(R.string.app_name));
        maxProperty = App.mDBHandler.get_TABLE_TRANSACTION_POINTS_PC_Count() - 2;
        setIds();
        setUpMap();

        // Both branches reset the same state: drawn property polygons and names, this transaction's
        // property edges, and the selection text. Edge keys and computed distances are
        // restored from the stored row and manual distances are cleared to blanks. Only checkflag
        // differs.
        mCheckBoxDemarcation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCheckBoxDemarcation.isChecked()) {
                    checkflag = true;
                    graphicsOverlayedgesentry.getGraphics().clear();
                    graphicsOverlay_pt.getGraphics().clear();
                    savedProperties.clear();
                    mTextViewPointsValues.setText("");
                    // Deleting every property edge row of this transaction means each property has
                    // to be picked and saved again after switching mode.
                    App.mDBHandler.delete_table("TABLE_PROPERTY_EDGES", App.getPref().getString("transaction_id"));


                    // currentViewModel is the row as last read from the database and is not
                    // queried again here, so keys saved since then by showedgespolygon are only
                    // restored if propertycorner_event or ReferenceEdges reloaded the row in the
                    // meantime.
                    indexes = Arrays.asList(currentViewModel.getIndex_point().split(","));
                    tempIndexes = new ArrayList<>();
                    // A mutable copy is needed because Arrays.asList returns a fixed-size list,
                    // while showedgespolygon and removepolygon add and remove keys in tempIndexes.
                    for (int i=0;i<indexes.size();i++){
                        tempIndexes.add(indexes.get(i));
                    }

                    autoDistanceArray = convertStringToArray(currentViewModel.getAutoDistanceArray());//Converts All String Distances to Array
                    distanceManualArray = new ArrayList<>();

                } else {
                    checkflag = false;
                    graphicsOverlayedgesentry.getGraphics().clear();
                    graphicsOverlay_pt.getGraphics().clear();
                    savedProperties.clear();
                    mTextViewPointsValues.setText("");
                    App.mDBHandler.delete_table("TABLE_PROPERTY_EDGES", App.getPref().getString("transaction_id"));


                    indexes = Arrays.asList(currentViewModel.getIndex_point().split(","));
                    tempIndexes = new ArrayList<>();
                    for (int i=0;i<indexes.size();i++){
                        tempIndexes.add(indexes.get(i));
                    }

                    autoDistanceArray = convertStringToArray(currentViewModel.getAutoDistanceArray());//Converts All String Distances to Array
                    distanceManualArray = new ArrayList<>();
                }
                // A mode switch starts a new selection, matching the cleared text view.
                selected_ItemList = "";
                // one blank measured entry per edge, and the corner rows shown again
                for (int i = 0; i < autoDistanceArray.size(); i++) {
                    distanceManualArray.add("");
                }
                // In reference mode the list shows reference distances, so the corner adapter is
                // not put back over it.
                if (!isRefenceSelected) {
                    distanceViewAdapter = new DistanceViewAdapter(autoDistanceArray, DynamicButtonViewActivity.this, tempIndexes, distanceManualArray);
                    distanceRecyclerView.setAdapter(distanceViewAdapter);
                }
            }
        });

        // showRecords is given the last row's index; it re-reads the list itself and continues
        // with the last row.
        viewModelList = App.mDBHandler.getAllParcelCodeData();
        showRecords(viewModelList.size()-1);

        // Puts the activity in corner mode and shows the corner distance list, so typed values go
        // to distanceManualArray.
        propertycorner_event();




    }

    /**
     * Binds the views and sets their starting visibility: the property edge panel stays hidden
     * until a property count is typed, and the reference measurement panel is hidden.
     */
    private void setIds() {
        buttonRecyclerView = (RecyclerView) findViewById(R.id.buttonRecycler);
        distanceRecyclerView = (RecyclerView) findViewById(R.id.distanceRecycler);
        distanceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        username_txt = findViewById(R.id.username_mob);
        tv_latlng = findViewById(R.id.tvpointxt);
        edgesList = (ListView) findViewById(R.id.edgesList);

        username = findViewById(R.id.username);
        mTextViewID = (TextView) findViewById(R.id.mTextViewID);
        mTextViewPointsValues = (TextView) findViewById(R.id.mTextViewPointsValues);
        mTextViewLabel = (TextView) findViewById(R.id.mTextViewLabel);
        mLinearLayoutPropertyEdges = (LinearLayout) findViewById(R.id.mLinearLayoutPropertyEdges);
        mLinearLayoutPropertyEdges.setVisibility(View.GONE);

        mEditTextNoOfProperty = (EditText) findViewById(R.id.mEditTextNoOfProperty);
        mLinearLayoutAreaInsideGramathana = findViewById(R.id.mLinearLayoutAreaInsideGramathana);
        mLinearLayoutRefrenceMeasurement = findViewById(R.id.mLinearLayoutRefrenceMeasurement);

        mView = (MapView) findViewById(R.id.mapView1);
        mLinearLayoutDemarcation = (LinearLayout) findViewById(R.id.mLinearLayoutDemarcation);
        mLinearLayoutProperties = (LinearLayout) findViewById(R.id.mLinearLayoutProperties);
        mCheckBoxDemarcation = (CheckBox) findViewById(R.id.mCheckBoxDemarcation);
        showmap = findViewById(R.id.map);

        mLinearLayoutRefrenceMeasurement.setVisibility(View.GONE);
        mTextViewPointsValues.setText("");
        // locationTracker is built when the activity is constructed, so it is non-null here; with
        // no fix held yet the header stays blank until setLocation fills the coordinate line.
        if (locationTracker !=null){
            if (locationTracker.location_loc!=null){
                tv_latlng.setText(CommonHelper.makeRoundof(locationTracker.location_loc.getLatitude(),6) + " , "
                        + CommonHelper.makeRoundof(locationTracker.location_loc.getLongitude(),6)  + " , "+locationTracker.currentDateandTime + " \n "+ CommonHelper.getMacAddr(DynamicButtonViewActivity.this));

                // The officer name, mobile number and transaction id are written only here, and
                // only when a fix is already held; setLocation rewrites just the coordinate line.
                username.setText((getString(R.string.UserName)) + App.getPref().getString("OFFICER_NAME")+",    "+
                        getString(R.string.MobileNo)+App.getPref().getString("mobilenumber")+
                        getString(R.string.ApplicationID1)+App.getPref().getString("transaction_id") );
            }
        }



    }

    /**
     * Created with the activity; onResume hands it this activity for callbacks and asks it for a
     * location each time the screen comes back.
     */
    FetchLocationTracker locationTracker = new FetchLocationTracker();

    /**
     * Creates the graphics overlays in drawing order, so later ones are drawn on top, picks an
     * online or offline basemap, and installs the corner list's click handler.
     */
    private void setUpMap() {
        graphicsOverlay = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlay);
        // auto_points_polly keeps the corners in Web Mercator for drawing, while
        // validate_auto_points_polly keeps the same corners projected to 32643 so findIndex can
        // compare them with a tapped vertex in that reference.
        auto_points_polly = new PointCollection(SpatialReferences.getWebMercator());// Points are set Auto polly
        auto_points_pollynew = new PointCollection(SpatialReferences.getWebMercator());
        validate_auto_points_polly = new PointCollection(SpatialReference.create(32643));


        //For Parts or Shape File
        graphicsOverlayPart1 = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlayPart1);

        // Holds one green polygon per saved property, in the same order as savedProperties.
        graphicsOverlayedgesentry = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlayedgesentry);

        graphicsOverlay_line_distance = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlay_line_distance);

        graphicsOverlay_line = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlay_line);

        graphicsOverlay_pt = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlay_pt);

        //for INternet COnnection
        Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connection state is read once here; the basemap choice is not revisited if the
        // connection changes later.
        wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Holds the corner and reference markers that SetMyLocationPoint adds.
        myGraphicalLayer = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(myGraphicalLayer);
        ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_RUNTIME_LICENSE");
        // With neither wifi nor mobile data connected, the map starts with no basemap and
        // loadingtpk adds the bundled tile package as a layer; otherwise the imagery basemap is
        // used.
        if (!wifi.isConnected() && (data == null || !data.isConnected())) {
            map = new ArcGISMap();
            mView.setMap(map);
            loadingtpk();

        }else {
            map = new ArcGISMap(Basemap.createImagery());
            mView.setMap(map);
        }

        // List picking works only in list mode, with the checkbox off; in map mode the tap handler
        // from mapClick_Action does the picking instead.
        edgesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // With no property button chosen yet there is no property to put a corner on, so a
                // dialog is shown.
                if (mTextViewID.getText().toString().equals("")){
                    showDialog(getString(R.string.PleaseSelectProperty));
                }else if (checkflag == false){

                    // Appends the picked number and removes it from the list so it cannot be
                    // chosen twice; picking 3 and then 5 gives "3,5".
                    item_tobe_removed = parent.getAdapter().getItem(position).toString();
                    if (selected_ItemList.equals("")) {
                        selected_ItemList = parent.getAdapter().getItem(position).toString();
                    }else {
                        selected_ItemList = selected_ItemList +","+ parent.getAdapter().getItem(position).toString();
                    }

                    Log.d("tempIndexes111",selected_ItemList);
                    mTextViewPointsValues.setText(selected_ItemList);
                    pointsNumberAdapter.remove(item_tobe_removed);
                    pointsNumberAdapter.notifyDataSetChanged();
                }
                else {
                    Toast.makeText(DynamicButtonViewActivity.this, getResources().getString(R.string.MapCheckbox1), Toast.LENGTH_SHORT).show();
                }

            }
        });



    }


    /**
     * Replaces the map's touch listener with one that snaps each confirmed single tap to the
     * nearest vertex of the given outline and hands that vertex to findIndex. showParcelcut calls
     * it with the parcel polygon.
     */
    private void mapClick_Action(Geometry geometryofshape1) {
        mView.setOnTouchListener(new DefaultMapViewOnTouchListener(DynamicButtonViewActivity.this, mView) {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Only requests the permissions; the tap is still handled in this same call.
                if (ActivityCompat.checkSelfPermission(DynamicButtonViewActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(DynamicButtonViewActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    checkLocationPermission();
                }

                // The touch position is rounded to whole pixels before it is converted to map
                // coordinates.
                Point point1 = mView.screenToLocation(new android.graphics.Point((int) Math.round(e.getX()),
                        (int) Math.round(e.getY())));

                // A null map location shows the no-internet dialog and nothing is picked.
                if (point1 == null) {
                    showDialog(getString(R.string.no_internet_toast));
                } else {
                    // The property count has to be typed before any corner can be picked.
                    if (mEditTextNoOfProperty.getText().toString().isEmpty()){
                        showDialog(getString(R.string.propertycount));
                    }else {
                        // Map picking is allowed only with the checkbox on, the opposite of the
                        // rule in the list click handler.
                        if (checkflag) {
                            // The tap comes back in Web Mercator and is projected to 32643 so it
                            // is in the same reference as validate_auto_points_polly.
                            Point point_mapclck = new Point(point1.getX(), point1.getY(), SpatialReferences.getWebMercator());
                            point_mapclck = (Point) GeometryEngine.project(point_mapclck, SpatialReference.create(32643));
                            point_mapclck = (Point) GeometryEngine.project(point_mapclck, SpatialReference.create(32643));
                            Log.d("point_mapclck", String.valueOf(point_mapclck));

                            // nearestVertex returns the outline vertex closest to the tap, so a
                            // tap anywhere near a corner selects that corner.
                            ProximityResult ptr = GeometryEngine.nearestVertex(geometryofshape1, point_mapclck);
                            Log.d("ptr", String.valueOf(ptr.getCoordinate()));
                            findIndex(ptr.getCoordinate());
                            Log.d("ptrggggg", String.valueOf(geometryofshape1.toJson()));

                        } else {
                            Toast.makeText(DynamicButtonViewActivity.this, getResources().getString(R.string.MapCheckbox), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Returning the default result keeps the map's own single-tap handling.
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    /**
     * Turns a snapped vertex into a 1-based corner number and appends it to the selection unless
     * it is already there.
     */
    private void findIndex(Point coordinate) {
        int positionofpoint = -1;
        // Coordinates are truncated to whole units before comparing, so small floating differences
        // inside the same unit still match: a vertex at (512345.78, 1456789.12) matches a corner
        // at (512345.20, 1456789.90), as both become (512345, 1456789). The first matching corner
        // wins.
        int x = (int) coordinate.getX();
        int y = (int) coordinate.getY();
        for (int i = 0; i < validate_auto_points_polly.size(); i ++) {
            int x1 = (int) validate_auto_points_polly.get(i).getX();
            int y1 = (int) validate_auto_points_polly.get(i).getY();
            if (x == x1 && y == y1) {
                positionofpoint = i;// positionofpoint define the index of point
                break;
            }
        }
        // No matching corner leaves the selection unchanged.
        if (positionofpoint != -1){

            // An empty selection splits into one empty string, which never equals a corner number,
            // so the first tap is appended.
            String[] tempSplit1 = selected_ItemList.split(",");
            Boolean status = false;

            for (int i = 0; i < tempSplit1.length; i++) {
                if (tempSplit1[i].equals(String.valueOf(positionofpoint+1))) {
                    status = true;
                    break;
                }
            }

            // Example: selection "2,4" and a match at corner index 5 gives "2,4,6"; a second tap
            // on that corner changes nothing. Unlike list picking, the corner stays in
            // pointsNumberAdapter.
            if (!status){
                String a = "";
                if (selected_ItemList.length()>0){
                    a = selected_ItemList +","+ String.valueOf(positionofpoint+1);
                }else {
                    a = String.valueOf(positionofpoint + 1);
                }

                selected_ItemList = a;
                mTextViewPointsValues.setText(a);

            }

        }
    }

    /**
     * All parcel rows from getAllParcelCodeData; the activity works on the last one.
     */
    List<AddDataModel> viewModelList = new ArrayList<>();
    /**
     * The parcel row in use, refreshed from the database by showRecords, ReferenceEdges and
     * propertycorner_event, but not after a save.
     */
    AddDataModel currentViewModel;

    /**
     * Draws the stored parcel: corner markers and labels with their side distances, reference
     * polylines and markers, and the parcel outline. It then fills the corner list and watches the
     * property count field. The fields it sets, such as autoDistanceArray, tempIndexes and
     * autoDistanceArray_rc, are used by all later edits.
     */
    private void showRecords(int id) {
        currentViewModel = viewModelList.get(id);
        // Reference distances are parsed first so that convertStringTopolyline can label each
        // reference line by position.
        if (currentViewModel.getPolyline_Distance()!=null){
            autoDistanceArray_rc = convertStringToArray(currentViewModel.getPolyline_Distance());
        }


        // Comma-separated reference line keys; validateManualDistances reads the same field when
        // naming a reference distance.
        if (currentViewModel.getIndex_Reference_point() !=null){
            tempIndexesRP = Arrays.asList(currentViewModel.getIndex_Reference_point().split(","));
        }
        // Padded from autoDistanceArray as it stands before this row's distances are parsed
        // further down; on the first call that list is empty, and propertycorner_event pads it
        // to this row.
        distanceManualArray.clear();
        for (int i = 0; i <autoDistanceArray.size() ; i++) {
            distanceManualArray.add("");
        }
        // Stored measured distances use the list's toString form: "[12.5, , 8.0]" becomes
        // "12.5,,8.0" and splits into "12.5", "" and "8.0", so blanks keep their positions. split
        // drops trailing blanks, and values past the list's size are ignored.
        String data = App.mDBHandler.getManualDistancesData("pc",currentViewModel.getPlotNo());
        if (data !=null){
            if (data.length()>0){
                data = data.replace("[","");
                data = data.replace("]","");
                data = data.replace(" ","");
                String[] measuredArray = data.split(",");
                for (int i = 0; i <measuredArray.length && i < distanceManualArray.size(); i++) {
                    distanceManualArray.set(i, measuredArray[i]);
                }
            }
        }

        // Only a row with corner points gets corner markers, edge keys and distance labels.
        if (currentViewModel.getPolypoints()!=null){
            Log.d("polypoints",currentViewModel.getPolypoints());
            polyPointsString = currentViewModel.getPolypoints();
            autoDistanceArray = convertStringToArray(currentViewModel.getAutoDistanceArray());
            Log.d("autoDistanceArray", String.valueOf(autoDistanceArray));
            getperimeter(autoDistanceArray);
            indexes = Arrays.asList(currentViewModel.getIndex_point().split(","));
            tempIndexes = new ArrayList<>();
            for (int i=0;i<indexes.size();i++){
                tempIndexes.add(indexes.get(i));
            }
            // Must follow the tempIndexes copy, because showPolygonDistances labels each corner
            // from it.
            showPolygonDistances(polyPointsString);
        }

        // Re-reads the rows and switches to the last one, so from here on the last stored row is
        // used whatever id was given.
        viewModelList = App.mDBHandler.getAllParcelCodeData();
        currentViewModel = viewModelList.get(viewModelList.size() - 1);
        // The polyline list is a JSON array of polyline JSON strings, one per reference line.
        if (currentViewModel.getPolyline_array_list()!=null){
            convertStringTopolyline(currentViewModel.getPolyline_array_list());
        }

        if (currentViewModel.getRefferencepoints()!=null){
            if (!currentViewModel.getRefferencepoints().equals("[]")){
                Log.d("refference",currentViewModel.getRefferencepoints()+"null");
                // The points are stored as a list of Point texts, and the replacements leave only
                // the numbers: "[Point: [100.0, 200.0, 0.000000, NaN] SR: 3857, Point: [300.0,
                // 400.0, 0.000000, NaN] SR: 3857]" becomes "100.0, 200.0, 300.0, 400.0".
                String s = String.valueOf(currentViewModel.getRefferencepoints());
                s = s.replace(" 0.000000, NaN] SR: 3857, Point: [", " ");
                s = s.replace(", 0.000000, NaN] SR: 3857]", "");
                s = s.replace("[[Point: [","");
                s = s.replace("[Point: [","");
                s = s.replace("]","");

                String[] separated = s.split(",");
                Log.d("separated", String.valueOf(separated[0]));
                Log.d("separated....", String.valueOf(separated.length));
                Double tempStringx = 0.0, tempStringy = 0.0;
                int count = 0;
                // Even positions are x and odd positions are y; each y completes a point, so the
                // example above gives R1 at (100, 200) and R2 at (300, 400). The marker is drawn
                // projected to 32643 and the label at the Web Mercator point.
                for (int ss = 0; ss < separated.length; ss++) {
                    if (ss != 0) {
                        if (ss % 2 == 0) {
                            tempStringx = Double.parseDouble(separated[ss].replace(" ",""));
                            Log.d("tempStringx", separated[ss]);
                            count = count + 1;
                        }else {
                            Log.d("tempStringy111", String.valueOf(count));
                            tempStringy = Double.parseDouble(separated[ss].replace(" ",""));
                            Log.d("tempStringy", separated[ss]);
                            Point bulkpoints = new Point(tempStringx, tempStringy, SpatialReferences.getWebMercator());
                            Point projectedpoints = (Point) GeometryEngine.project(bulkpoints, SpatialReference.create(32643));
                            projectedpoints = (Point) GeometryEngine.project(projectedpoints, SpatialReference.create(32643));
                            SetMyLocationPoint(projectedpoints,"rp");

                            creatingTxtSymbol("R"+count, bulkpoints);
                        }
                    }else {
                        tempStringx = Double.parseDouble(separated[ss].replace(" ",""));
                        count = count + 1;
                        Log.d("tempStringx", separated[ss]);
                    }
                }
            }
        }

        // Draws the parcel outline and arms the map tap handler with it.
        showParcelcut();

        // Fills the corner list with every corner number.
        refreshpoint();

        // A new watcher is added each time showRecords runs.
        mEditTextNoOfProperty.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An empty field gives a count of zero and hides the edge panel; a number n
                // rebuilds the button row with n as its count.
                int myInt = 0;
                if (mEditTextNoOfProperty.getText() != null) {
                    if (mEditTextNoOfProperty.length() > 0) {
                        mLinearLayoutPropertyEdges.setVisibility(View.VISIBLE);
                        // parseInt throws on text that is not a whole number.
                        myInt = Integer.parseInt(mEditTextNoOfProperty.getText().toString());

                    }else {
                        mLinearLayoutPropertyEdges.setVisibility(View.GONE);
                    }
                }else {
                    mLinearLayoutPropertyEdges.setVisibility(View.GONE);
                }




                // Rebuilt on every change, so the button row always follows the number typed.
                dynamicViewButtonAdapter = new DynamicViewButtonAdapter(DynamicButtonViewActivity.this, myInt);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                buttonRecyclerView.setLayoutManager(mLayoutManager);
                buttonRecyclerView.setItemAnimator(new DefaultItemAnimator());
                buttonRecyclerView.setAdapter(dynamicViewButtonAdapter);
                myInt++;
                Log.d("Hi", String.valueOf(myInt));

                String indexpoints = App.mDBHandler.getindividualdata(App.getPref().getString("transaction_id"));
                final String[] split = indexpoints.split(",");

                List<String> tempIndexesPart1 = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    tempIndexesPart1.add(split[i]);
                }
                Log.d("tempIndexes",String.valueOf(tempIndexesPart1));


            }
        });
    }

    /**
     * Rebuilds the corner list from the corner numbers stored for this transaction, so every
     * corner picked away earlier is listed again.
     */
    private void refreshpoint() {
        // getindividualdata returns the corner numbers comma-separated; each piece becomes one
        // list entry exactly as it stands.
        String indexpoints = App.mDBHandler.getindividualdata(App.getPref().getString("transaction_id"));
        final String[] split = indexpoints.split(",");

        List<String> tempIndexesPart1 = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            tempIndexesPart1.add(split[i]);
        }
        // ArrayAdapter keeps this list as its backing store, so the click handler's remove calls
        // shorten it.
        pointsNumberAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, tempIndexesPart1)
        {
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;

                if (position == 0) {
                    mTextView.setTextColor(Color.BLUE);
                    mTextView.setBackgroundResource(R.color.color_background1);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                    mTextView.setBackgroundResource(R.color.state2);
                }

                return mView;
            }
        };

        pointsNumberAdapter.setDropDownViewResource(R.layout.spinneritem1);
        edgesList.setAdapter(pointsNumberAdapter);
    }


    /**
     * Parses the parcel outline from its stored JSON, draws it in blue, zooms the map to its
     * extent and installs the tap handler with this outline as the snapping target.
     */
    private void showParcelcut() {
        String shapeFile = currentViewModel.getShapeFile();
        Log.d("part1",shapeFile+ "null");
        Polygon geometry2 = (Polygon) Polygon.fromJson(shapeFile);
        graphic1 = new Graphic(geometry2, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 3));
        graphicsOverlayPart1.getGraphics().add(graphic1);
        mView.setViewpointGeometryAsync(graphic1.getGeometry().getExtent());
        mapClick_Action(graphic1.getGeometry());
    }

    /**
     * Resumes map drawing and asks the tracker for a fresh location each time the screen returns;
     * the tracker answers through setLocation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mView.resume();
        // updateActivity comes before get_location_data so that the answer reaches this activity.
        locationTracker.updateActivity(this, this);
        locationTracker.get_location_data();
    }

    /**
     * Rewrites only the coordinate line: latitude and longitude rounded to six places, the
     * tracker's time and the device address, comma-separated.
     */
    @Override
    public void setLocation() {

        if (locationTracker !=null){
            if (locationTracker.location_loc!=null){
               tv_latlng.setText(CommonHelper.makeRoundof(locationTracker.location_loc.getLatitude(),6) + " , "
                        + CommonHelper.makeRoundof(locationTracker.location_loc.getLongitude(),6) + " , "+locationTracker.currentDateandTime + " , " + CommonHelper.getMacAddr(DynamicButtonViewActivity.this));
            }
        }
    }

    /**
     * Parses the stored corner list. For each corner it draws a blue marker, adds the point to
     * both point collections and labels it with its corner number; it then labels every side with
     * its computed distance.
     */
    private void showPolygonDistances(String polypoints) {
        // Same stored form as the reference points, but with the replacements in a different
        // order: "[Point: [10.0, 20.0, 0.000000, NaN] SR: 3857, Point: [30.0, 40.0, 0.000000, NaN]
        // SR: 3857]" becomes "10.0, 20.0, 30.0, 40.0".
        polypoints = polypoints.replace("[Point: [","");
        polypoints = polypoints.replace(" 0.000000, NaN] SR: 3857, Point: [", " ");
        polypoints = polypoints.replace(", 0.000000, NaN] SR: 3857]", "");
        final String[] separated = polypoints.split(",");
        Log.d("separated", String.valueOf(separated[0]));
        Log.d("separated....", String.valueOf(separated.length));
        Double tempStringx = 0.0, tempStringy = 0.0;
        int count = 0;
        for (int i = 0; i < separated.length; i++) {
            if (i != 0) {
                if (i % 2 == 0) {
                    tempStringx = Double.parseDouble(separated[i]);
                    Log.d("tempStringx", separated[i]);
                }else {
                    // count becomes the 1-based corner number when that corner's y is read.
                    count = count + 1;
                    Log.d("tempStringy111", String.valueOf(count));
                    tempStringy = Double.parseDouble(separated[i]);
                    Log.d("tempStringy", separated[i]);
                    Point bulkpoints = new Point(tempStringx, tempStringy, SpatialReferences.getWebMercator());

                    bulkpoints = (Point) GeometryEngine.project(bulkpoints, SpatialReference.create(32643));
                    bulkpoints = (Point) GeometryEngine.project(bulkpoints, SpatialReference.create(32643));
                    SetMyLocationPoint(bulkpoints,"pc");

                    auto_points_polly.add(new Point(tempStringx, tempStringy, SpatialReferences.getWebMercator()));
                    // The label is the first corner of the edge key at the same position: with
                    // keys "1-2", "2-3" and "3-1", corner 2 is labelled "2". tempIndexes must
                    // therefore hold at least one key per corner.
                    creatingTxtSymbol(String.valueOf(tempIndexes.get(count - 1)).split("-")[0], new Point(tempStringx, tempStringy, SpatialReferences.getWebMercator()));
                    // findIndex compares taps against this projected copy, so its order is the
                    // corner numbering.
                    validate_auto_points_polly.add(bulkpoints);
                }
            }else {
                tempStringx = Double.parseDouble(separated[i]);
                Log.d("tempStringx", separated[i]);
            }
        }

        // A side needs two corners, so a single corner gets no distance labels.
        if (auto_points_polly.size()>1){
            showPolyLineDistances(auto_points_polly);
        }

    }


    /**
     * Sum of the computed corner distances, written by getperimeter.
     */
    String PerimeterStr = "";
    private Graphic graphic1 = null;

    ListenableList<Graphic> graphicstext_line = null;
    ListenableList<Graphic> graphicstext_line_distance = null;
    ListenableList<Graphic> myGraphicaltxtcentre = null;

    /**
     * True when the checkbox is on: corners are then picked by tapping the map, and list clicks
     * only show a hint. Static, so every instance of this activity shares it.
     */
    public static Boolean checkflag = false;

    String polyPointsString = "";
    /**
     * Computed corner distances as strings rounded to two places, one per key in tempIndexes and
     * in the same order.
     */
    ArrayList<String> autoDistanceArray = new ArrayList<>();
    DistanceViewAdapter distanceViewAdapter;

    private GraphicsOverlay myGraphicalLayer = null;
    /**
     * Fixed-size split of the stored edge keys; tempIndexes is the editable copy.
     */
    List<String> indexes = new ArrayList<>();

    /**
     * Edge keys such as "1-2" or "2-5", one per entry of autoDistanceArray; showedgespolygon
     * appends new sides and removepolygon removes unshared ones.
     */
    List<String> tempIndexes = null;
    List<String> tempIndexesRP = null;

    /**
     * Adds one marker to myGraphicalLayer: "pc" gives a blue circle for a parcel corner, and any
     * other value gives a red diamond for a reference point.
     */
    private void SetMyLocationPoint(Point point,String str) {
        SimpleMarkerSymbol simpleMarkerSymbol ;
        if (str.equals("pc")){
            simpleMarkerSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.BLUE, 12);
        }else {
            simpleMarkerSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.DIAMOND, Color.RED, 12);
        }
        polylineGraphic1 = new Graphic(point, simpleMarkerSymbol);
        myGraphicalLayer.getGraphics().add(polylineGraphic1);

    }

    /**
     * Labels each side of the ring with the computed distance at the same position. With four
     * corners the sides are 0-1, 1-2, 2-3 and 3-0, labelled by autoDistanceArray entries 0 to 3,
     * so that list needs at least as many entries as there are corners.
     */
    private void showPolyLineDistances(PointCollection points) {
        for (int i = 0; i < points.size(); i++) {
            PointCollection collection = new PointCollection(SpatialReferences.getWebMercator());
            if (i == points.size() - 1) {
                collection.add(points.get(points.size() - 1));
                collection.add(points.get(0));
            } else {
                collection.add(points.get(i));
                collection.add(points.get(i + 1));
            }

            // The two-point graphic is never added to a layer; it only supplies the centre of its
            // extent, which is the midpoint of the side, where the label goes.
            Graphic Polylinedistance = new Graphic(createPolygon1(collection), new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 0));
            creatingTxtSymbolDistance(CommonHelper.makeRoundof(Double.valueOf(autoDistanceArray.get(i)),2), Polylinedistance);

        }
    }

    /**
     * Builds a polygon from the given points; here it only provides the extent of a two-point
     * side.
     */
    private Polygon createPolygon1(PointCollection auto_points_pollynew) {
        return new Polygon(auto_points_pollynew);
    }

    /**
     * Parses "[1.5, 2.0]" into "1.5" and "2.0", trimmed, as removepolygon matches distances by
     * value. Empty or "[]" input yields one empty element rather than an empty list.
     */
    private ArrayList<String> convertStringToArray(String str) {
        // Split string with comma(,)
        str = str.replace("[", "").replace("]", "");
        String[] split = str.split(",");
        ArrayList<String> autoDistancearrayList = new ArrayList<String>();
        // Traverse through array elements and add to list
        for (int i = 0; i < split.length; i++) {
            // Example: "[3.25, 4.1]" gives "3.25" and "4.1", the same text that makeRoundof values
            // are compared with when a side is removed.
            autoDistancearrayList.add(split[i].trim());
        }
        return autoDistancearrayList;
    }

    /**
     * The last reference polyline drawn; static, so every instance shares it.
     */
    static Graphic polylineGraphic = null;

    /**
     * Computed reference line distances, one per reference polyline and in the same order.
     */
    ArrayList<String> autoDistanceArray_rc =new ArrayList<>();

    /**
     * Draws each polyline in the JSON array as a red dash-dot line and labels it at its extent
     * centre with the reference distance at the same index, rounded to two places.
     */
    private void convertStringTopolyline(String polylinestr) {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(polylinestr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String[] stringArray = new String[jsonArray.length()];
        // An element that cannot be read is logged and skipped, and the loop moves on to the next
        // one.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                stringArray[i] = jsonArray.getString(i);
                Log.d("autoDistanceArray1111", String.valueOf(stringArray[i]));
                polylineGraphic = new Graphic(Polyline.fromJson(stringArray[i]),
                        new SimpleLineSymbol(SimpleLineSymbol.Style.DASH_DOT, Color.RED, 3.0f));
                graphicsOverlay.getGraphics().add(polylineGraphic);

                // Create a TextSymbol to show distance
                TextSymbol textSymbol = new TextSymbol();
                textSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.CENTER);
                textSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.MIDDLE);
                textSymbol.setSize(12);
                // autoDistanceArray_rc needs an entry for every polyline, since it is read by the
                // same index.
                textSymbol.setText(CommonHelper.makeRoundof(Double.valueOf(autoDistanceArray_rc.get(i)),2));
                textSymbol.setColor(getResources().getColor(R.color.orange));
                textSymbol.setHaloColor(getResources().getColor(R.color.color_background));
                textSymbol.setHaloWidth(2);

                // Create a Graphic using the TextSymbol
                Point centroid = polylineGraphic.getGeometry().getExtent().getCenter();
                Graphic textGraphic = new Graphic(centroid, textSymbol);
                graphicstext_line_distance = graphicsOverlay_line_distance.getGraphics();
                graphicstext_line_distance.add(textGraphic);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves corner distances only when none is blank and none is out of tolerance. It then moves
     * to the PDF preview, unless more than one reference distance still needs entering.
     */
    private void checkManualDistances(ArrayList<String> distanceArray1,ArrayList<String> autoDistanceArray1) {
        // Blanks are rejected first, so validateManualDistances never parses an empty string,
        // which Double.valueOf would reject with an exception.
        Boolean nullValue = false;
        for (int i = 0; i < distanceArray1.size(); i++) {
            if (distanceArray1.get(i).equals("")) {
                nullValue = true;
                break;
            }
        }
        if (nullValue) {
            commonHelper.showToast(DynamicButtonViewActivity.this, getResources().getString(R.string.Field_Empty));
        } else {

            Boolean checkNotValidDistances = validateManualDistances(distanceArray1, autoDistanceArray1);
            if (!checkNotValidDistances) {
                // Preview passes distanceManualArray itself, so saving the field stores the list
                // just checked, in its "[a, b]" form.
                App.mDBHandler.update_ManualDistancesPointsdata(currentViewModel.getPlotNo(), String.valueOf(distanceManualArray));
                // In reference mode this path navigates only when there is at most one reference
                // distance, the case in which Preview falls back to it.
                if (!isRefenceSelected || autoDistanceArray_rc.size() <= 1) {
                    Log.d("saves11122233","saveallnvbjlk;lk;l");

                    Log.d("saves1112", String.valueOf(autoDistanceArray_rc.size()));
                    // Outside reference mode, more than one reference distance means those still
                    // need checking, so a toast asks for them instead of navigating. With three
                    // reference lines nothing opens; with one or none, the preview opens.
                    if (autoDistanceArray_rc.size()>1){
                        commonHelper.showToast(DynamicButtonViewActivity.this, getString(R.string.SelectReferencePointsToSave));
                    }else {
                        startActivity(new Intent(DynamicButtonViewActivity.this, PreviewPDFActivity.class));
                    }

                }



            }
        }
    }

    /**
     * Runs the same checks on reference distances: no blank and every value within tolerance. It
     * then saves distanceRCManualArray and opens the preview.
     */
    private void checkManualDistancesrc(ArrayList<String> distanceArray, ArrayList<String> autoDistanceArray) {

        Boolean nullValue = false;
        for (int i = 0; i < distanceArray.size(); i++) {
            if (distanceArray.get(i).equals("")) {
                nullValue = true;
                break;
            }
        }
        if (nullValue) {
            commonHelper.showToast(DynamicButtonViewActivity.this, getResources().getString(R.string.Field_Empty1));
        } else {

            Boolean checkNotValidDistances = validateManualDistances(distanceArray, autoDistanceArray);
            if (!checkNotValidDistances) {
                // distanceRCManualArray is the list Preview passes in, so the values saved are the
                // ones just checked.
                App.mDBHandler.update_ReferenceManualDistancesPointsdata(currentViewModel.getPlotNo(), String.valueOf(distanceRCManualArray));

                // A non-empty corner list is enough here, and its entries may still be blank,
                // because propertycorner_event pads it with one blank per computed distance.
                if (distanceManualArray.size() > 0) {
                    Log.d("saves111", "saveall");
                    startActivity(new Intent(DynamicButtonViewActivity.this, PreviewPDFActivity.class));
                } else {
                    Log.d("saves111notsave", "saveall");
                    commonHelper.showToast(DynamicButtonViewActivity.this, getString(R.string.PleaseSavePropertyPoints));
                }
            }
        }
    }


    /**
     * Shows msg in a dialog that can only be closed with its OK button.
     */
    private void showDialog(String msg) {
        new AlertDialog.Builder(this)
                .setTitle("Confirmation Msg")
                .setMessage(msg)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                            }
                        }).setCancelable(false)
                .show();
    }

    int id = 0;


    /**
     * Adds the distances as floats and keeps the sum as text in PerimeterStr: ["10.5", "4.25"]
     * gives "14.75". Every entry must parse as a number; a blank entry makes parseFloat throw.
     */
    public void getperimeter(ArrayList<String> autoDistance) {
        float perimeter = 0;
        for (int i = 0; i < autoDistance.size(); i++) {
            perimeter = perimeter + Float.parseFloat(String.valueOf(autoDistance.get(i)));
            Log.d("sum",String.valueOf(perimeter));

        }
        Log.d("sum111",String.valueOf(perimeter));

        PerimeterStr = String.valueOf(perimeter);
    }

    /**
     * Adds a small blue label, anchored left and top at the point, to graphicsOverlay_line; used
     * for corner numbers and for the R1, R2 reference names.
     */
    public void creatingTxtSymbol(String ii, Point centroid) {
        TextSymbol textSymbol = new TextSymbol();
        textSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.LEFT);
        textSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.TOP);
        textSymbol.setSize(10);
        textSymbol.setText(ii);
        textSymbol.setColor(Color.BLUE);
        textSymbol.setHaloColor(Color.YELLOW);
        textSymbol.setHaloWidth(2);
        Graphic textGraphic = new Graphic(centroid, textSymbol);
        graphicstext_line = graphicsOverlay_line.getGraphics();
        graphicstext_line.add(textGraphic);
    }

    /**
     * Adds a distance label at the centre of the given graphic's extent to
     * graphicsOverlay_line_distance.
     */
    public void creatingTxtSymbolDistance(String Distance, Graphic Polyline) {
        TextSymbol textSymbol = new TextSymbol();
        textSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.CENTER);
        textSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.TOP);
        textSymbol.setSize(10);
        textSymbol.setText(Distance);
        textSymbol.setColor(getResources().getColor(R.color.colorAccent));
        textSymbol.setHaloColor(getResources().getColor(R.color.lightgreyy));
        textSymbol.setHaloWidth(2);

        // Create a Graphic using the TextSymbol
        Graphic textGraphic = new Graphic(Polyline.getGeometry().getExtent().getCenter(), textSymbol);
        graphicstext_line_distance = graphicsOverlay_line_distance.getGraphics();
        graphicstext_line_distance.add(textGraphic);
    }


    /**
     * Adds the property name as a white label on the property's polygon to graphicsOverlay_pt. Its
     * position in that layer has to match the polygon's position in graphicsOverlayedgesentry and
     * in savedProperties, because newedges_remove removes all three by one index.
     */
    public void graphicstextpoint(String id, Geometry geometry) {

        // Create a TextSymbol to show centroid
        TextSymbol textSymbol = new TextSymbol();
        textSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.CENTER);
        textSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.MIDDLE);
        textSymbol.setSize(12);
        textSymbol.setText(id);
        textSymbol.setColor(getResources().getColor(R.color.white));
        textSymbol.setHaloColor(getResources().getColor(R.color.dist));
        textSymbol.setHaloWidth(3);

        // Create a Graphic using the TextSymbol
        Graphic textGraphic = new Graphic(geometry, textSymbol);
        myGraphicaltxtcentre = graphicsOverlay_pt.getGraphics();
        myGraphicaltxtcentre.add(textGraphic);
    }

    /**
     * Called by the distance adapter with a row position and its new text. The edit goes to the
     * list of the mode in force, which is the list that mode's adapter was built with; position
     * has to lie inside that list.
     */
    @Override
    public void onTextChanged(int position, String newText) {
        if (isRefenceSelected){
            distanceRCManualArray.set(position,newText);
        }else {
            distanceManualArray.set(position,newText);
        }

        Log.d("Check",String.valueOf(distanceManualArray));

    }


    /**
     * Returns true when any measured value lies outside 90 to 110 percent of its computed value,
     * and shows one toast naming those edges. Example: computed 20.0 allows 18.0 up to 22.0, so
     * 22.5 fails and 18.0 passes. It walks the computed list, so the measured list must be at
     * least as long.
     */
    private Boolean validateManualDistances(ArrayList<String> manualDistances, ArrayList<String> autoDistanceArray) {
        Boolean isVariation = false;
        String tempEdges = "";
        for (int i = 0; i < autoDistanceArray.size(); i++) {
            Double autoDouble = Double.valueOf(autoDistanceArray.get(i));
            Double manualDouble = Double.valueOf(manualDistances.get(i));
            Double addValue = autoDouble * 110 / 100;
            Double subValue = autoDouble * 90 / 100;
            if (manualDouble > addValue || manualDouble < subValue) {
                // Edges are named by position using the edge keys in force, or the reference
                // line keys when reference distances are checked.
                tempEdges = tempEdges + "(" + (autoDistanceArray == autoDistanceArray_rc ? Arrays.asList(currentViewModel.getIndex_Reference_point().split(",")) : tempIndexes).get(i) + ")";
                isVariation = true;
            }
        }
        if (isVariation) {
            commonHelper.showToast(DynamicButtonViewActivity.this, tempEdges + getString(R.string.VariationInMeasuredDistance));
        }
        Log.d("DistancesString", tempEdges);
        return isVariation;
    }


    CommonHelper commonHelper = new CommonHelper();

    /**
     * True while the reference line list is shown; it picks the target list in onTextChanged and
     * the checks in Preview.
     */
    private Boolean isRefenceSelected = false;

    /**
     * Layout click handler that switches the distance list to the reference lines of the last
     * stored row, keeping values already typed and then laying stored values over them.
     */
    public void ReferenceEdges(View view) {
        isRefenceSelected = true;
        mLinearLayoutRefrenceMeasurement.setVisibility(View.GONE);

        viewModelList = App.mDBHandler.getAllParcelCodeData();
        currentViewModel = viewModelList.get(viewModelList.size() - 1);

        if (currentViewModel.getPolypoints() != null) {
            Log.d("polypoints1111",currentViewModel.getPolypoints());
            autoDistanceArray_rc = convertStringToArray(currentViewModel.getPolyline_Distance());//Converts All String Distances to Array

            Log.d("polypoints111155",currentViewModel.getPolyline_Distance()+"null");

            // Values typed earlier in this activity are kept; the list is padded with one blank
            // per reference distance only while it is still empty.
            if (distanceRCManualArray.size()!=0){

            }else {
                distanceRCManualArray.clear();
                for (int i = 0; i <autoDistanceArray_rc.size() ; i++) {
                    distanceRCManualArray.add("");
                }
            }

            // Stored reference values use the same "[a, b]" form as the corner values and fill
            // their own positions.
            String data = App.mDBHandler.getManualDistancesData("rp",currentViewModel.getPlotNo());
            if (data !=null){
                if (data.length()>0){
                    data = data.replace("[","");
                    data = data.replace("]","");
                    data = data.replace(" ","");
                    String[] measuredArray = data.split(",");
                    for (int i = 0; i < measuredArray.length && i < distanceRCManualArray.size(); i++) {
                        distanceRCManualArray.set(i, measuredArray[i]);
                    }
                }
            }



            Log.d("polypoints1111678",String.valueOf(autoDistanceArray_rc));
            // A key list with a comma is split into keys; "[]" gives the adapter no keys; any
            // other single key becomes a one-entry list.
            if (currentViewModel.getIndex_Reference_point().contains(",")) {
                List<String> tempIndexes1 = Arrays.asList(currentViewModel.getIndex_Reference_point().split(","));
                distanceViewAdapter = new DistanceViewAdapter(autoDistanceArray_rc, DynamicButtonViewActivity.this, tempIndexes1,distanceRCManualArray);
            }else if (currentViewModel.getIndex_Reference_point().equals("[]"))
            {
                distanceViewAdapter = new DistanceViewAdapter(autoDistanceArray_rc, DynamicButtonViewActivity.this,new ArrayList<>(),distanceRCManualArray);
            }
            else {
                List<String> mIndex = Arrays.asList(currentViewModel.getIndex_Reference_point());
                distanceViewAdapter = new DistanceViewAdapter(autoDistanceArray_rc, DynamicButtonViewActivity.this,mIndex,distanceRCManualArray);
            }
            distanceRecyclerView.setAdapter(distanceViewAdapter);

        }
    }

    /**
     * Layout click handler for the corner list.
     */
    public void PropertyCorners(View view) {
        propertycorner_event();
    }

    private void propertycorner_event() {
        // Switched first, so edits from the new adapter go to distanceManualArray.
        isRefenceSelected = false;

        mLinearLayoutRefrenceMeasurement.setVisibility(View.GONE);

        // the parcel row as saved, with the edges of the plots saved so far
        viewModelList = App.mDBHandler.getAllParcelCodeData();
        currentViewModel = viewModelList.get(viewModelList.size() - 1);
        if (currentViewModel.getPolypoints()!=null){
            Log.d("polypoints",currentViewModel.getPolypoints());
            autoDistanceArray = convertStringToArray(currentViewModel.getAutoDistanceArray());

            // One blank per computed distance; saved values then fill their own rows.
            distanceManualArray.clear();
            for (int i = 0; i <autoDistanceArray.size() ; i++) {
                distanceManualArray.add("");
            }

            // Same "[a, b]" parsing as in showRecords; blanks keep their rows.
            String data = App.mDBHandler.getManualDistancesData("pc",currentViewModel.getPlotNo());
            if (data !=null){
                if (data.length()>0){
                    data = data.replace("[","");
                    data = data.replace("]","");
                    data = data.replace(" ","");
                    if (data!=null){
                        if (!data.isEmpty()){
                            if (data.length()>0){

                                String[] measuredArray = data.split(",");
                                for (int i = 0; i < measuredArray.length && i < distanceManualArray.size(); i++) {
                                    distanceManualArray.set(i, measuredArray[i]);
                                }
                            }
                        }

                    }

                }
            }



            Log.d("autoDistanceArray", String.valueOf(autoDistanceArray));
            getperimeter(autoDistanceArray);
            // the edge keys in force label the rows, also those that later plots add
            tempIndexes = new ArrayList<>(Arrays.asList(currentViewModel.getIndex_point().split(",")));
            // The adapter is handed these same list objects; showedgespolygon and removepolygon
            // change them and then call notifyDataSetChanged on it.
            distanceViewAdapter = new DistanceViewAdapter(autoDistanceArray, DynamicButtonViewActivity.this,tempIndexes,distanceManualArray);
            distanceRecyclerView.setAdapter(distanceViewAdapter);
        }
    }

    /**
     * Chooses which list to check: reference distances only when reference mode is on and there is
     * more than one, otherwise the corner distances. Reference mode with a single reference line
     * therefore checks the corners.
     */
    public void Preview(View view) {
        if (isRefenceSelected) {
            if (autoDistanceArray_rc.size() > 1) {
                checkManualDistancesrc(distanceRCManualArray, autoDistanceArray_rc);
            } else {
                checkManualDistances(distanceManualArray, autoDistanceArray);
            }
        } else {
            checkManualDistances(distanceManualArray, autoDistanceArray);
        }
    }

    /**
     * Pauses map drawing while the screen is hidden; onResume resumes it.
     */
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
    protected void onDestroy() {
        super.onDestroy();
        // dispose of resources held by the MapView to prevent leaking memory
        mView.dispose();
    }

    /**
     * Copies the bundled tile package from the assets to the cache folder, overwriting any earlier
     * copy, because ArcGISTiledLayer is opened from a file path. It then adds the package as an
     * operational layer of the empty offline map. An IOException is only logged, and the map stays
     * without tiles.
     */
    public void loadingtpk() {
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open("State_TPK.tpk");
            Log.d("inputStream", String.valueOf(inputStream));
            byte[] buffer = new byte[8192];
            File file = new File(getCacheDir() + "/State_TPK.tpk");
            FileOutputStream fos = new FileOutputStream(file);
            int count;
            // read returns -1 at the end of the stream; each pass writes only the bytes actually
            // read into the 8 KB buffer.
            while ((count = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            inputStream.close();
            fos.close();
            Log.d("basemap11111", file.getPath());
            localTiledLayer = new ArcGISTiledLayer(file.getPath());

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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main21, menu);
        // The first menu item shows the app version instead of a fixed title.
        MenuItem menuItem = menu.getItem(0);
        String title = CommonHelper.getVersion();
        menuItem.setTitle(title);
        return true;
    }

    /**
     * The language item toggles between "en" and "kn": it replaces the stored language row, saves
     * the code in preferences and recreates the activity. The other items open their screens, and
     * unknown ids go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case R.id.kan:
                // A stored code other than "en" or "kn" leaves the language unchanged.
                if (App.getPref().getString("lang").equals("en")) {
                    item.setTitle(R.string.kanada);
                    // The old language row is deleted before the new one is inserted, so only one
                    // row is kept.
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
                break;

            case R.id.disclaimer:
                Intent intent = new Intent(this, DisclaimerActivity.class);
                startActivity(intent);
                break;
            case R.id.usemannual:
                break;
            case R.id.datasync:
                Intent intent3 = new Intent(this, DataSyncActivity.class);
                startActivity(intent3);
                break;
            case R.id.about:
                Intent intent4 = new Intent(this, AboutActivity.class);
                startActivity(intent4);
                break;
            case R.id.unitconversion:
                Intent intent5 = new Intent(this, InformationDisplayActivity.class);
                startActivity(intent5);
                break;
            case R.id.viewpdf:
                Intent intent6 = new Intent(this, PDFViewActivity.class);
                startActivity(intent6);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Sets the default locale and the resources' locale to setLang, then recreates the activity so
     * that onCreate builds every view and map layer again in that language.
     */
    public void setLangRecreate(final String setLang) {
        Configuration config = getBaseContext().getResources().getConfiguration();
        locale = new Locale(setLang);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        this.recreate();

    }
    @Override
    public void showLocationSettingAlert() {

    }

    /**
     * Called when a property button is tapped, with its name such as "P2". Shows that property's
     * stored corner sequence and rebuilds the corner list without the corners it already uses:
     * with corners 1 to 6 and stored "2,3", the list shows 1, 4, 5 and 6.
     */
    @Override
    public void onClick(int position, String str) {
            mTextViewID.setText(str);
            // The shown sequence is the stored one, but the selection string starts empty, so the
            // next pick replaces the text rather than extending it.
            selected_ItemList = "";
            mTextViewPointsValues.setText(App.mDBHandler.get_countpropertyname(str, App.getPref().getString("transaction_id")));
        if (App.mDBHandler.get_countpropertyname(str, App.getPref().getString("transaction_id")).isEmpty()){
            // No stored corners for this property means every corner is listed.
            String indexpoints = App.mDBHandler.getindividualdata(App.getPref().getString("transaction_id"));
            final String[] split = indexpoints.split(",");

            List<String> tempIndexesPart1 = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                tempIndexesPart1.add(split[i]);
            }

            pointsNumberAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, tempIndexesPart1)
            {
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View mView = super.getDropDownView(position, convertView, parent);
                    TextView mTextView = (TextView) mView;

                    if (position == 0) {
                        mTextView.setTextColor(Color.BLUE);
                        mTextView.setBackgroundResource(R.color.color_background1);
                    } else {
                        mTextView.setTextColor(Color.BLACK);
                        mTextView.setBackgroundResource(R.color.state2);
                    }

                    return mView;
                }
            };

            pointsNumberAdapter.setDropDownViewResource(R.layout.spinneritem1);
            edgesList.setAdapter(pointsNumberAdapter);
        }else {
            String indexpoints = App.mDBHandler.getindividualdata(App.getPref().getString("transaction_id"));
            final String[] split = indexpoints.split(",");

            List<String> tempIndexesPart1 = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                tempIndexesPart1.add(split[i]);
            }

            String indexpoints1 = App.mDBHandler.get_countpropertyname(str, App.getPref().getString("transaction_id"));
            final String[] split1 = indexpoints1.split(",");

            // Entries are strings, so remove takes out the equal entry, not an index.
            for (int i = 0; i < split1.length; i++) {
                tempIndexesPart1.remove(split1[i]);
            }

            pointsNumberAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, tempIndexesPart1)
            {
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View mView = super.getDropDownView(position, convertView, parent);
                    TextView mTextView = (TextView) mView;

                    if (position == 0) {
                        mTextView.setTextColor(Color.BLUE);
                        mTextView.setBackgroundResource(R.color.color_background1);
                    } else {
                        mTextView.setTextColor(Color.BLACK);
                        mTextView.setBackgroundResource(R.color.state2);
                    }

                    return mView;
                }
            };

            pointsNumberAdapter.setDropDownViewResource(R.layout.spinneritem1);
            edgesList.setAdapter(pointsNumberAdapter);
        }

    }

    public void shiftbtn(View view) {

    }
    /**
     * Requests fine location, wifi state and network state, each on its own request code and only
     * while it is not granted.
     */
    public void checkLocationPermission() {

        // check if FINE Location & Network permissions were granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constants.MY_PERMISSIONS_REQUEST_LOCATION);
            else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constants.MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_WIFI_STATE))
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_WIFI_STATE}, Constants.MY_PERMISSIONS_REQUEST_ACCESS_WIFI_STATE);
            else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_WIFI_STATE}, Constants.MY_PERMISSIONS_REQUEST_ACCESS_WIFI_STATE);
            }
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_NETWORK_STATE))
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, Constants.MY_PERMISSIONS_REQUEST_ACCESS_NETWORK_STATE);
            else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, Constants.MY_PERMISSIONS_REQUEST_ACCESS_NETWORK_STATE);
            }
        }

    }


    /**
     * Saves the property count and a summary of every property's corners. It moves to the data
     * view only once as many properties have stored edges as the count says.
     */
    public void mButtonNext(View view) {

        String propertyName = mTextViewID.getText().toString();
        String propertyVertices = "";
        if (propertyName.equals("")){
            showDialog(getString(R.string.PleaseSelectProperty));
        }else if (mTextViewPointsValues.getText().toString().equals("")){
            showDialog(getString(R.string.PleaseSelectPropertyEdges));
        }else {
            // The count is trimmed before it is stored and later parsed.
            String noOfProperties = mEditTextNoOfProperty.getText().toString().trim();
            App.mDBHandler.updateNoOfProperties(App.getPref().getString("transaction_id"), noOfProperties);

            List<String> property_names_list = App.mDBHandler.get_PropertyNames(App.getPref().getString("transaction_id"));

            if (property_names_list.size() > 0) {
                // Builds "name-edges" pairs joined by ";", for example "P1-1,2,3;P2-3,4,5", and
                // writes after each step; the last write holds every property.
                for (int i = 0; i < property_names_list.size(); i++) {
                    String getPropertyEdges = App.mDBHandler.getPropertyEdges(App.getPref().getString("transaction_id"), property_names_list.get(i));

                    Log.d("propertyVertices", getPropertyEdges);

                    if (i == 0) {
                        propertyVertices = property_names_list.get(i) + "-" + getPropertyEdges;
                    } else {
                        propertyVertices = propertyVertices + ";" + property_names_list.get(i) + "-" + getPropertyEdges;
                    }
                    Log.d("finalPropertyVertices", propertyVertices);
                    App.mDBHandler.updatePropertyVertices(App.getPref().getString("transaction_id"), propertyVertices);
                }
            }

            int collectedPropertyCount = App.mDBHandler.getCollectedPropertyEdgesCount(App.getPref().getString("transaction_id"));
            Log.d("collectedPropertyCount",String.valueOf(collectedPropertyCount));

            // parseInt needs a whole number in the count field; fewer stored properties than that
            // keep the user here with a dialog.
            if (collectedPropertyCount < Integer.parseInt(noOfProperties)) {
                showDialog(getString(R.string.SelectEdgesMsg));
            } else {
                Intent intent = new Intent(DynamicButtonViewActivity.this, SurveyorModule_DataViewActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Needs a chosen property and at least one picked corner before saving.
     */
    public void SaveEdges(View view) {

        if ( mTextViewID.getText().toString().equals("")){
            showDialog(getString(R.string.PleaseSelectProperty));
        }else if (mTextViewPointsValues.getText().toString().equals("")){
            showDialog(getString(R.string.PleaseSelectPropertyEdges));
        }else {
            showedgespolygon();
        }
    }

    /**
     * Needs a chosen property and at least one picked corner before deleting.
     */
    public void deleteEdges(View view) {

        if ( mTextViewID.getText().toString().equals("")){
            showDialog(getString(R.string.PleaseSelectProperty));
        }else if (mTextViewPointsValues.getText().toString().equals("")){
            showDialog(getString(R.string.PleaseSelectPropertyEdges));
        }else {
            removepolygon();
        }
    }

    /**
     * Saves the picked corner sequence for the chosen property and redraws its polygon. Every side
     * of it that is not yet a known edge is added to the shared edge lists with a computed
     * distance and a blank measured value, and the lists are then stored.
     */
    private void showedgespolygon() {
        // Splitting the stored corner list on "SR: 3857," gives one piece per corner, so corner
        // number n is piece n-1.
        String[] finalString = currentViewModel.getPolypoints().split("SR: 3857,");
        String[] findselection= mTextViewPointsValues.getText().toString().trim().split(",");
        String tempstr = "";
        for (int i=0;i<findselection.length;i++){
            Log.d("Counttempstr1109",findselection[i]);
            // Each picked entry must be a whole corner number between 1 and the number of pieces.
            int Count = Integer.parseInt(findselection[i].trim());
            Log.d("Counttem", String.valueOf(Count));
            Log.d("Counttempstr", finalString[Count -1]);
            // Pieces are joined in picking order, so the polygon follows the user's order of
            // corners.
            if (tempstr.isEmpty()){
                tempstr = finalString[Count -1];
                Log.d("Counttempstr1109",tempstr);
            }else {
                tempstr = tempstr +finalString[Count -1];
                Log.d("Counttempstr11091",tempstr);
            }

        }


        String propertyName = mTextViewID.getText().toString().trim();
        String propertyEdges = mTextViewPointsValues.getText().toString().trim();
        List<String> property_names_list = App.mDBHandler.get_PropertyNames(App.getPref().getString("transaction_id"));
        Log.d("property_names_list:", String.valueOf(property_names_list));

        // An existing property has its stored edges replaced and its old polygon removed; its
        // number is appended again so it lines up with the polygon that newedges_polygn adds at
        // the end of the layer. A new property is inserted by add_data.
        if (property_names_list.contains(propertyName)) {
            App.mDBHandler.updatePropertyEdges(App.getPref().getString("transaction_id"), propertyName, propertyEdges);
            // newedges_remove takes the number without the "P", so "P4" becomes "4".
            newedges_remove(propertyName.replace("P",""));
            savedProperties.add(Integer.valueOf(propertyName.replace("P","")));
        }else {
            add_data();
        }

        Log.d("strpolypoint",tempstr);
        // Drops the bracket that starts the first piece so newedges_polygn sees "Point:" at every
        // corner.
        tempstr = tempstr.replace("[Point:","Point:");
        Log.d("strpolypoint111",tempstr.trim());
        newedges_polygn(tempstr.trim(),propertyName);


        // Walks each consecutive pair of picked corners, then the last back to the first. A pair
        // is new only when neither "a-b" nor "b-a" is a key. Example: keys "1-2,2-3,3-4,4-1" and
        // picks "1,3,4" give pairs 1-3, 3-4 and 4-1; only "1-3" is new, so one key, one distance
        // and one blank are appended.
        for (int j=1;j<=findselection.length;j++){
            String keylatest = "";
            Boolean status = false;
            if (j==findselection.length){
                keylatest = findselection[j-1].trim()+"-"+findselection[0].trim();
                if (tempIndexes.contains(keylatest)) {
                    status = true;
                }else {
                    String keyreverse = findselection[0].trim()+"-"+findselection[j-1].trim();
                    if (tempIndexes.contains(keyreverse)) {
                        status = true;
                    }
                }
                if (!status){
                    Log.d("indexes",String.valueOf(Arrays.asList(currentViewModel.getIndex_point().split(","))));
                    tempIndexes.add(keylatest);
                    Point pointa, pointb;
                    int countindex1 = Integer.parseInt(findselection[j-1].trim());
                    Log.d("Counttempsindex1", String.valueOf(countindex1));
                    String index1 = finalString[countindex1-1];
                    Log.d("Counttempsind", String.valueOf(index1));
                    String index2 = finalString[Integer.parseInt(findselection[0].trim())  -1];

                    pointa = seperateCordinates(index1);
                    pointb = seperateCordinates(index2);
                    pointa = (Point) GeometryEngine.project(pointa,SpatialReference.create(32643));
                    pointb = (Point) GeometryEngine.project(pointb,SpatialReference.create(32643));
                    // The distance is measured between the two corners projected to 32643 and
                    // stored rounded to two places, the form removepolygon later looks it up by.
                    String distance = getDistanceBetweenPoints(pointa,pointb);
                    autoDistanceArray.add(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance),2)));
                    distanceManualArray.add("");
                }
            }else {
                keylatest = findselection[j - 1].trim()+"-"+findselection[j ].trim();
                if (tempIndexes.contains(keylatest)) {
                    status = true;
                }else {
                    String keyreverse = findselection[j ].trim()+"-"+findselection[j -1].trim();
                    if (tempIndexes.contains(keyreverse)) {
                        status = true;
                    }
                }
                if (!status){
                    tempIndexes.add(keylatest);
                    Point pointa, pointb;

                    String index1 = finalString[Integer.parseInt(findselection[j-1].trim()) -1];
                    String index2 = finalString[Integer.parseInt(findselection[j].trim()) -1];

                    pointa = seperateCordinates(index1);
                    pointb = seperateCordinates(index2);

                    pointa = (Point) GeometryEngine.project(pointa,SpatialReference.create(32643));
                    pointb = (Point) GeometryEngine.project(pointb,SpatialReference.create(32643));

                    String distance = getDistanceBetweenPoints(pointa,pointb);
                    autoDistanceArray.add(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance),2)));
                    distanceManualArray.add("");
                }
            }
        }

        // Keys are stored without brackets or spaces, ["1-2", "1-3"] becoming "1-2,1-3", and
        // distances in the list's "[a, b]" form.
        App.mDBHandler.update_property_Cut(App.getPref().getString("transaction_id"),String.valueOf(tempIndexes).replace("[","").replace("]","").replace(" ",""),String.valueOf(autoDistanceArray));
        distanceViewAdapter.notifyDataSetChanged();


    }

    /**
     * Deletes the chosen property's stored corners and polygon. Then, for each side of the deleted
     * sequence that is an inner chord used by no other stored property, it removes the key, the
     * computed distance and the measured value before storing the lists.
     */
    private void removepolygon() {
        // Puts every corner back into the pick list.
        refreshpoint();
        String[] finalString = currentViewModel.getPolypoints().split("SR: 3857,");
        String[] findselection= mTextViewPointsValues.getText().toString().trim().split(",");
        String propertyName = mTextViewID.getText().toString().trim();
        selected_ItemList = "";
        mTextViewPointsValues.setText("");
        App.mDBHandler.delete_property_edges(App.getPref().getString("transaction_id"),propertyName);
        newedges_remove(mTextViewID.getText().toString().trim().replace("P",""));

        for (int j=1;j<=findselection.length;j++){

            // The corner count N is re-read on every pass from the stored corner numbers.
            String indexpoints = App.mDBHandler.getindividualdata(App.getPref().getString("transaction_id"));
            final String[] split = indexpoints.split(",");

            List<String> tempIndexesPart1 = new ArrayList<>();
            int a = 0;
            for (int i = 0; i < split.length; i++) {
                tempIndexesPart1.add(split[i]);
            }
            String keylatest = "";
            Boolean status = false;


            // A pair is a chord unless its numbers are adjacent or are 1 and N, which are outer
            // sides. With N = 6 and count 5: 2 and 3 differ by 1, an outer side; 6 and 1 include N
            // and differ by 5, the closing side; 2 and 5 differ by 3, a chord; 6 and 3 include N
            // but differ by 3, also a chord.
            int count = tempIndexesPart1.size() - 1;
            if (j==findselection.length){
                int txt1 = Integer.parseInt(findselection[j-1]);
                int txt2 = Integer.parseInt(findselection[0]);
                Boolean isCornerPoint,isValidPoint = false;
                if (txt1 == tempIndexesPart1.size() || txt2 == tempIndexesPart1.size()) {
                    isCornerPoint = true;
                }else {
                    isCornerPoint = false;
                }
                if (txt1 > txt2) {
                    if (txt1 - txt2 > 1) {
                        if (isCornerPoint) {
                            if (txt1 - txt2 == count){
                                isValidPoint = false;
                            }else {
                                isValidPoint = true;
                            }
                        }else {
                            isValidPoint =true;
                        }
                    }
                }else {
                    if (txt2 - txt1 > 1) {
                        if (isCornerPoint) {
                            if (txt2 - txt1 == count){
                                isValidPoint = false;
                            }else {
                                isValidPoint = true;
                            }
                        }else {
                            isValidPoint =true;
                        }
                    }
                }

                // The deleted property's row is already gone, so pd holds only the other
                // properties.
                List<Application_PropertyDetailsModel> pd = App.mDBHandler.get_PropertyDetails(App.getPref().getString("transaction_id"));
                if (isValidPoint){
                    keylatest = findselection[j-1].trim()+"-"+findselection[0].trim();
                    if (pd !=null && pd.size() > 0){
                        // A key that is present and not shared is removed, and a shared key stays;
                        // when the forward key is absent, the reversed key is tried.
                        if (tempIndexes.contains(keylatest)) {
                            status = checkSharingPoints(propertyName,keylatest);
                            if (!status){
                                tempIndexes.remove(keylatest);
                                a=1;
                            }
                        }else {
                            a=0;
                        }
                        if (a==0){
                            String keyreverse = findselection[0].trim()+"-"+findselection[j-1].trim();
                            if (tempIndexes.contains(keyreverse)) {
                                status = checkSharingPoints(propertyName,keyreverse);
                                if (!status){
                                    tempIndexes.remove(keyreverse);
                                }
                                a=1;
                            }
                        }
                        if (a==1){
                            Log.d("indexes",String.valueOf(Arrays.asList(currentViewModel.getIndex_point().split(","))));
                            tempIndexes.remove(keylatest);
                            Point pointa, pointb;
                            if (!status){
                                int countindex1 = Integer.parseInt(findselection[j-1].trim());
                                Log.d("Counttempsindex1", String.valueOf(countindex1));
                                String index1 = finalString[countindex1-1];
                                Log.d("Counttempsind", String.valueOf(index1));
                                String index2 = finalString[Integer.parseInt(findselection[0].trim())  -1];

                                pointa = seperateCordinates(index1);
                                pointb = seperateCordinates(index2);
                                pointa = (Point) GeometryEngine.project(pointa,SpatialReference.create(32643));
                                pointb = (Point) GeometryEngine.project(pointb,SpatialReference.create(32643));
                                String distance = getDistanceBetweenPoints(pointa,pointb);
                                // The distance is found by its rounded value. The measured value
                                // is removed at that value's first index before the computed value
                                // itself, since indexOf needs the value still present. With two
                                // edges of equal rounded length, the first entry goes.
                                if (autoDistanceArray.contains(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance),2)))){
                                    distanceManualArray.remove(autoDistanceArray.indexOf(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance),2))));
                                    autoDistanceArray.remove(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance),2)));
                                }
                            }

                        }

                    }else {
                        // With no property rows saved, the edge key and its distance are removed
                        // together, keeping the two lists aligned.
                        tempIndexes.remove(keylatest);
                        int countindex1 = Integer.parseInt(findselection[j-1].trim());
                        Log.d("Counttempsindex1", String.valueOf(countindex1));
                        String index1 = finalString[countindex1-1];
                        Log.d("Counttempsind", String.valueOf(index1));
                        String index2 = finalString[Integer.parseInt(findselection[0].trim())  -1];

                        Point pointa = seperateCordinates(index1);
                        Point pointb = seperateCordinates(index2);
                        pointa = (Point) GeometryEngine.project(pointa,SpatialReference.create(32643));
                        pointb = (Point) GeometryEngine.project(pointb,SpatialReference.create(32643));
                        String distance = getDistanceBetweenPoints(pointa,pointb);
                        if (autoDistanceArray.contains(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance),2)))){
                            distanceManualArray.remove(autoDistanceArray.indexOf(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance),2))));
                            autoDistanceArray.remove(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance),2)));
                        }
                    }

                }
            }else {

                int txt1 = Integer.parseInt(findselection[j - 1]);
                int txt2 = Integer.parseInt(findselection[j]);
                Boolean isCornerPoint, isValidPoint = false;
                if (txt1 == tempIndexesPart1.size() || txt2 == tempIndexesPart1.size()) {
                    isCornerPoint = true;
                } else {
                    isCornerPoint = false;
                }
                if (txt1 > txt2) {
                    if (txt1 - txt2 > 1) {
                        if (isCornerPoint) {
                            if (txt1 - txt2 == count) {
                                isValidPoint = false;
                            } else {
                                isValidPoint = true;
                            }
                        } else {
                            isValidPoint = true;
                        }
                    }
                } else {
                    if (txt2 - txt1 > 1) {
                        if (isCornerPoint) {
                            if (txt2 - txt1 == count) {
                                isValidPoint = false;
                            } else {
                                isValidPoint = true;
                            }
                        } else {
                            isValidPoint = true;
                        }
                    }
                }

                // Each inner pair goes through the same decision as the closing pair.
                List<Application_PropertyDetailsModel> pd = App.mDBHandler.get_PropertyDetails(App.getPref().getString("transaction_id"));

                if (isValidPoint) {
                    keylatest = findselection[j - 1].trim() + "-" + findselection[j].trim();
                    if (pd != null && pd.size()>0) {
                        if (tempIndexes.contains(keylatest)) {
                            status = checkSharingPoints(propertyName, keylatest);
                            if (!status) {
                                tempIndexes.remove(keylatest);
                                a = 1;
                            }
                        } else {
                            a = 0;
                        }
                        if (a == 0) {
                            keylatest = findselection[j].trim() + "-" + findselection[j - 1].trim();
                            if (tempIndexes.contains(keylatest)) {
                                status = checkSharingPoints(propertyName, keylatest);
                                if (!status) {
                                    tempIndexes.remove(keylatest);
                                    a = 1;
                                }

                            }
                        }
                        if (a == 1) {
                            if (!status){
                                Point pointa, pointb;
                                String index1 = finalString[Integer.parseInt(findselection[j - 1].trim()) - 1];
                                String index2 = finalString[Integer.parseInt(findselection[j].trim()) - 1];

                                pointa = seperateCordinates(index1);
                                pointb = seperateCordinates(index2);

                                pointa = (Point) GeometryEngine.project(pointa, SpatialReference.create(32643));
                                pointb = (Point) GeometryEngine.project(pointb, SpatialReference.create(32643));

                                String distance = getDistanceBetweenPoints(pointa, pointb);
                                if (autoDistanceArray.contains(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance), 2)))) {
                                    distanceManualArray.remove(autoDistanceArray.indexOf(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance), 2))));
                                    autoDistanceArray.remove(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance), 2)));
                                }
                            }

                        }
                    } else {
                        // With no other property stored, the forward key and its distance go
                        // without any sharing check.
                        tempIndexes.remove(keylatest);
                        Point pointa, pointb;
                        String index1 = finalString[Integer.parseInt(findselection[j - 1].trim()) - 1];
                        String index2 = finalString[Integer.parseInt(findselection[j].trim()) - 1];

                        pointa = seperateCordinates(index1);
                        pointb = seperateCordinates(index2);

                        pointa = (Point) GeometryEngine.project(pointa, SpatialReference.create(32643));
                        pointb = (Point) GeometryEngine.project(pointb, SpatialReference.create(32643));

                        String distance = getDistanceBetweenPoints(pointa, pointb);
                        if (autoDistanceArray.contains(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance), 2)))) {
                            distanceManualArray.remove(autoDistanceArray.indexOf(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance), 2))));
                            autoDistanceArray.remove(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance), 2)));
                        }
                    }
                }
            }

        }

        // Stored in the same form as showedgespolygon writes.
        App.mDBHandler.update_property_Cut(App.getPref().getString("transaction_id"),String.valueOf(tempIndexes).replace("[","").replace("]","").replace(" ",""),String.valueOf(autoDistanceArray));
        distanceViewAdapter.notifyDataSetChanged();

    }

    /**
     * Tells whether an edge key belongs to another stored property. For each stored property with
     * another name, the key is compared with both directions of every side of every stored
     * sequence: stored "2,5,6" yields 5-2, 2-5, 6-5, 5-6, 6-2 and 2-6, so "2-5" counts as shared.
     */
    private boolean checkSharingPoints(String propertyName, String keylatest) {

        ArrayList<Boolean> tempStatusPoints = new ArrayList<>();
        List<Application_PropertyDetailsModel> pd = App.mDBHandler.get_PropertyDetails(App.getPref().getString("transaction_id"));
        List<String> property_names_list = new ArrayList<>();
        List<String> propertyEdges_list = new ArrayList<>();
        Boolean status = false;
        for (int i=0;i<pd.size();i++){
            property_names_list.add(pd.get(i).getPropertyname());
            propertyEdges_list.add(pd.get(i).getPropertyedges());
        }
        for (int i=0;i<property_names_list.size();i++){
            if (propertyName.equals(property_names_list.get(i))){
                break;
            }
        }

        if (property_names_list.size()>0){
            for (int i=0;i<property_names_list.size();i++){
                if (!property_names_list.get(i).equals(propertyName)){
                    String key = "";
                    List<String> pointsList = new ArrayList<>();
                    String[] propertyEdges;
                    for (int j=1;j<=propertyEdges_list.size();j++){
                        propertyEdges = propertyEdges_list.get(j-1).replace(" ","").split(",");
                        for (int k=1;k<=propertyEdges.length;k++){
                            // The last corner closes the ring back to the first.
                            if (k==propertyEdges.length){
                                key = propertyEdges[k-1]+"-"+propertyEdges[0];
                                pointsList.add(key);
                                key = propertyEdges[0]+"-"+propertyEdges[k-1];
                                pointsList.add(key);
                            }else {
                                key = propertyEdges[k]+"-"+propertyEdges[k-1];
                                pointsList.add(key);
                                key = propertyEdges[k-1]+"-"+propertyEdges[k];
                                pointsList.add(key);
                            }
                        }
                    }

                    if (pointsList.contains(keylatest)){
                        tempStatusPoints.add(true);
                    }else {
                        tempStatusPoints.add(false);
                    }
                }
            }


        }
        // With no other property to compare against, the edge counts as shared
        if (tempStatusPoints.size() <= 0 || tempStatusPoints.contains(true)) {
            status = true;
        }
        return status;
    }

    /**
     * Like removepolygon, but without the steps that drop measured distances and some edge keys.
     */
    private void removefullpolygon() {
        // Puts every corner back into the pick list before the sequence is read.
        refreshpoint();
        String[] finalString = currentViewModel.getPolypoints().split("SR: 3857,");
        String[] findselection= mTextViewPointsValues.getText().toString().trim().split(",");
        String propertyName = mTextViewID.getText().toString().trim();
        selected_ItemList = "";
        mTextViewPointsValues.setText("");
        App.mDBHandler.delete_property_edges(App.getPref().getString("transaction_id"),propertyName);
        newedges_remove(mTextViewID.getText().toString().trim().replace("P",""));

        for (int j=1;j<=findselection.length;j++){

            String indexpoints = App.mDBHandler.getindividualdata(App.getPref().getString("transaction_id"));
            final String[] split = indexpoints.split(",");

            List<String> tempIndexesPart1 = new ArrayList<>();
            int a = 0;
            for (int i = 0; i < split.length; i++) {
                tempIndexesPart1.add(split[i]);
            }
            String keylatest = "";
            Boolean status = false;


            // count is N-1, the number gap between corner 1 and corner N.
            int count = tempIndexesPart1.size() - 1;
            if (j==findselection.length){
                int txt1 = Integer.parseInt(findselection[j-1]);
                int txt2 = Integer.parseInt(findselection[0]);
                Boolean isCornerPoint,isValidPoint = false;
                if (txt1 == tempIndexesPart1.size() || txt2 == tempIndexesPart1.size()) {
                    isCornerPoint = true;
                }else {
                    isCornerPoint = false;
                }
                if (txt1 > txt2) {
                    if (txt1 - txt2 > 1) {
                        if (isCornerPoint) {
                            if (txt1 - txt2 == count){
                                isValidPoint = false;
                            }else {
                                isValidPoint = true;
                            }
                        }else {
                            isValidPoint =true;
                        }
                    }
                }else {
                    if (txt2 - txt1 > 1) {
                        if (isCornerPoint) {
                            if (txt2 - txt1 == count){
                                isValidPoint = false;
                            }else {
                                isValidPoint = true;
                            }
                        }else {
                            isValidPoint =true;
                        }
                    }
                }

                List<Application_PropertyDetailsModel> pd = App.mDBHandler.get_PropertyDetails(App.getPref().getString("transaction_id"));
                if (isValidPoint){
                    keylatest = findselection[j-1].trim()+"-"+findselection[0].trim();
                    if (pd !=null && pd.size() > 0){
                        if (tempIndexes.contains(keylatest)) {
                            status = checkSharingPoints(propertyName,keylatest);
                            if (!status){
                                tempIndexes.remove(keylatest);
                                a=1;
                            }
                        }else {
                            a=0;
                        }
                        if (a==0){
                            String keyreverse = findselection[0].trim()+"-"+findselection[j-1].trim();
                            if (tempIndexes.contains(keyreverse)) {
                                status = checkSharingPoints(propertyName,keyreverse);
                                if (!status){
                                    tempIndexes.remove(keyreverse);
                                }
                                a=1;
                            }
                        }
                        if (a==1){
                            Log.d("indexes",String.valueOf(Arrays.asList(currentViewModel.getIndex_point().split(","))));
                            tempIndexes.remove(keylatest);
                            Point pointa, pointb;
                            if (!status){
                                int countindex1 = Integer.parseInt(findselection[j-1].trim());
                                Log.d("Counttempsindex1", String.valueOf(countindex1));
                                String index1 = finalString[countindex1-1];
                                Log.d("Counttempsind", String.valueOf(index1));
                                String index2 = finalString[Integer.parseInt(findselection[0].trim())  -1];

                                pointa = seperateCordinates(index1);
                                pointb = seperateCordinates(index2);
                                pointa = (Point) GeometryEngine.project(pointa,SpatialReference.create(32643));
                                pointb = (Point) GeometryEngine.project(pointb,SpatialReference.create(32643));
                                String distance = getDistanceBetweenPoints(pointa,pointb);
                                // Only the computed value is removed, by its first equal entry.
                                if (autoDistanceArray.contains(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance),2)))){
                                    autoDistanceArray.remove(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance),2)));
                                }
                            }

                        }

                    }else {
                        int countindex1 = Integer.parseInt(findselection[j-1].trim());
                        Log.d("Counttempsindex1", String.valueOf(countindex1));
                        String index1 = finalString[countindex1-1];
                        Log.d("Counttempsind", String.valueOf(index1));
                        String index2 = finalString[Integer.parseInt(findselection[0].trim())  -1];

                        Point pointa = seperateCordinates(index1);
                        Point pointb = seperateCordinates(index2);
                        pointa = (Point) GeometryEngine.project(pointa,SpatialReference.create(32643));
                        pointb = (Point) GeometryEngine.project(pointb,SpatialReference.create(32643));
                        String distance = getDistanceBetweenPoints(pointa,pointb);
                        if (autoDistanceArray.contains(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance),2)))){
                            autoDistanceArray.remove(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance),2)));
                        }
                    }

                }
            }else {

                int txt1 = Integer.parseInt(findselection[j - 1]);
                int txt2 = Integer.parseInt(findselection[j]);
                Boolean isCornerPoint, isValidPoint = false;
                if (txt1 == tempIndexesPart1.size() || txt2 == tempIndexesPart1.size()) {
                    isCornerPoint = true;
                } else {
                    isCornerPoint = false;
                }
                if (txt1 > txt2) {
                    if (txt1 - txt2 > 1) {
                        if (isCornerPoint) {
                            if (txt1 - txt2 == count) {
                                isValidPoint = false;
                            } else {
                                isValidPoint = true;
                            }
                        } else {
                            isValidPoint = true;
                        }
                    }
                } else {
                    if (txt2 - txt1 > 1) {
                        if (isCornerPoint) {
                            if (txt2 - txt1 == count) {
                                isValidPoint = false;
                            } else {
                                isValidPoint = true;
                            }
                        } else {
                            isValidPoint = true;
                        }
                    }
                }

                List<Application_PropertyDetailsModel> pd = App.mDBHandler.get_PropertyDetails(App.getPref().getString("transaction_id"));

                if (isValidPoint) {
                    keylatest = findselection[j - 1].trim() + "-" + findselection[j].trim();
                    if (pd != null && pd.size()>0) {
                        if (tempIndexes.contains(keylatest)) {
                            status = checkSharingPoints(propertyName, keylatest);
                            if (!status) {
                                tempIndexes.remove(keylatest);
                                a = 1;
                            }
                        } else {
                            a = 0;
                        }
                        if (a == 0) {
                            keylatest = findselection[j].trim() + "-" + findselection[j - 1].trim();
                            if (tempIndexes.contains(keylatest)) {
                                status = checkSharingPoints(propertyName, keylatest);
                                if (!status) {
                                    tempIndexes.remove(keylatest);
                                    a = 1;
                                }

                            }
                        }
                        if (a == 1) {
                            if (!status){
                                Point pointa, pointb;
                                String index1 = finalString[Integer.parseInt(findselection[j - 1].trim()) - 1];
                                String index2 = finalString[Integer.parseInt(findselection[j].trim()) - 1];

                                pointa = seperateCordinates(index1);
                                pointb = seperateCordinates(index2);

                                pointa = (Point) GeometryEngine.project(pointa, SpatialReference.create(32643));
                                pointb = (Point) GeometryEngine.project(pointb, SpatialReference.create(32643));

                                String distance = getDistanceBetweenPoints(pointa, pointb);
                                if (autoDistanceArray.contains(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance), 2)))) {
                                    autoDistanceArray.remove(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance), 2)));
                                }
                            }

                        }
                    } else {
                        Point pointa, pointb;
                        String index1 = finalString[Integer.parseInt(findselection[j - 1].trim()) - 1];
                        String index2 = finalString[Integer.parseInt(findselection[j].trim()) - 1];

                        pointa = seperateCordinates(index1);
                        pointb = seperateCordinates(index2);

                        pointa = (Point) GeometryEngine.project(pointa, SpatialReference.create(32643));
                        pointb = (Point) GeometryEngine.project(pointb, SpatialReference.create(32643));

                        String distance = getDistanceBetweenPoints(pointa, pointb);
                        if (autoDistanceArray.contains(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance), 2)))) {
                            autoDistanceArray.remove(String.valueOf(CommonHelper.makeRoundof(Double.valueOf(distance), 2)));
                        }
                    }
                }
            }

        }

        // Stores keys and computed distances in the same form as removepolygon.
        App.mDBHandler.update_property_Cut(App.getPref().getString("transaction_id"),String.valueOf(tempIndexes).replace("[","").replace("]","").replace(" ",""),String.valueOf(autoDistanceArray));

    }



    /**
     * Inserts a new property row with the picked corners and status "1", then records its number
     * in savedProperties, "P3" giving 3, once only.
     */
    private void add_data() {
        Application_PropertyDetailsModel data = new Application_PropertyDetailsModel();
        data.setApplication_Number(App.getPref().getString("transaction_id"));
        data.setPropertyname(mTextViewID.getText().toString().trim());
        data.setPropertyedges(mTextViewPointsValues.getText().toString().trim());
        data.setStatus("1");
        App.mDBHandler.insert_data(data);
        Toast.makeText(this, "success", Toast.LENGTH_LONG).show();

        // The property name must be "P" followed by a whole number.
        int Add = Integer.valueOf(mTextViewID.getText().toString().trim().replace("P",""));
        if (!savedProperties.contains(Add)) {
            savedProperties.add(Add);
            Log.d("Add", String.valueOf(Add));
        }
    }
    /**
     * Straight-line distance in the units of the points' shared spatial reference; callers project
     * both corners to 32643 first.
     */
    private String getDistanceBetweenPoints(Point point1, Point point2) {
        Double distance = GeometryEngine.distanceBetween(point1, point2);
        return String.valueOf(distance);
    }

    /**
     * Reads one corner piece of the split corner list back into a Web Mercator point: "[Point:
     * [100.5, 200.25, 0.000000, NaN] " and " Point: [100.5, 200.25, 0.000000, NaN] " both reduce
     * to "100.5, 200.25". The last piece ends in "SR: 3857]", which the third replacement removes.
     */
    private Point seperateCordinates(String index) {
        String tempStr = index.replace("Point: [","");
        Log.d("separated", tempStr);
        tempStr = tempStr.replace(" 0.000000, NaN]  ","");
        Log.d("separateda2a3", tempStr);
        tempStr = tempStr.replace(", 0.000000, NaN] SR: 3857]","");
        tempStr = tempStr.replace(", 0.000000, NaN] ","");
        tempStr = tempStr.replace("[","");
        tempStr = tempStr.trim();
        Log.d("separateda2a4", tempStr);
        String[] separated = tempStr.split(",");
        Log.d("separated11", String.valueOf(separated[0]));
        Log.d("separated....", String.valueOf(separated.length));
        Double tempStringx = 0.0, tempStringy = 0.0;
        // Even positions set x and odd positions set y; only the last pair is kept, so one piece
        // should hold one point.
        for (int i = 0; i < separated.length; i++) {
            if (i != 0) {
                if (i % 2 == 0) {
                    tempStringx = Double.parseDouble(separated[i]);
                    Log.d("tempStringx", separated[i]);
                }else {
                    tempStringy = Double.parseDouble(separated[i]);
                    Log.d("tempStringy", separated[i]);
                }
            }else {
                tempStringx = Double.parseDouble(separated[i]);
                Log.d("tempStringx", separated[i]);
            }
        }
        return new Point(tempStringx, tempStringy, SpatialReferences.getWebMercator());

    }
    GraphicsOverlay graphicsOverlayPart1;

    GraphicsOverlay graphicsOverlayedgesentry;
    /**
     * Static layer of reference polylines, shared by every instance and replaced in setUpMap.
     */
    static GraphicsOverlay graphicsOverlay;
    /**
     * Static point collections shared by every instance and recreated in setUpMap: the parcel
     * corners in Web Mercator, the polygon being drawn by newedges_polygn, and the corners in
     * 32643 for findIndex.
     */
    private static PointCollection auto_points_polly, auto_points_pollynew,validate_auto_points_polly;


    /**
     * Builds the property polygon from auto_points_pollynew, which newedges_polygn fills just
     * before.
     */
    private Polygon createPolygon() {

        Polygon polygon1 = new Polygon(auto_points_pollynew);
        Log.d("points create polyliner", String.valueOf(auto_points_pollynew));
        return polygon1;
    }

    /**
     * Property numbers in the order their polygons and name labels were added, so position i in
     * this list is graphic i in graphicsOverlayedgesentry and in graphicsOverlay_pt.
     */
    ArrayList<Integer> savedProperties = new ArrayList<Integer>();

    /**
     * Removes a property's polygon and label by its number string, "5" for P5. With
     * savedProperties [2, 5, 3], position 1 is found, graphic 1 is removed from both layers and
     * the list becomes [2, 3]. A number not in the list, or zero or less, changes nothing.
     */
    private void newedges_remove(String input) {
        if (Integer.parseInt(input)>0){
            int a = -1;
            for (int i=0;i<savedProperties.size();i++){
                if (savedProperties.get(i)  == Integer.parseInt(input)){
                    a = i;
                    break;
                }
            }

            if (a != -1){
                Log.d("AddR", String.valueOf(a));
                Log.d("Indexsss", input);
                Log.d("Indexsss", String.valueOf(Integer.parseInt(input)-1)+"null1234");
                graphicsOverlayedgesentry.getGraphics().remove(a);
                graphicsOverlay_pt.getGraphics().remove(a);
                savedProperties.remove(a);

            }
        }
    }


    /**
     * Parses the joined corner pieces into points and draws them as a green dotted polygon
     * labelled with the property name.
     */
    private void newedges_polygn(String polylinestr,String PropertyName) {
        // Example: "Point: [1.0, 2.0, 0.000000, NaN]  Point: [3.0, 4.0, 0.000000, NaN]" becomes
        // "1.0, 2.0,  3.0, 4.0,". The trailing comma is cut below, and parseDouble ignores the
        // extra spaces, giving (1, 2) and (3, 4).
        polylinestr = polylinestr.replace("Point: [","");
        polylinestr = polylinestr.trim();
        Log.d("separated", polylinestr);
        polylinestr = polylinestr.replace(" 0.000000, NaN]","");
        Log.d("separateda2a3", polylinestr);
        polylinestr = polylinestr.replace("SR: 3857]","");
        polylinestr = polylinestr.replace(", 0.000000, NaN] ","");
        polylinestr = polylinestr.replace("[","");
        polylinestr = polylinestr.trim();
        Log.d("separateda2a4", polylinestr);
        if (polylinestr.endsWith(",")){
            polylinestr = polylinestr.substring(0, polylinestr.length() - 1);
            Log.d("separateda2a411", polylinestr);
        }
        String[] separated = polylinestr.split(",");
        Log.d("separated11", String.valueOf(separated[0]));
        Log.d("separated....", String.valueOf(separated.length));
        Double tempStringx = 0.0, tempStringy = 0.0;
        // Cleared so each call draws only this property's corners.
        auto_points_pollynew.clear();
        for (int i = 0; i < separated.length; i++) {
            if (i != 0) {
                if (i % 2 == 0) {
                    tempStringx = Double.parseDouble(separated[i]);
                    Log.d("tempStringx", separated[i]);
                }else {
                    tempStringy = Double.parseDouble(separated[i]);
                    Log.d("tempStringy", separated[i]);
                    auto_points_pollynew.add(new Point(tempStringx, tempStringy, SpatialReferences.getWebMercator()));
                }
            }else {
                tempStringx = Double.parseDouble(separated[i]);
                Log.d("tempStringx", separated[i]);
            }
        }




        // A single corner draws no polygon and adds no label.
        if (auto_points_pollynew.size()>1){
            graphic1 = new Graphic(createPolygon(), new SimpleLineSymbol(SimpleLineSymbol.Style.DOT, Color.GREEN, 4));
            graphicsOverlayedgesentry.getGraphics().add(graphic1);
            graphicstextpoint(PropertyName,graphic1.getGeometry());
        }





    }



}
