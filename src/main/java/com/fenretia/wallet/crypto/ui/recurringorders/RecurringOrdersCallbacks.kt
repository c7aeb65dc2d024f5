/*
 * Presenter contract for the reserves summary; it identifies reserves by a Long id to toggle or
 * remove them, and by a full model to show their details.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import solsatia.CryptoSolsaTiaUiModel as SolsaTiaUiModel
import app.mvp.MvpPresenter

public interface RecurringOrdersCallbacks : MvpPresenter<RecurringOrdersSummaryView> {
    public fun onRetry()
    
    public fun setReserveActive(reserveId: Long, isActive: Boolean)
    
    public fun removeReserve(reserveId: Long)
    
    public fun showReserveDetails(reserve: SolsaTiaUiModel)
}
