/*
 * Drives the notification screen. It shows a loading dialog, then subscribes to the current day's
 * enrollment status. On success it fetches the promotion calendar for the current time, locale and
 * country. It maps that result and passes its title and analytics title to the view along with the
 * enrollment result. A failure or error from the enrollment check, or a failed calendar fetch,
 * closes the view.
 */
package com.fenretia.wallet.rentanex.ui.notification

import calendar.CalendarRange
import calendar.CalendarRequest
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.rentanex.domain.interactor.loyaltyenrollment.LoyaltyEnrollmentInteractor
import rentanex.repository.RentaNexRepository
import com.fenretia.wallet.rentanex.ui.common.mapper.RentaNexDayMapper
import com.fenretia.wallet.shared.utils.AppLanguageProvider
import kotlinx.coroutines.flow.onEach
import loyalty.LoyaltyEnrollmentResult
import java.util.Calendar
import javax.inject.Inject

class RentaNexNotificationPresenter @Inject constructor(
    private val loyaltyEnrollmentInteractor: LoyaltyEnrollmentInteractor,
    private val rentaNexRepository: RentaNexRepository,
    private val rentaNexDayMapper: RentaNexDayMapper,
    private val appLanguageProvider: AppLanguageProvider,
    presenterFacade: PresenterFacade
) : BasePresenter<RentaNexNotificationContract.View>(presenterFacade), RentaNexNotificationContract.Presenter {

    override fun init() {
        applyOnView { showLoadingDialog() }

        // Each emitted status is handled separately, so every success emission starts its own
        // calendar load.
        launchSubscription(loyaltyEnrollmentInteractor.getEnrollmentStatus(CalendarRange.CURRENTDAY).onEach { enrollmentStatus ->
            when (enrollmentStatus) {
                is LoyaltyEnrollmentResult.EnrollmentSuccess -> loadPromotionCalendar(enrollmentStatus)
                is LoyaltyEnrollmentResult.EnrollmentFailure -> applyOnView { close() }
                is LoyaltyEnrollmentResult.EnrollmentError -> applyOnView { close() }
            }
        })
    }

    private fun loadPromotionCalendar(status: LoyaltyEnrollmentResult.EnrollmentSuccess) {
        launchJob {
            // Only the repository call is wrapped by runCatching. Result.map does not catch, so an
            // exception thrown inside rentaNexDayMapper.map escapes instead of reaching onFailure.
            kotlin.runCatching { rentaNexRepository.getRentaNex(getCalendarParams()) }
                .map { rentaNexDayMapper.map(it) }
                .onSuccess {
                    // The order matters. The dialog is hidden first, the details screen is
                    // launched next, and close comes last so navigation happens before the
                    // activity finishes.
                    applyOnView {
                        hideLoadingDialog()
                        showEnrollmentResult(status, it.title, it.analyticsTitle)
                        close()
                    }
                }
                .onFailure {
                    // A failed fetch closes the screen without showing any message.
                    applyOnView {
                        hideLoadingDialog()
                        close()
                    }
                }
        }
    }

    /**
     * A new request is built on every call. Calendar.getInstance() gives the current moment in the
     * default time zone.
     */
    private fun getCalendarParams(): CalendarRequest {
        return CalendarRequest(
            Calendar.getInstance(),
            appLanguageProvider.getLocale(),
            appLanguageProvider.getCountry()
        )
    }
}
