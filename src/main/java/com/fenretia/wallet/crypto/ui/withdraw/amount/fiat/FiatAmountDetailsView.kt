/*
 * Declares the rendering operations a screen implements so a presenter can drive a withdrawal
 * amount form. It covers choosing the source account and coin network, showing balance, limits,
 * exchange rate, fees, receive amount, disclaimers and amount errors, and toggling input, loading
 * and empty states. Progress and error display come from ProgressErrorView. Each method only
 * pushes ready-made values, mostly preformatted strings or configuration objects, so formatting
 * and calculation happen on the caller's side.
 */
package com.fenretia.wallet.crypto.ui.withdraw.amount.fiat

import androidx.annotation.DrawableRes
import app.auth3.ProgressErrorView
import app.balance3.MeltaRioUiModel
import app.crypto.withdraw.CryptoWithdrawalAmountConfiguration
import app.crypto.withdraw.WithdrawItem
import app.crypto3.Balance2 as AddressConfiguration
import app.crypto3.CoinNetworkModel
import app.form.WithdrawBalance
import wallet.model.WalletAccount
import crypto.exchange.CryptoExchangeRateBreakdownConfiguration
import crypto.fees.CryptoFeesBreakdownConfiguration
import java.math.BigDecimal

interface FiatAmountDetailsView : ProgressErrorView {
    fun setCurrenciesWithNetwork(currenciesWithNetwork: List<WithdrawItem.CoinNetworkUiModel>)
    fun showSelectedAccount(
        selectedWalletAccount: WalletAccount,
        hint: String,
        @DrawableRes currencyImage: Int
    )
    fun showIneligibleAccounts(ineligibleBalances: List<WithdrawBalance>, selectedAccount: WalletAccount)
    fun setAvailableAccounts(walletAccounts: List<WalletAccount>)

    fun showDetails(uiModel: MeltaRioUiModel)
    fun showCoinNetwork(
        coinNetworkUiModel: WithdrawItem.CoinNetworkUiModel,
        hint: String,
        coinNetworkModel: CoinNetworkModel
    )
    /**
     * Unlike setCurrenciesWithNetwork, this accepts a nullable list, so callers may pass null
     * here.
     */
    fun updateCurrenciesWithNetwork(currenciesWithNetwork: List<WithdrawItem.CoinNetworkUiModel>?)
    fun showExchangeRateConfiguration(exchangeRateConfiguration: CryptoExchangeRateBreakdownConfiguration)
    fun showFeesBreakdown(feesBreakdownConfiguration: CryptoFeesBreakdownConfiguration)
    fun hideFeesBreakdown()
    fun showBalance(balance: String)
    fun showDisclaimer(disclaimerText: String)
    fun showExchangeRate(exchangeRate: String)
    fun showHelperText(helperText: String)
    fun showAmountError(errorMessage: String?)
    fun setConfiguration(configuration: CryptoWithdrawalAmountConfiguration)
    /**
     * Limits are passed as BigDecimal rather than formatted text, so the implementation decides
     * how to format them.
     */
    fun showLimits(minLimit: BigDecimal, maxLimit: BigDecimal)
    fun setSourceAccounts(walletAccounts: List<WalletAccount>)
    /**
     * The parameter type is app.crypto3.Balance2, imported under the alias AddressConfiguration.
     */
    fun showAddressConfiguration(addressConfiguration: AddressConfiguration)
    fun showTotalFees(totalFees: String)
    fun showHighFeesWarning(highTotalFeesText: String)
    fun setReceiveAmount(receiveAmount: String)
    fun setCurrencies(currencies: List<WalletAccount>)
    fun setInputEnabled(isEnabled: Boolean)
    fun clearErrors()
    fun resetAmount()
    fun clearAmount()
    fun showLoadingState()
    fun showEmptyState()
    fun hideExchangeRate()
    fun hideHighFeesWarning()
    fun hideDisclaimer()
}
