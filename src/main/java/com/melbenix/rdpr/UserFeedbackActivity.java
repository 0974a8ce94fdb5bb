/*
 * Lets a user report an error against a survey number: they choose district, taluk, hobli and
 * village through four linked spinners fed by an admin hierarchy service, enter a survey number
 * and description, pick an error type, and send it together with the current GPS fix. onCreate
 * calls getAdminHierarchy with type "1", and each spinner's selection listener calls it again with
 * types "2" to "4" and the chosen parent code. Its callback refills the matching name and code
 * lists, puts a placeholder at index 0 and installs a new adapter. The submit button validates by
 * comparing selected text with the placeholder strings, builds one SyncUserFeedbackModel and sends
 * it through a second Retrofit client in sync_new_pt_data. The location comes from
 * FetchLocationTracker's static location_loc, which setLocation displays and submit reads.
 */
package com.melbenix.rdpr;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.model.APIResponseModel;
import com.melbenix.rdpr.model.AdminResponseModel;
import com.melbenix.rdpr.model.SyncUserFeedbackModel;
import com.melbenix.rdpr.network.ApiInterface;
import com.melbenix.rdpr.network.RetrofitInstanceMelbenix;
import com.melbenix.rdpr.network.RetrofitInstance_AdminHierarchy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LocationTrackerInterface so that FetchLocationTracker, once registered in onCreate,
 * can call back setLocation when a fix arrives and showLocationSettingAlert when it wants a
 * settings prompt.
 */
public class UserFeedbackActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface {

    TextView username,latlng,Ksrsacurl;

    /**
     * Holds the fix time that setLocation formats as yyyy-MM-dd HH:mm:ss; it is only shown on
     * screen and is not sent with the feedback.
     */
    String currentDateandTime="";

    Spinner mSpinnerDistrictName,mSpinnerTalukName,mSpinnerHobliName,mSpinnerVillageName,mSpinnerErrorMistake;

    EditText mEditTextSurvayNo,mEditTextWrongValues,mEditTextCorrectValues,mEditTextErrorDecription;
    Button mButtonSubmit;

    /**
     * Selected spinner texts start empty and are set by each selection listener; the submit
     * handler compares them with the placeholder strings to decide whether a real entry was
     * chosen, and strErrorMistake is sent as the error type exactly as displayed.
     */
    String strDistrictName="",strTalukName="",strHobliName="",strVillageName="",strErrorMistake="";
    /**
     * Codes are read from the code lists at the selected position; choosing the placeholder again
     * leaves the code from the last real selection in place.
     */
    String strdistcode="",strtalukcode="",strhoblicode="",strvillagecode="";

    ArrayAdapter<String> mAdapterDistrictName,mAdapterTalukName,mAdapterHobliName,mAdapterVillageName,mAdapterErrorMistake;
    String[] Select = {"Select"};
    CommonHelper commonHelper= new CommonHelper();
    FetchLocationTracker locationTracker = new FetchLocationTracker();

    /**
     * Client for the admin hierarchy service, used by getAdminHierarchy for every level.
     */
    ApiInterface apiInterface;
    /**
     * Second client, used only by sync_new_pt_data to post the feedback; both clients are built in
     * setUpNetwork.
     */
    ApiInterface apiInterfaceksrsac;
    private List<AdminResponseModel> adminResponseModel;
    private APIResponseModel apiResponseModels;
    /**
     * Level sent to getAdminHierarchy: "1" district, "2" taluk, "3" hobli, "4" village; admincode
     * is the parent code, "0" for the district request.
     */
    String type="";
    String admincode="";

    /**
     * Each name list runs in step with its code list: index 0 of both holds the placeholder text
     * and index i of the names matches index i of the codes, which is also the spinner position.
     */
    List<String> district_list = new ArrayList<>();
    List<String> district_code_list = new ArrayList<>();
    List<String> taluk_list = new ArrayList<>();
    List<String> taluk_code_list = new ArrayList<>();
    List<String> hobli_list = new ArrayList<>();
    List<String> hobli_code_list = new ArrayList<>();
    List<String> village_list = new ArrayList<>();
    List<String> village_code_list = new ArrayList<>();
    /**
     * Replaced by a new dialog on every getAdminHierarchy call and reused by sync_new_pt_data, so
     * a feedback submit relies on the district request in onCreate having created it.
     */
    private ProgressDialog progress;

