/*
 * Produces a report PDF across several calls that share static state. For each part, the caller
 * builds an instance and calls createPDF, starting with part 1. Part 1 resets the shared lists and
 * counters and reads the screen and the database on the caller's thread. The Page cursor then lays
 * the part out on one worker thread and saves it. Each finished part's path is added on the main
 * thread. downloadAndCombinePDFs must be called on an instance that ran createPDF, and only after
 * every part's onCreateEveryPdfFile; it then merges the listed parts in order.
 */
package com.melbenix.rdpr.utills;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import com.melbenix.rdpr.App;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.melbenix.rdpr.PreviewPDFActivity;
import com.melbenix.rdpr.R;
import com.melbenix.rdpr.model.RDPRSyncModel;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds the property report PDF in parts and joins them.
 * <p>
 * Each {@link #createPDF} call writes one part for the records it was given into the cache
 * directory and adds its path to {@link #filePath}. Part 1 also starts with the property shown by
 * the calling screen: the values of its detail TextViews, the map capture
 * ({@link PreviewPDFActivity#mapimagebitmap}), the corner and reference distances and the two
 * photos of the current (last stored) record. {@link #downloadAndCombinePDFs} joins the parts into
 * {@code <ext>/pdf_creation/<transaction_id>.pdf}, where {@code <ext>} is the storage root below
 * API 30 and the app's Documents directory from API 30 on.
 * <p>
 * The work runs on one background thread; every callback is delivered on the main thread.
 */
public class PDFCreationUtils {

    private static final String TAG = "PDFCreationUtils";

    /** Paths of the parts written for the current report, in order. Reset by part 1. */
    public static List<String> filePath = new ArrayList<>();
    /** Number of the next progress step; the first step reports 1. Reset by part 1. */
    public static int progressCount = 1;
    /** Steps of the whole report: the property page plus one per record. Set by part 1. */
    public static int TOTAL_PROGRESS_BAR = 1;

    /**
     * A single worker runs part writes and merges one at a time, in the order they are queued. Its
     * thread is a daemon thread.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "pdf-report");
        t.setDaemon(true);
        return t;
    });
    /**
     * Results are posted here, so filePath updates and callbacks run on the main thread in the
     * order they were posted.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private final List<RDPRSyncModel> records;
    private final int fileNo;
    /**
     * Set only by createPDF. Merge and error results go to it, so an instance that never ran
     * createPDF gets no callbacks.
     */
    private PDFCallback callback;

    public interface PDFCallback {
        void onProgress(int progress);

        void onCreateEveryPdfFile();

        void onComplete(String outPath);

        void onError(Exception e);
    }

    /**
     * @param viewHeight       height of the previewed layout (not needed: pages are A4)
     * @param records          the records of this part
     * @param listSize         number of records of the whole report (all parts)
     * @param fileNo           number of this part, starting at 1
     * @param distanceRowCount corner plus reference distances of the previewed property (the
     *                         distances themselves are read as the screen reads them)
     */
    public PDFCreationUtils(Activity activity, int viewHeight, List<RDPRSyncModel> records,
                            int listSize, int fileNo, int distanceRowCount) {
        this.activity = activity;
        // The list is copied, so later changes to the caller's list do not affect this part. Null
        // gives a part with no records.
        this.records = records == null ? new ArrayList<RDPRSyncModel>() : new ArrayList<>(records);
        this.fileNo = fileNo;
        // Only part 1 sets the total. For example, listSize 5 gives 6 steps: one for the property
        // page and one per record.
        if (fileNo <= 1) {
            TOTAL_PROGRESS_BAR = Math.max(listSize, 0) + 1;
        }
    }

    /** Writes this part in the background; ends in onCreateEveryPdfFile or onError. */
    public void createPDF(PDFCallback callback) {
        this.callback = callback;
        final Report report;
        final File part;
        try {
            // The PDFBox resource loader must be initialised with a Context before the standard
            // fonts are used in writePart.
            PDFBoxResourceLoader.init(activity.getApplicationContext());
            // A new report starts here: paths and step numbers from an earlier report are dropped.
            // A later part run without a part 1 appends to whatever was left.
            if (fileNo <= 1) {
                filePath.clear();
                progressCount = 1;
            }
            // Views and the database are read here, on the caller's thread.
            report = fileNo <= 1 ? collectReport() : null;
            File dir = new File(activity.getCacheDir(), "pdf_parts");
            // If the directory cannot be created, the failure goes to onError before any work is
            // queued.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            // The name depends only on fileNo, so writing the same part again overwrites its file.
            part = new File(dir, "part_" + fileNo + ".pdf");
        } catch (Exception e) {
            postError(e);
            return;
        }
        WORKER.execute(() -> {
            try {
                writePart(report, part);
                // The path is added only after the file is saved, so filePath lists finished parts
                // only.
                MAIN.post(() -> {
                    filePath.add(part.getAbsolutePath());
                    if (PDFCreationUtils.this.callback != null) {
                        PDFCreationUtils.this.callback.onCreateEveryPdfFile();
                    }
                });
            } catch (Exception | OutOfMemoryError e) {
                postError(e);
            }
        });
    }

    /** Joins the parts in {@link #filePath} into the report file; ends in onComplete or onError. */
    public void downloadAndCombinePDFs() {
        // filePath is copied on the calling thread, so parts added after this call are not merged.
        final List<String> parts = new ArrayList<>(filePath);
        // The report name comes from transaction_id. A null id is concatenated as the text "null",
        // giving "null.pdf".
        final String name = App.getPref().getString("transaction_id");
        final Context context = activity.getApplicationContext();
        WORKER.execute(() -> {
            try {
                // With no parts, for example after part 1 failed, no file is written and onError
                // is called.
                if (parts.isEmpty()) {
                    throw new IOException("No PDF part was written");
                }
                File out = new File(outputDir(context), name + ".pdf");
                PDFMergerUtility merger = new PDFMergerUtility();
                // Sources are added in filePath order, which follows the order of the createPDF
                // calls because one worker saves the parts.
                for (String p : parts) {
                    merger.addSource(new File(p));
                }
                merger.setDestinationFileName(out.getAbsolutePath());
                // The merge keeps its buffers in main memory and uses no temporary files.
                merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
                final String outPath = out.getAbsolutePath();
                Log.d(TAG, "report written: " + outPath);
                MAIN.post(() -> {
                    if (callback != null) {
                        callback.onComplete(outPath);
                    }
                });
            } catch (Exception | OutOfMemoryError e) {
                postError(e);
            }
        });
    }

    private void postError(final Throwable t) {
        Log.e(TAG, "PDF report failed", t);
        // Callbacks accept only an Exception, so an Error is wrapped, with its text as the message
        // and the Error as the cause.
        final Exception e = t instanceof Exception ? (Exception) t : new Exception(t.toString(), t);
        MAIN.post(() -> {
            if (callback != null) {
                callback.onError(e);
            }
        });
    }

    private void postProgress() {
        // The value is read before the increment: the first call reports 1 and leaves
        // progressCount at 2. The counter changes on the worker thread; only the report is posted.
        final int p = progressCount++;
        MAIN.post(() -> {
            if (callback != null) {
                callback.onProgress(p);
            }
        });
    }

    // ---------------------------------------------------------------- output location

    /** {@code <ext>/pdf_creation}, the folder PDFViewActivity lists. */
    private static File outputDir(Context context) throws IOException {
        // If the folder cannot be created, an IOException is thrown and the merge ends in onError.
        File base = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                ? Environment.getExternalStorageDirectory()
                : context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File dir = new File(base, "pdf_creation");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return dir;
    }

    // ---------------------------------------------------------------- data of the previewed property

    private static final class Report {
        String transactionId;
        String surveyor;
        final List<String[]> details = new ArrayList<>();
        /**
         * Holds a reference to the screen's bitmap, which is only read while writing.
         */
        Bitmap map;
        final List<String[]> corners = new ArrayList<>();
        final List<String[]> references = new ArrayList<>();
        /**
         * Stays null unless at least one corner row was read, and then no perimeter line is
         * printed.
         */
        String perimeter;
        /**
         * addPhoto fills photos and photoCaptions together, so index i of one matches index i of
         * the other.
         */
        final List<String> photos = new ArrayList<>();
        final List<String> photoCaptions = new ArrayList<>();
    }

    /**
     * Pairs each printed label with the id of the TextView it is read from, in print order. A view
     * that is absent or blank leaves its line out.
     */
    private static final Object[][] DETAIL_VIEWS = {
            {"Property ID", R.id.mTextViewPropertyID},
            {"District", R.id.mTextViewDistrictName},
            {"Taluk", R.id.mTextViewTaluk},
            {"Gram Panchayat", R.id.mTextViewGPName},
            {"Village", R.id.mTextViewVillageName},
            {"Property classification", R.id.mTextViewPropertyClassification},
            {"Property category", R.id.mTextViewPropertyCategory},
            {"Property type", R.id.mTextViewPropertyType},
            {"Asset number", R.id.mTextViewAssetNumber},
            {"Asset nature", R.id.mTextViewAssetNature},
            {"Acquisition type", R.id.mTextViewAcquisitionType},
            {"Owner name", R.id.mTextViewOwnerName},
            {"Occupant", R.id.mTextViewOccupant},
            {"Address", R.id.mTextViewAddress},
            {"Identifier type", R.id.mTextViewIdentifierType},
            {"Identifier name", R.id.mTextViewIdentifierName},
            {"Site area", R.id.mTextViewSiteArea},
            {"Built-up area", R.id.mTextViewBuiltupArea},
            {"East to west", R.id.mTextViewEastToWest},
            {"North to south", R.id.mTextViewNorthToSouth},
            {"Check bandi north", R.id.mTextViewCheckBandiNorth},
            {"Check bandi south", R.id.mTextViewCheckBandiSouth},
            {"Check bandi east", R.id.mTextViewCheckBandiEast},
            {"Check bandi west", R.id.mTextViewCheckBandiWest},
            {"Measured area", R.id.mTextViewmeasuredArea},
            {"Actual area", R.id.mTextViewActualArea},
            {"Remarks", R.id.mTextViewRemarks},
            {"User", R.id.mTextViewUser},
    };

    private Report collectReport() {
        Report r = new Report();
        // Without preferences the id is empty, and a stored null becomes empty, so the title line
        // never shows "null".
        r.transactionId = App.getPref() == null ? "" : nz(App.getPref().getString("transaction_id"));
        r.surveyor = viewText(R.id.username);
        for (Object[] d : DETAIL_VIEWS) {
            String value = viewText((Integer) d[1]);
            if (!value.isEmpty()) {
                r.details.add(new String[]{(String) d[0], value});
            }
        }
        Bitmap map = PreviewPDFActivity.mapimagebitmap;
        // A recycled bitmap cannot be drawn, so it is treated as having no map.
        if (map != null && !map.isRecycled()) {
            r.map = map;
        }
        try {
            // The screen shows the last stored record (PreviewPDFActivity.onCreate).
            List<RDPRSyncModel> all = App.mDBHandler.getAllParcelCodeData_preview_rdpr();
            if (!all.isEmpty()) {
                RDPRSyncModel current = all.get(all.size() - 1);
                // Entered distances stored under "pc" and "rp" for the plot take priority. For
                // corners only, the record's own manual array is used when "pc" is empty.
                String pc = App.mDBHandler.getManualDistancesData("pc", current.getPlotNo());
                String rp = App.mDBHandler.getManualDistancesData("rp", current.getPlotNo());
                distances(r.corners, current.getAutoDistanceArray(),
                        isEmpty(pc) ? current.getMannualDistanceArray() : pc, current.getIndex_point());
                distances(r.references, current.getPolyline_Distance(), rp, current.getIndex_Reference_point());
                // The perimeter is the sum of the rounded measured column, and cells that do not
                // parse count as 0. For example, 10.5, 20, 10.5 and 20 sum to 61 before
                // makeRoundof.
                double sum = 0;
                for (String[] c : r.corners) {
                    sum += number(c[1]);
                }
                if (!r.corners.isEmpty()) {
                    r.perimeter = CommonHelper.makeRoundof(sum, 2);
                }
            }
            // Photos are looked up by the transaction id, not taken from the record used for the
            // distances.
            RDPRSyncModel photos = App.mDBHandler.getfullPropertydetails_rdpr(r.transactionId);
            addPhoto(r, photos.getPhoto(), "Photo 1", R.id.photo1_lat_tv, R.id.photo1_lng_tv, R.id.photo1_datatime);
            addPhoto(r, photos.getPhoto2(), "Photo 2", R.id.photo2_lat_tv, R.id.photo2_lng_tv, R.id.photo2_datatime);
        } catch (RuntimeException e) {
            Log.w(TAG, "distances or photos not read", e);
        }
        return r;
    }

    private void addPhoto(Report r, String base64, String title, int latId, int lngId, int timeId) {
        // A blank or "null" photo adds neither a photo nor a caption, which keeps the two lists
        // aligned.
        if (isEmpty(base64)) {
            return;
        }
        r.photos.add(base64);
        // Produces a caption like "Photo 1   Lat: <lat>   Lng: <lng>   <time>", with each part
        // read from the screen.
        r.photoCaptions.add(title + "   Lat: " + viewText(latId) + "   Lng: " + viewText(lngId)
                + "   " + viewText(timeId));
    }

    private String viewText(int id) {
        // A missing view or one without text gives "". Text that is found is trimmed.
        TextView tv = activity.findViewById(id);
        return tv == null || tv.getText() == null ? "" : tv.getText().toString().trim();
    }

    /** Rows of {label, measured, entered} the way the screen lists them. */
    private static void distances(List<String[]> rows, String auto, String manual, String labels) {
        // The measured list decides the row count. Extra entered values or labels are ignored;
        // missing ones give an empty entered cell or a default label.
        List<String> a = split(auto);
        List<String> m = split(manual);
        List<String> l = split(labels);
        for (int i = 0; i < a.size(); i++) {
            // The default label joins neighbouring corners and closes the ring: with 4 measured
            // values and no labels, i = 0 gives "1-2" and i = 3 gives "4-1".
            String label = i < l.size() ? l.get(i)
                    : (i + 1) + "-" + (i == a.size() - 1 ? 1 : i + 2);
            // A measured value that parses is rounded to 2 places; anything else is printed as
            // stored.
            rows.add(new String[]{label, round(a.get(i)), i < m.size() ? m.get(i) : ""});
        }
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) {
            return out;
        }
        // Brackets are removed and the text is split on commas. Blank and "null" items are
        // dropped, so "[1.5, null, 2]" gives "1.5" and "2".
        for (String p : s.replace("[", "").replace("]", "").split(",")) {
            if (!p.trim().isEmpty() && !p.trim().equals("null")) {
                out.add(p.trim());
            }
        }
        return out;
    }

    /**
     * Null or non-numeric text counts as 0.
     */
    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Text that is not a number is returned unchanged.
     */
    private static String round(String s) {
        try {
            return CommonHelper.makeRoundof(Double.parseDouble(s), 2);
        } catch (RuntimeException e) {
            return s;
        }
    }

    /**
     * Null, blank and the literal text "null" all count as empty.
     */
    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty() || s.trim().equals("null");
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    // ---------------------------------------------------------------- writing a part

    private void writePart(Report report, File part) throws IOException {
        // try-with-resources closes the document after saving, and also when writing fails.
        try (PDDocument doc = new PDDocument()) {
            Page page = new Page(doc);
            if (report != null) {
                writeProperty(page, report);
                // The property page counts as one progress step and is reported once it is laid
                // out.
                postProgress();
            }
            if (!records.isEmpty()) {
                page.gap(8);
                page.text("Recorded properties", Page.MARGIN, page.width(), PDType1Font.HELVETICA_BOLD, 13);
                page.gap(4);
                for (RDPRSyncModel m : records) {
                    // Each record is numbered with the step it is about to report. After the
                    // property page (step 1), progressCount is 2, so the first record gets 1.
                    // Later parts continue the numbering because progressCount is reset only by
                    // part 1.
                    writeRecord(page, m, progressCount - 1);
                    postProgress();
                }
            }
            // The open content stream is closed so its drawing is complete before save.
            page.close();
            // A part with no report and no records still gets one blank A4 page, so the saved file
            // has a page to merge.
            if (doc.getNumberOfPages() == 0) {
                doc.addPage(new PDPage(PDRectangle.A4));
            }
            doc.save(part);
        }
    }

    private void writeProperty(Page page, Report r) throws IOException {
        page.text("Property Report", Page.MARGIN, page.width(), PDType1Font.HELVETICA_BOLD, 16);
        // Locale.US keeps the date in ASCII digits, which Helvetica can encode.
        page.text("Transaction ID: " + r.transactionId + "      Generated: "
                        + new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(new Date()),
                Page.MARGIN, page.width(), PDType1Font.HELVETICA, 9);
        if (!r.surveyor.isEmpty()) {
            page.text(r.surveyor, Page.MARGIN, page.width(), PDType1Font.HELVETICA, 9);
        }
        page.gap(8);

        if (!r.details.isEmpty()) {
            page.text("Property details", Page.MARGIN, page.width(), PDType1Font.HELVETICA_BOLD, 13);
            for (String[] d : r.details) {
                page.labelValue(d[0], d[1]);
            }
            page.gap(8);
        }

        if (r.map != null) {
            page.text("Map", Page.MARGIN, page.width(), PDType1Font.HELVETICA_BOLD, 13);
            // The map is scaled to fit the column width and at most 420 points of height, keeping
            // its aspect ratio, and embedded losslessly.
            page.image(LosslessFactory.createFromImage(page.doc, r.map), page.width(), 420);
            page.gap(8);
        }

        distanceTable(page, "Corner distances (m)", r.corners);
        if (r.perimeter != null) {
            page.labelValue("Perimeter (m)", r.perimeter);
            page.gap(8);
        }
        distanceTable(page, "Reference distances (m)", r.references);

        for (int i = 0; i < r.photos.size(); i++) {
            // A photo that fails to decode is skipped together with its caption.
            Bitmap photo = decodePhoto(r.photos.get(i));
            if (photo == null) {
                continue;
            }
            page.text(r.photoCaptions.get(i), Page.MARGIN, page.width(), PDType1Font.HELVETICA_BOLD, 10);
            // Photos are limited to half the column width and 260 points of height.
            page.image(LosslessFactory.createFromImage(page.doc, photo), page.width() / 2, 260);
            page.gap(8);
        }
    }

    private static void distanceTable(Page page, String title, List<String[]> rows) throws IOException {
        if (rows.isEmpty()) {
            return;
        }
        // Column starts at 40, 160 and 300 points from the left edge, for the edge label, the
        // measured value and the entered value.
        float[] x = {Page.MARGIN, Page.MARGIN + 120, Page.MARGIN + 260};
        page.text(title, Page.MARGIN, page.width(), PDType1Font.HELVETICA_BOLD, 13);
        page.row(new String[]{"Edge", "Measured", "Entered"}, x, PDType1Font.HELVETICA_BOLD, 10);
        for (String[] row : rows) {
            page.row(row, x, PDType1Font.HELVETICA, 10);
        }
        page.gap(8);
    }

    private static void writeRecord(Page page, RDPRSyncModel m, int number) throws IOException {
        StringBuilder head = new StringBuilder();
        // Builds a heading such as "3.  Property ID: <id>    Plot No: <plot>", followed by Area
        // and Status when they are not empty.
        head.append(number).append(".  Property ID: ").append(nz(m.getPropertyID()))
                .append("    Plot No: ").append(nz(m.getPlotNo()));
        if (!isEmpty(m.getPropertyPosition())) {
            head.append("    Area: ").append(m.getPropertyPosition());
        }
        if (!isEmpty(m.getStatus())) {
            head.append("    Status: ").append(m.getStatus());
        }
        page.text(head.toString(), Page.MARGIN, page.width(), PDType1Font.HELVETICA_BOLD, 9);
        // Detail lines are indented 14 points and narrowed by the same amount, so they still end
        // at the right margin.
        float x = Page.MARGIN + 14;
        String corners = joined(m.getAutoDistanceArray(), m.getMannualDistanceArray(), m.getIndex_point());
        if (!corners.isEmpty()) {
            page.text("Corner distances (m): " + corners, x, page.width() - 14, PDType1Font.HELVETICA, 9);
        }
        // Reference rows have no entered values, so they never get parenthesised values.
        String refs = joined(m.getPolyline_Distance(), null, m.getIndex_Reference_point());
        if (!refs.isEmpty()) {
            page.text("Reference distances (m): " + refs, x, page.width() - 14, PDType1Font.HELVETICA, 9);
        }
        if (!isEmpty(m.getRemarks())) {
            page.text("Remarks: " + m.getRemarks(), x, page.width() - 14, PDType1Font.HELVETICA, 9);
        }
        page.gap(3);
    }

    /**
     * Each row becomes "label: measured", plus " (entered)" when present, joined with ",  ". For
     * example, measured "[3,4]" with entered "[3.1]" and no labels gives "1-2: 3 (3.1),  2-1: 4",
     * with the measured values rounded.
     */
    private static String joined(String auto, String manual, String labels) {
        List<String[]> rows = new ArrayList<>();
        distances(rows, auto, manual, labels);
        StringBuilder b = new StringBuilder();
        for (String[] r : rows) {
            if (b.length() > 0) {
                b.append(",  ");
            }
            b.append(r[0]).append(": ").append(r[1]);
            if (!r[2].isEmpty()) {
                b.append(" (").append(r[2]).append(")");
            }
        }
        return b.toString();
    }

    /** Decodes a stored Base64 photo, sampled down to at most about 1000 pixels a side. */
    private static Bitmap decodePhoto(String base64) {
        // The key comes from the hash of the Base64 text, so a photo already decoded for an
        // earlier part is taken from the cache.
        String key = "photo" + base64.hashCode();
        Bitmap cached = PdfBitmapCache.getBitmap(key);
        if (cached != null) {
            return cached;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first pass reads only the dimensions and decodes no pixels.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
            o.inSampleSize = 1;
            // inSampleSize doubles until the longer side divided by it is 1000 or less. A
            // 3000x2000 photo goes through 1, 2 and 4 and decodes at 750x500.
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 1000) {
                o.inSampleSize *= 2;
            }
            o.inJustDecodeBounds = false;
            Bitmap photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
            PdfBitmapCache.putBitmap(key, photo);
            return photo;
        } catch (RuntimeException | OutOfMemoryError e) {
            Log.w(TAG, "photo not decoded", e);
            return null;
        }
    }

    // ---------------------------------------------------------------- page layout

    /** A4 pages filled top-down; text the standard font cannot encode is drawn as an image. */
    private static final class Page {
        /**
         * A4 in PDF points is about 595 by 842.
         */
        static final PDRectangle SIZE = PDRectangle.A4;
        static final float MARGIN = 40f;
        /**
         * labelValue starts the value column this many points to the right of the margin.
         */
        static final float LABEL_WIDTH = 150f;

        final PDDocument doc;
        private PDPageContentStream cs;
        /**
         * y is the top of the free space, in points from the bottom edge. Every drawing call moves
         * it down.
         */
        private float y;

        Page(PDDocument doc) {
            this.doc = doc;
        }

        /**
         * Usable width is the page width minus both margins, about 515 points on A4.
         */
        float width() {
            return SIZE.getWidth() - 2 * MARGIN;
        }

        /**
         * Setting cs to null makes the next ensure open a new page.
         */
        void close() throws IOException {
            if (cs != null) {
                cs.close();
                cs = null;
            }
        }

        /**
         * Opens a new page when none is open or when fewer than height points remain above the
         * bottom margin. A new page puts y one margin below the top edge.
         */
        private void ensure(float height) throws IOException {
            if (cs == null || y - height < MARGIN) {
                close();
                PDPage p = new PDPage(SIZE);
                doc.addPage(p);
                cs = new PDPageContentStream(doc, p);
                y = SIZE.getHeight() - MARGIN;
            }
        }

        /**
         * A gap can push y below the margin; the next ensure then starts a new page.
         */
        void gap(float h) {
            y -= h;
        }

        void labelValue(String label, String value) throws IOException {
            ensure(lineHeight(10));
            // Label and value share a top line: y goes back to the top after the label, and the
            // value wraps within the remaining width.
            float top = y;
            show(label, MARGIN, PDType1Font.HELVETICA_BOLD, 10);
            y = top;
            text(value, MARGIN + LABEL_WIDTH, width() - LABEL_WIDTH, PDType1Font.HELVETICA, 10);
        }

        void row(String[] cells, float[] x, PDFont font, float size) throws IOException {
            ensure(lineHeight(size));
            // All cells start at the same top, and cells without an x position are dropped. y
            // moves down once per row.
            for (int i = 0; i < cells.length && i < x.length; i++) {
                float top = y;
                show(cells[i], x[i], font, size);
                y = top;
            }
            y -= lineHeight(size);
        }

        /** Writes text wrapped to maxW starting at x. */
        void text(String text, float x, float maxW, PDFont font, float size) throws IOException {
            // Tabs become spaces and every line break starts a new paragraph. A paragraph the font
            // cannot encode is drawn as one image instead of wrapped text.
            for (String para : text.replace('\t', ' ').split("\r?\n")) {
                if (!encodable(font, para)) {
                    textAsImage(para, x, maxW, font == PDType1Font.HELVETICA_BOLD, size);
                    continue;
                }
                for (String line : wrap(para, font, size, maxW)) {
                    ensure(lineHeight(size));
                    show(line, x, font, size);
                }
            }
        }

        /** One line at (x, y); moves y down by a line. */
        private void show(String line, float x, PDFont font, float size) throws IOException {
            // Labels and table cells come here directly, so any character the font lacks is
            // replaced by "?".
            String safe = encodable(font, line) ? line : replaceUnencodable(font, line);
            // The baseline sits size points below y. After the line, y has moved down a full
            // lineHeight, for example 13.5 points at size 10.
            y -= size;
            cs.beginText();
            cs.setFont(font, size);
            cs.newLineAtOffset(x, y);
            cs.showText(safe);
            cs.endText();
            y -= lineHeight(size) - size;
        }

        void image(PDImageXObject img, float maxW, float maxH) throws IOException {
            // The scale fits both limits and keeps the aspect ratio. A 1000x500 image in 515x420
            // uses 0.515 and is drawn at 515x257.5. Small images are scaled up.
            float scale = Math.min(maxW / img.getWidth(), maxH / img.getHeight());
            float w = img.getWidth() * scale;
            float h = img.getHeight() * scale;
            // Room is reserved for the image plus 4 points above it. The image is drawn at the
            // left margin, whatever the text indent.
            ensure(h + 4);
            y -= 4;
            cs.drawImage(img, MARGIN, y - h, w, h);
            y -= h;
        }

        /** Android lays out scripts the PDF standard fonts lack (e.g. Kannada); the result is embedded. */
        private void textAsImage(String text, float x, float maxW, boolean bold, float size)
                throws IOException {
            // Text is drawn at 3 times the point size, giving 3 pixels per point, then placed in a
            // box maxW points wide and h points high.
            final int scale = 3;
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(size * scale);
            paint.setFakeBoldText(bold);
            int wpx = Math.max(1, (int) (maxW * scale));
            StaticLayout layout = new StaticLayout(text, paint, wpx, Layout.Alignment.ALIGN_NORMAL,
                    1.1f, 0f, false);
            // The image is at least one line high, so an empty paragraph still takes up a line.
            int hpx = Math.max(layout.getHeight(), (int) (lineHeight(size) * scale));
            // RGB_565 uses half the memory of ARGB_8888. The white fill gives the image an opaque
            // background.
            Bitmap bmp = Bitmap.createBitmap(wpx, hpx, Bitmap.Config.RGB_565);
            bmp.eraseColor(Color.WHITE);
            layout.draw(new Canvas(bmp));
            PDImageXObject img = LosslessFactory.createFromImage(doc, bmp);
            // The bitmap is recycled once the PDF image has been created from it.
            bmp.recycle();
            float h = hpx / (float) scale;
            // The whole block goes on one page; it is never split across pages.
            ensure(h);
            cs.drawImage(img, x, y - h, maxW, h);
            y -= h;
        }

        private static float lineHeight(float size) {
            // Line height is 1.35 times the font size.
            return size * 1.35f;
        }

        private static List<String> wrap(String text, PDFont font, float size, float maxW)
                throws IOException {
            List<String> lines = new ArrayList<>();
            StringBuilder line = new StringBuilder();
            // Words are added while the line fits. When the next word does not fit, the current
            // line is closed.
            for (String word : text.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (width(font, size, candidate) <= maxW) {
                    line.setLength(0);
                    line.append(candidate);
                    continue;
                }
                if (line.length() > 0) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                // A single word wider than the column is cut.
                while (width(font, size, word) > maxW && word.length() > 1) {
                    // The longest prefix that fits, never less than one character, becomes its own
                    // line, and the rest is tried again. The final remainder starts the next line.
                    int n = word.length() - 1;
                    while (n > 1 && width(font, size, word.substring(0, n)) > maxW) {
                        n--;
                    }
                    lines.add(word.substring(0, n));
                    word = word.substring(n);
                }
                line.append(word);
            }
            // The last line is always added, so empty text gives one empty line.
            lines.add(line.toString());
            return lines;
        }

        private static float width(PDFont font, float size, String s) throws IOException {
            // PDFBox reports string widths in thousandths of a unit of font size.
            return font.getStringWidth(s) / 1000f * size;
        }

        private static boolean encodable(PDFont font, String s) {
            // An exception while measuring means the font cannot encode the text.
            try {
                font.getStringWidth(s);
                return true;
            } catch (IllegalArgumentException | IOException e) {
                return false;
            }
        }

        private static String replaceUnencodable(PDFont font, String s) {
            StringBuilder b = new StringBuilder();
            // The loop walks code points, so a surrogate pair becomes a single "?".
            for (int i = 0; i < s.length(); ) {
                int cp = s.codePointAt(i);
                String c = new String(Character.toChars(cp));
                b.append(encodable(font, c) ? c : "?");
                i += Character.charCount(cp);
            }
            return b.toString();
        }
    }
}
