/*
 * Declares the presenter calls of the crypto balance withdrawal amount screen behind
 * EvmeBexAmountView. They cover the currency and network lists, the current selection with its
 * spend amount, calculated amounts, fees and the receive amount, currency details with limits and
 * precision, and a disclaimer.
 */
package com.fenretia.wallet.crypto.ui.withdraw.amount

import app.crypto3.Network
import app.mvp.MvpPresenter
import app.evmebex.CryptoBalanceWithdrawAmountConfiguration
import app.evmebex.CryptoBalanceWithdrawCalculatedAmountsConfiguration
import app.evmebex.CryptoBalanceWithdrawCurrency
import app.evmebex.CryptoBalanceWithdrawLimits

interface CryptoBalanceWithdrawAmountContract : MvpPresenter<EvmeBexAmountView> {

    fun showCurrencies(currencies: List<CryptoBalanceWithdrawCurrency>?)
    fun showNetworks(networks: List<Network>?)
    fun showFeesAndReceiveAmount(feesAndReceiveAmount: CryptoBalanceWithdrawCalculatedAmountsConfiguration?)
    fun showCurrentSelection(currentCurrency: CryptoBalanceWithdrawCurrency?, currentNetwork: Network?, spendAmountString: String)
    fun showCalculatedAmount(amount: String, configuration: CryptoBalanceWithdrawAmountConfiguration)
    /**
     * Each of the six details may be null, including the limits and the precision.
     */
    fun showCurrencyDetails(
        currencyCode: String?,
        cryptoCurrencyDisplayCode: String?,
        networkCode: String?,
        amountText: String?,
        limits: CryptoBalanceWithdrawLimits?,
        cryptoCurrencyPrecision: Int?
    )
    /**
     * Both the new and the previous choice are given, so a change can be compared. Either one may
     * be null.
     */
    fun showNetworkSelection(selectedNetwork: Network?, previousNetwork: Network?)
    fun showSelectedBalance(selectedCryptoBalance: CryptoBalanceWithdrawCurrency?, previousCryptoBalance: CryptoBalanceWithdrawCurrency?)

    fun showDisclaimer(disclaimerText: String?)

    fun init()
}
