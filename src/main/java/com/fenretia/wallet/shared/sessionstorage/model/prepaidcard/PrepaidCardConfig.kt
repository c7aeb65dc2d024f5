/*
 * Holds a single flag, skipDepositFlow, which defaults to false. Moshi maps it from JSON, and it
 * can pass through an Android Parcel.
 */
package com.fenretia.wallet.shared.sessionstorage.model.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardConfig(
    @Json(name = "skipDepositFlow")
    val skipDepositFlow: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel has no boolean slot here, so true is stored as 1 and false as 0. On reading,
        // any nonzero int counts as true.
        parcel.writeInt(if (skipDepositFlow) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PrepaidCardConfig> {
        override fun createFromParcel(parcel: Parcel) = PrepaidCardConfig(parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<PrepaidCardConfig>(size)
    }
}
