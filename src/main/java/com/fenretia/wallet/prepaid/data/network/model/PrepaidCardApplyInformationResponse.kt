/*
 * Models the server's reply for a prepaid card application: ids, primary address, eligibility
 * checklist, supported currencies, legal consent URLs and fees, plus optional delivery options,
 * personal info, billing and delivery addresses, disclaimers and a data-sharing link.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cards3.DisclaimerType

@JsonClass(generateAdapter = true)
data class PrepaidCardApplyInformationResponse(
    @Json(name = "customerId")
    val customerId: Long,
    @Json(name = "accountId")
    val accountId: Long,
    @Json(name = "primaryAddress")
    val primaryAddress: DeliveryAddress,
    @Json(name = "skrillcardEligibilityChecklistResponse")
    val skrillcardEligibilityChecklistResponse: PrepaidCardEligibilityResponse,
    @Json(name = "supportedCurrencies")
    val supportedCurrencies: List<String>,
    @Json(name = "addressValidations")
    val addressValidations: List<AddressValidation>? = null,
    @Json(name = "legalConsentUrls")
    val legalConsentUrls: LegalConsentUrls,
    @Json(name = "fees")
    val fees: List<PrepaidCardFee>,
    @Json(name = "deliveryOptions")
    val deliveryOptions: List<PrepaidCardDeliveryOption>? = null,
    @Json(name = "personalInfo")
    val personalInfo: PrepaidCardPersonalInfo? = null,
    @Json(name = "billingAddress")
    val billingAddress: PrepaidCardAddressFields? = null,
    @Json(name = "deliveryAddress")
    val deliveryAddress: PrepaidCardAddressFields? = null,
    @Json(name = "disclaimers")
    val disclaimers: List<DisclaimerType>? = null,
    @Json(name = "personalDataSharingUrl")
    val personalDataSharingUrl: String? = null,
)
