package com.fenretia.wallet.belvolio.ui.merchant

import analytics.ui.AnalyticsMerchantUiModel
import app.auth3.ModelProvider
import app.search.SearchPresenter as BaseSearchPresenter

class OtherMerchantsPresenter(presenterFacade: ModelProvider) :
        BaseSearchPresenter<AnalyticsMerchantUiModel, OtherMerchantsView>(presenterFacade), OtherMerchantsActions {

    /**
     * Passes the list to the view unchanged; narrowing happens in the adapter's search filter.
     */
    override fun loadMerchants(merchants: List<AnalyticsMerchantUiModel>) = applyOnView { showItems(merchants) }

    // The merchants are handed in through loadMerchants, so there is nothing to set up here.
    override fun init() {}
}
