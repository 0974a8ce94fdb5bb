/*
 * Prepares the database and prefs so the survey screens open on a finished capture of the
 * rectangle under transaction T9001, and lets tests tap a map. seedRectangle projects each UTM
 * corner to Web Mercator and stores it as a numbered point row. It then stores the parcel row with
 * its edges and distances, plus the polygon projected back to UTM. tap sends a down event and an
 * up event, then runs the main looper.
 */
package com.melbenix.rdpr;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.melbenix.rdpr.model.AddDataModel;
import com.melbenix.rdpr.model.Add_PC_RC;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/* Test support: the prefs and records the capture screen leaves for the survey flow (contantsFlag "2"),
 * for a 30 m x 20 m rectangle in UTM 43N, corners 1-4 counter-clockwise from the south-west. */
final class SurveyRecords {

    static final String TRANSACTION = "T9001";

    static void seedRectangle() {
        App.getPref().put("lang", "en");
        App.getPref().put("contantsFlag", "2");
        App.getPref().put("transaction_id", TRANSACTION);
        // Granted ahead so that screens needing fine location do not stop to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the capture screen's taps, in Web Mercator, as it keeps and stores them
        PointCollection points = new PointCollection(SpatialReferences.getWebMercator());
        double[][] utm = {{500000.4, 1450000.4}, {500030.4, 1450000.4}, {500030.4, 1450020.4}, {500000.4, 1450020.4}};
        for (int i = 0; i < utm.length; i++) {
            Point tap = (Point) GeometryEngine.project(new Point(utm[i][0], utm[i][1], SpatialReference.create(32643)), SpatialReferences.getWebMercator());
            // The collection carries the Web Mercator reference, so each point is added by its
            // coordinates only; its x goes into GpsLat and its y into GpsLng.
            points.add(new Point(tap.getX(), tap.getY()));
            Add_PC_RC row = new Add_PC_RC();
            row.setGpsLat(String.valueOf(tap.getX()));
            row.setGpsLng(String.valueOf(tap.getY()));
            row.setPlotNo(TRANSACTION);
            row.setSequencepoint(String.valueOf(i + 1));
            row.setStatus("0");
            App.mDBHandler.insert_pointdata(row, "pc");
        }
        AddDataModel parcel = new AddDataModel();
        // Edges join the corners in sequence order and close back at 1; the perimeter below is 30
        // + 20 + 30 + 20 = 100.
        parcel.setIndex_point("1-2,2-3,3-4,4-1");
        parcel.setIndex_Reference_point("");
        parcel.setPolyline_Distance("[]");
        parcel.setPolyline_array_list("[]");
        parcel.setRefferencepoints("[]");
        parcel.setAutoDistanceArray("30.00,20.00,30.00,20.00");
        parcel.setMannualDistanceArray("[]");
        parcel.setPlotNo(TRANSACTION);
        parcel.setPolypoints(String.valueOf(points));
        parcel.setPerimeter("100.0");
        parcel.setShapeFile(GeometryEngine.project(new Polygon(points), SpatialReference.create(32643)).toJson());
        parcel.setIndividualpoint("1,2,3,4");
        parcel.setStatus("1");
        App.mDBHandler.insert_Userdata(parcel);
    }

    /* Taps a map view at (x, y) and lets the tap be confirmed. */
    static void tap(View map, float x, float y) {
        long time = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same position as the down event and 50 ms later, so it reads as a short tap rather than
        // a drag or a long press.
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private SurveyRecords() {
    }
}
