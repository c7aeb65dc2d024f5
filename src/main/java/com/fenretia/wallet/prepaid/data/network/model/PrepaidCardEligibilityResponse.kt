/*
 * Models the prepaid card eligibility reply as a Moshi data class in which every property has a
 * default, so absent JSON keys fall back to an empty list, an empty string or UNKNOWN. The nested
 * status enum implements Parcelable by hand: it writes its constant name and reads it back by
 * name.
 */
package com.fenretia.wallet.prepaid.data.network.model

import android.os.Parcel
import android.os.Parcelable
import action.ActionType
import app.cards3.CardAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardEligibilityResponse(
    @Json(name = "requiredActions")
    val requiredActions: List<ActionType> = emptyList(),

    @Json(name = "eligibilityStatus")
    val eligibilityStatus: EligibilityStatus = EligibilityStatus.UNKNOWN,

    @Json(name = "aboutUrl")
    val aboutUrl: String = "",

    @Json(name = "availableActions")
    val availableActions: List<CardAction> = emptyList(),
) {
    enum class EligibilityStatus : Parcelable {
        ELIGIBLE,
        POMELO_APPLICATION_IN_PROGRESS,
        POMELO_APPLICATION_REJECTED,
        MAX_CARD_ORDERS_REACHED,
        UNKNOWN;

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<EligibilityStatus> {
            /**
             * valueOf throws if the parcel holds a name that matches no constant, and the !!
             * throws if the parcel holds null.
             */
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<EligibilityStatus>(size)
        }
    }
}
