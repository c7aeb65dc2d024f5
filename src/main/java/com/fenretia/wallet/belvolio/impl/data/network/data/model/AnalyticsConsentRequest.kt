/*
 * Carries the one consent flag that is sent under the JSON key isConsentGiven.
 */
package com.fenretia.wallet.belvolio.impl.data.network.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsConsentRequest(

    @Json(name = "isConsentGiven")
    val isConsentGiven: Boolean
)
