/*
 * Shows a searchable list of countries for the bank account form and returns the user's pick to
 * the caller. RapidCountrySearchContract puts the countries into the launching intent, and
 * onCreate reads them back and passes them to the presenter. showItems then replaces each
 * country's name through countryNameRepository before handing the list to the adapter.
 */
package com.fenretia.wallet.deposit.ui.addbankaccount

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.commons.api.model.Country
import session.CountryResolver

class RapidCountrySearchActivity :
    HiltRapidCountrySearchActivity<OptionsDecorated, DepositOptionKind, Country>(),
    OptionsDecorated {

    /**
     * Has to be assigned before showItems runs, because every name shown is looked up through it.
     */
    lateinit var countryNameRepository: CountryResolver

    override val presenterClass: Class<DepositOptionKind> = DepositOptionKind::class.java

    override fun showItems(items: List<Country>) {
        super.setupResults(
            RapidCountrySearchAdapter(
                items.map { country ->
                    country.copy(name = countryNameRepository.getCountryName(country.isoCode))
                },
                this,
                presenter
            )
        )
    }

    /**
     * Opens [RapidCountrySearchActivity] with the given countries; the returned result is
     * parsed with [TransferMethod].
     */
    class RapidCountrySearchContract :
        ParsingResultContract<
            RapidCountrySearchContract.Input,
            NoticeAccent
            >(TransferMethod()) {

        data class Input(val countries: List<Country>)

        // Besides the countries, the intent carries a "show_pin" extra set to true, which this
        // class does not read.
        override fun createIntent(context: Context, input: Input): Intent = Intent(
            context,
            RapidCountrySearchActivity::class.java
        ).putExtras(
            bundleOf(
                EXTRA_RAPID_COUNTRIES to input.countries,
                "show_pin" to true
            )
        )
    }

    companion object {

        @VisibleForTesting
        const val EXTRA_RAPID_COUNTRIES: String = "extra_rapid_countries"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as DepositOptionKind).setCountries(
            intent?.let { IntentCompat.getParcelableArrayListExtra(it, EXTRA_RAPID_COUNTRIES, Country::class.java) }
        )
    }
}
