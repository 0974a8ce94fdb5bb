/*
 * Shows locally stored property survey records one at a time, with each record's shape drawn on a
 * map and its fields and first photo filled into the layout. Records come from
 * App.mDBHandler.get_points_view(), which is queried again each time a record is shown, and the
 * field id is the position being displayed. The previous and next buttons move id and redraw,
 * while delete works on transa_id, the transaction id of the record last shown. setUpMap runs once
 * before the first record is shown. It chooses the online imagery basemap or a tile package copied
 * from assets, depending on connectivity at that moment. A location tracker feeds the current
 * position into a status line, and the options menu opens other screens or switches the app
 * language between "en" and "kn".
 */
package com.melbenix.rdpr;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.data.ShapefileFeatureTable;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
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
import com.esri.arcgisruntime.util.ListenableList;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.model.RDPRPropertyModel;
import com.melbenix.rdpr.model.RDPRSyncModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the location tracker callbacks (setLocation, showLocationSettingAlert) and the
 * distance adapter's text-change callback, so either helper can call back into this screen.
 */
public class DataViewActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface, DistanceViewAdapter.OnEditTextChanged {
    private MapView mView;
    private ArcGISMap map;
    /**
     * Both helpers are built when the activity is constructed, so they exist before onCreate hands
     * the activity to the tracker.
     */
    CommonHelper commonHelper = new CommonHelper();
    FetchLocationTracker locationTracker = new FetchLocationTracker();
    ConnectivityManager Manager;
    NetworkInfo wifi;
    NetworkInfo data;
    private TextView btnPdfPath;
    LinearLayout ll_text, linearrefference;
    private ShapefileFeatureTable shapefileFeatureTable;
    private Bitmap bitmap1, bitmap2;
    private Graphic polylineGraphic1 = null;
    /**
     * Reloaded from the database on every showRecords_RDPR_dataview call, so moveNext always
     * compares id against the size from the most recent load.
     */
    List<RDPRSyncModel> view_model;
    ImageView image1, image2;
    List<RDPRSyncModel> blockData = new ArrayList<>();
    private Graphic graphicEdges = null;
    List<String> plotNamesList = new ArrayList<>();
    List<String> edgesList = new ArrayList<>();
    private ArrayList<String> distanceManualArray = new ArrayList<>();
    private ArrayList<String> distanceRCManualArray = new ArrayList<>();
    TextView mTextViewPropertyID;
    TextView mTextViewUser, mTextViewRemarks, mTextViewDistrictName, mTextViewGPName, mTextViewVillageName, mTextViewSiteArea;
    TextView mTextViewEastToWest, mTextViewNorthToSouth, mTextViewOwnerName, mTextViewIdentifierName, mTextViewPropertyType;
    TextView mTextViewAssetNumber, mTextViewCheckBandiNorth, mTextViewCheckBandiSouth, mTextViewCheckBandiWest, mTextViewCheckBandiEast;
    TextView username_txt;
    TextView villagenametxt;
    TextView photo1_lat_tv, photo1_lng_tv, photo1_datatime;
    TextView photo2_lat_tv, photo2_lng_tv, photo2_datatime;
    RDPRSyncModel currentViewModel_rdpr;
    private GraphicsOverlay myGraphicalLayer = null;
    ListenableList<Graphic> graphicstext_line = null;
    ListenableList<Graphic> graphicstext_line_distance = null;
    TextView tvpoint, mTextViewTalukName, mTextViewActualArea, mTextViewAcquisitionType, mTextViewAssetNature, mTextViewPropertyCategory, mTextViewPropertyClassification, mTextViewOccupant, mTextViewAddress, mTextViewIdentifierType, mTextViewBuiltupArea, mTextViewmeasuredArea;

    LinearLayout mLinearLayoutApplicationDetails, mLinearLayoutPropertyDetails, mLinearLayoutAreaInsideGramathana;
    LinearLayout mlinearRdprDetails;
    Button next, pre, delete;
    List<RDPRSyncModel> viewModelList_rdpr = new ArrayList<>();
    int index = 0;
    String PerimeterStr = "";
    public static Bitmap mapimagebitmap;
    /**
     * Static, so every instance of this activity shares it, and each setUpMap call replaces it
     * with a fresh overlay.
     */
    static GraphicsOverlay graphicsOverlay;
    GraphicsOverlay graphicsOverlayPart1, graphicsOverlayPart2;
    GraphicsOverlay graphicsOverlayedges;
    private Graphic graphic1 = null;
    byte[] encodeByte1, encodeByte2;
    static Graphic polylineGraphic;
    String polyPointsString = "";
    /**
     * Zero-based position in view_model of the record on screen. It starts at 0, so onCreate shows
     * the first row, and movePrev and moveNext keep it inside the list's bounds.
     */
    int id = 0;
    String cadastral1 = "";

