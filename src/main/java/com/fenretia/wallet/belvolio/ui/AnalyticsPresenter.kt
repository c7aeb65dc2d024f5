/*
 * Turns analytics requests into updates on a BelvoLioView, mostly through the applyOnView blocks
 * of BasePresenter. Each public entry point takes AnalyticsParams from the caller, or copies them
 * with a new type, chart type or currency, and passes them to loadAnalytics. That method runs the
 * interactor inside launch, sends a report to renderAnalytics and sends a failure to handleError.
 * renderAnalytics maps the report through the injected mappers into an AnalyticsState, and
 * renderState then picks one branch for each state level. The class keeps no mutable fields, so
 * the current parameters live with the caller and come back in with every call.
 */
package com.fenretia.wallet.belvolio.ui

import android.content.res.Resources
import androidx.annotation.StringRes
import com.fenretia.wallet.belvolio.ui.BelvoLioItem.Column as ColumnItem
import com.fenretia.wallet.belvolio.ui.BelvoLioItem.Message as MessageItem
import com.fenretia.wallet.belvolio.ui.BelvoLioItem.Pie as PieItem
import com.fenretia.wallet.belvolio.ui.currency.CurrencyActivityResult
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherImageView
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.networking.model.DataException
import app.cashflow.AnalyticsAction
import app.cashflow.AnalyticsDimension
import app.cashflow.AnalyticsReport
import app.cashflow.CashflowType
import app.auth3.ModelProvider as PresenterFacade
import app.analytics3.GetAnalyticsInteractor
import analytics.ui.mapper.ChartViewStateMapper
import analytics.ui.mapper.EvraRelMapper as EvraRelModel
import analytics.ui.mapper.PeriodOptionsProvider
import analytics.ui.mapper.ScreenStateMapper
import analytics.ui.mapper.SummaryUiMapper
import analytics.ui.AnalyticsMerchantUiModel
import app.analytics.StringRes2
import app.analytics5.AnalyticsDetailsUiModel
import app.analytics5.AnalyticsParams
import app.analytics5.AnalyticsState
import app.analytics5.AnalyticsState.Empty
import app.analytics5.AnalyticsState.Idle
import app.analytics5.AnalyticsState.LevelOne
import app.analytics5.AnalyticsState.LevelThree
import app.analytics5.AnalyticsState.LevelTwo
import app.analytics5.CardUiModel
import app.analytics5.ChartType
import app.analytics5.hasNoData

