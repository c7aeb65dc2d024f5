package app.feedback.ui

import app.mvp.MvpPresenter
import java.math.BigDecimal

/**
 * Contract for the Customer Feedback presenter
 */
interface CustomerFeedbackContract : MvpPresenter<CustomerFeedbackView> {

    /**
     * Initializes the initial state of the view
     */
    fun init()

    /**
     * Handles the back press for the survey with the given surveyId
     */
    fun onBackPressed(surveyId: BigDecimal)

}
