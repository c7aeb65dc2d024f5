/*
 * Builds the activity result contracts for a permission request, a dial-prefix result and a
 * country capture, plus an intent for a settings screen; only their input and output types are
 * fixed here.
 */
package app.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import country.CountryIsoResult
import country.CountryResult
import country.CountrySearchInput
import country.DialPrefixResult

interface ContractFactory {

    fun createPermissionsContract(): ActivityResultContract<List<String>, CountryIsoResult>

    fun createResultContract(): ActivityResultContract<Unit, DialPrefixResult>

    fun createSettingsIntent(context: Context): Intent

    fun createCaptureContract(): ActivityResultContract<CountrySearchInput, CountryResult>
}
