/*
 * Drives a promotional calendar screen. init loads the calendar for the current date and app
 * locale, maps it to an EnrollmentInfo, and pushes its texts, image and days to the view, or shows
 * a mapped error if loading fails. A day click is routed by promo type to an extra-item or
 * main-item path. Each path looks the item up in the repository and observes an enrollment flow,
 * tracking outcomes and updating the view on every emission. The remaining view callbacks send
 * tracking events and forward links or scroll positions, and all view work goes through
 * applyOnView from BasePresenter.
 */
package com.fenretia.wallet.rentanex.ui

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.components.card.CardView
import com.fenretia.wallet.rentanex.domain.interactor.loyaltyenrollment.LoyaltyEnrollmentInteractor
import rentanex.repository.RentaNexRepository
import com.fenretia.wallet.rentanex.ui.common.mapper.RentaNexDayMapper
import com.fenretia.wallet.rentanex.ui.common.mapper.RentaNexErrorMapper
import com.fenretia.wallet.shared.utils.AppLanguageProvider
import tracking.PromoCalendarUsageEventInteractor
import enrollment.LoyaltyEnrollmentResult
import model.CalendarRange
import model.CalendarRequest
import app.sytavan.RentaNex
import model.PromoMainItem
import model.PromoType
import model.UsageType
import uimodel.EnrollmentInfo
import uimodel.LearnMoreInfo
import uimodel.PromoDayItem
import java.util.Calendar
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class RentaNexPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val rentaNexRepository: RentaNexRepository,
    private val rentaNexDayMapper: RentaNexDayMapper,
    private val rentaNexErrorMapper: RentaNexErrorMapper,
    private val rentaNexUsageEventInteractor: PromoCalendarUsageEventInteractor,
    private val appLanguageProvider: AppLanguageProvider,
    private val loyaltyEnrollmentInteractor: LoyaltyEnrollmentInteractor
) : BasePresenter<RentaNexContract.View>(presenterFacade), RentaNexContract.Presenter {

    /**
     * Calendar.getInstance() captures the current moment, so each call builds a fresh request with
     * the app's current language and region.
     */
    private fun buildCalendarParams() = Calendar.getInstance().let {
        CalendarRequest(
            date = it,
            language = appLanguageProvider.language,
            country = appLanguageProvider.region
        )
    }

    private fun showError() {
        // The mapper takes no input, so the same error model is shown whatever exception reached
        // init's onFailure.
        val calendarError = rentaNexErrorMapper.map()
        applyOnView { showError(calendarError) }
    }

    private fun showCalendar(calendar: EnrollmentInfo) {
        val title = calendar.title
        // Tracking runs before any view update and only sends an event for CONTROL or VARIANT
        // usage types.
        trackUsageEvent(calendar)

        applyOnView {
            setTitle(title)
            setSubtitle(calendar.subtitle)
            setFooter(calendar.footer)

            // A null image falls back to the calendar's default image.
            calendar.image?.let {
                showImage(it)
            } ?: run {
                showDefaultImage(calendar.defaultImage)
            }
        }

        // An empty day list shows the empty state rather than an empty list of items.
        if (calendar.days.isEmpty()) {
            applyOnView { showEmptyState() }
        } else {
            applyOnView { showDayItems(calendar.days) }
        }
    }

    private fun onPromoExtraItemClicked(
        item: PromoDayItem,
        source: String?
    ) {
        // If the repository has no extra item for this id, nothing else happens after
        // showDayClicked. This path always observes the CURRENTDAY range, not the item's own type.
        rentaNexRepository.getExtraItem(item.id)?.let { promoItem ->
            observeInScope(
                loyaltyEnrollmentInteractor.observeEnrollment(CalendarRange.CURRENTDAY)
                    .onEach { result ->
                        applyOnView { showLoading() }
                        // showLoading runs on every emission before the result is handled. Success
                        // and failure both record the click, while EnrollmentError shows a generic
                        // failure and records nothing.
                        when (result) {
                            is LoyaltyEnrollmentResult.EnrollmentSuccess -> {
                                trackExtraItem(source, promoItem)
                                applyOnView { showExtraItemResult(item.id, result) }
                            }
                            is LoyaltyEnrollmentResult.EnrollmentFailure -> {
                                trackExtraItem(source, promoItem)
                                applyOnView { showExtraItemError(item.id) }
                            }
                            is LoyaltyEnrollmentResult.EnrollmentError -> {
                                applyOnView { showFailure() }
                            }
                        }
                    }
            )
        }
    }

    private fun onPromoMainItemClicked(
        item: PromoDayItem,
        source: String?
    ) {
        // Unlike the extra path, enrollment here is observed for the main item's own type.
        rentaNexRepository.getMainItem(item.id)?.let { promoItem ->
            observeInScope(
                loyaltyEnrollmentInteractor.observeEnrollment(promoItem.type)
                    .onEach { result ->
                        applyOnView { showLoading() }
                        when (result) {
                            is LoyaltyEnrollmentResult.EnrollmentSuccess -> {
                                trackMainItem(source, promoItem)
                                applyOnView { showMainItemResult(item.id, result) }
                            }
                            is LoyaltyEnrollmentResult.EnrollmentFailure -> {
                                trackMainItem(source, promoItem)
                                applyOnView { showMainItemError(item.id) }
                            }
                            is LoyaltyEnrollmentResult.EnrollmentError -> {
                                applyOnView { showFailure() }
                            }
                        }
                    }
            )
        }
    }

    private fun trackUsageEvent(
        it: EnrollmentInfo
    ) {
        // UNKNOWN and NONE send no event.
        when (it.usageType) {
            UsageType.UNKNOWN -> { /* Ignore */ }
            UsageType.NONE -> { /* Ignore */ }
            UsageType.CONTROL, UsageType.VARIANT -> rentaNexUsageEventInteractor.trackUsageEvent(
                subtitle = it.subtitle,
                usageType = it.usageType
            )
        }
    }

    override fun onLearnMoreClicked(learnMoreInfo: LearnMoreInfo) {
        // The URL is tracked before the learn-more screen is opened.
        rentaNexUsageEventInteractor.trackLearnMore(learnMoreInfo.url)
        applyOnView { showLearnMore(learnMoreInfo) }
    }

    override fun onPromoDayClicked(
        source: String?,
        promoDayItem: PromoDayItem
    ) {
        // This runs before routing, so it shows even when the repository lookup later finds no
        // item.
        applyOnView { showDayClicked() }
        when (promoDayItem.type) {
            // KNECT and KNECT_REDEEM take the extra-item path, and every other type takes the main
            // path.
            PromoType.KNECT, PromoType.KNECT_REDEEM -> onPromoExtraItemClicked(promoDayItem, source)
            else -> onPromoMainItemClicked(promoDayItem, source)
        }
    }

    override fun onTermsAndConditionsClicked(
        termsAndConditionsLink: String,
        item: String?
    ) {
        // The link opens whether or not item is null, but tracking needs a non-null item.
        item?.let { rentaNexUsageEventInteractor.trackTermsAndConditions(it) }
        applyOnView { showTermsAndConditions(termsAndConditionsLink) }
    }

    override fun onCalendarLoaded(
        isInitialLoad: Boolean,
        top: Int,
        bottom: Int,
        rentaNexDayUiModelItems: List<PromoDayItem>
    ) {
        // The initial load neither scrolls nor shows the scroll-to-top control.
        if (!isInitialLoad) {
            // No scrolling when no day is selected
            val position = rentaNexDayUiModelItems
                .indexOfFirst { it.selectionState == CardView.State.SELECTED }
                .takeIf { it > -1 }

            // indexOfFirst gives -1 when no day is SELECTED, and takeIf turns that into null. For
            // example, a selection at index 3 with top 120 and bottom 40 scrolls to index 3 with
            // offset 80.
            if (position != null) {
                // The first item is scrolled with offset ZERO_SECOND (0) instead of top minus
                // bottom.
                if (position == ZERO_FIRST) {
                    applyOnView { scrollToPosition(position, ZERO_SECOND) }
                } else {
                    applyOnView { scrollToPosition(position, top - bottom) }
                }
            }

            // This is shown on every non-initial load, even when no day is selected.
            applyOnView { showScrollToTop() }
        }
    }

    private fun trackMainItem(
        option: String?,
        mainItem: PromoMainItem
    ) {
        // A null option is sent as an empty string.
        rentaNexUsageEventInteractor.trackMainItemClick(
            option = option ?: "",
            item = mainItem
        )
    }

    private fun trackExtraItem(
        option: String?,
        extraItem: RentaNex
    ) {
        rentaNexUsageEventInteractor.trackExtraItemClick(
            entryPoint = option ?: "",
            item = extraItem
        )
    }

    override fun init() {
        launchInScope {
            // runCatching wraps both the repository call and the mapping, so a throw in either one
            // ends in showError.
            runCatching {
                rentaNexRepository.getCalendar(buildCalendarParams())
                    .let { rentaNexDayMapper.map(it) }
            }
                .onSuccess { showCalendar(it) }
                .onFailure { showError() }
        }
    }

    companion object {

        /**
         * ZERO_FIRST is the index treated as the first item, and ZERO_SECOND is the scroll offset
         * used for it. Both are 0.
         */
        @VisibleForTesting
        const val ZERO_FIRST = 0

        @VisibleForTesting
        const val ZERO_SECOND = 0
    }
}
