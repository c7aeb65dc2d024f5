package checkout.mapper

import app.payment.confirmation.PaymentDetails2
import com.fenretia.wallet.zendarix.data.network.model.PaymentDetailsResponse

class PaymentDetailsMapper {

    /**
     * Keeps input order and size; an empty list maps to an empty list.
     */
    fun map(paymentDetails: List<PaymentDetailsResponse>): List<PaymentDetails2> {
        return paymentDetails.map { detail ->
            PaymentDetails2(
                descriptions = detail.description,
                text = detail.text,
            )
        }
    }
}
