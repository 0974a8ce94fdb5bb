/*
 * Lets the user pick one of the PDF files in a pdf_creation folder and view it. onCreate binds the
 * views and then getFileNames fills a spinner. The folder is on external storage below Android R
 * and in the app's Documents directory from R on. Choosing a name in the spinner rebuilds the full
 * path and loads the file into the PDFView. The load reports page changes, which update the title,
 * and completion, which logs the bookmark tree.
 */
package com.melbenix.rdpr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.melbenix.rdpr.CommonHelper.CommonHelper;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class PDFViewActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener {

    PDFView pdfView;
    /**
     * Holds the last page reported by onPageChanged and is passed as the start page on each load,
     * so a newly picked file opens at that page index.
     */
    Integer pageNumber = 0;
    String pdfFileName = "";
    String TAG = "PDFViewActivity";
    int position=-1;
    ArrayAdapter<String> mAdapterAppIDList;
    Spinner mSpinnerAppIDList;
    String strAppIDList ="";
    /**
     * Spinner data: the "Select" entry at index 0, followed by the PDF file names with ".pdf"
     * removed.
     */
    ArrayList<String> AppIDList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);

        init();
        // Must run after init because it attaches the adapter and listener to the spinner that
        // init looks up.
        getFileNames();
    }

    private void init() {
        pdfView = (PDFView)findViewById(R.id.pdfview);
        mSpinnerAppIDList =findViewById(R.id.mSpinnerAppIDList);

        // Defaults to -1 when the launching intent has no "position" extra.
        position =getIntent().getIntExtra("position",-1);

    }

    /**
     * Builds the path from the stored transaction_id under the top-level external storage folder.
     * It returns the full path when the file exists and an empty string otherwise.
     */
    public String PDFPath() {
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/pdf_creation/"+ App.getPref().getString("transaction_id")+".pdf");
        Log.d("folder",String.valueOf(pdfFile));

        String path=String.valueOf(pdfFile);
        Log.d("foldername",String.valueOf(path));
        if (!pdfFile.exists()) {
            return "";
        }
        else {
            return path;
        }

    }

    /**
     * The path is expected without its extension, because ".pdf" is added here. For example,
     * ".../pdf_creation/T1" loads ".../pdf_creation/T1.pdf".
     */
    private void displayFromSdcard(String path) {
        Log.d("applicationId", App.getPref().getString("transaction_id"));
        File file = new File(path+".pdf");
        Log.e("File path",file.getAbsolutePath());
        // Vertical scrolling with swipe enabled. This activity is registered for both page-change
        // and load callbacks.
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();

    }



    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // Page is zero-based, so the title shows page + 1. For example, page 0 of 5 reads "... 1 /
        // 5".
        setTitle(String.format("%s %s / %s", pdfFileName, page + 1, pageCount));
    }


    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();
        List<PdfDocument.Bookmark> tableOfContents = pdfView.getTableOfContents();

        printBookmarksTree(tableOfContents, "-");

    }

    /**
     * Walks the bookmark tree depth-first and adds one "-" to the prefix per level, so a child of
     * a top-level "-" entry logs as "--".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tableOfContents, String sep) {
        for (PdfDocument.Bookmark b : tableOfContents) {

            Log.d(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    public void showAlertDialog(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // ADD TITLE AND OTHER PROPERTIES
        builder.setTitle(getString(R.string.alert));
        builder.setMessage(message).setCancelable(false);
        // POSITIVE BUTTON
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
               // Confirming the alert closes the activity rather than only the dialog.
               PDFViewActivity.this.finish();
            }
        });

        AlertDialog alert = builder.create();
        // FINALLY DISPLAY THE ALERT
        alert.show();
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        MenuItem item = menu.getItem(0);
        // Replaces the first menu item's title with the version string from CommonHelper.
        item.setTitle(CommonHelper.getVersion());
        return true;
    }


    private void getFileNames(){
        File folder ;
        // Added first so the placeholder always sits at index 0, which the adapter below greys out
        // and disables.
        AppIDList.add("Select");
        // Below Android R the folder is at the top of external storage; from R on it is the
        // app-specific Documents directory. The path is rebuilt the same way when an item is
        // selected.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            folder = new File(Environment.getExternalStorageDirectory() + "/pdf_creation");
        }
        else {
            folder= new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/pdf_creation");
            Log.d("pat321",String.valueOf(folder.getAbsolutePath()));
        }
        boolean exists = folder.exists();
        if (exists) {
            File[] files = folder.listFiles();
            for (final File file : files) {
                if (file.isFile()) {
                    Log.d("foldername",String.valueOf(file.getName()));
                    // Stripping ".pdf" here is undone by displayFromSdcard, which appends it
                    // again. For example, "T1.pdf" is listed as "T1".
                    AppIDList.add(file.getName().replace(".pdf",""));
                }
            }
        }



        // Creating adapter for spinner
        mAdapterAppIDList = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, AppIDList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Real entries get black text on state2; the placeholder at index 0 gets blue text
                // on color_background1.
                if(position != 0){
                    tv.setTextColor(Color.BLACK);
                    tv.setBackgroundResource(R.color.state2);
                }else {
                    tv.setTextColor(Color.BLUE);
                    tv.setBackgroundResource(R.color.color_background1);
                }
                return view;
            }
            @Override
            public boolean isEnabled(int position) {
                // The "Select" placeholder cannot be chosen
                if (position == 0) {
                    return false;
                } else{
                    return true;
                }
            }
        };
        mAdapterAppIDList.setDropDownViewResource(R.layout.spinneritem1);

        // attaching data adapter to spinner
        mSpinnerAppIDList.setAdapter(mAdapterAppIDList);

        mSpinnerAppIDList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                strAppIDList = mSpinnerAppIDList.getSelectedItem().toString();
                // The spinner starts on "Select", so the first selection callback loads nothing.
                if(!strAppIDList.equals("Select")){
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        displayFromSdcard(Environment.getExternalStorageDirectory() + "/pdf_creation/"+ strAppIDList);
                    }else {
                        displayFromSdcard(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/pdf_creation/"+ strAppIDList);
                    }
                }
                Log.d("resss2", String.valueOf(strAppIDList));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds the path using the same version-dependent folder as getFileNames. It returns the path
     * when the file exists and an empty string otherwise.
     */
    public String PDFPath(String fileName) {
        File pdfFile ;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            pdfFile = new File(Environment.getExternalStorageDirectory() + "/pdf_creation/"+ fileName +".pdf");
        }
        else {
            pdfFile= new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/pdf_creation/"+ fileName +".pdf");
        }
        Log.d("folder",String.valueOf(pdfFile));

        String path=String.valueOf(pdfFile);
        Log.d("foldername",String.valueOf(path));
        if (!pdfFile.exists()) {
            return "";
        }
        else {
            return path;
        }

    }

}
