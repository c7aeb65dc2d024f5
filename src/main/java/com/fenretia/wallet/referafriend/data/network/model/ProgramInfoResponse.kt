/*
 * Holds the referral program info from the network: its id, purpose, referrer fields, campaign,
 * reward policy and an optional invitation. It is not a data class, so instances compare by
 * reference.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.referral.ReferralPurpose

@JsonClass(generateAdapter = true)
class ProgramInfoResponse(
    @Json(name = "id") val programId: Long,
    @Json(name = "purpose") val purpose: ReferralPurpose,
    @Json(name = "referrerId") val referrerId: String?,
    @Json(name = "referrerCode") val referrerCode: String?,
    @Json(name = "campaign") val campaign: CampaignResponse,
    @Json(name = "rewardPolicy") val rewardPolicy: RewardPolicyResponse,
    @Json(name = "invitation") val invitation: InvitationResponse?,
)
