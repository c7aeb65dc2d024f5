/*
 * Connects the payment-option result callback to the customer feedback SDK. execute copies the
 * score range, question texts and survey identifiers from the eligibility result into the SDK's
 * domain objects. It then asks the SDK to show the feedback prompt with the given context.
 */
package customerfeedback

import android.content.Context
import app.feedback.domain.CustomerFeedbackEligibilityDetails
import app.feedback.domain.CustomerSatisfactionMetrics
import app.feedback.domain.SurveyInfo
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import customer.feedback.CustomerFeedbackEligibilityResult
import payment.option.ContextResultCallback

internal class CustomerFeedbackSdkAdapter(
    private val sdk: CustomerFeedbackSdk
) : ContextResultCallback {

    override fun execute(context: Context, result: CustomerFeedbackEligibilityResult) {
        // The values are copied one to one with no checks, so, for example, a lowestScore above
        // highestScore reaches the SDK as it is.
        val eligibility = CustomerFeedbackEligibilityDetails(
            customerSatisfactionMetrics = CustomerSatisfactionMetrics(
                lowestScore = result.lowestScore,
                highestScore = result.highestScore,
                mainQuestion = result.mainQuestion,
                positiveRateText = result.positiveRateText,
                negativeRateText = result.negativeRateText
            ),
            surveyInfo = SurveyInfo(
                surveyId = result.surveyId,
                surveyType = result.surveyType
            )
        )
        sdk.show(context, eligibility)
    }
}
