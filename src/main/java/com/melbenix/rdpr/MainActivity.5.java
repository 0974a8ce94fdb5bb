package com.melbenix.rdpr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.melbenix.rdpr.model.AddDataModel;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface {

    ArrayList<String> HissaList = new ArrayList<>();
    String str_surnoc, str_hissa, str_lancode;
    ArrayAdapter<String> surnocAdaptor;
    ArrayAdapter<String> hissaAdaptor;
    String landcode = "";
    AddDataModel lmodel = new AddDataModel();
    Location loc1 = null;
    private ProgressDialog progress;
    ArrayList<String> LandcodeList = new ArrayList<>();
    RecyclerView serveyNo;
    Spinner sp_hissa;
    Spinner sp_surnoc;
    String satellite_image_date;

    public void get_satellite_map_date() {


        Log.d("get_satellite_map_date", "get_satellite_map_date");
        // Cleared first so a failed or skipped request never shows a date from an earlier call.
        satellite_image_date = "";

        if (loc1 != null) {

            StringRequest stringRequest3 = new StringRequest("http://dev.virtualearth.net/REST/v1/Imagery/Metadata/Aerial/"+ loc1.getLatitude()+","+loc1.getLongitude()+"?zl=19&key=YOUR_BING_MAPS_KEY",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("resss1",  String.valueOf(response));
                            String vintageEnd = "";
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray1 = jsonObject.getJSONArray("resourceSets");
                                if(jsonArray1.length()!=0) {

                                    JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                                    JSONArray jsonArray2 = jsonObject1.getJSONArray("resources");
                                    // An empty resources array makes getJSONObject throw
                                    // JSONException, which goes to the same "not able to fetch"
                                    // path.
                                    JSONObject jsonObject2 = jsonArray2.getJSONObject(0);

                                    vintageEnd = jsonObject2.getString("vintageEnd");
                                    jsonObject2.getString("vintageStart");

                                    // vintageEnd needs at least three space-separated parts. Only
                                    // the second and third are kept, so "a b c" becomes "b c".
                                    String date = vintageEnd.split(" ")[1] + " " + vintageEnd.split(" ")[2];
                                    satellite_image_date = date;
                                    Log.d("date", satellite_image_date);

                                    // The dialog is dismissed before the date popup opens so the
                                    // two dialogs never overlap.
                                    progress.dismiss();
                                    satellite_map_date_popup(satellite_image_date);
                                }else{
                                    alert_message_out(getString(R.string.notabletofetch_date));
                                    progress.dismiss();
                                }

                            } catch (JSONException e) {
                                alert_message_out(getString(R.string.notabletofetch_date));
                                progress.dismiss();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("errr", String.valueOf(error));
                    alert_message_out(getString(R.string.notabletofetch_date));
                    progress.dismiss();

                }
            });
            RequestQueue requestQueue2 = Volley.newRequestQueue(this);
            requestQueue2.add(stringRequest3);

            // The progress field is set on the main thread right after enqueueing. Volley delivers
            // listener callbacks on the main thread, so they run later and dismiss this dialog.
            progress = new ProgressDialog(this);
            progress.setMessage(getString(R.string.downloading_mis_progress_message));
            // Not cancelable, so it stays up until one of the listeners dismisses it.
            progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
            progress.show();
        }
        else{
            // Without a location fix no request is sent and no progress dialog is shown.
            Toast.makeText(this, getString(R.string.gps_not_available_toast), Toast.LENGTH_LONG).show();

        }
    }

    private void show_ownername(ArrayList<String> hissa_list,ArrayList<String> surnoc_list,String distcode,String talcode,String hoblicode,String villagecode,String sur) {

        Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.add_popup_ownername);
        dialog.setCancelable(false);
        ImageView cnl = dialog.findViewById(R.id.popup_image_cancel);
        // The spinners are assigned to fields before setSurnocAdapter and setHissaAdapter, which
        // read those fields.
        sp_surnoc=(Spinner)dialog.findViewById(R.id.sp_surnoc);
        sp_hissa=(Spinner)dialog.findViewById(R.id.sp_hissa);
        serveyNo =(RecyclerView) dialog.findViewById(R.id.owner);
        Button goOwnerName = (Button) dialog.findViewById(R.id.goowner);
        Button gortc = (Button) dialog.findViewById(R.id.gortc);

        setSurnocAdapter(surnoc_list);
        setHissaAdapter(hissa_list);

        sp_surnoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the "Select" placeholder unless the list has a single entry. In
                // that case position 0 is the only real choice and is taken without fetching
                // hissas.
                if (i != 0) {
                    str_surnoc = sp_surnoc.getSelectedItem().toString();
                    // Each real survey-no choice reloads hissa details for that surnoc.
                    getHissaDetails(distcode, talcode, hoblicode, villagecode, sur, str_surnoc);
                } else if (surnoc_list.size() == 1) {
                    str_surnoc = sp_surnoc.getSelectedItem().toString();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_hissa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {


                    // LandcodeList must be parallel to HissaList, so the index of a hissa in
                    // HissaList gives its land code. If the selected item is not in HissaList, pos
                    // is -1 and get throws.
                    int pos = HissaList.indexOf(sp_hissa.getSelectedItem().toString());
                    Log.d("pospospospos", String.valueOf(pos));
                    str_hissa = sp_hissa.getSelectedItem().toString();
                    Log.d("LandcodeList", String.valueOf(LandcodeList));

                    str_lancode = LandcodeList.get(pos);
                    Log.d("landcode", str_lancode);

                } else if (hissa_list.size() == 1) {
                    str_hissa = sp_hissa.getSelectedItem().toString();

                    // With a single hissa entry there is no list lookup, so the land code comes
                    // from the landcode field.
                    str_lancode = landcode;

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        goOwnerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // str_lancode stays null until a hissa has been chosen in one of the listeners
                // above.
                if(str_lancode!=null){

                    // The placeholder is matched by the literal "Select", so the first list entry
                    // must be exactly that text.
                    if(sp_surnoc.getSelectedItem().equals("Select")){
                        alert_message_out(getString(R.string.selectsernoc));
                    }
                    else   if(sp_hissa.getSelectedItem().equals("Select")){
                        alert_message_out(getString(R.string.selecthissa));
                    }else {
                        getOwnerDetails(distcode, talcode, hoblicode, villagecode, str_lancode);
                    }
                }else{

                    alert_message_out(getString(R.string.selecthissasernoc));

                }



            }
        });

        gortc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(str_lancode!=null){

                    if(sp_surnoc.getSelectedItem().equals("Select")){
                        alert_message_out(getString(R.string.selectsernoc));
                    }
                    else   if(sp_hissa.getSelectedItem().equals("Select")){
                        alert_message_out(getString(R.string.selecthissa));
                    }else {

                        // When no RTC base URL is stored, get_services runs instead and no page
                        // opens on this tap. The browser opens only when a stored URL exists.
                        if (App.getPref().getString("str_url_rtc","") ==null || App.getPref().getString("str_url_rtc","").equals("")){
                            new get_services().execute();
                        }else{
                            // Parameters are appended straight after the stored URL, so it must
                            // already end in "?" or "&". The values are concatenated unencoded.
                            String uri = App.getPref().getString("str_url_rtc","")+"dist_code="+distcode+"&taluk_code="+talcode+"&hobli_code="+hoblicode+"&village_code="+villagecode+"&surveyno="+sur+"&surnoc="+str_surnoc+"&hissa="+str_hissa;
                            Log.d("uri", uri);
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                            startActivity(i);
                        }

                    }
                }else{

                    alert_message_out(getString(R.string.selecthissasernoc));

                }



            }
        });

        cnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });



        // setLayout makes the dialog full width. The transparent window background lets the
        // layout's own background show.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }





    private void setSurnocAdapter(ArrayList<String> surnolist) {

        surnocAdaptor = new ArrayAdapter<>(MainActivity.this, R.layout.spinner_item, surnolist);
        surnocAdaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_surnoc.setAdapter(surnocAdaptor);

    }

    private void setHissaAdapter(ArrayList<String> hissalist) {

        hissaAdaptor = new ArrayAdapter<>(MainActivity.this, R.layout.spinner_item, hissalist);
        hissaAdaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_hissa.setAdapter(hissaAdaptor);

    }
    public void showDialog(String msg ){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }



    private AddDataModel Deg2UTM(double Lat, double Lon)
    {
        int Zone;
        double LatRad, CosLat, DLon, Xi, Eta, TwoLat, J2, J4, Northing, Easting;

        //Latitude band letter, kept as its character code
        if (Lat < -72.0)
            Zone = 67;
        else if (Lat < -64.0)
            Zone = 68;
        else if (Lat < -56.0)
            Zone = 69;
        else if (Lat < -48.0)
            Zone = 70;
        else if (Lat < -40.0)
            Zone = 71;
        else if (Lat < -32.0)
            Zone = 72;
        else if (Lat < -24.0)
            Zone = 74;
        else if (Lat < -16.0)
            Zone = 75;
        else if (Lat < -8.0)
            Zone = 76;
        else if (Lat < 0.0)
            Zone = 77;
        else if (Lat < 8.0)
            Zone = 78;
        else if (Lat < 16.0)
            Zone = 80;
        else if (Lat < 24.0)
            Zone = 81;
        else if (Lat < 32.0)
            Zone = 82;
        else if (Lat < 40.0)
            Zone = 83;
        else if (Lat < 48.0)
            Zone = 84;
        else if (Lat < 56.0)
            Zone = 85;
        else if (Lat < 64.0)
            Zone = 86;
        else if (Lat < 72.0)
            Zone = 87;
        else
            Zone = 88;

        //Transverse Mercator projection about a fixed central meridian of 75 degrees east
        LatRad = Lat * Math.PI / 180;
        CosLat = Math.cos(LatRad);
        DLon = Lon * Math.PI / 180 - 75 * Math.PI / 180;
        // Xi is 0.5*ln((1+s)/(1-s)) with s = CosLat*sin(DLon), the inverse hyperbolic tangent of
        // s. It grows without bound as s nears 1 or -1, so points far from 75 degrees east give
        // large eastings.
        Xi = Math.log((CosLat * Math.sin(DLon) + 1.0) / (1.0 - CosLat * Math.sin(DLon))) * 0.5;

        //Easting with a false easting of 500000 m, rounded to centimetres
        Easting = Math.round((Xi * 0.9996 * 6.39959362E06 / Math.pow(Math.pow(0.0820944379, 2.0) * Math.pow(CosLat, 2.0) + 1.0, 0.5) * (Math.pow(0.0820944379, 2.0) / 2.0 * Math.pow(Xi, 2.0) * Math.pow(CosLat, 2.0) / 3.0 + 1.0) + 500000.0) * 100.0) * .01;

        // On the central meridian (Lon = 75) DLon is 0, so Eta = atan(tan(LatRad)) - LatRad, which
        // is 0 for any latitude in (-90, 90).
        Eta = (Math.atan(Math.tan(LatRad) / Math.cos(DLon)) - LatRad) * 0.9996 * 6.399593625E06 / Math.sqrt(Math.pow(CosLat, 2.0) * 0.006739496742 + 1.0) * (Math.pow(Xi, 2.0) * 0.003369748371 * Math.pow(CosLat, 2.0) + 1.0);

        //Meridian arc length series
        TwoLat = Lat * 2.0 * Math.PI / 180.0;
        J2 = LatRad + Math.sin(TwoLat) / 2.0;
        J4 = J2 * 3.0 + Math.sin(TwoLat) * Math.pow(CosLat, 2.0);
        // At Lat = 0 and Lon = 75, Eta, J2 and J4 are all 0, so Northing is 0. Lat 0 falls in the
        // 78 band, which gets no false northing.
        Northing = Eta + (LatRad - J2 * 0.005054622556 + J4 * 4.258201531e-05 / 4.0 - (J4 * 5.0 / 4.0 + Math.sin(TwoLat) * Math.pow(CosLat, 2.0) * Math.pow(CosLat, 2.0)) * 1.674057895e-07 / 3.0) * 6.3970337875500005E06;

        //False northing for bands below 'M'
        if (Zone < 77)
            Northing = 10000000 + Northing;
        // Rounds to centimetres the same way as Easting. For example, 1234.5678 becomes 123457 *
        // .01, about 1234.57.
        Northing = Math.round(Northing * 100) * .01;

        // Replaces the activity's lmodel field, so the returned object and the field are the same
        // instance until the next call.
        lmodel = new AddDataModel();
        lmodel.setEasting(String.valueOf(Easting));
        lmodel.setNorthing(String.valueOf(Northing));

        return lmodel;
    }
}
