/*
 * Converts a network payment instrument response into the app's PaymentInstrument model.
 */
package payment.mapper

import app.payment.PaymentInstrument as PaymentInstrument2
import com.fenretia.wallet.alvivo.data.network.model.PaymentInstrumentResponse

class PaymentInstrumentMapper {

    /**
     * Passes name, bank name, brand, number and nickname positionally, and orEmpty turns each null
     * into an empty string.
     */
    fun map(paymentInstrumentResponse: PaymentInstrumentResponse): PaymentInstrument2 {
        return PaymentInstrument2(
            paymentInstrumentResponse.name.orEmpty(),
            paymentInstrumentResponse.bankName.orEmpty(),
            paymentInstrumentResponse.brand.orEmpty(),
            paymentInstrumentResponse.number.orEmpty(),
            paymentInstrumentResponse.nickname.orEmpty()
        )
    }
}
