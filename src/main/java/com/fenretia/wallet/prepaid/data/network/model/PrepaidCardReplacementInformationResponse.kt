package com.fenretia.wallet.prepaid.data.network.model

import com.fenretia.wallet.commons.api.model.customer.PrimaryAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cards3.DisclaimerType

/**
 * Information about possible replacement of the card
 * @property disclaimers the disclaimers
 */
@JsonClass(generateAdapter = true)
data class PrepaidCardReplacementInformationResponse(
    @Json(name = "deliveryAddress") val deliveryAddress: PrimaryAddress,
    @Json(name = "addressValidations") val addressValidations: List<AddressValidation>? = null,
    @Json(name = "replacementEligibilityChecklist") val replacementEligibilityChecklist: PrepaidCardEligibilityResponse,
    @Json(name = "fees") val fees: List<PrepaidCardFee>,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "disclaimers") val disclaimers: List<DisclaimerType> = emptyList()
)
