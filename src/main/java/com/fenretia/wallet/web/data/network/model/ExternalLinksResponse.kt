/*
 * Holds a set of optional link strings read from one JSON object, each property tied by @Json to
 * its wire key. Some keys differ from the property name: cryptoTermsAndConditionsUrl becomes
 * cryptoUrl, and biometricConsentUrl becomes biometricConsentPrivacyNoticeLink. Every property
 * defaults to null, so a missing key and a JSON null give the same value.
 */
package com.fenretia.wallet.web.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The first fourteen properties are var and can be reassigned after parsing, while the last six
 * are val. ExternalLinksResponseJsonAdapter spells out these wire keys as its own strings, so
 * renaming a key here also needs the matching string changed in its options and toJson.
 */
@JsonClass(generateAdapter = true)
data class ExternalLinksResponse(
    @Json(name = "cryptoTermsAndConditionsUrl")
    var cryptoUrl: String? = null,

    @Json(name = "cryptoRiskStatementUrl")
    var cryptoRiskUrl: String? = null,

    @Json(name = "dayTradeUrl")
    var dayTradeUrl: String? = null,

    @Json(name = "termsAndConditionsUrl")
    var termsAndConditionsUrl: String? = null,

    @Json(name = "privacyPolicyUrl")
    var privacyPolicyUrl: String? = null,

    @Json(name = "rafTermsAndConditionsUrl")
    var rafTermsAndConditionsUrl: String? = null,

    @Json(name = "promoTermsAndConditionsUrl")
    var promoTermsAndConditionsUrl: String? = null,

    @Json(name = "privacyNoticeUrl")
    var privacyNoticeUrl: String? = null,

    @Json(name = "personalDataRequests")
    var personalDataRequestsUrl: String? = null,

    @Json(name = "cookieNotice")
    var cookieNoticeUrl: String? = null,

    @Json(name = "loyaltyTermsAndConditionsUrl")
    var loyaltyTermsAndConditionsUrl: String? = null,

    @Json(name = "feesUrl")
    var feesUrl: String? = null,

    @Json(name = "comprehensivePrivacyNoticeUrl")
    var comprehensivePrivacyNoticeUrl: String? = null,

    @Json(name = "endUserLicenseAgreementUrl")
    var endUserLicenseAgreementUrl: String? = null,

    @Json(name = "paysafecashUrl")
    val paysafecashUrl: String? = null,

    @Json(name = "howToVerifyAccountUrl")
    val howToVerifyAccountUrl: String? = null,

    @Json(name = "levelsVipHelpUrl")
    val levelsVipHelpUrl: String? = null,

    @Json(name = "biometricConsentUrl")
    val biometricConsentPrivacyNoticeLink: String? = null,

    @Json(name = "taxReportTermsUrl")
    val taxReportTermsUrl: String? = null,

    @Json(name = "velneNorUrl")
    val velneNorUrl: String? = null
)