    //language
    Locale locale;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters here: the views are found first, the location tracker is started,
        // the network clients are built, and only then is the district list requested, because
        // getAdminHierarchy needs apiInterface.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userfeedback);

        //language
        String language = App.getPref().getString("lang","");
        // Applies the language stored under "lang", which the language menu item switches between
        // "en" and "kn".
        CommonHelper.language_selection(language, UserFeedbackActivity.this );
        setTitle(getResources().getString(R.string.app_name));
        latlng=findViewById(R.id.latlng);
        username=findViewById(R.id.username);

        mSpinnerDistrictName=findViewById(R.id.mSpinnerDistrictName);
        mSpinnerTalukName=findViewById(R.id.mSpinnerTalukName);
        mSpinnerHobliName=findViewById(R.id.mSpinnerHobliName);
        mSpinnerVillageName=findViewById(R.id.mSpinnerVillageName);
        mSpinnerErrorMistake=findViewById(R.id.mSpinnerErrorMistake);

        mEditTextSurvayNo=findViewById(R.id.mEditTextSurvayNo);
        mEditTextWrongValues=findViewById(R.id.mEditTextWrongValues);
        mEditTextCorrectValues=findViewById(R.id.mEditTextCorrectValues);
        mEditTextErrorDecription=findViewById(R.id.mEditTextErrorDecription);
        mButtonSubmit=findViewById(R.id.mButtonSubmit);
        Ksrsacurl=findViewById(R.id.ksrsacurl);

        // Header line shows the officer name and mobile number read from the app preferences; the
        // same two values are sent with the feedback.
        username.setText(getString(R.string.UserName)+ App.getPref().getString("OFFICER_NAME")+",    "+
                getString(R.string.MobileNo)+  App.getPref().getString("mobilenumber"));

        // Registers this activity as the callback target before starting the location request, so
        // the first fix can reach setLocation.
        locationTracker.updateActivity(this, this);
        locationTracker.get_location_data();

        // A permitAll thread policy turns off StrictMode checks for this thread, so disk or
        // network work done on the main thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        setUpNetwork();

        // Type "1" with code "0" asks for the district list; the response replaces the one-item
        // adapter created below.
        type="1";
        admincode="0";
        getAdminHierarchy(type,admincode);


