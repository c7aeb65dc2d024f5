/*
 * Holds a bonus amount and a threshold, both in the sender's currency, plus that currency as a
 * string. It can be read from JSON through Moshi and passed between components as a Parcelable.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CodeAppliedWithoutConditions(
    @Json(name = "bonusAmountInSenderCurrency")
    val bonusAmountInSenderCurrency: BigDecimal,
    @Json(name = "thresholdInSenderCurrency")
    val thresholdInSenderCurrency: BigDecimal,
    @Json(name = "senderCurrency")
    val senderCurrency: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both BigDecimals are written as Serializable and read back by position, so swapping
        // these two writes would silently swap the bonus and the threshold.
        dest.writeSerializable(bonusAmountInSenderCurrency)
        dest.writeSerializable(thresholdInSenderCurrency)
        dest.writeString(senderCurrency)
    }

    class CodeAppliedWithoutConditionsCreator : Parcelable.Creator<CodeAppliedWithoutConditions> {
        override fun createFromParcel(parcel: Parcel): CodeAppliedWithoutConditions {
            return CodeAppliedWithoutConditions(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CodeAppliedWithoutConditions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodeAppliedWithoutConditions> = CodeAppliedWithoutConditionsCreator()
    }
}
