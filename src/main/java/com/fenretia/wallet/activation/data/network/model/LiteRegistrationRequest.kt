/*
 * Body of a lite registration call. Name, email, password, client id, bonus code, language and the
 * three mobile data consent flags are required. Country, state, currency, referrer, third-party
 * marketing and the nested marketing preference settings may be null.
 */
package com.fenretia.wallet.activation.data.network.model

import com.fenretia.wallet.userprofile.api.model.MarketingPreferenceSettings
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * acceptTermsAndConditions and useDefaultMarketingPreferences default to true when a caller leaves
 * them out. The consent flags have no default, so every caller must set each one explicitly.
 */
@JsonClass(generateAdapter = true)
data class LiteRegistrationRequest(
    @Json(name = "firstName")
    val firstName: String,

    @Json(name = "lastName")
    val lastName: String,

    @Json(name = "email")
    val email: String,

    @Json(name = "password")
    val password: String,

    @Json(name = "acceptTermsAndConditions")
    val acceptTermsAndConditions: Boolean = true,

    @Json(name = "countryId")
    val countryId: String?,

    @Json(name = "state")
    val state: String?,

    @Json(name = "currencyId")
    val currencyId: String?,

    @Json(name = "referredBy")
    val referredBy: String?,

    @Json(name = "clientId")
    val clientId: String,

    @Json(name = "bonusCode")
    val bonusCode: String,

    @Json(name = "marketingThirdParty")
    val marketingThirdParty: Boolean?,

    @Json(name = "useDefaultMarketingPreferences")
    val useDefaultMarketingPreferences: Boolean = true,

    @Json(name = "marketingPreferenceSettings")
    val marketingPreferenceSettings: MarketingPreferenceSettings?,

    @Json(name = "mobileDataUsageConsentAnalytics")
    val mobileDataUsageConsentAnalytics: Boolean,

    @Json(name = "mobileDataUsageConsentPerformance")
    val mobileDataUsageConsentPerformance: Boolean,

    @Json(name = "mobileDataUsageConsentTargeting")
    val mobileDataUsageConsentTargeting: Boolean,

    @Json(name = "language")
    val language: String
)
