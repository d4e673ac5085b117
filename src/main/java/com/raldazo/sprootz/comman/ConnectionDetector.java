/*
 * Checks network reachability through the system ConnectivityManager in two ways. One test looks
 * at two fixed network types and also accepts a link that is still being set up. The other looks
 * only at the active network and needs it to be fully connected.
 */
package com.raldazo.sprootz.comman;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

    private Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager)
                _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfoMob = connectivity.getNetworkInfo(0);
        NetworkInfo netInfoWifi = connectivity.getNetworkInfo(1);
        // This returns false only when both infos are null or not connected-or-connecting. A type
        // still connecting counts as online here, unlike in the check below.
        if ((netInfoMob == null || !netInfoMob.isConnectedOrConnecting()) && (
                netInfoWifi == null || !netInfoWifi.isConnectedOrConnecting()))
            return false;

        return true;
    }

    public boolean isConnectingToInternetOffline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Reports whether the active network is connected
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
