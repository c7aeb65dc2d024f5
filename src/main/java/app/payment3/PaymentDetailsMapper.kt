/*
 * Maps payment details, in order, to label pairs with the description on the left and the text on
 * the right, where null text becomes an empty string.
 */
package app.payment3

import app.payment.confirmation.PaymentDetails
import payment.confirmation.PaymentDetailsUiModel

class PaymentDetailsMapper() {

    fun mapPaymentDetails(paymentDetails: List<PaymentDetails>) : List<PaymentDetailsUiModel> {
        return paymentDetails.map {
            PaymentDetailsUiModel(
                leftLabel = it.description,
                rightLabel = it.text ?: ""
            )
        }
    }
}
