/*
 * Converts payment instrument field responses into app models, mapping each field's value choices
 * and their filters along the way. mapFields first copies every field, rebuilding each choice with
 * a filter and copying recipientType into a new ArrayList. It then sends the copies through
 * mapField.
 */
package moneytransfer.mapper

import app.p2p.model.Filter2
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.ValueChoice
import com.fenretia.wallet.moneytransfer.data.network.model.FilterResponse
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrumentFieldResponse
import com.fenretia.wallet.moneytransfer.data.network.model.ValueChoiceResponse

internal class PaymentFieldMapper {

    /**
     * Only the choice list is converted; every other property passes through unchanged, and a null
     * choice list stays null.
     */
    fun mapField(response: PaymentInstrumentFieldResponse): PaymentInstrumentField {
        return PaymentInstrumentField(
            response.field,
            response.isMandatory,
            response.valuePattern,
            response.valueChoiceList?.map { mapChoice(it) },
            response.type,
            response.isFutureDate,
            response.dependsOn,
            response.defaultValue,
            response.recipientType,
            response.guidelineKey,
            response.errorKey,
        )
    }

    // Rebuilds every field with non-null filters on its choices before mapping it
    fun mapFields(paymentField: List<PaymentInstrumentFieldResponse>): List<PaymentInstrumentField> =
        paymentField.map { field ->
            PaymentInstrumentFieldResponse(
                field.field,
                field.isMandatory,
                field.valuePattern,
                field.valueChoiceList?.map { choice ->
                    ValueChoiceResponse(
                        choice.value,
                        choice.key,
                        choice.title,
                        FilterResponse(choice.filter?.field ?: "", choice.filter?.value ?: "")
                    )
                },
                field.type,
                field.isFutureDate,
                field.dependsOn,
                field.defaultValue,
                field.recipientType?.let { ArrayList(it) },
                field.guidelineKey,
                field.errorKey,
            )
        }.map { mapField(it) }

    /**
     * When called from mapFields, a choice that had no filter arrives with one whose field and
     * value are empty strings, so the result always gets a Filter2; called directly, a null filter
     * stays null.
     */
    fun mapChoice(response: ValueChoiceResponse): ValueChoice {
        return ValueChoice(
            response.value,
            response.key,
            response.title,
            response.filter?.let { mapFilter(it) },
        )
    }

    /**
     * Copies field and value as they are.
     */
    private fun mapFilter(filter: FilterResponse): Filter2 {
        return Filter2(filter.field, filter.value)
    }
}
