/*
 * Callbacks the presenter uses to fill the screen. Most of them take the whole MeltaRioUiModel,
 * while showRoundedListViews takes rows already built from it.
 */
package com.fenretia.wallet.meltario.ui

import app.auth3.ProgressErrorView
import app.balance3.MeltaRioUiModel
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel

interface MeltaRioView : ProgressErrorView {

    fun showDisclaimer(meltaRioUiModel: MeltaRioUiModel)

    fun showBalanceItems(meltaRioUiModel: MeltaRioUiModel)

    fun showToolbarTitle(meltaRioUiModel: MeltaRioUiModel)

    fun showTitleHeader(meltaRioUiModel: MeltaRioUiModel)

    fun showRoundedListViews(roundedListViews: List<GarteTorUiModel>)
}
