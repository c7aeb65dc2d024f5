/*
 * Declares the dashboard presenter contract, bound through MvpPresenter to a DashboardView3.
 * Callers use it to drive loading and going back, to start or restore from a DashboardInitConfig,
 * and to forward analytics, lite-account and KYC results.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import app.analytics.merchant.MerchantAnalyticsUiModel
import app.mvp.MvpPresenter
import com.solvibex.skrillpayments.v2.ui.liteaccount.LiteAccountResult
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult

interface DashboardView2 : MvpPresenter<DashboardView3> {
    fun showDashboard()
    fun showLoadingState()
    fun goBack()
    fun startWithConfig(initConfig: DashboardInitConfig)
    fun restoreWithConfig(initConfig: DashboardInitConfig)
    fun setAnalytics(analytics: MerchantAnalyticsUiModel)
    fun onLiteAccountCreated(result: LiteAccountResult)
    fun onLiteAccountUpdated(result: LiteAccountResult)
    /**
     * deepLinkConfig is nullable, so implementations must accept a KYC result that arrives with no
     * deep link.
     */
    fun handleKycResult(result: KycActivityResult, deepLinkConfig: UriDeepLinkConfiguration?)
}
