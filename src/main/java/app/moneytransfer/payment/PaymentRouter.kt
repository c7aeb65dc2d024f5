/*
 * Picks a payment processor from the transfer's "paymentOptionType" parameter and returns that
 * processor's status unchanged. Debit and credit cards go to the card processor. Instant bank
 * transfer, Sofort and Paysafecash go to the redirection processor, and ACH and bank wire go to
 * the send-direct processor.
 */
package app.moneytransfer.payment

import app.moneytransfer.model.TransferRequest
import app.p2p.model.PaymentMethodType
import com.fenretia.wallet.moneytransfer.ui.payment.status.PaymentStatus

class PaymentRouter(
    private val redirectionPaymentProcessor: MoneyTransferRedirectionPaymentProcessor,
    private val cardPaymentProcessor: CardPaymentProcessor,
    private val paymentProcessor: SendDirectPaymentProcessor
) {

    suspend fun routePayment(moneyTransferRequest: TransferRequest): PaymentStatus {
        val paymentMethodType = moneyTransferRequest.moneyTransferData.getParam("paymentOptionType")
        // Any other value makes error() throw IllegalStateException, which this method does not
        // catch.
        return when (paymentMethodType) {
            PaymentMethodType.DEBIT_CARD.value,
            PaymentMethodType.CREDIT_CARD.value -> {
                cardPaymentProcessor.executePayment(moneyTransferRequest)
            }
            PaymentMethodType.INSTANT_BANK_TRANSFER.value,
            PaymentMethodType.SOFORT.value,
            PaymentMethodType.PAYSAFECASH.value -> {
                redirectionPaymentProcessor.executePayment(moneyTransferRequest)
            }
            PaymentMethodType.ACH.value,
            PaymentMethodType.BANKWIRE.value -> {
                paymentProcessor.executePayment(moneyTransferRequest)
            }
            else -> error("Payment method is not allowed yet!")
        }
    }
}
