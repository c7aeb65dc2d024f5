/*
 * Holds the data for a prepaid card replacement. The delivery address, eligibility checklist and
 * fees are required, address validations and phone number may be null, and disclaimers fall back
 * to an empty list.
 */
package com.fenretia.wallet.prepaid.network.model

import com.fenretia.wallet.shared.sessionstorage.model.customer.PrimaryAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cards3.DisclaimerType as PrepaidCardDisclaimer
import com.fenretia.wallet.prepaid.data.network.model.AddressValidation
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardEligibilityResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardFee

/**
 * The adapter relies on these defaults when the matching keys are absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class PrepaidCardReplacementInformationResponse(
    @Json(name = "deliveryAddress") val deliveryAddress: PrimaryAddress,
    @Json(name = "addressValidations") val addressValidations: List<AddressValidation>? = null,
    @Json(name = "replacementEligibilityChecklist") val replacementEligibilityChecklist: PrepaidCardEligibilityResponse,
    @Json(name = "fees") val fees: List<PrepaidCardFee>,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "disclaimers") val disclaimers: List<PrepaidCardDisclaimer> = emptyList()
)
