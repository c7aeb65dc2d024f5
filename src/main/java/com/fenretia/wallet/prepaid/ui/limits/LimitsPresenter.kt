/*
 * Presenter contract that takes a ready limits model and fills the limits screen.
 */
package com.fenretia.wallet.prepaid.ui.limits

import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardLimitsUiModel

interface LimitsPresenter : MvpPresenter<LimitsView> {

    fun loadLimits(limits: PrepaidCardLimitsUiModel)
}
