/*
 * Holds a prepaid card application result read from JSON. Every property has a default, so absent
 * fields become UNKNOWN status, null dates or an empty brand.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.card.types.CardStatus as PrepaidCardStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class PrepaidCardApplyResponse(
    @Json(name = "status")
    val status: PrepaidCardStatus = PrepaidCardStatus.UNKNOWN,
    @Json(name = "insertTime")
    val insertTime: Calendar? = null,
    @Json(name = "deliveryDate")
    val deliveryDate: Calendar? = null,
    @Json(name = "cardBrand")
    val cardBrand: String = "",
)
