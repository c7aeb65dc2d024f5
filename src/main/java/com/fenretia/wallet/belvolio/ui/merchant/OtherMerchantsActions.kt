/*
 * Extends the search presenter with a way to hand it the merchant list to show and search.
 */
package com.fenretia.wallet.belvolio.ui.merchant

import analytics.ui.AnalyticsMerchantUiModel
import com.fenretia.wallet.base.ui.search.SearchPresenter

interface OtherMerchantsActions : SearchPresenter<AnalyticsMerchantUiModel, OtherMerchantsView> {
    fun loadMerchants(merchants: List<AnalyticsMerchantUiModel>)
}
