package com.fenretia.wallet.crypto.ui.withdraw.amount.fiat

import app.crypto.withdraw.EvmeBexFee
import app.crypto.withdraw.CryptoWithdrawalAmountConfiguration
import app.crypto.withdraw.WithdrawItem
import app.crypto3.CoinNetworkModel
import app.form.WithdrawBalance
import app.mvp.MvpPresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency.CryptoSearchResult
import transfer.types.FeeType
import wallet.model.WalletAccount
import java.math.BigDecimal

/**
 * Declares the presenter calls of the fiat-funded withdrawal amount screen behind
 * FiatAmountDetailsView. They cover fees keyed by FeeType with a total, the fiat and crypto
 * amounts under a CryptoWithdrawalAmountConfiguration, and the receive amount. They also cover the
 * wallet account list, the selection and changes of account, balances that cannot be used, the
 * coin and network list, and a crypto search result.
 */
interface EvmeBexAmountContract : MvpPresenter<FiatAmountDetailsView> {
    /**
     * Each fee is looked up by its FeeType. The total and the fiat precision may be null.
     */
    fun showFees(
        fees: Map<FeeType, EvmeBexFee>,
        totalFees: EvmeBexFee?,
        fiatCurrencyPrecision: Int?
    )
    fun showIneligibleBalances(ineligibleBalances: List<WithdrawBalance>, selectedWalletAccount: WalletAccount?)
    fun showFiatAmount(
        fiatAmount: BigDecimal?,
        configuration: CryptoWithdrawalAmountConfiguration?
    )
    /**
     * Takes the configuration together with both amount strings, fiat and crypto.
     */
    fun setConfiguration(
        configuration: CryptoWithdrawalAmountConfiguration,
        fiatAmountString: String,
        cryptoAmountString: String
    )
    fun showDisclaimer(disclaimerText: String?)
    fun setCryptoAmount(amount: String, cryptoWithdrawalConfiguration: CryptoWithdrawalAmountConfiguration)
    fun showReceiveAmount(receiveAmountString: String, spendCurrency: Currency?)
    fun setCurrenciesWithNetwork(currenciesWithNetwork: List<WithdrawItem.CoinNetworkUiModel>?)
    fun showConfiguration(configuration: CryptoWithdrawalAmountConfiguration)
    fun setWalletAccounts(walletAccounts: List<WalletAccount>?)
    fun setSelectedWalletAccount(selectedWalletAccount: WalletAccount?)
    /**
     * Receives the new account, the previous one and the current coin network, and each of them
     * may be null.
     */
    fun onWalletAccountChanged(
        selectedWalletAccount: WalletAccount?,
        previousWalletAccount: WalletAccount?,
        coinNetworkModel: CoinNetworkModel?
    )
    fun onCryptoCurrencySelected(result: CryptoSearchResult)
}
