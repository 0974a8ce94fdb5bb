package com.melbenix.rdpr.utills;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered for CONNECTIVITY_ACTION by MainActivity; passes the connection state on as the
 * "NET-RECEVIED" broadcast with the boolean extra "NET" that MainActivity's receiver acts on.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        Intent net = new Intent("NET-RECEVIED");
        net.putExtra("NET", info != null && info.isConnected());
        context.sendBroadcast(net);
    }
}
