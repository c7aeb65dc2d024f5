/*
 * Builds a PaymentInstruction from an optional payment-instructions response. Only the first
 * instruction entry is read. Its details become typed PaymentReference values, its disclaimers go
 * through DisclaimerResponseMapper, and its email-label flag is copied. A null response, an empty
 * instruction list or a missing part yields empty lists and false, so callers always receive a
 * complete object.
 */
package deposit.mapper2

import activityresult.parseIsoCalendar
import com.fenretia.wallet.deposit.data.network.model.InstructionDetailsResponse
import com.fenretia.wallet.deposit.data.network.model.PaymentInstructionsResponse
import deposit6.Disclaimer
import deposit6.PaymentInstruction
import deposit6.PaymentReference

class PaymentInstructionsMapper(
    private val disclaimerMapper: DisclaimerResponseMapper,
) {

    /**
     * Maps each response subtype to the matching reference type, with a missing highlighted flag
     * treated as false. Unknown returns null so that the caller's mapNotNull drops it.
     */
    private fun InstructionDetailsResponse<*>.toInstruction(): PaymentReference? {
        return when (this) {
            is InstructionDetailsResponse.ReferenceExpiry -> {
                // checkNotNull throws IllegalStateException when the value cannot be parsed as an
                // ISO date, which aborts the whole toPaymentInstructions call.
                PaymentReference.ReferenceExpiry(
                    date = checkNotNull(parseIsoCalendar(value)),
                    descriptionKey = helpKey,
                    isHighlighted = highlighted ?: false
                )
            }

            is InstructionDetailsResponse.CurrencyAmount -> {
                PaymentReference.CurrencyAmount(
                    amount = value.amount,
                    currency = value.currency,
                    descriptionKey = helpKey,
                    isHighlighted = highlighted ?: false,
                )
            }

            is InstructionDetailsResponse.Entity -> {
                PaymentReference.Entity(
                    value = value,
                    descriptionKey = helpKey,
                    isHighlighted = highlighted ?: false
                )
            }

            is InstructionDetailsResponse.ReferenceCode -> {
                PaymentReference.ReferenceCode(
                    value = value,
                    descriptionKey = helpKey,
                    isHighlighted = highlighted ?: false
                )
            }

            is InstructionDetailsResponse.Unknown -> null
        }
    }

    /**
     * Example: a first instruction with three details, one of them Unknown, gives two references
     * in their original order. Later instruction entries are ignored.
     */
    private fun PaymentInstructionsResponse?.toInstructions(): List<PaymentReference> {
        return this?.let { response ->
            response.instructions?.firstOrNull()?.details?.mapNotNull { instruction ->
                instruction.toInstruction()
            }
        } ?: emptyList()
    }

    /**
     * Reads disclaimers from the same first entry as the details, mapping each one individually.
     */
    private fun PaymentInstructionsResponse?.toDisclaimers(): List<Disclaimer> {
        return this?.let { response ->
            response.instructions?.firstOrNull()?.disclaimers?.map {
                disclaimerMapper.toDisclaimer(it)
            }
        } ?: emptyList()
    }

    /**
     * Defaults to false when the response, the instructions or the flag is missing.
     */
    private fun PaymentInstructionsResponse?.isConfirmationRequired(): Boolean {
        return this?.instructions?.firstOrNull()?.includeEmailNotificationLabel ?: false
    }

    fun toPaymentInstructions(paymentInstructionsResponse: PaymentInstructionsResponse?): PaymentInstruction {
        return PaymentInstruction(
            paymentInstructionDetails = paymentInstructionsResponse.toInstructions(),
            includeEmailNotificationLabel = paymentInstructionsResponse.isConfirmationRequired(),
            disclaimers = paymentInstructionsResponse.toDisclaimers()
        )
    }
}
