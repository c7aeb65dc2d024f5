/*
 * Tracks whether the device has an active or connecting network by listening for connectivity and
 * Wi-Fi state broadcasts. It tells a single listener only when that state flips. register attaches
 * the receiver once and replaces the listener, unregister detaches both, and isConnected returns
 * the state last computed in onReceive.
 */
package com.welrolix.nanoclient

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

internal class ConnectivityReceiver: BroadcastReceiver() {

    internal interface ConnectivityListener {
        fun connectionChanged(isConnected: Boolean)
    }

    private var listener: ConnectivityListener? = null
    private var isRegistered = false
    /**
     * Starts false, so the first broadcast that finds a network fires connectionChanged(true).
     */
    private var isConnected = false

    override fun onReceive(context: Context, intent: Intent) {
        // The previous state is kept so the listener hears only transitions, not every broadcast.
        val connected: Boolean = isConnected

        // we just want to know if we're connected in any way
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting

        if (connected != isConnected) {
            listener?.connectionChanged(isConnected)
        }
    }

    fun register(context: Context?, listener: ConnectivityListener) {
        if (context == null) {
            return
        }

        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)

        // This guard stops a second register call from registering the same receiver again, yet
        // the new listener still replaces the old one.
        if (!isRegistered) {
            context.registerReceiver(this, intentFilter)
            isRegistered = true
        }

        this.listener = listener
    }

    fun unregister(context: Context?) {
        if (context == null) {
            return
        }

        // When nothing is registered, the call does nothing and leaves the listener in place.
        if (isRegistered) {
            context.unregisterReceiver(this)
            isRegistered = false
            listener = null
        }
    }

    fun isConnected(): Boolean {
        return isConnected
    }

}
