/*
 * Builds the outgoing survey-submission request from a type string and a score. It also turns the
 * server reply into the domain result, which holds the survey id and the follow-up secondary
 * question.
 */
package customerfeedback.mapper

import com.fenretia.wallet.customerfeedback.internal.data.network.model.SubmitSurveyRequest
import com.fenretia.wallet.customerfeedback.internal.data.network.model.SubmitSurveyResponse
import survey.model.SubmitSurvey

internal class SubmitSurveyMapper {

    fun createRequest(type: String, score: Int): SubmitSurveyRequest {
        return SubmitSurveyRequest(
            type = type,
            score = score,
        )
    }

    fun mapResponse(response: SubmitSurveyResponse): SubmitSurvey {
        return SubmitSurvey(
            surveyId = response.surveyId,
            secondaryQuestion = response.secondaryQuestion,
        )
    }
}
