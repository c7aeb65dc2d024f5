/*
 * Describes a QuariRix question with a prompt, a key and a list of answer strings, all nullable.
 * Gson and Moshi annotations map each field to the same JSON name. writeToParcel writes prompt,
 * key and answers in that order, and Creator reads them back in the same order.
 */
package com.solvibex.skrillpayments.v2.data.model.quaririx

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import parcel.annotation.ParcelModel

@JsonClass(generateAdapter = true)
@ParcelModel
data class QuariRixQuestion(
    @SerializedName("prompt") @Json(name = "prompt") val prompt: String?,
    @SerializedName("key") @Json(name = "key") val key: String?,
    @SerializedName("answers") @Json(name = "answers") val answers: List<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prompt)
        parcel.writeString(key)
        // A null list is written as a length marker, so it comes back as null rather than empty.
        parcel.writeStringList(answers)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QuariRixQuestion> {
        override fun createFromParcel(parcel: Parcel): QuariRixQuestion {
            // Argument order must match writeToParcel. A mismatch silently swaps prompt and key,
            // since both are strings.
            return QuariRixQuestion(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<QuariRixQuestion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuariRixQuestion> = Creator()
    }
}
