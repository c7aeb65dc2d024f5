/*
 * Carries a reward type, a bonus amount and a sender currency, readable from JSON through Moshi
 * and passable between Android components as a Parcelable.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcel
import android.os.Parcelable
import app.transfer.recipient.RewardProgramType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CodeAppliedResponse(
    @Json(name = "bonusType")
    val bonusType: RewardProgramType,
    @Json(name = "bonusAmountInSenderCurrency")
    val bonusAmountInSenderCurrency: BigDecimal,
    @Json(name = "senderCurrency")
    val senderCurrency: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name and the BigDecimal as a Serializable, and createFromParcel
        // must read the three values back in this same order.
        dest.writeString(bonusType.name)
        dest.writeSerializable(bonusAmountInSenderCurrency)
        dest.writeString(senderCurrency)
    }

    class CodeAppliedResponseCreator : Parcelable.Creator<CodeAppliedResponse> {
        override fun createFromParcel(parcel: Parcel): CodeAppliedResponse {
            return CodeAppliedResponse(
                RewardProgramType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CodeAppliedResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodeAppliedResponse> = CodeAppliedResponseCreator()
    }
}