    private GraphicsOverlay graphicsOverlay_line, graphicsOverlay_line_distance;
    private boolean IS_MANY_PDF_FILE;
    private Graphic polylineGraphicdistance = null;
    TextView username;
    ArrayList DistanceArray = new ArrayList<>();
    ArrayList<String> autoDistanceArray = new ArrayList<>();
    ArrayList<String> manualDistanceArray = new ArrayList<>();
    ArrayList<String> autoDistanceArray_rc = new ArrayList<>();
    ArrayList<String> polylineArray_list = new ArrayList<>();
    List<String> tempIndexesRP = null;
    List<String> tempIndexes = null;
    int size = 0;
    FeatureLayer featureLayer;
    ImageView showmap;
    Button mButtonViewPDF;
    ScrollView mScrollView;
    private boolean isAllFabsVisible;
    RelativeLayout mRelativelayout;
    private ProgressDialog progressDialog;

    private int START, LIST_SIZE;
    private int SECTOR = 100, END = 100, NO_OF_FILE, NO_OF_PDF_FILE = 1;
    Locale locale;
    RecyclerView distanceRecyclerView, distanceRecyclerReference;
    DistanceViewAdapter distanceViewAdapter;
    ArcGISTiledLayer tilelayer;
    LinearLayout buildinarealin;
    ArcGISTiledLayer localTiledLayer;
    RDPRPropertyModel addmodel = new RDPRPropertyModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated here, before any of the findViewById calls below can find
        // their views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dataview);
        // Applies the saved language code, passing an empty string when none has been stored yet.
        CommonHelper.language_selection(App.getPref().getString("lang", ""), DataViewActivity.this);
        setTitle(getResources().getString(R.string.app_name));

        mView = findViewById(R.id.mapView1);
        mRelativelayout = findViewById(R.id.relativeLayout);
        username = findViewById(R.id.username);
        buildinarealin = findViewById((R.id.buildinarealin));

        photo1_lat_tv = findViewById(R.id.photo1_lat_tv);
        photo1_lng_tv = findViewById(R.id.photo1_lng_tv);
        photo1_datatime = findViewById(R.id.photo1_datatime);
        photo2_lat_tv = findViewById(R.id.photo2_lat_tv);
        photo2_lng_tv = findViewById(R.id.photo2_lng_tv);
        photo2_datatime = findViewById(R.id.photo2_datatime);

        mlinearRdprDetails = findViewById((R.id.linearRdprDetails));
        mTextViewmeasuredArea = findViewById((R.id.mTextViewmeasuredArea));
        mTextViewRemarks = findViewById((R.id.mTextViewRemarks));
        mTextViewActualArea = findViewById((R.id.mTextViewActualArea));
        mTextViewUser = findViewById((R.id.mTextViewUser));
        linearrefference = findViewById((R.id.linearrefference));
        mTextViewCheckBandiNorth = findViewById(R.id.mTextViewCheckBandiNorth);
        mTextViewCheckBandiSouth = findViewById(R.id.mTextViewCheckBandiSouth);
        mTextViewCheckBandiEast = findViewById(R.id.mTextViewCheckBandiEast);
        mTextViewCheckBandiWest = findViewById(R.id.mTextViewCheckBandiWest);
        mTextViewDistrictName = findViewById(R.id.mTextViewDistrictName);
        mTextViewGPName = findViewById(R.id.mTextViewGPName);
        mTextViewTalukName = findViewById(R.id.mTextViewTaluk);
        mTextViewPropertyClassification = findViewById(R.id.mTextViewPropertyClassification);
        mTextViewPropertyCategory = findViewById(R.id.mTextViewPropertyCategory);
        mTextViewPropertyType = findViewById(R.id.mTextViewPropertyType);
        mTextViewVillageName = findViewById(R.id.mTextViewVillageName);
        mTextViewAssetNumber = findViewById(R.id.mTextViewAssetNumber);
        mTextViewAssetNature = findViewById(R.id.mTextViewAssetNature);

