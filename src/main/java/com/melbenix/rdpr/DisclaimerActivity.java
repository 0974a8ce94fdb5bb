package com.melbenix.rdpr;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.melbenix.rdpr.CommonHelper.CommonHelper;

/**
 * Static information screen opened from the "disclaimer" menu item: the map data is indicative
 * and is not a legal document.
 */
public class DisclaimerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonHelper.language_selection(App.getPref().getString("lang", ""), DisclaimerActivity.this);
        setContentView(R.layout.activity_disclaimer);
        setTitle(getResources().getString(R.string.scr_disclaimer_title));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
