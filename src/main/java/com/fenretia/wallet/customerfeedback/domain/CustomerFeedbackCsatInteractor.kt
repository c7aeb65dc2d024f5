package com.fenretia.wallet.customerfeedback.domain

import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSurveyType
import com.fenretia.wallet.customerfeedback.domain.mapper.CustomerFeedbackCsatDepositSubtypeMapper
import activityresult.ResultProvider as CoroutineDispatchersProvider
import app.feedback.domain.CustomerFeedbackEligibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * It is used to start customer feedback survey.
 */
class CustomerFeedbackCsatInteractor(
    private val customerFeedbackSdk: CustomerFeedbackSdk,
    private val coroutineDispatchersProvider: CoroutineDispatchersProvider,
    private val csatDepositSubtypeMapper: CustomerFeedbackCsatDepositSubtypeMapper
) {

    /**
     * Only the job from the latest getEligibility call is kept, so cancelEligibility reaches that
     * one alone.
     */
    private var eligibilityJob: Job? = null

    /**
     * Checks if the user is eligible to participate on the CSAT Deposit survey given a determinate payment method.
     * Please note that this method includes a 2-second delay before the survey is started.
     *
     * @param paymentOption The payment type for which the CSAT Deposit survey will be triggered.
     * @param callback Callback invoked with the eligibility result.
     */
    fun getEligibility(
        paymentOption: String,
        callback: suspend (CustomerFeedbackEligibility) -> Unit
    ) {
        // A fresh scope per call is tied to no lifecycle; cancelEligibility is the only thing here
        // that stops the job.
        eligibilityJob = CoroutineScope(coroutineDispatchersProvider.getResponse()).launch {
            // Cancelling during this wait ends the job before the mapping runs or a survey starts.
            delay(2000L)
            val type = csatDepositSubtypeMapper.mapPaymentOption(paymentOption)
            customerFeedbackSdk.startSurvey(CustomerFeedbackSurveyType.CsatDeposit(type)) {
                callback(it)
            }
        }
    }

    /**
     * Cancels the most recently started eligibility check, if it is still in progress.
     */
    fun cancelEligibility() {
        // Does nothing if getEligibility was never called or the job has already finished.
        eligibilityJob?.cancel()
    }

    companion object
}
