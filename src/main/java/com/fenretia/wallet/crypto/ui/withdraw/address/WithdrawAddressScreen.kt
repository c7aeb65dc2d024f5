/*
 * Declares what the withdraw address screen must be able to display: configuration and preview
 * models, a provider list or the no-providers state, search, helper and validation feedback, and
 * switches for submit, custodial mode and field visibility. It also inherits progress and error
 * display from ProgressErrorView.
 */
package com.fenretia.wallet.crypto.ui.withdraw.address

import androidx.annotation.IdRes
import crypto.withdraw.preview2.CryptoBalanceWithdrawPreviewConfiguration
import crypto.withdraw.preview.EvmeBexPreviewConfiguration
import provider.details.ProviderDetails
import provider.details.ProviderResult
import app.auth3.ProgressErrorView
import crypto.withdrawal.EvmeBexFieldValidation

interface WithdrawAddressScreen : ProgressErrorView {

    fun showConfiguration(previewConfiguration: CryptoBalanceWithdrawPreviewConfiguration)
    fun showProviderList(uiModel: List<ProviderDetails>)
    fun showPreview(previewConfiguration: EvmeBexPreviewConfiguration)
    fun showNoProviders()
    fun selectOption(@IdRes id: Int)
    fun hideSearch()

    fun showProvider(provider: ProviderResult.Result)
    fun setSubmitEnabled(isEnabled: Boolean)
    fun showInfo(title: Int, description: Int)
    fun showSearchEmpty()
    fun showDefaultState()
    fun showWarning(description: String)
    fun setCustodialMode(isCustodial: Boolean)

    fun showProviderSection()

    fun showSupportText(helperText: String)
    fun showDescription(description: String)
    fun showHelperText(helperText: String)
    fun hideError()
    fun showErrorMessage(errorMessage: String)
    override fun showLoading()
    fun showAddressValue(address: String)
    fun showValidationError(errorMessage: String)
    fun clearInput()
    fun showAddressText(address: String)
    fun showNetworkSelector()
    fun hideHelpText()
    fun dismissKeyboard()
    fun refreshView()
    fun showHelpText(helpText: String)
    fun hideDestinationTagField()

    /**
     * Passes the whole validation object to the view, while showValidationError passes only a
     * finished message.
     */
    fun setValidations(validations: EvmeBexFieldValidation)

}
