/*
 * Coordinates customer feedback surveys between the survey API and a per-type cache holding the
 * next time a survey may be checked. Eligibility checks return null without a network call until
 * that time is reached. Each successful check stores the server's next survey date, and a failed
 * submission moves the time forward from now. Dismiss and update calls go straight to the API, and
 * mappers build requests and turn responses into survey models.
 */
package app.feedback.storage

import app.feedback.SurveyDelayRepository
import app.feedback.domain.SurveyInfo
import app.survey.SurveyApi
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSurveyType
import com.fenretia.wallet.customerfeedback.internal.data.network.model.SubmitSurveyRequest
import com.fenretia.wallet.customerfeedback.internal.data.network.model.UpdateSurveyRequest
import customerfeedback.mapper.SubmitSurveyMapper
import customerfeedback.mapper.SurveyEligibilityMapper
import customerfeedback.mapper.SurveySubtypeMapper
import java.math.BigDecimal
import java.util.Calendar
import survey.model.SubmitSurvey
import survey.model.SurveyEligibility

class CustomerFeedbackRepository internal constructor(
    private val customerFeedbackService: SurveyApi,
    private val surveyEligibilityMapper: SurveyEligibilityMapper,
    private val submitSurveyMapper: SubmitSurveyMapper,
    private val customerFeedbackSurveyCache: SurveyDelayRepository,
    private val surveySubtypeMapper: SurveySubtypeMapper
) {
    // Eligibility may only be checked once the cached next survey time has been reached
    private suspend fun isSurveyEligibilityCheckAvailable(type: String): Boolean {
        // The comparison is inclusive against epoch milliseconds: with a stored time of 1000 and a
        // current time of 1000 the check is allowed.
        return customerFeedbackSurveyCache.getNextSurveyTime(type) <= Calendar.getInstance().timeInMillis
    }

    suspend fun dismissSurvey(surveyId: BigDecimal) {
        customerFeedbackService.dismissSurvey(surveyId)
    }

    suspend fun getSurveyEligibility(
        type: CustomerFeedbackSurveyType
    ): SurveyEligibility? {
        val surveyType = type.value
        // Returning here skips the eligibility request entirely, so no new next survey time is
        // stored until the cached one passes.
        if (!isSurveyEligibilityCheckAvailable(surveyType)) return null

        val subtype = surveySubtypeMapper.map(type)
        // The cache is written before mapping, so the new time is kept even if mapping throws. If
        // the request itself throws, nothing is saved and the old time stays.
        val eligibilityResponse = customerFeedbackService.getEligibility(surveyType, subtype, type.customerCountryId).also {
            //Store the next survey time from the response in cache
            customerFeedbackSurveyCache.saveNextSurveyTime(surveyType, it.nextSurveyDate.timeInMillis)
        }
        return surveyEligibilityMapper.map(eligibilityResponse, surveyType)
    }

    internal suspend fun submitSurvey(score: Int, surveyInfo: SurveyInfo): SubmitSurvey {
        val surveyType = surveyInfo.surveyType
        val surveyId = surveyInfo.surveyId
        try {
            val request: SubmitSurveyRequest = submitSurveyMapper.createRequest(surveyType, score)
            return customerFeedbackService.submitSurvey(surveyId, request).let(submitSurveyMapper::mapResponse)
        } catch (e: Exception) {
            // Any failure, whether building the request or calling the API, moves the next survey
            // time forward before the same exception is rethrown to the caller.
            customerFeedbackSurveyCache.saveNextSurveyTimeFromNow(surveyType)
            throw e
        }
    }

    /**
     * Sends only the extra feedback text for an existing survey id. Nothing is cached or returned.
     */
    suspend fun updateSurvey(surveyId: BigDecimal, additionalFeedback: String) {
        customerFeedbackService.updateSurveyInfo(surveyId, UpdateSurveyRequest(additionalFeedback))
    }
}
