/*
 * The screen operations CryptoPortfolioPresenterImpl calls on the crypto portfolio screen through
 * applyOnView. They cover visibility of the empty state, content, chart, subtitle and disclaimer,
 * starting the regulatory, consent, tax id and KYC flows, and opening other screens. The loading
 * indicator comes from ProgressErrorView.
 */
package com.fenretia.wallet.crypto.ui.dashboard.portfolio

import app.auth3.ProgressErrorView
import app.crypto.repository.ChartPeriod
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import kyc2.KycConfiguration
import app.crypto.favourite.PortfolioCoinUiModel
import app.crypto.favourite.PortfolioTotalDataUiModel
import app.crypto3.TaxIdAction

interface CryptoPortfolioView : ProgressErrorView {
    fun startTaxIdFlow(taxIdAction: TaxIdAction.SubmitTaxId)
    fun attachToDashboard()
    fun showDisclaimer(disclaimerMessage: String)
    fun startRegulatoryFlow(config: RegulatoryActivityInput)
    fun openCryptoSearch()
    fun showMessageDialog(dialogId: Int)
    fun showPortfolioContent()
    /**
     * quoteCurrencyId is kept for later chart period requests made from the tabs.
     */
    fun showPortfolioData(
        portfolioData: List<PortfolioCoinUiModel>,
        portfolioTotalData: PortfolioTotalDataUiModel,
        quoteCurrencyId: String
    )

    fun showEmptyState()
    fun startConsentFlow()
    fun hideDisclaimer()
    fun showPortfolioChart(portfolioRates: List<Array<Number>>, chartPeriod: ChartPeriod)
    fun showSubtitleState(subtitle: String)
    fun hideEmptyState()
    fun openCryptoInfo(baseCurrencyId: String, quoteCurrencyId: String)
    fun launchKyc(kycConfiguration: KycConfiguration)
}
