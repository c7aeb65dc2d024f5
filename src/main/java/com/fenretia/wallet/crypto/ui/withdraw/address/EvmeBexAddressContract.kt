/*
 * Declares the presenter calls of the withdrawal address screen behind WithdrawAddressScreen. They
 * cover network details and the entered address under a Balance2 configuration, length limits, and
 * the destination tag input with its no-tag consent. They also cover provider search results, and
 * the state of the input, the checkbox and the radio options.
 */
package com.fenretia.wallet.crypto.ui.withdraw.address

import androidx.annotation.IdRes
import app.mvp.MvpPresenter
import app.crypto3.Balance2
import app.crypto3.Network as Network2
import provider.details.ProviderResult
import crypto.withdrawal.CryptoWithdrawalAddressUiState

interface EvmeBexAddressContract : MvpPresenter<WithdrawAddressScreen> {

    fun showNetworkDetails(network: Network2, cryptoCurrencyCode: String, uiState: CryptoWithdrawalAddressUiState)
    fun showEmptyState()

    fun showAddress(enteredAddress: String?, configuration: Balance2)

    /**
     * Both the lower and the upper bound of the address length are given.
     */
    fun setAddressLengthLimits(minLength: Int, maxLength: Int)

    /**
     * destinationTag may be null, but the no-tag consent flag is always a plain boolean.
     */
    fun showTagInput(
        configuration: Balance2,
        uiState: CryptoWithdrawalAddressUiState,
        destinationTag: String?,
        noDestinationTagConsent: Boolean
    )

    fun clearErrors()
    fun showProviderSearchResult(providerSearchResult: ProviderResult)

    fun setProvider(provider: ProviderDisplay)

    fun renderInputState(inputViewData: AddressFieldState.InputView, checkBoxData: AddressFieldState.CheckBox)
    /**
     * Sets the checked, visible and enabled states in one call.
     */
    fun setCheckBoxState(isChecked: Boolean, isVisible: Boolean, isEnabled: Boolean)

    fun setRadioOption(@IdRes radioButtonId: Int, isOptionSelected: Boolean)
    fun hideDestinationTag()

    fun onDialogCancelled()
}
