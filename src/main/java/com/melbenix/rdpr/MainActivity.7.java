package com.melbenix.rdpr;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.model.APIResponseModel;
import com.melbenix.rdpr.network.ApiInterface;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map screen that loads village outlines and survey details from the API and draws them on a
 * graphics overlay.
 */
public class MainActivity extends AppCompatActivity implements FetchLocationTracker.LocationTrackerInterface {
    ApiInterface apiInterfaceksrsac;
    private APIResponseModel apiResponseModels;
    LinearLayout LinearLayeronoff;
    CheckBox districtChk;
    private List<APIResponseModel> listapiResponseModels;
    GraphicsOverlay graphicsOverlay;
    private ProgressDialog progress;
    ArcGISTiledLayer tilelayer;
    ImageView popup_addCropTitle1;
    private MapView mView;
    String latstr = "", lngstr = "";
    String landcode = "";
    private Graphic Graphic = null;
    private Graphic polygonGraphic = null;
    String msg = "";
    String villageStr = "";
    String districtStr = "";
    String HobliStr = "";
    String TalukStr = "";
    String geometry = "", message = "", Logtype = "";
    String sur ="";
    Double latdistance, lngdistance;
    {
        // Starts both distances at 0.0 rather than null before they are passed to show_popup.
        latdistance = lngdistance = 0.0;
    }
    String distlable="-", townlable="-", zonelable="-", sectorlable="-", parcellable="-";
    String Serveynoextent = "";
    String Adjecent_Serveyno = "";
    String KGISVillageID = null;
    ArrayList<String> HissaList = new ArrayList<>();
    ArrayList<String> SurnocList = new ArrayList<>();
    String loc_flag = "0";

