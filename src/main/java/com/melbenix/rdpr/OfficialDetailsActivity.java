/*
 * Shows a field officer the pending property records held in the local database, lets them refresh
 * those records from the server, search them by transaction id and move to the other screens of
 * the app. onCreate binds the views, starts location tracking, builds the Retrofit clients and
 * checks how many local transactions are stored; at 10 or more it forces a choice between syncing
 * and viewing data. It then fills the user header and pending count and calls setdepartmentcount,
 * which loads the list. The sync icon calls getRDPRPropertyTransaction, which replaces the
 * TABLE_GETING_RDPRDATA rows with the server response and then redraws the list through
 * getApplicationdata_rdpr. Every load, search or suggestion pick replaces
 * fetch_ApplicationmodelList and officialDetailsAdapter with new objects, and each department tab
 * writes its own "FlagforPolygon" preference value.
 */
package com.melbenix.rdpr;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melbenix.rdpr.APICaller.APICaller;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.constants.Constants;
import com.melbenix.rdpr.Registration.Model.GETTokenResponseModel;
import com.melbenix.rdpr.Registration.Model.RegisterModel;
import com.melbenix.rdpr.model.APIResponseModel;
import com.melbenix.rdpr.model.ApplicationDetailsModel;
import com.melbenix.rdpr.model.CompletedJobsModel;
import com.melbenix.rdpr.model.fetch_Applicationmodel;
import com.melbenix.rdpr.network.ApiInterface;
import com.melbenix.rdpr.network.RetrofitInstance;
import com.melbenix.rdpr.network.RetrofitInstanceMelbenix;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own callback target for three sources: FetchLocationTracker calls setLocation, the
 * search field's suggestion list calls onItemClick, and APICaller delivers results through the
 * apiResponse overloads and apiResponseFail.
 */
