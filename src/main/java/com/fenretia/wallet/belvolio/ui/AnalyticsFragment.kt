package com.fenretia.wallet.belvolio.ui

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics5.AnalyticsParams
import app.analytics5.AnalyticsState
import app.analytics5.CardUiModel
import app.analytics5.ChartType
import app.cashflow.AnalyticsAction
import app.cashflow.AnalyticsPeriod
import app.cashflow.CashflowType
import app.chart.model.ColumnChartData
import app.chart.model.SegmentData
import app.filters.ContentSwitcherItem
import app.model3.OtherType
import app.model3.OtherTypesConfig
import app.viewbinding2.CardListItemBinding
import app.viewbinding2.ScrollDetailsBinding
import analytics.ui.AnalyticsMerchantUiModel
import com.fenretia.wallet.belvolio.ui.adapter.CardsAdapter
import com.fenretia.wallet.belvolio.ui.currency.AnalyticsCurrencySearchActivity
import com.fenretia.wallet.belvolio.ui.merchant.OtherMerchantsActivity
import com.fenretia.wallet.belvolio.ui.other.OtherTypesActivity
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherImageView
import com.google.android.material.tabs.TabLayout

/**
 * One level of the analytical tool: the cashflow / spending / income tabs, the period switcher,
 * the column or pie chart and the categories or details below it. Drilling into a category or an
 * option opens a new instance through [Callback], the host activity.
 */
