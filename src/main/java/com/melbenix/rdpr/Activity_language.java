package com.melbenix.rdpr;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.melbenix.rdpr.CommonHelper.CommonHelper;

/**
 * First-run language choice, opened by SplashActivity when the language table is empty. A choice
 * stores one row in the language table, sets the "lang" preference, applies the locale and goes
 * on to DepartmentRegistrationActivity, as SplashActivity does when a language is already stored.
 */
public class Activity_language extends AppCompatActivity {

    /**
     * The exact texts SplashActivity compares the stored row with (they are also the values of
     * R.string.english and R.string.kanada in both locales). Any other text would leave the next
     * start without a screen to go to.
     */
    static final String LANGUAGE_ENGLISH = "English";
    static final String LANGUAGE_KANNADA = "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1";

    Button mButtonEnglish, mButtonKannada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        setTitle(getResources().getString(R.string.app_name));

        mButtonEnglish = (Button) findViewById(R.id.mButtonEnglish);
        mButtonKannada = (Button) findViewById(R.id.mButtonKannada);

        mButtonEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLanguage(LANGUAGE_ENGLISH, "en");
            }
        });
        mButtonKannada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLanguage(LANGUAGE_KANNADA, "kn");
            }
        });
    }

    /**
     * Replaces the stored language with the choice, then continues to registration.
     *
     * @param language the row text, "English" or the Kannada label
     * @param lang     the locale code kept in the "lang" preference, "en" or "kn"
     */
    void chooseLanguage(String language, String lang) {
        App.mDBHandler.delete_language();
        ContentValues values = new ContentValues();
        values.put("language", language);
        App.mDBHandler.add_language(values);
        App.getPref().put("lang", lang);
        // Sets the default locale and the base context configuration, so the next screen loads
        // its strings in the chosen language.
        CommonHelper.language_selection(lang, Activity_language.this);

        Intent intent = new Intent(Activity_language.this, DepartmentRegistrationActivity.class);
        startActivity(intent);
        finish();
    }
}
