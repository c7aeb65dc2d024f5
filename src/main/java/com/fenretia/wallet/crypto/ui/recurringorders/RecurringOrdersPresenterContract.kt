package com.fenretia.wallet.crypto.ui.recurringorders

import app.mvp.MvpPresenter
import solsatia.CryptoSolsaTiaUiModel as SolsaTiaUiModel

/**
 * selectedCurrencyId is nullable in every method here, so no currency may be selected.
 */
interface RecurringOrdersPresenterContract : MvpPresenter<RecurringOrdersView> {

    fun showCurrency(selectedCurrencyId: String?)

    fun showSolsaTia(solsaTia: SolsaTiaUiModel)

    fun showSelectedCurrency(selectedCurrencyId: String?)

    fun onOrderUpdated(isSuccessful: Boolean, selectedCurrencyId: String?)

    fun onOrderToggled(solsaTia: SolsaTiaUiModel, isChecked: Boolean, currentRecurringOrders: List<SolsaTiaUiModel>)

    fun hideLoading()
}
