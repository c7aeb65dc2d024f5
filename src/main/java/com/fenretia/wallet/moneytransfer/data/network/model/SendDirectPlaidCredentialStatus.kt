/*
 * Holds an optional link token that Moshi turns into and from JSON and that Android can pass
 * between components as a Parcelable.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendDirectPlaidCredentialStatus(
    @Json(name = "linkToken") val linkToken: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the single field, and createFromParcel reads it back with readString, so any added
     * field must be written and read in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(linkToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendDirectPlaidCredentialStatus> = Creator()
    }

    class Creator : Parcelable.Creator<SendDirectPlaidCredentialStatus> {
        override fun createFromParcel(parcel: Parcel): SendDirectPlaidCredentialStatus {
            return SendDirectPlaidCredentialStatus(parcel.readString())
        }

        override fun newArray(size: Int): Array<SendDirectPlaidCredentialStatus?> {
            return arrayOfNulls(size)
        }
    }
}
