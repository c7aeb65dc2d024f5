/*
 * Holds a customer's combined record as a data class that Moshi can read and write through a
 * generated adapter, with each property mapped to a JSON key by @Json. Most properties are
 * mutable. Each has a default (null, false, zero, an empty list or an empty string), which the
 * adapter keeps for a key absent from the JSON. isMobileNumberVerified turns the raw
 * mobileNumberStatus string into a yes or no answer.
 */
package com.fenretia.wallet.commons.api.model.customer

import app.enums.SsnAttestationType
import app.enums.VulnerabilityReason
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerComposite(
    @Json(name = "defaultAccount") var account: Account? = null,
    @Json(name = "primaryAddress") var primaryAddress: PrimaryAddress? = null,
    @Json(name = "emails") var emails: List<Email>? = null,
    @Json(name = "id") var id: Long = 0,
    @Json(name = "profile") var profile: Profile? = null,
    @Json(name = "mobileNumber") var mobileNumber: String? = null,
    @Json(name = "mobileNumberStatus") var mobileNumberStatus: String? = null,
    @Json(name = "profileSettings") var profileSettings: ProfileSettings? = null,
    @Json(name = "lightRegistration") var lightRegistration: LightRegistration? = null,
    @Json(name = "hasScheduledSendMoney") var hasScheduledSendMoney: Boolean = false,
    @Json(name = "hasScheduledSendMoneyToMobileNumber") var hasScheduledSendMoneyToMobileNumber: Boolean = false,
    @Json(name = "hasScheduledSendCrypto") var hasScheduledSendCrypto: Boolean = false,
    @Json(name = "shouldCollectNationality") var shouldCollectNationality: Boolean = false,
    @Json(name = "shouldCollectOccupation") var shouldCollectOccupation: Boolean = false,
    @Json(name = "customerTrnType") var customerTrnType: String? = null,
    @Json(name = "isFromNonGamingCountry") var isFromNonGamblingCountry: Boolean? = null,
    @Json(name = "customerConsentEntries") var customerConsentEntries: List<SsnAttestationType> = emptyList(),
    @Json(name = "isResilienceExperience") var isResilienceExperience: Boolean? = false,
    @Json(name = "selectedVulnerabilities") var selectedVulnerabilities: List<VulnerabilityReason> = emptyList(),
    @Json(name = "walletConsents") var walletConsents: List<Consent> = emptyList(),
    @Json(name = "advertisingCustomerId") val advertisingCustomerId: String = "",
    @Json(name = "vipInfo") val vipInfo: VipInfo? = null,
    @Json(name = "autoTopUpEligible") var autoTopUpEligible: Boolean? = false
) {
    fun isMobileNumberVerified(): Boolean {
        // The comparison ignores case, so "v" and "V" both return true. A null status returns
        // false, because a null receiver only equals a null argument.
        return mobileNumberStatus.equals(
            "V",
            ignoreCase = true
        )
    }

    // An empty companion still lets other code declare extension functions on
    // CustomerComposite.Companion.
    companion object
}
