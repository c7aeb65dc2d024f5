/*
 * Reads the install referrer once, starting as soon as the provider is constructed, and exposes it
 * through referrer. Construction opens the client connection. The setup callback then fetches the
 * referrer string, logs any failure to crashTracker, stores the result and closes the connection.
 */
package com.solvibex.skrillpayments.v2.ui.registration

import analytics.Logger2
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class ReferralLinkProvider(
    private val client: InstallReferrerClient,
    private val crashTracker: Logger2
) {

    /**
     * Null until the setup callback has run. It stays null when the response code is not OK or
     * when reading the referrer throws.
     */
    var referrer: String? = null
        private set

    init {
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                var referrerLink: String? = null
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            referrerLink = client.installReferrer.installReferrer
                        } catch (exception: RemoteException) {
                            crashTracker.logError(exception)
                        } catch (exception: SecurityException) {
                            crashTracker.logError(exception)
                        }
                    }
                    else -> {
                        crashTracker.logError(IllegalStateException("ReferralLinkProvider err: $responseCode"))
                    }
                }
                // Assigned on every path, so a failed read leaves the value null.
                referrer = referrerLink
                // Closed after each setup result, so the connection serves a single read.
                client.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
                // Ignored
            }
        })
    }

}
