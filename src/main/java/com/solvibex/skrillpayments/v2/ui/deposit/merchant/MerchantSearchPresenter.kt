/*
 * Drives the merchant search screen. Loading sends one disclaimer string, then the merchant list,
 * then a deposit-usage tracking event built from that same list. Query changes, scroll requests
 * and merchant selections are passed to the view unchanged, and every view call goes through
 * withView.
 */
package com.solvibex.skrillpayments.v2.ui.deposit.merchant

import android.content.res.Resources
import com.solvibex.skrillpayments.R
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.deposit.model.UsMerchantUiModel

class MerchantSearchPresenter(
    tracker: Tracker,
    private val resources: Resources,
    private val depositUsageEventMapper: DepositUsageEventMapper
) : BasePresenter<MerchantSearchView>(tracker), MerchantSearchPresenterContract {

    override fun onQueryChanged(query: String) {
        withView { view -> view.filterMerchants(query) }
    }

    override fun scrollToTop() {
        withView { view -> view.scrollListToTop() }
    }

    override fun loadMerchants(merchantList: List<UsMerchantUiModel>) {
        // The disclaimer is sent before the merchants, so the adapter receives its disclaimers
        // first.
        showDisclaimer()
        showMerchants(merchantList)
        trackDepositUsage(merchantList)
    }

    override fun onMerchantSelected(merchant: UsMerchantUiModel) {
        withView { view -> view.openMerchantDepositPreview(merchant) }
    }

    private fun showDisclaimer() {
        // The disclaimer is resolved from resources here, so the view only gets a ready list of
        // strings.
        withView { view -> view.showDisclaimers(listOf(resources.getString(R.string.merchant_search_list_disclaimer))) }
    }

    private fun showMerchants(merchantList: List<UsMerchantUiModel>) {
        withView { view -> view.showMerchants(merchantList) }
    }

    private fun trackDepositUsage(merchantList: List<UsMerchantUiModel>) {
        // The mapper turns the whole loaded list into one event for each loadMerchants call, and
        // the event is sent together with the two fixed labels below.
        tracker.trackEvent(
            depositUsageEventMapper.map(merchantList),
            "DepositMethodSelected",
            "DepositAmountDisplayed"
        )
    }
}
