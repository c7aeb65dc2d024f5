/*
 * Drives a rental calendar screen. loadCalendar fetches calendar data for the current date,
 * language and country inside launch, maps it to a UI model, and then either renders the title,
 * dates and promo items or shows a mapped error. Every view update goes through applyOnView.
 * Analytics from the repository are tracked when the view attaches and when a promo is clicked,
 * and promo list updates scroll back to the selected item.
 */
package com.fenretia.wallet.rentanex.ui.v3

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import rentanex.repository.RentaNexRepository
import com.fenretia.wallet.rentanex.ui.common.mapper.RentaNexErrorMapper
import rentanex.RentaNexUiMapper
import com.fenretia.wallet.shared.utils.AppLanguageProvider
import ec.CalendarRequest
import gc.RentaNexUsageEventInteractor
import jc.PromoAnalytics
import jc.RentaNexEvent
import lc.LearnMoreInfo
import app.rentanex.model.RentaNexUiModel
import lc.PromoItemUiModel
import javax.inject.Inject
import java.util.Calendar

class RentaNexPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val rentaNexRepository: RentaNexRepository,
    private val appLanguageProvider: AppLanguageProvider,
    private val rentaNexUiMapper: RentaNexUiMapper,
    private val rentaNexErrorMapper: RentaNexErrorMapper,
    private val rentaNexUsageEventInteractor: RentaNexUsageEventInteractor
): BasePresenter<RentaNexV3View>(presenterFacade), RentaNexV3Presenter {

    /**
     * Calendar.getInstance() is read on each call, so every load asks for the calendar as of now.
     */
    private fun buildCalendarRequest() =
        CalendarRequest(
            date = Calendar.getInstance(),
            language = appLanguageProvider.getLanguage(),
            region = appLanguageProvider.getCountry()
        )

    private fun showError() {
        rentaNexErrorMapper.getError().also { error ->
            applyOnView { showErrorState(error) }
        }
    }

    private fun showCalendar(calendar: RentaNexUiModel) {
        trackCalendar(calendar.header.trackingEvent)
        applyOnView {
            showTitle(calendar.title)
            showSubtitle(calendar.subtitle)
            showDates(calendar.header, calendar.footer)
        }
        // An empty promo list shows the empty-calendar state instead of the list; title, subtitle
        // and dates are shown either way.
        if (calendar.promoItems.isNotEmpty()) {
            applyOnView { showPromoItems(calendar.promoItems) }
        } else {
            applyOnView { showEmptyCalendar() }
        }
    }

    override fun onLearnMoreClicked(
        analytics: PromoAnalytics,
        learnMoreInfo: LearnMoreInfo
    ) {
        rentaNexUsageEventInteractor.trackLearnMore(analytics)
        applyOnView { showLearnMoreDialog(learnMoreInfo) }
    }

    override fun onViewAttached() {
        // Both values are nullable: a null analytics object skips screen tracking, and a null link
        // skips showing it.
        rentaNexRepository.getAnalytics()?.also { rentaNexUsageEventInteractor.trackScreen(it) }
        rentaNexRepository.getPromoLink()?.also { promoLink ->
            applyOnView { showPromoLink(promoLink) }
        }
    }

    override fun onPromoListUpdated(
        mainChange: Boolean,
        firstVisiblePosition: Int,
        offset: Int,
        promoItems: List<PromoItemUiModel>
    ) {
        // When mainChange is true nothing happens, not even the reset at the end.
        if (mainChange) return

        // indexOfFirst gives -1 when no item is selected, so no scroll happens but the view is
        // still reset.
        promoItems.indexOfFirst { it.isSelected }
            .takeIf { it >= 0 }
            ?.let { selectedIndex ->
                if (selectedIndex == DEFAULT_INDEX) {
                    applyOnView { scrollToPosition(selectedIndex, DEFAULT_OFFSET) }
                } else {
                    // Example: firstVisiblePosition 5 and offset 2 give a scroll offset of 3 for a
                    // selected item at index 4, while index 0 always scrolls with offset 0.
                    val scrollOffset = firstVisiblePosition - offset
                    applyOnView { scrollToPosition(selectedIndex, scrollOffset) }
                }
            }
        applyOnView { resetPromoView() }
    }

    override fun onPromoItemClicked(itemUiModel: PromoItemUiModel) {
        // Click tracking needs repository analytics, but the details are shown even when it is
        // null.
        rentaNexRepository.getAnalytics()?.also { rentaNexUsageEventInteractor.trackPromoClick(it, itemUiModel.id) }
        applyOnView { showPromoDetails(itemUiModel.title, itemUiModel.link) }
    }

    override fun loadCalendar() {
        launch {
            // A failure thrown by getCalendar skips mapping and showCalendar and goes to
            // showError.
            runCatching {
                rentaNexRepository.getCalendar(buildCalendarRequest())
            }.map { data ->
                rentaNexUiMapper.map(data)
            }.onSuccess { calendar ->
                showCalendar(calendar)
            }.onFailure {
                showError()
            }
        }
    }

    /**
     * The event may be null and is passed on as is.
     */
    private fun trackCalendar(event: RentaNexEvent?) {
        rentaNexUsageEventInteractor.trackCalendar(event)
    }

    companion object {
        /**
         * Index of the first item, where the scroll ignores the caller's offset.
         */
        @VisibleForTesting
        const val DEFAULT_INDEX = 0

        @VisibleForTesting
        const val DEFAULT_OFFSET = 0
    }
}
