/*
 * Registers an officer on the device by taking a login ID, mobile number and mobile ID, checking
 * them, and sending them to a SOAP service from a background task. The XML reply fills the officer
 * name and the district, block and panchayat codes into the form, into shared preferences and into
 * the "table_dept_login" table. When onCreate finds an officer row, it shows those stored details
 * in place of the department picker. The next button then downloads property records for the
 * panchayat code through a Retrofit call into "TABLE_GETING_RDPRDATA", or opens
 * OfficialDetailsActivity directly when that table already has rows. The "lang" preference sets
 * the locale: onResume reapplies it, the menu switches it between "en" and "kn", and location
 * fixes from FetchLocationTracker are shown through setLocation.
 */
package com.melbenix.rdpr;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melbenix.rdpr.APICaller.APICaller;
import com.melbenix.rdpr.Alert_Dialog.Alert_Dialog;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.constants.Constants;
import com.melbenix.rdpr.Registration.DeviceUuidFactory;
import com.melbenix.rdpr.Registration.Model.RegisterModel;
import com.melbenix.rdpr.model.fetch_Applicationmodel;
import com.melbenix.rdpr.network.ApiInterface;
import com.melbenix.rdpr.network.RetrofitInstance;
import com.melbenix.rdpr.network.RetrofitInstanceMelbenix;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives positive-button actions from Alert_Dialog through alertDialogPositiveButton_Action, and
 * location updates from FetchLocationTracker through setLocation and showLocationSettingAlert.
 */
