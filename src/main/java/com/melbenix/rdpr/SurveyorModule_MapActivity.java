/*
 * Opens an imagery map, picks the saved boundary of the current property from the local parcel
 * table and draws it as an outline in its own graphics overlay. onCreate sets the language and
 * layout, adds the overlay, then hands the text from findShape to showBoundary. The pause, resume
 * and destroy callbacks pass the activity's lifecycle on to the MapView.
 */
package com.melbenix.rdpr;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.model.AddDataModel;

import java.util.List;

/**
 * Survey map screen shown after submission from SurveyorModule_DataViewActivity: the saved
 * boundary of the current property (pref transaction_id) drawn on imagery.
 */
public class SurveyorModule_MapActivity extends AppCompatActivity {

    private static final String TAG = "SurveyorModule_Map";

    MapView mView;
    GraphicsOverlay boundaryOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonHelper.language_selection(App.getPref().getString("lang", ""), SurveyorModule_MapActivity.this);
        setContentView(R.layout.activity_surveyor_module_map);
        setTitle(getResources().getString(R.string.app_name));

        mView = (MapView) findViewById(R.id.mapViewSurveyMap);
        // The overlay is attached before any drawing, so the graphic that showBoundary adds
        // appears without further steps.
        mView.setMap(new ArcGISMap(Basemap.createImagery()));
        boundaryOverlay = new GraphicsOverlay();
        mView.getGraphicsOverlays().add(boundaryOverlay);

        // When transaction_id is not stored, null is passed and findShape falls back to the last
        // row.
        showBoundary(findShape(App.getPref().getString("transaction_id")));
    }

    /**
     * The shape saved by the capture screen, read the way SurveyorModule_DataViewActivity reads
     * it (SqliteHelper.getAllParcelCodeData, shape_file). The row whose plot number is the
     * transaction wins; otherwise the last row, as the data view uses.
     */
    private String findShape(String transactionId) {
        // With no parcel rows the result is null, and showBoundary shows the no-boundary message.
        List<AddDataModel> rows = App.mDBHandler.getAllParcelCodeData();
        if (rows == null || rows.isEmpty()) {
            return null;
        }
        if (transactionId != null) {
            // Searched from the end, so if several rows share the plot number, the latest one
            // wins.
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (transactionId.equals(rows.get(i).getPlotNo())) {
                    return rows.get(i).getShapeFile();
                }
            }
        }
        // With no match, or no transaction id, the last row is used. For example, id "T9" with
        // rows for T1 and T2 shows T2's shape.
        return rows.get(rows.size() - 1).getShapeFile();
    }

    /** Draws the Esri JSON polygon as a red outline and zooms to it. */
    private void showBoundary(String shape) {
        Polygon polygon = null;
        // Null, blank and the literal text "null" are not parsed and end in the message.
        if (shape != null && !shape.trim().isEmpty() && !shape.equals("null")) {
            try {
                // fromJson can return any geometry type, so only a Polygon result is kept.
                Geometry geometry = Polygon.fromJson(shape);
                if (geometry instanceof Polygon) {
                    polygon = (Polygon) geometry;
                }
            } catch (RuntimeException e) {
                Log.d(TAG, "boundary not readable: " + e.getMessage());
            }
        }
        // An empty polygon has no extent to zoom to, so it gets the message as well.
        if (polygon == null || polygon.isEmpty()) {
            Toast.makeText(this, getString(R.string.scr_survey_map_no_boundary), Toast.LENGTH_LONG).show();
            return;
        }
        boundaryOverlay.getGraphics().add(new Graphic(polygon, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 3)));
        // Zooms to the polygon's bounding box.
        mView.setViewpointGeometryAsync(polygon.getExtent());
    }

    @Override
    protected void onPause() {
        // The MapView is paused and resumed along with the activity, so it does not keep rendering
        // while the activity is in the background.
        mView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mView.resume();
    }

    @Override
    protected void onDestroy() {
        // Disposing releases the MapView's resources. The view cannot be used after this.
        mView.dispose();
        super.onDestroy();
    }
}
