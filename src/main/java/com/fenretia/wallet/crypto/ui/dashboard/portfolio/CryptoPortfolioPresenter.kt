package com.fenretia.wallet.crypto.ui.dashboard.portfolio

import androidx.annotation.IdRes
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import app.mvp.MvpPresenter

/**
 * Receives user actions and flow results from CryptoPortfolioView.
 */
interface CryptoPortfolioPresenter : MvpPresenter<CryptoPortfolioView> {
    fun init()
    fun onEmptyStateButtonClicked()
    /**
     * Takes the id of the tapped segment view, not a ChartPeriod.
     */
    fun onChartPeriodSelected(@IdRes chartPeriodButtonId: Int, quoteCurrencyId: String)
    fun onRegulatoryResult(result: RegulatoryResult)
    fun onDialogAction(dialogId: Int)
    /**
     * Also receives the tax id flow result.
     */
    fun onConsentResult(isSuccessful: Boolean)
    fun onKycResult(result: KycActivityResult)
    fun onPairSelected(baseCurrencyId: String, quoteCurrencyId: String)
}
