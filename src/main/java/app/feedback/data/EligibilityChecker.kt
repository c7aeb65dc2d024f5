/*
 * Checks whether a survey of the given type may be shown. It asks the repository for eligibility
 * and reports the outcome as an `Eligible` or `NotEligible` value through the suspending callback.
 * When the lookup throws, the error also goes to the optional `onError` listener.
 */
package app.feedback.data

import app.feedback.domain.CustomerFeedbackEligibility
import app.feedback.domain.CustomerFeedbackEligibilityDetails
import app.feedback.domain.CustomerFeedbackError
import app.feedback.domain.SurveyLauncher
import app.feedback.storage.CustomerFeedbackRepository
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSurveyType

internal class EligibilityChecker(
    private val customerFeedbackRepository: CustomerFeedbackRepository,
    private val onError: ((CustomerFeedbackError) -> Unit)?
) : SurveyLauncher {

    override suspend fun launchSurvey(
        type: CustomerFeedbackSurveyType,
        callback: suspend (CustomerFeedbackEligibility) -> Unit
    ) {
        // `runCatching` wraps the suspending repository call, so any exception it throws becomes a
        // failure result instead of leaving this method.
        val result = runCatching {
            customerFeedbackRepository.getSurveyEligibility(type)
        }
        // `NotEligible` is reported when the response is null or `isEligible` is false or null. On
        // failure, `callback` runs first and `onError` runs after it, receiving only the
        // exception's message.
        result.fold(
            onSuccess = { response ->
                if (response?.isEligible == true) {
                    // An eligible response without metrics triggers no callback.
                    response.customerSatisfactionMetrics?.let {
                        callback(
                            CustomerFeedbackEligibility.Eligible(
                                CustomerFeedbackEligibilityDetails(
                                    it,
                                    response.info,
                                ),
                            ),
                        )
                    }
                } else {
                    callback(CustomerFeedbackEligibility.NotEligible)
                }
            },
            onFailure = { throwable ->
                callback(CustomerFeedbackEligibility.NotEligible)
                onError?.invoke(CustomerFeedbackError.EligibilityError(throwable.message))
            },
        )
    }
}
