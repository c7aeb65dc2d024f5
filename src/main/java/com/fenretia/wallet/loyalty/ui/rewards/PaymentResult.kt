package com.fenretia.wallet.loyalty.ui.rewards

/**
 * Payment result
 *
 */
enum class PaymentResult {
    /**
     * ResultParser maps these codes; onEnrollmentSuccess is the only place that sets RESULT_OK.
     */
    SUCCESS,  // result OK from the launched activity
    CANCELED, // result CANCELED from the launched activity
    UNKNOWN // anything else
}
