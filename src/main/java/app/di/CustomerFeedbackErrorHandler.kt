/*
 * Forwards an error to the feedback SDK's event listener. Data exceptions go through the error
 * mapper, and anything else becomes a general error with the message text.
 */
package app.di

import app.error2.DataException2
import app.feedback.domain.CustomerFeedbackError
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import error.mapping.ErrorMapper

class CustomerFeedbackErrorHandler(private val customerFeedbackErrorMapper: ErrorMapper) {
    fun handleError(throwable: Throwable) {
        when (throwable) {
            is DataException2 -> {
                // With a safe call, the mapper is not invoked at all when no listener is set.
                CustomerFeedbackSdk.getInstance().getEventListener()?.invoke(
                    customerFeedbackErrorMapper.toFailure(throwable)
                )
            }
            else -> {
                // toString() on a null message yields the text "null", never a null value.
                CustomerFeedbackSdk.getInstance().getEventListener()?.invoke(
                    CustomerFeedbackError.GeneralError(throwable.message.toString())
                )
            }
        }
    }
}
