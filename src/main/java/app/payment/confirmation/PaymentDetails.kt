/*
 * A description string paired with optional text that may be null.
 */
package app.payment.confirmation

data class PaymentDetails(
        val description: String,
        val text: String?
)
