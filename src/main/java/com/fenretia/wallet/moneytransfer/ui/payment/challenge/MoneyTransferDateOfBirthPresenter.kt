/*
 * Drives the date-of-birth screen. init shows a picker capped at the minimum adult birth date,
 * disables confirm and logs a load event. Edits enable confirm only for non-blank dates, and
 * confirming returns the date or logs an error.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.challenge

import activityresult.isNonBlank
import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider
import app.moneytransfer.base.MoneyTransferBasePresenter
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferFormatter

/**
 * Presenter fo the [MoneyTransferDateOfBirthActivity].
 */
class MoneyTransferDateOfBirthPresenter(
    presenterFacade: ModelProvider,
) : MoneyTransferBasePresenter<DateOfBirthView>(presenterFacade), DateOfBirthPresenterContract {

    companion object {
        /**
         * The presenter reads the date from the field map under this key, and also passes it as
         * the picker's field name so both use the same key.
         */
        @VisibleForTesting
        const val DATE_OF_BIRTH_FIELD_KEY = "dateOfBirth"
    }

    override fun onDatePicked(dateOfBirthParams: Map<String, String?>) {
        val dateOfBirth = dateOfBirthParams[DATE_OF_BIRTH_FIELD_KEY]

        // A missing or blank value, e.g. {dateOfBirth=" "}, is logged and ignored, so no result is
        // returned and the screen stays open.
        if (dateOfBirth.isNullOrBlank()) {
            analyticsTracker.logError(Exception("Money Transfer: Date of birth could not be extracted from Map after date is picked from DatePicker"))
            return
        }

        applyOnView { returnDateOfBirth(dateOfBirth ?: "") }
    }

    override fun onDateChanged(dateOfBirthParams: Map<String, String?>) {
        val dateOfBirth = dateOfBirthParams[DATE_OF_BIRTH_FIELD_KEY]

        applyOnView { setConfirmEnabled(dateOfBirth.isNonBlank()) }
    }

    override fun init() {
        applyOnView {
            showDatePicker(MoneyTransferFormatter.getMinimumAdultBirthDate(), DATE_OF_BIRTH_FIELD_KEY)
            setConfirmEnabled(false)
        }
        analyticsTracker.trackEvent("smt_05_payment_add_details_load")
    }
}
