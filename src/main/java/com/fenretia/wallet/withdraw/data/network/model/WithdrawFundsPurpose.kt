package com.fenretia.wallet.withdraw.data.network.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Response model class which holds information about withdrawal purpose
 *
 * @param text - the purpose text
 * @param value - the purpose value, if any
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class WithdrawFundsPurpose(
    @Json(name = "text") val text: String,
    @Json(name = "value") val value: String?
) : Parcelable