        mTextViewAcquisitionType = findViewById(R.id.mTextViewAcquisitionType);
        mTextViewOccupant = findViewById(R.id.mTextViewOccupant);
        mTextViewPropertyID = findViewById(R.id.mTextViewPropertyID);
        mTextViewOwnerName = findViewById(R.id.mTextViewOwnerName);
        mTextViewSiteArea = findViewById(R.id.mTextViewSiteArea);
        mTextViewBuiltupArea = findViewById(R.id.mTextViewBuiltupArea);
        mTextViewEastToWest = findViewById(R.id.mTextViewEastToWest);
        mTextViewNorthToSouth = findViewById(R.id.mTextViewNorthToSouth);
        mTextViewAddress = findViewById(R.id.mTextViewAddress);
        mTextViewIdentifierType = findViewById(R.id.mTextViewIdentifierType);
        mTextViewIdentifierName = findViewById(R.id.mTextViewIdentifierName);
        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        mLinearLayoutApplicationDetails = findViewById(R.id.mLinearLayoutApplicationDetails);
        mLinearLayoutPropertyDetails = findViewById(R.id.mLinearLayoutPropertyDetails);
        username_txt = findViewById(R.id.username_mob);
        tv_latlng = findViewById(R.id.latlng);
        mLinearLayoutAreaInsideGramathana = findViewById(R.id.mLinearLayoutAreaInsideGramathana);
        distanceRecyclerView = findViewById(R.id.distanceRecycler);
        distanceRecyclerReference = findViewById((R.id.distanceRecyclerReference));
        pre = findViewById(R.id.sprevious);
        next = findViewById(R.id.snext);
        delete = findViewById(R.id.delete);

        // Passes this activity both as context and as the callback target before asking for
        // location data, so results can arrive through setLocation.
        locationTracker.updateActivity(this, this);
        locationTracker.get_location_data();

        // Builds the header line from the officer name, login id and mobile number in the app
        // preferences, each placed after its translated label.
        username.setText(getString(R.string.UserName) + App.getPref().getString("OFFICER_NAME") + ",    " + getString(R.string.UserID) + App.getPref().getString("login_id") + ",   " + getString(R.string.MobileNo) + App.getPref().getString("mobilenumber"));
        userid = App.getPref().getString("gp_code");
        transactionID = App.getPref().getString("transaction_id");

