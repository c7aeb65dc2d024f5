/*
 * Holds a customer's session record as one mutable data object that both Gson and Moshi can read
 * and write under the same JSON keys, because each property carries matching @SerializedName and
 * @Json names. Nested parts such as account, address, profile and settings are separate model
 * types, while flags and consent lists sit directly on it. The only derived value is the mobile
 * verification check, read from the stored status string.
 */
package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import customer.CustomerConsentEntry
import customer.SelectedVulnerability

/**
 * The generated Moshi adapter and Gson both map by the wire names, which differ from some property
 * names: account comes from defaultAccount, isFromNonGamblingCountry from isFromNonGamingCountry,
 * and isIntendOfUseRequired from intentOfUseRequired. Every parameter has a default (null, false,
 * 0L or an empty list), so a key missing from the JSON leaves that default in place.
 */
@JsonClass(generateAdapter = true)
data class CustomerComposite(
    @SerializedName("defaultAccount")
    @Json(name = "defaultAccount")
    var account: Account? = null,
    @SerializedName("primaryAddress")
    @Json(name = "primaryAddress")
    var primaryAddress: PrimaryAddress? = null,
    @SerializedName("emails")
    @Json(name = "emails")
    var emails: List<Email>? = null,
    @SerializedName("id")
    @Json(name = "id")
    var id: Long = 0L,
    @SerializedName("profile")
    @Json(name = "profile")
    var profile: Profile? = null,
    @SerializedName("mobileNumber")
    @Json(name = "mobileNumber")
    var mobileNumber: String? = null,
    @SerializedName("mobileNumberStatus")
    @Json(name = "mobileNumberStatus")
    var mobileNumberStatus: String? = null,
    @SerializedName("profileSettings")
    @Json(name = "profileSettings")
    var profileSettings: ProfileSettings? = null,
    @SerializedName("lightRegistration")
    @Json(name = "lightRegistration")
    var lightRegistration: LightRegistration? = null,
    @SerializedName("hasScheduledSendMoney")
    @Json(name = "hasScheduledSendMoney")
    var hasScheduledSendMoney: Boolean = false,
    @SerializedName("hasScheduledSendMoneyToMobileNumber")
    @Json(name = "hasScheduledSendMoneyToMobileNumber")
    var hasScheduledSendMoneyToMobileNumber: Boolean = false,
    @SerializedName("hasScheduledSendCrypto")
    @Json(name = "hasScheduledSendCrypto")
    var hasScheduledSendCrypto: Boolean = false,
    @SerializedName("shouldCollectNationality")
    @Json(name = "shouldCollectNationality")
    var shouldCollectNationality: Boolean = false,
    @SerializedName("customerTrnType")
    @Json(name = "customerTrnType")
    var customerTrnType: String? = null,
    @SerializedName("isFromNonGamingCountry")
    @Json(name = "isFromNonGamingCountry")
    val isFromNonGamblingCountry: Boolean? = null,
    @SerializedName("customerConsentEntries")
    @Json(name = "customerConsentEntries")
    var customerConsentEntries: List<CustomerConsentEntry> = emptyList(),
    @SerializedName("sourceOfWealthRequired")
    @Json(name = "sourceOfWealthRequired")
    var isSourceOfWealthRequired: Boolean? = false,
    @SerializedName("intentOfUseRequired")
    @Json(name = "intentOfUseRequired")
    var isIntendOfUseRequired: Boolean? = false,
    @SerializedName("isResilienceExperience")
    @Json(name = "isResilienceExperience")
    val isResilienceExperience: Boolean? = false,
    @SerializedName("selectedVulnerabilities")
    @Json(name = "selectedVulnerabilities")
    val selectedVulnerabilities: List<SelectedVulnerability> = emptyList(),
    @SerializedName("walletConsents")
    @Json(name = "walletConsents")
    val walletConsents: List<Consent> = emptyList()
) {
    companion object
    // Compares case-insensitively and has no backing field, so it is recomputed from
    // mobileNumberStatus on every read: "v" or "V" gives true, while "U" or a null status gives
    // false.
    val isMobileNumberVerified get() = "V".equals(mobileNumberStatus, ignoreCase = true)
}
