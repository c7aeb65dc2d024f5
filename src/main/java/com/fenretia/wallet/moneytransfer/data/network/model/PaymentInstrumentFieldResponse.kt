/*
 * Describes one input field of a payment instrument form as read from JSON, and lets it be passed
 * between Android components as a Parcelable. Moshi fills the constructor from the keys named in
 * @Json. writeToParcel and ParcelCreator.createFromParcel are a hand-written pair that must handle
 * values in exactly the same order. A nullable list or nullable Boolean is preceded by a presence
 * int (0 absent, 1 present), and a list then also by its size. Nullable strings rely on Parcel's
 * own null handling, and defaultValue is the only mutable property.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcel
import android.os.Parcelable
import app.p2p.model.TransferType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInstrumentFieldResponse(
    @Json(name = "field")
    val field: String,
    @Json(name = "mandatory")
    val isMandatory: Boolean,
    @Json(name = "valuePattern")
    val valuePattern: String?,
    @Json(name = "valueChoices")
    val valueChoiceList: List<ValueChoiceResponse>?,
    @Json(name = "type")
    val type: String,
    @Json(name = "futureDate")
    val isFutureDate: Boolean?,
    @Json(name = "dependsOn")
    val dependsOn: String?,
    @Json(name = "defaultValue")
    var defaultValue: String?,
    @Json(name = "recipientType")
    val recipientType: List<TransferType>?,
    @Json(name = "guidelineKey")
    val guidelineKey: String?,
    @Json(name = "errorKey")
    val errorKey: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the parcel format, so any property added, removed or moved must
     * be matched in createFromParcel, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(field)
        dest.writeInt(if (isMandatory) 1 else 0)
        dest.writeString(valuePattern)
        // A null list writes a single 0, while a present list writes 1, its size and then each
        // element, so an empty list (1, 0) stays distinct from null.
        if (valueChoiceList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(valueChoiceList.size)
            valueChoiceList.forEach { it.writeToParcel(dest, flags) }
        }

        dest.writeString(type)
        // A present Boolean takes two ints: false is written as 1 then 0, and null is written as
        // just 0.
        if (isFutureDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFutureDate) 1 else 0)
        }
        dest.writeString(dependsOn)
        dest.writeString(defaultValue)

        if (recipientType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recipientType.size)
            // Enum constants are stored by name and restored with valueOf, so the constant names
            // must match on both sides.
            recipientType.forEach { dest.writeString(it.name) }
        }

        dest.writeString(guidelineKey)
        dest.writeString(errorKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInstrumentFieldResponse> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PaymentInstrumentFieldResponse> {

        override fun createFromParcel(parcel: Parcel): PaymentInstrumentFieldResponse {
            // field and type are always written from non-null properties, so the !! relies on the
            // parcel coming from writeToParcel and throws if it holds a null here.
            val field = parcel.readString()!!
            val isMandatory = parcel.readInt() != 0
            val valuePattern = parcel.readString()
            var valueChoiceList: MutableList<ValueChoiceResponse>? = null
            if (parcel.readInt() != 0) {
                valueChoiceList = mutableListOf()
                val length = parcel.readInt()
                for (i in 0 until length) {
                    // Each choice is read by ValueChoiceResponse's own creator, which must consume
                    // exactly what its writeToParcel wrote, or the remaining reads go out of step.
                    valueChoiceList.add(ValueChoiceResponse.CREATOR.createFromParcel(parcel))
                }
            }

            val type = parcel.readString()!!

            var isFutureDate: Boolean? = null
            if (parcel.readInt() != 0) {
                isFutureDate = parcel.readInt() != 0
            }

            val dependsOn = parcel.readString()
            val defaultValue = parcel.readString()

            var recipientType: MutableList<TransferType>? = null
            if (parcel.readInt() != 0) {
                recipientType = mutableListOf()
                val length = parcel.readInt()
                for (i in 0 until length) {
                    // valueOf throws IllegalArgumentException for a name that is not a
                    // TransferType constant.
                    recipientType.add(TransferType.valueOf(parcel.readString()!!))
                }
            }

            val guidelineKey = parcel.readString()
            val errorKey = parcel.readString()

            return PaymentInstrumentFieldResponse(
                field, isMandatory, valuePattern, valueChoiceList, type, isFutureDate, dependsOn, defaultValue, recipientType, guidelineKey, errorKey
            )
        }

        /**
         * Parcelable.Creator requires this for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<PaymentInstrumentFieldResponse?> {
            return arrayOfNulls(size)
        }
    }
}
