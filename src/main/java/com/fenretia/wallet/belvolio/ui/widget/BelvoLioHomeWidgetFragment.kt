/*
 * Home screen widget that shows an analytics summary with a donut chart, shows an empty state, or
 * hides the chart on error, through its HomeWidgetView callbacks. onAttach injects the fragment
 * before the base class attaches, and onResume calls mvpPresenter.init. showWidget fills the
 * labels, icon tints, section header action and chart from one HomeWidgetAnalyticsUiModel. It
 * routes header button and widget body taps back to mvpPresenter. openBelvoLio depends on the host
 * having set belvoLioFlow.
 */
package com.fenretia.wallet.belvolio.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.belvolio.databinding.FragmentBelvoLioHomeWidgetBinding
import com.fenretia.wallet.belvolio.ui.chart.DonutChartView
import homewidget.BaseWidgetFragment
import homewidget.HomeWidgetPresenter
import homewidget.HomeWidgetView
import app.analytics.shared.FragmentLauncher
import res.StringIds
import app.homewidget.HomeWidgetAnalyticsUiModel
import app.ui.util.getThemeColor
import app.ui.util.onClick
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Fragment showing a widget gadget on the home screen, showing the charts
 */
class BelvoLioHomeWidgetFragment :
    BaseWidgetFragment<HomeWidgetView, HomeWidgetPresenter, FragmentBelvoLioHomeWidgetBinding>(),
    HomeWidgetView {

    /**
     * This must be assigned before openBelvoLio runs. Otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var belvoLioFlow: FragmentLauncher

    companion object {
        fun newInstance(): BelvoLioHomeWidgetFragment {
            return BelvoLioHomeWidgetFragment()
        }
    }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBelvoLioHomeWidgetBinding =
        FragmentBelvoLioHomeWidgetBinding::inflate

    override fun onAttach(context: Context) {
        // No generated base injects this widget, so the host's fragment component does it here,
        // before the presenter factory is read.
        (FragmentComponentManager(this).generatedComponent() as BelvoLioHomeWidgetFragmentInjector)
            .injectBelvoLioHomeWidgetFragment(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to this fragment calls init
        // again.
        mvpPresenter.init()
    }

    override val presenterClass: Class<HomeWidgetPresenter> = HomeWidgetPresenter::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Spending goes through abs(), so a value of -120 becomes a 120 segment, while income is
     * passed unchanged. Segments are listed with spending first, then income.
     */
    private fun bindDonutChart(uiModel: HomeWidgetAnalyticsUiModel) {
        binding.donutChart.setData(
            dataPoints = listOf(
                DonutChartView.DataPoint(
                    value = uiModel.spendingValue.abs(),
                    color = requireContext().getThemeColor(uiModel.spendingColorAttrId)
                ),
                DonutChartView.DataPoint(
                    value = uiModel.incomeValue,
                    color = requireContext().getThemeColor(uiModel.incomeColorAttrId)
                )
            )
        )
    }

    override fun showWidget(uiModel: HomeWidgetAnalyticsUiModel) {
        // Shows the chart and the data group and hides the title card, which undoes an earlier
        // showError that hid the chart container.
        binding.chartContainer.visibility = View.VISIBLE
        binding.titleCard.visibility = View.GONE
        binding.dataGroup.visibility = View.VISIBLE
        binding.valueThird.text = uiModel.period
        binding.labelSecond.text = uiModel.netCashflow
        binding.labelFirst.text = uiModel.income
        binding.iconFirst.setColorFilter(
            requireContext().getThemeColor(
                attr = uiModel.incomeColorAttrId
            )
        )
        binding.footerText.text = uiModel.spending
        binding.iconSecond.setColorFilter(
            requireContext().getThemeColor(
                attr = uiModel.spendingColorAttrId
            )
        )
        // The listeners are set again on each showWidget call. The header button maps to
        // onPrimaryAction, and a tap anywhere on the widget body maps to onSecondaryAction.
        binding.sectionHeader.showActionButton()
        binding.sectionHeader.setButtonText(resources.getString(StringIds.widgetActionText))
        binding.sectionHeader.setActionClickListener { mvpPresenter.onPrimaryAction() }
        binding.clWidgetBody.onClick(callback = { mvpPresenter.onSecondaryAction() })

        bindDonutChart(uiModel)
    }

    override fun showEmpty() {
        // Only sets the empty-state texts and leaves the visibility of the chart and data views as
        // it was.
        binding.emptyState.setTitle(resources.getString(StringIds.emptyTitle))
        binding.emptyState.setSubtitle(resources.getString(StringIds.emptySubtitle))
    }

    override fun openBelvoLio() {
        belvoLioFlow.launch(requireActivity())
    }

    override fun showError() {
        // Hides only the chart container, which a later showWidget makes visible again.
        binding.chartContainer.visibility = View.GONE
    }
}
