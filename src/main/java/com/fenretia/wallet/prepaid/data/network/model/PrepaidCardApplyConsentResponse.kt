/*
 * Carries consent and url strings from a response; either may be absent and then takes its
 * default.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardApplyConsentResponse(

    @Json(name = "consent")
    val consent: String = "",

    @Json(name = "url")
    val url: String = "",
)
