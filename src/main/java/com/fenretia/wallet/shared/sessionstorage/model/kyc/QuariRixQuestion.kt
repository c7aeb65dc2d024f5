/*
 * Holds one question with a prompt, a key and a list of answer strings, all nullable, which Moshi
 * maps from JSON fields of the same names and Android can pass through a Parcel. The Parcel write
 * and read must keep the same order.
 */
package com.fenretia.wallet.shared.sessionstorage.model.kyc

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuariRixQuestion(
    @Json(name = "prompt")
    val prompt: String?,
    @Json(name = "key")
    val key: String?,
    @Json(name = "answers")
    val answers: List<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prompt)
        parcel.writeString(key)
        parcel.writeStringList(answers)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<QuariRixQuestion> {
        /**
         * Reads in the same order as writeToParcel writes: prompt, key, then answers. Changing one
         * side alone would shift every later value.
         */
        override fun createFromParcel(parcel: Parcel) = QuariRixQuestion(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int) = arrayOfNulls<QuariRixQuestion>(size)
    }
}
