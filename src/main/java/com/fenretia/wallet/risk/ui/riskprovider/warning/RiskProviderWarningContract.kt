package com.fenretia.wallet.risk.ui.riskprovider.warning

import app.auth3.ProgressErrorView
import app.mvp.MvpPresenter

/**
 * The warning screen only shows its layout: the view and the presenter add nothing to the base
 * contracts.
 */
interface RiskProviderWarningContract {

    interface View2 : ProgressErrorView

    interface Presenter : MvpPresenter<View2>
}
