/*
 * Holds the list of recipient fields read from JSON and lets Android pass that list between
 * components as a Parcelable. The parcel layout is the element count followed by each element's
 * own parceled form, and RecipientFieldsCreator reads it back in that same order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecipientFieldsResponse(
        @Json(name = "recipientFields")
        val recipientFields: List<PaymentInstrumentFieldResponse>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipientFieldsResponse> = RecipientFieldsCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(recipientFields.size)
        recipientFields.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0

    /**
     * Relies on PaymentInstrumentFieldResponse.CREATOR reading back exactly what that element's
     * writeToParcel wrote. A count of 0 gives an empty list.
     */
    class RecipientFieldsCreator : Parcelable.Creator<RecipientFieldsResponse> {
        override fun createFromParcel(parcel: Parcel): RecipientFieldsResponse {
            val listSize = parcel.readInt()
            val recipientFields = ArrayList<PaymentInstrumentFieldResponse>(listSize)
            for (i in 0 until listSize) {
                recipientFields.add(PaymentInstrumentFieldResponse.CREATOR.createFromParcel(parcel))
            }
            return RecipientFieldsResponse(recipientFields)
        }
        override fun newArray(size: Int) = arrayOfNulls<RecipientFieldsResponse?>(size)
    }
}
