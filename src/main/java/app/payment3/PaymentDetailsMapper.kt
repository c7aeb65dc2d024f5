package app.payment3

import app.payment.confirmation.PaymentDetails2
import payment.confirmation.PaymentDetailsUiModel

class PaymentDetailsMapper() {

    fun mapPaymentDetails(paymentDetails: List<PaymentDetails2>) : List<PaymentDetailsUiModel> {
        return paymentDetails.map {
            // A missing text becomes an empty subtitle. Output order and size match the input
            // list.
            PaymentDetailsUiModel(
                title = it.description,
                subtitle = it.text ?: ""
            )
        }
    }
}
