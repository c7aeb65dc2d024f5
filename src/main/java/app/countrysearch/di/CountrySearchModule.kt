/*
 * Builds the country search contract: the second method returns the CountrySearchActivity
 * companion, and the first wraps whatever companion it is given in a CountrySearchContracts, which
 * is returned as a ContractFactory.
 */
package app.countrysearch.di

import app.contracts.ContractFactory
import app.search.contracts.CountrySearchContracts
import com.fenretia.wallet.search.ui.country.CountrySearchActivity

/**
 * Provides dependencies for country search functionality.
 */
class CountrySearchModule {

    fun provideCountrySearchContract(countrySearchActivityCompanion: CountrySearchActivity.Companion): ContractFactory {
        return CountrySearchContracts(countrySearchActivityCompanion)
    }

    fun provideCountrySearchActivityCompanion(): CountrySearchActivity.Companion {
        return CountrySearchActivity
    }
}
