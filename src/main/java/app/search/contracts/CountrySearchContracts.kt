/*
 * Supplies the ContractFactory activity result contracts for the country search screens: dial
 * prefix search, country search with input, and ISO search taking a list of strings. It also
 * builds a settings intent.
 */
package app.search.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.contracts.ContractFactory
import com.fenretia.wallet.search.ui.country.CountrySearchActivity
import com.fenretia.wallet.search.ui.countryiso.CountryIsoSearchActivity
import com.fenretia.wallet.search.ui.dialprefix.DialPrefixSearchActivity
import country.CountryIsoResult
import country.CountryResult
import country.CountrySearchInput
import country.DialPrefixResult

class CountrySearchContracts(
    private val countrySearchActivityCompanion: CountrySearchActivity.Companion
) : ContractFactory {
    /**
     * Each create call constructs a fresh contract instance.
     */
    override fun createResultContract(): ActivityResultContract<Unit, DialPrefixResult> =
        DialPrefixSearchActivity.DialPrefixSearchContract()

    override fun createCaptureContract(): ActivityResultContract<CountrySearchInput, CountryResult> =
        CountrySearchActivity.PinShownContract()

    override fun createPermissionsContract(): ActivityResultContract<List<String>, CountryIsoResult> =
        CountryIsoSearchActivity.ActivityLauncher()

    /**
     * The intent comes from the injected CountrySearchActivity companion, which builds one with a
     * PIN for all countries.
     */
    override fun createSettingsIntent(context: Context): Intent =
        countrySearchActivityCompanion.createIntentWithPinForAllCountries(context)
}
