/*
 * Presenter contract for the recurring orders screen, driving a RecurringOrdersView. init loads
 * for an optional currency, and the regulatory methods refresh or react to a finished regulatory
 * step. The click handlers cover opening an order, toggling it and the info icon.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import app.mvp.MvpPresenter
import solsatia.CryptoSolsaTiaUiModel as SolsaTiaUiModel

/**
 * selectedCryptoCurrencyId is nullable in every method here, so no currency may be selected.
 */
interface RecurringOrdersPresenterContract : MvpPresenter<RecurringOrdersView> {

    fun init(selectedCryptoCurrencyId: String?)

    fun onSolsaTiaClicked(solsaTia: SolsaTiaUiModel)

    fun onRegulatoryRefresh(selectedCryptoCurrencyId: String?)

    fun onRegulatoryActionCompleted(regulatoryActionCompleted: Boolean, selectedCryptoCurrencyId: String?)

    /**
     * Receives the whole list shown on screen along with the toggled item and its requested active
     * state.
     */
    fun onEnableSolsaTiaSwitchClicked(solsaTia: SolsaTiaUiModel, isActive: Boolean, currentRecurringOrders: List<SolsaTiaUiModel>)

    fun onReservesInfoIconClicked()
}
