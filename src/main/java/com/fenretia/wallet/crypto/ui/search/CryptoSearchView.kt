/*
 * Declares the screen contract for searching crypto options. The caller pushes option lists,
 * currencies, sort state and the empty, no-result, error or content states into the view, and asks
 * it to open a trade pair, tax ID submission or startTaldaVik flow. As an interface it holds no
 * state and sets no call order.
 */
package com.fenretia.wallet.crypto.ui.search

import com.fenretia.wallet.commons.api.model.Currency
import app.crypto.option.CryptoOptionAction
import app.crypto.option.WithdrawOptionItem
import kyc2.KycConfiguration
import kyc2.KycRequirement
import app.auth3.ProgressErrorView
import app.crypto2.CryptoSortingUiModel
import app.model4.SortOption
import app.crypto3.TaxIdAction

interface CryptoSearchView : ProgressErrorView {

    fun showAllCryptoOptions(allCryptoOptions: List<WithdrawOptionItem.CryptoOption>)

    /**
     * Unlike showAllCryptoOptions, this takes the wider item type, so the list may mix maintenance
     * disclaimers with crypto options.
     */
    fun showCryptoOptions(cryptoOptions: List<WithdrawOptionItem>)

    fun showCryptoCurrencies(cryptoCurrencies: List<Currency>)

    fun showBaseCurrency(baseCurrencyId: String)

    fun showWalletCurrency(baseWalletCurrency: Currency)

    fun openCryptoTrade(baseCurrencyId: String, quoteCurrencyId: String)

    fun showEmptyState()

    fun showNoResults()

    fun showSortType(sortType: SortOption, viewByText: String)

    fun showSortOptions(sortOptions: List<CryptoSortingUiModel>)

    fun showContent()

    fun showError()

    fun setProgressVisible(isVisible: Boolean)

    /**
     * Redeclared from ProgressErrorView, so one implementation satisfies both interfaces.
     */
    override fun hideLoading()

    fun startTaldaVik(kycConfiguration: KycConfiguration, kycStartingPoint: KycRequirement)

    fun openTaxIdSubmission(submitTaxIdAction: TaxIdAction.SubmitTaxId)

    fun setSearchPurpose(searchPurpose: CryptoOptionAction)
    fun refreshOptions()
    fun navigateToTradePair(baseCurrencyId: String, quoteCurrencyId: String)
    fun showTradePair(baseCurrencyId: String, quoteCurrencyId: String)
}
