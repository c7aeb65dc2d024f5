/*
 * Lists the calls a presenter can make on the analytics screen, on top of the progress and error
 * calls inherited from ProgressErrorView. The calls fall into three groups. One selects the
 * period, currency, tab, page and switcher item. One supplies content such as column and pie
 * charts, categories, merchants, messages and an email. One toggles single sections on or off
 * through Boolean setters. Amounts and counts arrive as Strings, so formatting happens before
 * these calls.
 */
package com.fenretia.wallet.belvolio.ui

import app.analytics5.AnalyticsState
import app.analytics5.CardUiModel
import app.analytics5.ChartType
import app.auth3.ProgressErrorView
import app.cashflow.AnalyticsAction
import app.cashflow.AnalyticsPeriod
import app.cashflow.CashflowType
import app.chart.model.ColumnChartData
import app.chart.model.SegmentData
import app.filters.ContentSwitcherItem
import app.model3.OtherType
import analytics.ui.AnalyticsMerchantUiModel
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherImageView

interface BelvoLioView : ProgressErrorView {

    fun showRetry()

    fun showState(state: AnalyticsState)

    fun showPeriod(selectedPeriod: AnalyticsPeriod)

    fun showCurrencyDropdown(currencyName: String, currencyIcon: Int, shouldShowCurrencyDropdown: Boolean)

    fun showSwitcherItems(switcherItems: List<ContentSwitcherItem>)

    fun selectTab(position: Int)

    fun showTabs(tabTitles: List<String>)

    fun selectPage(position: Int)

    fun showHeader(title: String, description: String)

    fun selectItemPosition(selection: ContentSwitcherImageView.ItemPosition)

    fun setDropdownVisible(visible: Boolean)

    fun showChartType(chartType: ChartType)

    fun showType(typeKey: CashflowType)

    fun selectSwitcherItem(selection: ContentSwitcherImageView.ItemPosition)

    fun showLevelOne(isLevelOne: Boolean)

    /**
     * Takes the same two texts as BelvoLioItem.Message.
     */
    fun showMessage(title: String, subtitle: String)

    fun showActionButton(action: AnalyticsAction)

    fun showCategories(categories: List<CardUiModel>)

    fun showOtherTypes(otherTypes: List<OtherType>)

    fun showEmail(email: String)

    fun showSelectedOption(option: String)

    /**
     * Unlike BelvoLioItem.Pie, all three texts are non-null here, so callers must resolve
     * missing texts before calling.
     */
    fun showPieChart(
        segments: List<SegmentData>,
        topText: String,
        centerText: String,
        bottomText: String
    )

    fun showMerchants(merchants: List<AnalyticsMerchantUiModel>)

    /**
     * Has the same parameter type as showOtherMerchantsList further down; they are separate
     * abstract methods, so an implementation must provide both.
     */
    fun showOtherMerchantList(otherMerchants: List<AnalyticsMerchantUiModel>)

    fun setLoadingVisible(visible: Boolean)

    /**
     * Redeclared without a body, so every implementation must supply it even if ProgressErrorView
     * gives it a default.
     */
    override fun hideLoading()

    fun setTitleVisible(visible: Boolean)

    fun setSubtitleVisible(visible: Boolean)

    fun setEmptyVisible(visible: Boolean)

    fun setTopVisible(visible: Boolean)

    fun setButtonVisible(visible: Boolean)

    fun refreshData()

    fun showEmptyContent()

    /**
     * Takes the same chart model that BelvoLioItem.Column carries.
     */
    fun showData(data: ColumnChartData)

    fun showOtherMerchantsList(otherMerchants: List<AnalyticsMerchantUiModel>)

    fun showAverageAmount(averageAmount: String)

    fun showTransactionCount(transactionCount: String)

    fun setProgressVisible(visible: Boolean)

    fun setChartVisible(visible: Boolean)

    fun setSwitcherVisible(visible: Boolean)

    fun setCardVisible(visible: Boolean)

    fun showTitle(title: String)

    fun showDescription(title: String, subtitle: String)

    fun showCurrency(currencyId: String)

    fun showItem(item: CardUiModel)
}
