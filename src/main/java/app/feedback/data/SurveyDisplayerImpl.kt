/*
 * Shows a survey by starting `CustomerFeedbackActivity` with the metrics and survey info from an
 * eligibility result.
 */
package app.feedback.data

import android.content.Context
import app.feedback.domain.CustomerFeedbackEligibilityDetails
import app.feedback.domain.SurveyDisplayer
import com.fenretia.wallet.customerfeedback.ui.CustomerFeedbackActivity

internal class SurveyDisplayerImpl : SurveyDisplayer {

    override fun show(
        context: Context,
        eligibilityDetails: CustomerFeedbackEligibilityDetails,
    ) {
        // The details object is unpacked here; the activity receives its two fields as separate
        // arguments.
        CustomerFeedbackActivity.start(context, eligibilityDetails.customerSatisfactionMetrics, eligibilityDetails.surveyInfo)
    }
}
