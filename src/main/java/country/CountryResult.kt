/*
 * Outcome of picking a country: success carries the whole Country, otherwise canceled or failed.
 */
package country

import com.fenretia.wallet.commons.api.model.Country

sealed class CountryResult {
    data class Success(
        val country: Country,
    ) : CountryResult()

    data object Canceled : CountryResult()
    data object Failure: CountryResult()
}
