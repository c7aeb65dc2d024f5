/*
 * Stands in for the survey network calls with canned results and no shared mutable state: each
 * call builds its own response. Eligibility always reports an eligible survey on a 0 to 10 scale
 * with the fixed id, whatever arguments are passed. Dismiss echoes that same id. Submit and update
 * always end by throwing, and submit first suspends for two seconds, so callers see both a slow
 * request and a failure.
 */
package com.fenretia.wallet.customerfeedback.internal.data.network.mock

import app.feedback.preferences.DemoAppFlag
import app.survey.SurveyApi
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.customerfeedback.internal.data.network.model.CustomerSatisfactionMetricsResponse
import com.fenretia.wallet.customerfeedback.internal.data.network.model.DismissSurveyResponse
import com.fenretia.wallet.customerfeedback.internal.data.network.model.SubmitSurveyRequest
import com.fenretia.wallet.customerfeedback.internal.data.network.model.SubmitSurveyResponse
import com.fenretia.wallet.customerfeedback.internal.data.network.model.SurveyEligibilityResponse
import com.fenretia.wallet.customerfeedback.internal.data.network.model.UpdateSurveyRequest
import com.fenretia.wallet.customerfeedback.internal.data.network.model.UpdateSurveyResponse
import kotlinx.coroutines.delay
import java.math.BigDecimal
import java.util.Calendar

internal class MockCustomerFeedbackService : SurveyApi {

    companion object {
        // Fixed survey id returned by every mock response.
        @VisibleForTesting
        val SURVEY_ID = BigDecimal(12345)
    }

    override suspend fun getEligibility(
        type: String,
        subtype: String?,
        customerCountry: String?
    ): SurveyEligibilityResponse {

        // The type, subtype and country arguments are not read, so every caller gets this same
        // eligible response.
        return SurveyEligibilityResponse(
            isEligible = true,
            surveyId = SURVEY_ID,
            customerSatisfactionMetrics = CustomerSatisfactionMetricsResponse(
                lowestScore = 0,
                highestScore = 10,
                mainQuestion = "Main question",
                positiveRate = "Very likely",
                negativeRate = "Very unlikely"
            ),
            nextSurveyDate = Calendar.getInstance().apply {
                // Subtracting five days puts nextSurveyDate in the past relative to the call;
                // called on the 10th of a month, it holds the 5th at the same time of day.
                add(Calendar.DAY_OF_MONTH, -5)
            },
        )
    }

    override suspend fun submitSurvey(
        surveyId: BigDecimal,
        request: SubmitSurveyRequest
    ): SubmitSurveyResponse {
        // The delay suspends the coroutine for 2000 ms without blocking the thread; if the caller
        // is cancelled during it, a CancellationException is thrown instead of the submit failure.
        delay(2000)

        // Only the failure case is simulated; the flag is read but does not change the outcome.
        DemoAppFlag.getFeedbackConfig()
        throw Exception("Submit survey failed")
    }

    override suspend fun updateSurveyInfo(
        surveyId: BigDecimal,
        request: UpdateSurveyRequest
    ): UpdateSurveyResponse {
        // Only the failure case is simulated; the flag is read but does not change the outcome.
        DemoAppFlag.getFeedbackConfig()
        throw Exception("Update survey failed")
    }

    /**
     * The passed surveyId is ignored, so the response always carries SURVEY_ID even when a
     * different id was dismissed.
     */
    override suspend fun dismissSurvey(surveyId: BigDecimal): DismissSurveyResponse {
        return DismissSurveyResponse(SURVEY_ID)
    }
}
