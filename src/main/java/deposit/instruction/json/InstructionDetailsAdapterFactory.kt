/*
 * Builds a Moshi adapter factory that decodes InstructionDetailsResponse JSON into a concrete
 * subtype, chosen by the value of the "detailName" field. Each DetailType constant is visited once
 * and mapped to a label and a class, so the enum drives registration. UNKNOWN instead installs a
 * fallback instance, which is returned when a label matches no registered subtype.
 */
package deposit.instruction.json

import com.fenretia.wallet.deposit.data.network.model.InstructionDetailsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal object InstructionDetailsAdapterFactory {

    fun createAdapter(): JsonAdapter.Factory {
        val detailsAdapterFactory = PolymorphicJsonAdapterFactory
            .of(
                InstructionDetailsResponse::class.java,
                "detailName"
            )
            .registerSubtypes()
        return detailsAdapterFactory
    }

    /**
     * Each withSubtype or withDefaultValue call returns a new factory instead of changing the
     * receiver, so fold passes the latest one along. Starting from this keeps the base type and
     * the label key.
     */
    private fun PolymorphicJsonAdapterFactory<InstructionDetailsResponse<*>>.registerSubtypes() =
        InstructionDetailsResponse.DetailType.values()
            .fold(this) { factory, detailType -> factory.registerSubtype(detailType) }

    private fun PolymorphicJsonAdapterFactory<InstructionDetailsResponse<*>>.registerSubtype(
        detailType: InstructionDetailsResponse.DetailType
    ) = when (detailType) {
        InstructionDetailsResponse.DetailType.REFERENCE_CODE -> withSubtype(
            InstructionDetailsResponse.ReferenceCode::class.java,
            "REFERENCE_CODE"
        )
        InstructionDetailsResponse.DetailType.CURRENCY_AMOUNT -> withSubtype(
            InstructionDetailsResponse.CurrencyAmount::class.java,
            "CURRENCY_AMOUNT"
        )
        InstructionDetailsResponse.DetailType.REFERENCE_EXPIRY -> withSubtype(
            InstructionDetailsResponse.ReferenceExpiry::class.java,
            "REFERENCE_EXPIRY"
        )
        InstructionDetailsResponse.DetailType.ENTITY -> withSubtype(
            InstructionDetailsResponse.Entity::class.java,
            "ENTITY"
        )
        InstructionDetailsResponse.DetailType.UNKNOWN -> withDefaultValue(
            InstructionDetailsResponse.Unknown(Unit)
        )
    }
}
