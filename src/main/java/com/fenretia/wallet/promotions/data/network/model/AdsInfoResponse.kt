/*
 * Moshi decodes a JSON object of customer profile, account and marketing-consent attributes into
 * this immutable data class. No parsing or checks run here: timestamps such as registrationTime
 * and lastLogin, and levels and statuses, stay raw strings, and balance is a Double exactly as
 * sent.
 */
package com.fenretia.wallet.promotions.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsInfoResponse(
    @Json(name = "countryId") val countryId: String?,
    @Json(name = "isMerchant") val isMerchant: Boolean?,
    @Json(name = "isVip") val isVip: Boolean?,
    @Json(name = "vipLevel") val vipLevel: String?,
    @Json(name = "isGaming") val isGaming: Boolean?,
    @Json(name = "hasSkrillCard") val hasSkrillCard: Boolean?,
    @Json(name = "payrollLevel") val payrollLevel: String?,
    @Json(name = "registrationTime") val registrationTime: String?,
    @Json(name = "balance") val balance: Double?,
    @Json(name = "customerId") val customerId: Long?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "lastLogin") val lastLogin: String?,
    @Json(name = "isContactable") val isContactable: Boolean?,
    @Json(name = "hasVerifiedEmail") val hasVerifiedEmail: Boolean?,
    @Json(name = "kycStatus") val kycStatus: String?,
    @Json(name = "isAffiliate") val isAffiliate: Boolean?,
    @Json(name = "isVipAgent") val isVipAgent: String?,
    @Json(name = "ppmcStatus") val ppmcStatus: String?,
    @Json(name = "hasSendTransaction") val hasSendTransaction: Boolean?,
    @Json(name = "hasReceiveNewsletter") val hasReceiveNewsletter: Boolean?,
    @Json(name = "receiveMarketingPushNotifications") val isReceiveMarketingPushNotifications: Boolean?,
    @Json(name = "receiveMarketingEmails") val isReceiveMarketingEmails: Boolean?,
    @Json(name = "receiveMarketingSms") val isReceiveMarketingSms: Boolean?,
    @Json(name = "marketingTargeted") val isMarketingTargeted: Boolean?,
    @Json(name = "marketingThirdParty") val isMarketingThirdParty: Boolean?,
    @Json(name = "receiveMarketingSocial") val isReceiveMarketingSocial: Boolean?,
    @Json(name = "hasScheduledSendMoneyToMobileNumber") val hasScheduledSendMoneyToMobileNumber: Boolean?,
    @Json(name = "countryState") val countryState: String?,
    @Json(name = "countryLocation") val countryLocation: String?,
    @Json(name = "loyaltyCampaignVariations") val loyaltyCampaignVariations: List<String>?,
    @Json(name = "ipCountryState") val ipCountryState: String?,
)
