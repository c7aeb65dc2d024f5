package payment.option

import customer.feedback.CustomerFeedbackEligibilityResult

/**
 * Every request reports its outcome through a suspending callback, not a return value.
 */
interface PaymentOptionController {

    /**
     * @param callback The suspending function to receive the outcome.
     */
    suspend fun requestOptions(callback: suspend (result: CustomerFeedbackEligibilityResult) -> Unit)

    /**
     * @param callback The suspending function to receive the outcome.
     */
    suspend fun requestStatus(callback: suspend (result: CustomerFeedbackEligibilityResult) -> Unit)

    /**
     * @param paymentOption The identifier of the selected payment option.
     * @param callback The suspending function to receive the outcome.
     */
    suspend fun requestPayment(
        paymentOption: String,
        callback: suspend (result: CustomerFeedbackEligibilityResult) -> Unit
    )

    /**
     * Not suspending, so it can be called from outside a coroutine.
     */
    fun cancel()
}
