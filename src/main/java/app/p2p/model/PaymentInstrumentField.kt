/*
 * Describes one input field of a payment instrument form (pattern, choices, type, dependency,
 * default, recipient types, message keys) and flattens it into an Android Parcel. writeToParcel
 * and PaymentInstrumentFieldCreator share one layout: a fixed order, and for each nullable list or
 * Boolean a 0/1 presence int before the data. A change to one side must be mirrored in the other,
 * or every later read is shifted.
 */
package app.p2p.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Payment instrument details fields
 */
data class PaymentInstrumentField(
    val field: String,
    val isMandatory: Boolean,
    val valuePattern: String?,
    val valueChoiceList: List<ValueChoice>?,
    val type: String,
    val isFutureDate: Boolean?,
    val dependsOn: String?,
    var defaultValue: String?,
    val recipientType: List<TransferType>?,
    val guidelineKey: String?,
    val errorKey: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field)
        parcel.writeInt(if (isMandatory) 1 else 0)
        parcel.writeString(valuePattern)
        // A null list is written as a single 0; a non-null list is written as 1, then its size,
        // then each ValueChoice through its own writeToParcel. For example, two choices give 1, 2,
        // choice, choice.
        if (valueChoiceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(valueChoiceList.size)
            for (valueChoice in valueChoiceList) {
                valueChoice.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(type)
        // The nullable Boolean takes two ints when set (1, then 1 or 0) and a single 0 when null.
        if (isFutureDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFutureDate) 1 else 0)
        }
        parcel.writeString(dependsOn)
        // defaultValue is a var, so the value written is whatever it holds at the moment of
        // parcelling.
        parcel.writeString(defaultValue)
        if (recipientType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recipientType.size)
            for (type2 in recipientType) {
                parcel.writeString(type2.name)
            }
        }
        parcel.writeString(guidelineKey)
        parcel.writeString(errorKey)
    }

    override fun toString(): String {
        return "PaymentInstrumentField(field=$field, isMandatory=$isMandatory, valuePattern=$valuePattern, " +
            "valueChoiceList=$valueChoiceList, type=$type, isFutureDate=$isFutureDate, dependsOn=$dependsOn, " +
            "defaultValue=$defaultValue, recipientType=$recipientType, guidelineKey=$guidelineKey, errorKey=$errorKey)"
    }

    class PaymentInstrumentFieldCreator : Parcelable.Creator<PaymentInstrumentField> {
        override fun createFromParcel(parcel: Parcel): PaymentInstrumentField {
            val field = parcel.readString()!!
            val isMandatory = parcel.readInt() != 0
            val valuePattern = parcel.readString()
            var valueChoiceList: ArrayList<ValueChoice>? = null
            // A 0 presence flag leaves the list null, while an empty list still reads back as
            // non-null with a count of 0.
            if (parcel.readInt() != 0) {
                val valueChoiceCount = parcel.readInt()
                val valueChoices = ArrayList<ValueChoice>(valueChoiceCount)
                for (i in 0 until valueChoiceCount) {
                    // Elements are read through ValueChoice.CREATOR, so its reading order must
                    // match ValueChoice.writeToParcel.
                    valueChoices.add(ValueChoice.CREATOR.createFromParcel(parcel))
                }
                valueChoiceList = valueChoices
            }
            val type = parcel.readString()!!
            // The second readInt runs only when the presence flag is non-zero, which matches the
            // single int written for null.
            val isFutureDate = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val dependsOn = parcel.readString()
            val defaultValue = parcel.readString()
            var recipientType: ArrayList<TransferType>? = null
            if (parcel.readInt() != 0) {
                val recipientTypeCount = parcel.readInt()
                val recipientTypeArrayList = ArrayList<TransferType>(recipientTypeCount)
                for (i in 0 until recipientTypeCount) {
                    // valueOf throws if a stored name is not a TransferType constant.
                    recipientTypeArrayList.add(TransferType.valueOf(parcel.readString()!!))
                }
                recipientType = recipientTypeArrayList
            }
            // The last two arguments read guidelineKey and errorKey inline, and left-to-right
            // argument evaluation keeps them in their write order.
            return PaymentInstrumentField(
                field,
                isMandatory,
                valuePattern,
                valueChoiceList,
                type,
                isFutureDate,
                dependsOn,
                defaultValue,
                recipientType,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentInstrumentField?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInstrumentField> = PaymentInstrumentFieldCreator()
    }
}
