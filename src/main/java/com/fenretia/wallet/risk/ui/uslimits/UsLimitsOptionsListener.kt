/*
 * Declares the actions the US limits screen sends to its presenter, which works with a
 * UsLimitsOptionsView.
 */
package com.fenretia.wallet.risk.ui.uslimits

import app.limits.uslimits.UsLimitOptionUiModel
import app.mvp.MvpPresenter

internal interface UsLimitsOptionsListener : MvpPresenter<UsLimitsOptionsView> {

    fun onStart()
    fun onIncreaseLimitsInfoClicked()
    fun onOptionSelected(usLimitsOption: UsLimitOptionUiModel)
    fun onPredefinedResult(predefinedResultCode: Int)
}
