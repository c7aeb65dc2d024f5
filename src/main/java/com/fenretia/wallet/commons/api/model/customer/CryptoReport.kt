/*
 * Holds the URL of a crypto report and implements Parcelable by hand. It writes the URL to the
 * parcel as one string and reads it back through CREATOR.
 */
package com.fenretia.wallet.commons.api.model.customer

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoReport(
    @Json(name = "url") val url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CryptoReport> = CryptoReportCreator()
    }

    class CryptoReportCreator : Parcelable.Creator<CryptoReport> {
        override fun createFromParcel(parcel: Parcel): CryptoReport {
            // The URL is read back with !!, so a parcel holding a null string throws instead of
            // yielding a report.
            return CryptoReport(url = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CryptoReport?> {
            return arrayOfNulls(size)
        }
    }
}