        // Starting adapter holding only the district placeholder. Position 0 is drawn in blue on
        // its own background in the dropdown, and isEnabled returns false for it so the user
        // cannot pick the placeholder from the list.
        mAdapterDistrictName = new ArrayAdapter<String>(UserFeedbackActivity.this, android.R.layout.simple_list_item_1, new String[]{getString(R.string.district)}) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView txtview = (TextView) view;
                if(position == 0){
                    txtview.setTextColor(Color.BLUE);
                    txtview.setBackgroundResource(R.color.color_background1);

                }else {
                    txtview.setTextColor(Color.BLACK);
                    txtview.setBackgroundResource(R.color.state2);
                }

                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    //Disable the first item from spinner
                    return false;
                } else
                    return true;

            }
        };

        mAdapterDistrictName.setDropDownViewResource(R.layout.spinneritem1);
        mSpinnerDistrictName.setAdapter(mAdapterDistrictName);
        // A real district fetches its taluks; a return to the placeholder trims the taluk, hobli
        // and village lists back to their placeholder and sets those spinners to position 0.
        mSpinnerDistrictName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The displayed text, not the position, is stored, since the submit check compares
                // text with R.string.district.
                strDistrictName= mSpinnerDistrictName.getSelectedItem().toString();
                Log.d("resss2", strDistrictName);
                if(i!=0){
                    // The name and code lists are filled in step and share index 0 for the
                    // placeholder, so the selected position gives the code, also for a repeated
                    // name.
                    strdistcode=district_code_list.get(i);

                    // Type "2" with the district code asks for that district's taluks.
                    type="2";
                    getAdminHierarchy(type,strdistcode);

                }else{

                    taluk_list.clear();
                    taluk_code_list.clear();
                    taluk_list.add(0,getString(R.string.taluk));
                    taluk_code_list.add(0,getString(R.string.taluk));
                    mSpinnerTalukName.setSelection(0);

                    hobli_list.clear();
                    hobli_code_list.clear();
                    hobli_list.add(0,getString(R.string.hobli));
                    hobli_code_list.add(0,getString(R.string.hobli));
                    mSpinnerHobliName.setSelection(0);

                    village_list.clear();
                    village_code_list.clear();
                    village_list.add(0,getString(R.string.village));
                    village_code_list.add(0,getString(R.string.village));
                    mSpinnerVillageName.setSelection(0);
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        mAdapterTalukName = new ArrayAdapter<String>(UserFeedbackActivity.this, android.R.layout.simple_list_item_1, new String[]{getString(R.string.taluk)}) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView txtview = (TextView) view;
                if(position == 0){
                    txtview.setTextColor(Color.BLUE);
                    txtview.setBackgroundResource(R.color.color_background1);

                }else {
                    txtview.setTextColor(Color.BLACK);
                    txtview.setBackgroundResource(R.color.state2);
                }

                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    //Disable the first item from spinner
                    return false;
                } else
                    return true;

            }
        };

        mAdapterTalukName.setDropDownViewResource(R.layout.spinneritem1);
        mSpinnerTalukName.setAdapter(mAdapterTalukName);
        // Same pattern one level down: a real taluk fetches its hoblis with type "3", and the
        // placeholder resets only the hobli and village levels, leaving the district as chosen.
        mSpinnerTalukName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                strTalukName= mSpinnerTalukName.getSelectedItem().toString();
                Log.d("resss2", strTalukName);
                if(i!=0){

                    strtalukcode=taluk_code_list.get(i);
                    type="3";
                    getAdminHierarchy(type,strtalukcode);

                }else{

                    hobli_list.clear();
                    hobli_code_list.clear();

                    hobli_list.add(0,getString(R.string.hobli));
                    hobli_code_list.add(0,getString(R.string.hobli));
                    mSpinnerHobliName.setSelection(0);

                    village_list.clear();
                    village_code_list.clear();
                    village_list.add(0,getString(R.string.village));
                    village_code_list.add(0,getString(R.string.village));

                    mSpinnerVillageName.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mAdapterHobliName = new ArrayAdapter<String>(UserFeedbackActivity.this, android.R.layout.simple_list_item_1, new String[]{getString(R.string.hobli)}) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView txtview = (TextView) view;
                if(position == 0){
                    txtview.setTextColor(Color.BLUE);
                    txtview.setBackgroundResource(R.color.color_background1);

                }else {
                    txtview.setTextColor(Color.BLACK);
                    txtview.setBackgroundResource(R.color.state2);
                }

                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    //Disable the first item from spinner
                    return false;
                } else
                    return true;

            }
        };

        mAdapterHobliName.setDropDownViewResource(R.layout.spinneritem1);
        mSpinnerHobliName.setAdapter(mAdapterHobliName);
        // A real hobli fetches its villages with type "4"; the placeholder resets only the village
        // level.
        mSpinnerHobliName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                strHobliName= mSpinnerHobliName.getSelectedItem().toString();
                Log.d("resss2", strHobliName);
                if(i!=0){

                    strhoblicode=hobli_code_list.get(i);
                    type="4";
                    getAdminHierarchy(type,strhoblicode);

                }else{

                    village_list.clear();
                    village_code_list.clear();
                    village_list.add(0,getString(R.string.village));
                    village_code_list.add(0,getString(R.string.village));
                    mSpinnerVillageName.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mAdapterVillageName = new ArrayAdapter<String>(UserFeedbackActivity.this, android.R.layout.simple_list_item_1, new String[]{getString(R.string.village)}) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView txtview = (TextView) view;
                if(position == 0){
                    txtview.setTextColor(Color.BLUE);
                    txtview.setBackgroundResource(R.color.color_background1);

                }else {
                    txtview.setTextColor(Color.BLACK);
                    txtview.setBackgroundResource(R.color.state2);
                }

                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    //Disable the first item from spinner
                    return false;
                } else
                    return true;

            }
        };

        mAdapterVillageName.setDropDownViewResource(R.layout.spinneritem1);
        mSpinnerVillageName.setAdapter(mAdapterVillageName);
        // Village is the last level, so a real selection only records its code and nothing further
        // is fetched.
        mSpinnerVillageName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                strVillageName= mSpinnerVillageName.getSelectedItem().toString();
                Log.d("strVillageName", strVillageName);
                if(i!=0){

                    strvillagecode=village_code_list.get(i);
                    Log.d("strvillagecode", strvillagecode);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Fixed list of error types with "select" as the disabled placeholder at index 0; no code
        // list goes with it, so the displayed label, in the current language, is what gets
        // submitted.
        mAdapterErrorMistake = new ArrayAdapter<String>(UserFeedbackActivity.this, android.R.layout.simple_list_item_1, new String[]{getString(R.string.select),getString(R.string.NumberIncorrect),
                getString(R.string.BoundaryIncorrect), getString(R.string.LocationIncorrect)}) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView txtview = (TextView) view;
                if(position == 0){
                    txtview.setTextColor(Color.BLUE);
                    txtview.setBackgroundResource(R.color.color_background1);

                }else {
                    txtview.setTextColor(Color.BLACK);
                    txtview.setBackgroundResource(R.color.state2);
                }

                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    //Disable the first item from spinner
                    return false;
                } else
                    return true;

            }
        };

        mAdapterErrorMistake.setDropDownViewResource(R.layout.spinneritem1);
        mSpinnerErrorMistake.setAdapter(mAdapterErrorMistake);
        mSpinnerErrorMistake.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                strErrorMistake= mSpinnerErrorMistake.getSelectedItem().toString();
                Log.d("resss2", strErrorMistake);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The text view is made to respond to links, and a tap opens a browser view of the
        // feedback page with the user's mobile number added as the MobileNO query parameter.
        Ksrsacurl.setMovementMethod(LinkMovementMethod.getInstance());
        Ksrsacurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent. ACTION_VIEW );
                intent.setData(Uri.parse("http://feedback.example/UserFeedback/?MobileNO="+
                        App.getPref().getString("mobilenumber")));
                startActivity(intent);
            }
        });

        // Checks run in order and the first one that fails shows its alert and stops; only when
        // every field, the error type and a location fix are present does anything get sent.
        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(strDistrictName.equals(getString(R.string.district))){
                    showAlertDialog(getString(R.string.districtselect));
                } else if(strTalukName.equals(getString(R.string.taluk))){
                    showAlertDialog(getString(R.string.talukselect));
                } else if(strHobliName.equals(getString(R.string.hobli))){
                    showAlertDialog(getString(R.string.hobliselect));
                } else if(strVillageName.equals(getString(R.string.village))){
                    showAlertDialog(getString(R.string.villageselect));
                } else if(mEditTextSurvayNo.getText().toString().trim().equals("")){
                    showAlertDialog(getString(R.string.entersurveyno));
                } else if(strErrorMistake.equals(getString(R.string.select))){
                    showAlertDialog(getString(R.string.enterFeedback));
                } else if(mEditTextErrorDecription.getText().toString().trim().equals("")){
                    showAlertDialog(getString(R.string.enterDescription));
                } else if(FetchLocationTracker.location_loc == null){
                    showAlertDialog("Location not yet available. Please wait and try again.");
                }else{

                    // When checkINT_STATUS returns false, nothing is sent from here.
                    if (commonHelper.checkINT_STATUS(UserFeedbackActivity.this)) {
                        // The list holds one model, and sync_new_pt_data sends only its first
                        // element.
                        List<SyncUserFeedbackModel> syncUserFeedbackModelList= new ArrayList<>();

                        SyncUserFeedbackModel syncUserFeedbackModel = new SyncUserFeedbackModel();

                        // Codes come from the fields set by the spinner listeners, while the error
                        // type and description are the visible texts.
                        syncUserFeedbackModel.setDistrictcode(strdistcode);
                        syncUserFeedbackModel.setTalukcode(strtalukcode);
                        syncUserFeedbackModel.setHoblicode(strhoblicode);
                        syncUserFeedbackModel.setVillagecode(strvillagecode);
                        syncUserFeedbackModel.setSurveyNo(mEditTextSurvayNo.getText().toString());
                        syncUserFeedbackModel.setErrorType(strErrorMistake);
                        syncUserFeedbackModel.setDescrition(mEditTextErrorDecription.getText().toString());

                        syncUserFeedbackModel.setUserName( App.getPref().getString("OFFICER_NAME"));
                        syncUserFeedbackModel.setUserMobileno( App.getPref().getString("mobilenumber"));

                        // Latitude and longitude pass through makeRoundof with 6, the same call
                        // setLocation uses, so the sent values match what the screen shows.
                        syncUserFeedbackModel.setGpsLat(String.valueOf(commonHelper.makeRoundof(FetchLocationTracker.location_loc.getLatitude(), 6)));
                        syncUserFeedbackModel.setGpsLng(String.valueOf(commonHelper.makeRoundof(FetchLocationTracker.location_loc.getLongitude(), 6)));

                        // Device details are gathered through CommonHelper and go along with the
                        // report.
                        syncUserFeedbackModel.setAndroidID(commonHelper.getMacAddr(UserFeedbackActivity.this));
                        syncUserFeedbackModel.setAndroidversion(commonHelper.getAndroidVersion());
                        syncUserFeedbackModel.setAppversion(commonHelper.getVersion());
                        syncUserFeedbackModel.setDevicemodel(commonHelper.getDeviceName());

                        syncUserFeedbackModelList.add(syncUserFeedbackModel);
                        sync_new_pt_data( syncUserFeedbackModelList);

                    }
                }
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The first menu item's title is replaced with the value returned by
        // CommonHelper.getVersion.
        getMenuInflater().inflate(R.menu.menu_ex2, menu);
        menu.getItem(0).setTitle(CommonHelper.getVersion());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The manual item is consumed by returning true but starts nothing.
            case R.id.usemannual:

                return true;

            case R.id.about:
                Intent i1 = new Intent(UserFeedbackActivity.this, AboutActivity.class);
                startActivity(i1);
                return true;

            case R.id.disclaimer:
                Intent i2 = new Intent(UserFeedbackActivity.this, DisclaimerActivity.class);
                startActivity(i2);
                return true;

            // Switches between "en" and "kn": the stored language row is replaced, the preference
            // is updated and the activity is recreated; if the stored value is neither, nothing
            // changes, though the item is still consumed.
            case R.id.kan:
                if (App.getPref().getString("lang").equals("en")){
                    item.setTitle(R.string.kanada);
                    App.mDBHandler.delete_language();
                    ContentValues update_version = new ContentValues();
                    update_version.put("language", String.valueOf(item.setTitle(R.string.kanada)));
                    App.mDBHandler.add_language(update_version);
                    // The preference is written before setLangRecreate so that the recreated
                    // onCreate reads the new language.
                    App.getPref().put("lang","kn");
                    setLangRecreate("kn");
                }else if (App.getPref().getString("lang").equals("kn")){
                    item.setTitle(R.string.english);
                    App.mDBHandler.delete_language();
                    ContentValues update_version = new ContentValues();
                    update_version.put("language", String.valueOf(item.setTitle(R.string.english)));
                    App.mDBHandler.add_language(update_version);
                    App.getPref().put("lang","en");
                    setLangRecreate("en");
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Sets the new Locale as the default and on the base context's configuration, then recreate()
     * runs onCreate again, which clears all selections and fetches the district list afresh.
     */
    public void setLangRecreate(String lang){
        Configuration config = getBaseContext().getResources().getConfiguration();
        locale = new Locale(lang);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        recreate();
    }


    @Override
    public void setLocation() {
        if (FetchLocationTracker.location_loc != null) {
            long u_time = FetchLocationTracker.location_loc.getTime();
            Date mDate = new Date(u_time);

            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // SimpleDateFormat is built without an explicit Locale, so it formats with the default
            // Locale that setLangRecreate can change.
            currentDateandTime = sf.format(mDate);

            latlng.setText(String.valueOf(commonHelper.makeRoundof(FetchLocationTracker.location_loc.getLatitude(), 6)) + " " + commonHelper.makeRoundof(FetchLocationTracker.location_loc.getLongitude(), 6) + "\n "+currentDateandTime +" "+commonHelper.getMacAddr(UserFeedbackActivity.this));
        }
    }

    @Override
    public void showLocationSettingAlert() {

    }

    /**
     * Each Retrofit holder needs setClient before getClient; one client serves the admin hierarchy
     * and the other the feedback post.
     */
    private void setUpNetwork() {
        RetrofitInstance_AdminHierarchy retrofitInstance = new RetrofitInstance_AdminHierarchy();
        retrofitInstance.setClient();
        apiInterface = retrofitInstance.getClient().create(ApiInterface.class);

        RetrofitInstanceMelbenix retrofitInstanceksrsac = new RetrofitInstanceMelbenix();
        retrofitInstanceksrsac.setClient();
        apiInterfaceksrsac = retrofitInstanceksrsac.getClient().create(ApiInterface.class);
    }

    /**
     * Posts the first model in the list and reports the outcome in a dialog; it reuses the
     * progress dialog made by getAdminHierarchy and shows it only when it is not already visible.
     */
    private void sync_new_pt_data( List<SyncUserFeedbackModel> syncUserFeedbackModelList) {

        // Logs the model as JSON under the "stdfdfr" tag before sending.
        Log.d( "stdfdfr", new Gson().toJson(syncUserFeedbackModelList.get(0)));
        if (!progress.isShowing()){
            progress.setMessage(getResources().getString(R.string.SynchronisingData));
            progress.show();
        }

        apiInterfaceksrsac.SyncUserFeedback( syncUserFeedbackModelList.get(0)).enqueue(new Callback<APIResponseModel>() {
            @Override
            public void onResponse(final Call<APIResponseModel> call, final Response<APIResponseModel> response) {
                // The progress dialog is dismissed first, so any alert that follows appears on its
                // own.
                progress.dismiss();
                // When the body is present and isStatus is true, status 200 shows the translated
                // success text, and any other code shows the server's message. Otherwise an alert
                // shows the server's message or the HTTP status.
                if (response.body() != null && response.body().isStatus()) {

                    Log.d("sucess", String.valueOf(response.body()));
                    apiResponseModels=response.body();

                    int ResultCOde = apiResponseModels.getStatusCode();
                    String ResultMsg = apiResponseModels.getMessage();

                    if (ResultCOde == 200) {
                        alert_message_back(getResources().getString(R.string.userFeedbackSuccessMsg));

                    } else {
                        alert_message_back(ResultMsg);
                    }
                } else {
                    showAlertDialog(response.body() != null ? response.body().getMessage() : response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<APIResponseModel> call, Throwable t) {
                Log.d("failure", "onFailure: "+t.getLocalizedMessage());
                Toast.makeText(UserFeedbackActivity.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                progress.dismiss();
            }
        } );


    }
    /**
     * Dialog that cannot be cancelled; its OK button starts MainActivity. This activity is not
     * finished, so it stays beneath in the back stack.
     */
    public void alert_message_back(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(UserFeedbackActivity.this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(
                getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        Intent i = new Intent(UserFeedbackActivity.this, MainActivity.class);
                        startActivity(i);
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }



    /**
     * Fetches one level of the hierarchy: type picks the level and code is the parent's code. A
     * new, non-cancellable progress dialog is created with a level-specific message and blocks the
     * form until the call ends.
     */
    private void getAdminHierarchy(String type, String code) {

        progress = new ProgressDialog(UserFeedbackActivity.this);
        if (!progress.isShowing()){

                if (type.equals("1")){

                    progress.setMessage(getString(R.string.fetdistrict)); // Setting Message
                }else if (type.equals("2")){
                    progress.setMessage(getString(R.string.fettaluk)); // Setting Message
                }else if (type.equals("3")){
                    progress.setMessage(getString(R.string.fethobli)); // Setting Message
                }else if (type.equals("4")){
                    progress.setMessage(getString(R.string.fetvill)); // Setting Message
                }

            progress.setCancelable(false);
            progress.show();
        }


        // getDistrict serves all four levels; only the type and parent code change between calls.
        apiInterface.getDistrict(type,code).enqueue(new Callback<List<AdminResponseModel>>() {
            @Override
            public void onResponse(Call<List<AdminResponseModel>> call, Response<List<AdminResponseModel>> response) {

                progress.dismiss();
                // A missing body leaves every list and spinner as it was.
                if (response.body() != null) {

                    adminResponseModel=response.body();

                    // Only the lists of the requested level are cleared, so the other levels keep
                    // their contents.
                    if (type.equals("1")){
                        district_list.clear();
                        district_code_list.clear();
                    }else if (type.equals("2")){
                        taluk_code_list.clear();
                        taluk_list.clear();
                    }else if (type.equals("3")){
                        hobli_code_list.clear();
                        hobli_list.clear();
                    }else if (type.equals("4")){
                        village_code_list.clear();
                        village_list.clear();
                    }

                    // Each level reads its own pair of fields from the response: key1 and key2 for
                    // districts, key3 and key4 for taluks, key5 and key6 for hoblis, key7 and key8
                    // for villages, the first of each pair being the name and the second the code.
                    for(int i=0;i<adminResponseModel.size();i++){

                        Log.d("key1: ", String.valueOf(adminResponseModel.get(i).getKey1()));

                        if (type.equals("1")){
                            district_list.add(adminResponseModel.get(i).getKey1());
                            district_code_list.add(adminResponseModel.get(i).getKey2());
                        }else if (type.equals("2")){
                            taluk_list.add(adminResponseModel.get(i).getKey3());
                            taluk_code_list.add(adminResponseModel.get(i).getKey4());
                        }else if (type.equals("3")){
                            hobli_list.add(adminResponseModel.get(i).getKey5());
                            hobli_code_list.add(adminResponseModel.get(i).getKey6());
                        }else if (type.equals("4")){
                            village_list.add(adminResponseModel.get(i).getKey7());
                            village_code_list.add(adminResponseModel.get(i).getKey8());
                        }

                    }
                    // The placeholder goes in at index 0 of both lists only after the loop, which
                    // keeps names and codes aligned with spinner positions. For example, districts
                    // A with code 11 and B with code 12 give [placeholder, A, B] and [placeholder,
                    // 11, 12], so choosing position 2 yields 12.
                    if (type.equals("1")){
                        district_list.add(0,getString(R.string.district));
                        district_code_list.add(0,getString(R.string.district));
                        // The new adapter is built on district_list itself rather than a copy,
                        // with the same blue disabled placeholder styling as the starting adapter.
                        mAdapterDistrictName = new ArrayAdapter<String>(UserFeedbackActivity.this, android.R.layout.simple_list_item_1, district_list) {
                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView txtview = (TextView) view;
                                if(position == 0){
                                    txtview.setTextColor(Color.BLUE);
                                    txtview.setBackgroundResource(R.color.color_background1);

                                }else {
                                    txtview.setTextColor(Color.BLACK);
                                    txtview.setBackgroundResource(R.color.state2);
                                }

                                return view;
                            }

                            @Override
                            public boolean isEnabled(int position) {
                                if (position == 0) {
                                    //Disable the first item from spinner
                                    return false;
                                } else
                                    return true;

                            }
                        };

                        mAdapterDistrictName.setDropDownViewResource(R.layout.spinneritem1);
                        mSpinnerDistrictName.setAdapter(mAdapterDistrictName);

                    }else if (type.equals("2")){

                        // Taluk level: placeholder added to both lists, then a new adapter over
                        // taluk_list is installed on the taluk spinner.
                        taluk_code_list.add(0,getString(R.string.taluk));
                        taluk_list.add(0,getString(R.string.taluk));
                        mAdapterTalukName = new ArrayAdapter<String>(UserFeedbackActivity.this, android.R.layout.simple_list_item_1, taluk_list) {
                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView txtview = (TextView) view;
                                if(position == 0){
                                    txtview.setTextColor(Color.BLUE);
                                    txtview.setBackgroundResource(R.color.color_background1);

                                }else {
                                    txtview.setTextColor(Color.BLACK);
                                    txtview.setBackgroundResource(R.color.state2);
                                }

                                return view;
                            }

                            @Override
                            public boolean isEnabled(int position) {
                                if (position == 0) {
                                    //Disable the first item from spinner
                                    return false;
                                } else
                                    return true;

                            }
                        };

                        mAdapterTalukName.setDropDownViewResource(R.layout.spinneritem1);
                        mSpinnerTalukName.setAdapter(mAdapterTalukName);

                    }else if (type.equals("3")){

                        // Hobli level, built the same way over hobli_list.
                        hobli_list.add(0,getString(R.string.hobli));
                        hobli_code_list.add(0,getString(R.string.hobli));
                        mAdapterHobliName = new ArrayAdapter<String>(UserFeedbackActivity.this, android.R.layout.simple_list_item_1, hobli_list) {
                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView txtview = (TextView) view;
                                if(position == 0){
                                    txtview.setTextColor(Color.BLUE);
                                    txtview.setBackgroundResource(R.color.color_background1);

                                }else {
                                    txtview.setTextColor(Color.BLACK);
                                    txtview.setBackgroundResource(R.color.state2);
                                }

                                return view;
                            }

                            @Override
                            public boolean isEnabled(int position) {
                                if (position == 0) {
                                    //Disable the first item from spinner
                                    return false;
                                } else
                                    return true;

                            }
                        };

                        mAdapterHobliName.setDropDownViewResource(R.layout.spinneritem1);
                        mSpinnerHobliName.setAdapter(mAdapterHobliName);

                    }else if (type.equals("4")){

                        // Village level, built the same way over village_list.
                        village_list.add(0,getString(R.string.village));
                        village_code_list.add(0,getString(R.string.village));
                        mAdapterVillageName = new ArrayAdapter<String>(UserFeedbackActivity.this, android.R.layout.simple_list_item_1, village_list) {
                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView txtview = (TextView) view;
                                if(position == 0){
                                    txtview.setTextColor(Color.BLUE);
                                    txtview.setBackgroundResource(R.color.color_background1);

                                }else {
                                    txtview.setTextColor(Color.BLACK);
                                    txtview.setBackgroundResource(R.color.state2);
                                }

                                return view;
                            }

                            @Override
                            public boolean isEnabled(int position) {
                                if (position == 0) {
                                    //Disable the first item from spinner
                                    return false;
                                } else
                                    return true;

                            }
                        };

                        mAdapterVillageName.setDropDownViewResource(R.layout.spinneritem1);
                        mSpinnerVillageName.setAdapter(mAdapterVillageName);

                    }
                }
            }

            @Override
            public void onFailure(Call<List<AdminResponseModel>> call, Throwable t) {
                progress.dismiss();
            }
        });

    }

    /**
     * Titled alert that cannot be cancelled; its OK button only closes it, leaving the user on the
     * form. It serves the validation messages and unsuccessful feedback responses.
     */
    public void showAlertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.alert));
        builder.setMessage(msg)
                .setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();


            }
        });
        AlertDialog alert = builder.create();

        alert.show();
    }
}
