/*
 * Loads a promotion calendar, maps it to a UI model and pushes its title, description, progress
 * state and promo items to the view, while sending load and click events to the analytics
 * reporter. openCalendar builds parameters from the current time and the dashboard starting point,
 * fetches from the repository, maps the result and hands it to renderCalendar; a failure in
 * parameter creation or fetching only hides loading. Click handlers read the repository's cached
 * calendar for analytics, so their events are sent only once a calendar has been cached.
 */
package com.fenretia.wallet.rentanex.ui.widget

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.rentanex.ui.common.mapper.RentaNexUrlTypeMapper
import com.fenretia.wallet.rentanex.ui.common.provider.RentaNexParameterProvider
import app.rentanex.di.PromoListView
import app.rentanex.di.RentaNexContract
import app.sytavan.RentaNexAnalytics
import app.sytavan.RentaNexExperiment
import app.auth3.ModelProvider
import analytics.tracking.AnalyticsEventReporter
import rentanex.RentaNexUiMapper
import rentanex.repository.RentaNexRepository
import app.dashboard.DashboardType
import app.rentanex.model.LearnMoreInfoUiModel
import app.rentanex.model.ProgressBarState
import app.rentanex.model.RentaNexItemUiModel
import app.rentanex.model.RentaNexUiModel
import app.format2.ExportFormat
import java.util.Calendar

class RentaNexPresenter(
    presenterFacade: ModelProvider,
    private val rentaNexRepository: RentaNexRepository,
    private val rentaNexParameterProvider: RentaNexParameterProvider,
    private val rentaNexUiMapper: RentaNexUiMapper,
    private val rentaNexUsageEventInteractor: AnalyticsEventReporter,
    private val urlTypeMapper: RentaNexUrlTypeMapper
) :
    BasePresenter<PromoListView>(presenterFacade), RentaNexContract {

    companion object {
        @VisibleForTesting
        const val FIRST_PROMO_ITEM_INDEX = 0

        @VisibleForTesting
        const val X_ZERO_OFFSET = 0
    }

    override fun openCalendar(calendarStartingPoint: DashboardType) {
        launchInScope {
            // Only parameter creation and the fetch are caught here; an exception thrown inside
            // the following map is rethrown by Result.map, so onFailure does not see it.
            runCatching {
                val calendar = Calendar.getInstance()
                val promoParameters = rentaNexParameterProvider.createParameters(
                    calendar, calendarStartingPoint
                )
                rentaNexRepository.getPromotionCalendar(promoParameters)
            }.map { rentaNex ->
                rentaNexUiMapper.mapRentaNex(rentaNex)
            }.onSuccess { rentaNexUiModel ->
                renderCalendar(rentaNexUiModel)
            }.onFailure {
                applyOnView { hidePromoLoading() }
            }
        }
    }

    /**
     * When the holder width is already calculated, the call does nothing: no scroll and no loading
     * indicator.
     */
    override fun setHighlight(isHolderWidthCalculated: Boolean, viewHolderWidth: Int, viewHolderMargin: Int, highlightIndex: Int) {
        // Only scroll while the holder width has not been calculated yet
        if (!isHolderWidthCalculated) {
            // The first item scrolls with zero offset; any other item is offset by width minus
            // margin, e.g. width 300 and margin 16 give 284.
            if (highlightIndex == FIRST_PROMO_ITEM_INDEX) {
                applyOnView { scrollToOffset(highlightIndex, X_ZERO_OFFSET) }
            } else {
                applyOnView {
                    scrollToOffset(highlightIndex, viewHolderWidth - viewHolderMargin)
                }
            }

            applyOnView { showPromoLoading() }

        }
    }

    override fun onPromoSelected(itemUiModel: RentaNexItemUiModel) {
        // With no cached calendar the click goes untracked, but the item is still shown.
        rentaNexRepository.getCachedCalendar()?.let { analytics ->
            rentaNexUsageEventInteractor.trackItemClick(analytics, itemUiModel.clickPromoItemEvent)
        }
        applyOnView { showPromoItem(itemUiModel) }
    }

    override fun showLearnMore(analytics: RentaNexAnalytics, learnMoreInfo: LearnMoreInfoUiModel) {
        rentaNexUsageEventInteractor.trackLearnMoreClick(analytics)
        applyOnView { showLearnMoreInfo(learnMoreInfo) }
    }

    private fun renderCalendar(rentaNex: RentaNexUiModel) {
        reportLoaded(rentaNex.analytics.experiment)

        applyOnView {
            showCalendarTitle(rentaNex.title)
            showPromoDescription(rentaNex.description)
            trackLearnMore(rentaNex.analytics, rentaNex.learnMoreInfo)
            scrollToHighlight(rentaNex.highlightItemIndex)
        }
        // The progress bar is rendered before the items branch, so a Visible state's empty view
        // and progress are applied first.
        renderProgressBar(rentaNex.progressBarState)
        // An empty item list only hides loading; nothing is passed to showPromoItems.
        if (rentaNex.promoItems.isEmpty()) {
            applyOnView { hidePromoLoading() }
        } else {
            applyOnView { showPromoItems(rentaNex.promoItems) }
        }
    }

    override fun openUrl(url: String) {
        val analytics = rentaNexRepository.getCachedCalendar()
        analytics?.let { rentaNexUsageEventInteractor.trackTermsAndConditionsLinkClick(it) }

        // UNKNOWN opens nothing, yet the terms link click above has already been tracked.
        when (urlTypeMapper.mapUrlType(url)) {
            ExportFormat.DEFAULT -> applyOnView { openPromoUrl(url) }
            ExportFormat.PDF -> applyOnView { openLink(url) }
            ExportFormat.UNKNOWN -> Unit
        }
    }

    private fun reportLoaded(experiment: RentaNexExperiment?) {
        rentaNexUsageEventInteractor.trackLoaded(experiment)
    }

    private fun renderProgressBar(progressBarState: ProgressBarState) {
        when (progressBarState) {
            is ProgressBarState.Visible -> {
                applyOnView {
                    showPromoEmpty()
                    showProgress(progressBarState.progress)
                }
            }
            ProgressBarState.Hidden -> {
                // A Hidden state hides the list even when promo items are later shown by
                // renderCalendar.
                applyOnView { hidePromoList() }
            }
        }
    }
}
