/*
 * Runs the recurring-orders info flow over a fixed list of three pages. init hands that list to
 * the view. onPageSelected either advances or closes, and the learn-more and close actions each
 * log an analytics event before acting on the view. Every view call goes through applyOnView.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.gui.components.ComponentResources
import crypto.recurring.SolsaTiaInfoUiModel
import app.auth3.ModelProvider
import app.fxrate.StringIds

public class CryptoRecurringOrdersInfoPresenter(presenterFacade: ModelProvider) : BasePresenter<CryptoRecurringOrdersInfoView>(presenterFacade), CryptoRecurringOrdersInfoContract {
    override fun onPageSelected(indexOfCurrentItem: Int, numberOfItems: Int) {
        // With 3 items: index 0 shows the next page, index 1 logs the last-step event and then
        // shows the next page, and index 2 closes. With 0 items, index 0 closes.
        if (indexOfCurrentItem < numberOfItems - 1) {
            if (indexOfCurrentItem == numberOfItems - 2) {
                analyticsTracker.trackEvent("crypto_reserves_info_last_step_displayed")
            }
            applyOnView { showNextPage() }
        } else {
            applyOnView { close() }
        }
    }
    
    override fun init() {
        applyOnView { showInfoItems(INFO_ITEMS) }
    }
    
    override fun onLearnMoreClicked() {
        analyticsTracker.trackEvent("crypto_reserves_info_learn_more_tapped")
        applyOnView { openLearnMore() }
    }
    
    override fun onClose() {
        analyticsTracker.trackEvent("crypto_reserves_info_closed")
        applyOnView { close() }
    }
    
    public companion object {

        /**
         * Each entry holds a title id, a description id and a drawable id, and the list order sets
         * the page order.
         */
        private val INFO_ITEMS: List<SolsaTiaInfoUiModel> = listOf<SolsaTiaInfoUiModel>(
            SolsaTiaInfoUiModel(
                StringIds.reservesInfoVaultTitle,
                StringIds.reservesInfoVaultText,
                ComponentResources.drawable.ic_il_vault
            ),
            SolsaTiaInfoUiModel(
                StringIds.millisUntilDate,
                StringIds.durationNotInFuture,
                ComponentResources.drawable.ic_il_recurring
            ),
            SolsaTiaInfoUiModel(
                StringIds.reservesInfoMonitoringTitle,
                StringIds.reservesInfoMonitoringText,
                ComponentResources.drawable.ic_il_monitoring_stats
            )
        )
    }
}
