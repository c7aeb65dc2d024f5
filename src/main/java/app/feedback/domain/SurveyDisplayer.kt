/*
 * Contract for showing a survey on screen from a Context and eligibility details.
 */
package app.feedback.domain

import android.content.Context

interface SurveyDisplayer {
    fun show(context: Context, eligibilityDetails: CustomerFeedbackEligibilityDetails)
}
