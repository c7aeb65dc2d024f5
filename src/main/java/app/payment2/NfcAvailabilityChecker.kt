/*
 * Reports whether activation can be offered: only when the device has an NFC adapter, Google Play
 * services report SUCCESS, and the verifier's isEnabled is exactly false.
 */
package app.payment2

import android.content.Context
import android.nfc.NfcAdapter
import app.auth.AccountVerifier
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class NfcAvailabilityChecker(
    private val context: Context,
    private val activationSharedApi: AccountVerifier
) {

    fun isAvailableForActivation(): Boolean {
        val nfc = NfcAdapter.getDefaultAdapter(context)
        return nfc != null &&
            isGooglePlayAvailable() &&
            activationSharedApi.isEnabled == false
    }

    private fun isGooglePlayAvailable() =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
