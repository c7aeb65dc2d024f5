/*
 * Builds the sign-up screen data by loading countries, currencies and the stored default country
 * code in parallel, then combining them into one SignUpViewData. The suspend entry point starts
 * three async loads inside coroutineScope and waits for all of them. It then hands the results to
 * a private builder, which also picks the selected country out of the loaded list.
 */
package activation.interactor

import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import evrarel.CurrencyMapper2 as CurrencyMapper
import app.signup.model.SignUpViewData
import session.CountryRepository
import session.CountryResolver
import session.CurrencyRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LoadSignUpInteractor(
    private val countryRepo: CountryRepository,
    private val currencyRepo: CurrencyRepository,
    private val currencyMapper: CurrencyMapper,
    private val countryNameRepository: CountryResolver
) {
    /**
     * If any of the three loads throws, coroutineScope cancels the other two and rethrows, so no
     * partial data is returned.
     */
    suspend fun loadSignUpData(): SignUpViewData = coroutineScope {
        val countries = async { countryRepo.fetchAllCountries() }
        val currency =
            async { currencyRepo.loadCurrencies(false).map { currencyMapper.toEvraRel(it) } }
        // A missing stored code becomes an empty string, which is passed unchanged both into the
        // view data and into findCountry.
        val defaultInitCountry = async { countryRepo.fetchSelectedCountryCode().orEmpty() }

        createSignUpState(countries.await(), currency.await(), defaultInitCountry.await())
    }

    private fun createSignUpState(
        allowedCountries: List<Country>,
        currencies: List<EvraRel>,
        defaultCountryIsoCode: String
    ) = SignUpViewData(
        countries = allowedCountries,
        currencies = currencies,
        defaultCountryIsoCode = defaultCountryIsoCode,
        selectedCountry = countryNameRepository.findCountry(
            allowedCountries, defaultCountryIsoCode
        ),
    )
}
