/*
 * Reports whether the current default network can reach the internet, querying fresh state on
 * every call and requiring the system to have validated that network.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import session.ConnectionStatus

class ConnectivityChecker(private val context: Context) : ConnectionStatus {
    override fun isConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // With no active network the capabilities are null, so the ?. check yields null and the
        // result is false; both capabilities must be present, so a network that claims internet
        // but failed validation still counts as disconnected.
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
