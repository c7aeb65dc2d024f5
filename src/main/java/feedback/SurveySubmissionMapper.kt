/*
 * Builds a MessageUiModel from a SubmitSurvey by copying only its surveyId and secondaryQuestion.
 */
package feedback

import app.messages2.MessageUiModel
import survey.model.SubmitSurvey

class SurveySubmissionMapper {

    internal fun map(submitSurvey: SubmitSurvey): MessageUiModel = MessageUiModel(
        surveyId = submitSurvey.surveyId,
        secondaryQuestion = submitSurvey.secondaryQuestion
    )
}
