package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Profile flags of the stored customer, as read and written by ProfileSettingsJsonAdapter. A key
 * missing from the JSON keeps the default here.
 */
@JsonClass(generateAdapter = true)
data class ProfileSettings(
    @SerializedName("receivePushNotifications")
    @Json(name = "receivePushNotifications")
    val receivePushNotifications: Boolean = false,

    @SerializedName("enableRemittanceSendMoney")
    @Json(name = "enableRemittanceSendMoney")
    val enableRemittanceSendMoney: Boolean = false,

    @SerializedName("enableRemittanceSendMoneyOnMobile")
    @Json(name = "enableRemittanceSendMoneyOnMobile")
    val enableRemittanceSendMoneyOnMobile: Boolean = false,

    @SerializedName("enableCryptoP2P")
    @Json(name = "enableCryptoP2P")
    val isCryptoP2pEnabled: Boolean = false,

    @SerializedName("enableCryptoExchange")
    @Json(name = "enableCryptoExchange")
    val isEnableCryptoExchange: Boolean = false,

    @SerializedName("enableStocksTrading")
    @Json(name = "enableStocksTrading")
    val isStocksTradingEnabled: Boolean = false,

    @SerializedName("receiveMarketingPushNotifications")
    @Json(name = "receiveMarketingPushNotifications")
    val isReceiveMarketingPushNotifications: Boolean = false,

    @SerializedName("receiveMarketingEmails")
    @Json(name = "receiveMarketingEmails")
    val isReceiveMarketingEmails: Boolean = false,

    @SerializedName("receiveMarketingSms")
    @Json(name = "receiveMarketingSms")
    val isReceiveMarketingSms: Boolean = false,

    @SerializedName("marketingTargeted")
    @Json(name = "marketingTargeted")
    val isMarketingTargeted: Boolean = false,

    @SerializedName("marketingThirdParty")
    @Json(name = "marketingThirdParty")
    val isMarketingThirdParty: Boolean = false,

    @SerializedName("receiveMarketingSocial")
    @Json(name = "receiveMarketingSocial")
    val isReceiveMarketingSocial: Boolean = false,

    @SerializedName("eligibleForLoyalty")
    @Json(name = "eligibleForLoyalty")
    val isEligibleForLoyalty: Boolean = false,

    @SerializedName("mobileDataUsageConsentAnalytics")
    @Json(name = "mobileDataUsageConsentAnalytics")
    val isMobileDataUsageConsentAnalytics: Boolean = false,

    @SerializedName("mobileDataUsageConsentPerformance")
    @Json(name = "mobileDataUsageConsentPerformance")
    val isMobileDataUsageConsentPerformance: Boolean = false,

    @SerializedName("mobileDataUsageConsentTargeting")
    @Json(name = "mobileDataUsageConsentTargeting")
    val isMobileDataUsageConsentTargeting: Boolean = false,

    @SerializedName("mobileDataUsageConsentRecording")
    @Json(name = "mobileDataUsageConsentRecording")
    val isMobileDataUsageConsentRecording: Boolean = false,

    @SerializedName("enableSendMoneyToMobileNumber")
    @Json(name = "enableSendMoneyToMobileNumber")
    val enableSendMoneyToMobileNumber: Boolean = false,

    @SerializedName("disableSendMoney")
    @Json(name = "disableSendMoney")
    val disableSendMoney: Boolean = false,

    @SerializedName("showToOtherUsers")
    @Json(name = "showToOtherUsers")
    val showToOtherUsers: Boolean = false,

    @SerializedName("enableContactsOnWallet")
    @Json(name = "enableContactsOnWallet")
    val enableContactsOnWallet: Boolean = false,

    @SerializedName("enableRequestMoney")
    @Json(name = "enableRequestMoney")
    val enableRequestMoney: Boolean = false,

    @SerializedName("enableMultipleCardsFlowInMobile")
    @Json(name = "enableMultipleCardsFlowInMobile")
    val enableMultipleCardsFlowInMobile: Boolean = false,

    @SerializedName("enableMobileWallets")
    @Json(name = "enableMobileWallets")
    val enableMobileWallets: Boolean = false,

    @SerializedName("enableCurrencyExchangeOnMobile")
    @Json(name = "enableCurrencyExchangeOnMobile")
    val enableCurrencyExchangeOnMobile: Boolean? = null
)
