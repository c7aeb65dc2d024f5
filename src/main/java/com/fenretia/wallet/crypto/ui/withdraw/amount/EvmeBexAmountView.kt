/*
 * Declares what the withdraw amount screen can be told to do: enable, clear or focus the amount
 * input and the continue action, show networks, address settings, currencies, balances and limits,
 * and display fee, receive-amount, helper, disclaimer and error texts. It also inherits the
 * progress and error members of ProgressErrorView.
 */
package com.fenretia.wallet.crypto.ui.withdraw.amount

import androidx.annotation.DrawableRes
import app.auth3.ProgressErrorView
import crypto.fees.CryptoFeesBreakdownConfiguration
import app.crypto3.Balance2 as AddressConfiguration
import app.crypto3.Network
import app.evmebex.CryptoBalanceWithdrawCalculatedAmountsConfiguration
import app.evmebex.CryptoBalanceWithdrawCurrency
import app.evmebex.CryptoBalanceWithdrawLimits

interface EvmeBexAmountView : ProgressErrorView {
    fun clearErrors()
    fun setContinueEnabled(isEnabled: Boolean)
    fun setAmountInputEnabled(isEnabled: Boolean)
    fun clearAmountInput()
    fun focusAmountInput()
    fun showNetworkList(networks: List<Network>)
    fun showNetworkOptions(networks: List<Network>)
    /**
     * The parameter type is app.crypto3.Balance2, imported under the alias AddressConfiguration.
     */
    fun showAddressConfiguration(addressConfiguration: AddressConfiguration)
    fun showSpendCurrencies(spendCurrencies: List<CryptoBalanceWithdrawCurrency>)
    fun showSelectedNetwork(selectedNetwork: Network)
    /**
     * currencyImageRes must be a drawable resource id, as the DrawableRes annotation marks.
     */
    fun showCurrencyHeader(currencyTicker: String, @DrawableRes currencyImageRes: Int, hint: String, balance: String)
    fun showFeeDisclaimer(disclaimerText: String)
    fun showDisclaimerText(disclaimerText: String)
    fun showHelperText(helperText: String)
    fun showCurrentCurrency(currentCurrency: CryptoBalanceWithdrawCurrency)
    fun showLoader()
    fun hideLoader()
    /**
     * All three values arrive as ready-made strings, so the view does no number formatting of its
     * own.
     */
    fun showReceiveAmounts(cryptoReceiveAmount: String, receiveAmount: String, totalFees: String)
    fun showCalculatedAmountConfig(calculatedAmountConfig: CryptoBalanceWithdrawCalculatedAmountsConfiguration)
    fun showFormConfiguration(configuration: CryptoFeesBreakdownConfiguration)
    fun clearReceiveAmount()
    fun showBalances(balances: List<CryptoBalanceWithdrawCurrency>)
    fun showLimits(limits: CryptoBalanceWithdrawLimits)
    fun showError(errorMessage: String)
    fun showEmptyState()
}
