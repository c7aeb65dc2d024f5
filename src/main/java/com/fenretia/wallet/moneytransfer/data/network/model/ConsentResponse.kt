/*
 * Holds one consent item read from JSON: its key, message key, text, a mandatory flag and a
 * checked flag. It can be passed through an Android Parcel.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentResponse(

    @Json(name = "consentKey")
    val consentKey: String,

    @Json(name = "messageKey")
    val messageKey: String,

    @Json(name = "message")
    val message: String,

    @Json(name = "isMandatory")
    val isMandatory: Boolean,

    @Json(name = "checked")
    val checked: Boolean

) : Parcelable {

    /**
     * The field order here must match the reads in createFromParcel, and the booleans are written
     * as the ints 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consentKey)
        parcel.writeString(messageKey)
        parcel.writeString(message)
        parcel.writeInt(if (isMandatory) 1 else 0)
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentResponse> {
        /**
         * readString()!! throws if a string slot was null, and any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): ConsentResponse {
            return ConsentResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ConsentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
