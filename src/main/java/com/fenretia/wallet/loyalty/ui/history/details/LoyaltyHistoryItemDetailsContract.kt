/*
 * Presenter contract for the details screen, adding one entry point that renders a single history
 * item.
 */
package com.fenretia.wallet.loyalty.ui.history.details

import app.mvp.MvpPresenter
import solrano.PointsHistoryDetailsUiModel

interface LoyaltyHistoryItemDetailsContract : MvpPresenter<PointsHistoryDetailsView> {
    fun showDetails(details: PointsHistoryDetailsUiModel)
}
