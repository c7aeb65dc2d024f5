/*
 * Defines what a crypto withdraw screen must be able to display. Whoever drives the screen pushes
 * ready-made data into it: accounts, coin networks, limits, prices, fees, amounts, errors and
 * dialogs. The implementer only renders that data. Because it extends ProgressErrorView, the same
 * implementer also controls the loading indicator.
 */
package com.fenretia.wallet.crypto.ui.withdraw

import androidx.annotation.DrawableRes
import app.auth3.ProgressErrorView
import app.balance3.MeltaRioUiModel
import app.crypto.withdraw.WithdrawItem
import app.crypto3.Balance2
import app.crypto3.CoinNetworkModel
import app.form.WithdrawBalance
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal
import wallet.model.WalletAccount

interface EvmeBexUiView : ProgressErrorView {

    fun showAddressConfiguration(addressConfiguration: Balance2)

    fun showEmptyState()

    fun showCurrencySelection(
        fiatCurrency: Currency,
        cryptoCurrency: Currency
    )

    fun showWalletAccounts(walletAccounts: List<WalletAccount>)

    /**
     * currencyImage must be a drawable resource id, which the annotation lets lint check at call
     * sites.
     */
    fun showWalletAccount(
        selectedWalletAccount: WalletAccount,
        hint: String,
        @DrawableRes currencyImage: Int
    )

    fun showIneligibleBalances(ineligibleBalances: List<WithdrawBalance>, selectedAccount: WalletAccount)

    /**
     * Unlike showCoinsListWithNetwork, this takes a nullable list, so implementers must handle
     * null as well as an empty list.
     */
    fun showCurrenciesWithNetwork(currenciesWithNetwork: List<WithdrawItem.CoinNetworkUiModel>?)

    fun showCoinsListWithNetwork(currenciesWithNetwork: List<WithdrawItem.CoinNetworkUiModel>)

    fun showCoinNetworkSelection(
        coinNetworkUiModel: WithdrawItem.CoinNetworkUiModel,
        hint: String,
        coinNetworkModel: CoinNetworkModel
    )

    fun showCoinNetwork(uiModel: MeltaRioUiModel)

    fun showLimits(minLimit: BigDecimal, maxLimit: BigDecimal)
    /**
     * isCryptoBuy tells the implementer which direction the price from baseCurrency to
     * quoteCurrency should be read in.
     */
    fun showPriceInfo(baseCurrency: Currency, quoteCurrency: Currency, currentPrice: BigDecimal, isCryptoBuy: Boolean)
    fun showHelperText(helperText: String)
    fun showReceiveAmount(receiveAmount: String)
    fun showBalance(balance: String)
    fun showCurrencies(currencies: List<WalletAccount>)
    fun showAccountsList(walletAccounts: List<WalletAccount>)
    fun showMinimumLimit()
    fun showMaximumLimit()
    fun clearInputs()
    fun setSubmitEnabled(isEnabled: Boolean)
    fun showFeeSummary(feeAmount: String, totalFiatAmount: String)
    fun showMiningFee(miningFee: BigDecimal)
    /**
     * Receives both the formatted text and the raw rate, so the implementer can keep the number
     * without parsing the string.
     */
    fun showExchangeRate(formattedExchangeRate: String, exchangeRate: BigDecimal)
    fun clearReceiveAmount()
    fun showInfoDialog(title: String, description: String)
    fun showError(errorMessage: String?)
    /**
     * The text and the visibility flag arrive separately, so implementers must decide what to show
     * when the flag is true but the text is null.
     */
    fun showFeesInfoVisibility(feesInfo: String?, isFeesInfoVisible: Boolean)
    /**
     * Redeclared from ProgressErrorView; a single implementation satisfies both declarations.
     */
    override fun showLoading()
    override fun hideLoading()
}
