/*
 * View contract a survey presenter drives to show a survey or a message, set the rating area's
 * margin, and dismiss.
 */
package app.survey3

import app.messages2.MessageUiModel
import app.survey4.RatingLayout
import app.survey4.SurveyUiModel
import presenter.injection.MvpView

interface SurveyView : MvpView {
    fun showMessage(messageUiModel: MessageUiModel)
    fun dismiss()
    fun showSurvey(survey:SurveyUiModel)
    fun showRatingsViewMargin(ratingsViewMargin: RatingLayout)
}
