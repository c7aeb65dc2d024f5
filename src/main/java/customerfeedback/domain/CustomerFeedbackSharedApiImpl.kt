/*
 * Turns customer feedback survey checks into CustomerFeedbackEligibilityResult callbacks behind
 * the PaymentOptionController interface. Payment surveys go through the CSAT interactor with the
 * given payment option. General NPS surveys run only when remote config enables them. CES
 * registration surveys are keyed by the stored phone number. All three request paths take the same
 * mutex and call back only for an Eligible outcome, each copying the same seven fields.
 */
package customerfeedback.domain

import app.feedback.domain.CustomerFeedbackEligibility
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSurveyType
import com.fenretia.wallet.customerfeedback.domain.CustomerFeedbackCsatInteractor
import com.fenretia.wallet.customerfeedback.domain.repository.CustomerFeedbackRemoteConfig
import customer.feedback.CustomerFeedbackEligibilityResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import payment.option.PaymentOptionController
import session.SessionStorage

class CustomerFeedbackSharedApiImpl(
    private val customerFeedbackSdk: CustomerFeedbackSdk, private val customerFeedbackRemoteConfig: CustomerFeedbackRemoteConfig,
    private val sessionStorage: SessionStorage, private val csatInteractor: CustomerFeedbackCsatInteractor
) : PaymentOptionController {
    // Serializes the survey eligibility checks so only one runs at a time
    private val mutex = Mutex()

    /**
     * Takes no lock, so it can run while a request still holds the mutex.
     */
    override fun cancel() {
        csatInteractor.cancelEligibility()
    }

    override suspend fun requestPayment(
        paymentOption: String,
        callback: suspend (CustomerFeedbackEligibilityResult) -> Unit
    ) {
        // The lock is held only until getEligibility returns, so it does not cover any callback
        // the interactor makes after that.
        mutex.withLock {
            csatInteractor.getEligibility(paymentOption) { eligibility ->
                if (eligibility is CustomerFeedbackEligibility.Eligible) {
                    // Any non-Eligible outcome is dropped and the caller's callback is never
                    // invoked. The arguments are positional: score bounds, question, survey id and
                    // type, then the positive and negative texts. Their order must match the
                    // result's constructor.
                    callback(
                        CustomerFeedbackEligibilityResult(
                            eligibility.details.customerSatisfactionMetrics.lowestScore,
                            eligibility.details.customerSatisfactionMetrics.highestScore,
                            eligibility.details.customerSatisfactionMetrics.mainQuestion,
                            eligibility.details.surveyInfo.surveyId,
                            eligibility.details.surveyInfo.surveyType,
                            eligibility.details.customerSatisfactionMetrics.positiveRateText,
                            eligibility.details.customerSatisfactionMetrics.negativeRateText
                        )
                    )
                }
            }
        }
    }

    override suspend fun requestOptions(
        callback: suspend (CustomerFeedbackEligibilityResult) -> Unit
    ) {
        // The flag is checked before locking, so a disabled NPS survey returns at once without
        // waiting behind other checks.
        if (!customerFeedbackRemoteConfig.isGeneralNpsEnabled()) {
            return
        }

        mutex.withLock {
            // Same mapping as requestPayment, but eligibility comes from the SDK's GeneralNps
            // survey rather than the CSAT interactor.
            customerFeedbackSdk.startSurvey(CustomerFeedbackSurveyType.GeneralNps) { eligibility ->
                if (eligibility is CustomerFeedbackEligibility.Eligible) {
                    callback(
                        CustomerFeedbackEligibilityResult(
                            eligibility.details.customerSatisfactionMetrics.lowestScore,
                            eligibility.details.customerSatisfactionMetrics.highestScore,
                            eligibility.details.customerSatisfactionMetrics.mainQuestion,
                            eligibility.details.surveyInfo.surveyId,
                            eligibility.details.surveyInfo.surveyType,
                            eligibility.details.customerSatisfactionMetrics.positiveRateText,
                            eligibility.details.customerSatisfactionMetrics.negativeRateText
                        )
                    )
                }
            }
        }
    }

    override suspend fun requestStatus(
        callback: suspend (CustomerFeedbackEligibilityResult) -> Unit
    ) {
        mutex.withLock {
            // A missing phone number becomes an empty string, so the CES survey is still requested
            // rather than skipped.
            customerFeedbackSdk.startSurvey(CustomerFeedbackSurveyType.CesRegistration(sessionStorage.getPhoneNumber() ?: "")) { eligibility ->
                if (eligibility is CustomerFeedbackEligibility.Eligible) {
                    callback(
                        CustomerFeedbackEligibilityResult(
                            eligibility.details.customerSatisfactionMetrics.lowestScore,
                            eligibility.details.customerSatisfactionMetrics.highestScore,
                            eligibility.details.customerSatisfactionMetrics.mainQuestion,
                            eligibility.details.surveyInfo.surveyId,
                            eligibility.details.surveyInfo.surveyType,
                            eligibility.details.customerSatisfactionMetrics.positiveRateText,
                            eligibility.details.customerSatisfactionMetrics.negativeRateText
                        )
                    )
                }
            }
        }
    }
}
