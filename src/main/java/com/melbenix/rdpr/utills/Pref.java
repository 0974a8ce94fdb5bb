/*
 * Typed access to the private preferences file SSLR_RDPR. Every call opens the file by name
 * through the stored context, so all Pref instances share the same data. Getters return a fallback
 * when a key is missing or holds another type. Setters each write one key and, except for
 * booleans, commit it synchronously.
 */
package com.melbenix.rdpr.utills;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {
    private Context mContext;
    public Pref(Context context)
    {
        mContext=context;
    }

    /**
     * Returns null both when the key is absent and when it holds a non-String value, because
     * SharedPreferences throws ClassCastException in that case and the catch turns it into null.
     */
    public String getString(String key) {
        SharedPreferences prefs = mContext.getSharedPreferences("SSLR_RDPR", Context.MODE_PRIVATE);
        try {
            return prefs.getString(key, null);
        } catch (Exception ex) {

            return null;
        }
    }
    public String getString(String key, String defaultValue) {
        SharedPreferences prefs = mContext.getSharedPreferences("SSLR_RDPR", Context.MODE_PRIVATE);
        try {
            return prefs.getString(key, defaultValue);
        } catch (Exception ex) {

            return null;
        }
    }


    /**
     * A missing key, a stored 0 and a key of another type all return 0, so callers cannot tell
     * them apart.
     */
    public int getInt(String key) {
        SharedPreferences prefs = mContext.getSharedPreferences("SSLR_RDPR", Context.MODE_PRIVATE);
        try {
            return prefs.getInt(key, 0);
        } catch (Exception ex) {

            return 0;
        }
    }
    public long getLong(String key) {
        SharedPreferences prefs = mContext.getSharedPreferences("SSLR_RDPR", Context.MODE_PRIVATE);
        try {
            return prefs.getLong(key, 0L);
        } catch (Exception ex) {

            return 0;
        }
    }
    public float getFloat(String key) {
        SharedPreferences prefs = mContext.getSharedPreferences("SSLR_RDPR", Context.MODE_PRIVATE);
        try {
            return prefs.getFloat(key, 0);
        } catch (Exception ex) {

            return 0;
        }
    }

    public boolean getBoolean(String key) {
        SharedPreferences prefs = mContext.getSharedPreferences("SSLR_RDPR", Context.MODE_PRIVATE);
        try {
            return prefs.getBoolean(key, false);
        } catch (Exception ex) {

            return true;
        }
    }
    public void put(String key, String value) {
        SharedPreferences prefs = mContext.getSharedPreferences("SSLR_RDPR", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
    }
    /**
     * apply updates memory at once and writes to disk in the background. The other setters use
     * commit, which blocks until the write finishes.
     */
    public void put(String key, boolean value) {
        SharedPreferences prefs = mContext.getSharedPreferences("SSLR_RDPR", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        edit.apply();

    }
    /**
     * Overloads are picked by the argument's static type: put("k", 5) stores an int and put("k",
     * 5L) stores a long. Reading a value back with the getter of the other type falls back to 0.
     */
    public void put(String key, long value) {
        SharedPreferences prefs = mContext.getSharedPreferences("SSLR_RDPR", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, value);
        edit.commit();
    }
    public void put(String key, float value) {
        SharedPreferences prefs = mContext.getSharedPreferences("SSLR_RDPR", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putFloat(key, value);
        edit.commit();
    }
    public void put(String key, int value) {
        SharedPreferences prefs = mContext.getSharedPreferences("SSLR_RDPR", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key,  value);
        edit.commit();
    }
    /**
     * Removes the key and commits synchronously. Afterwards the getters return their fallback
     * values for it.
     */
    public void remove(String key) {
        this.mContext.getSharedPreferences("SSLR_RDPR", Context.MODE_PRIVATE).edit().remove(key).commit();
    }
}
