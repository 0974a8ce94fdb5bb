package com.melbenix.rdpr;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.melbenix.rdpr.model.APIResponseModel;
import com.melbenix.rdpr.network.ApiInterface;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity  implements FetchLocationTracker.LocationTrackerInterface {
    private GraphicsOverlay myGraphicalLayer = null;
    private Graphic Graphic = null;
    private Graphic LineGraphic = null;
    private Graphic polygonGraphic = null;
    String geometry = "";
    private MapView mView;
    private ProgressDialog progress;
    private List<APIResponseModel> listapiResponseModels;
GraphicsOverlay graphicsOverlay;
    ApiInterface apiInterfaceksrsac;
    /**
     * This is static, so the same point collection is shared by every instance and outlives any
     * one activity.
     */
    private static PointCollection auto_points_polly;


    // Converts UTM zone 43 northing/easting to "latitude-longitude" in degrees, rounded to 7 decimals
    private String UTM2Deg(String lat, String lng){
        // The lat argument holds the northing and lng holds the easting. Non-numeric text throws
        // NumberFormatException, and null throws NullPointerException.
        double easting=Double.parseDouble(lng);
        // The northing is read as metres north of the equator, because no false northing is
        // subtracted.
        double northing= Double.parseDouble(lat);
        // polar radius of curvature and second eccentricity squared of the ellipsoid
        final double c = 6.3970337875500005E06;
        final double e2 = 0.006739496742;
        final double alpha = 0.0050546225565;
        // Estimates the latitude in radians from the northing, using the UTM central scale factor
        // 0.9996. For example, northing 1400000 gives about 0.2200 rad, roughly 12.6°.
        final double latz = northing / 6366197.724 / 0.9996;
        final double cos2 = Math.pow(Math.cos(latz), 2.0);
        final double d1 = cos2 * e2 + 1.0;
        final double d2 = Math.sin(latz) * e2 * Math.cos(latz);
        // This removes the 500000 m UTM false easting, so dx is negative west of the central
        // meridian. For example, easting 750000 gives dx = 250000.
        final double dx = easting - 500000.0;
        final double v = c / Math.sqrt(cos2 * e2 + 1.0);
        final double a = dx / v * (1.0 - Math.pow(dx / v, 2.0) * e2 / 2.0 * cos2 / 3.0);
        // This is sinh(a), the same value Math.sinh(a) returns.
        final double sinhA = (Math.exp(a) - Math.exp(-a)) / 2.0;
        final double sin2lat = Math.sin(northing * 2.0 / 6366197.724 / 0.9996);
        final double j2 = latz + sin2lat / 2.0;
        final double j4 = j2 * 3.0 + sin2lat * cos2;
        final double arc = (latz - j2 * alpha
                + Math.pow(alpha, 2.0) * 5.0 / 3.0 * j4 / 4.0
                - Math.pow(alpha, 3.0) * 35.0 / 27.0 * (j4 * 5.0 / 4.0 + sin2lat * cos2 * cos2) / 3.0) * c;
        final double b = (northing - arc) / v * (1.0 - Math.pow(dx / v, 2.0) * e2 / 2.0 * cos2) + latz;
        // This is the longitude offset from the zone's central meridian, in radians.
        final double deltaLon = Math.atan(sinhA / Math.cos(b));
        final double tau = Math.atan(Math.tan(b) * Math.cos(deltaLon));
        final double d7 = d1 - d2 * (tau - latz) * 3.0 / 2.0;

        double latitude = (d7 * (tau - latz) + latz) * 180.0 / Math.PI;
        // 258 - 183 gives the central meridian of zone 43
        double longitude = deltaLon * 180.0 / Math.PI + 258 - 183.0;
        // Both values are rounded to 7 decimals and joined with "-". For example, 12.9716 and
        // 77.5946 give "12.9716-77.5946". A negative value would add a second hyphen, so splitting
        // on "-" only works while both values are positive.
        String finallatlong=Math.round(latitude * 1E07) / 1E07+"-"+Math.round(longitude * 1E07) / 1E07;
        return finallatlong;

    }


    @Override
    protected void onPause() {
        super.onPause();
        // The MapView is paused together with the activity.
        mView.pause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the MapView's resources, so mView must not be used after onDestroy.
        mView.dispose();
    }



    /**
     * This clears every graphic in myGraphicalLayer before building the polygon from the shared
     * auto_points_polly. Exceptions from the clear are printed and then ignored.
     */
    private Polygon createPolygon1() {
        try {
            if(myGraphicalLayer!=null) {
                myGraphicalLayer.getGraphics().clear();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        final Polygon polygon = new Polygon(auto_points_polly);
        Log.d("points create polyliner",String.valueOf(auto_points_polly));
        return polygon;
    }

    /**
     * This uses the same shared points as createPolygon1 but leaves the shape open.
     */
    private Polyline createLine(){
        final Polyline polyline = new Polyline(auto_points_polly);
        Log.d("points create polyliner",String.valueOf(auto_points_polly));
        return polyline;
    }

    /**
     * This replaces all graphics in myGraphicalLayer with one red 15-point diamond, so only the
     * latest location is shown.
     */
    private void SetMyLocationPoint(Point point) {

        SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.DIAMOND, Color.RED,
                15f);
        LineGraphic = new Graphic(point, pointSymbol);
        try {
            if(myGraphicalLayer!=null) {
                myGraphicalLayer.getGraphics().clear();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        myGraphicalLayer.getGraphics().add(LineGraphic);
    }



    /**
     * This shows a non-cancelable progress dialog and requests the district boundary
     * asynchronously. Retrofit delivers the callback on the main thread, so it can update the map
     * and views directly.
     */
    private void zoom_to_district(String statecode,String distcode){
        progress = new ProgressDialog(MainActivity.this);
        this.geometry = "";
        if (progress == null || !progress.isShowing()){
            progress = new ProgressDialog(MainActivity.this);
            progress.setMessage(getString(R.string.zoomdist));
            progress.setCancelable(false);
            progress.show();
        }
        Call<List<APIResponseModel>> call2=apiInterfaceksrsac.zoom_to_district(statecode,distcode);
        call2.enqueue(new Callback<List<APIResponseModel>>() {
            @Override
            public void onResponse(Call<List<APIResponseModel>> call, Response<List<APIResponseModel>> response) {
                Log.d("response", String.valueOf(response));
                   if(response.body()!=null) {
                       listapiResponseModels = response.body();
                   }
                if(response.body()!=null){
                    if(graphicsOverlay!=null){
                        graphicsOverlay.getGraphics().clear();
                    }
                    Polygon polygon=null;
                    for (int i = 0; i<listapiResponseModels.size(); i++) {
                        Log.d( "key1: ", String.valueOf(listapiResponseModels.get(i).getGeom()));
                        String str_id=String.valueOf(((APIResponseModel) listapiResponseModels.get(i)).getGeom());
                        // Empty geometry strings are skipped.
                        if(!str_id.equals("")) {
                            String strgeometry=geometryconvert(str_id);
                            Log.d("strgeometry",strgeometry);
                            // Only converted strings starting with "{", "[" or "MULTI" are parsed.
                            // Anything else is left undrawn.
                            if(strgeometry.startsWith("{") || strgeometry.startsWith("[") || strgeometry.startsWith("MULTI")){
                                // The cast requires the service geometry to be a polygon. Any
                                // other geometry type throws ClassCastException.
                                polygon  = (Polygon) Polygon.fromJson(strgeometry);
                                Log.d("Str", String.valueOf(polygon));
                                 // Only the outline is drawn, as a red 5-pixel solid line with no
                                 // fill.
                                 polygonGraphic = new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 5));
                                graphicsOverlay.getGraphics().add(polygonGraphic);
                            }

                        }
                        if (str_id != null){
                            // This runs inside the loop, so the view ends on the extent of the
                            // last feature.
                            mView.setViewpointAsync(new Viewpoint (polygon.getExtent()));
                            progress.dismiss();
                        }else{
                            progress.dismiss();
                            Toast.makeText(MainActivity.this, getString(R.string.select_district),Toast.LENGTH_SHORT).show();
                        }
                        progress.dismiss();

                    }

                }
            }


            @Override
            public void onFailure(Call<List<APIResponseModel>> call, Throwable t) {
                // All three zoom levels use the same failure message.
                progress.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.failedtozoomd), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * This works like zoom_to_district, but the zoom happens once, after every geometry has been
     * drawn.
     */
    private void zoom_to_taluk(String statecode,String talukcode){
        progress = new ProgressDialog(MainActivity.this);
        this.geometry = "";
        if (progress == null || !progress.isShowing()){
            progress = new ProgressDialog(MainActivity.this);
            progress.setMessage(getString(R.string.zoomtaluk));
            progress.setCancelable(false);
            progress.show();
        }
        Call<List<APIResponseModel>> call2= apiInterfaceksrsac.zoom_to_taluk(statecode,talukcode);
        call2.enqueue(new Callback<List<APIResponseModel>>() {
            @Override
            public void onResponse(Call<List<APIResponseModel>> call, Response<List<APIResponseModel>> response) {
                Log.d("response", String.valueOf(response));
                if(response.body()!=null) {
                    listapiResponseModels = response.body();
                }
                if(response.body()!=null){
                    if(graphicsOverlay!=null){
                        graphicsOverlay.getGraphics().clear();
                    }
                    Polygon polygon=null;
                    String str_id=null;
                    for (int i = 0; i<listapiResponseModels.size(); i++) {
                        Log.d( "key1: ", String.valueOf(listapiResponseModels.get(i).getGeom()));
                        str_id=String.valueOf(((APIResponseModel) listapiResponseModels.get(i)).getGeom());
                        if(!str_id.equals("")) {
                            String strgeometry=geometryconvert(str_id);
                            Log.d("strgeometry",strgeometry);
                            if(strgeometry.startsWith("{") || strgeometry.startsWith("[") || strgeometry.startsWith("MULTI")){
                                polygon  = (Polygon) Polygon.fromJson(strgeometry);
                                Log.d("Str", String.valueOf(polygon));
                                polygonGraphic = new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 5));
                                graphicsOverlay.getGraphics().add(polygonGraphic);
                            }

                        }

                    }if (str_id != null){
                        // This zooms to the last parsed polygon's extent, not to the combined
                        // extent of all features.
                        mView.setViewpointAsync(new Viewpoint (polygon.getExtent()));
                        progress.dismiss();
                    }else{
                        progress.dismiss();
                        Toast.makeText(MainActivity.this, getString(R.string.talukselect),Toast.LENGTH_SHORT).show();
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
     * Unlike the district and taluk methods, this takes the hobli code before the state code, and
     * passes them to the API in that same order.
     */
    private void zoom_to_hobli(String hoblicode,String statecode){
        progress = new ProgressDialog(MainActivity.this);
        this.geometry = "";
        if (progress == null || !progress.isShowing()){
            progress = new ProgressDialog(MainActivity.this);
            progress.setMessage(getString(R.string.zoomhobli));
            progress.setCancelable(false);
            progress.show();
        }
        Call<List<APIResponseModel>> call2=apiInterfaceksrsac.zoom_to_hobli(hoblicode,statecode);
        call2.enqueue(new Callback<List<APIResponseModel>>() {
            @Override
            public void onResponse(Call<List<APIResponseModel>> call, Response<List<APIResponseModel>> response) {
                Log.d("response", String.valueOf(response));
                if(response.body()!=null) {
                    listapiResponseModels= response.body();
                }
                if(response.body()!=null){
                    if(graphicsOverlay!=null){
                        graphicsOverlay.getGraphics().clear();
                    }
                    Polygon polygon=null;
                    String str_id=null;
                    for (int i = 0; i<listapiResponseModels.size(); i++) {
                        Log.d( "key1: ", String.valueOf(listapiResponseModels.get(i).getGeom()));
                        str_id=String.valueOf(((APIResponseModel) listapiResponseModels.get(i)).getGeom());
                        if(!str_id.equals("")) {
                            String strgeometry=geometryconvert(str_id);
                            Log.d("strgeometry",strgeometry);
                            if(strgeometry.startsWith("{") || strgeometry.startsWith("[") || strgeometry.startsWith("MULTI")){
                                polygon  = (Polygon) Polygon.fromJson(strgeometry);
                                Log.d("Str", String.valueOf(polygon));
                                polygonGraphic = new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 5));
                                graphicsOverlay.getGraphics().add(polygonGraphic);
                            }
                        }

                    }if (str_id != null){
                        mView.setViewpointAsync(new Viewpoint (polygon.getExtent()));
                        progress.dismiss();
                    }else{
                        progress.dismiss();
                        Toast.makeText(MainActivity.this, getString(R.string.hobliselect),Toast.LENGTH_SHORT).show();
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
}
