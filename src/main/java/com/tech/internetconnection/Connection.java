/*
 * Reports whether the device has an active network, using one shared instance whose static context
 * each getInstance call replaces; isOnline reads the active network from ConnectivityManager on
 * every call.
 */
package com.tech.internetconnection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connection {
    ConnectivityManager connectivityManager;
    NetworkInfo wifiInfo, mobileInfo;
    boolean connected = false;
    private static Connection instance = new Connection();
    static Context context;
    public static Connection getInstance(Context ctx) {
        context = ctx;
        return instance;
    }

    public boolean isOnline() {
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isConnectedOrConnecting();
            return connected;


        } catch (Exception e) {
            // On any exception, returns the result of the last check that succeeded, or false if
            // none has.
            return connected;
        }
    }
}
