/*
 * Shows a preview of one property record and builds a PDF report from it. onCreate binds the
 * views, starts the location tracker, builds the overlays and basemap, fills text and photos with
 * set_preview_data_rdpr, then draws the last stored record. It builds the reference table first
 * because that fills distanceRCManualArray, which the drawing step reads. GeneratePdf exports the
 * map image, saveToFile keeps it in mapimagebitmap, and generatePdfReport splits the records into
 * files that createPDFFile writes in turn through its callbacks, sharing START, END and
 * NO_OF_PDF_FILE. On completion the status is updated and OfficialDetailsActivity opens.
 */
package com.melbenix.rdpr;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaActionSound;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ShapefileFeatureTable;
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
import com.melbenix.rdpr.model.RDPRPropertyModel;
import com.melbenix.rdpr.model.RDPRSyncModel;
import com.melbenix.rdpr.utills.PDFCreationUtils;
import com.melbenix.rdpr.utills.PdfBitmapCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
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
 * Receives location updates through setLocation and showLocationSettingAlert, and edits from the
 * distance tables through onTextChanged. Most fields are view references or per-record state that
 * the drawing methods overwrite in turn, so their values depend on the order in which onCreate
 * calls those methods.
 */
public class PreviewPDFActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface,
        DistanceViewAdapter.OnEditTextChanged {

    private static final String TAG = "PreviewPDFActivity";
    private MapView mView;
    RelativeLayout  mRelativelayout;

    private TextView btnPdfPath;
    ConnectivityManager Manager;
    TextView tvpoint,villagenametxt, mTextViewmeasuredArea, mTextViewRemarks, mTextViewActualArea, mTextViewUser,
            mTextViewDistrictName, mTextViewGPName, mTextViewTalukName, mTextViewPropertyClassification, mTextViewPropertyCategory, mTextViewPropertyType, mTextViewVillageName, mTextViewAssetNumber,
            mTextViewAssetNature, mTextViewAcquisitionType, mTextViewOccupant, mTextViewOwnerName, mTextViewPropertyID,
            mTextViewSiteArea, mTextViewBuiltupArea, mTextViewEastToWest, mTextViewNorthToSouth, mTextViewAddress,
            mTextViewIdentifierType, mTextViewIdentifierName, mTextViewCheckBandiNorth, mTextViewCheckBandiSouth,
            mTextViewCheckBandiEast, mTextViewCheckBandiWest,username;
    ImageView showmap,image1, image2;
    byte[] encodeByte1, encodeByte2;
    Button save, pre, next,mButtonViewPDF,delete;
    NetworkInfo wifi, data;
    RecyclerView distanceRecyclerView, distanceRecyclerReference;
    private ProgressDialog progressDialog;
    /**
     * Parcel vertices in Web Mercator, appended by showPolygonDistances and recreated empty by
     * every setUpMap call. Being static, it is shared by all instances of this activity until the
     * next setUpMap replaces it.
     */
    private static PointCollection auto_points_polly;
    /**
     * SECTOR is the number of records per PDF file, NO_OF_FILE the number of files needed,
     * NO_OF_PDF_FILE the 1-based number of the file being written, and START and END the half-open
     * window of records passed to that file. END starts at SECTOR, so the first window of a large
     * list is [0,100).
     */
    private int SECTOR = 100, NO_OF_FILE, NO_OF_PDF_FILE = 1, START, END = 100;
    /**
     * IS_MANY_PDF_FILE is true only when the record count exceeds SECTOR; LIST_SIZE keeps that
     * count for the window arithmetic in onCreateEveryPdfFile.
     */
    private boolean IS_MANY_PDF_FILE;private int LIST_SIZE;
    private Bitmap bitmap1, bitmap2;
    /**
     * Map snapshot set by saveToFile right before generatePdfReport starts; as a public static
     * field it outlives this activity instance and is replaced by the next export.
     */
    public static Bitmap mapimagebitmap;
    LinearLayout mLinearLayoutApplicationDetails, mLinearLayoutPropertyDetails, linearrefference, buildinarealin,mLinearLayoutAreaInsideGramathana;
    /**
     * Static overlay for the red dash-dot reference polylines drawn by convertStringTopolyline;
     * setUpMap creates a new one and adds it to this MapView each time it runs.
     */
    static GraphicsOverlay graphicsOverlay;
    /**
     * graphicsOverlay_line holds the vertex labels and the R-numbered reference point labels;
     * graphicsOverlay_line_distance holds the reference distance labels and the plot labels
     * written by graphicstextpoint.
     */
    private GraphicsOverlay graphicsOverlay_line, graphicsOverlay_line_distance;
    /**
     * graphicsOverlayedges receives the green dotted plot polygons from newedges_polygn, and
     * graphicsOverlayPart1 the blue parcel outline from showParcelcut.
     */
    GraphicsOverlay graphicsOverlayedges, graphicsOverlayPart1, graphicsOverlayPart2;
    static Graphic polylineGraphic;
    /**
     * Record being drawn. showRecords and its variants first point it at the requested index, then
     * at the last record after reloading, so later steps such as showParcelcut always work on the
     * last record.
     */
    RDPRSyncModel currentViewModel_rdpr;
    ScrollView mScrollView;
    /**
     * Height in pixels of mrelativeLayout, refreshed by updateSizeInfo on every window focus
     * change and handed to PDFCreationUtils; it is 0 until the layout has been measured and focus
     * has arrived.
     */
    int size = 0;
    TextView photo1_lat_tv, photo1_lng_tv, photo1_datatime, photo2_lat_tv, photo2_lng_tv, photo2_datatime,username_txt;
    private boolean isAllFabsVisible;
    LinearLayout ll_text,mlinearRdprDetails;
    DistanceViewAdapter distanceViewAdapter;
    Locale locale;
    ArcGISTiledLayer tilelayer;
    private ArcGISMap map;

    int id = 0;
    private Graphic polylineGraphic1 = null;
    /**
     * Raw vertex text of the current record, in the printed form of a list of Points, parsed by
     * showPolygonDistances.
     */
    String polyPointsString = "";
    private ShapefileFeatureTable shapefileFeatureTable;
    /**
     * Rows returned by get_PropertyDetails_rdpr for the current transaction; showPolygons loops
     * over its size, so it must stay the same length as plotNamesList and edgesList.
     */
    List<RDPRSyncModel> blockData = new ArrayList<>();
    private Graphic graphicEdges = null;
    /**
     * Parallel lists filled together in showParcelcut: entry i of plotNamesList is the label, and
     * entry i of edgesList holds the comma-separated vertex numbers of the same plot.
     */
    List<String> plotNamesList = new ArrayList<>();
    List<String> edgesList = new ArrayList<>();
    /**
     * Manual edge lengths shown beside the parcel distances; onTextChanged writes into it by
     * position. distanceRCManualArray does the same for the reference polylines and is read by
     * index in convertStringTopolyline.
     */
    private ArrayList<String> distanceManualArray = new ArrayList<>();
    private ArrayList<String> distanceRCManualArray = new ArrayList<>();
    CommonHelper commonHelper=new CommonHelper();

    // Location tracker class object
    FetchLocationTracker locationTracker=new FetchLocationTracker();

    FeatureLayer featureLayer;
    ArcGISTiledLayer localTiledLayer;

    /**
     * Computed parcel edge lengths as strings; its size plus that of autoDistanceArray_rc is the
     * edge count passed to PDFCreationUtils.
     */
    ArrayList<String> autoDistanceArray=new ArrayList<>();
    ArrayList<String> manualDistanceArray=new ArrayList<>();
    private Graphic graphic1 = null;
    private GraphicsOverlay myGraphicalLayer = null;
    ListenableList<Graphic> graphicstext_line = null;
    ListenableList<Graphic> graphicstext_line_distance = null;
    List<RDPRSyncModel> viewModelList_rdpr = new ArrayList<>();

    /**
     * Position used by handleButtonVisibility to decide which of the previous and next buttons to
     * show.
     */
    int index = 0;
    /**
     * Sum of the edge lengths as text, written by getperimeter, e.g. "10.0".
     */
    String PerimeterStr = "";
    ArrayList DistanceArray = new ArrayList();

    ArrayList<String> autoDistanceArray_rc = new ArrayList<>();
    ArrayList<String> polylineArray_list = new ArrayList<>();
    /**
     * tempIndexesRP holds the split reference point indexes. tempIndexes holds edge names of the
     * form "a-b" from getIndex_point; they label the vertices, and showedgespolygon can extend the
     * list.
     */
    List<String> tempIndexesRP = null;
    List<String> tempIndexes = null;

    /**
     * Request code sent with the storage permission request so that its result can be told apart
     * from other requests.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 97;
    /**
     * Current transaction id, set by set_preview_data_rdpr and later used by onComplete to find
     * the property whose status is updated.
     */
    String applicationid = "";
    TextView tv_latlng;

    String userid="",cadastral1= "";

    private Graphic polylineGraphicdistance = null;

    RDPRPropertyModel addmodel = new RDPRPropertyModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_pdf);
        // Applies the saved language to this context before any string resource is read for the
        // title or the views.
        CommonHelper.language_selection(App.getPref().getString("lang", ""), PreviewPDFActivity.this);
        setTitle(getResources().getString(R.string.app_name));

        mRelativelayout = findViewById(R.id.relativeLayout);
        mScrollView = findViewById(R.id.mScrollView);
        username=findViewById(R.id.username);
        buildinarealin=findViewById(R.id.buildinarealin);
        photo1_lat_tv=findViewById(R.id.photo1_lat_tv);
        photo1_lng_tv=findViewById(R.id.photo1_lng_tv);
        photo1_datatime=findViewById(R.id.photo1_datatime);
        photo2_lat_tv=findViewById(R.id.photo2_lat_tv);
        photo2_lng_tv=findViewById(R.id.photo2_lng_tv);
        photo2_datatime=findViewById(R.id.photo2_datatime);
        mlinearRdprDetails = findViewById(R.id.linearRdprDetails);
        mTextViewmeasuredArea = findViewById(R.id.mTextViewmeasuredArea);
        mTextViewRemarks = findViewById(R.id.mTextViewRemarks);
        mTextViewActualArea = findViewById(R.id.mTextViewActualArea);
        mTextViewUser = findViewById(R.id.mTextViewUser);
        mButtonViewPDF = findViewById(R.id.mButtonViewPDF);
        linearrefference = findViewById(R.id.linearrefference);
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
        mTextViewOwnerName = findViewById(R.id.mTextViewOwnerName);
        mTextViewPropertyID = findViewById(R.id.mTextViewPropertyID);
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
        username_txt=findViewById(R.id.username_mob);
        delete=findViewById(R.id.delete);
        tv_latlng=findViewById(R.id.latlng);
        mLinearLayoutAreaInsideGramathana = findViewById(R.id.mLinearLayoutAreaInsideGramathana);
        distanceRecyclerView = findViewById(R.id.distanceRecycler);
        distanceRecyclerReference = findViewById(R.id.distanceRecyclerReference);

        ll_text = findViewById(R.id.ll_text);
        pre = findViewById(R.id.sprevious);
        next = findViewById(R.id.snext);

        mView = findViewById(R.id.mapView1);
        showmap = findViewById(R.id.map);

        mScrollView = findViewById(R.id.mScrollView);

        ll_text.setVisibility(View.GONE);
        mButtonViewPDF.setVisibility(View.GONE);
        // Registers this activity as the tracker's callback and then asks for a fix; setLocation
        // writes the result into tv_latlng.
        locationTracker.updateActivity(PreviewPDFActivity.this, this);
        locationTracker.get_location_data();
        // setUpMap must come before the record drawing below, which adds graphics to the overlays
        // it creates; without it those overlay fields would still be null.
        setUpMap();

        userid=App.getPref().getString("gp_code");
        // When contantsFlag is "1", the property details section stays hidden and the previous and
        // next buttons are left as they are. Any other value shows the section and sets the
        // buttons. Both paths fill the same text first.
        if(App.getPref().getString("contantsFlag").equals("1"))
        {
            set_preview_data_rdpr();
            mLinearLayoutPropertyDetails.setVisibility(View.GONE);
            mlinearRdprDetails.setVisibility(View.GONE);
            // Only the last record is drawn; an empty list leaves the map without parcel graphics
            // and the distance tables empty.
            viewModelList_rdpr  =App.mDBHandler.getAllParcelCodeData_preview_rdpr();
            if(viewModelList_rdpr.size()!=0)
            {
                // The reference table is built first because it fills distanceRCManualArray, which
                // showRecords_rdpr reads by index when it labels the reference polylines.
                showRecordsreference_rdpr(viewModelList_rdpr.size() - 1);
                showRecords_rdpr(viewModelList_rdpr.size() - 1);
            }
        }
        else{
            set_preview_data_rdpr();
            mLinearLayoutPropertyDetails.setVisibility(View.VISIBLE);
            mlinearRdprDetails.setVisibility(View.GONE);
             viewModelList_rdpr =App.mDBHandler.getAllParcelCodeData_preview_rdpr();
            if(viewModelList_rdpr.size()!=0)
            {
                // Same order as above, for the same reason. handleButtonVisibility then runs with
                // index at its field default of 0, so previous is hidden and next shows only when
                // there is more than one record.
                showRecordsreference(viewModelList_rdpr.size() - 1);
                showRecords(viewModelList_rdpr.size() - 1);
                handleButtonVisibility();
            }
        }

    }


    /**
     * Acts only when contantsFlag is "1". It relies on applicationid having been set by
     * set_preview_data_rdpr in onCreate. It starts the PDF report; once the report is written the
     * status is set to "1" before the alert that leaves this screen.
     */
    public void GeneratePdf(View view) {

        // Any other flag value makes the click do nothing, so no report is produced.
        if(App.getPref().getString("contantsFlag").equals("1")) {
            Log.d(TAG, "GeneratePdf: "+App.getPref().getString("transaction_id"));
            // map image, then the report; its completion sets the status and shows the alert
            captureScreenshotAsync();
        }
    }

    /**
     * Fills the screen from getfulldetails_preview, getfulldetails_preview_rdpr and
     * getfullPropertydetails, keyed by applicationid. Every setter repeats its database lookup, so
     * one fill runs a query per field. Owner name and occupant are set twice, and the later values
     * from getfullPropertydetails are the ones shown.
     */
    public void set_preview_data() {

                        applicationid = App.getPref().getString("transaction_id");
                        Log.d("OFFICER_NAME:",App.getPref().getString("OFFICER_NAME"));
                        mTextViewUser.setText(App.getPref().getString("OFFICER_NAME"));
                        mTextViewDistrictName.setText(App.mDBHandler.getfulldetails_preview(applicationid).getDistrictName());
                        mTextViewGPName.setText(App.mDBHandler.getfulldetails_preview(applicationid).getGP_Name());
                        mTextViewTalukName.setText(App.mDBHandler.getfulldetails_preview(applicationid).getTalukName());
                        mTextViewPropertyClassification.setText(App.mDBHandler.getfulldetails_preview(applicationid).getProperty_Classification());
                        mTextViewPropertyCategory.setText(App.mDBHandler.getfulldetails_preview(applicationid).getProperty_Category());
                        mTextViewPropertyType.setText(App.mDBHandler.getfulldetails_preview(applicationid).getProperty_Type());
                        mTextViewAssetNumber.setText(App.mDBHandler.getfulldetails_preview(applicationid).getAsset_Number());
                        mTextViewAssetNature.setText(App.mDBHandler.getfulldetails_preview_rdpr(applicationid).getAssetNature());
                        mTextViewAcquisitionType.setText(App.mDBHandler.getfulldetails_preview_rdpr(applicationid).getAcquisitionType());

                        mTextViewOccupant.setText(App.mDBHandler.getfulldetails_preview(applicationid).getOccupant());
                        mTextViewOwnerName.setText(App.mDBHandler.getfulldetails_preview(applicationid).getOwnerName());
                        // A null building value leaves the built-up area row as the layout had it;
                        // "Absent" hides the row and any other value shows it.
                        if (App.mDBHandler.getfullPropertydetails(applicationid).getBuilding()!= null) {
                            if( App.mDBHandler.getfullPropertydetails(applicationid).getBuilding().equals("Absent")) {
                                buildinarealin.setVisibility(View.GONE);
                            } else {
                                buildinarealin.setVisibility(View.VISIBLE);
                            }
                        }
                        mTextViewCheckBandiNorth.setText(App.mDBHandler.getfullPropertydetails(applicationid).getCheck_Bandi_North());
                        mTextViewCheckBandiSouth.setText(App.mDBHandler.getfullPropertydetails(applicationid).getCheck_Bandi_South());
                        mTextViewCheckBandiEast.setText(App.mDBHandler.getfullPropertydetails(applicationid).getCheck_Bandi_East());
                        mTextViewCheckBandiWest.setText(App.mDBHandler.getfullPropertydetails(applicationid).getCheck_Bandi_West());
                        mTextViewEastToWest.setText(App.mDBHandler.getfullPropertydetails(applicationid).getEast_To_West());
                        mTextViewNorthToSouth.setText(App.mDBHandler.getfullPropertydetails(applicationid).getNorth_To_South());
                        mTextViewOwnerName.setText(App.mDBHandler.getfullPropertydetails(applicationid).getOwnername());
                        mTextViewAddress.setText(App.mDBHandler.getfullPropertydetails(applicationid).getAddress());
                        mTextViewIdentifierType.setText(App.mDBHandler.getfullPropertydetails(applicationid).getIdentifierType());
                        mTextViewIdentifierName.setText(App.mDBHandler.getfullPropertydetails(applicationid).getIdentifierName());
                        mTextViewOccupant.setText(App.mDBHandler.getfullPropertydetails(applicationid).getOccupant());

                    photo1_lat_tv.setText(App.mDBHandler.getfullPropertydetails(applicationid).getImage1_lat());
                    photo1_lng_tv.setText(App.mDBHandler.getfullPropertydetails(applicationid).getImage1_lng());
                    photo1_datatime.setText(App.mDBHandler.getfullPropertydetails(applicationid).getImage1_datetime());
                    photo2_lat_tv.setText(App.mDBHandler.getfullPropertydetails(applicationid).getImage2_lat());
                    photo2_lng_tv.setText(App.mDBHandler.getfullPropertydetails(applicationid).getImage2_lng());
                    photo2_datatime.setText(App.mDBHandler.getfullPropertydetails(applicationid).getImage2_datetime());
                    // Photos are stored as Base64 text. If decoding throws NullPointerException or
                    // OutOfMemoryError, a toast appears and the view gets whatever bitmap1 held
                    // before, which is null on the first fill. Bytes that are not an image make
                    // BitmapFactory return null, which clears the view. A missing photo shows the
                    // camera hint instead.
                    if (App.mDBHandler.getfullPropertydetails(applicationid).getPhoto1() != null) {
                        String str = App.mDBHandler.getfullPropertydetails(applicationid).getPhoto1();
                        try {
                            encodeByte1 = Base64.decode(str, Base64.DEFAULT);
                            bitmap1 = BitmapFactory.decodeByteArray(encodeByte1, 0, encodeByte1.length);
                        } catch (NullPointerException | OutOfMemoryError e) {
                            Toast.makeText(this, "null", Toast.LENGTH_LONG).show();
                        }
                        image1.setImageBitmap(bitmap1);
                    } else {
                        image1.setImageResource(R.mipmap.camera_hint);
                    }
                    if (App.mDBHandler.getfullPropertydetails(applicationid).getPhoto2() != null) {
                        String str = App.mDBHandler.getfullPropertydetails(applicationid).getPhoto2();
                        try {
                            encodeByte2 = Base64.decode(str, Base64.DEFAULT);
                            bitmap2 = BitmapFactory.decodeByteArray(encodeByte2, 0, encodeByte2.length);
                        } catch (NullPointerException | OutOfMemoryError e) {
                            Toast.makeText(this, "null", Toast.LENGTH_LONG).show();
                        }


                        image2.setImageBitmap(bitmap2);
                    } else {
                        image2.setImageResource(R.mipmap.camera_hint);
                    }
        // Builds one line from preferences: a label and the officer name, a label and the login
        // id, then a label and the mobile number.
        username.setText((getString(R.string.UserName) + App.getPref().getString("OFFICER_NAME")+",    " +
                getString(R.string.UserID) + App.getPref().getString("login_id") + ",   " +
                getString(R.string.MobileNo) + App.getPref().getString("mobilenumber")));

    }
      /**
       * Fills the screen from getfulldetails_rdpr and getfullPropertydetails_rdpr and sets
       * applicationid, which the completion handler of the PDF run later needs. Each field
       * triggers its own lookup with the same id.
       */
      public void set_preview_data_rdpr() {
          applicationid = App.getPref().getString("transaction_id");
            mTextViewPropertyID.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getPropertyID());
            mTextViewDistrictName.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getDistrictName());
            mTextViewTalukName.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getTaluk());
            mTextViewGPName.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getGPName());
            mTextViewVillageName.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getVillageName());
            mTextViewPropertyClassification.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getPropertyClassification());
            mTextViewPropertyCategory.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getPropertyCategory());
            mTextViewPropertyType.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getPropertyType());
            mTextViewAssetNumber.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getAssetNumber());
            mTextViewAssetNature.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getAssetNature());
            mTextViewAcquisitionType.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getAcquisitionType());
            mTextViewCheckBandiNorth.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getCheckbandiNorth());
            mTextViewCheckBandiSouth.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getCheckbandiSouth());
            mTextViewCheckBandiEast.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getCheckbandiEast());
            mTextViewCheckBandiWest.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getCheckbandiWest());

            mTextViewSiteArea.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getSiteArea());
            mTextViewBuiltupArea.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getBuiltupArea());
            mTextViewEastToWest.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getEastToWest());
            mTextViewNorthToSouth.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getNorthToSouth());
            mTextViewOwnerName.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getOwnerName());
            mTextViewAddress.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getAddress());
            mTextViewIdentifierType.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getIdentifierType());
            mTextViewIdentifierName.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getIdentifierName());
            mTextViewOccupant.setText(App.mDBHandler.getfulldetails_rdpr(applicationid).getOccupant());
            mTextViewRemarks.setText(App.mDBHandler.getfullPropertydetails_rdpr(applicationid).getRemarks());

            photo1_lat_tv.setText(App.mDBHandler.getfullPropertydetails_rdpr(applicationid).getImage1_lat());
            photo1_lng_tv.setText(App.mDBHandler.getfullPropertydetails_rdpr(applicationid).getImage1_lng());
            photo1_datatime.setText(App.mDBHandler.getfullPropertydetails_rdpr(applicationid).getImage1_datetime());
            photo2_lat_tv.setText(App.mDBHandler.getfullPropertydetails_rdpr(applicationid).getImage2_lat());
            photo2_lng_tv.setText(App.mDBHandler.getfullPropertydetails_rdpr(applicationid).getImage2_lng());
            photo2_datatime.setText(App.mDBHandler.getfullPropertydetails_rdpr(applicationid).getImage2_datetime());
            // Same Base64 photo handling as set_preview_data, except that the first photo comes
            // from getPhoto rather than getPhoto1.
            if (App.mDBHandler.getfullPropertydetails_rdpr(applicationid).getPhoto() != null) {
                String str = App.mDBHandler.getfullPropertydetails_rdpr(applicationid).getPhoto();
                try {
                    encodeByte1 = Base64.decode(str, Base64.DEFAULT);
                    bitmap1 = BitmapFactory.decodeByteArray(encodeByte1, 0, encodeByte1.length);
                } catch (NullPointerException | OutOfMemoryError e) {
                    Toast.makeText(this, "null", Toast.LENGTH_LONG).show();
                }
                image1.setImageBitmap(bitmap1);
            } else {
                image1.setImageResource(R.mipmap.camera_hint);
            }
            if (App.mDBHandler.getfullPropertydetails_rdpr(applicationid).getPhoto2() != null) {
                String str = App.mDBHandler.getfullPropertydetails_rdpr(applicationid).getPhoto2();
                try {
                    encodeByte2 = Base64.decode(str, Base64.DEFAULT);
                    bitmap2 = BitmapFactory.decodeByteArray(encodeByte2, 0, encodeByte2.length);
                } catch (NullPointerException | OutOfMemoryError e) {
                    Toast.makeText(this, "null", Toast.LENGTH_LONG).show();
                }


                image2.setImageBitmap(bitmap2);
            } else {
                image2.setImageResource(R.mipmap.camera_hint);
            }
            username.setText((getString(R.string.UserName) + App.getPref().getString("OFFICER_NAME")+",    " +
                    getString(R.string.UserID) + App.getPref().getString("login_id") + ",   " +
                    getString(R.string.MobileNo) + App.getPref().getString("mobilenumber")));
    }

    /**
     * Splits the records into PDF files of SECTOR (100) records each. LIST_SIZE is the record
     * count and subList excludes END, so indices 0 to size - 1 are written. For 251 records,
     * LIST_SIZE is 251 and NO_OF_FILE is 251 / 100 = 2, plus 1 for the remainder, so 3 files.
     */
    private void generatePdfReport() {
        LIST_SIZE = viewModelList_rdpr.size();
        Log.d("LIST_SIZE:",String.valueOf(LIST_SIZE));
        // Integer division rounds down, and the remainder test adds the partial file; zero records
        // give zero files here.
        NO_OF_FILE = viewModelList_rdpr.size()/SECTOR;
        if(viewModelList_rdpr.size() % SECTOR != 0) {
            NO_OF_FILE +=1;
            Log.d("LIST_SIZE11:",String.valueOf(NO_OF_FILE));
        }
        // The test is strictly greater. With 100 records (LIST_SIZE 100), one file is made and END
        // becomes 100. With 201 records, IS_MANY_PDF_FILE is set and the first window uses the
        // field default END of 100.
        if(viewModelList_rdpr.size() > SECTOR) {
            IS_MANY_PDF_FILE = true;
            Log.d("LIST_SIZE1222",String.valueOf((viewModelList_rdpr.size() - 1)));
        } else {
            // PDF file should have only one.
            END = viewModelList_rdpr.size();
            Log.d("LIST_SIZE122233",String.valueOf((viewModelList_rdpr.size() - 1)));
        }
        // START keeps its field default of 0 here, so the first window always begins at the first
        // record.
        createPDFFile();
    }

    /**
     * Each focus change re-reads the layout height, so size is current when a report is generated.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updateSizeInfo();

    }

    /**
     * Reads the height of mrelativeLayout, which is 0 before layout.
     */
    private void updateSizeInfo(){
        RelativeLayout rl = findViewById(R.id.mrelativeLayout);
        size = rl.getHeight();
        Log.d("r size****:",String.valueOf(size));
    }

    /**
     * Writes one PDF file for the current [START, END) window. PDFCreationUtils reports progress
     * and completion through PDFCallback, and onCreateEveryPdfFile calls this method again for the
     * next window, so the files are written one after another through callbacks rather than in a
     * loop.
     */
    private void createPDFFile() {
        Log.d("LIST_SIZEEND","CreatePDF");
        Log.d("LIST_SIZESTART",String.valueOf(START)+"checking PDF");
        Log.d("LIST_SIZESTART",String.valueOf(END)+"checking PDF2");

        // START and END are fields carried across the recursive calls from onCreateEveryPdfFile.
        // With one record the window is [0,1). With no records END is 0 and the list is empty.
        List<RDPRSyncModel> list = viewModelList_rdpr.
                subList(START, END);
        Log.d("LIST_SIZESTART",String.valueOf(START)+"checking PDF");
        Log.d("LIST_SIZELIST",String.valueOf(list));
        // The bitmap cache is emptied and rebuilt before every file, tied to the application
        // context rather than to this activity.
        PdfBitmapCache.clearMemory();
        PdfBitmapCache.initBitmapCache(getApplicationContext());

        // The arguments are the measured layout height, the record window, the total record count,
        // the number of this file and the total count of parcel and reference distances.
        final PDFCreationUtils pdfCreationUtils = new PDFCreationUtils(PreviewPDFActivity.this,size,
                list, LIST_SIZE, NO_OF_PDF_FILE,(autoDistanceArray.size() + autoDistanceArray_rc.size()));

        // The progress dialog is created only for the first file; later files keep updating the
        // same dialog until the merge step replaces it.
        if(NO_OF_PDF_FILE == 1) {
            createProgressBarForPDFCreation(PDFCreationUtils.TOTAL_PROGRESS_BAR);
        }

        pdfCreationUtils.createPDF(new PDFCreationUtils.PDFCallback() {
            @Override
            public void onProgress(int progress) {

                progressDialog.setProgress(progress);

            }

            @Override
            public void onCreateEveryPdfFile() {

                // After each file the counter moves to the next file number. When NO_OF_FILE
                // equals the new counter minus one, every file has been written and the merge
                // starts. For 251 records the counter goes to 2, 3 and then 4, and only at 4 does
                // 3 == 4 - 1 hold.
                if(IS_MANY_PDF_FILE) {
                    NO_OF_PDF_FILE ++;
                    if(NO_OF_FILE == NO_OF_PDF_FILE - 1) {
                        progressDialog.dismiss();
                        createProgressBarForMergePDF();
                        pdfCreationUtils.downloadAndCombinePDFs();
                    } else {
                        // Moves the window forward by one file. For 251 records the windows are
                        // [0,100) and [100,200). On the last file END is set to 200 - 100 + 51 =
                        // 151, and the += SECTOR below lifts it to 251, giving [200,251). Without
                        // the remainder branch the last window would run past LIST_SIZE.
                        START = END;
                        if(LIST_SIZE % SECTOR != 0) {
                            if(NO_OF_FILE == NO_OF_PDF_FILE) {
                                END = START - SECTOR + LIST_SIZE % SECTOR;
                            }
                        }
                        END += SECTOR;
                        createPDFFile();
                    }
                } else {
                    // A single file also goes through the merge dialog and downloadAndCombinePDFs,
                    // the same step as the multi-file case.
                    progressDialog.dismiss();
                    createProgressBarForMergePDF();
                    pdfCreationUtils.downloadAndCombinePDFs();
                }
            }

            @Override
            public void onComplete(String outfile_path) {
                // Dismisses the merge dialog. A null path ends here, leaving the user on this
                // screen with the status unchanged.
                progressDialog.dismiss();
                if(outfile_path != null) {

                    writepermission();
                    // Marks the property of applicationid with status "1" in
                    // TABLE_GETING_RDPRDATA; this runs only after a non-null output path.
                    App.mDBHandler.update_Application_details_Status("TABLE_GETING_RDPRDATA", App.mDBHandler.getfulldetails_rdpr(applicationid).getPropertyID(), "1");

                    // Clears the stored property edges and the geometry rows of the current
                    // transaction once the report exists.
                    App.mDBHandler.deletrecordpropertyedges();
                    App.mDBHandler.delete_table("TABLE_GEOMETRY", App.getPref().getString("transaction_id"));

                    // The dialog cannot be cancelled, so its OK button is the only way on, and it
                    // leaves this screen.
                    alert_message(PreviewPDFActivity.this,"Data saved successfully\n\u0ca1\u0cc7\u0c9f\u0cbe\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0caf\u0cb6\u0cb8\u0ccd\u0cb5\u0cbf\u0caf\u0cbe\u0c97\u0cbf \u0c89\u0cb3\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cbf\u0ca6\u0cc6");
                }
            }

            @Override
            public void onError(Exception e) {
                // Dismisses whichever dialog is current. START, END and NO_OF_PDF_FILE are not
                // reset, so they keep the values of the failed run.
                progressDialog.dismiss();
                Toast.makeText(PreviewPDFActivity.this, "Error  "+e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows a message that cannot be cancelled. OK dismisses it, finishes this activity and starts
     * OfficialDetailsActivity; finish only schedules the close, so startActivity still runs.
     */
    public void alert_message(final Activity context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg).setCancelable(false);

        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                        Intent intent = new Intent(PreviewPDFActivity.this, OfficialDetailsActivity.class);

                        startActivity(intent);

                    }
                }
        );

        AlertDialog alert = builder.create();
        alert.show();

    }


    /**
     * Reads the whole file in 8192-byte chunks and returns it as Base64 text. A missing file
     * returns null, and a read error returns the bytes read so far. Base64.DEFAULT inserts line
     * breaks, and trim removes the one at the end.
     */
    private String convertFileTobase64(File file) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT).trim();
    }


    /**
     * Determinate horizontal dialog whose maximum and message both use total, so progress values
     * are measured against that number.
     */
    private void createProgressBarForPDFCreation(int total) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(String.format(getString(R.string.msg_progress_pdf), String.valueOf(total)));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(total);
        progressDialog.show();
    }

    /**
     * Indeterminate dialog shown while the files are merged; it replaces the progressDialog
     * reference, so later dismiss calls close this one.
     */
    private void createProgressBarForMergePDF() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.msg_progress_merger_pdf));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Creates the overlays in a fixed order, which sets their stacking on the map, then picks the
     * basemap from the current connectivity. The overlays must exist before any record is drawn.
     */
    private void setUpMap()
    {
        //drawing the parcelcut defining graphic overlay and polyline overlay in mapview
        graphicsOverlay = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlay);
        // A new collection for each setUpMap call, so vertices from an earlier screen are not
        // reused.
        auto_points_polly = new PointCollection(SpatialReferences.getWebMercator());
        graphicsOverlayPart1 = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlayPart1);

        graphicsOverlay_line_distance = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlay_line_distance);

        graphicsOverlay_line = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlay_line);

        graphicsOverlayedges = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(graphicsOverlayedges);

        // Connectivity is checked only once, here; a connection that appears later does not switch
        // the basemap.
        Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // first wifi manager check
        wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // data management manager check
        data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);


        myGraphicalLayer = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(myGraphicalLayer);

        // The license is set before the first ArcGISMap is created.
        ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_LICENSE_KEY");

        // check the condition of data connectivity
        if((wifi != null && wifi.isConnected()) || (data != null && data.isConnected()))
        {
            // online imagery basemap
            map= new ArcGISMap(Basemap.createImagery());
            mView.setMap(map);

        }
        // no connection: use the offline tpk basemap
        else
        {
            map = new ArcGISMap();
            mView.setMap(map);

            loadingtpk();
        }


    }

    // show distance and reference point of polygon
    private void showRecords(final int currentIndex) {
        currentViewModel_rdpr = viewModelList_rdpr.get(currentIndex);
        mTextViewmeasuredArea.setText("");
        mTextViewActualArea.setText("");

        // tempIndexesRP is only stored here.
        if(currentViewModel_rdpr.getIndex_Reference_point()!= null) {
            tempIndexesRP = Arrays.asList(currentViewModel_rdpr.getIndex_Reference_point().split(","));
        }

        // for auto_polygon
        if (currentViewModel_rdpr.getPolypoints() != null) {

            Log.d("polypoints", currentViewModel_rdpr.getPolypoints());
            polyPointsString = currentViewModel_rdpr.getPolypoints();
            // Distances come as bracketed text such as "[3.5, 4.0, 2.5]" and become one string per
            // edge.
            autoDistanceArray = convertStringToArray(currentViewModel_rdpr.getAutoDistanceArray());
            // One blank entry is added per edge. The stored manual values below are inserted ahead
            // of those blanks rather than written over them: for 3 edges with stored "4,5,6" the
            // list becomes [4, 5, 6, "", "", ""], so positions 0 to 2 hold the stored values.
            for (int i=0; i< autoDistanceArray.size();i++) {
                distanceManualArray.add("");
            }

            String edgesData = App.mDBHandler.getManualDistancesData("pc",currentViewModel_rdpr.getPlotNo());
            if(edgesData != null && edgesData.length() > 0) {
                // Turns stored text such as "[4.2, 5.0]" into "4.2,5.0" before splitting.
                edgesData = edgesData.replace("[","")
                        .replace("]","")
                        .replace(" ","");

                String[] edgesArray = edgesData.split(",");

                for (int i=0; i < edgesArray.length; i++) {
                    distanceManualArray.add(i,edgesArray[i]);
                }
            }

            Log.d("autoDistanceArray", String.valueOf(autoDistanceArray));
            getperimeter(autoDistanceArray);
            if(currentViewModel_rdpr.getIndex_point() != null) {
                Log.d("indexhiuoi",currentViewModel_rdpr.getIndex_point());
            }
            // getIndex_point is required here: its entries name the edges and supply the vertex
            // labels.
            tempIndexes = Arrays.asList(currentViewModel_rdpr.getIndex_point().split(","));
            distanceViewAdapter = new DistanceViewAdapter(
                    autoDistanceArray , PreviewPDFActivity.this, tempIndexes , distanceManualArray);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
            distanceRecyclerView.setLayoutManager(mLinearLayoutManager);
            distanceRecyclerView.setItemAnimator(new DefaultItemAnimator());
            distanceRecyclerView.setAdapter(distanceViewAdapter);
            // Runs after tempIndexes is set, because the vertex labels are taken from it.
            showPolygonDistances(polyPointsString);
        }
        // reload the records and use the last one
        viewModelList_rdpr =App.mDBHandler.getAllParcelCodeData_preview_rdpr();
        currentViewModel_rdpr = viewModelList_rdpr.get(viewModelList_rdpr.size() - 1);

        if(currentViewModel_rdpr.getPolyline_array_list() != null) {
            convertStringTopolyline(currentViewModel_rdpr.getPolyline_array_list());
        }
        if (currentViewModel_rdpr.getRefferencepoints() != null && !currentViewModel_rdpr.getRefferencepoints().equals("[]")) {
            // reference points points
            Log.d("refference", currentViewModel_rdpr.getRefferencepoints()+"null");
            // Reference points are stored in the printed form of a Point list. For "[Point: [1.0,
            // 2.0, 0.000000, NaN] SR: 3857, Point: [3.0, 4.0, 0.000000, NaN] SR: 3857]" the
            // replacements leave "1.0, 2.0, 3.0, 4.0", and the split gives alternating x and y
            // values.
            String polgonPoints = String.valueOf(currentViewModel_rdpr.getRefferencepoints()).replace(" 0.000000, NaN] SR: 3857, Point: [" , " ");
            polgonPoints = polgonPoints.replace(", 0.000000, NaN] SR: 3857]" , "");
            polgonPoints = polgonPoints.replace("[[Point: [" , "");
            polgonPoints = polgonPoints.replace("[Point: [" , "");
            polgonPoints = polgonPoints.replace("]" , "");
            String[] separated = polgonPoints.split(",");
            Log.d("separated", String.valueOf(separated[0]));
            Log.d("separated....", String.valueOf(separated.length));
            Double tempStringx = 0.0;
            Double tempStringy = 0.0;
            int count=0;
            for (int j = 0; j < separated.length; j++) {

                // Even positions are x and odd positions are y; each y completes a point, so with
                // an odd count the last x is never used.
                if (j == 0 || j%2 == 0) {
                    tempStringx = Double.parseDouble(separated[j].replace(" ", ""));

                    Log.d("tempStringx", separated[j]);
                } else {

                    count++;
                    Log.d("tempStringy111",String.valueOf(count));
                    tempStringy = Double.parseDouble(separated[j].replace(" ", ""));
                    Log.d("tempStringy", separated[j]);
                    Point point = new Point(tempStringx, tempStringy, SpatialReferences.getWebMercator());
                    // The marker is placed in spatial reference 32643, and so is the R label that
                    // follows.
                    Point polgonPoints1 = (Point) GeometryEngine.project(GeometryEngine.project(point, SpatialReference.create(32643)), SpatialReference.create(32643));
                    SetMyLocationPoint(polgonPoints1, "rp");

                    TextSymbol pointTextSymbol = new TextSymbol();
                    pointTextSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.LEFT);
                    pointTextSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.TOP);
                    pointTextSymbol.setSize(10);
                    // Labels count the pairs, giving R1, R2 and so on in stored order.
                    pointTextSymbol.setText("R"+String.valueOf(count));
                    pointTextSymbol.setColor(Color.BLUE);
                    pointTextSymbol.setHaloColor(Color.YELLOW);
                    pointTextSymbol.setHaloWidth(2);
                    Graphic g = new Graphic(polgonPoints1, pointTextSymbol);
                    graphicstext_line = graphicsOverlay_line.getGraphics();
                    graphicstext_line.add(g);
                }


            }
        }
        showParcelcut();
    }

    // show distance and reference point of polygon
    private void showRecords_rdpr(final int currentIndex) {
        currentViewModel_rdpr = viewModelList_rdpr.get(currentIndex);
        mTextViewmeasuredArea.setText("");
        mTextViewActualArea.setText("");

        if(currentViewModel_rdpr.getIndex_Reference_point()!= null) {
            tempIndexesRP = Arrays.asList(currentViewModel_rdpr.getIndex_Reference_point().split(","));
        }

        // for auto_polygon
        if (currentViewModel_rdpr.getPolypoints() != null) {

            Log.d("polypoints", currentViewModel_rdpr.getPolypoints());
            polyPointsString = currentViewModel_rdpr.getPolypoints();
            autoDistanceArray = convertStringToArray(currentViewModel_rdpr.getAutoDistanceArray());
            // Blanks are appended to distanceManualArray without clearing it first, so a second
            // call makes the list longer.
            for (int i=0; i< autoDistanceArray.size();i++) {
                distanceManualArray.add("");
            }

            String edgesData = App.mDBHandler.getManualDistancesData("pc",currentViewModel_rdpr.getPlotNo());
            if(edgesData != null && edgesData.length() > 0) {
                edgesData = edgesData.replace("[","")
                        .replace("]","")
                        .replace(" ","");

                String[] edgesArray = edgesData.split(",");

                for (int i=0; i < edgesArray.length; i++) {
                    distanceManualArray.add(i,edgesArray[i]);
                }
            }

            Log.d("autoDistanceArray", String.valueOf(autoDistanceArray));
            getperimeter(autoDistanceArray);
            tempIndexes = Arrays.asList(currentViewModel_rdpr.getIndex_point().split(","));
            distanceViewAdapter = new DistanceViewAdapter(
                    autoDistanceArray , PreviewPDFActivity.this, tempIndexes , distanceManualArray);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
            distanceRecyclerView.setLayoutManager(mLinearLayoutManager);
            distanceRecyclerView.setItemAnimator(new DefaultItemAnimator());
            distanceRecyclerView.setAdapter(distanceViewAdapter);
            showPolygonDistances(polyPointsString);
        }
        // reload the records and use the last one
        viewModelList_rdpr =App.mDBHandler.getAllParcelCodeData_preview_rdpr();
        currentViewModel_rdpr = viewModelList_rdpr.get(viewModelList_rdpr.size() - 1);

        if(currentViewModel_rdpr.getPolyline_array_list() != null) {
            convertStringTopolyline(currentViewModel_rdpr.getPolyline_array_list());
        }
        // Same reference point parsing as in showRecords; a null value or "[]" both mean that no
        // reference points are drawn.
        if (currentViewModel_rdpr.getRefferencepoints() != null && !currentViewModel_rdpr.getRefferencepoints().equals("[]")) {
            // reference points points
            Log.d("refference", currentViewModel_rdpr.getRefferencepoints()+"null");
            String polgonPoints = String.valueOf(currentViewModel_rdpr.getRefferencepoints()).replace(" 0.000000, NaN] SR: 3857, Point: [" , " ");
            polgonPoints = polgonPoints.replace(", 0.000000, NaN] SR: 3857]" , "");
            polgonPoints = polgonPoints.replace("[[Point: [" , "");
            polgonPoints = polgonPoints.replace("[Point: [" , "");
            polgonPoints = polgonPoints.replace("]" , "");
            String[] separated = polgonPoints.split(",");
            Log.d("separated", String.valueOf(separated[0]));
            Log.d("separated....", String.valueOf(separated.length));
            Double tempStringx = 0.0;
            Double tempStringy = 0.0;
            int count=0;
            for (int j = 0; j < separated.length; j++) {

                if (j == 0 || j%2 == 0) {
                    tempStringx = Double.parseDouble(separated[j].replace(" ", ""));

                    Log.d("tempStringx", separated[j]);
                } else {

                    count++;
                    Log.d("tempStringy111",String.valueOf(count));
                    tempStringy = Double.parseDouble(separated[j].replace(" ", ""));
                    Log.d("tempStringy", separated[j]);
                    // The Web Mercator point is built first, and only the projected copy is drawn.
                    Point point = new Point(tempStringx, tempStringy, SpatialReferences.getWebMercator());
                    Point polgonPoints1 = (Point) GeometryEngine.project(GeometryEngine.project(point, SpatialReference.create(32643)), SpatialReference.create(32643));
                    SetMyLocationPoint(polgonPoints1, "rp");

                    TextSymbol pointTextSymbol = new TextSymbol();
                    pointTextSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.LEFT);
                    pointTextSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.TOP);
                    pointTextSymbol.setSize(10);
                    pointTextSymbol.setText("R"+String.valueOf(count));
                    pointTextSymbol.setColor(Color.BLUE);
                    pointTextSymbol.setHaloColor(Color.YELLOW);
                    pointTextSymbol.setHaloWidth(2);
                    Graphic g = new Graphic(polgonPoints1, pointTextSymbol);
                    graphicstext_line = graphicsOverlay_line.getGraphics();
                    graphicstext_line.add(g);
                }


            }
        }
        showParcelcut_rdpr();
    }
    //defining polygon using parcelcut with respect to this graphic on map view and geometry
    private void showParcelcut() {
        String polgonPoints_part1 = currentViewModel_rdpr.getPropertyShape();
        Log.d("part1", polgonPoints_part1+"  nnnnull");
        if (polgonPoints_part1 != null) {
            Polygon geom = (Polygon) Polygon.fromJson(polgonPoints_part1);
            Log.d("part1", geom.toString()+"    nullpdf");
            graphic1 = new Graphic(geom, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID,Color.BLUE,5));
            graphicsOverlayPart1.getGraphics().add(graphic1);


            mView.setViewpointGeometryAsync(graphic1.getGeometry().getExtent());
            // Clearing first keeps both parallel lists aligned with blockData when this runs
            // again.
            plotNamesList.clear();
            edgesList.clear();

            // Plots are read by transaction_id from preferences, the same key that
            // set_preview_data_rdpr used for applicationid.
            blockData = App.mDBHandler.get_PropertyDetails_rdpr(App.getPref().getString("transaction_id"));
            Log.d("blockData", String.valueOf(blockData.size()));
            for (int l = 0; l < blockData.size(); l++) {
                Log.d("blockData===", String.valueOf(l));
                Log.d("blockData=111", blockData.get(l).getTransID());
                Log.d("blockData=222", blockData.get(l).getPolypoints());
                plotNamesList.add(blockData.get(l).getTransID());
                edgesList.add(blockData.get(l).getPolypoints());

            }
            showPolygons();
        }

    }

    /**
     * Same steps as showParcelcut; called on the contantsFlag "1" path.
     */
    private void showParcelcut_rdpr() {
        String polgonPoints_part1 = currentViewModel_rdpr.getPropertyShape();
        Log.d("part1", polgonPoints_part1+"  nnnnull");
        if (polgonPoints_part1 != null) {
            Polygon geom = (Polygon) Polygon.fromJson(polgonPoints_part1);
            Log.d("part1", geom.toString()+"    nullpdf");
            graphic1 = new Graphic(geom, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID,Color.BLUE,5));
            graphicsOverlayPart1.getGraphics().add(graphic1);


            // setViewpointGeometryAsync returns at once; the zoom completes later while drawing
            // continues.
            mView.setViewpointGeometryAsync(graphic1.getGeometry().getExtent());
            plotNamesList.clear();
            edgesList.clear();

            blockData = App.mDBHandler.get_PropertyDetails_rdpr(App.getPref().getString("transaction_id"));
            Log.d("blockData", String.valueOf(blockData.size()));
            for (int l = 0; l < blockData.size(); l++) {
                Log.d("blockData===", String.valueOf(l));
                Log.d("blockData=111", blockData.get(l).getTransID());
                Log.d("blockData=222", blockData.get(l).getPolypoints());
                plotNamesList.add(blockData.get(l).getTransID());
                edgesList.add(blockData.get(l).getPolypoints());

            }
            showPolygons();
        }

    }

    @Override
    protected void onResume() {
        // Resumes the map view and asks the tracker for a fresh location each time the screen
        // returns.
        super.onResume();
        mView.resume();

        locationTracker.updateActivity(PreviewPDFActivity.this, this);

        locationTracker.get_location_data();
    }

    @Override
    public void setLocation() {
        // set latlong textview
        if(locationTracker!=null) {
            if(FetchLocationTracker.location_loc!=null) {
                tv_latlng.setText(CommonHelper.makeRoundof(Double.valueOf(FetchLocationTracker.location_loc.getLatitude()), 6) + " , "
                        + CommonHelper.makeRoundof(Double.valueOf(FetchLocationTracker.location_loc.getLongitude()), 6) + " , "
                        + CommonHelper.makeRoundof(Double.valueOf(FetchLocationTracker.location_loc.getAccuracy()), 2) + " , "
                        + locationTracker.currentDateandTime + " , "
                        + CommonHelper.getMacAddr(this));
            }
        }
    }


    /**
     * Parses the vertex text, drawing a blue circle marker and a label for each vertex and
     * collecting the points in auto_points_polly. For "[Point: [1.0, 2.0, 0.000000, NaN] SR: 3857,
     * Point: [3.0, 4.0, 0.000000, NaN] SR: 3857]" the three replacements leave "1.0, 2.0, 3.0,
     * 4.0"; parseDouble ignores the leading spaces.
     */
    private void showPolygonDistances(String polgonPoints) {
        polgonPoints = polgonPoints.replace("[Point: [" , "").replace(" 0.000000, NaN] SR: 3857, Point: [" , " ").replace(", 0.000000, NaN] SR: 3857]" , "");
        String[] separated = polgonPoints.split(",");
        Log.d("separated", String.valueOf(separated[0]));
        Log.d("separated....", String.valueOf(separated.length));
        Double tempStringx = 0.0;
        Double tempStringy = 0.0;
        int count=0;
        for (int j = 0; j < separated.length; j++) {

            if (j == 0 || j%2 == 0) {
                tempStringx = Double.parseDouble(separated[j]);

                Log.d("tempStringx", separated[j]);
            } else {

                count++;
                Log.d("tempStringy111",String.valueOf(count));
                tempStringy = Double.parseDouble(separated[j]);
                Log.d("tempStringy", separated[j]);
                Point point = new Point(tempStringx, tempStringy, SpatialReferences.getWebMercator());
                Point polgonPoints1 = (Point) GeometryEngine.project(GeometryEngine.project(point, SpatialReference.create(32643)), SpatialReference.create(32643));
                // Markers use the projected point, while the label and the collected point use the
                // Web Mercator original.
                SetMyLocationPoint(polgonPoints1,"pc");
                // add in polyline coolection
                auto_points_polly.add(new Point(tempStringx, tempStringy, SpatialReferences.getWebMercator()));

                TextSymbol pointTextSymbol = new TextSymbol();
                pointTextSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.LEFT);
                pointTextSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.TOP);
                pointTextSymbol.setSize(10);
                // The label is the first vertex of the matching edge name, so "3-4" shows "3";
                // tempIndexes needs at least as many entries as there are points.
                pointTextSymbol.setText(String.valueOf(tempIndexes.get(count-1)).split("-")[0]);
                pointTextSymbol.setColor(Color.BLUE);
                pointTextSymbol.setHaloColor(Color.YELLOW);
                pointTextSymbol.setHaloWidth(2);
                Graphic g = new Graphic(point, pointTextSymbol);
                graphicstext_line = graphicsOverlay_line.getGraphics();
                graphicstext_line.add(g);
            }
        }
        // Edges need at least two points, so a single vertex stops here.
        if (auto_points_polly.size() > 1) {
            showPolyLineDistances(auto_points_polly);
        }
    }

    // draw a marker at the point: circle for parcel points ("pc"), diamond otherwise

    private void SetMyLocationPoint(Point polgonPoints1, String type) {
        // polylineGraphic1 ends up holding only the latest marker, while every marker stays in
        // myGraphicalLayer.
        SimpleMarkerSymbol simpleMarkerSymbol;
        if(type.equals("pc")) {
            simpleMarkerSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.BLUE, 12);

        }
        else {
            simpleMarkerSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.DIAMOND, Color.RED, 12);

        }

        polylineGraphic1 = new Graphic(polgonPoints1, simpleMarkerSymbol);
        myGraphicalLayer.getGraphics().add(polylineGraphic1);
    }


    /**
     * Pairs each point with the next one and the last point with the first, so 4 points give the
     * edges 0-1, 1-2, 2-3 and 3-0. Each edge is wrapped in a two-point polygon, and a text symbol
     * is prepared for it.
     */
    private void showPolyLineDistances(PointCollection points) {
        PointCollection pts;
        for (int j = 0; j < points.size(); j++) {
            pts = new PointCollection(SpatialReferences.getWebMercator());
            if (j == points.size() - 1) {

                pts.add(points.get(points.size() - 1));
                pts.add(points.get(0));


            } else
            {
                pts.add(points.get(j));
                pts.add(points.get(j + 1));
            }

            Polygon polyinerFromPoints1 = createPolygon1(pts);
            Graphic graphic2 = new Graphic(polyinerFromPoints1, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID,Color.BLUE,0));


            TextSymbol pointTextSymbol = new TextSymbol();
            pointTextSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.CENTER);
            pointTextSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.TOP);
            pointTextSymbol.setSize(10);
        }

    }

    // creating polygon from the given points
    private Polygon createPolygon1(PointCollection polylinePoints) {
        Polygon polyliner = new Polygon(polylinePoints);
        return polyliner;
    }


    /**
     * Strips the brackets and splits on commas without trimming, so "[1.5, 2.0]" gives "1.5" and "
     * 2.0". An empty list "[]" gives one empty string, whose ArrayList prints as "[]" again;
     * showRecordsreference relies on that printed form.
     */
    private ArrayList<String> convertStringToArray(String str) {
        String[] arr = str.replace("[","")
                .replace("]","").split(",");
        ArrayList<String> arrayList=new ArrayList<>();
        for (int i=0;i<arr.length;i++)
        {
            arrayList.add(arr[i]);
        }
        return arrayList;
    }


    // draw the reference polylines with their manual distance labels
    private void convertStringTopolyline(String str) {

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String[] myStringArray = new String[jsonArray.length()];

        for (int i = 0; i < jsonArray.length(); i++) {

            try {
                // A JSONException for one item is printed, and the loop goes on with the next
                // item.
                myStringArray[i] = jsonArray.getString(i);
                Log.d("autoDistanceArray1111", String.valueOf(myStringArray[i]));

                polylineGraphic = new Graphic(Polyline.fromJson(myStringArray[i]), new SimpleLineSymbol(SimpleLineSymbol.Style.DASH_DOT, Color.RED, 3));
                graphicsOverlay.getGraphics().add(polylineGraphic);


                TextSymbol pointTextSymbol = new TextSymbol();

                pointTextSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.CENTER);
                pointTextSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.MIDDLE);
                pointTextSymbol.setSize(12);
                // Polyline i is labelled with distanceRCManualArray[i], so that list needs an
                // entry for every polyline and each non-blank one must parse as a number. A blank
                // "" gives an empty label.
                pointTextSymbol.setText(distanceRCManualArray.get(i).isEmpty() ? "" : CommonHelper.makeRoundof(Double.valueOf(distanceRCManualArray.get(i)), 2));

                pointTextSymbol.setColor(getResources().getColor(R.color.orange));
                pointTextSymbol.setHaloColor(getResources().getColor(R.color.color_background));
                pointTextSymbol.setHaloWidth(2);
                // The label sits at the centre of the line's bounding box, which is the line's
                // midpoint for a straight two-point line.
                Graphic g = new Graphic(polylineGraphic.getGeometry().getExtent().getCenter(), pointTextSymbol);
                graphicstext_line_distance = graphicsOverlay_line_distance.getGraphics();
                graphicstext_line_distance.add(g);

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * At index 0, previous is hidden and next shows only when there is more than one record. At a
     * later index, a single record hides both buttons. Otherwise previous shows and next hides at
     * the last position, so with 3 records index 2 shows only previous.
     */
    private void handleButtonVisibility() {
        if(index == 0) {
            pre.setVisibility(View.GONE);
            if(viewModelList_rdpr.size() == 1) {
                next.setVisibility(View.GONE);
            } else {
                next.setVisibility(View.VISIBLE);
            }
        } else if(viewModelList_rdpr.size() == 1) {
            next.setVisibility(View.GONE);
            pre.setVisibility(View.GONE);
        } else {
            if(viewModelList_rdpr.size() - 1 == index) {
                next.setVisibility(View.GONE);
            } else {
                next.setVisibility(View.VISIBLE);
            }
            pre.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds the reference distance table when the record has vertices. Stored "rp" manual values
     * are inserted ahead of the blanks, as for the parcel edges. The index list has three cases: a
     * comma-separated index is split, an empty distance list hides the section and passes no
     * indexes, and a single index becomes a one-item list. getIndex_Reference_point must be
     * non-null for the first test.
     */
    private void showRecordsreference( final int currentIndex) {
        currentViewModel_rdpr = viewModelList_rdpr.get(currentIndex);
            if(currentViewModel_rdpr.getPolypoints()!= null){
            Log.d("polypoints1111", currentViewModel_rdpr.getPolypoints());
            autoDistanceArray_rc = convertStringToArray(currentViewModel_rdpr.getPolyline_Distance());
                // Cleared first, so repeated calls do not grow the list; convertStringTopolyline
                // reads it by polyline position.
                distanceRCManualArray.clear();
            for (int i=0; i< autoDistanceArray_rc.size();i++) {

                distanceRCManualArray.add("");
            }

            String edgesData = App.mDBHandler.getManualDistancesData("rp",currentViewModel_rdpr.getPlotNo());
            if(edgesData != null && edgesData.length() > 0) {
                edgesData = edgesData.replace("[","")
                        .replace("]","")
                        .replace(" ","");

                String[] edgesArray = edgesData.split(",");

                for (int i=0; i < edgesArray.length; i++) {
                    distanceRCManualArray.add(i,edgesArray[i]);
                }
            }
            Log.d("polypoints1111678", String.valueOf(autoDistanceArray_rc));
                if(currentViewModel_rdpr.getIndex_Reference_point().contains(","))
                {
                    Log.d("polypoints1111333", String.valueOf(autoDistanceArray_rc));
                    linearrefference.setVisibility(View.VISIBLE);
                    List<String> referenceIndexes = Arrays.asList(currentViewModel_rdpr.getIndex_Reference_point().split(","));
                    distanceViewAdapter = new DistanceViewAdapter(
                            autoDistanceArray_rc, PreviewPDFActivity.this, referenceIndexes,  distanceRCManualArray);
                }
                else  if(String.valueOf(autoDistanceArray_rc).equals("[]"))
                {
                    Log.d("polypoints11112288", String.valueOf(autoDistanceArray_rc));
                    linearrefference.setVisibility(View.GONE);
                    distanceViewAdapter = new DistanceViewAdapter(
                            autoDistanceArray_rc, PreviewPDFActivity.this, new ArrayList<String>(),  distanceRCManualArray);
                }
                else
                {
                    Log.d("polypoints111122", String.valueOf(autoDistanceArray_rc));
                    linearrefference.setVisibility(View.VISIBLE);
                    List<String> referenceIndexes = Arrays.asList(currentViewModel_rdpr.getIndex_Reference_point());
                    distanceViewAdapter = new DistanceViewAdapter(
                            autoDistanceArray_rc, PreviewPDFActivity.this, referenceIndexes,  distanceRCManualArray);

                }

                // This adapter goes to the reference recycler. showRecords later assigns a new
                // adapter to the same field for the parcel recycler, and each recycler keeps its
                // own adapter.
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
                distanceRecyclerReference.setLayoutManager(mLinearLayoutManager);
                distanceRecyclerReference.setItemAnimator(new DefaultItemAnimator());
                distanceRecyclerReference.setAdapter(distanceViewAdapter);

            }

    }

    /**
     * Identical to showRecordsreference; called on the contantsFlag "1" path.
     */
    private void showRecordsreference_rdpr( final int currentIndex) {
        currentViewModel_rdpr = viewModelList_rdpr.get(currentIndex);
        if(currentViewModel_rdpr.getPolypoints()!= null){
            Log.d("polypoints1111", currentViewModel_rdpr.getPolypoints());
            autoDistanceArray_rc = convertStringToArray(currentViewModel_rdpr.getPolyline_Distance());
            distanceRCManualArray.clear();
            for (int i=0; i< autoDistanceArray_rc.size();i++) {

                distanceRCManualArray.add("");
            }

            String edgesData = App.mDBHandler.getManualDistancesData("rp",currentViewModel_rdpr.getPlotNo());
            if(edgesData != null && edgesData.length() > 0) {
                edgesData = edgesData.replace("[","")
                        .replace("]","")
                        .replace(" ","");

                String[] edgesArray = edgesData.split(",");

                for (int i=0; i < edgesArray.length; i++) {
                    distanceRCManualArray.add(i,edgesArray[i]);
                }
            }
            Log.d("polypoints1111678", String.valueOf(autoDistanceArray_rc));
            if(currentViewModel_rdpr.getIndex_Reference_point().contains(","))
            {
                Log.d("polypoints1111333", String.valueOf(autoDistanceArray_rc));
                linearrefference.setVisibility(View.VISIBLE);
                List<String> referenceIndexes = Arrays.asList(currentViewModel_rdpr.getIndex_Reference_point().split(","));
                distanceViewAdapter = new DistanceViewAdapter(
                        autoDistanceArray_rc, PreviewPDFActivity.this, referenceIndexes,  distanceRCManualArray);
            }
            else  if(String.valueOf(autoDistanceArray_rc).equals("[]"))
            {
                Log.d("polypoints11112288", String.valueOf(autoDistanceArray_rc));
                linearrefference.setVisibility(View.GONE);
                distanceViewAdapter = new DistanceViewAdapter(
                        autoDistanceArray_rc, PreviewPDFActivity.this, new ArrayList<String>(),  distanceRCManualArray);
            }
            else
            {
                Log.d("polypoints111122", String.valueOf(autoDistanceArray_rc));
                linearrefference.setVisibility(View.VISIBLE);
                List<String> referenceIndexes = Arrays.asList(currentViewModel_rdpr.getIndex_Reference_point());
                distanceViewAdapter = new DistanceViewAdapter(
                        autoDistanceArray_rc, PreviewPDFActivity.this, referenceIndexes,  distanceRCManualArray);

            }

            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
            distanceRecyclerReference.setLayoutManager(mLinearLayoutManager);
            distanceRecyclerReference.setItemAnimator(new DefaultItemAnimator());
            distanceRecyclerReference.setAdapter(distanceViewAdapter);

        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_super, menu);
        // show the app version as the first item's title
        menu.getItem(0).setTitle(CommonHelper.getVersion());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {

            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
            case R.id.datasync:
                startActivity(new Intent(this, DataSyncActivity.class));
                return true;

            case R.id.disclaimer:
                startActivity(new Intent(this, DisclaimerActivity.class));
                return true;
            case R.id.usemannual:
                return true;
            case R.id.kan:
                // Toggles between "en" and "kn": the stored language row is replaced, the
                // preference is updated and the activity is recreated, and onCreate then applies
                // the new value. Any other stored value leaves everything unchanged.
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
        }
        return super.onOptionsItemSelected(item);
    }

    public void setLangRecreate(String langcode) {//This method helps you to switch between kannada and english.
        Resources resources = getBaseContext().getResources();
        Configuration config = resources.getConfiguration();
        locale = new Locale(langcode);
        // Both the process default and this context's configuration are changed before recreate,
        // so the new instance loads its resources in the chosen language.
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        recreate();//activity will be recreated
    }


    /**
     * Adds the lengths as floats and stores the result as text in PerimeterStr, so [3.5, 4.0, 2.5]
     * gives "10.0". parseFloat accepts the leading spaces left by convertStringToArray, but an
     * empty entry throws NumberFormatException.
     */
    public void getperimeter( final ArrayList<String> lengths) {

        float totalLengths = 0;
        for (int i = 0; i < lengths.size(); i++) {
            totalLengths = Float.parseFloat(String.valueOf(lengths.get(i))) + totalLengths;
            Log.d("sum", String.valueOf(totalLengths));
        }

        Log.d("sum111", String.valueOf(totalLengths));

        PerimeterStr = String.valueOf(totalLengths);


    }


    @Override
    public void onTextChanged(int position, String text) {
        distanceManualArray.set(position, text);
        Log.d("Check", String.valueOf(distanceManualArray));
    }
    /**
     * Checks each manual length against a band of 90 to 110 percent of the computed one; for 20.0
     * the band is 18.0 to 22.0, so 23 is flagged. Out-of-band edges are named as vertex pairs,
     * with the last wrapping to 1, so the last edge of 4 is "(4-1)". Returns true and shows a
     * toast when any edge is out of band. A blank manual entry throws NumberFormatException.
     */
    private Boolean validateManualDistances() {

        Boolean m_status=false;
        String distancesString="";
        for(int i=0;i<autoDistanceArray.size();i++) {
            Double autoDistance = Double.valueOf(autoDistanceArray.get(i));
            Double manualDistance = Double.valueOf(distanceManualArray.get(i));
            Double maxDistance = autoDistance * 110 / 100;
            Double minDistance = autoDistance * 90 / 100;
            if (manualDistance > maxDistance || manualDistance < minDistance) {
                m_status=true;
                if(i==autoDistanceArray.size()-1) {
                    distancesString = distancesString + "(" +(i + 1)+ "-"+1+ ")";
                }
                else {
                    distancesString = distancesString + "(" + (i + 1) + "-" + (i + 2) + ")";
                }
            }
        }
        if(m_status) {
            commonHelper.showToast(this,distancesString+getString(R.string.VariationInMeasuredDistance));
        }
        Log.d("DistancesString", distancesString);
        return m_status;
    }
    @Override
    protected void onPause() {
        // Pauses map drawing while the screen is hidden; onResume resumes it.
        super.onPause();
        mView.pause();

    }
    @Override
    protected void onDestroy() {
        // Releases the MapView's resources; the view cannot be used after this.
        super.onDestroy();
        mView.dispose();
    }
    @Override
    public void showLocationSettingAlert() {
    }
    /**
     * Copies the bundled .tpk asset into the cache directory, because the tiled layer is built
     * from a file path, and adds it to the current map. The copy is rewritten on every call. On an
     * IOException the map stays without a basemap layer.
     */
    public void loadingtpk() {

        try {
            InputStream is = getAssets().open("State_TPK.tpk");
            Log.d("inputStream", String.valueOf(is));

            byte[] buffer = new byte[8192];

            // create a temporary file to write the TPK to
            File tpkFile = new File(getCacheDir() + "/State_TPK.tpk");
            FileOutputStream fos = new FileOutputStream(tpkFile);
            int count;
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            is.close();
            fos.close();

            Log.d("basemap11111",tpkFile.getPath());
            // create the TPK layer from the TPK file
            localTiledLayer = new ArcGISTiledLayer(tpkFile.getPath());
            // The layer is added as an operational layer of the empty map created in setUpMap.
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
     * Asks for storage write permission only when it is not yet granted. The same request is made
     * whether or not a rationale should be shown, and the result is not waited for here.
     */
    public void writepermission() {

        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)

                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)

                        != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale
                    (PreviewPDFActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions
                        (PreviewPDFActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                ActivityCompat.requestPermissions
                        (PreviewPDFActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Exports a snapshot of the current MapView and passes it on for PDF generation.
     */
    private void captureScreenshotAsync() {
        // Exports the map as it is drawn at this moment. On success the shutter sound plays and
        // the bitmap goes to saveToFile, which starts the report. Any exception, including one
        // thrown while starting the report, ends in the toast.
        final ListenableFuture<Bitmap> export = mView.exportImageAsync();

        export.addDoneListener(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reference to export the image from the MapView
                    Bitmap currentMapImageBitmap = export.get();

                    MediaActionSound sound = new MediaActionSound();
                    sound.play(MediaActionSound.SHUTTER_CLICK);

                    Log.d("currentMapImageee", String.valueOf(currentMapImageBitmap));
                    Log.d("TAG", "Captured the image!!");
                    saveToFile(currentMapImageBitmap);
                    Log.d("TAG", "Captured the image!!@@@@");

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getString(R.string.MapDownloadFailed)
                            + e.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e("TAG", "map_export_failure" + e.getMessage());
                }
            }
        });
    }

    /**
     * Scales the bitmap so that its longer side equals maxSize, keeping the aspect ratio. With
     * maxSize 100, 400 by 200 gives 100 by 50 and 200 by 400 gives 50 by 100; a square takes the
     * else branch and gives 100 by 100.
     */
    public Bitmap getResizedBitmap(final Bitmap bitmap, final int maxSize) {
        final float ratio = (float) bitmap.getWidth() / bitmap.getHeight();

        int newWidth, newHeight;

        if (ratio > 1) {
            newWidth = maxSize;
            newHeight = (int) (maxSize / ratio);
        } else {
            newHeight = maxSize;
            newWidth = (int) (maxSize * ratio);
        }

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
    /**
     * Keeps the map image for the PDF and starts the PDF report.
     * @param currentImage bitmap image of the map.
     */
    private void saveToFile(Bitmap currentImage) {
        mapimagebitmap = currentImage;
        Log.d("bitmap", String.valueOf(mapimagebitmap));
        generatePdfReport();


    }


    /**
     * Draws one plot polygon per row of blockData, using the parallel lists filled by
     * showParcelcut.
     */
    private void showPolygons() {
        for (int i = 0; i < blockData.size(); i++) {

            showedgespolygon(edgesList.get(i), plotNamesList.get(i));
        }
    }
    /**
     * Builds a plot outline from the parcel vertices named in edges, which are 1-based and
     * comma-separated, such as "2,1", then checks each side of the plot against tempIndexes.
     * Splitting the vertex text on "SR: 3857," gives one piece per vertex, so vertex 1 is piece 0,
     * and every number must lie between 1 and the vertex count.
     */
    private void showedgespolygon(String edges, String transid) {
        // get the lineArray from currentViewModel
        String lineArray = currentViewModel_rdpr.getPolypoints();

        String[] templineArray = lineArray.split("SR: 3857,");
        String[] tempStringArray= edges.split(",");
        String tempstr="";
        for(int k=0;k<tempStringArray.length;k++) {
            Log.d("Counttempstr1109", tempStringArray[k]);
            int temp1 = (Integer.parseInt(tempStringArray[k].trim()));
            Log.d("Counttem", String.valueOf(temp1));
            Log.d("Counttempstr", templineArray[temp1-1]);
            if(tempstr.isEmpty()) {
                tempstr = templineArray[temp1-1];
                Log.d("Counttempstr1109", tempstr);
            }else {
                tempstr=tempstr+templineArray[temp1-1];
                Log.d("Counttempstr11091", tempstr);
            }
        }
        // The pieces are joined without separators; removing the bracket before the first "Point:"
        // lets newedges_polygn treat every piece alike.
        tempstr=tempstr.replace("[Point:","Point:");
        newedges_polygn(tempstr,transid);


        // Sides run between consecutive vertex numbers and from the last back to the first, and
        // either direction counts, so "1-2" also matches "2-1".
        for(int m=1;m<=tempStringArray.length;m++) {
            String str="";
            if(m==tempStringArray.length) {
                str=tempStringArray[m-1].trim() + "-" + tempStringArray[0].trim();
                boolean tempflag=false;
                tempflag = tempIndexes.contains(str);
                if (!tempflag) {
                    String strtemp = tempStringArray[0].trim() + "-" + tempStringArray[m - 1].trim();
                    tempflag = tempIndexes.contains(strtemp);
                }
                if(tempflag==false) {
                    String indexPoints = currentViewModel_rdpr.getIndex_point();
                    String[] newtempPoints = indexPoints.split(",");
                    List<String> list = Arrays.asList(newtempPoints);
                    Log.d("indexes", String.valueOf(list));
                    // A missing side rebuilds tempIndexes as a growable copy of the stored names
                    // and appends that side.
                    tempIndexes = new ArrayList<String>();
                    for (int k = 0; k < list.size(); k++) {
                        tempIndexes.add(list.get(k));
                    }
                    tempIndexes.add(str);
                    int index1 = (Integer.parseInt(tempStringArray[m-1].trim()));
                    Log.d("Counttempsindex1", String.valueOf(index1));
                    Log.d("Counttempsind", String.valueOf(templineArray[index1-1]));
                    int index2 = (Integer.parseInt(tempStringArray[0].trim()));
                    String secondPoint = templineArray[index2 - 1];
                }
            }else {
                str=tempStringArray[m-1].trim() + "-" + tempStringArray[m].trim();
                boolean tempflag=false;
                tempflag = tempIndexes.contains(str);
                if (!tempflag) {
                    String strtemp = tempStringArray[m].trim() + "-" + tempStringArray[m-1].trim();
                    tempflag = tempIndexes.contains(strtemp);
                }
                if(tempflag==false) {
                    String indexPoints = currentViewModel_rdpr.getIndex_point();
                    String[] newtempPoints = indexPoints.split(",");
                    List<String> list = Arrays.asList(newtempPoints);
                    tempIndexes = new ArrayList<String>();
                    for (int k = 0; k < list.size(); k++) {
                        tempIndexes.add(list.get(k));
                    }
                    tempIndexes.add(str);
                    Log.d("separatedx1", tempStringArray[m]);
                }
            }
        }
    }

    /**
     * Strips the point markup so that only coordinates remain. For the pieces of vertices 2 and 1,
     * the text ends up as "3.0, 4.0, 1.0, 2.0,", and split drops the trailing empty entry, giving
     * the Web Mercator points (3, 4) and (1, 2).
     */
    private void newedges_polygn(String separated, String transid) {
        separated = separated.replace("Point: [", "");
        separated=separated.trim();
        Log.d("separated", separated);


        separated=separated.replace(" 0.000000, NaN]","");
        Log.d("separateda2a3", separated);
        String newedges="";
        newedges=separated;
        newedges=newedges.replace("SR: 3857]","");
        newedges=newedges.replace(", 0.000000, NaN] ", "").replace("[", "");
        newedges=newedges.trim();
        Log.d("separateda2a4", newedges);

        String []separated1 =newedges.split(",");
        Log.d("separated11", String.valueOf(separated1[0]));
        Log.d("separated....", String.valueOf(separated1.length));

        Log.d("separated", String.valueOf(separated1));
        Double tempStringx = 0.0;
        Double tempStringy = 0.0;
        PointCollection points = new PointCollection(SpatialReferences.getWebMercator());
        for (int j = 0; j < separated1.length; j++) {
            if (j == 0 || j%2 == 0) {
                tempStringx = Double.parseDouble(separated1[j]);
                Log.d("tempStringx", separated1[j]);
            } else {
                tempStringy = Double.parseDouble(separated1[j]);
                Log.d("tempStringy", separated1[j]);
                points.add(new Point(tempStringx, tempStringy, SpatialReferences.getWebMercator()));
            }
        }
        // Two or more points give a green dotted polygon labelled with transid; fewer points draw
        // nothing.
        if(points.size()>1) {
            Polygon polyinerFromPoints = createPolygon(points);
            graphicEdges = new Graphic(polyinerFromPoints, new SimpleLineSymbol(SimpleLineSymbol.Style.DOT, Color.GREEN, 4));
            graphicsOverlayedges.getGraphics().add(graphicEdges);
            graphicstextpoint(transid,graphicEdges.getGeometry());
        }
    }



    private Polygon createPolygon(PointCollection polylinePoints) {
        Polygon polyliner = new Polygon(polylinePoints);
        Log.d("points create polyliner", String.valueOf(polylinePoints));
        return polyliner;
    }

    /**
     * Returns the planar distance from GeometryEngine as text, in the units of the points' spatial
     * reference.
     */
    private String getDistanceBetweenPoints(Point mapPoint, Point mapPointLoc) {
        double distance = GeometryEngine.distanceBetween(mapPoint, mapPointLoc);
        return String.valueOf(distance);
    }

    /**
     * Parses one vertex piece into a Web Mercator point, dropping a trailing comma before the
     * split. If the text holds several coordinate pairs, only the last pair is kept.
     */
    private com.esri.arcgisruntime.geometry.Point seperateCordinates(String pointsString) {
        pointsString = pointsString.replace("Point: [", "");
        pointsString=pointsString.trim();
        Log.d("separated", pointsString);
        pointsString=pointsString.replace(" 0.000000, NaN]","");
        Log.d("separateda2a3", pointsString);
        String newedges="";
        newedges=pointsString;
        newedges=newedges.replace("SR: 3857]","");
        newedges=newedges.replace(", 0.000000, NaN] ", "").replace("[", "");
        newedges=newedges.trim();
        Log.d("separateda2a4", newedges);
        if (newedges.endsWith(",")) {
            newedges = newedges.substring(0, newedges.length() - 1);
            Log.d("separateda2a411", newedges);
        }
        pointsString= newedges;
        String []separated1 =pointsString.split(",");
        Log.d("separated11", String.valueOf(separated1[0]));
        Log.d("separated....", String.valueOf(separated1.length));
        Double tempStringx = 0.0;
        Double tempStringy = 0.0;
        for (int j = 0; j < separated1.length; j++) {
            if (j == 0 || j%2 == 0) {
                tempStringx = Double.parseDouble(separated1[j]);
                Log.d("tempStringx", separated1[j]);
            } else {
                tempStringy = Double.parseDouble(separated1[j]);
                Log.d("tempStringy", separated1[j]);

            }
        }

        com.esri.arcgisruntime.geometry.Point point = new Point(tempStringx, tempStringy, SpatialReferences.getWebMercator());
        return point;
    }

    /**
     * Adds a centred white label with transid over the geometry to the distance label overlay, so
     * it sits alongside the reference distance labels.
     */
    public void graphicstextpoint(String transid,Geometry geometry) {
        TextSymbol pointTextSymbol = new TextSymbol();
        pointTextSymbol.setHorizontalAlignment(TextSymbol.HorizontalAlignment.CENTER);
        pointTextSymbol.setVerticalAlignment(TextSymbol.VerticalAlignment.MIDDLE);
        pointTextSymbol.setSize(12);
        pointTextSymbol.setText(transid);
        pointTextSymbol.setColor(getResources().getColor(R.color.white));
        pointTextSymbol.setHaloColor(getResources().getColor(R.color.dist));
        pointTextSymbol.setHaloWidth(3);
        Graphic g = new Graphic(geometry, pointTextSymbol);
        graphicstext_line_distance = graphicsOverlay_line_distance.getGraphics();
        graphicstext_line_distance.add(g);

    }
}
