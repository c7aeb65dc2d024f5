/*
 * Declares the navigation events raised by the deposit options screen to whoever hosts it: a
 * chosen option type, instrument or card details, a country filter, and back, close or dismiss
 * requests.
 */
package com.fenretia.wallet.deposit.ui.optionsgroup

import card.details.CardDetailsParams
import deposit3.DepositFlowParams
import deposit6.OptionType

interface DepositOptionSelectionCallback {
    fun onDepositOptionTypeSelected(depositOptionType: OptionType)
    fun onBackRequested()
    fun onCloseRequested()
    fun onDismissRequested()
    /**
     * isGamblingPurpose defaults to false. DepositOptionsGroupFragment relies on that default
     * because it forwards without passing the flag.
     */
    fun onInstrumentSelected(
        instrumentId: String,
        depositOptionType: OptionType,
        isGamblingPurpose: Boolean = false
    )
    fun onOptionWithAvailableInstrumentsSelected(
        depositFlowParams: DepositFlowParams,
        shouldShowAddButton: Boolean = true
    )
    fun onCardDetailsSelected(cardDetailsParams: CardDetailsParams)
    fun onCardOptionWithNoAvailableInstrumentsSelected(
        isGamblingPurpose: Boolean = false
    )
    fun onCountriesFiltered(includeCountries: List<String>, depositOptionType: OptionType)
}
