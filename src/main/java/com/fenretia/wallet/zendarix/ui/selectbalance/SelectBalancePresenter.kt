/*
 * Presenter contract whose selectBalance hands a MeltaRioUiModel on toward the view.
 */
package com.fenretia.wallet.zendarix.ui.selectbalance

import app.mvp.MvpPresenter
import app.balance3.MeltaRioUiModel

interface SelectBalancePresenter : MvpPresenter<SelectBalanceView> {

    fun selectBalance(meltaRioUiModel: MeltaRioUiModel)
}
