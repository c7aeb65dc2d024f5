/*
 * Turns a payment option into one UI model per balance by running each balance through the
 * confirmation, segregation, selection and balance-type mappers.
 */
package payment.mapper2

import app.payment.confirmation.PaymentOption
import java.math.BigDecimal
import payment.confirmation.PaymentInstrumentUiModel
import welrario.PaymentInstrumentMapper

class PaymentOptionMapper(
    private val confirmPaymentMapper: ConfirmPaymentMapper,
    private val meltaRioMapper: MeltaRioMapper,
    private val selectBalanceMapper: PaymentInstrumentMapper,
    private val balanceTypeMapper: BalanceTypeMapper
) {

    /**
     * A null option or null balances gives an empty list. The option-level kind and instrument
     * type and the one-tap flag are copied into every item.
     */
    fun mapOptions(
        paymentOption: PaymentOption?,
        merchantAmount: BigDecimal,
        isOneTapAvailable: Boolean
    ) = paymentOption
        ?.balances
        ?.map { paymentInstrument ->
            PaymentInstrumentUiModel(
                id = paymentInstrument.balanceId,
                paymentOptionType = paymentOption.balanceKind,
                balanceType = balanceTypeMapper.balanceTypeOf(paymentInstrument),
                instrumentType = paymentOption.instrumentType,
                confirmationInstrumentUiModel = confirmPaymentMapper.toConfirmPayment(
                    paymentInstrument,
                    merchantAmount
                ),
                meltaRioUiModel = meltaRioMapper.toMeltaRio(
                    paymentInstrument
                ),
                selectBalanceInstrumentUiModel = selectBalanceMapper.toUiModel(paymentInstrument),
                isOneTap = isOneTapAvailable
            )
        }
        .orEmpty()
}
