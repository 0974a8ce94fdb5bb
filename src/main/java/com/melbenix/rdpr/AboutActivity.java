package com.melbenix.rdpr;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.melbenix.rdpr.CommonHelper.CommonHelper;

/**
 * Static information screen opened from the "about" menu item: what the application is for and
 * the installed version.
 */
public class AboutActivity extends AppCompatActivity {

    TextView mTextViewAboutVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonHelper.language_selection(App.getPref().getString("lang", ""), AboutActivity.this);
        setContentView(R.layout.activity_about);
        setTitle(getResources().getString(R.string.scr_about_title));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mTextViewAboutVersion = (TextView) findViewById(R.id.mTextViewAboutVersion);
        mTextViewAboutVersion.setText(getString(R.string.scr_about_version, CommonHelper.getVersion()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
