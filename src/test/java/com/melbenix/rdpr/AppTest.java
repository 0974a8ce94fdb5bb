/*
 * Checks under Robolectric that the running App opens its database handler and its preference
 * store, and that the language table holds one stored choice at a time. The first test reads a
 * preference through App.getPref() and then through plain SharedPreferences, so the two must share
 * the "SSLR_RDPR" file. The second test removes the stored language before adding another.
 */
package com.melbenix.rdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void applicationOpensTheDatabaseAndThePreferences() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(App.mDBHandler);
        assertEquals("sslr_rdpr", App.mDBHandler.getDatabaseName());
        assertNotNull(app.getDatabasePath("sslr_rdpr"));
        // On a fresh app the "lang" key is unset, so the read gives null.
        assertNull(App.getPref().getString("lang"));
        App.getPref().put("lang", "kn");
        // Reading the key back through SharedPreferences in mode 0 shows that put writes straight
        // into the "SSLR_RDPR" file.
        assertEquals("kn", app.getSharedPreferences("SSLR_RDPR", 0).getString("lang", null));
    }

    @Test
    public void languageStoreKeepsAndReplacesTheChoice() {
        // The language table must start the test empty.
        assertEquals(0, App.mDBHandler.get_count_language());
        ContentValues english = new ContentValues();
        english.put("language", "English");
        App.mDBHandler.add_language(english);
        assertEquals(1, App.mDBHandler.get_count_language());
        assertEquals("English", App.mDBHandler.get_language());

        // The count of one after the next add shows the English row is gone, so the table keeps a
        // single choice.
        App.mDBHandler.delete_language();
        ContentValues kannada = new ContentValues();
        kannada.put("language", "ಕನ್ನಡ");
        App.mDBHandler.add_language(kannada);
        assertEquals(1, App.mDBHandler.get_count_language());
        assertEquals("ಕನ್ನಡ", App.mDBHandler.get_language());
    }
}
