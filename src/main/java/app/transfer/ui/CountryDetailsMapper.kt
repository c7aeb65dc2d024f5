/*
 * Builds the UI model for one money transfer destination country. The country is disabled when its
 * delivery methods are all restricted or all under maintenance. Both flags are also kept apart for
 * the UI.
 */
package app.transfer.ui

import android.content.Context
import app.moneytransfer.country.MoneyTransferCountryUiModel
import app.moneytransfer.model.MoneyTransferCountry
import com.fenretia.wallet.gui.utils.CurrencyNameMapper
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferFormatter

internal class CountryDetailsMapper(private val context: Context) {

    fun buildCountryDetails(country: MoneyTransferCountry): MoneyTransferCountryUiModel {
        val isCountryRestricted =
            MoneyTransferFormatter.areAllRestrictedCorridor(country.deliveryMethods)
        val isCountryUnderMaintenance =
            MoneyTransferFormatter.areAllUnderMaintenance(country.deliveryMethods)
        // The codes are uppercased for display, but the currency name lookup gets the code as the
        // country supplied it.
        return MoneyTransferCountryUiModel(
            countryIsoCode = country.isoCode.uppercase(),
            countryName = country.name,
            currencyIsoCode = country.currency.uppercase(),
            currencyName = CurrencyNameMapper.getCurrencyNameByCode(context, country.currency),
            isDisabled = isCountryRestricted || isCountryUnderMaintenance,
            isUnderMaintenance = isCountryUnderMaintenance,
            isRestrictedCorridor = isCountryRestricted
        )
    }
}
