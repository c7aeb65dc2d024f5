/*
 * Presenter for the date-of-birth screen. init shows the picker with DateUtils.maxAllowedDate as
 * its upper bound, disables Done and tracks the load event. Each field change enables Done only
 * when the "dateOfBirth" entry is non-empty. On pick, an empty value is recorded as an exception
 * and the screen stays open. Otherwise the date is handed to the view to return.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.challenge

import analytics.AnalyticsTracker2
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import app.auth3.ModelProvider as PresenterFacade
import dateofbirth.DateOfBirthPresenter
import dateofbirth.DateOfBirthView
import dates.DateUtils
import screenrecording.ScreenRecordingInteractor
import utils.StringUtils

class MoneyTransferDateOfBirthPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor
) : MoneyTransferPresenter<DateOfBirthView>(
    presenterFacade, screenRecordingInteractor),
    DateOfBirthPresenter {

    override fun onDateOfBirthPicked(dateOfBirthParams: Map<String, String>) {
        val dateOfBirth = dateOfBirthParams["dateOfBirth"]

        // An empty or missing entry returns early, so the view is never asked to finish with a
        // blank date.
        if (StringUtils.isEmpty(dateOfBirth)) {
            presenterFacade.recordException(
                Exception("Money Transfer: Date of birth could not be extracted from Map after date is picked from DatePicker")
            )
            return
        }

        applyOnView { returnDateOfBirth(dateOfBirth ?: "") }
    }

    override fun init() {
        applyOnView {
            showDatePicker(DateUtils.maxAllowedDate(), "dateOfBirth")
            setDoneEnabled(false)
        }

        AnalyticsTracker2.track(presenterFacade, AN_DATE_OF_BIRTH_LOAD)
    }

    override fun onDateOfBirthChanged(dateOfBirthParams: Map<String, String>) {
        val dateOfBirth = dateOfBirthParams["dateOfBirth"]

        applyOnView {
            setDoneEnabled(StringUtils.isNotEmpty(dateOfBirth))
        }
    }

    companion object {
        /**
         * Analytics event name, tracked once for each init call.
         */
        private const val AN_DATE_OF_BIRTH_LOAD = "smt_05_payment_add_details_load"
    }

}