        // setUpMap has to run before the first record is shown, because showRecords_RDPR_dataview
        // draws into graphicsOverlayPart1 and moves mView's viewpoint. Both of these are created
        // here.
        setUpMap();
        showRecords_RDPR_dataview(id);
        // Each navigation button changes id and redraws. The button on the far side of the move is
        // made visible again, and the one at the list edge is hidden once its end is reached.
        pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movePrev();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveNext();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id argument is passed along, but the confirmation dialog acts on transa_id,
                // the transaction id of the record currently displayed.
                deleteRecord(id);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In the onPause of the Activity we pause the MapView
        mView.pause();
    }

    /**
     * In the onDestroy of the activity we call the MapView dispose method.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources once the activity is gone; mView cannot be used after
        // this call.
        mView.dispose();
    }

    /**
     * Static Web Mercator point collection, created empty each time setUpMap runs and shared
     * across instances.
     */
    private static PointCollection auto_points_polly;
    TextView tv_latlng;

    private void setUpMap() {
        //Graphics overlay to display interactive  graphics
        graphicsOverlay = new GraphicsOverlay();
        // Overlays are added in this order and draw in list order, so graphics in overlays added
        // later appear above those added earlier.
        mView.getGraphicsOverlays().add(graphicsOverlay);
        auto_points_polly = new PointCollection(SpatialReferences.getWebMercator());

        // This overlay holds the outline of the current record's shape, which
        // showRecords_RDPR_dataview clears and redraws.
        graphicsOverlayPart1 = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlayPart1);
        graphicsOverlay_line_distance = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlay_line_distance);

        graphicsOverlay_line = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlay_line);

        graphicsOverlayedges = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlayedges);

        // Connectivity is checked only once, here. Either Wi-Fi or mobile data being connected
        // counts as online, and a null NetworkInfo for a type counts as not connected.
        Manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        myGraphicalLayer = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(myGraphicalLayer);

        ArcGISRuntimeEnvironment.setLicense("runtimelite,1000,YOUR_CLIENT_ID,none,YOUR_LICENSE_KEY");
        // Online, the map uses the imagery basemap. Offline, it starts as an empty map and gets
        // its tiles from the bundled package.
        if ((wifi != null && wifi.isConnected()) || (data != null && data.isConnected())) {
            map = new ArcGISMap(Basemap.createImagery());
            mView.setMap(map);
        } else {
            // Without a connection, fall back to the bundled tile package
            map = new ArcGISMap();
            mView.setMap(map);
            // Adds the local tile layer to the operational layers of the empty map that was just
            // set on mView.
            loadingtpk();

        }
    }

    /**
     * Copies the State_TPK.tpk asset into the cache directory and opens it as a tiled layer. The
     * copy is needed because the tiled layer is built from a file path, not from an asset stream.
     */
    public void loadingtpk() {
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open("State_TPK.tpk");
            Log.d("inputStream", String.valueOf(inputStream));
            // Read the entire asset in chunks and write the bytes to a file.
            byte[] buffer = new byte[8192];
            // The cached file has a fixed name, so each call overwrites the copy made by the
            // previous call.
            File file = new File(getCacheDir() + "/" + "State_TPK.tpk");
            FileOutputStream fos = new FileOutputStream(file);
            int count;
            // read returns the number of bytes filled, up to 8192, and returns -1 at the end of
            // the asset. Only count bytes are written, so a short final chunk (say 3000 bytes) is
            // not padded with leftovers from the previous chunk.
            while ((count = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            fos.close();
            inputStream.close();

            // Load the cached file.
            String path = file.getPath();
            Log.d("basemap11111", file.getPath());
            // loads the .tpk file into local tiled layer
            localTiledLayer = new ArcGISTiledLayer(path);
            mView.getMap().getOperationalLayers().add(localTiledLayer);
            // The listener runs when the layer finishes loading, whether or not the load
            // succeeded, and then calls loadAsync on the layer.
            localTiledLayer.addDoneLoadingListener(new Runnable() {
                @Override
                public void run() {
                    Log.d("localTiledLayer", String.valueOf(localTiledLayer));
                    localTiledLayer.loadAsync();
                    if (localTiledLayer.getLoadStatus() == LoadStatus.LOADED) {
                        // Loads the local tiled layer asynchronously
                        localTiledLayer.loadAsync();
                    }

                }

            });
        } catch (IOException e) {

            // On an I/O failure the trace is printed and no tile layer is added, so the offline
            // map keeps no basemap content.
            e.printStackTrace();
        }
    }


    /**
     * Steps back one record. Starting from id 0, id becomes -1, fails the check and is restored to
     * 0, and the previous button is hidden. From id 2, id becomes 1 and that record is shown.
     */
    private void movePrev() {
        id--;
        if (id >= 0) {
            next.setVisibility(View.VISIBLE);
            showRecords_RDPR_dataview(id);

        } else {
            id++;
            next.setVisibility(View.VISIBLE);
            pre.setVisibility(View.INVISIBLE);
        }


    }

    String transactionID = "", userid = "", applicationid = "";

    /**
     * Steps forward one record. With three records and id 2, id becomes 3, which is not below size
     * 3, so it returns to 2 and the next button is hidden. From id 0, id becomes 1 and that record
     * is shown.
     */
    private void moveNext() {
        id++;

        if (id < view_model.size()) {
            pre.setVisibility(View.VISIBLE);
            showRecords_RDPR_dataview(id);
        } else {
            id--;
            pre.setVisibility(View.VISIBLE);
            next.setVisibility(View.INVISIBLE);

        }


    }


    /**
     * Asks for confirmation first. Choosing No only dismisses the dialog, and choosing Yes changes
     * the database and leaves this screen.
     */
    private void deleteRecord(int position) {
        AlertDialog.Builder viewDialog = new AlertDialog.Builder(DataViewActivity.this);
        viewDialog.setMessage(getResources().getString(R.string.WantToDeleteThisRecord));
        viewDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Sets the status of this transaction to "0" in the fetched-data table and the
                // collected data, then deletes its row from the view source. The next
                // get_points_view call will no longer list it.
                App.mDBHandler.update_Application_details_Status_1("TABLE_GETING_RDPRDATA", transa_id, "0");
                App.mDBHandler.update_collected_data(transa_id, "0");
                App.mDBHandler.delete_view(transa_id);
                Toast.makeText(getApplicationContext(), "Record Deleted", Toast.LENGTH_LONG).show();
                // The activity is finished and the details screen is started, so the back button
                // does not return to the deleted record.
                Intent intent = new Intent(DataViewActivity.this, OfficialDetailsActivity.class);
                DataViewActivity.this.finish();
                startActivity(intent);
            }
        });
        viewDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        viewDialog.create().show();
    }

    /**
     * Set from the record shown most recently; it stays empty until a record with a non-null
     * transaction id has been displayed.
     */
    String transa_id = "";

    /**
     * position must be a valid index into the freshly loaded list, since every field is read with
     * view_model.get(position). An empty list or an out-of-range id throws here.
     */
    private void showRecords_RDPR_dataview(int position) {
        view_model = App.mDBHandler.get_points_view();

        // Without a stored shape, the overlay is not cleared, so the outline and viewpoint of the
        // previously shown record stay on the map.
        if (view_model.get(position).getPropertyShape() != null) {
            // Clearing before adding keeps just one record's outline on this overlay.
            graphicsOverlayPart1.getGraphics().clear();
            Log.d("getPropertyShape", view_model.get(position).getPropertyShape());
            String polygonjson1 = view_model.get(position).getPropertyShape();
            Log.d("part1", polygonjson1 + "  nnnnull");
            // The stored text is parsed as geometry JSON and cast to Polygon, so the shape must be
            // a polygon. It is drawn as a solid blue outline 5 units wide.
            Polygon poly = (Polygon) Polygon.fromJson(polygonjson1);
            Log.d("part1", poly.toString() + "    nullpdf");
            graphic1 = new Graphic(poly, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5));
            graphicsOverlayPart1.getGraphics().add(graphic1);
            // Zooms the map asynchronously to the bounding extent of the drawn outline.
            mView.setViewpointGeometryAsync(graphic1.getGeometry().getExtent());

        }
        // Apart from drawing, this is the only step that sets transa_id, which the delete dialog
        // then uses.
        if (view_model.get(position).getTransID() != null) {

            transa_id = view_model.get(position).getTransID();

            mTextViewPropertyID.setText(view_model.get(position).getTransID());
            Log.d("cvvvv_PropertyID", view_model.get(position).getTransID());
        }

        // Each text field is set only when the value is non-null. A null value leaves the text
        // from the previously displayed record in place.
        if (view_model.get(position).getDistrictName() != null) {

            mTextViewDistrictName.setText(view_model.get(position).getDistrictName());
            Log.d("cvvvv_DistrictName", view_model.get(position).getDistrictName());
        }
        if (view_model.get(position).getGPName() != null) {
            mTextViewGPName.setText(view_model.get(position).getGPName());
            Log.d("cvvvv_GPName", view_model.get(position).getGPName());
        }
        if (view_model.get(position).getVillageName() != null) {
            mTextViewVillageName.setText(view_model.get(position).getVillageName());
            Log.d("cvvvv_VillageName", view_model.get(position).getVillageName());
        }

        if (view_model.get(position).getProperty_Classification() != null) {
            mTextViewPropertyClassification.setText(view_model.get(position).getProperty_Classification());
            Log.d("cvvvv_PropertyClassi", view_model.get(position).getProperty_Classification());
        }
        if (view_model.get(position).getProperty_Category() != null) {
            mTextViewPropertyCategory.setText(view_model.get(position).getProperty_Category());
            Log.d("cvvvv_PropertyCategory", view_model.get(position).getProperty_Category());
        }
        if (view_model.get(position).getProperty_Type() != null) {
            mTextViewPropertyType.setText(view_model.get(position).getProperty_Type());
            Log.d("cvvvv_PropertyType", view_model.get(position).getProperty_Type());
        }
        if (view_model.get(position).getAsset_Number() != null) {
            mTextViewAssetNumber.setText(view_model.get(position).getAsset_Number());
            Log.d("cvvvv_AssetNumber", view_model.get(position).getAsset_Number());
        }
        if (view_model.get(position).getAsset_Nature() != null) {
            mTextViewAssetNature.setText(view_model.get(position).getAsset_Nature());
            Log.d("cvvvv_AssetNature", view_model.get(position).getAsset_Nature());
        }
        if (view_model.get(position).getAcquisition_Type() != null) {
            mTextViewAcquisitionType.setText(view_model.get(position).getAcquisition_Type());
            Log.d("cvvvv_AcquisitionType", view_model.get(position).getAcquisition_Type());
        }

        if (view_model.get(position).getCheck_Bandi_North() != null) {
            mTextViewCheckBandiNorth.setText(view_model.get(position).getCheck_Bandi_North());
            Log.d("cvvvv_CheckbandiNorth", view_model.get(position).getCheck_Bandi_North());
        }
        if (view_model.get(position).getCheck_Bandi_South() != null) {
            mTextViewCheckBandiSouth.setText(view_model.get(position).getCheck_Bandi_South());
            Log.d("cvvvv_CheckbandiSouth", view_model.get(position).getCheck_Bandi_South());
        }
        if (view_model.get(position).getCheck_Bandi_East() != null) {
            mTextViewCheckBandiEast.setText(view_model.get(position).getCheck_Bandi_East());
            Log.d("cvvvv_CheckbandiEast", view_model.get(position).getCheck_Bandi_East());
        }
        if (view_model.get(position).getCheck_Bandi_West() != null) {
            mTextViewCheckBandiWest.setText(view_model.get(position).getCheck_Bandi_West());
            Log.d("cvvvv_CheckbandiWest", view_model.get(position).getCheck_Bandi_West());
        }

        if (view_model.get(position).getSite_Area() != null) {
            mTextViewSiteArea.setText(view_model.get(position).getSite_Area());
            Log.d("cvvvv_SiteArea", view_model.get(position).getSite_Area());
        }
        if (view_model.get(position).getBuiltup_Area() != null) {
            mTextViewBuiltupArea.setText(view_model.get(position).getBuiltup_Area());
            Log.d("cvvvv_BuiltupArea", view_model.get(position).getBuiltup_Area());
        }
        if (view_model.get(position).getEast_To_West() != null) {
            mTextViewEastToWest.setText(view_model.get(position).getEast_To_West());
            Log.d("cvvvv_EastToWest", view_model.get(position).getEast_To_West());
        }
        if (view_model.get(position).getNorth_To_South() != null) {
            mTextViewNorthToSouth.setText(view_model.get(position).getNorth_To_South());
            Log.d("cvvvv_NorthToSouth", view_model.get(position).getNorth_To_South());
        }
        if (view_model.get(position).getOwner_Name() != null) {
            mTextViewOwnerName.setText(view_model.get(position).getOwner_Name());
            Log.d("cvvvv_OwnerName", view_model.get(position).getOwner_Name());
        }
        if (view_model.get(position).getOwner_Address() != null) {
            mTextViewAddress.setText(view_model.get(position).getOwner_Address());
            Log.d("cvvvv_Address", view_model.get(position).getOwner_Address());
        }
        if (view_model.get(position).getIdentifier_Type() != null) {
            mTextViewIdentifierType.setText(view_model.get(position).getIdentifier_Type());
            Log.d("cvvvv_IdentifierType", view_model.get(position).getIdentifier_Type());
        }
        if (view_model.get(position).getIdentifier_Name() != null) {
            mTextViewIdentifierName.setText(view_model.get(position).getIdentifier_Name());
            Log.d("cvvvv_IdentifierName", view_model.get(position).getIdentifier_Name());
        }
        if (view_model.get(position).getOccupant() != null) {
            mTextViewOccupant.setText(view_model.get(position).getOccupant());
            Log.d("cvvvv_Occupant", view_model.get(position).getOccupant());
        }
        if (view_model.get(position).getRemarks() != null) {
            mTextViewRemarks.setText(view_model.get(position).getRemarks());
            Log.d("cvvvv_Remarks", view_model.get(position).getRemarks());
        }

        // Unlike the fields above, the photo coordinates and timestamp are blanked when null, so
        // they never show another record's values.
        if (view_model.get(position).getImage1_lat() != null) {
            photo1_lat_tv.setText(view_model.get(position).getImage1_lat());
            Log.d("cvvvv_Img1_lat", view_model.get(position).getImage1_lat());
        } else {
            photo1_lat_tv.setText("");
        }
        if (view_model.get(position).getImage1_lng() != null) {
            photo1_lng_tv.setText(view_model.get(position).getImage1_lng());
            Log.d("cvvvv_Img1_lng", view_model.get(position).getImage1_lng());
        } else {
            photo1_lng_tv.setText("");
        }
        if (view_model.get(position).getImage1_datetime() != null) {
            photo1_datatime.setText(view_model.get(position).getImage1_datetime());
            Log.d("cvvvv_Img1_datetime", view_model.get(position).getImage1_datetime());
        } else {
            photo1_datatime.setText("");
        }

        // getPhoto must be non-null here, since equals is called on it. An empty string means no
        // photo, and image1 then keeps the previous record's picture. If decoding runs out of
        // memory, the error is logged, a toast is shown and the image is cleared. BitmapFactory
        // returns null for bytes it cannot decode, which clears the image.
        if (!view_model.get(position).getPhoto().equals("")) {
            String photoBase64 = view_model.get(position).getPhoto();
            try {
                // Base64.DEFAULT decoding accepts input split across lines. The decoded bytes are
                // then handed straight to BitmapFactory to build the bitmap.
                encodeByte1 = Base64.decode(photoBase64, Base64.DEFAULT);
                bitmap1 = BitmapFactory.decodeByteArray(encodeByte1, 0, encodeByte1.length);
            } catch (NullPointerException | OutOfMemoryError e) {
                Log.e("DataViewActivity", "Photo decoding failed", e);
                bitmap1 = null;
                Toast.makeText(this, "null", Toast.LENGTH_LONG).show();
            }
            image1.setImageBitmap(bitmap1);
        }

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updateSizeInfo();
    }

    /**
     * Stores the pixel height of mrelativeLayout in size. The value is 0 if the view has not been
     * laid out yet.
     */
    private void updateSizeInfo() {
        RelativeLayout viewBase = findViewById(R.id.mrelativeLayout);
        size = viewBase.getHeight();
        Log.d("r size****:", String.valueOf(size));
    }

    /**
     * Shows a message that cannot be dismissed by tapping outside or pressing back. Its ok button
     * closes this activity and opens the details screen.
     */
    public void alert_message(Activity activity, String msg) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setMessage(msg)
                .setCancelable(false);
        alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DataViewActivity.this.finish();
                Intent intent = new Intent(DataViewActivity.this, OfficialDetailsActivity.class);

                startActivity(intent);

            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        locationTracker.updateActivity(this, this);
        locationTracker.get_location_data();
        mView.resume();
    }

    @Override
    public void setLocation() {
        if (locationTracker != null && FetchLocationTracker.location_loc != null) {
            tv_latlng.setText(CommonHelper.makeRoundof(FetchLocationTracker.location_loc.getLatitude(), 6) + " , " + CommonHelper.makeRoundof(FetchLocationTracker.location_loc.getLongitude(), 6) + " , " + locationTracker.currentDateandTime + " , " + CommonHelper.getMacAddr(DataViewActivity.this));
        }
    }

    @Override
    public void showLocationSettingAlert() {

    }

    @Override
    public void onTextChanged(int pos, String value) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_super, menu);
        MenuItem mItem_ver = menu.getItem(0);
        mItem_ver.setTitle(CommonHelper.getVersion());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.datasync:
                Intent dataSyncIntent = new Intent(DataViewActivity.this, DataSyncActivity.class);
                startActivity(dataSyncIntent);
                return true;
            case R.id.about:
                Intent aboutIntent = new Intent(DataViewActivity.this, AboutActivity.class);
                startActivity(aboutIntent);
                return true;

            case R.id.disclaimer:
                Intent disclaimerIntent = new Intent(DataViewActivity.this, DisclaimerActivity.class);
                startActivity(disclaimerIntent);
                return true;


            // Toggles between English and Kannada. It replaces the stored language row, saves the
            // new code in preferences and recreates the screen. Any other saved code matches
            // neither branch, so nothing changes.
            case R.id.kan:
                // Reads the preference without a default, so both comparisons depend on a language
                // code having been saved earlier.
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


            case R.id.usemannual:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the requested locale as the process default and in the base context's resources, then
     * recreates the activity. The rebuilt screen loads its strings in the new language, and
     * onCreate applies the saved preference again.
     */
    public void setLangRecreate(String language) {
        Configuration config = getBaseContext().getResources().getConfiguration();
        locale = new Locale(language);
        Locale.setDefault(locale);
        config.locale = locale;
        // updateConfiguration changes the resources object in place, which is why it must run
        // before recreate rebuilds the views.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        recreate();
    }
}
