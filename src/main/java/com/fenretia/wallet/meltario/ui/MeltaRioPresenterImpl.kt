/*
 * Renders a MeltaRioUiModel by calling the view's show* methods one after another inside
 * BasePresenter's applyOnView. Before the last call, RoundedListViewProvider builds the summary
 * rows from the model. The presenter keeps no state of its own apart from that provider.
 */
package com.fenretia.wallet.meltario.ui

import app.auth3.ModelProvider as PresenterFacade
import app.balance3.MeltaRioUiModel
import com.fenretia.wallet.base.ui.BasePresenter

class MeltaRioPresenterImpl(
    private val roundedListViewProvider: RoundedListViewProvider,
    presenterFacade: PresenterFacade
) : BasePresenter<MeltaRioView>(presenterFacade), MeltaRioPresenter {

    override fun loadUiModel(meltaRioUiModel: MeltaRioUiModel) {
        applyOnView {
            showToolbarTitle(meltaRioUiModel)
            showTitleHeader(meltaRioUiModel)
            showDisclaimer(meltaRioUiModel)
            showBalanceItems(meltaRioUiModel)
            showRoundedListViews(roundedListViewProvider.createRoundedListViews(meltaRioUiModel))
        }
    }
}
