/*
 * One referral key entry from a network response, where a missing key stays null and a missing
 * status becomes INACTIVE.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import referral.ReferralKeyStatus

@JsonClass(generateAdapter = true)
internal data class KeyResponse(
    @Json(name = "referralKey") val referralKey: String? = null,
    @Json(name = "status") val status: ReferralKeyStatus = ReferralKeyStatus.INACTIVE
)
