package checkoutmapper

import app.payment.confirmation.BalanceKind
import app.payment.confirmation.FeatureFlags
import app.payment.confirmation.PaymentOption
import checkout.mapper.PaymentInstrumentMapper
import com.fenretia.wallet.zendarix.data.network.model.PaymentOptionsResponse

/**
 * Maps one payment option of the session; an option id with no matching kind becomes UNKNOWN.
 */
class ZendaRixPaymentOptionMapper(
    private val paymentInstrumentMapper: PaymentInstrumentMapper,
) {

    fun map(response: PaymentOptionsResponse, featureFlags: FeatureFlags): PaymentOption =
        PaymentOption(
            balanceKind = BalanceKind.values().find { it.name == response.id } ?: BalanceKind.UNKNOWN,
            instrumentType = response.instrumentType,
            balances = paymentInstrumentMapper.mapAll(response.paymentInstruments, featureFlags),
        )
}
