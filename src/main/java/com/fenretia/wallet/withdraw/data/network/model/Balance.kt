/*
 * Holds a balance name and display amount; an absent key yields an empty string, while an explicit
 * JSON null stays null.
 */
package com.fenretia.wallet.withdraw.data.network.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Balance(
  @Json(name = "balanceName") val balanceName: String? = "",
  @Json(name = "displayAvailableAmount") val displayAvailableAmount: String? = ""
) : Parcelable
