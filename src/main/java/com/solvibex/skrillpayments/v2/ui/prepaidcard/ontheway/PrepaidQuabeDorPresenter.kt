/*
 * Decides what the delivery screen shows, based on a card availability response. loadCardInfo
 * first chooses between the dashboard-only buttons and a date-based progress display, then pushes
 * the formatted dates and the card brand to the view. Progress is worked out from the card's
 * created and delivery dates against the current time, in whole days scaled by 100. Button taps
 * from the view come back through activateCard and onCardNotReceived, which each log an analytics
 * event before navigating.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.ontheway

import com.solvibex.skrillpayments.l.AnalyticsEvents
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.w.PrepaidCardActivateMapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class PrepaidQuabeDorPresenter(
    tracker: Tracker,
    private val prepaidCardActivateMapper: PrepaidCardActivateMapper
) :
    BasePresenter<PrepaidQuabeDorView>(tracker),
    PrepaidQuabeDorPresenterApi {

    override fun activateCard(cardInfo: PrepaidCardAvailabilityResponse) {
        AnalyticsEvents.trackEvent(getTracker(), "ppmc_activate_btn_tap")
        // The mapper turns the response into the configuration that the activation screen is
        // started with.
        ifViewAttached { it.showActivateCard(prepaidCardActivateMapper.map(cardInfo)) }
    }

    override fun onCardNotReceived() {
        AnalyticsEvents.trackEvent(getTracker(), "ppmc_card_not_received_btn")
        ifViewAttached { it.navigateToCardNotReceived() }
    }

    private fun onCardInfoReady(
        goToDashboardExtra: Boolean,
        prepaidCardInfoExtra: PrepaidCardAvailabilityResponse
    ) {
        if (goToDashboardExtra) {
            ifViewAttached { it.showDashboardOnlyButtons() }
        } else {
            updateProgressFromDates(prepaidCardInfoExtra)
        }

        // Logged on both paths, after the view calls above.
        AnalyticsEvents.trackEvent(getTracker(), "ppmc_apply_success_scr")
    }

    private fun updateProgressFromDates(prepaidCardInfoExtra: PrepaidCardAvailabilityResponse) {
        val activationDate = prepaidCardInfoExtra.createdDate?.time
        val deliveryDate = prepaidCardInfoExtra.deliveryDate?.time

        // Without both dates no progress is shown, and showProgress, which wires the buttons, is
        // not called either.
        if (activationDate == null || deliveryDate == null) {
            return
        }

        // Destructuring follows the order of ProgressDates: the total span comes first and the
        // elapsed days second.
        val (daysBetweenStartEnd, daysBetweenTodayEnd) = calculateDaysProgress(
            activationDate,
            deliveryDate
        )

        // Worked example: a 10-day span with 7 days left gives 3 elapsed days, so totalDays is
        // 1000 and progress is 300; an advance of 700 keeps the view from completing.
        val progress = 100f * daysBetweenTodayEnd
        val totalDays = 100f * daysBetweenStartEnd

        ifViewAttached {
            it.setDaysElapsed(totalDays.toInt())
            it.showProgress(progress)

            // advance drops to zero or below when elapsed equals or exceeds the span, e.g. once
            // the delivery date has passed, and the view is then marked complete.
            val advance = totalDays - progress
            if (advance <= 0) {
                it.onProgressComplete()
            }
        }
    }

    private fun calculateDaysProgress(activationDate: Date, deliveryDate: Date): ProgressDates {
        // abs makes the span independent of the order of the two dates, and TimeUnit.DAYS.convert
        // truncates, so 36 hours counts as 1 day.
        val diffInMs = abs(deliveryDate.time - activationDate.time)
        val diffInDays = TimeUnit.DAYS.convert(diffInMs, TimeUnit.MILLISECONDS)
        // Despite its name, this is the time still left until delivery, and it turns negative once
        // the delivery date has passed.
        val elapsedTime = deliveryDate.time - Calendar.getInstance().time.time
        val elapsedDays = TimeUnit.DAYS.convert(elapsedTime, TimeUnit.MILLISECONDS)

        // If more days remain than the whole span, which happens when now is before activation,
        // elapsed is capped at the span; otherwise it is the span minus the days left.
        val realElapsedDays = if (elapsedDays > diffInDays) {
            diffInDays
        } else {
            diffInDays - elapsedDays
        }

        return ProgressDates(
            diffInDays.toFloat(),
            realElapsedDays.toFloat()
        )
    }

    override fun loadCardInfo(goToDashboardExtra: Boolean, prepaidCardInfoExtra: PrepaidCardAvailabilityResponse) {
        // Buttons and progress are set before the dates and brand text, and both steps read the
        // same response.
        onCardInfoReady(goToDashboardExtra, prepaidCardInfoExtra)
        showCardInfo(prepaidCardInfoExtra)
    }

    private fun showCardInfo(prepaidCardInfoExtra: PrepaidCardAvailabilityResponse) {
        ifViewAttached {
            val createdDate = prepaidCardInfoExtra.createdDate?.time
            val deliveryDate = prepaidCardInfoExtra.deliveryDate?.time
            // Dates are shown only as a pair, while the brand title is set either way.
            if (createdDate != null && deliveryDate != null) {
                it.showDates(
                    activationDate = dateFormat.format(createdDate),
                    deliveryDate = dateFormat.format(deliveryDate)
                )
            }

            it.showCardBrand(cardBrandTitle = prepaidCardInfoExtra.cardBrand)
        }
    }

    data class ProgressDates(
        val daysBetweenStartEnd: Float,
        val daysBetweenTodayEnd: Float
    )

    companion object {
        /**
         * Formats as a two-digit day, month and year joined by hyphens; Locale.US keeps the output
         * from depending on the device locale.
         */
        private val dateFormat = SimpleDateFormat("dd-MM-yy", Locale.US)
    }
}
