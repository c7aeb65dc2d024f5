/*
 * Holds a JSON response parsed by Moshi and writes it into an Android Parcel by hand.
 * writeToParcel and createFromParcel form one contract: fields are written and read in the same
 * order, and each nullable field is prefixed with a 0 or 1 presence flag. Lists are written with
 * their length, and enums travel as their constant names. Changing one side without the other
 * shifts every later read.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcel
import android.os.Parcelable
import app.transfer.recipient.PaymentOptionUpdateType
import app.transfer.recipient.PromoCodeStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * consents defaults to an empty list when the JSON key is absent, so it is never null and is
 * parceled without a presence flag.
 */
@JsonClass(generateAdapter = true)
data class SummaryResponse(
    @Json(name = "totalAmount") val totalAmount: BigDecimal,
    @Json(name = "feeAmount") val feeAmount: BigDecimal,
    @Json(name = "discountStatus") val discountStatus: PromoCodeStatus,
    @Json(name = "transferDetailsFields")
    val transferDetailsFields: List<PaymentInstrumentFieldResponse>?,
    @Json(name = "codeApplied") val codeApplied: List<CodeAppliedResponse>?,
    @Json(name = "codeAppliedButConditionsNotMet")
    val codeAppliedButConditionsNotMet: CodeAppliedWithoutConditions?,
    @Json(name = "requiredAction")
    val requiredAction: PaymentOptionUpdateType?,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "consents") val consents: List<ConsentResponse> = emptyList(),
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(totalAmount)
        dest.writeSerializable(feeAmount)
        // Enums are stored by name and restored with valueOf, so renaming a PromoCodeStatus or
        // PaymentOptionUpdateType constant makes parcels written before the rename fail to read.
        dest.writeString(discountStatus.name)
        if (transferDetailsFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size follows the presence flag; createFromParcel reads the flag first, then uses
            // the size as its repeat count.
            dest.writeInt(transferDetailsFields.size)
            transferDetailsFields.forEach { it.writeToParcel(dest, flags) }
        }
        if (codeApplied == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(codeApplied.size)
            codeApplied.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (codeAppliedButConditionsNotMet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            codeAppliedButConditionsNotMet.writeToParcel(dest, flags)
        }
        if (requiredAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(requiredAction.name)
        }
        dest.writeString(timestamp)
        dest.writeInt(consents.size)
        consents.forEach { it.writeToParcel(dest, flags) }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SummaryResponse> {
        override fun createFromParcel(source: Parcel): SummaryResponse {
            // Named arguments are evaluated in the order written here, which matches the write
            // order; reordering them would read fields from the wrong positions. readString()!!
            // throws if a required string slot holds null.
            return SummaryResponse(
                totalAmount = source.readSerializable() as BigDecimal,
                feeAmount = source.readSerializable() as BigDecimal,
                discountStatus = PromoCodeStatus.valueOf(source.readString()!!),
                transferDetailsFields = if (source.readInt() == 0) {
                    null
                } else {
                    mutableListOf<PaymentInstrumentFieldResponse>().apply {
                        repeat(source.readInt()) {
                            add(PaymentInstrumentFieldResponse.CREATOR.createFromParcel(source))
                        }
                    }
                },
                codeApplied = if (source.readInt() == 0) {
                    null
                } else {
                    mutableListOf<CodeAppliedResponse>().apply {
                        repeat(source.readInt()) {
                            add(CodeAppliedResponse.CREATOR.createFromParcel(source))
                        }
                    }
                },
                codeAppliedButConditionsNotMet = if (source.readInt() == 0) {
                    null
                } else {
                    CodeAppliedWithoutConditions.CREATOR.createFromParcel(source)
                },
                requiredAction = if (source.readInt() != 0)
                    PaymentOptionUpdateType.valueOf(source.readString()!!) else null,
                timestamp = source.readString()!!,
                consents = mutableListOf<ConsentResponse>().apply {
                    // consents has no presence flag, so its count is read directly after
                    // timestamp.
                    repeat(source.readInt()) {
                        add(ConsentResponse.createFromParcel(source))
                    }
                },
            )
        }

        /**
         * Lets Android allocate typed arrays of this class, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<SummaryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
