/*
 * Parcelable response model carrying one RewardProgramType under the JSON name keyType, read and
 * written by PromoCodesResponseJsonAdapter.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import app.transfer.recipient.RewardProgramType

@Parcelize
@JsonClass(generateAdapter = true)
data class PromoCodesResponse(
    @Json(name = "keyType") val keyType: RewardProgramType,
) : Parcelable
