package com.melbenix.rdpr;

import android.app.Application;
import android.content.Context;

import com.melbenix.rdpr.database.SqliteHelper;
import com.melbenix.rdpr.utills.Pref;

public class App extends Application {

    public static SqliteHelper mDBHandler;
    private static Pref pref;
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        pref = new Pref(appContext);
        mDBHandler = new SqliteHelper(appContext);
    }

    public static Pref getPref() {
        return pref;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
