package com.melbenix.rdpr;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.constants.Constants;
import com.melbenix.rdpr.model.APIResponseModel;
import com.melbenix.rdpr.model.Movie;
import com.melbenix.rdpr.network.ApiInterface;
import com.melbenix.rdpr.utills.MovieAdapterUpor;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface{
    ApiInterface apiInterfaceksrsac;
    private APIResponseModel apiResponseModels;



    GraphicsOverlay graphicsOverlay;
    GraphicsOverlay graphicsOverlayupor;

    private MovieAdapterUpor mAdapter1;

    private MapView mView;

    Movie movie;

    StringBuilder responseOutput;
    int responsecode;
    String responsestring;

    RecyclerView serveyNo;
    String sss1;

    String landcode="";

    private  Graphic Graphic=null;

    CommonHelper commonHelper = new CommonHelper();

    private  Graphic polygonGraphic=null;



    String geometry="";

    private ProgressDialog progress;

    String message="";
    String Logtype="";

    String sur="";


    private String result1;

    String response1 = "";

    String Serveynoextent = "";

    List<Movie> movieList = new ArrayList<>();


    private void verifyUsers() {
        commonHelper.showLoader(this, getResources().getString(R.string.Verifyuser));
        apiInterfaceksrsac.GetverifyUsers(App.getPref().getString("mobilenumber"), CommonHelper.getMacAddr(this)).enqueue(new Callback<APIResponseModel>() {
            @Override
            public void onResponse(Call<APIResponseModel> call, Response<APIResponseModel> response) {
                Log.d("response",String.valueOf(response));
                commonHelper.hideLoader();
                apiResponseModels = response.body();
                if (apiResponseModels != null) {
                    if (apiResponseModels.getStatusCode() == 401) {
                        alert_message(getString(R.string.message));
                    }
                }

            }

            @Override
            public void onFailure(Call<APIResponseModel> call, Throwable t) {
                commonHelper.hideLoader();

            }
        });
    }

    @Override
    public void showLocationSettingAlert() {}

    public class get_owners_upor extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(MainActivity.this);
            progress.setMessage("Fetching  data....");
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String parceldata = params[0];
            SoapObject request = new SoapObject(Constants.NAMESPACE1, Constants.METHOD_NAME_ownerbhoomi_upor);
            request.addProperty("strRequestXML", parceldata);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            try {
                HttpTransportSE aht = new HttpTransportSE(App.getPref().getString("OWNERUPOR"));
                aht.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
                aht.debug = true;
                aht.call(Constants.SOAP_ACTION1_ownerbhoomi_upor, envelope);
                if (envelope.bodyIn instanceof SoapFault) {
                    response1 = "Error occured";
                    SoapFault fault = (SoapFault) envelope.bodyIn;
                    Log.d("e", fault.faultstring);
                } else {
                    response1 = aht.responseDump;
                    Log.d("request", aht.requestDump);
                    Log.d("response", aht.responseDump);
                }
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                response1 = "Error occured";
                Log.d("response", response1);
            } catch (Exception exception) {
                exception.printStackTrace();
                response1 = "Error occured";
                Log.d("response", response1);
            }
            return response1;
        }

        @Override
        public void onPostExecute(String result) {
            Log.d("response5555", result);
            if (result.equals("Error occured")) {
                alert_message_out(getString(R.string.fetch_failed));
            } else {
                if (movieList != null && movieList.size() > 0) {
                    movieList.clear();

                }
                Log.d("response5final", result);

                try {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    InputStream inputStream = new ByteArrayInputStream(result.getBytes());
                    Document doc = db.parse(inputStream);
                    NodeList nodeow = doc.getElementsByTagName("owner");
                    NodeList nodeowners = doc.getElementsByTagName("propertydetail");
                    NodeList nodeownerswh = doc.getElementsByTagName("ownersource");
                    String area = "";
                    String name = "";
                    String encumbrance = "";

                    String regno = "";
                    String regdt = "";
                    String type = "";
                    String place = "";
                    Log.d("count", String.valueOf(nodeow.getLength()));

                    for (int i = 0; i < nodeow.getLength(); i++) {

                        Log.d("node.item(i)", String.valueOf(nodeow.item(i)));
                        Node n = nodeow.item(i);
                        if (n.getNodeType() == Node.ELEMENT_NODE) {

                            Element e = (Element) n;

                            if (e.getElementsByTagName("ownerno") != null) {

                                name = String.valueOf(e.getElementsByTagName("ownername").item(0).getTextContent());
                                Log.d("ownername", String.valueOf(e.getElementsByTagName("ownername").item(0).getTextContent()));

                            }
                        }

                    }
                    for (int i = 0; i < nodeowners.getLength(); i++) {

                        Log.d("node.item(i)", String.valueOf(nodeowners.item(i)));
                        Node n = nodeowners.item(i);
                        if (n.getNodeType() == Node.ELEMENT_NODE) {

                            Element e = (Element) n;

                            if (e.getElementsByTagName("propertytype") != null) {

                                encumbrance = String.valueOf(e.getElementsByTagName("propertytype").item(0).getTextContent());
                                area = String.valueOf(e.getElementsByTagName("plotarea").item(0).getTextContent());


                                Log.d("propertytype111", String.valueOf(e.getElementsByTagName("propertytype").item(0).getTextContent()));
                                Log.d("propertytypeid", String.valueOf(e.getElementsByTagName("propertytypeid").item(0).getTextContent()));
                                Log.d("plotarea", String.valueOf(e.getElementsByTagName("plotarea").item(0).getTextContent()));

                            }
                        }

                    }

                    for (int i = 0; i < nodeownerswh.getLength(); i++) {

                        Log.d("node.item(i)", String.valueOf(nodeownerswh.item(i)));
                        Node n = nodeownerswh.item(i);
                        if (n.getNodeType() == Node.ELEMENT_NODE) {

                            Element e = (Element) n;

                            if (e.getElementsByTagName("documenttype") != null) {
                                type = String.valueOf(e.getElementsByTagName("documenttype").item(0).getTextContent());
                                regdt = String.valueOf(e.getElementsByTagName("dateofregistration").item(0).getTextContent());
                                regno = String.valueOf(e.getElementsByTagName("documentnumber").item(0).getTextContent());
                                place = String.valueOf(e.getElementsByTagName("placeofregistration").item(0).getTextContent());


                                Log.d("placeofregistration", String.valueOf(e.getElementsByTagName("placeofregistration").item(0).getTextContent()));

                            }
                        }

                    }


                    movie = new Movie(name, area, name, encumbrance, regno, type, regdt,place);
                    movieList.add(movie);


                    mAdapter1 = new MovieAdapterUpor(movieList);
                    show_ownername_upor();
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    serveyNo.setLayoutManager(mLayoutManager);
                    serveyNo.setItemAnimator(new DefaultItemAnimator());
                    serveyNo.setAdapter(mAdapter1);
                    progress.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                    progress.dismiss();
                }

            }

        }
    }


    private class get_geom_for_upor extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(MainActivity.this);
            progress.setMessage(getString(R.string.fetchingdatafrommap));
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        protected Integer doInBackground(String... geom) {
            geometry="";
            String queryvalue=geom[0];
            String townid=geom[1];
            String sectorid=geom[2];
            String zoneid=geom[3];
            String parcelid=geom[4];
            sss1 = "";
            String UPORGEOM= App.getPref().getString("UPORGEOM")+queryvalue+"&townId="+townid+"&sectorId="+sectorid+"&zoneId="+zoneid+"&parcelId="+parcelid;
            try {
                URL url = new URL(UPORGEOM);
                Log.d("url", String.valueOf(url));
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                Log.d("compose json", "json....................................entered2");

                httpURLConnection.setRequestMethod("GET");

                httpURLConnection.setConnectTimeout(100000);

                httpURLConnection.setReadTimeout(20000);

                httpURLConnection.connect();
                InputStreamReader isr = new InputStreamReader(httpURLConnection.getInputStream());
                BufferedReader reader = new BufferedReader(isr);
                StringBuilder result = new StringBuilder();
                String line;
                responsestring = httpURLConnection.getResponseMessage();
                responsecode = httpURLConnection.getResponseCode();
                responseOutput = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    Log.d("lineno", line);
                    responseOutput.append(line);

                }
                reader.close();
                isr.close();
                result1 = result.toString();
                sss1 = responseOutput.toString();
                Log.d("Search", result1);
            } catch (ProtocolException e) {
                Log.d("ProtocolException", String.valueOf(e));
                e.printStackTrace();
                progress.dismiss();
            } catch (MalformedURLException e) {
                Log.d("MalformedURLException", String.valueOf(e));
                e.printStackTrace();
                progress.dismiss();
            } catch (SocketTimeoutException e) {
                Log.d("Socket Timeout", String.valueOf(e));
                progress.dismiss();
            } catch (IOException e) {
                Log.d("IOException", String.valueOf(e));
                result1 = null;
                e.printStackTrace();
                progress.dismiss();
            }


            return responsecode;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            Log.d("rssss", String.valueOf(result));
            Polygon polygon=null;
            if (result == 200) {
                if (sss1 != null) {
                    Log.d("result1ghh", sss1);

                    try{
                        progress.dismiss();
                        JSONArray jsonarray1 = new JSONArray(sss1);
                        int n = jsonarray1.length();


                                if (graphicsOverlayupor != null) {
                                    graphicsOverlayupor.getGraphics().clear();

                                }

                        if (n == 0) {
                            showDialog(getString(R.string.InformationNotAvailable));
                            progress.dismiss();
                        } else {
                            for (int i = 0; i < n; i++) {
                                JSONObject jsonObject2 = (JSONObject) jsonarray1.get(i);
                                geometry = jsonObject2.getString("geom").trim();
                                Log.d("strgeometry",geometry);
                                if(!geometry.equals("")){
                                    // turn the returned polygon text into Esri JSON
                                    String geometryJson = geometry.replace("POLYGON,((", "{\"rings\":[[[");
                                    geometryJson = geometryJson.replace("))", "]]]");
                                    geometryJson = geometryJson.replace("(", "[");
                                    geometryJson = geometryJson.replace(")", "]");
                                    geometryJson =geometryJson+",\"spatialReference\":{\"wkid\":32643}}";
                                    Log.d("strgeometry",geometryJson);
                                    polygon = (Polygon) Polygon.fromJson(geometryJson);
                                    Log.d("Str",String.valueOf(polygon));
                                    polygonGraphic = new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 5.0f));
                                    graphicsOverlayupor.getGraphics().add(polygonGraphic);


                                }

                            }
                            if (polygon!= null){
                               mView.setViewpoint(new Viewpoint(polygon.getExtent()));

                            }

                            progress.dismiss();
                            if (Logtype.equals("")) {

                                Serveynoextent = "2";
                                show_distance(polygonGraphic.getGeometry(),Serveynoextent);
                            }

                        }
                    }catch(JSONException e){
                        e.printStackTrace();
                        progress.dismiss();
                        Toast t=Toast.makeText(getApplicationContext(),getString(R.string.data_loadind),Toast.LENGTH_LONG);
                        t.show();
                    }

                }
            } else {
                if (sss1 == null) {
                    progress.dismiss();
                    Toast t=Toast.makeText(getApplicationContext(),getString(R.string.something_went_wrong),Toast.LENGTH_LONG);
                    t.show();
                }
            }

        }



    }

    ArrayList<String> HissaList = new ArrayList<>();
    ArrayList<String> SurnocList = new ArrayList<>();



    private class get_fulldata_Hissa extends AsyncTask<String, Void, Integer> {

        String lat = "";
        String lng = "";

        @Override
        protected void onPreExecute() {


            progress = new ProgressDialog(MainActivity.this);
            progress.setMessage(getString(R.string.fetchingdatafrommap));
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        protected Integer doInBackground(String... params) {
            lat = params[0];
            lng = params[1];
            sss1 = "";

            String str_fulldata_Hissa=App.getPref().getString("str_fulldata_Hissa");

            try {
                URL url = new URL(str_fulldata_Hissa + lat + "&" + "lon=" + lng);
                Log.d("urlfulldata", String.valueOf(url));
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                Log.d("compose json", "json....................................entered2");

                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setConnectTimeout(20000);
                httpURLConnection.setReadTimeout(20000);
                httpURLConnection.connect();
                InputStreamReader isr = new InputStreamReader(httpURLConnection.getInputStream());
                BufferedReader reader = new BufferedReader(isr);
                StringBuilder result = new StringBuilder();
                String line;
                responsestring = httpURLConnection.getResponseMessage();
                responsecode = httpURLConnection.getResponseCode();
                responseOutput = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    Log.d("lineno", line);
                    responseOutput.append(line);
                }
                reader.close();
                isr.close();
                result1 = result.toString();
                sss1 = responseOutput.toString();
                Log.d("Search", result1);
            } catch (ProtocolException e) {
                Log.d("ProtocolException", String.valueOf(e));
                e.printStackTrace();
                progress.dismiss();
            } catch (MalformedURLException e) {
                Log.d("MalformedURLException", String.valueOf(e));
                e.printStackTrace();
                progress.dismiss();
            } catch (SocketTimeoutException e) {
                Log.d("Socket Timeout", String.valueOf(e));
                progress.dismiss();
            } catch (IOException e) {
                Log.d("IOException", String.valueOf(e));
                result1 = null;
                e.printStackTrace();
                progress.dismiss();
            }

            return responsecode;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            Log.d("rssss", String.valueOf(result));
            if (result == 200) {
                if (sss1 != null) {
                    Log.d("result1ghh", sss1);
                    try {
                        progress.dismiss();
                        if (graphicsOverlay != null) {
                            graphicsOverlay.getGraphics().clear();
                        }

                        JSONObject rootObject = new JSONObject(sss1);
                        JSONArray jsonArray = rootObject.getJSONArray("landSurveyDetailsByLatLon");
                        if(jsonArray.length() == 0){
                            showDialog(getString(R.string.mapinformation));
                            progress.dismiss();
                        }
                        else{
                            landcode="";

                            JSONObject jsonObject2 = (JSONObject) jsonArray.get(0);
                            String Hissa=null,Surnoc=null;
                            if (jsonObject2.has("HissaNo")){
                               Hissa = jsonObject2.getString("HissaNo").trim();
                            }
                            if (jsonObject2.has("Surnoc")){
                               Surnoc = jsonObject2.getString("Surnoc").trim();

                            }
                            if (jsonObject2.has("Landcode")){
                                landcode = jsonObject2.getString("Landcode").trim();
                                HissaList.clear();
                                SurnocList.clear();

                                HissaList.add(Hissa);
                                SurnocList.add(Surnoc);

                                if(jsonObject2.has("surveynumberi")){

                                    sur = jsonObject2.getString("surveynumberi").trim();

                                }

                                Log.d("sur", sur);

                                String villageCode = jsonObject2.getString("KGISVillageCode").trim();
                                String dist = villageCode.substring(0, 2);
                                String taluk = villageCode.substring(2, 4);
                                String hobli = villageCode.substring(4, 6);
                                String village = villageCode.substring(6, 10);

                                Log.d("dist", dist);
                                Log.d("taluk", taluk);
                                Log.d("hobli", hobli);
                                Log.d("village", village);
                                if (landcode.equals("0")){
                                    getSurnocDetails(dist,taluk,hobli,village,sur);
                                }else{
                                    show_ownername(HissaList,SurnocList,dist,taluk,hobli,village,sur);
                                }
                            }else{
                                sur = jsonObject2.getString("surveynumberi").trim();

                                Log.d("sur", sur);
                                String villageCode = jsonObject2.getString("KGISVillageCode").trim();
                                String dist = villageCode.substring(0, 2);
                                String taluk = villageCode.substring(2, 4);
                                String hobli = villageCode.substring(4, 6);
                                String village = villageCode.substring(6, 10);

                                Log.d("dist", dist);
                                Log.d("taluk", taluk);
                                Log.d("hobli", hobli);
                                Log.d("village", village);

                                getSurnocDetails(dist,taluk,hobli,village,sur);

                            }



                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progress.dismiss();
                        Toast t=Toast.makeText(getApplicationContext(),getString(R.string.mapinfoerror),Toast.LENGTH_LONG);
                        t.show();
                    }
                }
            } else {
                if (sss1 == null) {
                    progress.dismiss();
                    Toast t=Toast.makeText(getApplicationContext(),getString(R.string.mapinfoerror),Toast.LENGTH_LONG);
                    t.show();
                }
            }

        }
    }



}
