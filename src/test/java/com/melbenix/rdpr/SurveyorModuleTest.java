/*
 * Tests the survey data view and survey map screens on the seeded rectangle, without the test
 * server. Before each test the rectangle is split into two plots and a fifth edge is added. The
 * data view test types measured lengths into the distance rows, presses Preview, and reads toasts,
 * saved data and the started activity. It then does the same again on a fresh screen. The tall
 * screen qualifier lets the recycler lay out every row, which the test reads by position.
 */
package com.melbenix.rdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.melbenix.rdpr.model.Application_PropertyDetailsModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SurveyorModuleTest {

    /* The split screen's result: plots P1 = 1,2,3 and P2 = 1,3,4, sharing the diagonal 3-1. */
    @Before
    public void splitTheRectangle() {
        SurveyRecords.seedRectangle();
        App.getPref().put("AreaUnitConversion", "sq_feet");
        plot("P1", "1,2,3");
        plot("P2", "1,3,4");
        // Adds the diagonal 3-1 to the edge list with its computed length, sqrt(30^2 + 20^2) =
        // 36.06 m.
        App.mDBHandler.update_property_Cut(SurveyRecords.TRANSACTION, "1-2,2-3,3-4,4-1,3-1", "[30.00, 20.00, 30.00, 20.00, 36.06]");
    }

    @Test
    public void showsTheParcelAndItsPlotsThenChecksTheMeasuredEdgesBeforeThePreviewAlsoWhenReopened() {
        SurveyorModule_DataViewActivity screen = Robolectric.setupActivity(SurveyorModule_DataViewActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The area is shown in the unit set by the AreaUnitConversion pref.
        assertEquals("sq_feet", text(screen.getWindow().getDecorView(), R.id.Sp_sq_km));
        // 30 m x 20 m of UTM grid on the central meridian (scale 0.9996) is 600.48 m2 on the ellipsoid
        assertEquals("6463.52 sq.ft", text(screen.getWindow().getDecorView(), R.id.mTextViewPolygonArea));
        // Two graphics on this overlay, matching the two plots P1 and P2.
        assertEquals(2, ((MapView) screen.findViewById(R.id.mapView1)).getGraphicsOverlays().get(5).getGraphics().size());
        RecyclerView rows = screen.findViewById(R.id.distanceRecycler);
        // Five rows: the four sides and the diagonal, in edge list order.
        assertEquals(5, rows.getChildCount());
        assertEquals("3-1", text(rows.getChildAt(4), R.id.distance_row_label));
        assertEquals("36.06", text(rows.getChildAt(4), R.id.distance_row_auto).trim());

        // An empty fifth field blocks Preview with the empty field toast.
        measure(rows, "30.1", "20", "29.9", "19.8", "");
        screen.Preview(null);
        assertEquals(screen.getString(R.string.Field_Empty), ShadowToast.getTextOfLatestToast());
        // 40 against the computed 36.06 is rejected with a toast naming the edge, and no screen
        // opens, while 36.5 below passes.
        measure(rows, "30.1", "20", "29.9", "19.8", "40");
        screen.Preview(null);
        assertEquals("(3-1)" + screen.getString(R.string.VariationInMeasuredDistance), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        measure(rows, "30.1", "20", "29.9", "19.8", "36.5");
        screen.Preview(null);
        // Measured values are saved as typed, so 20 stays 20 rather than 20.0.
        assertEquals("[30.1, 20, 29.9, 19.8, 36.5]", App.mDBHandler.getManualDistancesData("pc", SurveyRecords.TRANSACTION));
        assertEquals(PreviewPDFActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // reopened: the saved values are in their own rows, and Preview takes them
        screen = Robolectric.setupActivity(SurveyorModule_DataViewActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        rows = screen.findViewById(R.id.distanceRecycler);
        assertEquals("36.5", text(rows.getChildAt(4), R.id.distance_row_manual));
        screen.Preview(null);
        assertEquals(PreviewPDFActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // with no reference lines, Preview on the reference tab falls back to the plot edges
        screen.findViewById(R.id.mTextViewReferenceEdges).performClick();
        screen.Preview(null);
        assertEquals(PreviewPDFActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSurveyMapShowsTheSavedBoundary() {
        SurveyorModule_MapActivity map = Robolectric.setupActivity(SurveyorModule_MapActivity.class);
        List<Graphic> boundary = ((MapView) map.findViewById(R.id.mapViewSurveyMap)).getGraphicsOverlays().get(0).getGraphics();
        assertEquals(1, boundary.size());
        Envelope extent = boundary.get(0).getGeometry().getExtent();
        // Width 30 and height 20 are the rectangle's UTM size, so the map holds the boundary
        // geometry in UTM coordinates.
        assertEquals(30, extent.getWidth(), 0.01);
        assertEquals(20, extent.getHeight(), 0.01);
    }

    private static void plot(String name, String corners) {
        Application_PropertyDetailsModel plot = new Application_PropertyDetailsModel();
        plot.setApplication_Number(SurveyRecords.TRANSACTION);
        plot.setPropertyname(name);
        plot.setPropertyedges(corners);
        plot.setStatus("1");
        App.mDBHandler.insert_data(plot);
    }

    /**
     * Fills each row's manual field by position; rows beyond the given values keep what they had.
     */
    private static void measure(RecyclerView rows, String... metres) {
        for (int i = 0; i < metres.length; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.distance_row_manual)).setText(metres[i]);
        }
    }

    /**
     * Reads the text of the view with that id under parent, which must be a TextView or a subclass
     * such as EditText.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