public class OfficialDetailsActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface
        , AdapterView.OnItemClickListener, APICaller.APICallBack {
    LinearLayout verificationEswathuData;
    RecyclerView recyclerViewApplication;
    OfficialDetailsAdapter officialDetailsAdapter;
    /**
     * Not assigned anywhere in this activity, so it stays null here.
     */
    private APIResponseModel apiResponseModels;
    TextView ApplicationID1, ApplicationID2, ApplicationID3, ApplicationName1,
            ApplicationName2, ApplicationName3, VillageTown1, VillageTown2,
            VillageTown3, Date1, Date2, Date3;
    /**
     * latlng receives the formatted position, timestamp and MAC text from setLocation; username
     * receives the officer header built in onCreate.
     */
    TextView username, latlng;
    LinearLayout mLinearLayoutDept1, mLinearLayoutDept2, mLinearLayoutDept3, mLinearLayoutDept4, mLinearLayoutDept5,
            mLinearLayoutDept6, mLinearLayoutDept7, mLinearLayoutDept8;
    /**
     * Department tab strip; onCreate hides it when contantsFlag is "1" and shows it otherwise.
     */
    HorizontalScrollView linealayoutmaplist;
    /**
     * mTextViewPendingList holds the "pending applications (n)" caption; the eight department
     * counts are written as "(n)" by setdepartmentcount.
     */
    TextView mTextViewPendingList, mTextViewDepartment1Count, mTextViewDepartment2Count, mTextViewDepartment3Count, mTextViewDepartment4Count,
            mTextViewDepartment5Count, mTextViewDepartment6Count, mTextViewDepartment7Count, mTextViewDepartment8Count;
    ImageView mImageViewSSync,mImageViewSearch;
    AutoCompleteTextView mAutoCompleteTextViewSearch;
    LinearLayout  mLinearLayoutPending, mLinearLayoutCompleted;
    Locale locale;
    /**
     * Only assigned in the dataview menu branch, where it gates opening DataViewActivity.
     */
    int syncDataCount = 0;
    /**
     * Both interfaces are built in setUpNetwork; the server refresh in getRDPRPropertyTransaction
     * goes through apiInterfaceksrsac, so setUpNetwork must run before the sync icon can be used.
     */
    ApiInterface apiInterface, apiInterfaceksrsac;
    String access_token;
    String response_url;
    DatabaseReference databaseReference;
    private MoviesAdapter mAdapter;
    CommonHelper commonHelper = new CommonHelper();
    /**
     * onCreate hands this activity to the tracker as both context and callback; setLocation later
     * reads its location_loc and currentDateandTime fields.
     */
    FetchLocationTracker fetchLocationTracker = new FetchLocationTracker();
    List<String> autoDistanceArray = new ArrayList<>();
    private GETTokenResponseModel mTokenResponseModel;
    private ArrayAdapter<String> searchadapter;

    List<ApplicationDetailsModel> applicationDetailsModelList = new ArrayList<>();
    /**
     * Holds the most recent server response list from getRDPRPropertyTransaction; it is reassigned
     * on each successful refresh.
     */
    private List<fetch_Applicationmodel> fetch_Applicationmodel;
    /**
     * The rows currently shown in the RecyclerView; replaced wholesale by getApplicationdata_rdpr,
     * search and onItemClick, and never updated in place.
     */
    List<fetch_Applicationmodel> fetch_ApplicationmodelList = new ArrayList<>();
    /**
     * Results of calls made through this caller come back to apiResponse and apiResponseFail once
     * onCreate has registered the activity with setApiCallBack.
     */
    APICaller apiCaller = new APICaller();
    private boolean isReFreshData = false;
    String UserIDStr = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_details);

        // Reapplies the language saved under "lang" before any string resource is read, so the
        // title and texts set below come out in that language after setLangRecreate recreates the
        // activity.
        CommonHelper.language_selection(App.getPref().getString("lang", ""), OfficialDetailsActivity.this);
        setTitle(getResources().getString(R.string.app_name));

        linealayoutmaplist = (HorizontalScrollView) findViewById(R.id.linealayoutmaplist);
        latlng = (TextView) findViewById(R.id.latlng);
        username = (TextView) findViewById(R.id.username);
        verificationEswathuData = (LinearLayout) findViewById(R.id.mLinearLayout);
        mImageViewSSync = (ImageView) findViewById(R.id.mImageViewSSync);
        mTextViewPendingList = (TextView) findViewById(R.id.mTextViewPendingList);
        mLinearLayoutPending = (LinearLayout) findViewById(R.id.mLinearLayoutPending);
        mLinearLayoutCompleted = (LinearLayout) findViewById(R.id.mLinearLayoutCompleted);
        mAutoCompleteTextViewSearch = (AutoCompleteTextView) findViewById(R.id.mAutoCompleteTextViewSearch);
        mImageViewSearch = (ImageView) findViewById(R.id.mImageViewSearch);




        //department
        mLinearLayoutDept1 = (LinearLayout) findViewById(R.id.mLinearLayoutDept1);
        // Eight department layouts; each DepartmentN method highlights its own layout with
        // roundbutton3 and resets the other seven to roundbutton7.
        mLinearLayoutDept2 = (LinearLayout) findViewById(R.id.mLinearLayoutDept2);
        mLinearLayoutDept3 = (LinearLayout) findViewById(R.id.mLinearLayoutDept3);
        mLinearLayoutDept4 = (LinearLayout) findViewById(R.id.mLinearLayoutDept4);
        mLinearLayoutDept5 = (LinearLayout) findViewById(R.id.mLinearLayoutDept5);
        mLinearLayoutDept6 = (LinearLayout) findViewById(R.id.mLinearLayoutDept6);
        mLinearLayoutDept7 = (LinearLayout) findViewById(R.id.mLinearLayoutDept7);
        mLinearLayoutDept8 = (LinearLayout) findViewById(R.id.mLinearLayoutDept8);

        mTextViewDepartment1Count = (TextView) findViewById(R.id.mTextViewDepartment1Count);
        mTextViewDepartment2Count = (TextView) findViewById(R.id.mTextViewDepartment2Count);
        mTextViewDepartment3Count = (TextView) findViewById(R.id.mTextViewDepartment3Count);
        mTextViewDepartment4Count = (TextView) findViewById(R.id.mTextViewDepartment4Count);
        mTextViewDepartment5Count = (TextView) findViewById(R.id.mTextViewDepartment5Count);
        mTextViewDepartment6Count = (TextView) findViewById(R.id.mTextViewDepartment6Count);
        mTextViewDepartment7Count = (TextView) findViewById(R.id.mTextViewDepartment7Count);
        mTextViewDepartment8Count = (TextView) findViewById(R.id.mTextViewDepartment8Count);

        recyclerViewApplication = (RecyclerView) findViewById(R.id.recyclerViewApplication);

        //setting latlong
        fetchLocationTracker.updateActivity(this, this);
        fetchLocationTracker.get_location_data();

        // Routes APICaller results to the apiResponse and apiResponseFail overrides below.
        apiCaller.setApiCallBack(this, this);

        // The permitAll policy turns off StrictMode thread checks for this thread, so disk or
        // network access on the main thread does not trigger a StrictMode penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Creates apiInterface and apiInterfaceksrsac; until this runs, getRDPRPropertyTransaction
        // would dereference a null interface.
        setUpNetwork();

        // A threshold of 10 stored transactions: with 10 or more rows the dialog appears, with 9
        // it does not. The dialog cannot be cancelled, and both buttons finish this activity after
        // opening the chosen screen, so the officer cannot keep collecting until the store is
        // handled.
        if (App.mDBHandler.get_Total_points("TABLE_RDPR_PROPERTY_TRANSACTION") >= 10) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(OfficialDetailsActivity.this);
            alertDialog.setTitle("Alert");
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Max Datasets are stored locally. Kindly sync and start the field data collection");
            alertDialog.setPositiveButton("Sync", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent syncintent = new Intent(OfficialDetailsActivity.this, DataSyncActivity.class);
                    OfficialDetailsActivity.this.startActivity(syncintent);
                    OfficialDetailsActivity.this.finish();

                }
            });
            alertDialog.setNegativeButton("Data View", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent Dataview = new Intent(OfficialDetailsActivity.this, DataViewActivity.class);
                    OfficialDetailsActivity.this.startActivity(Dataview);
                    OfficialDetailsActivity.this.finish();

                }

            });
            alertDialog.create().show();
        }

        // Asks for storage write access when it is not granted; the same request is made whether
        // or not the system suggests showing a rationale first.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        }


        // Each tap reruns the full server refresh, which clears and refills the downloaded records
        // table.
        mImageViewSSync.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getRDPRPropertyTransaction();
            }
        });
        // Builds one header line from the officer name, login id and mobile number stored in
        // preferences, each after its localized label.
        username.setText(getString(R.string.UserName) + App.getPref().getString("OFFICER_NAME") + ", " +
                "   " +
                getString(R.string.UserID) + App.getPref().getString("login_id") + ", " + "  "
                + getString(R.string.MobileNo) + App.getPref().getString("mobilenumber"));

        // With contantsFlag "1" the pending caption uses the RDPR count and the department strip
        // is hidden; any other value uses the general count and shows the strip. The verification
        // layout is hidden in both branches.
        if (App.getPref().getString("contantsFlag").equals("1")) {

            linealayoutmaplist.setVisibility(View.GONE);
            mTextViewPendingList.setText(getString(R.string.PendingApplications1) + String.valueOf(App.mDBHandler.getOfficialDetailsTotalCountRDPR()) + ")");
            verificationEswathuData.setVisibility(View.GONE);

        } else {
            verificationEswathuData.setVisibility(View.GONE);
            mTextViewPendingList.setText(getString(R.string.PendingApplications1) + String.valueOf(App.mDBHandler.getOfficialDetailsTotalCount()) + ")");
            linealayoutmaplist.setVisibility(View.VISIBLE);
        }


        // Loads the list and fills the eight department counts; it runs last so that the views it
        // writes to are already bound.
        setdepartmentcount();


    }

    /**
     * Watches the node "<package name without dots>/active". A false value finishes this activity.
     * Example: "com.melbenix.rdpr" becomes "comksrsacrdpr", because Realtime Database keys may not
     * contain '.'.
     */
    private void checkfb() {
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();
        databaseReference = databaseReference.child(getApplicationContext().getPackageName().replace(".", ""));
        databaseReference = databaseReference.child("active");

        // The listener stays attached, so a later change of the node to false also finishes the
        // activity while it is open.
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                try {
                    // A missing or non-boolean value makes this cast or its unboxing throw; the
                    // catch then writes true, which fires onDataChange again with a boolean.
                    boolean isActive = (boolean) dataSnapshot.getValue();

                    if (!isActive) OfficialDetailsActivity.this.finish();

                } catch (Exception e) {
                    databaseReference.setValue(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Downloads the status "0" property records for the gram panchayat code saved under "GP_name",
     * copies that code to "gp_code", and on a non-null body replaces every row of
     * TABLE_GETING_RDPRDATA with the downloaded items before redrawing the list and the pending
     * count. The loader stays up until one of the callback paths hides it.
     */
    public void getRDPRPropertyTransaction() {
        commonHelper.showLoader(OfficialDetailsActivity.this, getResources().getString(R.string.data_loadind_rdpr));
        RegisterModel registerModel = new RegisterModel();
        String gpcode = App.getPref().getString("GP_name");

        registerModel.setStatus("0");
        registerModel.setGPCode(gpcode);

        App.getPref().put("gp_code", gpcode);

        Log.d("gpcodeeeee", gpcode);
        Log.d("statusssss", "0");
        // The request runs asynchronously through the client built in setUpNetwork; Retrofit on
        // Android delivers onResponse and onFailure on the main thread, which is why they can
        // touch views directly.
        Call<List<fetch_Applicationmodel>> httpRequestCall = apiInterfaceksrsac.getRdprPropertyDetails("0", gpcode);
        httpRequestCall.enqueue(new Callback<List<fetch_Applicationmodel>>() {
            @Override
            public void onResponse(Call<List<fetch_Applicationmodel>> call, Response<List<fetch_Applicationmodel>> response) {
                Log.d("response", String.valueOf(response));

                // Retrofit leaves the body null for non-success HTTP codes, so an error status
                // takes the else branch and the stored rows are kept; only a parsed body clears
                // the table.
                if (response.body() != null) {

                    commonHelper.hideLoader();
                    // The table is emptied before inserting, so rows no longer returned by the
                    // server disappear; an empty list leaves the table empty and the list blank.
                    App.mDBHandler.delete_table("TABLE_GETING_RDPRDATA");

                    fetch_Applicationmodel = response.body();

                    // One ContentValues object is reused for every row; each pass puts every key
                    // again, so no value from a previous item survives into the next insert.
                    ContentValues values = new ContentValues();
                    for (int i = 0; i < fetch_Applicationmodel.size(); i++) {

                        String TransID = fetch_Applicationmodel.get(i).getTransID();
                        // Overwritten on each pass, so after the loop the preference holds the
                        // last item's transaction id; an empty response leaves the earlier value
                        // in place.
                        App.getPref().put("transaction_id", fetch_Applicationmodel.get(i).getTransID());
                        String DistrictName = fetch_Applicationmodel.get(i).getDistrictName();
                        String DistrictCode = fetch_Applicationmodel.get(i).getDistrictCode();
                        String BlockName = fetch_Applicationmodel.get(i).getBlockName();
                        String BlockCode = fetch_Applicationmodel.get(i).getBlockCode();
                        String GPName = fetch_Applicationmodel.get(i).getGPName();
                        String GPCode = fetch_Applicationmodel.get(i).getGPCode();
                        String VillageName = fetch_Applicationmodel.get(i).getVillageName();
                        String VillageCode = fetch_Applicationmodel.get(i).getVillageCode();
                        String PropertyID = fetch_Applicationmodel.get(i).getPropertyID();
                        String PropertyClassification = fetch_Applicationmodel.get(i).getPropertyClassification();
                        String PropertyCategory = fetch_Applicationmodel.get(i).getPropertyCategory();
                        String PropertyType = fetch_Applicationmodel.get(i).getPropertyType();
                        String AssetNumber = fetch_Applicationmodel.get(i).getAssetNumber();
                        String AssetNature = fetch_Applicationmodel.get(i).getAssetNature();
                        String AcquisitionType = fetch_Applicationmodel.get(i).getAcquisitionType();
                        String CheckBandhiNorth = fetch_Applicationmodel.get(i).getCheckbandiNorth();
                        String CheckBandhiSouth = fetch_Applicationmodel.get(i).getCheckbandiSouth();
                        String CheckBandhiEast = fetch_Applicationmodel.get(i).getCheckbandiEast();
                        String CheckBandhiWest = fetch_Applicationmodel.get(i).getCheckbandiWest();
                        String SiteArea = fetch_Applicationmodel.get(i).getSiteArea();
                        String BuiltupArea = fetch_Applicationmodel.get(i).getBuiltupArea();
                        String EastToWest = fetch_Applicationmodel.get(i).getEastToWest();
                        String NorthToSouth = fetch_Applicationmodel.get(i).getNorthToSouth();
                        String OwnerName = fetch_Applicationmodel.get(i).getOwnerName();
                        String Address = fetch_Applicationmodel.get(i).getAddress();
                        String IdentifierType = fetch_Applicationmodel.get(i).getIdentifierType();
                        String IdentifierName = fetch_Applicationmodel.get(i).getIdentifierName();
                        String Occupant = fetch_Applicationmodel.get(i).getOccupant();
                        String NICSyncDate = fetch_Applicationmodel.get(i).getNIC_SyncDate();
                        String StatusFlag = fetch_Applicationmodel.get(i).getStatusFlag();
                        String MelbenixACK = fetch_Applicationmodel.get(i).getMELBENIX_ACK();
                        String NicACK = fetch_Applicationmodel.get(i).getNIC_ACK();


                        // Every downloaded row starts with status "0" and, below, RDPR_STATUS "0",
                        // whatever the server sent in StatusFlag.
                        values.put("status", "0");
                        values.put("TRANS_ID", TransID);
                        values.put("DistrictName", DistrictName);
                        values.put("districtcode", DistrictCode);
                        values.put("Blockname", BlockName);
                        values.put("Blockcode", BlockCode);
                        values.put("GP_NAME", GPName);
                        values.put("GP_CODE", GPCode);
                        values.put("vill_name", VillageName);
                        values.put("villagecode", VillageCode);
                        values.put("Property_ID", PropertyID);
                        values.put("Property_Classification", PropertyClassification);
                        values.put("PROPERTY_CATEGORY", PropertyCategory);
                        values.put("PROPERTY_TYPE", PropertyType);
                        values.put("ASSET_NUMBER", AssetNumber);
                        values.put("ASSET_NATURE", AssetNature);
                        values.put("ACQUISITION_TYPE", AcquisitionType);
                        values.put("CHECK_BANDHI_NORTH", CheckBandhiNorth);
                        values.put("CHECK_BANDHI_SOUTH", CheckBandhiSouth);
                        values.put("CHECK_BANDHI_EAST", CheckBandhiEast);
                        values.put("CHECK_BANDHI_WEST", CheckBandhiWest);
                        values.put("SITE_AREA", SiteArea);
                        values.put("BUILTUP_AREA", BuiltupArea);
                        values.put("EAST_TO_WEST", EastToWest);
                        values.put("NORTH_TO_SOUTH", NorthToSouth);
                        values.put("OWNER_NAME", OwnerName);
                        values.put("ADDRESS", Address);
                        values.put("IDENTIFIER_TYPE", IdentifierType);
                        values.put("IDENTIFIER_NAME", IdentifierName);
                        values.put("OCCUPANT", Occupant);
                        values.put("NICSyncDate", NICSyncDate);
                        values.put("StatusFlag", StatusFlag);
                        // The acknowledgement value from getMELBENIX_ACK is stored under this
                        // column name.
                        values.put("KSRSACACK", MelbenixACK);
                        values.put("NICACK", NicACK);
                        values.put("SurveyFlag", fetch_Applicationmodel.get(i).getSurveyFlag());
                        values.put("RDPR_STATUS","0");

                        App.mDBHandler.insert_values("TABLE_GETING_RDPRDATA", values);
                    }
                    commonHelper.hideLoader();
                    // Rebuilds the adapter from the freshly written table so the list shows the
                    // new rows; the caption below is recounted the same way.
                    getApplicationdata_rdpr();
                    mTextViewPendingList.setText(getString(R.string.PendingApplications1) + String.valueOf(App.mDBHandler.getOfficialDetailsTotalCountRDPR()) + ")");
                } else {
                    commonHelper.hideLoader();
                }
            }

            @Override
            public void onFailure(Call<List<fetch_Applicationmodel>> call, Throwable t) {
                commonHelper.hideLoader();
                // A network or parsing failure leaves TABLE_GETING_RDPRDATA untouched and only
                // shows this toast.
                Toast.makeText(OfficialDetailsActivity.this, "Unable to refresh data. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a titled, non-cancellable message with a single OK button that only dismisses it;
     * search uses it for the not-found message.
     */
    public void showAlertDialog(String message) {
        AlertDialog.Builder alertDialog;
        alertDialog = new AlertDialog.Builder(OfficialDetailsActivity.this);
        alertDialog.setTitle(getString(R.string.alert));

        alertDialog.setMessage(message).setCancelable(false);

        alertDialog.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });


        alertDialog.create().show();

    }

    /**
     * Runs at startup with the PR tab's values: it sets FlagforPolygon to "1", the same value
     * Department7 writes, loads the list through setApplicationData, then asks the database for
     * each department code's count. Each count is wrapped in parentheses, so 3 rows for "AL" show
     * as "(3)".
     */
    public void setdepartmentcount() {
        App.getPref().put("FlagforPolygon", "1");
        setApplicationData("PR");

        mTextViewDepartment1Count.setText("(" + String.valueOf(App.mDBHandler.getOfficialDetailsCount("AL")) + ")");
        mTextViewDepartment2Count.setText("(" + String.valueOf(App.mDBHandler.getOfficialDetailsCount("EN")) + ")");
        mTextViewDepartment3Count.setText("(" + String.valueOf(App.mDBHandler.getOfficialDetailsCount("GM")) + ")");
        mTextViewDepartment4Count.setText("(" + String.valueOf(App.mDBHandler.getOfficialDetailsCount("HB")) + ")");
        mTextViewDepartment5Count.setText("(" + String.valueOf(App.mDBHandler.getOfficialDetailsCount("LG")) + ")");
        mTextViewDepartment6Count.setText("(" + String.valueOf(App.mDBHandler.getOfficialDetailsCount("MS")) + ")");
        mTextViewDepartment7Count.setText("(" + String.valueOf(App.mDBHandler.getOfficialDetailsCount("PR")) + ")");
        mTextViewDepartment8Count.setText("(" + String.valueOf(App.mDBHandler.getOfficialDetailsCount("TR")) + ")");

    }

    /**
     * Each DepartmentN handler follows one pattern: highlight its own layout, reset the rest,
     * clear the search text, reload through setApplicationData and store a FlagforPolygon value.
     * The codes map as AL 4, EN 5, GM 6, HB 2, LG 7, MS 8, PR 1, TR 3, so the flag numbers do not
     * follow the tab order.
     */
    public void Department1(View view) {
        mLinearLayoutDept1.setBackgroundResource(R.layout.roundbutton3);
        mLinearLayoutDept2.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept3.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept4.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept5.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept6.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept7.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept8.setBackgroundResource(R.layout.roundbutton7);

        // Clearing the search text drops any typed filter before the list is reloaded for the new
        // tab.
        mAutoCompleteTextViewSearch.setText("");

        setApplicationData("AL");
        App.getPref().put("FlagforPolygon", "4");
    }

    public void Department2(View view) {
        mLinearLayoutDept1.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept2.setBackgroundResource(R.layout.roundbutton3);
        mLinearLayoutDept3.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept4.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept5.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept6.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept7.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept8.setBackgroundResource(R.layout.roundbutton7);
        mAutoCompleteTextViewSearch.setText("");
        setApplicationData("EN");
        App.getPref().put("FlagforPolygon", "5");
    }

    public void Department3(View view) {
        mLinearLayoutDept1.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept2.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept3.setBackgroundResource(R.layout.roundbutton3);
        mLinearLayoutDept4.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept5.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept6.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept7.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept8.setBackgroundResource(R.layout.roundbutton7);

        mAutoCompleteTextViewSearch.setText("");
        setApplicationData("GM");
        App.getPref().put("FlagforPolygon", "6");
    }

    public void Department4(View view) {
        mLinearLayoutDept1.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept2.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept3.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept4.setBackgroundResource(R.layout.roundbutton3);
        mLinearLayoutDept5.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept6.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept7.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept8.setBackgroundResource(R.layout.roundbutton7);

        mAutoCompleteTextViewSearch.setText("");
        setApplicationData("HB");
        App.getPref().put("FlagforPolygon", "2");
    }

    public void Department5(View view) {
        mLinearLayoutDept1.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept2.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept3.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept4.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept5.setBackgroundResource(R.layout.roundbutton3);
        mLinearLayoutDept6.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept7.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept8.setBackgroundResource(R.layout.roundbutton7);

        mAutoCompleteTextViewSearch.setText("");
        setApplicationData("LG");
        App.getPref().put("FlagforPolygon", "7");
    }

    public void Department6(View view) {
        mLinearLayoutDept1.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept2.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept3.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept4.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept5.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept6.setBackgroundResource(R.layout.roundbutton3);
        mLinearLayoutDept7.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept8.setBackgroundResource(R.layout.roundbutton7);

        mAutoCompleteTextViewSearch.setText("");
        setApplicationData("MS");
        App.getPref().put("FlagforPolygon", "8");
    }

    public void Department7(View view) {
        mLinearLayoutDept1.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept2.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept3.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept4.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept5.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept6.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept7.setBackgroundResource(R.layout.roundbutton3);
        mLinearLayoutDept8.setBackgroundResource(R.layout.roundbutton7);

        mAutoCompleteTextViewSearch.setText("");
        setApplicationData("PR");
        App.getPref().put("FlagforPolygon", "1");
    }

    public void Department8(View view) {
        mLinearLayoutDept1.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept2.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept3.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept4.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept5.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept6.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept7.setBackgroundResource(R.layout.roundbutton7);
        mLinearLayoutDept8.setBackgroundResource(R.layout.roundbutton3);

        mAutoCompleteTextViewSearch.setText("");
        setApplicationData("TR");
        App.getPref().put("FlagforPolygon", "3");
    }

    /**
     * Only swaps backgrounds so the pending layout is highlighted and the completed layout is not;
     * the list itself is not reloaded.
     */
    public void pending(View view) {
        mLinearLayoutPending.setBackgroundResource(R.layout.roundbutton1);
        mLinearLayoutCompleted.setBackgroundResource(R.layout.roundbutton2);
    }

    /**
     * Writes fixed values for transaction_id, Application_Name, Village_name and Date into
     * preferences, then opens ApplicationPropertyDetails on top of this activity without finishing
     * it.
     */
    public void mLinearLayout1(View view) {
        App.getPref().put("transaction_id", "AB123");
        App.getPref().put("Application_Name", "XYZ");
        App.getPref().put("Village_name", "AAB");
        App.getPref().put("Date", "04.08.2021");

        Intent details = new Intent(OfficialDetailsActivity.this, ApplicationPropertyDetails.class);
        this.startActivity(details);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main21, menu);
        // Relies on the first item of menu_main21 being the slot that shows the app version; its
        // title is replaced by the version string each time the menu is built.
        MenuItem version = menu.getItem(0);
        String versionName = CommonHelper.getVersion();
        version.setTitle(versionName);
        return true;
    }

    /**
     * Two separate Retrofit setups; on each instance setClient is called before getClient, so the
     * client exists when create builds the ApiInterface.
     */
    private void setUpNetwork() {
        RetrofitInstance retrofitInstance = new RetrofitInstance();
        retrofitInstance.setClient();
        apiInterface = retrofitInstance.getClient().create(ApiInterface.class);
        RetrofitInstanceMelbenix retrofitInstanceksrsac = new RetrofitInstanceMelbenix();
        retrofitInstanceksrsac.setClient();
        apiInterfaceksrsac = retrofitInstanceksrsac.getClient().create(ApiInterface.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.about:
                Intent intent = new Intent(OfficialDetailsActivity.this, AboutActivity.class);
                this.startActivity(intent);

                return true;
            case R.id.datasync:
                Intent intent1 = new Intent(OfficialDetailsActivity.this, DataSyncActivity.class);
                this.startActivity(intent1);

                return true;
            case R.id.dataview:
                // The data view opens only when at least one transaction row is stored; with zero
                // rows a toast explains there is nothing to show.
                syncDataCount = App.mDBHandler.get_Total_points("TABLE_RDPR_PROPERTY_TRANSACTION");

                if (syncDataCount > 0) {
                    Intent intent2 = new Intent(OfficialDetailsActivity.this, DataViewActivity.class);
                    this.startActivity(intent2);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.NoDataCaptureToView), Toast.LENGTH_SHORT).show();
                }

                return true;
            case R.id.disclaimer:
                Intent intent3 = new Intent(OfficialDetailsActivity.this, DisclaimerActivity.class);
                this.startActivity(intent3);
                return true;


            // Toggles between "en" and "kn": the stored language row is replaced, the preference
            // updated and the activity recreated in the new locale. A stored value other than "en"
            // or "kn" matches neither branch, so nothing changes, although the click is still
            // consumed.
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


            case R.id.unitconversion:
                Intent intent5 = new Intent(OfficialDetailsActivity.this, InformationDisplayActivity.class);
                this.startActivity(intent5);
                return true;

            // The click is consumed with no action taken.
            case R.id.usemannual:
                return true;

            case R.id.viewpdf:
                Intent intent7 = new Intent(OfficialDetailsActivity.this, PDFViewActivity.class);
                this.startActivity(intent7);
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the process default locale and the base context's configuration to the given language,
     * then recreate runs onCreate again so every string is reloaded; onCreate also reapplies the
     * "lang" preference through CommonHelper.language_selection.
     */
    public void setLangRecreate(String lLang) {

        Configuration configuration = getBaseContext().getResources().getConfiguration();
        locale = new Locale(lLang);
        Locale.setDefault(locale);
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

        recreate();
    }

    @Override
    public void setLocation() {
        // Called by FetchLocationTracker; until location_loc holds a fix nothing is written, so
        // latlng keeps its previous text.
        if (fetchLocationTracker != null) {
            {
                if (fetchLocationTracker.location_loc != null) {
                    // Joins latitude and longitude, each passed to makeRoundof with 6, then the
                    // tracker's date and time and the device MAC text, separated by runs of
                    // spaces.
                    String formatted_loc = CommonHelper.makeRoundof(fetchLocationTracker.location_loc.getLatitude(), 6) + " , "
                            + CommonHelper.makeRoundof(fetchLocationTracker.location_loc.getLongitude(), 6) + "     " + fetchLocationTracker.currentDateandTime + "    " + CommonHelper.getMacAddr(this);
                    latlng.setText(formatted_loc);
                }

            }
        }
    }

    /**
     * The department argument is not read here; when contantsFlag is "1" the full RDPR list is
     * reloaded from the database, and for any other value the list is left as it was.
     */
    private void setApplicationData(String department) {
        if (App.getPref().getString("contantsFlag").equals("1")) {

            fetch_ApplicationmodelList = new ArrayList<fetch_Applicationmodel>();
            getApplicationdata_rdpr();

        }
    }

    /**
     * Rebuilds both the search suggestions and the visible list from the database. A threshold of
     * 1 shows suggestions after one typed character, and picking one goes to onItemClick. A new
     * adapter and layout manager are created on each call, so the list always reflects the table
     * at that moment.
     */
    public void getApplicationdata_rdpr() {
        searchadapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, App.mDBHandler.getSearchOptions_rdpr());
        searchadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mAutoCompleteTextViewSearch.setThreshold(1);
        mAutoCompleteTextViewSearch.setAdapter(searchadapter);
        mAutoCompleteTextViewSearch.setOnItemClickListener(this);

        fetch_ApplicationmodelList = new ArrayList<fetch_Applicationmodel>();
        // The list created on the line above is discarded; the database query result becomes the
        // list the adapter shows.
        fetch_ApplicationmodelList = App.mDBHandler.getOfficialDetails_rdpr();

        officialDetailsAdapter = new OfficialDetailsAdapter(fetch_ApplicationmodelList, OfficialDetailsActivity.this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerViewApplication.setLayoutManager(mLayoutManager);
        recyclerViewApplication.setItemAnimator(new DefaultItemAnimator());
        recyclerViewApplication.setAdapter(officialDetailsAdapter);
    }

    /**
     * Shows the rows whose transaction id equals the typed text; when there is none, the not-found
     * alert is shown and the list stays as it was.
     */
    public void search(View view) {
        fetch_ApplicationmodelList = App.mDBHandler.getOfficialDetailsrdpr_search(mAutoCompleteTextViewSearch.getText().toString());
        // Only a non-empty result replaces the adapter; an empty result keeps the current list on
        // screen.
        if (fetch_ApplicationmodelList.size() != 0) {

            officialDetailsAdapter = new OfficialDetailsAdapter(fetch_ApplicationmodelList, this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerViewApplication.setLayoutManager(mLayoutManager);
            recyclerViewApplication.setItemAnimator(new DefaultItemAnimator());
            recyclerViewApplication.setAdapter(officialDetailsAdapter);

        } else {
            // The unmatched text is cleared before the alert, so the next search starts from an
            // empty field.
            mAutoCompleteTextViewSearch.setText("");
            showAlertDialog(getResources().getString(R.string.searchItemNotFound));

        }

    }


    /**
     * Runs the same transaction-id lookup as search for the picked suggestion, but without the
     * empty-result check, so a suggestion with no matching row shows an empty list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selection = parent.getItemAtPosition(position).toString();

        fetch_ApplicationmodelList = new ArrayList<fetch_Applicationmodel>();
        fetch_ApplicationmodelList = App.mDBHandler.getOfficialDetailsrdpr_search(selection);

        officialDetailsAdapter = new OfficialDetailsAdapter(fetch_ApplicationmodelList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewApplication.setLayoutManager(mLayoutManager);
        recyclerViewApplication.setItemAnimator(new DefaultItemAnimator());
        recyclerViewApplication.setAdapter(officialDetailsAdapter);
    }

    /**
     * Starts DepartmentRegistrationActivity without calling super or finish, so this activity
     * stays on the back stack beneath it.
     */
    @Override
    public void onBackPressed() {
        Intent back = new Intent(OfficialDetailsActivity.this, DepartmentRegistrationActivity.class);
        startActivity(back);
    }

    /**
     * Handles only the "existing_data" method: the responsecode string is parsed as a JSON array
     * of completed jobs, and each one whose application number is also stored locally has its
     * record deleted. For example, local ids A1 and A2 with a response of A2 and B9 delete only
     * A2. The list is reloaded afterwards either way.
     */
    @Override
    public void apiResponse(String methodName, String responsecode, String message) {
        if (methodName.equals("existing_data")) {
            commonHelper.hideLoader();
            Gson gson = new GsonBuilder().create();

            CompletedJobsModel[] completedJobsModels = gson.fromJson(responsecode,
                    CompletedJobsModel[].class);
            List<CompletedJobsModel> completedJobsModelList = Arrays.asList(completedJobsModels);
            List<String> applicationIds = App.mDBHandler.get_ApplicationIds();

            // An empty array skips the deletions and shows the no-completed-jobs toast; the loader
            // is hidden on both paths.
            if (completedJobsModelList != null && completedJobsModelList.size() > 0) {
                for (CompletedJobsModel completedJobsModel : completedJobsModelList) {
                    if (applicationIds.contains(completedJobsModel.getApplication_Number())) {
                        App.mDBHandler.deletrecord_applicationPropertyCompletedJobs(completedJobsModel.getApplication_Number());

                    }
                }
                commonHelper.hideLoader();
            } else {
                commonHelper.hideLoader();
                commonHelper.showToast(OfficialDetailsActivity.this, getString(R.string.NoCompletedJobs));
            }
            // Reloads with the "AL" code, which only changes the list when contantsFlag is "1", as
            // setApplicationData requires.
            setApplicationData("AL");
        }
    }

    @Override
    public void apiResponse(String methodName, String reposonce, String reposoncebody, String message) {
        commonHelper.hideLoader();
    }


    @Override
    public void apiResponseFail(String methodname, IOException exception) {
        commonHelper.hideLoader();

    }

    @Override
    public void showLocationSettingAlert() {

    }
}
