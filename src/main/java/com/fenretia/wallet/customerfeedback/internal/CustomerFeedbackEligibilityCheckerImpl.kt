/*
 * Asks the repository whether the customer may take the general NPS survey. It calls the callback
 * only when the check succeeds, reports eligible and carries satisfaction metrics; otherwise
 * nothing happens.
 */
package com.fenretia.wallet.customerfeedback.internal

import feedbackapi.CustomerFeedbackEligibilityChecker
import feedbackapi.SurveyEligibility
import feedbackdata.CustomerFeedbackRepository

class CustomerFeedbackEligibilityCheckerImpl(
    private val customerFeedbackRepository: CustomerFeedbackRepository
) : CustomerFeedbackEligibilityChecker {

    override suspend fun checkGeneralNpsEligibility(callback: suspend (SurveyEligibility) -> Unit) {
        // Any exception from the repository is caught, so a failed check looks the same to the
        // caller as an ineligible one.
        val result = runCatching {
            customerFeedbackRepository.checkEligibility("GENERAL_NPS")
        }
        if (result.isSuccess) {
            result.getOrNull()
                ?.takeIf { it.isEligible }
                ?.let {
                    it.satisfactionMetrics?.let { metrics ->
                        callback.invoke(SurveyEligibility(metrics, it.surveyId))
                    }
                }
        }
    }

    companion object
}
