/*
 * Starts KYC for one instrument and country from an Activity.
 */
package kyc.navigation

import android.app.Activity

interface InstrumentKycNavigator {
    fun startInstrumentKyc(from: Activity, instrumentId: Long, countryId: String)
}
