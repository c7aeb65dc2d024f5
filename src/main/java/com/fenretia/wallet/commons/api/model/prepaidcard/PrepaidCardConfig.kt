/*
 * Parcelable settings object mapped by Moshi, whose single flag defaults to false when the JSON
 * omits it.
 */
package com.fenretia.wallet.commons.api.model.prepaidcard

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PrepaidCardConfig(
    @Json(name = "skipDepositFlow") val skipDepositFlow: Boolean = false
) : Parcelable