class AnalyticsPresenter(
    presenterFacade: PresenterFacade,
    private val analyticsInteractor: GetAnalyticsInteractor,
    private val analyticsUiMapper: SummaryUiMapper,
    private val periodsProvider: PeriodOptionsProvider,
    private val resources: Resources,
    private val chartConfigMapper: ChartViewStateMapper,
    private val analyticsUiStateMapper: ScreenStateMapper,
    private val evraRelModelMapper: EvraRelModel
) : BasePresenter<BelvoLioView>(presenterFacade), AnalyticsContract {

    /**
     * Each BelvoLioItem variant goes to its own renderer, so the chart mapper's result alone
     * decides whether a pie, a column summary or a plain message is drawn.
     */
    private fun renderConfig(config: BelvoLioItem) {
        when (config) {
            is PieItem -> renderHeader(config)
            is ColumnItem -> renderSummaryConfig(config)
            is MessageItem -> renderInfo(config)
        }
    }

    /**
     * The column data is always shown, but the header is set only when both title and subtitle are
     * non-null; if either is missing, the header from an earlier render stays as it was.
     */
    private fun renderSummaryConfig(config: ColumnItem) {
        applyOnView {
            setEmptyVisible(config.shouldShowTitleContainer)
            showData(config.data)
        }

        if (config.title != null && config.subtitle != null) {
            applyOnView {
                showHeader(
                    title = config.title,
                    description = config.subtitle
                )
            }
        }
    }

    /**
     * Visibility is false for WITHDRAWAL and DEPOSIT, and for PREPAID_CARD when an option is
     * given. For example PREPAID_CARD with option "x" gives false, PREPAID_CARD with a null or
     * blank option gives true, and a null dimension gives true.
     */
    private fun setSearchDimensionVisibility(dimension: String?, option: String?) {
        val isVisible = dimension != AnalyticsDimension.WITHDRAWAL.toString()
                && dimension != AnalyticsDimension.DEPOSIT.toString()
                && !(dimension == AnalyticsDimension.PREPAID_CARD.toString() && !option.isNullOrBlank())

        applyOnView {
            setProgressVisible(isVisible)
        }
    }

    /**
     * A null count leaves the dropdown and count untouched; otherwise the Int is shown as text, so
     * 12 becomes "12".
     */
    private fun renderTransactionCount(transactionCount: Int?) {
        if (transactionCount != null) {
            applyOnView {
                setDropdownVisible(true)
                showTransactionCount(transactionCount = transactionCount.toString())
            }
        }
    }

    private fun renderInfo(config: MessageItem) {
        applyOnView {
            showMessage(title = config.title, subtitle = config.subtitle)
        }
    }

    /**
     * Missing pie labels become empty strings because showPieChart takes non-null text.
     */
    private fun renderHeader(config: PieItem) {
        applyOnView {
            showPieChart(
                segments = config.segments,
                topText = config.topText ?: "",
                centerText = config.centerText ?: "",
                bottomText = config.bottomText ?: ""
            )
        }
    }

    /**
     * True only for an income or spending level-three state that has no types; a CASHFLOW state
     * never counts as empty here.
     */
    private fun isEmptyNonCashflow(state: LevelThree): Boolean {
        return state.type != CashflowType.CASHFLOW && state.uiModel.types.isEmpty()
    }

    /**
     * A non-empty merchant list switches to the merchant layout and hides the button, dropdown and
     * top rows. Without merchants, the average amount, transaction count and email are each shown
     * only when present, and the helpers make their rows visible.
     */
    private fun renderDetails(details: AnalyticsDetailsUiModel?) {
        if (hasMerchants(details)) {
            applyOnView {
                setLoadingVisible(visible = true)
                setButtonVisible(visible = false)
                setDropdownVisible(visible = false)
                setTopVisible(visible = false)
                details?.merchants?.let { showMerchants(it) }
            }

            // The other-merchants list is passed on only when it is non-null, and it is shown only
            // when it is also non-empty.
            details?.otherMerchants?.let {
                showOtherMerchantsButton(it, hasOtherMerchants(details))
            }
        } else {
            applyOnView {
                setLoadingVisible(visible = false)
            }

            details?.let {
                showAverageAmount(averageAmount = it.averageAmount)
                renderTransactionCount(it.transactionCount)
                showEmail(email = it.email)
            }
        }
    }

    private fun hasMerchants(details: AnalyticsDetailsUiModel?) =
        details?.merchants?.isNotEmpty() == true

    private fun hasOtherMerchants(details: AnalyticsDetailsUiModel?) =
        details?.otherMerchants?.isNotEmpty() == true

    /**
     * The two flags are always opposites when they come from renderCashflowState, so exactly one
     * of the details panel or the category list is rendered. The card is visible only when the
     * details hold other merchants.
     */
    private fun renderStateDetails(
        state: LevelThree,
        isCashflowWithTypes: Boolean,
        isDetailsVisible: Boolean
    ) {
        applyOnView {
            setSubtitleVisible(visible = isDetailsVisible)
            setSwitcherVisible(visible = isCashflowWithTypes)
            setTitleVisible(visible = !isDetailsVisible)
            setCardVisible(hasOtherMerchants(state.uiModel.details))

            if (isDetailsVisible) {
                renderDetails(state.uiModel.details)
            } else if (isCashflowWithTypes) {
                showCategories(state.uiModel.types)
            }
        }
    }

    /**
     * The type name is put into the no-data title string, so an empty SPENDING result names that
     * type in the message.
     */
    private fun showErrorForType(type: String) {
        val errorTitle = resources.getString(StringRes2.noDataTitle, type)
        val errorMessage = resources.getString(StringRes2.noDataMessage)
        renderInfo(MessageItem(errorTitle, errorMessage))
    }

    private fun showGenericMessage() {
        val title = resources.getString(StringRes2.idleTitle)
        val message = resources.getString(StringRes2.idleMessage)
        renderInfo(MessageItem(title, message))
    }

    /**
     * Level one shows the category and other-type lists with the subtitle hidden, then draws
     * whatever chart config the mapper builds for the base state.
     */
    private fun renderDataState(state: LevelOne) {
        applyOnView {
            setSubtitleVisible(visible = false)
            showCategories(state.uiModel.types)
            showOtherTypes(state.uiModel.otherTypes)
        }
        renderConfig(chartConfigMapper.mapBaseState(state))
    }

    /**
     * Details are shown unless this is a CASHFLOW state with types. For example, SPENDING with
     * types still shows details, while CASHFLOW with no types also shows details.
     */
    private fun renderCashflowState(state: LevelThree) {
        applyOnView { setChartVisible(visible = false) }

        val isCashflowWithTypes = state.type == CashflowType.CASHFLOW && state.uiModel.types.isNotEmpty()
        val isDetailsVisible = isCashflowWithTypes.not()

        // Both branches render the same details and chart config; the empty non-cashflow branch
        // first hides the switcher and forces the column chart and END selection.
        if (isEmptyNonCashflow(state).not()) {
            renderStateDetails(state, isCashflowWithTypes, isDetailsVisible)
            renderConfig(chartConfigMapper.mapWithTypes(state, isCashflowWithTypes))
        } else {
            resetChart()
            renderStateDetails(state, isCashflowWithTypes, isDetailsVisible)
            renderConfig(chartConfigMapper.mapWithTypes(state, isCashflowWithTypes))
        }
    }

    private fun renderDimensionState(state: LevelTwo) {
        applyOnView {
            setSubtitleVisible(visible = false)
            showCategories(state.uiModel.types)
            showOtherTypes(state.uiModel.otherTypes)
        }
        renderConfig(chartConfigMapper.mapDimensionState(state))
    }

    private fun renderOtherTitle(title: String, dimension: String?) {
        if (dimension == null) {
            applyOnView {
                showEmptyContent()
            }
        } else {
            applyOnView {
                showTitle(title)
            }
        }
    }

    /**
     * The view gets the raw state and the level-one flag before the branch runs, so
     * showLevelOne(false) is sent for every state except LevelOne.
     */
    private fun renderState(state: AnalyticsState) {
        applyOnView {
            showState(state)
            showLevelOne(isLevelOne = state is LevelOne)
        }

        when (state) {
            is Idle -> showGenericMessage()
            is Empty -> showErrorForType(state.type)
            is LevelOne -> renderDataState(state)
            is LevelTwo -> renderDimensionState(state)
            is LevelThree -> renderCashflowState(state)
        }
    }

    private fun resetChart() {
        applyOnView {
            setSwitcherVisible(visible = false)
            showChartType(ChartType.COLUMN)
            selectSwitcherItem(selection = ContentSwitcherImageView.ItemPosition.END)
        }
    }

    /**
     * Only null is skipped here, so an empty string still makes the button visible, unlike
     * showEmail, which also skips empty text.
     */
    private fun showAverageAmount(averageAmount: String?) {
        if (averageAmount != null) {
            applyOnView {
                setButtonVisible(visible = true)
                showAverageAmount(averageAmount = averageAmount)
            }
        }
    }

    private fun showEmail(email: String?) {
        if (!email.isNullOrEmpty()) {
            applyOnView {
                setTopVisible(visible = true)
                showEmail(email = email)
            }
        }
    }

    /**
     * The currency dropdown, period options and chart selector are refreshed for every successful
     * load, whatever state follows. PIE selects START and any other chart type selects END,
     * matching setSwitcherSelection. The card starts hidden and is shown again only by
     * renderStateDetails.
     */
    private fun renderAnalytics(analytics: AnalyticsReport, params: AnalyticsParams) {
        val uiModel = analyticsUiMapper.toUiModel(
            analytics = analytics,
            dimension = params.dimension,
            type = params.type,
            chartType = params.chartType
        )
        val evraRelModel = evraRelModelMapper.toUiModel(currency = analytics.currency)

        applyOnView {
            showCurrencyDropdown(
                currencyName = params.currency,
                currencyIcon = CurrencyMapper.getIconResIdForCurrency(params.currency),
                shouldShowCurrencyDropdown = uiModel.shouldShowCurrencyDropdown
            )
            showSwitcherItems(periodsProvider.createPeriodOptions(params.period))
            selectItemPosition(
                if (params.chartType == ChartType.PIE)
                    ContentSwitcherImageView.ItemPosition.START else ContentSwitcherImageView.ItemPosition.END
            )
            setCardVisible(false)
        }
        // The screen state is built even when there is no data, because its level decides whether
        // the chart must be hidden before the Empty message.
        val state = analyticsUiStateMapper.toScreenState(params, uiModel, evraRelModel)

        if (uiModel.hasNoData()) {
            if (state is LevelThree) {
                applyOnView { setChartVisible(visible = false) }
            }
            // Empty uses the UI model's type rather than params.type, so the message names the
            // type the mapper resolved.
            renderState(Empty(uiModel.type))
        } else {
            renderState(state)
        }
    }

    private fun showOtherMerchantsButton(
        otherMerchants: List<AnalyticsMerchantUiModel>,
        shouldShowOtherMerchantsButton: Boolean
    ) {
        if (shouldShowOtherMerchantsButton) {
            applyOnView { showOtherMerchantList(otherMerchants) }
        }
    }

    /**
     * Only exceptions thrown by the interactor reach handleError; an exception thrown inside
     * renderAnalytics comes after runCatching has finished, so it is not caught here.
     */
    private fun loadAnalytics(params: AnalyticsParams) {
        launch {
            runCatching {
                analyticsInteractor(params)
            }.onSuccess {
                renderAnalytics(it, params)
            }.onFailure(::handleError)
        }
    }

    override fun showEmptyState() {
        applyOnView { refreshData() }
    }

    /**
     * A null option leaves the current selection unchanged.
     */
    override fun selectOption(option: String?) {
        option?.let { selectOption ->
            applyOnView { showSelectedOption(selectOption) }
        }
    }

    /**
     * The period is shown before loading starts, so it appears even if the load fails.
     */
    override fun showFilters(params: AnalyticsParams) {
        applyOnView { showPeriod(params.period) }
        loadAnalytics(params)
    }

    /**
     * INCOME and SPENDING show an action button, OPTION shows the card title as the selection,
     * OTHER depends on whether a dimension is set, and every remaining action shows the card
     * itself.
     */
    override fun showCardDimension(
        card: CardUiModel,
        dimension: String?
    ) {
        when (card.action) {
            AnalyticsAction.INCOME, AnalyticsAction.SPENDING ->
                applyOnView { showActionButton(card.action) }

            AnalyticsAction.OPTION -> applyOnView { showSelectedOption(card.title) }

            AnalyticsAction.PREPAID_CARD,
            AnalyticsAction.P2P,
            AnalyticsAction.DEPOSIT,
            AnalyticsAction.WCO,
            AnalyticsAction.WITHDRAWAL,
            AnalyticsAction.CRYPTO,
            AnalyticsAction.UNKNOWN_DIMENSION -> applyOnView { showItem(card) }

            AnalyticsAction.OTHER -> renderOtherTitle(card.title, dimension)
        }
    }

    /**
     * Only showing the filters refreshes the level-one flag; hiding them sends nothing to the
     * view.
     */
    override fun setFilterVisibility(hidden: Boolean, state: AnalyticsState?) {
        if (!hidden) {
            applyOnView { showLevelOne(isLevelOne = state is LevelOne) }
        }
    }

    /**
     * The tab is selected and the Idle message rendered before the load starts, so the previous
     * report is replaced while the new one loads. A type with no CategoryTab entry would throw.
     */
    override fun applyFilters(params: AnalyticsParams) {
        applyOnView {
            selectTab(position = CategoryTab[params.type].position)
        }
        renderState(Idle)
        setSearchDimensionVisibility(params.dimension, params.option)
        loadAnalytics(params)
    }

    /**
     * The position is turned into a category; for example 1 gives SPENDING, and the params are
     * copied with that type before loading. Any position other than 0, 1 or 2 throws
     * IllegalArgumentException.
     */
    override fun selectPosition(position: Int, params: AnalyticsParams) {
        val category = CategoryTab.at(position).category
        applyOnView { showType(category) }
        loadAnalytics(params.copy(type = category))
    }

    /**
     * A DataException with status 503 hides progress and offers a retry; every other failure,
     * including other status codes, goes to the base onError.
     */
    fun handleError(throwable: Throwable) {
        if (throwable is DataException && throwable.statusCode == 503) {
            applyOnView {
                hideProgress()
                showRetry()
            }
        } else {
            onError(throwable)
        }
    }

    /**
     * START maps to PIE and END to COLUMN, the reverse of the selection made in renderAnalytics,
     * and the reload keeps all other params.
     */
    override fun setSwitcherSelection(
        itemPosition: ContentSwitcherImageView.ItemPosition,
        params: AnalyticsParams
    ) {
        val chartType = when (itemPosition) {
            ContentSwitcherImageView.ItemPosition.START -> ChartType.PIE
            ContentSwitcherImageView.ItemPosition.END -> ChartType.COLUMN
        }
        applyOnView { showChartType(chartType) }
        loadAnalytics(params.copy(chartType = chartType))
    }

    /**
     * Tab titles are read in position order, so index i of the list matches the tab that selectTab
     * and selectPage address with position i.
     */
    override fun showContent() {
        applyOnView {
            val titles = CategoryTab.sorted.map { resources.getString(it.titleResId) }
            showTabs(titles)
        }
    }

    /**
     * Cancelled and Unrecognised results change nothing. Success reloads with the chosen
     * currency's name and shows that name straight away, without waiting for the load.
     */
    override fun handleActivityResult(activityResult: CurrencyActivityResult, params: AnalyticsParams) {
        when (activityResult) {
            CurrencyActivityResult.Cancelled,
            CurrencyActivityResult.Unrecognised -> Unit
            is CurrencyActivityResult.Success -> {
                loadAnalytics(params.copy(currency = activityResult.currency.name))
                applyOnView {
                    showCurrency(activityResult.currency.name)
                }
            }
        }
    }

    override fun refresh() {
        applyOnView {
            hideLoading()
        }
    }

    /**
     * Both allowed categories share one title and differ only in their description. CASHFLOW
     * throws, so callers must not open this sheet for the cashflow tab.
     */
    override fun showCategory(category: CashflowType) {
        when (category) {
            CashflowType.INCOME ->
                applyOnView {
                    showDescription(
                        title = resources.getString(StringRes2.otherActivityTitle),
                        subtitle = resources.getString(StringRes2.otherIncomeDescription)
                    )
                }

            CashflowType.SPENDING ->
                applyOnView {
                    showDescription(
                        title = resources.getString(StringRes2.otherActivityTitle),
                        subtitle = resources.getString(StringRes2.otherSpendingDescription)
                    )
                }

            CashflowType.CASHFLOW ->
                throw IllegalArgumentException("Cashflow does not support other activity bottom sheet")
        }
    }

    override fun showOtherMerchants(otherMerchants: List<AnalyticsMerchantUiModel>) {
        applyOnView {
            showOtherMerchantsList(otherMerchants)
        }
    }

    override fun showAction(action: AnalyticsAction) {
        // Only actions named like a cashflow category select that category's page
        val category = try {
            // enumValueOf throws IllegalArgumentException for a name with no CashflowType
            // constant, so for example OPTION or P2P ends up as null here.
            enumValueOf<CashflowType>(action.name)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (category != null) {
            applyOnView { selectPage(CategoryTab[category].position) }
        }
    }

    /**
     * Links each tab position, its cashflow category and its title string one to one; positions 0
     * to 2 follow the declaration order.
     */
    private enum class CategoryTab(val position: Int, val category: CashflowType, @StringRes val titleResId: Int) {
        CASHFLOW(0, CashflowType.CASHFLOW, StringRes2.cashflowTab),
        SPENDING(1, CashflowType.SPENDING, StringRes2.spendingTab),
        INCOME(2, CashflowType.INCOME, StringRes2.incomeTab);

        companion object {
            /**
             * Unknown positions throw instead of returning null, so callers get a tab or an
             * exception.
             */
            fun at(position: Int) = CategoryTab.values().firstOrNull { it.position == position }
                ?: throw IllegalArgumentException("Invalid tab position")

            /**
             * Indexing by category, as CategoryTab[SPENDING], gives the SPENDING entry, whose
             * position is 1.
             */
            operator fun get(category: CashflowType) =
                CategoryTab.values().firstOrNull { it.category == category }
                    ?: throw IllegalArgumentException("Invalid category")

            /**
             * A new list is built and sorted on each read; because the entries are declared in
             * position order, it matches values() in order.
             */
            val sorted get() = CategoryTab.values().sortedWith(PositionComparator())

            private class PositionComparator : Comparator<CategoryTab> {
                override fun compare(
                    o1: CategoryTab,
                    o2: CategoryTab
                ) = compareValues(o1.position, o2.position)
            }
        }

    }
}
