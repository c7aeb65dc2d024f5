package app.feedback.ui

import presenter.injection.MvpView

/**
 * Contract for the Customer Feedback view
 */
interface CustomerFeedbackView : MvpView {

    /**
     * Shows the thank-you state
     */
    fun showThankYou()

    /**
     * Shows the initial survey
     */
    fun showSurvey()

}
