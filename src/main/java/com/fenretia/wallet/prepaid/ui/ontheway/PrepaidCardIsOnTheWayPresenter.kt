/*
 * Handles user actions and loads data for the damaged-card replacement screen, reporting results
 * back through its view.
 */
package com.fenretia.wallet.prepaid.ui.ontheway

import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardReplacementOnTheWayModel

interface PrepaidCardIsOnTheWayPresenter : MvpPresenter<PrepaidCardIsOnTheWayDamagedView> {
    fun loadReplacementModel(replacementOnTheWayModel: PrepaidCardReplacementOnTheWayModel)
    fun onReplaceCardClicked(replacementOnTheWayModel: PrepaidCardReplacementOnTheWayModel)
    fun onActionClicked()
}
