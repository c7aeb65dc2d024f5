/*
 * Holds five marketing consent flags, each false unless set. Moshi maps them to JSON keys of the
 * same names through a generated adapter, and a key missing from the JSON keeps its false default.
 */
package com.fenretia.wallet.shared.userprofile.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPreferenceSettings(
    @Json(name = "receiveMarketingEmails") val receiveMarketingEmails: Boolean = false,
    @Json(name = "receiveMarketingPushNotifications") val receiveMarketingPushNotifications: Boolean = false,
    @Json(name = "receiveMarketingSms") val receiveMarketingSms: Boolean = false,
    @Json(name = "marketingTargeted") val marketingTargeted: Boolean = false,
    @Json(name = "receiveMarketingSocial") val receiveMarketingSocial: Boolean = false
)
