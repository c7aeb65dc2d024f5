package com.solvibex.skrillpayments.v2.data.model.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.annotation.ParcelModel

@ParcelModel
data class NetverifyCredentialsResponse(
    @SerializedName("ixrerexMobileSession")
    val ixrerexMobileSession: IxrerexMobileSession
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetverifyCredentialsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<NetverifyCredentialsResponse> {
        override fun createFromParcel(parcel: Parcel) = NetverifyCredentialsResponse(IxrerexMobileSession.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<NetverifyCredentialsResponse?>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The session is written inline with no null flag or length. createFromParcel must
        // therefore read it first, with exactly IxrerexMobileSession's own layout.
        this.ixrerexMobileSession.writeToParcel(parcel, 0)
    }
}
