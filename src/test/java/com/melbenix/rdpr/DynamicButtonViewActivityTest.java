/*
 * Robolectric checks of DynamicButtonViewActivity for the survey transaction SurveyRecords seeds,
 * whose edges measure 30, 20, 30 and 20 m between corners 1 to 4. Plots get buttons from the count
 * typed in mEditTextNoOfProperty, and a plot's corners are picked from edgesList or by tapping the
 * map. Saving a plot that cuts the rectangle adds the cutting edge and its computed length to the
 * parcel's edges; deleting the plot takes them away. Measured lengths typed into the distance rows
 * are compared by Preview with the computed ones before being stored and PreviewPDFActivity
 * opened. Helpers click recycler rows, pick list positions and tap the map, and idle() runs the
 * main looper after each step so adapters catch up.
 */
package com.melbenix.rdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.rdpr.database.SqliteHelper;
import com.melbenix.rdpr.model.AddDataModel;
import com.melbenix.rdpr.model.Application_PropertyDetailsModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen lets the distance list hold more rows. allRows() lays the list out at 360 by
 * 1600 when every row must exist as a child.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DynamicButtonViewActivityTest {

    /**
     * Replaced when a case reopens the screen, so every helper acts on the latest instance.
     */
    private DynamicButtonViewActivity screen;

    @Before
    public void openTheSplitScreen() {
        // A static keeps its value between cases in one JVM, so it is reset before each start.
        DynamicButtonViewActivity.checkflag = false; // static: the screen starts in list mode
        SurveyRecords.seedRectangle();
        screen = Robolectric.setupActivity(DynamicButtonViewActivity.class);
        idle();
    }

    @Test
    public void plotsArePickedSavedAndDeletedThenNextGoesToTheSurveyorModule() {
        Application_PropertyDetailsModel otherApplication = new Application_PropertyDetailsModel();
        // A second application, T8000, has its own plot P1 = 1,2,3. It shows later that resetting
        // this transaction's plots leaves other applications' edges alone.
        otherApplication.setApplication_Number("T8000");
        otherApplication.setPropertyname("P1");
        otherApplication.setPropertyedges("1,2,3");
        App.mDBHandler.insert_data(otherApplication);
        ((EditText) screen.findViewById(R.id.mEditTextNoOfProperty)).setText("2");
        // Idling lets the typed count of 2 build the two plot buttons.
        idle();
        // from the list: P1 = 1,2,3 adds the diagonal 3-1 (36.06 m) to the edges
        property(0);
        // A picked point leaves the list, so position 0 three times takes corners 1, 2 and 3 in
        // turn.
        pick(0, 0, 0);
        screen.SaveEdges(null);
        assertEquals("1,2,3", App.mDBHandler.getPropertyEdges(SurveyRecords.TRANSACTION, "P1"));
        // The diagonal is √(30² + 20²) = √1300 ≈ 36.06 m. With the list order 1,2,3 it is added as
        // 3-1, the edge closing back to the first point.
        assertEdges("1-2,2-3,3-4,4-1,3-1", "[30.00, 20.00, 30.00, 20.00, 36.06]");
        screen.deleteEdges(null);
        assertEdges("1-2,2-3,3-4,4-1", "[30.00, 20.00, 30.00, 20.00]");
        pick(0, 0, 0);
        screen.SaveEdges(null);

        // on the map (the change of mode starts this transaction's plots over): P2 = 1,3,4
        ((View) screen.findViewById(R.id.mCheckBoxDemarcation)).performClick();
        // Switching to map mode empties this transaction's P1, while T8000's P1 keeps 1,2,3.
        assertEquals("", App.mDBHandler.getPropertyEdges(SurveyRecords.TRANSACTION, "P1"));
        assertEquals("1,2,3", App.mDBHandler.getPropertyEdges("T8000", "P1"));
        property(1);
        // With tap(east, south), these are the south-west, north-east and north-west taps;
        // together they select corners 1, 3 and 4.
        tap(-1, 1);
        tap(1, -1);
        tap(-1, -1);
        assertEquals("1,3,4", text(R.id.mTextViewPointsValues));
        screen.SaveEdges(null);
        // For 1,3,4 the only edge not already on the rectangle is 1-3, added with the same 36.06
        // m.
        assertEdges("1-2,2-3,3-4,4-1,1-3", "[30.00, 20.00, 30.00, 20.00, 36.06]");
        screen.deleteEdges(null);
        assertEquals("", App.mDBHandler.getPropertyEdges(SurveyRecords.TRANSACTION, "P2"));
        assertEdges("1-2,2-3,3-4,4-1", "[30.00, 20.00, 30.00, 20.00]");

        tap(-1, 1);
        tap(1, -1);
        tap(-1, -1);
        screen.SaveEdges(null);
        // Next is refused with SelectEdgesMsg while P1, emptied by the mode change, has no edges.
        screen.mButtonNext(null);
        assertEquals(screen.getString(R.string.SelectEdgesMsg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        property(0);
        tap(-1, 1);
        tap(1, 1);
        tap(1, -1);
        screen.SaveEdges(null);
        // P1's taps give 1,2,3 on the map, which also adds 1-3. The key still appears only once,
        // since both plots share that diagonal.
        assertEdges("1-2,2-3,3-4,4-1,1-3", "[30.00, 20.00, 30.00, 20.00, 36.06]");
        screen.mButtonNext(null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SurveyorModule_DataViewActivity.class.getName(), next.getComponent().getClassName());

        // the application's row takes the plot count, name and edges too
        ContentValues application = new ContentValues();
        // An application row whose ApplicationNo is the transaction lets updatePropertyEdges write
        // the plot count, plot name and edges into its columns.
        application.put("ApplicationNo", SurveyRecords.TRANSACTION);
        App.mDBHandler.insert_values(SqliteHelper.TABLE_APPLICATION_PROPERTY_DETAILS, application);
        App.mDBHandler.updatePropertyEdges(SurveyRecords.TRANSACTION, "2", "P1", "1,2,3");
        try (Cursor c = App.mDBHandler.getReadableDatabase().rawQuery(
                "SELECT NUMBER_OF_PROPERTIES, PROPERTY_NAME, PROPERTY_EDGES_POLYPOINTS FROM TABLE_APPLICATION_PROPERTY_DETAILS", null)) {
            c.moveToFirst();
            assertEquals("2 P1 1,2,3", c.getString(0) + " " + c.getString(1) + " " + c.getString(2));
        }
    }

    /**
     * Reads the first parcel row: comma-joined edge keys, and computed lengths as a bracketed list
     * with two decimals.
     */
    private static void assertEdges(String keys, String metres) {
        AddDataModel parcel = App.mDBHandler.getAllParcelCodeData().get(0);
        assertEquals(keys, parcel.getIndex_point());
        assertEquals(metres, parcel.getAutoDistanceArray());
    }

    @Test
    public void previewChecksTheMeasuredDistancesAgainstTheComputedOnes() {
        RecyclerView rows = screen.findViewById(R.id.distanceRecycler);
        // The four rectangle edges give four rows; the fourth is 4-1, computed at 20.00.
        assertEquals(4, rows.getChildCount());
        assertEquals("4-1", ((TextView) rows.getChildAt(3).findViewById(R.id.distance_row_label)).getText().toString());
        assertEquals("20.00", ((TextView) rows.getChildAt(3).findViewById(R.id.distance_row_auto)).getText().toString());

        measure(rows, "30.2", "19.9", "29.8", "");
        screen.Preview(null);
        // A single empty measurement stops Preview with the Field_Empty toast.
        assertEquals(screen.getString(R.string.Field_Empty), ShadowToast.getTextOfLatestToast());
        measure(rows, "30.2", "22.1", "29.8", "17.9");
        screen.Preview(null);
        // 22.1 and 17.9 are each 2.1 m (10.5 %) off their 20.00, so their keys head the
        // VariationInMeasuredDistance toast. 30.2 and 29.8 pass, and nothing starts.
        assertEquals("(2-3)(4-1)" + screen.getString(R.string.VariationInMeasuredDistance), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        measure(rows, "30.2", "22", "27", "18");
        // Here 22, 27 and 18 are each exactly 10 % off and pass. Preview stores the values as
        // typed, "22" rather than "22.00", then opens the PDF preview.
        screen.Preview(null);
        assertEquals("[30.2, 22, 27, 18]", App.mDBHandler.getManualDistancesData("pc", SurveyRecords.TRANSACTION));
        assertEquals(PreviewPDFActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPlotsNewEdgeIsMeasuredAndPreviewedItsSavedDistancesComeBackAndGoWithThePlot() {
        ((EditText) screen.findViewById(R.id.mEditTextNoOfProperty)).setText("2");
        idle();
        property(0);
        pick(0, 0, 0);
        screen.SaveEdges(null);
        RecyclerView rows = allRows();
        // Saving P1 adds the 3-1 edge as a fifth row, which allRows() lays out.
        assertEquals(5, rows.getChildCount());
        assertEquals("3-1", ((TextView) rows.getChildAt(4).findViewById(R.id.distance_row_label)).getText().toString());
        measure(rows, "30.2", "22", "27", "18", "36");
        screen.Preview(null);
        assertEquals("[30.2, 22, 27, 18, 36]", App.mDBHandler.getManualDistancesData("pc", SurveyRecords.TRANSACTION));
        assertEquals(PreviewPDFActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // reopened, and again from the Property corners tab: the saved values fill their own rows
        screen = Robolectric.setupActivity(DynamicButtonViewActivity.class);
        idle();
        // On a new instance, the saved measurements have to come back from the database when the
        // Property corners tab is opened.
        screen.PropertyCorners(null);
        rows = allRows();
        // The 36 m typed for 3-1 refills its own row.
        assertEquals("36", ((TextView) rows.getChildAt(4).findViewById(R.id.distance_row_manual)).getText().toString());
        screen.Preview(null);
        assertEquals(PreviewPDFActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // the plot deleted: its edge's row goes with its measured value
        ((EditText) screen.findViewById(R.id.mEditTextNoOfProperty)).setText("2");
        idle();
        property(0);
        // Deleting P1 removes the fifth row along with its stored 36, leaving four values.
        screen.deleteEdges(null);
        rows = allRows();
        assertEquals(4, rows.getChildCount());
        measure(rows, "30", "20", "30", "20.5");
        screen.Preview(null);
        assertEquals("[30, 20, 30, 20.5]", App.mDBHandler.getManualDistancesData("pc", SurveyRecords.TRANSACTION));
    }

    /* The distance list laid out tall enough for every row, as when the user scrolls it. */
    private RecyclerView allRows() {
        idle();
        RecyclerView rows = screen.findViewById(R.id.distanceRecycler);
        // Measuring and laying out at exactly 360 by 1600 pixels makes RecyclerView create a child
        // for each row, so getChildAt can reach them all.
        rows.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 360, 1600);
        return rows;
    }

    /**
     * Sets the manual field of each row in order; every named row must already be laid out as a
     * child.
     */
    private void measure(RecyclerView rows, String... metres) {
        for (int i = 0; i < metres.length; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.distance_row_manual)).setText(metres[i]);
        }
    }

    private void property(int position) {
        RecyclerView buttons = screen.findViewById(R.id.buttonRecycler);
        // Clicks the plot button in that row, then idles so the chosen plot's state is shown.
        buttons.getChildAt(position).findViewById(R.id.dynamic_button_row_button).performClick();
        idle();
    }

    /* Picks list rows by position; a picked point leaves the list. */
    private void pick(int... positions) {
        ListView list = screen.findViewById(R.id.edgesList);
        for (int position : positions) {
            // No view is passed, and the position doubles as the id.
            list.performItemClick(null, position, position);
        }
    }

    /* Taps the map an eighth of its size from the centre, towards the corner given by the signs. */
    private void tap(int east, int south) {
        View map = screen.findViewById(R.id.mapView1);
        // On a 720-pixel-wide map, tap(-1, 1) lands at x = 360 - 90 = 270.
        SurveyRecords.tap(map, map.getWidth() / 2f + east * map.getWidth() / 8f, map.getHeight() / 2f + south * map.getHeight() / 8f);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs the tasks due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
