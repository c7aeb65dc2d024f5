/*
 * Confirms a payment session with the chosen payment instrument through the zendarix repository.
 */
package zendarix.rennenix

import com.fenretia.wallet.zendarix.domain.repository.ZendaRixRepository
import payment.confirmation.PaymentInstrumentUiModel

class FetchSessionDetails(
    private val zendaRixRepository: ZendaRixRepository,
) {

    /**
     * When paymentInstrument is null, the repository is not called and the result is null.
     * Otherwise it passes the instrument's option type and id.
     */
    suspend fun fetchSession(paymentSessionId: String, paymentInstrument: PaymentInstrumentUiModel?) =
        paymentInstrument?.let {
            zendaRixRepository.confirmPayment(
                paymentSessionId,
                it.paymentOptionType,
                paymentInstrument.id
            )
        }
}