    /**
     * Fetches outlines for the given district and taluk, draws each in red and zooms to them, with
     * a blocking dialog shown while the call runs.
     */
    private void zoom_to_village(String valdist, String valTaluk) {
        progress = new ProgressDialog(this);
        geometry = "";
        if (!progress.isShowing()) {
            progress = new ProgressDialog(this);
            progress.setMessage(getString(R.string.zoomvillage));
            progress.setCancelable(false);
            progress.show();
        }

        Call<List<APIResponseModel>> call = apiInterfaceksrsac.zoom_to_village(valdist, valTaluk);
        call.enqueue(new Callback<List<APIResponseModel>>() {
            @Override
            public void onResponse(Call<List<APIResponseModel>> call, Response<List<APIResponseModel>> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {
                    listapiResponseModels = response.body();
                    // Old outlines are removed first, so only this response's polygons remain on
                    // the overlay.
                    if (graphicsOverlay!= null)
                        graphicsOverlay.getGraphics().clear();
                    Polygon polygon=null;
                    String pattern = null;
                    for (int i = 0; i < listapiResponseModels.size(); i++) {
                        Log.d("key1: ", String.valueOf(listapiResponseModels.get(i).getGeom()));
                        pattern = String.valueOf(listapiResponseModels.get(i).getGeom());
                        // String.valueOf turns a null geometry into "null", which passes this
                        // check. Its converted text does not start with "{", so it is then
                        // skipped.
                        if (!pattern.equals("")) {
                            String strgeometry = geometryconvert(pattern);
                            Log.d("strgeometry", strgeometry);
                            // Only converted text starting with "{", "[" or "MULTI" is handed to
                            // Polygon.fromJson; other entries add no graphic.
                            if (strgeometry.startsWith("{") || strgeometry.startsWith("[") || strgeometry.startsWith("MULTI")) {
                                polygon = (Polygon) Polygon.fromJson(strgeometry);
                                Log.d("Str", String.valueOf(polygon));
                                polygonGraphic = new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 5));
                                graphicsOverlay.getGraphics().add(polygonGraphic);

                            }
                        }
                    }
                    // pattern is set on every iteration, so it is non-null exactly when the
                    // response list had at least one entry. The map zooms to the extent of the
                    // last polygon parsed.
                    if(pattern != null){
                        mView.setViewpointAsync(new Viewpoint(polygon.getExtent()));

                        progress.dismiss();
                    } else{
                        progress.dismiss();
                        Toast.makeText(MainActivity.this,getString(R.string.villageselect),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<APIResponseModel>> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.failedtozoomd), Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Rewrites WKT-style POLYGON or MULTIPOLYGON text into Esri JSON by plain string replacement.
     * There is no parsing, so the input must use exactly these separators.
     */
    public String geometryconvert(String pattern) {
        // Order matters: ", " (point separator) must become "],[" before bare spaces become
        // commas, or x and y would be split apart. Trace: "POLYGON ((1 2, 3 4, 1 2))" becomes
        // {"rings":[[[1,2],[3,4],[1,2]]],"spatialReference":{"wkid":32643}}.
        String Replace_1 = pattern.replace(", ", "],[");
        String Replace_2 = Replace_1.replace(" ", ",");
        String Replace_3 = Replace_2.replace("MULTIPOLYGON,(((", "{\"rings\":[[[");
        String Replace_33 = Replace_3.replace("MULTIPOLYGON ((","{\"rings\":[[[");
        String Replace_4 = Replace_33.replace("POLYGON,((", "{\"rings\":[[[");
        String Replace_44 = Replace_4.replace("POLYGON ((","{\"rings\":[[[");
        String Replace_6 = Replace_44.replace(", ", "],[");
        String Replace_7 = Replace_6.replace(" ", ",");
        // ")))" must be replaced before "))", otherwise a MULTIPOLYGON tail would leave a stray
        // ")". "MULTIPOLYGON (((1 2, 3 4)))" ends as ...[3,4]]]].
        String Replace_8 = Replace_7.replace(")))", "]");
        String Replace_5 = Replace_8.replace("))", "]");
        String Replace_9 = Replace_5.replace("((", "[");
        String Replace_91 = Replace_9.replace(")", "]");
        String Replace_10 = Replace_91.replace("(", "[");
        // Tags the rings with wkid 32643, so incoming coordinates must already be in that spatial
        // reference; the suffix closes the ring list the prefix opened.
        String strgeometry = Replace_10 + "]],\"spatialReference\":{\"wkid\":32643}}";
        return strgeometry;
    }


    @Override
    public void onBackPressed() {
        // Sends the user to the home screen instead of calling super, so this activity is not
        // finished on Back.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void layervissible()
    {
        popup_addCropTitle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayeronoff.setVisibility(View.GONE);
            }

        });

        districtChk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tile layer may not be created yet, so visibility is changed only when it
                // exists.
                if (districtChk.isChecked() == true) {
                    if(tilelayer!= null)
                        tilelayer.setVisible(true);
                } else {
                    if(tilelayer!= null)
                        tilelayer.setVisible(false);
                }

            }
        });
    }

    /**
     * Looks up the land parcel at a coordinate, draws its outline and shows a details popup.
     */
    private void get_fulldata(String lmLat, String lmLon) {
        String lmLatlmLon = lmLat + "," + lmLon;
        latstr = lmLat;
        lngstr = lmLon;
        Logtype = "locReport";
        progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.fetchingdatafrommap));
        progress.setCancelable(false);
        progress.show();

        // Sends the point as one "lat,lon" string together with the log type and the device
        // address from CommonHelper.
        Call<List<APIResponseModel>> call = apiInterfaceksrsac.get_fulldata(lmLatlmLon, Logtype, CommonHelper.getMacAddr(MainActivity.this));
        call.enqueue(new Callback<List<APIResponseModel>>() {
            @Override
            public void onResponse(Call<List<APIResponseModel>> call, Response<List<APIResponseModel>> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {
                    listapiResponseModels = response.body();
                    Log.d("Datalst1: ", String.valueOf(listapiResponseModels.get(0).getDatalst1()));
                    int datalstSize = listapiResponseModels.get(0).getDatalst1().size();
                    String Datalst1 = String.valueOf(listapiResponseModels.get(0).getDatalst1());
                    String Datalst2 = String.valueOf(listapiResponseModels.get(0).getDatalst2());
                    // Returns with a dialog when Datalst1 is empty, before any get(0) on it is
                    // reached.
                    if (datalstSize == 0) {
                        showDialog(getString(R.string.mapinformation));
                        progress.dismiss();
                        return;
                    }
                    else {
                        // Tests the printed form of Datalst2 for the field name, not the field
                        // value; when it is absent the adjacent survey number is reset to "".
                        if(Datalst2.contains("neighbourSurveynum"))
                        {
                            Adjecent_Serveyno = listapiResponseModels.get(0).getDatalst2().get(0).getNeighbourSurveynum();
                        }
else
                        {
                            Adjecent_Serveyno = "";
                        }
                    }
                    villageStr = listapiResponseModels.get(0).getDatalst1().get(0).getVillageName();
                    HobliStr = listapiResponseModels.get(0).getDatalst1().get(0).getHobliName();
                    TalukStr = listapiResponseModels.get(0).getDatalst1().get(0).getTalukName();
                    districtStr = listapiResponseModels.get(0).getDatalst1().get(0).getDistrictName();
                    String dist = listapiResponseModels.get(0).getDatalst1().get(0).getDistrictCode();
                    String taluk = listapiResponseModels.get(0).getDatalst1().get(0).getTalukCode();
                    String hobli = listapiResponseModels.get(0).getDatalst1().get(0).getHobliCode();
                    String village = listapiResponseModels.get(0).getDatalst1().get(0).getVillageCode();
                    KGISVillageID = listapiResponseModels.get(0).getDatalst1().get(0).getKgisvillageid();
                    geometry = listapiResponseModels.get(0).getDatalst1().get(0).getGeom();
                   sur = listapiResponseModels.get(0).getDatalst1().get(0).getSurveynum();
                    Log.d("village", villageStr);
                    Log.d("hobli", HobliStr);
                    Log.d("taluk", TalukStr);
                    Log.d("district", districtStr);
                    Log.d("hobli", geometry);
                    Log.d("villagecode", KGISVillageID);
                    if (!geometry.equals("")) {
                        // This inline conversion handles only text already in the
                        // "POLYGON,((x,y),(x,y))" form. "))" must be turned into "]]]" before
                        // single ")" is, so "POLYGON,((1,2),(3,4))" becomes
                        // {"rings":[[[1,2],[3,4]]] before the suffix is added.
                        String str = geometry.replace("POLYGON,((", "{\"rings\":[[[").replace("))", "]]]").replace("(", "[").replace(")", "]");
                        String strgeometry = str + ",\"spatialReference\":{\"wkid\":32643}}";
                        Log.d("strgeometry", strgeometry);
                        Polygon polygon = (Polygon) Polygon.fromJson(strgeometry);
                        polygonGraphic = new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 5));
                        graphicsOverlay.getGraphics().add(polygonGraphic);
                        mView.setViewpoint(new Viewpoint(polygon.getExtent()));
                    }
                    // A village code longer than 10 characters marks msg "500", any other length
                    // "200".
                    if (village.length() > 10) {
                        msg = "500";
                    } else {
                        msg = "200";
                    }
                    // The popup is shown only for loc_flag "0" or "1", and for both the loading
                    // dialog is dismissed first.
                    if (loc_flag.equals("0")) {
                        progress.dismiss();
                        Log.d("Sample","1");
                        Log.d("Sample",sur+" "+villageStr+" "+HobliStr+" "+TalukStr+" "+districtStr+" "+Adjecent_Serveyno+" "+
                                dist+" "+taluk+" "+hobli+" "+village);
                        show_popup(sur, villageStr, HobliStr, TalukStr , districtStr, Adjecent_Serveyno ,dist, taluk, hobli, village,distlable,townlable,sectorlable,zonelable,parcellable,message,latdistance,lngdistance);

                    } else if (loc_flag.equals("1")) {
                        Log.d("Sample","2");
                        progress.dismiss();
                        if (Serveynoextent.equals("2")) {
                            Log.d("Sample","3");
                            show_popup(sur, villageStr, HobliStr, TalukStr , districtStr, Adjecent_Serveyno ,dist, taluk, hobli, village,distlable,townlable,sectorlable,zonelable,parcellable,message,latdistance,lngdistance);
                        } else {
                            show_popup(sur, villageStr, HobliStr, TalukStr , districtStr, Adjecent_Serveyno ,dist, taluk, hobli, village,distlable,townlable,sectorlable,zonelable,parcellable,message,latdistance,lngdistance);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<APIResponseModel>> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.mapinfoerror), Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Fetches the hissa record and, depending on landcode, shows either the owner names or the
     * surnoc details.
     */
    private void get_fulldata_Hissa(String valdist, String valTaluk) {
        progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.fetchingdatafrommap));
        progress.setCancelable(false);
        progress.show();

        Call<APIResponseModel> call = apiInterfaceksrsac.get_fulldata_Hissa(valdist, valTaluk);
        call.enqueue(new Callback<APIResponseModel>() {
            @Override
            public void onResponse(Call<APIResponseModel> call, Response<APIResponseModel> response) {
                Log.d("response", String.valueOf(response));
                if (response.body() != null) {
                    progress.dismiss();
                    apiResponseModels = response.body();
                    // Clears previous outlines before the new survey lookup is handled.
                    if (graphicsOverlay!= null)
                        graphicsOverlay.getGraphics().clear();
                    landcode = "";
                    String strhissaNo = null, strSurnoc = null;
                    String HissaNo = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getHissaNo();
                    if (HissaNo != null)
                        strhissaNo = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getHissaNo();
                    if (apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getSurnoc() != null)
                        strSurnoc = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getSurnoc();
                    if (apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getLandcode() != null) {
                        landcode = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getLandcode();
                        // Both lists are cleared first, so each holds exactly one entry from the
                        // first survey record, and that entry may be null.
                        HissaList.clear();
                        SurnocList.clear();
                        HissaList.add(strhissaNo);
                        SurnocList.add(strSurnoc);

                        if (apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getSurveynumberi() != null)
                        { sur = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getSurveynumberi();}
                        Log.d("sur", sur);
                        String KGISVillageCode = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getKGISVillageCode();
                        // KGISVillageCode is sliced by fixed position, so it needs at least 10
                        // characters. "1234567890" gives dist "12", taluk "34", hobli "56",
                        // village "7890".
                        String dist = KGISVillageCode.substring(0, 2);
                        String taluk = KGISVillageCode.substring(2, 4);
                        String hobli = KGISVillageCode.substring(4, 6);
                        String village = KGISVillageCode.substring(6, 10);
                        Log.d("dist", dist);
                        Log.d("taluk", taluk);
                        Log.d("hobli", hobli);
                        Log.d("village", village);
                        // landcode "0" goes to getSurnocDetails; any other non-null landcode shows
                        // owner names for this single hissa/surnoc pair.
                        if (landcode.equals("0")) {
                            getSurnocDetails(dist, taluk, hobli, village, sur);
                        } else {
                            show_ownername(HissaList, SurnocList, dist, taluk, hobli, village, sur);
                        }
                    } else {
                        sur = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getSurveynumberi();
                        Log.d("sur", sur);
                        String KGISVillageCode = apiResponseModels.getLandSurveyDetailsByLatLon().get(0).getKGISVillageCode();
                        String dist = KGISVillageCode.substring(0, 2);
                        String taluk = KGISVillageCode.substring(2, 4);
                        String hobli = KGISVillageCode.substring(4, 6);
                        String village = KGISVillageCode.substring(6, 10);
                        Log.d("dist", dist);
                        Log.d("taluk", taluk);
                        Log.d("hobli", hobli);
                        Log.d("village", village);
                        getSurnocDetails(dist, taluk, hobli, village, sur);
                    }
                }
            }

            @Override
            public void onFailure(Call<APIResponseModel> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.mapinfoerror), Toast.LENGTH_LONG).show();

            }
        });
    }

    private SSLContext trustCert() throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {


        // Load CAs from an InputStream
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = new BufferedInputStream(getAssets().open("COMODORSADomainValidationSecureServerCA.crt"));
        Certificate ca;
        try {
            ca = cf.generateCertificate(caInput);
        } finally {
            // Closes the asset stream even if the certificate cannot be parsed.
            caInput.close();
        }

// Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // load(null, null) creates an empty keystore; it must run before setCertificateEntry,
        // which fails on an uninitialised store.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

// Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);

// Create an SSLContext that uses our TrustManager
        SSLContext context = SSLContext.getInstance("TLS");
        // The returned context trusts only the bundled CA certificate, for whichever connections
        // are built with it.
        context.init(null, tmf.getTrustManagers(), null);

        return context;

    }
}
