/*
 * Moves the inputs of a deposit amount step between Android components through a Parcel.
 * writeToParcel writes every field in a fixed order and DepositAmountFlowParamsCreator reads them
 * back in exactly that order, so adding, removing or moving a field must change both sides or
 * every later read shifts. Nullable values without their own null encoding are preceded by an int
 * flag, 0 for null and 1 for present, and custom item lists by their count.
 */
package deposit3

import android.os.Parcel
import android.os.Parcelable
import deposit6.Consent
import deposit6.DepositSubOption
import deposit6.FundsSourceType
import deposit6.OptionType
import deposit6.UnknownDepositOption

/**
 * @param depositOptionType - [UnknownDepositOption.UNKNOWN]
 * @param instrumentType - [FundsSourceType.UNKNOWN]
 * @param legalEntity - ""
 * @param instrumentId - ""
 * @param amount - ""
 * @param isGamblingPurpose - null
 * @param purpose - null
 * @param purposeOptions - null
 * @param cardCvv - null
 * @param cardBin - null
 * @param additionalData - null
 * @param deviceFingerprintId - ""
 * @param merchantId - ""
 * @param blikCode - null
 * @param processingCurrency - null
 * @param additionalDetailsInstrumentId - null
 * @param depositSubOption - null
 */
data class DepositAmountFlowParams(
    val depositOptionType: OptionType = UnknownDepositOption.UNKNOWN,
    val instrumentType: FundsSourceType = FundsSourceType.UNKNOWN,
    val legalEntity: String = "",
    val instrumentId: String = "",
    val amount: String = "",
    val isGamblingPurpose: Boolean? = null,
    val purpose: String? = null,
    val purposeOptions: List<String>? = null,
    val cardCvv: String? = null,
    val cardBin: String? = null,
    val additionalData: Map<String, Any>? = null,
    val deviceFingerprintId: String = "",
    val merchantId: String = "",
    val currencyId: String = "",
    val blikCode: String? = null,
    val processingCurrency: String? = null,
    val additionalDetailsInstrumentId: String? = null,
    val depositSubOption: DepositSubOption? = null,
    val includeCountries: List<String> = emptyList(),
    val paymentOptionInstrumentType: String = "",
    val canTryAgain: Boolean = true,
    val consents: List<Consent> = emptyList(),
) : Parcelable {

//////////////////////////////////////////////////////////////////PARCELABLE//////////////////////////////////////////////////////////////////////

    override fun describeContents() = 0

    /**
     * The write order is the wire format and must match the argument order read in
     * DepositAmountFlowParamsCreator.createFromParcel field by field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable also records the concrete class name, so the reader can restore
        // whichever OptionType implementation was stored, given a class loader.
        dest.writeParcelable(this.depositOptionType, flags)
        // FundsSourceType is written inline without a class name, so the reader must call
        // FundsSourceType.CREATOR directly at this same position.
        instrumentType.writeToParcel(dest, flags)
        dest.writeString(this.legalEntity)
        dest.writeString(this.instrumentId)
        dest.writeString(this.amount)
        // A nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, false
        // writes 1 then 0; the reader reads the second int only when the first is nonzero.
        if (this.isGamblingPurpose == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.isGamblingPurpose) 1 else 0)
        }
        dest.writeString(this.purpose)
        // writeStringList encodes null by itself, so createStringArrayList returns null here
        // without a separate flag.
        dest.writeStringList(this.purposeOptions)
        dest.writeString(this.cardCvv)
        dest.writeString(this.cardBin)
        // Written as a presence flag, the entry count, then key and value pairs through
        // writeValue, so values must be types Parcel can marshal; a two-entry map writes 1, 2,
        // key1, value1, key2, value2.
        if (this.additionalData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.additionalData.size)
            for ((key, value) in this.additionalData) {
                dest.writeString(key)
                dest.writeValue(value)
            }
        }
        dest.writeString(this.deviceFingerprintId)
        dest.writeString(this.merchantId)
        dest.writeString(this.currencyId)
        dest.writeString(this.blikCode)
        dest.writeString(this.processingCurrency)
        dest.writeString(this.additionalDetailsInstrumentId)
        // Same flag scheme as isGamblingPurpose; on 1 the sub-option writes its own fields inline.
        if (this.depositSubOption == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            depositSubOption.writeToParcel(dest, flags)
        }
        dest.writeStringList(this.includeCountries)
        dest.writeString(this.paymentOptionInstrumentType)
        dest.writeInt(if (this.canTryAgain) 1 else 0)
        // Written as a count followed by each consent's own fields, so an empty list writes only
        // 0.
        dest.writeInt(this.consents.size)
        this.consents.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DepositAmountFlowParams> = DepositAmountFlowParamsCreator()
    }

    class DepositAmountFlowParamsCreator : Parcelable.Creator<DepositAmountFlowParams> {
        override fun createFromParcel(parcel: Parcel): DepositAmountFlowParams {
            // Non-nullable String fields use !! because their writer never stores null; a parcel
            // with a different layout would fail here or read shifted values.
            return DepositAmountFlowParams(
                depositOptionType = parcel.readParcelable(DepositAmountFlowParams::class.java.classLoader)!!,
                instrumentType = FundsSourceType.CREATOR.createFromParcel(parcel),
                legalEntity = parcel.readString()!!,
                instrumentId = parcel.readString()!!,
                amount = parcel.readString()!!,
                isGamblingPurpose = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                purpose = parcel.readString(),
                purposeOptions = parcel.createStringArrayList(),
                cardCvv = parcel.readString(),
                cardBin = parcel.readString(),
                additionalData = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Entries keep insertion order, a repeated key keeps its later value, and the
                    // cast below only relabels the map type without checking the entries.
                    val destinationMap = mutableMapOf<String?, Any?>()
                    repeat(times = size) {
                        destinationMap[parcel.readString()] =
                            parcel.readValue(DepositAmountFlowParams::class.java.classLoader)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (destinationMap as Map<String, Any>)
                },
                deviceFingerprintId = parcel.readString()!!,
                merchantId = parcel.readString()!!,
                currencyId = parcel.readString()!!,
                blikCode = parcel.readString(),
                processingCurrency = parcel.readString(),
                additionalDetailsInstrumentId = parcel.readString(),
                depositSubOption = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Uses the CREATOR of DepositSubOption found by parcelableCreator, which must
                    // consume exactly what depositSubOption.writeToParcel wrote.
                    kotlinx.parcelize.parcelableCreator<DepositSubOption>().createFromParcel(parcel)
                },
                includeCountries = parcel.createStringArrayList()!!,
                paymentOptionInstrumentType = parcel.readString()!!,
                canTryAgain = parcel.readInt() != 0,
                consents = mutableListOf<Consent>().apply {
                    // The count is read once before looping, so exactly that many Consent records
                    // are taken from the parcel.
                    repeat(times = parcel.readInt()) {
                        add(Consent.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        /**
         * Returns an array of the requested size holding only nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<DepositAmountFlowParams?>(size)
    }
}
