/*
 * Presenter contract for the risk-provider error screen: showError picks the message and retry
 * moves on.
 */
package com.fenretia.wallet.risk.ui.riskprovider

import app.mvp.MvpPresenter
import com.fenretia.wallet.networking.model.DataException

interface RiskProviderErrorPresenter : MvpPresenter<RiskProviderErrorView> {

    fun showError(error: DataException)
    fun retry()
}
