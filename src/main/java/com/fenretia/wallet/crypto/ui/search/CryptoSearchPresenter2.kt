/*
 * Declares the calls the crypto search activity makes into its presenter: setup, taps, search
 * text, sort choices and results from other screens, with answers going back through
 * CryptoSearchView. The activity keeps the cached lists and currency and passes them in as
 * arguments.
 */
package com.fenretia.wallet.crypto.ui.search

import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import app.crypto.option.CryptoOptionAction
import app.crypto.option.WithdrawOptionItem
import app.mvp.MvpPresenter
import app.model4.SortOption

interface CryptoSearchPresenter2 : MvpPresenter<CryptoSearchView> {

    fun initSearchPurpose(searchPurpose: CryptoOptionAction)

    fun onKycActivityResult(kycActivityResult: KycActivityResult)

    fun onSortOptionsRequested(selectedSortType: SortOption, baseCurrencyId: String)

    /**
     * Receives both the consent and the tax id outcomes, each as a plain success flag.
     */
    fun onActivityResultReceived(isSuccessful: Boolean)

    fun onEmptyStateAction()

    fun onDialogConfirmed()

    /**
     * The activity passes the full unfiltered list on every call.
     */
    fun searchCryptoOptions(searchText: String, allCryptoOptions: List<WithdrawOptionItem.CryptoOption>)

    fun onCryptoOptionSelected(
        item: WithdrawOptionItem.CryptoOption,
        searchPurpose: CryptoOptionAction
    )

    fun onSortSelected( //triggered by ui for selecting sortType inside BottomSheet
        sortType: SortOption,
        sortName: String,
        baseWalletCurrency: Currency,
        allCryptoCurrencies: List<Currency>,
        searchPurpose: CryptoOptionAction,
    )
}
