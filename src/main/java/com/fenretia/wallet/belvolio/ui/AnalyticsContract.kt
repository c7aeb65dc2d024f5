package com.fenretia.wallet.belvolio.ui

import app.analytics5.AnalyticsParams
import app.analytics5.AnalyticsState
import app.analytics5.CardUiModel
import app.cashflow.AnalyticsAction
import app.cashflow.CashflowType
import analytics.ui.AnalyticsMerchantUiModel
import app.mvp.MvpPresenter
import com.fenretia.wallet.belvolio.ui.currency.CurrencyActivityResult
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherImageView

/**
 * These are the actions the details screen forwards. Most take the current AnalyticsParams so the
 * receiver acts on the active selection.
 */
interface AnalyticsContract : MvpPresenter<BelvoLioView> {

    fun selectPosition(position: Int, params: AnalyticsParams)

    fun selectOption(option: String?)

    fun refresh()

    fun setSwitcherSelection(itemPosition: ContentSwitcherImageView.ItemPosition, params: AnalyticsParams)

    fun showFilters(params: AnalyticsParams)

    fun applyFilters(params: AnalyticsParams)

    /**
     * state may be null, so implementations must cope with a missing state when toggling filters.
     */
    fun setFilterVisibility(hidden: Boolean, state: AnalyticsState?)

    fun showCategory(category: CashflowType)

    fun showOtherMerchants(otherMerchants: List<AnalyticsMerchantUiModel>)

    fun showCardDimension(card: CardUiModel, dimension: String?)

    fun handleActivityResult(activityResult: CurrencyActivityResult, params: AnalyticsParams)

    fun showEmptyState()

    fun showContent()

    fun showAction(action: AnalyticsAction)
}
