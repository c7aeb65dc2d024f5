/*
 * Parcelable error value carrying a code, a detailed and a display message and an optional
 * correlation id; both messages default to a text that embeds the code.
 */
package com.fenretia.threedsecure

import android.os.Parcel
import android.os.Parcelable

/**
 * Class to keep data of an error
 *
 * @property code error code
 * @property detailedMessage detailed description of the error
 * @property displayMessage message shown to final users
 */
data class ThreeDSecureError(
    private val code: String,
    private val detailedMessage: String = "There was an error $code, please contact our support",
    private val displayMessage: String = "There was an error $code, please contact our support",
    private val correlationId: String? = null,
) : Parcelable {
    fun getCode() = code

    fun getDetailedMessage() = detailedMessage

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Write order must match the read order in createFromParcel, since parcel fields are read
        // by position.
        parcel.writeString(code)
        parcel.writeString(detailedMessage)
        parcel.writeString(displayMessage)
        parcel.writeString(correlationId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR :
        Parcelable.Creator<ThreeDSecureError> {
        /**
         * The first three reads use !!, so a null string there throws; only the correlation id may
         * come back null.
         */
        override fun createFromParcel(parcel: Parcel): ThreeDSecureError =
            ThreeDSecureError(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<ThreeDSecureError?> = arrayOfNulls(size)
    }
}
