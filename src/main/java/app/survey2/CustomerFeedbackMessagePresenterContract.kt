package app.survey2

import app.mvp.MvpPresenter
import java.math.BigDecimal

interface CustomerFeedbackMessagePresenterContract : MvpPresenter<CustomerFeedbackMessageView> {
    fun onSurveyShown()
    fun onSurveySkipped()
    fun onCancel()
    /**
     * surveyId is a BigDecimal, so ids keep their exact value with no floating-point rounding.
     */
    fun submitFeedback(surveyId: BigDecimal, feedback: String)
}
