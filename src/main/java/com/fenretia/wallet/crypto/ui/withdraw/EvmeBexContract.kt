/*
 * Declares the presenter calls of the crypto withdrawal form behind EvmeBexUiView. They cover the
 * rate and fee display, and amounts in fiat and crypto under a CryptoWithdrawalConfiguration. They
 * also cover the choice and change of wallet account, balances that cannot be used, the coin and
 * network list, a crypto search result, and the summary of the withdrawal.
 */
package com.fenretia.wallet.crypto.ui.withdraw

import app.auth3.ProgressErrorView
import app.crypto.withdraw.CryptoWithdrawalConfiguration
import app.crypto.withdraw.WithdrawItem
import app.crypto3.CoinNetworkModel
import app.form.WithdrawBalance
import app.mvp.MvpPresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency.CryptoSearchResult
import java.math.BigDecimal
import wallet.model.WalletAccount

interface EvmeBexContract : MvpPresenter<EvmeBexUiView> {
    fun showEmptyState()
    /**
     * Any of the crypto currency, the fiat currency and the rate may be null.
     */
    fun showCurrencyRate(cryptoCurrency: Currency?, fiatCurrency: Currency?, exchangeRate: BigDecimal?)
    fun showFeesInfo(feesInfo: String?)

    fun showCryptoAmount(
        amount: String,
        cryptoWithdrawalConfiguration: CryptoWithdrawalConfiguration
    )

    fun showAmounts(
        configuration: CryptoWithdrawalConfiguration,
        fiatAmountString: String,
        cryptoAmountString: String
    )

    fun showSpendAndReceiveAmounts(
        spendAmount: String,
        receiveAmount: String,
        cryptoWithdrawalConfiguration: CryptoWithdrawalConfiguration
    )

    fun showCurrencyPair(fiatCurrency: Currency, cryptoCurrency: Currency)
    fun showWalletAccounts(walletAccounts: List<WalletAccount>?)
    /**
     * Receives the new account, the previous one and the current coin network together, and each
     * of them may be null.
     */
    fun showWalletAccountChange(
        selectedWalletAccount: WalletAccount?,
        previousWalletAccount: WalletAccount?,
        coinNetworkModel: CoinNetworkModel?
    )

    fun showSelectedWalletAccount(selectedWalletAccount: WalletAccount?)

    fun showIneligibleBalances(
        ineligibleBalances: List<WithdrawBalance>,
        selectedWalletAccount: WalletAccount?
    )

    /**
     * A null list is accepted as well as an empty one.
     */
    fun showCurrenciesWithNetwork(currenciesWithNetwork: List<WithdrawItem.CoinNetworkUiModel>?)

    fun showCryptoSearchResult(selectedWalletAccount: WalletAccount?, result: CryptoSearchResult)

    /**
     * The summary is built from the account id, the coin network, the fiat amount, the fiat
     * decimal places and the mining fee, and each of them may be null.
     */
    fun showWithdrawalSummary(
        accountId: String?,
        coinNetworkModel: CoinNetworkModel?,
        fiatAmount: BigDecimal?,
        fiatCurrencyDecimalPlaces: Int?,
        miningFee: BigDecimal?
    )

    fun showReceiveAmountDetails(
        receiveAmountString: String,
        exchangeRate: BigDecimal?,
        spendCurrency: Currency?,
        miningFee: BigDecimal?
    )
}
