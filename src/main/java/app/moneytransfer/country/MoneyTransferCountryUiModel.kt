/*
 * Immutable row state for one money transfer country, pairing country and currency codes with
 * three availability flags.
 */
package app.moneytransfer.country

internal data class MoneyTransferCountryUiModel(
    val countryIsoCode: String,
    val countryName: String,
    val currencyIsoCode: String,
    val currencyName: String,
    val isDisabled: Boolean,
    val isUnderMaintenance: Boolean,
    val isRestrictedCorridor: Boolean,
)
