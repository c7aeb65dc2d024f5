/*
 * Contract for starting a survey of a given type, reporting eligibility through a suspending
 * callback.
 */
package app.feedback.domain

import com.fenretia.wallet.customerfeedback.CustomerFeedbackSurveyType

interface SurveyLauncher {
    suspend fun launchSurvey(
        type: CustomerFeedbackSurveyType,
        callback: suspend (CustomerFeedbackEligibility) -> Unit
    )
}
