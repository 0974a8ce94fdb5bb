/*
 * Robolectric checks of the map screen, MainActivity, and the screens its menu opens, run against
 * the base class's server. server.data() is edited to change the server's answers, and
 * server.posted() returns what was sent. Static helpers open the screen and wait for its start-up
 * requests, and idle the main looper in 100 ms steps while reporting whether a ProgressDialog
 * still covers the screen. Other helpers choose picker entries once answers fill them, and convert
 * between screen pixels, UTM zone 43N (EPSG 32643), Web Mercator and WGS84 so taps and expected
 * positions can be compared. Cases cover start-up checks, unit pickers and zooming, survey details
 * and owners, measuring, base maps, feedback, village downloads and error paths.
 */
package com.melbenix.rdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.WmsLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melbenix.rdpr.constants.Constants;
import com.melbenix.rdpr.model.ItemData;
import com.melbenix.rdpr.utills.MovieAdapter;

import net.sf.geographiclib.Geodesic;
import net.sf.geographiclib.PolygonArea;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

    /**
     * Before each case: an English user with a mobile number and officer name, location
     * permissions, GPS enabled, and a last known GPS location timestamped now.
     */
    @Before
    public void user() {
        App.getPref().put("lang", "en");
        App.getPref().put("mobilenumber", "9876500001");
        App.getPref().put("OFFICER_NAME", "Asha Kumari");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.3018);
        fix.setLongitude(76.6005);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /* Opens the map screen as Android does and waits until its start-up calls have answered. */
    static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The preference is checked first, so idle() runs only once the cadastral link has been
        // stored. The wait ends when no progress dialog is left.
        waitFor(() -> !App.getPref().getString("str_url_cadastral", "").isEmpty() && idle());
        return main;
    }

    /* Waits until the screen's calls have answered and a dialog holding the view with this id is shown. */
    static Dialog shownDialog(int id) {
        // Requiring the view id tells the wanted dialog apart from any other dialog shown last.
        waitFor(() -> idle() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /* Lets the main thread run (frames included); true when no progress dialog is up. */
    static boolean idle() {
        // The clock moves 100 ms so posted and delayed work, and frames, can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only a showing ProgressDialog counts as blocking; alerts left open do not.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /* A tap, once no progress dialog covers the screen (they cannot be cancelled). */
    static void click(View view) {
        // Waits out any progress dialog first, then taps and runs what the tap queued.
        waitFor(MainActivityTest::idle);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int indexOf(android.widget.AdapterView<?> list, String item) {
        // The adapter is checked on every pass, and a missing adapter or item gives -1. Items are
        // compared by String.valueOf, so non-string items match by their toString.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).equals(item)) {
                return i;
            }
        }
        return -1;
    }

    /* Chooses an entry of a picker once the server's answer has filled it; the listener hears it at the next layout, as on a device. */
    static void pick(Spinner spinner, String item) {
        // The index must be above 0, so an entry at position 0 is never chosen this way. The
        // owners case instead waits for "*" at position 0 with indexOf.
        waitFor(() -> idle() && indexOf(spinner, item) > 0);
        // Passing false selects the entry without animation.
        spinner.setSelection(indexOf(spinner, item), false);
        idle();
    }

    /* Survey search panel: district, taluk, hobli and village, then waits for the village's survey numbers. */
    static void pickVillage(MainActivity main) {
        click(main.findViewById(R.id.showsurvey));
        pick(main.findViewById(R.id.districtsp), "Sampige");
        pick(main.findViewById(R.id.taluksp), "Mallige");
        pick(main.findViewById(R.id.hoblisp), "Kasaba");
        pick(main.findViewById(R.id.villagesp), "Hosuru");
        AutoCompleteTextView survey = main.findViewById(R.id.survey_no);
        // The village has two survey numbers, and their arrival shows the whole chain has
        // answered.
        waitFor(() -> survey.getAdapter() != null && survey.getAdapter().getCount() == 2);
    }

    /* The UTM 43N point shown at the centre of the map view. */
    static Point centre(MapView map) {
        // screenToLocation gives a point in the map's own spatial reference, which is projected
        // here to UTM 43N metres.
        Point centre = map.screenToLocation(new android.graphics.Point(map.getWidth() / 2, map.getHeight() / 2));
        return (Point) GeometryEngine.project(centre, SpatialReference.create(32643));
    }

    /* The owner name shown in a row of an owner list. */
    static String ownerName(RecyclerView list, int row) {
        // Builds and binds a holder of view type 0 straight from the adapter, so the row can be
        // read without the list being laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(R.id.ownerName)).getText().toString();
    }

    /* A finger tap on the map view at a screen pixel. */
    static void tap(MapView map, int x, int y) {
        long t = SystemClock.uptimeMillis();
        // Down and up come 50 ms apart at the same pixel. The looper then runs 500 ms so work the
        // tap queued is done before callers check it.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /* Latitude and longitude under a screen pixel. */
    static Point lonLat(MapView map, int x, int y) {
        return (Point) GeometryEngine.project(map.screenToLocation(new android.graphics.Point(x, y)), SpatialReferences.getWgs84());
    }

    /* Taps the map where a UTM 43N point is shown. */
    static void tapAt(MapView map, double easting, double northing) {
        // The scale comes from the map locations of pixels (0,0) and (100,100): per axis, pixel =
        // (target - origin) * 100 / (location at 100 - origin). For example, with origin x = 1000,
        // x at pixel 100 = 1200 and target x = 1150, the tap lands at x = 75. On y both
        // differences are negative below the top edge, so the pixel still comes out positive. The
        // map's locations are compared with a Web Mercator point, so they must be in Web Mercator
        // too.
        Point wm = (Point) GeometryEngine.project(new Point(easting, northing, SpatialReference.create(32643)), SpatialReferences.getWebMercator());
        Point o = map.screenToLocation(new android.graphics.Point(0, 0));
        Point u = map.screenToLocation(new android.graphics.Point(100, 100));
        tap(map, (int) Math.round((wm.getX() - o.getX()) * 100 / (u.getX() - o.getX())),
                (int) Math.round((wm.getY() - o.getY()) * 100 / (u.getY() - o.getY())));
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void startChecksTheUserAndTheVersionAndFillsTheServiceLinks() {
        MainActivity first = open();
        // The first start stores the version and property card service links among its
        // preferences.
        assertTrue(App.getPref().getString("str_url_versiondata").endsWith("/getVersionData"));
        assertTrue(App.getPref().getString("OWNERUPOR").endsWith("/propertycard.asmx"));
        assertFalse(first.isFinishing());
        assertTrue(((TextView) first.findViewById(R.id.username)).getText().toString().contains("Asha Kumari"));
        ConnectivityManager cm = (ConnectivityManager) first.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A disconnected active network plus the connectivity broadcast make the screen toast
        // no_internet_toast. The earlier network info is put back afterwards.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                network.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        first.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(first.getString(R.string.no_internet_toast), ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);

        // A versionHistory entry with versionno 1.1 makes the next start raise the
        // update_available alert.
        server.data().getAsJsonArray("versionHistory").add(version("1.1"));
        MainActivity second = open();
        Dialog update = shownDialog(android.R.id.button1);
        assertEquals(second.getString(R.string.update_available), shadowOf((android.app.AlertDialog) update).getTitle().toString());
        MapView map = second.findViewById(R.id.mapView_1);
        assertTrue(map.getMap().getOperationalLayers().get(0) instanceof ArcGISTiledLayer);

        // Index 2 is the entry appended above, so this restores the history; the next start, under
        // another mobile number, shows the message alert.
        server.data().getAsJsonArray("versionHistory").remove(2);
        App.getPref().put("mobilenumber", "9000000000");
        MainActivity stranger = open();
        Dialog refused = shownDialog(android.R.id.message);
        assertEquals(stranger.getString(R.string.message), text(refused, android.R.id.message));
        // The refusal is an androidx AlertDialog, unlike the framework one for updates, so the
        // casts differ; its negative button finishes the screen.
        click(((androidx.appcompat.app.AlertDialog) refused).getButton(Dialog.BUTTON_NEGATIVE));
        assertTrue(stranger.isFinishing());
    }

    @Test
    public void pickersListTheUnitsAndGoToZoomsToTheChosenOne() {
        MainActivity main = open();
        MapView map = main.findViewById(R.id.mapView_1);
        click(main.findViewById(R.id.showsurvey));
        pick(main.findViewById(R.id.districtsp), "Sampige");
        click(main.findViewById(R.id.buttongoto));
        // With only the district chosen, goto centres the map within 500 m of 675000, 1365000 in
        // UTM 43N.
        waitFor(() -> Math.abs(centre(map).getX() - 675000) < 500 && Math.abs(centre(map).getY() - 1365000) < 500);

        pickVillage(main);
        AutoCompleteTextView survey = main.findViewById(R.id.survey_no);
        // "13" is the second of the village's two survey numbers.
        assertEquals("13", survey.getAdapter().getItem(1));
        click(main.findViewById(R.id.buttongoto));
        // With the village chosen, goto centres the map within 20 m of 674000, 1360300.
        waitFor(() -> Math.abs(centre(map).getX() - 674000) < 20 && Math.abs(centre(map).getY() - 1360300) < 20);
    }

    @Test
    public void surveySearchDrawsTheSurveyAndShowsItsDetailsOwnersAndPropertyCard() {
        MainActivity main = open();
        MapView map = main.findViewById(R.id.mapView_1);
        pickVillage(main);
        AutoCompleteTextView survey = main.findViewById(R.id.survey_no);
        survey.setText("12");
        // The listener is called directly with position 0 and no parent. Across cases only the
        // typed text changes, and it decides which survey is looked up.
        survey.getOnItemClickListener().onItemClick(null, survey, 0, 0);
        Dialog details = shownDialog(R.id.tvsno);
        // Detail values come prefixed with a colon, and the map is centred within 2 m of 674050,
        // 1360250.
        assertEquals(":12", text(details, R.id.tvsno));
        assertEquals(":Hosuru", text(details, R.id.tvvillage));
        assertTrue(text(details, R.id.tvsno1).startsWith(main.getString(R.string.distance_message_part1)));
        assertTrue(Math.abs(centre(map).getX() - 674050) < 2 && Math.abs(centre(map).getY() - 1360250) < 2);

        // view_rtc opens the owners dialog. Survey suffix "*" and hissa "2" bring two owners.
        click(details.findViewById(R.id.view_rtc));
        Dialog owners = shownDialog(R.id.sp_surnoc);
        pick(owners.findViewById(R.id.sp_surnoc), "*");
        pick(owners.findViewById(R.id.sp_hissa), "2");
        click(owners.findViewById(R.id.goowner));
        RecyclerView list = owners.findViewById(R.id.owner);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Shivanna", ownerName(list, 1));

        // view_upor opens the property card dialog, whose list is read once its adapter is set.
        click(details.findViewById(R.id.view_upor));
        Dialog card = shownDialog(R.id.owner);
        RecyclerView cardList = card.findViewById(R.id.owner);
        waitFor(() -> cardList.getAdapter() != null);
        assertEquals("Nagaraj S", ownerName(cardList, 0));
    }

    @Test
    public void measureShowsThePointTheGeodesicLengthAndTheArea() {
        open();
        MainActivity main = open(); // from the second start on, the map opens on the cadastral tiles
        MapView map = main.findViewById(R.id.mapView_1);
        TextView shown = main.findViewById(R.id.sqmeters);
        click(main.findViewById(R.id.measurement_tools));

        click(main.findViewById(R.id.point));
        tap(map, 100, 200);
        Point utm = (Point) GeometryEngine.project(map.screenToLocation(new android.graphics.Point(100, 200)), SpatialReference.create(32643));
        // The point tool shows the tapped place as UTM easting and northing, with two decimals in
        // US format.
        assertEquals(String.format(Locale.US, "%.2f , %.2f", utm.getX(), utm.getY()), shown.getText().toString());

        click(main.findViewById(R.id.line));
        tap(map, 100, 200);
        tap(map, 160, 230);
        Point a = lonLat(map, 100, 200), b = lonLat(map, 160, 230), c = lonLat(map, 130, 150);
        // The expected length is the WGS84 geodesic between the two tapped places, solved by
        // GeographicLib, with a relative tolerance of 1e-4.
        double length = Geodesic.WGS84.Inverse(a.getY(), a.getX(), b.getY(), b.getX()).s12;
        assertEquals(length, Double.parseDouble(shown.getText().toString()), length * 1e-4);

        click(main.findViewById(R.id.polygone));
        tap(map, 100, 200);
        tap(map, 160, 230);
        tap(map, 130, 150);
        // false makes PolygonArea treat the points as a closed polygon rather than a polyline.
        // Compute's area is signed by the direction of travel, hence Math.abs.
        PolygonArea triangle = new PolygonArea(Geodesic.WGS84, false);
        triangle.AddPoint(a.getY(), a.getX());
        triangle.AddPoint(b.getY(), b.getX());
        triangle.AddPoint(c.getY(), c.getX());
        double area = Math.abs(triangle.Compute().area);
        assertEquals(area, Double.parseDouble(shown.getText().toString()), area * 1e-4);
    }

    @Test
    public void tapReportShowsTheTappedSurveyAndItsOwners() {
        MainActivity main = open();
        MapView map = main.findViewById(R.id.mapView_1);
        pickVillage(main);
        click(main.findViewById(R.id.buttongoto));
        waitFor(() -> Math.abs(centre(map).getY() - 1360300) < 20);
        // The tap at 674150, 1360250 falls in survey 13, which lists 12 as adjacent.
        tapAt(map, 674150, 1360250);
        Dialog details = shownDialog(R.id.tvsno);
        assertEquals(":13", text(details, R.id.tvsno));
        assertEquals("12", text(details, R.id.tvadjacent));
        assertEquals(":Sampige", text(details, R.id.tvdistrict));

        click(details.findViewById(R.id.view_rtc));
        Dialog owners = shownDialog(R.id.sp_surnoc);
        // "*" must sit at position 0 here. pick() cannot choose that position, so goowner is
        // tapped with that entry left selected.
        waitFor(() -> indexOf(owners.findViewById(R.id.sp_hissa), "*") == 0);
        click(owners.findViewById(R.id.goowner));
        RecyclerView list = owners.findViewById(R.id.owner);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Govindaraju", ownerName(list, 0));
    }

    @Test
    public void baseMapsSwitchAndTheImageryDateIsShown() {
        MainActivity main = open();
        MapView map = main.findViewById(R.id.mapView_1);
        click(main.findViewById(R.id.maplist));
        click(main.findViewById(R.id.kgissatellite));
        // The satellite base layer's URI is built on the server's own url.
        ArcGISMapImageLayer satellite = (ArcGISMapImageLayer) map.getMap().getBasemap().getBaseLayers().get(0);
        assertEquals(server.url() + "/arcgis/rest/services/Satellite/MapServer", satellite.getUri());
        click(main.findViewById(R.id.natural_color));
        assertTrue(map.getMap().getBasemap().getBaseLayers().get(0) instanceof WmsLayer);
        click(main.findViewById(R.id.esritopo));
        // The topographic choice leaves the basemap with no base layers.
        assertTrue(map.getMap().getBasemap().getBaseLayers().isEmpty());

        shadowOf(main).clickMenuItem(R.id.mapdate);
        Dialog date = shownDialog(R.id.tv_mapdate);
        // The map date menu item shows the imagery date in tv_mapdate.
        assertEquals("Mar 2022", text(date, R.id.tv_mapdate));
    }

    @Test
    public void feedbackFromTheMenuIsPostedAndStored() {
        MainActivity main = open();
        shadowOf(main).clickMenuItem(R.id.feedback);
        UserFeedbackActivity form = Robolectric.buildActivity(UserFeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        pick(form.findViewById(R.id.mSpinnerDistrictName), "Sampige");
        pick(form.findViewById(R.id.mSpinnerTalukName), "Mallige");
        pick(form.findViewById(R.id.mSpinnerHobliName), "Kasaba");
        pick(form.findViewById(R.id.mSpinnerVillageName), "Hosuru");
        ((EditText) form.findViewById(R.id.mEditTextSurvayNo)).setText("12");
        // The error type is picked by its localised text, which is also the value posted as
        // ErrorType.
        pick(form.findViewById(R.id.mSpinnerErrorMistake), form.getString(R.string.BoundaryIncorrect));
        ((EditText) form.findViewById(R.id.mEditTextErrorDecription)).setText("The east boundary is drawn 20 m too far");
        click(form.findViewById(R.id.mButtonSubmit));

        Dialog done = shownDialog(android.R.id.message);
        assertEquals(form.getString(R.string.userFeedbackSuccessMsg), text(done, android.R.id.message));
        // The first body posted to INSERT_FEEDBACK carries Hosuru's village code, the error type
        // and the officer name stored before each case.
        JsonObject stored = server.posted(StandInServer.INSERT_FEEDBACK).get(0);
        assertEquals("2101030007", stored.get("Villagecode").getAsString());
        assertEquals(form.getString(R.string.BoundaryIncorrect), stored.get("ErrorType").getAsString());
        assertEquals("Asha Kumari", stored.get("UserName").getAsString());
        // The success dialog's positive button leads back to MainActivity.
        click(((android.app.AlertDialog) done).getButton(Dialog.BUTTON_POSITIVE));
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadFromTheMenuKeepsAtMostThreeVillagePackagesAndTheMapOpensThem() throws Exception {
        MainActivity main = open();
        shadowOf(main).clickMenuItem(R.id.download);
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Download entries are written "code-name", and Hosuru's package is fetched.
        downloadVillage(download, "2101030007-Hosuru");
        assertEquals(download.getString(R.string.gis_data_download_sucess), text(shownDialog(android.R.id.message), android.R.id.message));
        assertTrue(App.mDBHandler.get_village_list().contains("Hosuru"));
        // The package is written as a file named after the village, somewhere under the app's
        // external Documents folder.
        File hosuru = find(download.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Hosuru");
        assertEquals("placeholder tile package for village 2101030007", new String(Files.readAllBytes(hosuru.toPath()), StandardCharsets.UTF_8));

        download.onBackPressed();
        // Back from the download screen starts MainActivity, which is built here from that intent.
        MainActivity map = Robolectric.buildActivity(MainActivity.class, shadowOf(download).getNextStartedActivity()).setup().get();
        Spinner offline = map.findViewById(R.id.offlinesp);
        ArrayList<ItemData> packages = new ArrayList<>(List.of(new ItemData("Hosuru", R.drawable.delete)));
        // A MovieAdapter over one ItemData shows the village name as its item text.
        assertEquals("Hosuru", ((TextView) new MovieAdapter(map, R.layout.spinner_item, packages).getView(0, null, offline)).getText().toString());
        // Tapping the entry at position 1 of the offline picker opens a package, which loads as
        // the last operational layer.
        click(offline.getAdapter().getView(1, null, offline).findViewById(R.id.text1));
        List<Layer> layers = ((MapView) map.findViewById(R.id.mapView_1)).getMap().getOperationalLayers();
        assertEquals(LoadStatus.LOADED, layers.get(layers.size() - 1).getLoadStatus());

        // Two empty files beside Hosuru's make three packages, so the next download is refused
        // with limit_exceed_msg.
        new File(hosuru.getParentFile(), "Bevinahalli").createNewFile();
        new File(hosuru.getParentFile(), "Kanagilu").createNewFile();
        downloadVillage(download, "2101030008-Bevinahalli");
        assertEquals(download.getString(R.string.limit_exceed_msg), text(shownDialog(android.R.id.message), android.R.id.message));
    }

    /* Download screen: picks the village down the chain and confirms its download. */
    private static void downloadVillage(DownloadActivity download, String village) {
        // Entries are chosen by "code-name" text down the chain. The last step waits for the
        // confirm dialog and presses its positive button.
        pick(download.findViewById(R.id.sp_districtmis), "21-Sampige");
        pick(download.findViewById(R.id.sp_talukmis), "2101-Mallige");
        pick(download.findViewById(R.id.sp_hoblimis), "210103-Kasaba");
        pick(download.findViewById(R.id.sp_villagemis), village);
        click(download.findViewById(R.id.download_gis));
        click(((android.app.AlertDialog) shownDialog(android.R.id.button1)).getButton(Dialog.BUTTON_POSITIVE));
    }

    private static File find(File folder, String name) throws Exception {
        // Walks the folder tree and returns the first path with that exact name; if none exists,
        // NoSuchElementException is thrown. The try closes the stream's directory handles.
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(folder.toPath())) {
            return files.filter(p -> p.getFileName().toString().equals(name)).findFirst().get().toFile();
        }
    }

    @Test
    public void pickersRefuseMissingChoicesAndUnknownSurveys() {
        MainActivity main = open();
        click(main.findViewById(R.id.showsurvey));
        idle();
        // Goto before any district is chosen toasts select_district.
        click(main.findViewById(R.id.buttongoto));
        assertEquals(main.getString(R.string.select_district), ShadowToast.getTextOfLatestToast());
        pickVillage(main);
        AutoCompleteTextView survey = main.findViewById(R.id.survey_no);
        // A blank survey toasts select_survey, and the unknown survey 99 brings
        // InformationNotAvailable.
        survey.setText(" ");
        survey.getOnItemClickListener().onItemClick(null, survey, 0, 0);
        assertEquals(main.getString(R.string.select_survey), ShadowToast.getTextOfLatestToast());
        survey.setText("99");
        survey.getOnItemClickListener().onItemClick(null, survey, 0, 0);
        assertEquals(main.getString(R.string.InformationNotAvailable), text(shownDialog(android.R.id.message), android.R.id.message));
        // a property card that can't be had: the alert, and the map no longer blocked
        ShadowDialog.getLatestDialog().dismiss();
        // With the property card link changed to one holding no card, view_upor ends in
        // fetch_failed. idle() returning true shows no progress dialog is left behind.
        App.getPref().put(Constants.OWNERUPOR, "http://localhost/landrecords/nosuchcard.asmx");
        survey.setText("12");
        survey.getOnItemClickListener().onItemClick(null, survey, 0, 0);
        click(shownDialog(R.id.tvsno).findViewById(R.id.view_upor));
        assertEquals(main.getString(R.string.fetch_failed), text(shownDialog(android.R.id.message), android.R.id.message));
        assertTrue(idle());
        // a village whose outline can't be read: nothing to zoom to, and the map no longer blocked
        ShadowDialog.getLatestDialog().dismiss();
        // JsonObject.add replaces the first village's ring member with an empty array.
        server.data().getAsJsonArray("villages").get(0).getAsJsonObject().add("ring", new JsonArray());
        click(main.findViewById(R.id.buttongoto));
        waitFor(MainActivityTest::idle);

        shadowOf(main).clickMenuItem(R.id.download);
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // With nothing chosen, the download asks for a district; once a district is chosen, it
        // asks for a taluk.
        click(download.findViewById(R.id.download_gis));
        assertEquals(download.getString(R.string.districtselect), ShadowToast.getTextOfLatestToast());
        pick(download.findViewById(R.id.sp_districtmis), "21-Sampige");
        click(download.findViewById(R.id.download_gis));
        assertEquals(download.getString(R.string.talukselect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackChecksStopIncompleteOrUnknownReports() {
        // The form is opened on its own, without the map screen. Its checks come in order:
        // district, survey number, description, location, then whether the survey lies in the
        // village.
        UserFeedbackActivity form = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        idle();
        click(form.findViewById(R.id.mButtonSubmit));
        assertEquals(form.getString(R.string.districtselect), text(shownDialog(android.R.id.message), android.R.id.message));
        pick(form.findViewById(R.id.mSpinnerDistrictName), "Sampige");
        pick(form.findViewById(R.id.mSpinnerTalukName), "Mallige");
        pick(form.findViewById(R.id.mSpinnerHobliName), "Kasaba");
        pick(form.findViewById(R.id.mSpinnerVillageName), "Hosuru");
        click(form.findViewById(R.id.mButtonSubmit));
        assertEquals(form.getString(R.string.entersurveyno), text(shownDialog(android.R.id.message), android.R.id.message));
        ((EditText) form.findViewById(R.id.mEditTextSurvayNo)).setText("99");
        pick(form.findViewById(R.id.mSpinnerErrorMistake), form.getString(R.string.NumberIncorrect));
        click(form.findViewById(R.id.mButtonSubmit));
        assertEquals(form.getString(R.string.enterDescription), text(shownDialog(android.R.id.message), android.R.id.message));
        ((EditText) form.findViewById(R.id.mEditTextErrorDecription)).setText("No such survey on the ground");
        // The static location is saved, cleared to null to bring up the location message, then put
        // back.
        Location fix = FetchLocationTracker.location_loc;
        FetchLocationTracker.location_loc = null;
        click(form.findViewById(R.id.mButtonSubmit));
        assertEquals("Location not yet available. Please wait and try again.", text(shownDialog(android.R.id.message), android.R.id.message));
        FetchLocationTracker.location_loc = fix;
        click(form.findViewById(R.id.mButtonSubmit));
        assertEquals("Survey number 99 is not in village Hosuru", text(shownDialog(android.R.id.message), android.R.id.message));
        // None of the refused reports reached INSERT_FEEDBACK.
        assertTrue(server.posted(StandInServer.INSERT_FEEDBACK).isEmpty());
    }

    @Test
    public void otherMenuItemsOpenTheirScreens() {
        MainActivity main = open();
        // Parallel arrays: each menu item must start the screen at the same index.
        int[] items = {R.id.department, R.id.about, R.id.disclaimer};
        Class<?>[] screens = {DepartmentRegistrationActivity.class, AboutActivity.class, DisclaimerActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        shadowOf(main).clickMenuItem(R.id.usemannual);
        // The user manual item starts an intent whose data is the stored user_mannual link.
        assertEquals(App.getPref().getString("user_mannual"), shadowOf(main).getNextStartedActivity().getDataString());
    }

    private static JsonObject version(String number) {
        // A versionHistory entry holding only a versionno.
        JsonObject v = new JsonObject();
        v.addProperty("versionno", number);
        return v;
    }
}
