/*
 * Android Parcelable request that wraps one ScaEvent, which Gson serializes under the "scaDetails"
 * key. The parcel holds only that event.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenretia.wallet.activation.api.model.ScaEvent
import androidx.annotation.Keep

@Keep
data class SendMoneyFinalizeRequest(
    @SerializedName("scaDetails")
    val scaEvent: ScaEvent
): Parcelable {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(scaEvent, flags)
    }

    class Creator : Parcelable.Creator<SendMoneyFinalizeRequest> {
        /**
         * Reads the event back with this class's classloader. If the parcel yields null, the !!
         * throws instead of building a request without an event.
         */
        override fun createFromParcel(source: Parcel): SendMoneyFinalizeRequest =
            SendMoneyFinalizeRequest(source.readParcelable<ScaEvent>(SendMoneyFinalizeRequest::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<SendMoneyFinalizeRequest?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendMoneyFinalizeRequest> = Creator()
    }

}
