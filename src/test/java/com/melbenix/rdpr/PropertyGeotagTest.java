/*
 * Walks one property, TR7001, through geotagging on a simulated GPS device. The stages are the
 * details screen with two photos and remarks, boundary capture on the map, the preview that writes
 * a PDF report, and the viewer that lists reports. Every test starts from the same seeded database
 * row and preferences and reaches its stage by chaining helpers: capture() saves the details
 * first, captured() records four corners and a reference point, and generated() runs the preview.
 * Positions are given in UTM metres and projected to latitude and longitude before they reach the
 * shadow LocationManager, so expected lengths can be checked in plain metres.
 */
package com.melbenix.rdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.melbenix.rdpr.model.RDPRSyncModel;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/* Geotagging one property: details and photos, boundary capture, preview and PDF, PDF list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PropertyGeotagTest {

    static final String TID = "TR7001";
    /* A 20 m x 30 m rectangle in UTM zone 43N; the device stands at its centre. */
    static final double E = 776500, N = 1435000;
    /**
     * The corners run anticlockwise from the south-west, so the side lengths alternate 20, 30, 20,
     * 30 and the perimeter is 100 m.
     */
    static final double[][] CORNERS = {{E, N}, {E + 20, N}, {E + 20, N + 30}, {E, N + 30}};

    /**
     * The location service through which every simulated fix is pushed; it is assigned in the
     * setup method before any fix is made.
     */
    LocationManager locations;

    @Before
    public void propertyFromTheList() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS enabled on the shadow, the screens' location requests are served by the
        // simulated fixes.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fix(E + 10, N + 15);
        // as OfficialDetailsActivity stores a fetched property (stand-in data.json, TR7001)
        ContentValues v = new ContentValues();
        // Key and value pairs that are read two at a time below; an odd length would throw on
        // row[i + 1].
        String[] row = {"status", "0", "TRANS_ID", TID, "DistrictName", "Sampige", "GP_NAME", "Hosahalli",
                "vill_name", "Hosahalli", "Property_ID", "PID7001", "PROPERTY_TYPE", "Building",
                "OWNER_NAME", "Ramesh K", "SITE_AREA", "120.50", "RDPR_STATUS", "0"};
        for (int i = 0; i < row.length; i += 2) {
            v.put(row[i], row[i + 1]);
        }
        App.mDBHandler.insert_values("TABLE_GETING_RDPRDATA", v);
        // Uses the same key and value layout as row; these are the preferences for the current
        // property and officer.
        String[] prefs = {"transaction_id", TID, "contantsFlag", "1", "FlagforPolygon", "1",
                "OFFICER_NAME", "Asha Kumari", "login_id", "pdo_hosahalli", "mobilenumber", "9876500001"};
        for (int i = 0; i < prefs.length; i += 2) {
            App.getPref().put(prefs[i], prefs[i + 1]);
        }
    }

    /* The device reports a fix at easting e, northing n (UTM 43N). */
    void fix(double e, double n) {
        // The spatial reference is the UTM zone 43N system named in the comment above. After
        // projection to WGS 84, x is the longitude and y the latitude, hence the order of the
        // setters below.
        Point p = (Point) GeometryEngine.project(new Point(e, n, SpatialReference.create(32643)), SpatialReferences.getWgs84());
        // Lets two seconds of simulated time pass and runs any due main-looper tasks before the
        // new fix is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(p.getY());
        l.setLongitude(p.getX());
        l.setAccuracy(3);
        l.setTime(System.currentTimeMillis());
        // Both the wall-clock time and the elapsed-realtime are set, so the fix is stamped at the
        // current simulated moment.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The fix is stored as the last known location for callers that query once, and it is also
        // delivered to registered listeners. Idling then runs their callbacks.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        shadowOf(locations).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* The next screen opened, skipping the permission requests. */
    static String next(Activity a) {
        // Consumes started intents in order and skips those with no component, such as permission
        // requests. It returns the first explicit target, or null once none remain.
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    void photo(ApplicationPropertyDetails details, int button) {
        details.findViewById(button).performClick();
        // The click starts the camera for a result. Answering that same intent with a 40 x 30
        // bitmap under the data extra stands in for the returned thumbnail.
        Intent camera = shadowOf(details).peekNextStartedActivityForResult().intent;
        shadowOf(details).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Supplies both photos and the remarks, then presses Next. It returns the same screen so that
     * the caller can read the activity it started.
     */
    ApplicationPropertyDetails detailsSaved(ApplicationPropertyDetails details) {
        photo(details, R.id.mButtonPhoto1);
        photo(details, R.id.mButtonPhoto2);
        ((EditText) details.findViewById(R.id.mEditTextRemarks)).setText("Compound wall on two sides");
        details.findViewById(R.id.mButtonNext).performClick();
        return details;
    }

    /**
     * The details screen must hand over to capture before the capture screen is built; the capture
     * screen itself is built with no intent.
     */
    CapturePropertyBoundaryActivity capture() {
        ApplicationPropertyDetails details = Robolectric.buildActivity(ApplicationPropertyDetails.class).setup().get();
        assertEquals(CapturePropertyBoundaryActivity.class.getName(), next(detailsSaved(details)));
        return Robolectric.buildActivity(CapturePropertyBoundaryActivity.class).setup().get();
    }

    /* The surveyor stands at (e, n) and presses the location button. */
    void corner(CapturePropertyBoundaryActivity capture, double e, double n) {
        fix(e, n);
        // Pressing the location button after the fix has been pushed is what records a point at
        // (e, n).
        capture.findViewById(R.id.drawSpatialRefrence).performClick();
    }

    /* The rectangle's corners and one reference point, then Next. */
    CapturePropertyBoundaryActivity captured() {
        CapturePropertyBoundaryActivity capture = capture();
        for (double[] c : CORNERS) {
            corner(capture, c[0], c[1]);
        }
        // Switching to the second marking mode before the last fix makes that point, 5 m south and
        // 5 m west of the first corner, a reference point instead of a fifth corner.
        capture.findViewById(R.id.onscreen_marking1).performClick();
        corner(capture, E - 5, N - 5);
        capture.findViewById(R.id.submitPlotDataButton).performClick();
        return capture;
    }

    PreviewPDFActivity generated() {
        // The preview must be the next screen after capture. GeneratePdf runs with a null view,
        // and the test waits until a non-progress alert, the save result, follows the progress
        // dialog.
        assertEquals(PreviewPDFActivity.class.getName(), next(captured()));
        PreviewPDFActivity preview = Robolectric.buildActivity(PreviewPDFActivity.class).setup().get();
        preview.GeneratePdf(null);
        ServerTestBase.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return preview;
    }

    static File report(Context context) {
        // The report lives in the app's external documents directory and is named by transaction
        // id, giving pdf_creation/TR7001.pdf.
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "pdf_creation/" + TID + ".pdf");
    }

    @Test
    public void detailsScreenSavesPhotosAndRemarksThenOpensTheCapture() {
        ApplicationPropertyDetails details = Robolectric.buildActivity(ApplicationPropertyDetails.class).setup().get();
        LinearLayout rows = details.findViewById(R.id.mLinearLayoutPropertyRows);
        StringBuilder shown = new StringBuilder();
        // Collects every row's text so that the failure message shows the whole detail list if the
        // id or the owner is missing.
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.append(((TextView) rows.getChildAt(i)).getText()).append('\n');
        }
        assertTrue(shown.toString(), shown.indexOf("PID7001") > 0 && shown.indexOf("Ramesh K") > 0);
        details.findViewById(R.id.mButtonNext).performClick();
        assertEquals(details.getString(R.string.scr_apd_take_both_photos), ShadowToast.getTextOfLatestToast());

        // The tracker's current location, against which the stored photo coordinates are compared
        // below.
        Location here = FetchLocationTracker.location_loc;
        details.currentAzimuth = 42.5f; // the compass reading when the camera opens
        detailsSaved(details);
        RDPRSyncModel row = App.mDBHandler.getfullPropertydetails_rdpr(TID);
        assertEquals("Compound wall on two sides", row.getRemarks());
        assertNotNull(row.getPhoto());
        assertNotNull(row.getPhoto2());
        // Only one coordinate per photo is checked, the latitude of image 2 and the longitude of
        // image 1, and both are compared with the same device fix.
        assertEquals(here.getLatitude(), Double.parseDouble(row.getImage2_lat()), 1e-6);
        assertEquals(here.getLongitude(), Double.parseDouble(row.getImage1_lng()), 1e-6);
        List<RDPRSyncModel> listed = App.mDBHandler.get_points_view();
        assertEquals(1, listed.size());
        assertEquals("PID7001", listed.get(0).getPropertyID());
        assertEquals(CapturePropertyBoundaryActivity.class.getName(), next(details));

        // back from the capture screen, Next writes the row anew with the bearings recorded
        ActivityController<ApplicationPropertyDetails> reopened = Robolectric.buildActivity(ApplicationPropertyDetails.class).setup();
        // The listener count is taken before Next, so the teardown below can be checked to remove
        // exactly one listener.
        int running = shadowOf(locations).getLocationUpdateListeners().size();
        reopened.get().findViewById(R.id.mButtonNext).performClick();
        try (Cursor c = App.mDBHandler.getReadableDatabase().rawQuery(
                "SELECT azimuth_1, azimuth_2 FROM TABLE_RDPR_PROPERTY_TRANSACTION WHERE TRANS_ID=?", new String[]{TID})) {
            c.moveToFirst();
            // Both bearings come from the 42.5 degree reading and are stored with two decimals, as
            // "42.50".
            assertEquals("42.50 42.50", c.getString(0) + " " + c.getString(1));
        }
        // the finished screen, once destroyed, leaves no location updates running
        reopened.pause().stop().destroy();
        assertEquals(running - 1, shadowOf(locations).getLocationUpdateListeners().size());
    }

    @Test
    public void captureSavesTheRectangleItsLengthsAndShapeThenOpensThePreview() {
        assertEquals(PreviewPDFActivity.class.getName(), next(captured()));
        List<RDPRSyncModel> rows = App.mDBHandler.getAllParcelCodeData_preview_rdpr();
        assertEquals(1, rows.size());
        RDPRSyncModel saved = rows.get(0);
        // The side lengths are stored as one comma-separated string in corner order.
        String[] lengths = saved.getAutoDistanceArray().split(",");
        assertEquals(4, lengths.length);
        for (int i = 0; i < 4; i++) {
            // Even indexes are the 20 m east-west sides and odd indexes the 30 m north-south
            // sides, each within 2 cm. The whole string serves as the failure message.
            assertEquals(saved.getAutoDistanceArray(), i % 2 == 0 ? 20 : 30, Double.parseDouble(lengths[i]), 0.02);
        }
        // Each side is labelled by its corner numbers, and the last side closes the ring from 4
        // back to 1.
        assertEquals("1-2,2-3,3-4,4-1", saved.getIndex_point());
        try (Cursor c = App.mDBHandler.getReadableDatabase().rawQuery(
                "SELECT perimeter FROM TABLE_RDPR_PROPERTY_TRANSACTION WHERE TRANS_ID=?", new String[]{TID})) {
            c.moveToFirst();
            // 20 + 30 + 20 + 30 gives 100 m, checked to within 5 cm.
            assertEquals(100, Double.parseDouble(c.getString(0)), 0.05);
        }
        // The shape is stored as ArcGIS JSON. Its first ring holds the corners in capture order,
        // in the same UTM coordinates, to within 5 cm.
        Polygon shape = (Polygon) Polygon.fromJson(saved.getPropertyShape());
        List<Point> ring = shape.getParts().get(0);
        for (int i = 0; i < 4; i++) {
            assertEquals(CORNERS[i][0], ring.get(i).getX(), 0.05);
            assertEquals(CORNERS[i][1], ring.get(i).getY(), 0.05);
        }
        // The single reference point is stored as the text form of one point in spatial reference
        // 3857, which is Web Mercator.
        assertTrue(saved.getRefferencepoints(), saved.getRefferencepoints().matches("\\[Point: \\[[^]]*] SR: 3857]"));
    }

    @Test
    public void captureRefusesTapsOutsideTheFenceAndDuplicatesAndShowsNextFromThreeCorners() {
        CapturePropertyBoundaryActivity capture = capture();
        View nextButton = capture.findViewById(R.id.submitPlotDataButton);
        // With no corners taken yet, Next is hidden.
        assertEquals(View.GONE, nextButton.getVisibility());

        // the surveyor zooms the map to 1 m a pixel around the device
        MapView map = capture.findViewById(R.id.mapView1);
        // Centres a Web Mercator envelope the size of the view on the device, with one map unit
        // per pixel. Pixel offsets from the middle of the view are then offsets in Web Mercator
        // units from the fix.
        Point at = (Point) GeometryEngine.project(new Point(E + 10, N + 15, SpatialReference.create(32643)), SpatialReferences.getWebMercator());
        int w = map.getWidth(), h = map.getHeight();
        map.setViewpoint(new Viewpoint(new Envelope(at.getX() - w / 2.0, at.getY() - h / 2.0,
                at.getX() + w / 2.0, at.getY() + h / 2.0, SpatialReferences.getWebMercator())));
        // A tap 60 pixels east of the device lies outside the area allowed around the current fix,
        // so it is refused with an alert.
        tap(map, w / 2f + 60, h / 2f);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(capture.getString(R.string.OutsideTheCurrentLocation), shadowOf(refused).getMessage().toString());
        refused.dismiss();

        RecyclerView list = capture.findViewById(R.id.listview);
        // Screen y grows downward, so these three taps land near the south-west, south-east and
        // north-east corners around the device. Three corners are enough to draw the outline and
        // show Next.
        tap(map, w / 2f - 10, h / 2f + 15);
        tap(map, w / 2f + 10, h / 2f + 15);
        tap(map, w / 2f + 10, h / 2f - 15);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(outlined(map));
        assertEquals(View.VISIBLE, nextButton.getVisibility());
        // The fourth corner is the north-west one. Pressing the location button again at the same
        // spot is refused with a toast, so the list stays at four entries.
        corner(capture, E, N + 30);
        corner(capture, E, N + 30);
        assertEquals(capture.getString(R.string.ThisLlocationExist), ShadowToast.getTextOfLatestToast());
        assertEquals(4, list.getAdapter().getItemCount());

        // Each pass lays out the list so that the first holder exists, then deletes the first
        // corner. The loop stops at two corners, one below the three that Next needs.
        while (list.getAdapter().getItemCount() > 2) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_icon).performClick();
        }
        // Next, the one button that leads on, is hidden again below three corners
        assertEquals(View.GONE, nextButton.getVisibility());
    }

    @Test
    public void afterARefreshTheCornerModeTakesCornersAgain() {
        CapturePropertyBoundaryActivity capture = capture();
        corner(capture, E, N);
        corner(capture, E + 20, N);
        // Refresh keeps the two corners already taken. After the corner mode is selected again,
        // the next fix adds a third.
        capture.findViewById(R.id.refresh).performClick();
        capture.findViewById(R.id.interative).performClick();
        corner(capture, E + 20, N + 30);
        assertEquals(3, ((RecyclerView) capture.findViewById(R.id.listview)).getAdapter().getItemCount());
    }

    /**
     * Returns true once any overlay holds a polygon graphic; this is how the outline drawn from
     * the corners is detected.
     */
    static boolean outlined(MapView map) {
        for (GraphicsOverlay overlay : map.getGraphicsOverlays()) {
            for (Graphic g : overlay.getGraphics()) {
                if (g.getGeometry() instanceof Polygon) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A down and an up 40 ms apart at the same pixel form one tap. A second of simulated time then
     * lets the map's gesture handling deliver it.
     */
    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void previewShowsTheCaptureAndGeneratePdfWritesTheReport() throws Exception {
        PreviewPDFActivity preview = generated();
        assertEquals("PID7001", ((TextView) preview.findViewById(R.id.mTextViewPropertyID)).getText().toString());
        assertEquals("Compound wall on two sides", ((TextView) preview.findViewById(R.id.mTextViewRemarks)).getText().toString());
        assertNotNull(((ImageView) preview.findViewById(R.id.image2)).getDrawable());
        assertEquals(4, ((RecyclerView) preview.findViewById(R.id.distanceRecycler)).getAdapter().getItemCount());

        // PDFBox parses the report. Its text must contain the property id, the owner and a 30.00
        // side length, and page 0 must carry at least one image XObject.
        try (PDDocument doc = PDDocument.load(report(preview))) {
            assertTrue(doc.getNumberOfPages() > 0);
            String text = new PDFTextStripper().getText(doc);
            assertTrue(text, text.contains("PID7001") && text.contains("Ramesh K") && text.contains("30.00"));
            // the previewed record, the only one, is listed too
            assertTrue(text, text.contains("Recorded properties"));
            assertTrue(doc.getPage(0).getResources().getXObjectNames().iterator().hasNext());
        }
        // After the report is written, the fetched property row is gone, so getfulldetails_rdpr
        // returns a model with no transaction id.
        assertNull(App.mDBHandler.getfulldetails_rdpr(TID).getTransID());
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(saved).getMessage().toString().startsWith("Data saved successfully"));
        // Confirming the save alert returns to the property list.
        saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OfficialDetailsActivity.class.getName(), next(preview));
    }

    @Test
    public void pdfListOpensTheChosenReportInTheViewer() {
        assertTrue(report(generated()).isFile());
        PDFViewActivity viewer = Robolectric.buildActivity(PDFViewActivity.class).setup().get();
        Spinner reports = viewer.findViewById(R.id.mSpinnerAppIDList);
        // The first report, named by its transaction id, sits at spinner position 1.
        assertEquals(TID, reports.getItemAtPosition(1));
        reports.setSelection(1);
        // Selecting the report starts loading it; the test waits until the viewer logs its load
        // error under the PDFView tag.
        ServerTestBase.waitFor(() -> viewerFailure() != null);
        // the viewer opened the file and handed it to its native code, which is built for Android only
        assertTrue(String.valueOf(viewerFailure()), viewerFailure() instanceof UnsatisfiedLinkError);
    }

    static Throwable viewerFailure() {
        // Scans the PDFView log for the load error entry and returns its throwable, or null if no
        // such entry has been logged yet.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PDFView")) {
            if (item.msg.equals("load pdf error")) {
                return item.throwable;
            }
        }
        return null;
    }
}
