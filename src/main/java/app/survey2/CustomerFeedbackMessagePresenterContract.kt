/*
 * Presenter contract for the customer feedback screen: screen-shown and cancel callbacks, plus
 * sending feedback text for a BigDecimal survey ID.
 */
package app.survey2

import app.mvp.MvpPresenter
import java.math.BigDecimal

interface CustomerFeedbackMessagePresenterContract : MvpPresenter<CustomerFeedbackMessageView> {
    fun onSuccessScreenShown()
    fun onFailureScreenShown()
    fun onCancel()
    fun onSendButtonClicked(surveyId: BigDecimal, feedback: String)
}
