/*
 * Drives the customer feedback screen: init shows the survey, and a back press starts dismissing
 * the given survey in the background while the view switches to the thank-you state.
 */
package app.feedback.ui

import app.feedback.storage.CustomerFeedbackRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import presenter.injection.BasePresenter2
import java.math.BigDecimal

class CustomerFeedbackPresenter(
    private val customerFeedbackRepository: CustomerFeedbackRepository,
    private val coroutineScopeFactory: CoroutineScopeFactory
) : BasePresenter2<CustomerFeedbackView>(), CustomerFeedbackContract {

    override fun init() {
        applyOnView { showSurvey() }
    }

    override fun onBackPressed(
        surveyId: BigDecimal
    ) {
        val scope = coroutineScopeFactory.createScope()

        // Failures are ignored; the scope is cancelled once the request completes
        scope.launch {
            kotlin.runCatching { customerFeedbackRepository.dismissSurvey(surveyId) }
        }.invokeOnCompletion { scope.cancel() }

        // Runs right after the launch without waiting for it, so the thank-you state appears even
        // if dismissal fails.
        applyOnView { showThankYou() }
    }

}