class AnalyticsFragment :
    AnalyticsFragmentBase<BelvoLioView, AnalyticsContract, ScrollDetailsBinding>(),
    BelvoLioView,
    LabelProvider {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ScrollDetailsBinding
        get() = ScrollDetailsBinding::inflate

    override val presenterClass: Class<AnalyticsContract>
        get() = AnalyticsContract::class.java

    /**
     * The current selection. It starts from the arguments and follows every change the presenter
     * reports (type, period, chart type, currency).
     */
    private lateinit var params: AnalyticsParams

    /**
     * Last state rendered; null until the first report arrives.
     */
    private var state: AnalyticsState? = null

    private var otherTypes: List<OtherType> = emptyList()

    private var otherMerchants: List<AnalyticsMerchantUiModel> = emptyList()

    private var callback: Callback? = null

    private val currencyLauncher =
        registerForActivityResult(AnalyticsCurrencySearchActivity.Contract()) { result ->
            presenter.handleActivityResult(result, params)
        }

    private val otherTypesLauncher =
        registerForActivityResult(OtherTypesActivity.OtherTypesResultContract()) { key ->
            presenter.selectOption(key)
        }

    /**
     * Tab changes made by the user reload the report for the tab's category; [selectTab] removes
     * it while selecting so that the presenter's own selection does not reload again.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            presenter.selectPosition(tab.position, params)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? Callback
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = readParams(requireArguments())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        presenter.showContent()
        presenter.applyFilters(params)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        presenter.setFilterVisibility(hidden, state)
    }

    override fun getLabel(): String = requireArguments().getString(ARG_TITLE).orEmpty()

    private fun setupViews() = with(viewBinding) {
        recyclerFirst.layoutManager = LinearLayoutManager(requireContext())
        recyclerSecond.layoutManager = LinearLayoutManager(requireContext())
        tabs.addOnTabSelectedListener(tabListener)
        chartPanel.switcher.setItemSelectedListener { item ->
            presenter.showFilters(params.copy(period = AnalyticsPeriod.valueOf(item.itemId)))
        }
        chartPanel.switcherIcon.setOnTabSelectedListener { position ->
            presenter.setSwitcherSelection(position, params)
        }
        chartPanel.headerContainer.setOnClickListener {
            currencyLauncher.launch(Unit)
        }
        card.setOnClickListener {
            presenter.showOtherMerchants(otherMerchants)
        }
        button.setOnClickListener {
            otherTypesLauncher.launch(OtherTypesConfig(getLabel(), otherTypes))
        }
        sectionHeader.setIconClickListener {
            presenter.showCategory(params.type)
        }
    }

    override fun showRetry() {
        with(viewBinding.chartPanel.emptyState) {
            isVisible = true
            setOnClickListener { presenter.applyFilters(params) }
        }
    }

    override fun showState(state: AnalyticsState) {
        this.state = state
    }

    override fun showPeriod(selectedPeriod: AnalyticsPeriod) {
        params = params.copy(period = selectedPeriod)
    }

    override fun showCurrencyDropdown(currencyName: String, currencyIcon: Int, shouldShowCurrencyDropdown: Boolean) {
        with(viewBinding.chartPanel) {
            valueText.text = currencyName
            iconFirst.setImageResource(currencyIcon)
            // Without the dropdown the currency still shows, but it can't be changed.
            iconSecond.isVisible = shouldShowCurrencyDropdown
            headerContainer.isClickable = shouldShowCurrencyDropdown
        }
    }

    override fun showSwitcherItems(switcherItems: List<ContentSwitcherItem>) {
        viewBinding.chartPanel.switcher.setItems(switcherItems)
    }

    override fun selectTab(position: Int) {
        with(viewBinding.tabs) {
            removeOnTabSelectedListener(tabListener)
            getTabAt(position)?.select()
            addOnTabSelectedListener(tabListener)
        }
    }

    override fun showTabs(tabTitles: List<String>) {
        with(viewBinding.tabs) {
            removeOnTabSelectedListener(tabListener)
            removeAllTabs()
            tabTitles.forEach { addTab(newTab().setText(it), false) }
            addOnTabSelectedListener(tabListener)
        }
    }

    override fun selectPage(position: Int) {
        viewBinding.tabs.getTabAt(position)?.select()
    }

    override fun showHeader(title: String, description: String) {
        with(viewBinding.chartPanel) {
            titleText.text = title
            subtitleText.text = description
        }
    }

    override fun selectItemPosition(selection: ContentSwitcherImageView.ItemPosition) {
        viewBinding.chartPanel.switcherIcon.setSelection(selection)
    }

    /**
     * The presenter shows this row together with the transaction count.
     */
    override fun setDropdownVisible(visible: Boolean) {
        viewBinding.detailsSecond.isVisible = visible
    }

    override fun showChartType(chartType: ChartType) {
        params = params.copy(chartType = chartType)
        with(viewBinding.chartPanel) {
            columnChart.isVisible = chartType == ChartType.COLUMN
            pieChart.isVisible = chartType == ChartType.PIE
        }
    }

    override fun showType(typeKey: CashflowType) {
        params = params.copy(type = typeKey)
    }

    override fun selectSwitcherItem(selection: ContentSwitcherImageView.ItemPosition) {
        viewBinding.chartPanel.switcherIcon.setSelection(selection)
    }

    /**
     * The tabs belong to the first level only; the host shows its info item at that level too.
     */
    override fun showLevelOne(isLevelOne: Boolean) {
        viewBinding.tabs.isVisible = isLevelOne
        callback?.onLevelOneChanged(isLevelOne)
    }

    override fun showMessage(title: String, subtitle: String) {
        with(viewBinding.chartPanel.emptyState) {
            setTitle(title)
            setSubtitle(subtitle)
            isVisible = true
        }
    }

    override fun showActionButton(action: AnalyticsAction) {
        presenter.showAction(action)
    }

    override fun showCategories(categories: List<CardUiModel>) {
        viewBinding.recyclerFirst.adapter = CardsAdapter(
            items = categories,
            listener = object : CardsAdapter.CardClickListener {
                override fun onCardClick(cardUiModel: CardUiModel) {
                    presenter.showCardDimension(cardUiModel, params.dimension)
                }
            }
        )
    }

    override fun showOtherTypes(otherTypes: List<OtherType>) {
        this.otherTypes = otherTypes
        viewBinding.button.isVisible = otherTypes.isNotEmpty()
    }

    override fun showEmail(email: String) {
        viewBinding.detailsThird.setRightLabel(email)
    }

    /**
     * An option was picked: the details for it open one level down.
     */
    override fun showSelectedOption(option: String) {
        callback?.openDetailsWithOption(
            currency = params.currency,
            option = option,
            dimension = params.dimension.orEmpty(),
            type = params.type,
            period = params.period,
            chartType = params.chartType,
            title = option
        )
    }

    override fun showPieChart(
        segments: List<SegmentData>,
        topText: String,
        centerText: String,
        bottomText: String
    ) {
        viewBinding.chartPanel.emptyState.isVisible = false
        viewBinding.chartPanel.pieChart.updateChart(segments, topText, centerText, bottomText)
    }

    override fun showMerchants(merchants: List<AnalyticsMerchantUiModel>) {
        viewBinding.recyclerSecond.adapter = MerchantsAdapter(merchants)
    }

    override fun showOtherMerchantList(otherMerchants: List<AnalyticsMerchantUiModel>) {
        this.otherMerchants = otherMerchants
        viewBinding.card.isVisible = true
    }

    /**
     * The merchant list; the presenter shows it instead of the summary rows.
     */
    override fun setLoadingVisible(visible: Boolean) {
        viewBinding.recyclerSecond.isVisible = visible
    }

    override fun hideLoading() {
        hideProgress()
    }

    /**
     * The categories list, shown when the details are not.
     */
    override fun setTitleVisible(visible: Boolean) {
        viewBinding.recyclerFirst.isVisible = visible
    }

    /**
     * The details section.
     */
    override fun setSubtitleVisible(visible: Boolean) {
        viewBinding.container.isVisible = visible
    }

    /**
     * The chart's title container.
     */
    override fun setEmptyVisible(visible: Boolean) {
        viewBinding.chartPanel.headerContainer.isVisible = visible
    }

    /**
     * The presenter shows this row together with the email.
     */
    override fun setTopVisible(visible: Boolean) {
        viewBinding.detailsThird.isVisible = visible
    }

    /**
     * The presenter shows this row together with the average amount.
     */
    override fun setButtonVisible(visible: Boolean) {
        viewBinding.detailsFirst.isVisible = visible
    }

    override fun refreshData() {
        presenter.applyFilters(params)
    }

    override fun showEmptyContent() {
        viewBinding.chartPanel.emptyState.isVisible = true
    }

    override fun showData(data: ColumnChartData) {
        viewBinding.chartPanel.emptyState.isVisible = false
        viewBinding.chartPanel.columnChart.setData(data)
    }

    override fun showOtherMerchantsList(otherMerchants: List<AnalyticsMerchantUiModel>) {
        OtherMerchantsActivity.start(requireContext(), otherMerchants)
    }

    override fun showAverageAmount(averageAmount: String) {
        viewBinding.detailsFirst.setRightLabel(averageAmount)
    }

    override fun showTransactionCount(transactionCount: String) {
        viewBinding.detailsSecond.setRightLabel(transactionCount)
    }

    /**
     * Visible for the dimensions that can be searched further.
     */
    override fun setProgressVisible(visible: Boolean) {
        viewBinding.chartPanel.footerContainer.isVisible = visible
    }

    override fun setChartVisible(visible: Boolean) {
        viewBinding.chartPanel.root.isVisible = visible
    }

    override fun setSwitcherVisible(visible: Boolean) {
        viewBinding.chartPanel.switcherIcon.isVisible = visible
    }

    override fun setCardVisible(visible: Boolean) {
        viewBinding.card.isVisible = visible
    }

    override fun showTitle(title: String) {
        viewBinding.sectionHeader.setTitle(title)
    }

    override fun showDescription(title: String, subtitle: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(subtitle)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun showCurrency(currencyId: String) {
        params = params.copy(currency = currencyId)
        viewBinding.chartPanel.valueText.text = currencyId
    }

    /**
     * A dimension card: its breakdown opens one level down, titled with the card.
     */
    override fun showItem(item: CardUiModel) {
        callback?.openCategory(
            currency = params.currency,
            dimension = item.key,
            type = params.type,
            period = params.period,
            chartType = params.chartType,
            title = item.title
        )
    }

    private class MerchantsAdapter(
        private val merchants: List<AnalyticsMerchantUiModel>
    ) : RecyclerView.Adapter<MerchantsAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            CardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(merchants[position])

        override fun getItemCount(): Int = merchants.size

        class ViewHolder(private val binding: CardListItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(merchant: AnalyticsMerchantUiModel) = with(binding.item) {
                setTitle(merchant.name)
                setSecondTitle(merchant.transactionCount)
                setSubtitle(merchant.amount)
            }
        }
    }

    /**
     * Implemented by the host activity, which opens the next levels.
     */
    interface Callback {
        fun onLevelOneChanged(isLevelOne: Boolean)

        fun openCategory(
            currency: String,
            dimension: String,
            type: CashflowType,
            period: AnalyticsPeriod,
            chartType: ChartType,
            title: String
        )

        fun openDetailsWithOption(
            currency: String,
            option: String,
            dimension: String,
            type: CashflowType,
            period: AnalyticsPeriod,
            chartType: ChartType,
            title: String
        )
    }

    companion object {
        private const val ARG_CURRENCY = "arg_currency"
        private const val ARG_TYPE = "arg_type"
        private const val ARG_PERIOD = "arg_period"
        private const val ARG_DIMENSION = "arg_dimension"
        private const val ARG_OPTION = "arg_option"
        private const val ARG_CHART_TYPE = "arg_chart_type"
        private const val ARG_TITLE = "arg_title"

        /**
         * Without a type, period and chart type the first level opens: cashflow for a month as
         * columns, with no dimension or option.
         */
        fun newInstance(
            currency: String,
            type: CashflowType = CashflowType.CASHFLOW,
            period: AnalyticsPeriod = AnalyticsPeriod.MONTH,
            dimension: String? = null,
            option: String? = null,
            chartType: ChartType = ChartType.COLUMN,
            title: String
        ) = AnalyticsFragment().apply {
            arguments = bundleOf(
                ARG_CURRENCY to currency,
                ARG_TYPE to type.name,
                ARG_PERIOD to period.name,
                ARG_DIMENSION to dimension,
                ARG_OPTION to option,
                ARG_CHART_TYPE to chartType.name,
                ARG_TITLE to title
            )
        }

        private fun readParams(arguments: Bundle) = AnalyticsParams(
            currency = arguments.getString(ARG_CURRENCY).orEmpty(),
            type = CashflowType.valueOf(arguments.getString(ARG_TYPE) ?: CashflowType.CASHFLOW.name),
            period = AnalyticsPeriod.valueOf(arguments.getString(ARG_PERIOD) ?: AnalyticsPeriod.MONTH.name),
            dimension = arguments.getString(ARG_DIMENSION),
            option = arguments.getString(ARG_OPTION),
            chartType = ChartType.valueOf(arguments.getString(ARG_CHART_TYPE) ?: ChartType.COLUMN.name)
        )
    }
}