public class DepartmentRegistrationActivity extends AppCompatActivity implements Alert_Dialog.Alert_DialogCallback,
        FetchLocationTracker.LocationTrackerInterface {

    private static final String TAG ="DepartmentRegistration";
    /**
     * The department and login-ID spinners each use an adapter whose position 0 is a hint entry
     * that cannot be selected.
     */
    Spinner mSpinnerDepartment, mSpinnerLoginID, mSpinnerJurisdictionalBoundary;
    static int flag;
    /**
     * Manager, wifi and data are fetched again on every register call, so they show the network
     * state at the moment the button is pressed.
     */
    ConnectivityManager Manager;
    NetworkInfo data, wifi;
    DatabaseReference databaseReference;
    TextView username, latlng ;
    EditText mEditTextGPName, mEditTextVillageName, mEditTextLoginID, mEditTextMobileNo,
            mEditTextMobileID, mEditTextRdprOfficerName,mETRdprDistrictName,mETRdprBlockCode,
            mETRdprPanchayatCode;
    /**
     * Built again by each prepareRegisterData call and then handed to apiCaller.postData.
     */
    JSONObject output;
    LinearLayout mLinearLayoutDepartment, mLinearLayoutGPName , mLinearLayoutLoginID,
            mLinearLayoutVillageName,mLinearLayoutRdprOfficerDetails,mLinearLayoutDept;
    private ProgressBar mProgressBar;
    ArrayAdapter<String> mAdapterDepartment, mAdapterLoginId;
    Button mButtonRegister;
    TextView mTextField;

    /**
     * strDepartment is empty until the department spinner reports a selection. register compares
     * it with "Select" and "RDPR", so while it is empty, input that passes validation still starts
     * no lookup.
     */
    String strDepartment = "", strLoginID= "";

    String[] Select = {"Select"};
    /**
     * Written by getRdprOtpService.doInBackground with either the SOAP reply text or an error
     * message, and returned as the task result.
     */
    String response_url;

    // This is where the all the spinner data is held
    String[] DepartmentList = {"Select", "RDPR"};
    String[] LoginIdList = {"Select", "sdaa_1502002009", "sdaa_1502002022"};

    // Helpers
    APICaller apiCaller = new APICaller();
    CommonHelper commonHelper = new CommonHelper();
    Alert_Dialog alert_dialog = new Alert_Dialog();
    FetchLocationTracker fetchLocationTracker = new FetchLocationTracker();
    /**
     * Both are created in setUpNetwork from two separate Retrofit instances; the property download
     * uses apiInterfaceksrsac.
     */
    protected ApiInterface apiInterface, apiInterfaceksrsac;
    /**
     * Holds the list from the most recent property download and is walked row by row into the
     * local table.
     */
    private List<fetch_Applicationmodel> fetch_Applicationmodel;
    Locale locale;
    private boolean isReFreshData = false;


    /**
     * Wires up the views, starts location tracking and builds the Retrofit clients. It then
     * chooses between showing the saved officer details and showing the department picker, based
     * on whether the local officer table has rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_registration);
        // The stored "lang" value is read with an empty default and passed to
        // CommonHelper.language_selection before the title string is resolved.
        CommonHelper.language_selection(App.getPref().getString("lang", ""), this);
        setTitle(getResources().getString(R.string.app_name));
        mSpinnerDepartment = (Spinner) findViewById(R.id.mSpinnerDepartment);
        mSpinnerLoginID = (Spinner) findViewById(R.id.mSpinnerLoginID);
        latlng = (TextView) findViewById(R.id.latlng);
        username = (TextView) findViewById(R.id.username);
        mEditTextGPName = (EditText) findViewById(R.id.mEditTextGPName);
        mEditTextVillageName = (EditText) findViewById(R.id.mEditTextVillageName);
        mEditTextLoginID = (EditText) findViewById(R.id.mEditTextLoginID);
        mEditTextMobileNo = (EditText) findViewById(R.id.mEditTextMobileNo);
        mEditTextMobileID = (EditText) findViewById(R.id.mEditTextMobileID);
        mLinearLayoutGPName = (LinearLayout)findViewById(R.id.mLinearLayoutGPName);
        mLinearLayoutLoginID = (LinearLayout)findViewById(R.id.mLinearLayoutLoginID);
        mLinearLayoutVillageName = (LinearLayout)findViewById(R.id.mLinearLayoutVillageName);
        mTextField = (TextView)findViewById(R.id.mTextField);
        mLinearLayoutGPName.setVisibility(View.GONE);
        mLinearLayoutLoginID.setVisibility( View.GONE);
        mLinearLayoutVillageName.setVisibility(View.GONE);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_circular);
        mLinearLayoutRdprOfficerDetails= (LinearLayout)findViewById(R.id.mLinearLayoutRdprOfficerDetails);
        mLinearLayoutDept= (LinearLayout)findViewById(R.id.mLinearLayoutDept);
        mButtonRegister= (Button)findViewById(R.id.mButtonRegister);
        mEditTextRdprOfficerName = (EditText)findViewById(R.id.mEditTextRdprOfficerName);
        mETRdprDistrictName = (EditText)findViewById(R.id.mETRdprDistrictName);
        mETRdprBlockCode = (EditText)findViewById(R.id.mETRdprBlockCode);
        mETRdprPanchayatCode = (EditText)findViewById(R.id.mETRdprPanchayatCode);
        // Registers this activity as the receiver of Alert_Dialog's positive-button actions, which
        // alertDialogPositiveButton_Action then handles.
        alert_dialog.setCallback(this, this, false);
        // The tracker needs this activity before get_location_data starts; fixes come back through
        // setLocation.
        fetchLocationTracker.updateActivity(this, this);
        fetchLocationTracker.get_location_data();
        mLinearLayoutRdprOfficerDetails.setVisibility(View.GONE);
        mLinearLayoutDept.setVisibility(View.GONE);
        // Must run before getRDPRPropertyTransaction, because it creates the apiInterfaceksrsac
        // client that the download uses.
        setUpNetwork();
        mLinearLayoutGPName.setVisibility(View.GONE);
        mLinearLayoutLoginID.setVisibility( View.VISIBLE);
        mLinearLayoutVillageName.setVisibility(View.GONE);
        mEditTextVillageName.setText("");
        mTextField.setText("");
        // Defaults are written before the officer-table check, so the preferences hold RDPR values
        // even when the department spinner is never touched.
        App.getPref().put("contantsFlag", "1");
        App.getPref().put("DEPARTMENT","RDPR");

        // A row in table_dept_login means an earlier lookup succeeded, so the officer block is
        // shown and filled from preferences. With no row, only the department block is shown.
        if(App.mDBHandler.getdeptUsercount("table_dept_login")>0) {
            if(App.getPref().getString("DEPARTMENT").equals("SSLR"))
            {
                App.getPref().put("contantsFlag", "2");
            }
            else {
                App.getPref().put("contantsFlag", "1");
            }
            mLinearLayoutRdprOfficerDetails.setVisibility(View.VISIBLE);
         // These preference keys are written in onPostExecute. The block code is stored under
         // "TALUK_NAME" and the panchayat code under "GP_name", so the key names do not match the
         // values.
         mEditTextRdprOfficerName.setText(App.getPref().getString("OFFICER_NAME"));
          mETRdprDistrictName.setText(App.getPref().getString("DISTRICT_NAME"));
          mETRdprBlockCode.setText(App.getPref().getString("TALUK_NAME"));
          mETRdprPanchayatCode.setText(App.getPref().getString("GP_name"));
        }

        else {
            mLinearLayoutDept.setVisibility(View.VISIBLE);
        }
        // Position 0 is the hint: isEnabled returns false so it cannot be picked, and
        // getDropDownView gives it a different colour and background from the real entries.
        mAdapterDepartment = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, DepartmentList) {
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
                // The cast requires the root of the drop-down item layout to be a TextView, or it
                // throws ClassCastException.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color blue
                    tv.setTextColor(Color.BLUE);
                    tv.setBackgroundResource(R.color.color_background1);
                } else {
                    tv.setTextColor(Color.BLACK);
                    tv.setBackgroundResource(R.color.state2);
                }
                return view;
            }
        };
        mAdapterDepartment.setDropDownViewResource(R.layout.spinneritem1);
        mSpinnerDepartment.setAdapter(mAdapterDepartment);
        mSpinnerDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strDepartment = mSpinnerDepartment.getSelectedItem().toString();
                Log.d("resss2", strDepartment);
                // Position 0 is the hint entry, so that selection leaves the form and the
                // preferences unchanged.
                if (position != 0) {
                    // Choosing RDPR applies the same layout and preference state that onCreate
                    // sets: only the login-ID block is visible, the village field is empty,
                    // contantsFlag is "1" and DEPARTMENT is "RDPR".
                    if (strDepartment.equals("RDPR")) {
                        mLinearLayoutGPName.setVisibility(View.GONE);
                        mLinearLayoutLoginID.setVisibility( View.VISIBLE);
                        mLinearLayoutVillageName.setVisibility(View.GONE);
                        mEditTextVillageName.setText("");
                        mTextField.setText("");
                        App.getPref().put("contantsFlag", "1");
                        App.getPref().put("DEPARTMENT", "RDPR");

                    }


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Built the same way as the department adapter: position 0 is a disabled hint, and the
        // drop-down rows are coloured by position.
        mAdapterLoginId = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, LoginIdList) {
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
                    // Set the hint text color blue
                    tv.setTextColor(Color.BLUE);
                    tv.setBackgroundResource(R.color.color_background1);
                } else {
                    tv.setTextColor(Color.BLACK);
                    tv.setBackgroundResource(R.color.state2);
                }
                return view;
            }
        };
        mAdapterLoginId.setDropDownViewResource(R.layout.spinneritem1);
        mSpinnerLoginID.setAdapter(mAdapterLoginId);
        mSpinnerLoginID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Records only the spinner choice. register and the SOAP request read the login ID
                // from mEditTextLoginID.
                strLoginID = mSpinnerLoginID.getSelectedItem().toString();
                Log.d("strLoginID:", strLoginID);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Editing the login ID clears the district, block and panchayat fields, so values fetched
        // for earlier inputs are not left in the form. The officer name is cleared only while the
        // new text is non-empty; deleting the last character leaves the name but clears the three
        // codes.
        mEditTextLoginID.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {mEditTextRdprOfficerName.setText("");

                }
                mETRdprDistrictName.setText("");
                mETRdprBlockCode.setText("");
                mETRdprPanchayatCode.setText("");


            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Applies the same clearing rule as the login-ID watcher whenever the mobile number
        // changes.
        mEditTextMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {mEditTextRdprOfficerName.setText("");

                }
                mETRdprDistrictName.setText("");
                mETRdprBlockCode.setText("");
                mETRdprPanchayatCode.setText("");


            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Applies the same clearing rule whenever the mobile ID changes.
        mEditTextMobileID.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {mEditTextRdprOfficerName.setText("");

                }
                mETRdprDistrictName.setText("");
                mETRdprBlockCode.setText("");
                mETRdprPanchayatCode.setText("");


            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Listens at "<package name without dots>/active", so a package named a.b.c reads
     * "abc/active". A false value finishes this activity. The listener stays attached, so every
     * later change in that node is checked again.
     */
    private void checkfb() {
        databaseReference = FirebaseDatabase.getInstance().getReference();
        databaseReference = databaseReference.child(getApplicationContext().getPackageName().replace(".", ""));
        databaseReference = databaseReference.child("active");

        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // A missing node gives null, and unboxing it in the next line throws
                    // NullPointerException. A non-Boolean value throws ClassCastException. Both
                    // cases land in the catch, which writes true to the node.
                    Boolean aBoolean = (Boolean) dataSnapshot.getValue();
                    if (!aBoolean) {
                        finish();
                    }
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
     * Accepts exactly ten digits whose first digit is 2 to 9, because matches() must cover the
     * whole string. "9876543210" passes, while "0123456789" and "98765" fail. register trims the
     * text before calling this.
     */
    private boolean isValidMobile(String phone) {
        String regex = "[2-9][0-9]\\d{8}";
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(phone);
        return m.matches();
    }

    /**
     * Builds the registration JSON from the spinner department and the three trimmed fields, shows
     * the loader, and posts the JSON under the "Registration" tag. The "Name" key carries the
     * login-ID text, and "MAC_Address" carries the device UUID from getMacAddr.
     */
    private void prepareRegisterData(String conversionTable) {
        output = new JSONObject();
        try {

            output.put("Department", strDepartment);
            output.put("Name", mEditTextLoginID.getText().toString().trim());
            output.put("Mobile_Number", mEditTextMobileNo.getText().toString().trim());
            output.put("Mobile_ID", mEditTextMobileID.getText().toString().trim());
            output.put("MAC_Address", getMacAddr(this));

            Log.d("output string:", String.valueOf(output));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commonHelper.showLoader(this, getResources().getString(R.string.Registering_user));
        apiCaller.postData("Registration", "http://203.0.113.10:8087/dishank_eswathu/ws/UserReg", output, "");
    }


    /**
     * Returns the DeviceUuidFactory UUID as a string, not a hardware address, so the value depends
     * on what DeviceUuidFactory keeps for this device.
     */
    public static String getMacAddr(Activity ac) {
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(ac);
        String device_unique_id = String.valueOf(deviceUuidFactory.getDeviceUuid());
        return device_unique_id;
    }

    /**
     * Properties are downloaded only when the local property table is empty. Once it has rows,
     * this opens OfficialDetailsActivity without contacting the server.
     */
    public  void  rdprNext_btn(View view)
    {
        if(App.mDBHandler.gettablecount("TABLE_GETING_RDPRDATA")== 0)
        {
            getRDPRPropertyTransaction();
        }

        else
            {
                startActivity(new Intent(DepartmentRegistrationActivity.this, OfficialDetailsActivity.class));
            }

    }
    @Override

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ex1, menu);
        // The first menu item's title shows the app version from CommonHelper.getVersion.
        menu.getItem(0).setTitle(CommonHelper.getVersion());
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.about:
                startActivity(new Intent(DepartmentRegistrationActivity.this, AboutActivity.class));
                return true;

            // Switches between "en" and "kn": it replaces the stored language row, updates the
            // preference, and recreates the activity with the new locale. If "lang" holds any
            // other value, nothing changes and the item still counts as handled.
            case R.id.kan:
                //get the language from preference and change accordingly
                if (App.getPref().getString("lang").equals("en"))
                {

                    item.setTitle(R.string.kanada);
                    App.mDBHandler.delete_language();
                    ContentValues cv = new ContentValues();
                    // The stored value is String.valueOf of the MenuItem that setTitle returns,
                    // not the string resource itself.
                    cv.put("language", String.valueOf( item.setTitle(R.string.kanada)));
                    App.mDBHandler.add_language(cv);
                    App.getPref().put("lang", "kn");
                    setLangRecreate("kn");
                } else if (App.getPref().getString("lang").equals("kn"))
                {
                    item.setTitle(R.string.english);
                    App.mDBHandler.delete_language();
                    ContentValues cv = new ContentValues();
                    cv.put("language",  String.valueOf(item.setTitle(R.string.english)));
                    App.mDBHandler.add_language(cv);
                    App.getPref().put("lang", "en");
                    setLangRecreate("en");
                }
                return true;

            case R.id.datasync:

                startActivity(new Intent(DepartmentRegistrationActivity.this, DataSyncActivity.class));
                return true;
            case R.id.unitconversion:

                startActivity(new Intent(DepartmentRegistrationActivity.this, InformationDisplayActivity.class));
                return true;

            // The user-manual item is consumed without opening anything.
            case R.id.usemannual:
                return true;

            case R.id.viewpdf:
                startActivity(new Intent(DepartmentRegistrationActivity.this, PDFViewActivity.class));
                return true;


            case R.id.disclaimer:
                Intent i = new Intent(DepartmentRegistrationActivity.this, DisclaimerActivity.class);
                startActivity(i);
                return true;



            default:
                return super.onOptionsItemSelected(item);
        }
    }

     /**
      * Updates the base context's configuration and the JVM default locale, then recreates the
      * activity so that every view is inflated again with strings for the new locale.
      */
     public void setLangRecreate(String lang) {
        Configuration config = getBaseContext().getResources().getConfiguration();
         locale = new Locale(lang);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext()
                .getResources().getDisplayMetrics());


        recreate();
    }


    /**
     * Both actions set "deptregcount" to "1", open OfficialDetailsActivity and finish this
     * activity, so Back does not return to the registration form. Any other action string, such as
     * the "Failed" used by register's alerts, does nothing here.
     */
    @Override
    public void alertDialogPositiveButton_Action(String action) {
        if (action == "Next_Activity") {
            App.getPref().put("deptregcount", "1");
            startActivity(new Intent(DepartmentRegistrationActivity.this, OfficialDetailsActivity.class));
            finish();
        }
        else if (action == "Already registered") {

            App.getPref().put("deptregcount", "1");
            startActivity(new Intent(DepartmentRegistrationActivity.this, OfficialDetailsActivity.class));

            finish();


        }
    }

    @Override
    public void showLocationSettingAlert() {

    }

    /**
     * The tracker may not have a fix yet, so the text is updated only when a location exists.
     * Latitude and longitude are rounded to 6 places and followed by the tracker's time and
     * CommonHelper's device ID.
     */
    @Override
    public void setLocation() {
        if (fetchLocationTracker != null && FetchLocationTracker.location_loc != null) {
            latlng.setText(CommonHelper.makeRoundof(FetchLocationTracker.location_loc.getLatitude(), 6) + " , " + CommonHelper.makeRoundof(FetchLocationTracker.location_loc.getLongitude(), 6) + "     " + fetchLocationTracker.currentDateandTime + "    " + CommonHelper.getMacAddr(this));

        }
    }
    /**
     * Builds one ApiInterface from each of the two Retrofit instance classes; setClient is called
     * on each before getClient.
     */
    private void setUpNetwork() {
        RetrofitInstance retrofitInstance = new RetrofitInstance();
        retrofitInstance.setClient();
        apiInterface = retrofitInstance.getClient().create(ApiInterface.class);
        RetrofitInstanceMelbenix retrofitInstance1 = new RetrofitInstanceMelbenix();
        retrofitInstance1.setClient();
        apiInterfaceksrsac = retrofitInstance1.getClient().create(ApiInterface.class);

    }

    /**
     * Reads the panchayat code filled in by the SOAP lookup, saves it as "gp_code", and requests
     * status "0" properties for that code. A non-null body replaces the whole local property table
     * and then opens OfficialDetailsActivity.
     */
    public void getRDPRPropertyTransaction() {

        commonHelper.showLoader(DepartmentRegistrationActivity.this, getResources().getString(R.string.data_loadind_rdpr));
        RegisterModel register_model = new RegisterModel();
        String gp_code =mETRdprPanchayatCode.getText().toString().trim();

        register_model.setStatus("0");
        register_model.setGPCode(gp_code);

        App.getPref().put("gp_code", gp_code);

        Log.d("gpcodeeeee", gp_code);
        Log.d("statusssss", "0");
        Call<List<fetch_Applicationmodel>> call = apiInterfaceksrsac.getRdprPropertyDetails("0", gp_code);
        call.enqueue(new Callback<List<fetch_Applicationmodel>>() {
            @Override
            public void onResponse(Call<List<fetch_Applicationmodel>> call, Response<List<fetch_Applicationmodel>> response) {

                Log.d("response", String.valueOf(response));
                // Only a non-null body is handled; with a null body this callback only hides the
                // loader.
                if (response.body() != null) {
                    commonHelper.hideLoader();
                    // The table is cleared before any insert, so each download fully replaces the
                    // earlier one instead of adding to it.
                    App.mDBHandler.delete_table("TABLE_GETING_RDPRDATA");

                    // An empty list still clears the table and opens the next screen. Because the
                    // table is then empty, the next rdprNext_btn press downloads again.
                    fetch_Applicationmodel = response.body();
                    // One ContentValues is reused for every row. Each pass puts every key again,
                    // so no value from the previous row carries over.
                    ContentValues values = new ContentValues();
                    for(int i = 0; i < fetch_Applicationmodel.size(); i++) {

                        String transaction_id = (fetch_Applicationmodel.get(i).getTransID());
                        // The preference is overwritten on every pass, so after the loop it holds
                        // the last record's transaction ID.
                        App.getPref().put("transaction_id",(fetch_Applicationmodel.get(i).getTransID()));


                        String districtname =  (fetch_Applicationmodel.get(i).getDistrictName());
                        String districtcode = (fetch_Applicationmodel.get(i).getDistrictCode());

                        String blockName =        (fetch_Applicationmodel.get(i).getBlockName());
                        String blockCode = (fetch_Applicationmodel.get(i).getBlockCode());

                        String gpname =       (fetch_Applicationmodel.get(i).getGPName());
                        String gpcode = (fetch_Applicationmodel.get(i).getGPCode());

                        String villagename =  (fetch_Applicationmodel.get(i).getVillageName());
                        String villcode = (fetch_Applicationmodel.get(i).getVillageCode());

                        String propertyID =  (fetch_Applicationmodel.get(i).getPropertyID());
                        String propertyClassification =   (fetch_Applicationmodel.get(i).getPropertyClassification());
                        String propertyCategory =  (fetch_Applicationmodel.get(i).getPropertyCategory());
                        String propertyType =  (fetch_Applicationmodel.get(i).getPropertyType());
                        String assetNumber = (fetch_Applicationmodel.get(i).getAssetNumber());

                        String assetNature = (fetch_Applicationmodel.get(i).getAssetNature());
                        String acquisitionType =(fetch_Applicationmodel.get(i).getAcquisitionType());
                        String checkbandiNorth = (fetch_Applicationmodel.get(i).getCheckbandiNorth());
                        String checkbandiSouth = (fetch_Applicationmodel.get(i).getCheckbandiSouth());
                        String checkbandiEast = (fetch_Applicationmodel.get(i).getCheckbandiEast());

                        String checkbandiWest = (fetch_Applicationmodel.get(i).getCheckbandiWest());

                        String siteArea = (fetch_Applicationmodel.get(i).getSiteArea());
                        String builtupArea = (fetch_Applicationmodel.get(i).getBuiltupArea());
                        String eastToWest = (fetch_Applicationmodel.get(i).getEastToWest());
                        String northToSouth = (fetch_Applicationmodel.get(i).getNorthToSouth());
                        String ownerName = (fetch_Applicationmodel.get(i).getOwnerName());
                        String address = (fetch_Applicationmodel.get(i).getAddress());
                        String identifierType = (fetch_Applicationmodel.get(i).getIdentifierType());
                        String identifierName = (fetch_Applicationmodel.get(i).getIdentifierName());
                        String occupant = (fetch_Applicationmodel.get(i).getOccupant());

                        String nicsyncdate = (fetch_Applicationmodel.get(i).getNIC_SyncDate());
                        String forwordstatus = (fetch_Applicationmodel.get(i).getStatusFlag());
                        String melbenix_ack = (fetch_Applicationmodel.get(i).getMELBENIX_ACK());
                        String nic_ack = (fetch_Applicationmodel.get(i).getNIC_ACK());
                        Log.d(TAG, "onResponse: "+ fetch_Applicationmodel.get(i).getSurveyFlag());
                        String surveyflag = (fetch_Applicationmodel.get(i).getSurveyFlag());

                        // status and RDPR_STATUS are always stored as "0", whatever the server
                        // sent; the other columns copy the server fields, partly under different
                        // names.
                        values.put("status","0");
                        values.put("Property_ID", propertyID);
                        values.put("DistrictName", districtname);
                        values.put("districtcode", districtcode);
                        values.put("Blockname", blockName);
                        values.put("Blockcode", blockCode);
                        values.put("GP_NAME", gpname);
                        values.put("GP_CODE", gpcode);
                        values.put("vill_name", villagename);
                        values.put("villagecode", villcode);
                        values.put("TRANS_ID", transaction_id);
                        values.put("Property_Classification", propertyClassification);
                        values.put("PROPERTY_CATEGORY", propertyCategory);
                        values.put("PROPERTY_TYPE", propertyType);
                        values.put("ASSET_NUMBER", assetNumber);
                        values.put("ASSET_NATURE", assetNature);
                        values.put("ACQUISITION_TYPE", acquisitionType);
                        values.put("CHECK_BANDHI_NORTH", checkbandiNorth);
                        values.put("CHECK_BANDHI_SOUTH", checkbandiSouth);
                        values.put("CHECK_BANDHI_EAST", checkbandiEast);
                        values.put("CHECK_BANDHI_WEST", checkbandiWest);
                        values.put("SITE_AREA", siteArea);
                        values.put("BUILTUP_AREA", builtupArea);
                        values.put("EAST_TO_WEST", eastToWest);
                        values.put("NORTH_TO_SOUTH", northToSouth);
                        values.put("OWNER_NAME", ownerName);
                        values.put("ADDRESS", address);
                        values.put("IDENTIFIER_TYPE", identifierType);
                        values.put("IDENTIFIER_NAME", identifierName);
                        values.put("OCCUPANT", occupant);
                        values.put("NICSyncDate", nicsyncdate);
                        values.put("StatusFlag", forwordstatus);
                        values.put("KSRSACACK", melbenix_ack);
                        values.put("NICACK", nic_ack);
                        Log.d(TAG, "onResponse:SurveyFlag "+surveyflag);
                        values.put("SurveyFlag",surveyflag);
                        values.put("RDPR_STATUS", "0");

                        App.mDBHandler.insert_values("TABLE_GETING_RDPRDATA", values);

                    }
                    commonHelper.hideLoader();
                    Intent intent = new Intent(DepartmentRegistrationActivity.this, OfficialDetailsActivity.class);
                    startActivity(intent);
                } else {
                    commonHelper.hideLoader();
                }
            }
            // A failed request only hides the loader; no message is shown and the table is left as
            // it was.
            @Override
            public void onFailure(Call<List<fetch_Applicationmodel>> call, Throwable t) {
                commonHelper.hideLoader();

            }
        });

    }


    /**
     * Shows a non-cancelable dialog whose OK button only dismisses it; onPostExecute uses it for
     * the unassigned-role and no-user replies.
     */
    public void showAlertDialog(String mMessage) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert));
        builder.setMessage(mMessage).setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }




    /**
     * Applies the stored "lang" locale to the base context again on every resume, so the
     * configuration follows the preference after returning from other screens.
     */
    @Override
    public void onResume() {
        super.onResume();

        String language_fileName = App.getPref().getString("lang", "");
        Configuration config = getBaseContext().getResources().getConfiguration();
        locale = new Locale(language_fileName);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * The window token comes from the focused view, so when nothing has focus the keyboard is left
     * as it is.
     */
    public void hideSoftKeyboard() {
        if( getCurrentFocus() != null)
        {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService( Activity.INPUT_METHOD_SERVICE );
            inputMethodManager.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(), 0 );
        }
    }
    /**
     * Runs the SOAP officer lookup off the main thread. It is started by register after validation
     * and the loader have been handled, and onPostExecute then fills the form, preferences and
     * officer table.
     */
    public class getRdprOtpService extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            // Sends the trimmed login ID, mobile and mobile ID as properties of a SOAP 1.1 request
            // in .NET style, where dotNet makes ksoap2 serialize the way .NET services expect.
            SoapObject soapObject = new SoapObject("http://tempuri.org/", "Get_DishakMobileLoginUserDetails");
            soapObject.addProperty("Content-Type", "");
            soapObject.addProperty("LoginId", mEditTextLoginID.getText().toString().trim());
            soapObject.addProperty("Mobile", mEditTextMobileNo.getText().toString().trim());
            soapObject.addProperty("MobileId", mEditTextMobileID.getText().toString().trim());

            SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            soapSerializationEnvelope.setOutputSoapObject(soapObject);
            soapSerializationEnvelope.dotNet = true;

            try {
              HttpTransportSE httpTransportSE = new HttpTransportSE(Constants.serverUrl("https://registry.example/ws/emadata.asmx"));
                httpTransportSE.call("http://tempuri.org/Get_DishakMobileLoginUserDetails", soapSerializationEnvelope);
                // The reply must be a primitive value. Any other shape throws here and falls into
                // the catch.
                SoapPrimitive soapPrimitive = (SoapPrimitive) soapSerializationEnvelope.getResponse();
                response_url = soapPrimitive.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure, the result is plain text that is not XML. onPostExecute then
                // fails to parse it and shows it as a Toast.
                response_url = "Error occured in RDPR login - " + e.getLocalizedMessage();
            }
            return response_url;
        }

        /**
         * Runs on the main thread. It hides the loader shown by register, parses the reply as XML
         * and walks the "User" elements; "UserDetails" is only counted for the log.
         */
        @Override
        public void onPostExecute(String result) {
            commonHelper.hideLoader();
            Log.d("responsettttttt", result);
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // Refuse DOCTYPE declarations so no external entities get resolved
                try {
                    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                }
                DocumentBuilder db = dbf.newDocumentBuilder();
                Document doc = db.parse(new ByteArrayInputStream(result.getBytes()));
                NodeList nodes = doc.getElementsByTagName("UserDetails");
                Log.d("count", String.valueOf(nodes.getLength()));
                Log.d("node:", String.valueOf(nodes.item(0)));
                NodeList node = doc.getElementsByTagName("User");
                Log.d("node1:", String.valueOf(node.item(0)));


                // With no "User" element, the no-data alert is shown and nothing is stored.
                if (node.getLength() > 0) {
                    for (int i = 0; i < node.getLength(); i++) {
                        Log.d("node.item(i)", String.valueOf(node.item(i)));
                        Node tmpNode = node.item(i);
                        if (tmpNode.getNodeType() == Node.ELEMENT_NODE) {

                            Element element = (Element) tmpNode;
                            // Reading RoleId before the check means a "User" element without
                            // RoleId throws NullPointerException here, which ends in the catch's
                            // Toast.
                            Log.d(TAG, "Role ID: " + element.getElementsByTagName("RoleId").item(0).getTextContent());
                            // A RoleId of "1", in any case, shows the unassigned-role alert and
                            // returns, so later "User" elements are not processed.
                            if(element.getElementsByTagName("User") != null && element.getElementsByTagName("RoleId").item(0).getTextContent().equalsIgnoreCase("1")){
                                showAlertDialog(getString(R.string.role_un_assigned));
                                return;
                            }

                            if (element.getElementsByTagName("User") != null) {
                                // Each of the four tags must be present, because item(0) returns
                                // null for a missing tag and getTextContent then throws into the
                                // catch.
                                String name = String.valueOf(element.getElementsByTagName("OfficerName").item(0).getTextContent());

                                String districtCode = String.valueOf(element.getElementsByTagName("lgd_district_code").item(0).getTextContent());
                                String blockCode = String.valueOf(element.getElementsByTagName("lgd_block_code").item(0).getTextContent());
                                String panchayatCode = String.valueOf(element.getElementsByTagName("lgd_panchayat_code").item(0).getTextContent());
                                Log.d("OfficerName", String.valueOf(element.getElementsByTagName("OfficerName").item(0).getTextContent()));
                                Log.d("lgd_district_code", String.valueOf(element.getElementsByTagName("lgd_district_code").item(0).getTextContent()));

                                Log.d("lgd_block_code", String.valueOf(element.getElementsByTagName("lgd_block_code").item(0).getTextContent()));
                                Log.d("lgd_panchayat_code", String.valueOf(element.getElementsByTagName("lgd_panchayat_code").item(0).getTextContent()));

                                mEditTextRdprOfficerName.setText(name);
                                mETRdprDistrictName.setText(districtCode);
                                mETRdprBlockCode.setText(blockCode);
                                mETRdprPanchayatCode.setText(panchayatCode);


                                // These preference keys are what onCreate reads on the next launch
                                // to fill the officer block.
                                App.getPref().put("OFFICER_NAME",name);
                                App.getPref().put("DISTRICT_NAME",districtCode);
                                App.getPref().put("TALUK_NAME",blockCode);
                                App.getPref().put("GP_name",panchayatCode);

                                ContentValues cv = new ContentValues();
                                cv.put("OFFICER_NAME",  name);
                                cv.put("DistrictName",  districtCode);
                                cv.put("TalukName",  blockCode);
                                cv.put("VillageName",  panchayatCode);

                                // Inserts one row per processed "User" element; the codes go into
                                // columns named DistrictName, TalukName and VillageName.
                                App.mDBHandler.insert_values("table_dept_login",cv);
                                mLinearLayoutRdprOfficerDetails.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    showAlertDialog(getString(R.string.no_data_found_for_user));
                }
            } catch (Exception e) {
                commonHelper.hideLoader();
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure: department "Select", empty login
     * ID, empty mobile, empty mobile ID, mobile pattern, then connectivity. Only the department
     * "RDPR" starts a lookup.
     */
    public void register(View v) {
        hideSoftKeyboard(); // to hide the soft keyboard before validating
        Manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI); // wifi network info
        data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); // mobile data network info
        if(strDepartment.equals("Select")) {
            alert_dialog.showAlertDialog("", getString(R.string.DepartmentSelection), "Failed", "Ok", "", false);
        }
        else if (mEditTextLoginID.getText().toString().equals("")) {
            alert_dialog.showAlertDialog("", getString(R.string.LoginIDNotBeEmpty), "Failed", "Ok", "", false);
        }
        else if (mEditTextMobileNo.getText().toString().equals("")) {
            alert_dialog.showAlertDialog("", getString(R.string.MobileNoNotBeEmpty), "Failed", "Ok", "", false);
        }
        else if (mEditTextMobileID.getText().toString().equals("")) {
            alert_dialog.showAlertDialog("", getString(R.string.MobileIDNotBeEmpty), "Failed", "Ok", "", false);
        }
        else if (!isValidMobile(mEditTextMobileNo.getText().toString().trim())) {
                alert_dialog.showAlertDialog("", getString(R.string.ValidMobileNo), "Failed", "Ok", "", false);

            } else if (strDepartment.equals("RDPR")) {
                // A network type the device lacks comes back as null
                if ((wifi == null || !wifi.isConnected()) && (data == null || !data.isConnected())) {

                alert_dialog.showAlertDialog("", getString(R.string.enable_internet_toast), "Failed", "Ok", "", false);
                } else {
                    commonHelper.showLoader(DepartmentRegistrationActivity.this, getResources().getString(R.string.Registering_user));

                    // The preferences below are written right after the task starts, before any
                    // reply, so they are stored even when the lookup fails.
                    new getRdprOtpService().execute();

                    App.getPref().put("login_id",mEditTextLoginID.getText().toString().trim());
                    App.getPref().put("mobilenumber",mEditTextMobileNo.getText().toString().trim());
                    App.getPref().put("mobileID",mEditTextMobileID.getText().toString().trim());
                }
            }

    }

    /**
     * Back opens the home screen in a new task instead of finishing, so this activity stays in the
     * back stack.
     */
    @Override
    public void onBackPressed() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A location grant leads to the camera request, and a camera grant leads to the storage
        // request. A camera or storage
        // denial without rationale is not asked again unless the request was interrupted.
        switch (requestCode) {
            // After a camera grant, storage is requested if it is still missing. After a denial,
            // camera is asked again when a rationale applies, or when the results array is empty,
            // which Android uses for an interrupted request.
            case Constants.MY_PERMISSIONS_REQUEST_ACCESS_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(DepartmentRegistrationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(DepartmentRegistrationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(DepartmentRegistrationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                        } else {
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                        }
                    }

                } else if (ActivityCompat.shouldShowRequestPermissionRationale(DepartmentRegistrationActivity.this, Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            Constants.MY_PERMISSIONS_REQUEST_ACCESS_CAMERA);
                } else if (grantResults.length == 0) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            Constants.MY_PERMISSIONS_REQUEST_ACCESS_CAMERA);
                }
                break;
            }

            // A location grant always leads to a camera request; a denial hands over to
            // CommonHelper.checkLocationPermission.
            case Constants.MY_PERMISSIONS_REQUEST_LOCATION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(DepartmentRegistrationActivity.this,
                            Manifest.permission.CAMERA)) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CAMERA},
                                Constants.MY_PERMISSIONS_REQUEST_ACCESS_CAMERA);
                    } else {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CAMERA},
                                Constants.MY_PERMISSIONS_REQUEST_ACCESS_CAMERA);
                    }

                } else {
                    commonHelper.checkLocationPermission(DepartmentRegistrationActivity.this);
                }
                break;
            }

            case Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                // Ask again for storage only when it was denied and is still missing
                if ((grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                        && ActivityCompat.checkSelfPermission(DepartmentRegistrationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(DepartmentRegistrationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(DepartmentRegistrationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                    } else if (grantResults.length == 0) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                    }
                }
                break;
            }

        }
    }


}
