/*
 * Converts each PaymentDetailsResponse into a PaymentDetails with the same description and text,
 * keeping order and size, so an empty input gives an empty list.
 */
package checkout.mapper

import app.payment.confirmation.PaymentDetails
import com.fenretia.wallet.zendarix.data.network.model.PaymentDetailsResponse

class PaymentDetailsMapper {

    fun map(paymentDetails: List<PaymentDetailsResponse>): List<PaymentDetails> {
        return paymentDetails.map { detail ->
            PaymentDetails(
                description = detail.description,
                text = detail.text,
            )
        }
    }
}
