package com.melbenix.rdpr;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.model.ItemData;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class MainActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface {
    LinearLayout linsurvey;
    String response_url="";
    String result2;
    String str_village = "";
    ArcGISTiledLayer localTiledLayer;

    StringBuilder responseOutput1;
    String responsestring1;
    int responsecode1;
    String sss2;
    NetworkInfo data;
    NetworkInfo wifi;
    String Mapofflineflag="true";

    ConnectivityManager Manager;

    private MapView mView;


    // Fetches the service links from the web service and stores them in the preferences
    public class get_services extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {




            }

        @Override
        protected String doInBackground(String... params) {
            String SOAP_ACTION = "http://tempuri.org/generalservice_getservicenamelink";
            String METHOD_NAME = "generalservice_getservicenamelink";
            String NAMESPACE = "http://tempuri.org/";
            String URL="http://203.0.113.10/app_services/generalservice.asmx";

            SoapObject Message = new SoapObject(NAMESPACE, METHOD_NAME);
            Message.addProperty("appl_name", "dishaank");
            Message.addProperty("app_version", "v" + CommonHelper.getVersionservice());
            Message.addProperty("service_type", "production");
            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            soapEnvelope.setOutputSoapObject(Message);
            soapEnvelope.dotNet = true;
            try {
                HttpTransportSE transport = new HttpTransportSE(URL);
                transport.call(SOAP_ACTION, soapEnvelope);
                SoapPrimitive response = (SoapPrimitive) soapEnvelope.getResponse();
                response_url = response.toString();
            } catch (Exception e) {
                e.printStackTrace();
                response_url = "Error occured";
            }
            return response_url;
        }

        @Override
        public void onPostExecute(String result) {
            Log.d("responsettttttt", result);
            try {
                JSONArray jsonArray = new JSONArray(result);

                for (int x=0;x<jsonArray.length();x++){

                    String str_responsename= jsonArray.getJSONObject(x).getString("service_name");

                    if (str_responsename.equalsIgnoreCase("sync")){

                        App.getPref().put("str_url_sync", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_sync",App.getPref().getString("str_url_sync"));
                    }
                    else if (str_responsename.equalsIgnoreCase("ownerbhoomi")) {
                        App.getPref().put("str_url_owner_bhoomi", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_owner_bhoomi",App.getPref().getString("str_url_owner_bhoomi"));
                    }
                    else if (str_responsename.equalsIgnoreCase("versiondata")) {
                        App.getPref().put("str_url_versiondata", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_versiondata",App.getPref().getString("str_url_versiondata"));
                    }
                    else if (str_responsename.equalsIgnoreCase("adminHierarchy")) {
                        App.getPref().put("str_url_district", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("district",App.getPref().getString("str_url_district"));
                    }
                    else if (str_responsename.equalsIgnoreCase("bhoomidata")) {
                        App.getPref().put("bhoomidata", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("bhoomidata",App.getPref().getString("bhoomidata"));
                    }
                    else if (str_responsename.equalsIgnoreCase("Villagetpk")) {
                        App.getPref().put("villagetpk", jsonArray.getJSONObject(x).getString("service_link"));

                    }
                    else if (str_responsename.equalsIgnoreCase("taluk")) {
                        App.getPref().put("str_url_taluk", jsonArray.getJSONObject(x).getString("service_link"));

                    }
                    else if (str_responsename.equalsIgnoreCase("hobli")) {
                        App.getPref().put("str_url_hobli", jsonArray.getJSONObject(x).getString("service_link"));

                    }
                    else if (str_responsename.equalsIgnoreCase("getadminherarchy")) {
                        App.getPref().put("getadminherarchy", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("getadminherarchy",App.getPref().getString("getadminherarchy"));
                    }
                    else if (str_responsename.equalsIgnoreCase("rtc")) {
                        App.getPref().put("str_url_rtc", jsonArray.getJSONObject(x).getString("service_link"));

                    }
                    else if (str_responsename.equalsIgnoreCase("hissa")) {
                        App.getPref().put("str_url_hissa", jsonArray.getJSONObject(x).getString("service_link"));

                    }
                    else if (str_responsename.equalsIgnoreCase("surnoc")) {
                        App.getPref().put("str_url_surnoc", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_surnoc",App.getPref().getString("str_url_surnoc"));
                    }
                    else if (str_responsename.equalsIgnoreCase("cadastral")) {
                        App.getPref().put("str_url_cadastral", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_cadastral",App.getPref().getString("str_url_cadastral")+"empty");
                    }
                    else if (str_responsename.equalsIgnoreCase("url_surveynodetails")){
                        App.getPref().put("str_url_survey", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_survey",App.getPref().getString("str_url_survey"));
                    }
                    else if (str_responsename.equalsIgnoreCase("str_url_fulldata")){
                        App.getPref().put("str_url_fulldata", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_fulldata",App.getPref().getString("str_url_fulldata"));
                    }
                    else if (str_responsename.equalsIgnoreCase("url_surveygeom")){
                        App.getPref().put("str_url_serveynodetails", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_survey",App.getPref().getString("str_url_serveynodetails"));
                    }
                    else if (str_responsename.equalsIgnoreCase("village")) {
                        App.getPref().put("str_url_village", jsonArray.getJSONObject(x).getString("service_link"));

                    }
                    else if (str_responsename.equalsIgnoreCase("kgistopo")) {
                        App.getPref().put("str_url_kgistopo", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_kgistopo",App.getPref().getString("str_url_kgistopo"));
                    }
                    else if (str_responsename.equalsIgnoreCase("kgissatellite")) {
                        App.getPref().put("str_url_kgissatellite", jsonArray.getJSONObject(x).getString("service_link"));
                        Log.d("str_url_kgissatellite",App.getPref().getString("str_url_kgissatellite"));


                                        App.getPref().put("WMS_SERVICE","https://services.sentinel-hub.com/ogc/wms/YOUR_SENTINEL_INSTANCE_ID/?SERVICE=WMS&REQUEST=GetCapabilities&FORMAT=image/png&TRANSPARENT=TRUE&STYLES=&VERSION=1.3.0&LAYERS=");

                    }
                    else if (str_responsename.equalsIgnoreCase("user_mannual")) {
                        App.getPref().put("user_mannual", jsonArray.getJSONObject(x).getString("service_link"));
                    }
                    else if (str_responsename.equalsIgnoreCase("hissalist")) {
                        App.getPref().put("str_fulldata_Hissa", jsonArray.getJSONObject(x).getString("service_link"));
                    }


                }



            }
            catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }
    }
    private class SpinnerAdapter1 extends ArrayAdapter<ItemData> {

        Context context;
        TextView spnItemName;
        ImageButton spnItemDel;
        ArrayList<ItemData> iName = new ArrayList<>();

        public SpinnerAdapter1(Context context, int textViewResourceId, ArrayList<ItemData> items1) {
            super(context, textViewResourceId, items1);
            this.context = context;
            iName = items1;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }


        public View getCustomView(final int position, View convertView, ViewGroup parent) {


            LayoutInflater inflator = ((Activity) context).getLayoutInflater();
            View view = inflator.inflate(R.layout.spinner_delete, parent, false);
            spnItemName = (TextView) view.findViewById(R.id.text1);
            spnItemDel = (ImageButton) view.findViewById(R.id.img1);
            spnItemDel.setImageResource(iName.get(position).getImageId());
            spnItemDel.setTag(position);
            spnItemName.setTag(position);

            spnItemName.setText(iName.get(position).getText());
            spnItemDel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(final View arg0) {

                        final int n = (Integer) arg0.getTag();
                        // The first entry cannot be deleted
                        if (n != 0) {

                            Toast.makeText(SpinnerAdapter1.this.context, getString(R.string.deleted), Toast.LENGTH_SHORT).show();
                            File FilePath = null;
                            if(30 > Build.VERSION.SDK_INT) {

                                FilePath = new File(Environment.getExternalStorageDirectory(), "Dishaank/Map_data");

                            }else{
                                FilePath = new File(getExternalFilesDir   (Environment.DIRECTORY_DOCUMENTS ).getPath(), "Dishaank/Map_data");
                                String pat321 = FilePath.getAbsolutePath();
                                Log.d("pat321", pat321);
                            }

                            try {
                                    File file = new File(FilePath, iName.get(position).getText());


                                String villagenametxt =iName.get(position).getText();
                              Log.d("villagenametxt", villagenametxt);
                                    if (file.exists()) {

                                        boolean result = file.delete();
                                        App.mDBHandler.delete_record_mis(iName.get(position).getText());
                                       String result1 = String.valueOf(result);
                                        Log.d("result", result1);
                                    }
                                } catch (Exception e) {
                                    Log.e("filedelete", "Exception while deleting file " + e.getMessage());
                                }

                            iName.remove(n);
                            notifyDataSetChanged();

                                }

                            }});

            spnItemName.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View arg0) {
                    Mapofflineflag="false";
                    final int n = (Integer) arg0.getTag();
                    linsurvey.setVisibility(View.GONE);
                    if(n!=0){

                    Manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    wifi = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI); // Wifi
                    data = Manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    str_village =iName.get(n).getText();

                    File FilePath = null;
                    if(30 > Build.VERSION.SDK_INT) {
                        FilePath = new File(Environment.getExternalStorageDirectory(), "Dishaank/Map_data");
                    }else{
                        FilePath = new File(getExternalFilesDir   (Environment.DIRECTORY_DOCUMENTS ).getPath(), "Dishaank/Map_data");
                    }
                    String basemap =FilePath+ File.separator+str_village;
                    Log.d("basemap11111", basemap);

                    localTiledLayer = new ArcGISTiledLayer(basemap);

                    if (!wifi.isConnected() && !data.isConnected()) {
                        mView.getMap().getOperationalLayers().add(localTiledLayer);
                        localTiledLayer.addDoneLoadingListener(() -> {
                            Log.d("localTiledLayer", String.valueOf(localTiledLayer));
                            localTiledLayer.loadAsync();
                            if (localTiledLayer.getLoadStatus() == LoadStatus.LOADED) {
                                localTiledLayer.loadAsync();
                                Log.d("localTiledLayer", "loaded...wifino...");
                                mView.setViewpointAsync(new Viewpoint(localTiledLayer.getTileCache().getFullExtent()));
                            }
                        });
                    }
                    else {
                        mView.getMap().getOperationalLayers().add(localTiledLayer);
                        localTiledLayer.addDoneLoadingListener(() -> {
                            Log.d("localTiledLayer", String.valueOf(localTiledLayer));
                            localTiledLayer.loadAsync();
                            if (localTiledLayer.getLoadStatus() == LoadStatus.LOADED) {
                                localTiledLayer.loadAsync();
                                Log.d("localTiledLayer", "loaded......");
                                mView.setViewpointAsync(new Viewpoint(localTiledLayer.getTileCache().getFullExtent()));
                            }
                        });
                    }

                }


                }
            });


            return view;
        }


    }

    private class GetLatestVersion extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Integer doInBackground(String... params) {
            try {

                URL url1 = new URL(App.getPref().getString("str_url_versiondata",""));
                HttpURLConnection responsecode = (HttpURLConnection) url1.openConnection();

                Log.d("urldetails", String.valueOf(url1));
                responsecode.setRequestMethod("GET");
                responsecode.setConnectTimeout(20000);
                responsecode.setReadTimeout(20000);
                responsecode.connect();
                InputStreamReader in = new InputStreamReader(responsecode.getInputStream());
                BufferedReader br3 = new BufferedReader(in);
                StringBuilder output = new StringBuilder();
                Log.d("BufferedReader", String.valueOf(br3));

                responsestring1 = responsecode.getResponseMessage();
                responsecode1 = responsecode.getResponseCode();
                responseOutput1 = new StringBuilder();

                String line;

                while ((line = br3.readLine()) != null) {
                    responseOutput1.append(line);
                }
                br3.close();
                in.close();
                result2 = output.toString();
                sss2=responseOutput1.toString();
            } catch (ProtocolException e) {
                Log.d("ProtocolException", String.valueOf(e));
                e.printStackTrace();
            } catch (MalformedURLException e) {
                Log.d("MalformedURLException", String.valueOf(e));
                e.printStackTrace();
            }
            catch(SocketTimeoutException e){
                Log.d("Socket Timeout", String.valueOf(e));
            }
            catch (IOException e) {
                Log.d("IOException", String.valueOf(e));
                result2 = null;
                e.printStackTrace();
            }

            return responsecode1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            Log.d("rssss", String.valueOf(result));
            if (result == 200) {

                if (sss2 != null) {
                    Log.d("ss2", sss2);
                    try {
                        JSONArray jsonArray = new JSONArray(sss2);
                        JSONObject jsonObj;

                        // The last entry holds the latest version
                        for (int x = 0; x < jsonArray.length(); x++) {
                            jsonObj = jsonArray.getJSONObject(x);
                            latestversion = jsonObj.getString("versionno");
                        }

                        if (latestversion != null && latestversion.matches("[0-9.]*")) {
                            latver = Double.parseDouble(latestversion);
                            Log.d("new version", String.valueOf(latver));
                        } else {
                            latver = null;
                        }

                        if (latver != null && curver < latver) {
                            if (!isFinishing()) {
                                showUpdateDialog();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("message", "Latest Version of App on Play store not available");
                    }
                }

            } else {
                if (sss2 == null)
                    Log.d("message", "Latest Version of App on Play store not available");
                }
        }
    }

     Double curver;
     String latestversion;
     Double latver;

}
