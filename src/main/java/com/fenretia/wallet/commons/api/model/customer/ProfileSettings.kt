package com.fenretia.wallet.commons.api.model.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Profile flags of the customer, as read and written by ProfileSettingsJsonAdapter. A key missing
 * from the JSON keeps the default here.
 */
@JsonClass(generateAdapter = true)
data class ProfileSettings(
    @Json(name = "receivePushNotifications") val receivePushNotifications: Boolean = false,
    @Json(name = "enableRemittanceSendMoney") val enableRemittanceSendMoney: Boolean = false,
    @Json(name = "enableRemittanceSendMoneyOnMobile") val enableRemittanceSendMoneyOnMobile: Boolean = false,
    @Json(name = "enableCryptoP2P") val isCryptoP2pEnabled: Boolean = false,
    @Json(name = "enableCryptoExchange") val isEnableCryptoExchange: Boolean = false,
    @Json(name = "enableStocksTrading") val isStocksTradingEnabled: Boolean = false,
    @Json(name = "receiveMarketingPushNotifications") val isReceiveMarketingPushNotifications: Boolean = false,
    @Json(name = "receiveMarketingEmails") val isReceiveMarketingEmails: Boolean = false,
    @Json(name = "receiveMarketingSms") val isReceiveMarketingSms: Boolean = false,
    @Json(name = "marketingTargeted") val isMarketingTargeted: Boolean = false,
    @Json(name = "marketingThirdParty") val isMarketingThirdParty: Boolean = false,
    @Json(name = "receiveMarketingSocial") val isReceiveMarketingSocial: Boolean = false,
    @Json(name = "eligibleForLoyalty") val isEligibleForLoyalty: Boolean = false,
    @Json(name = "mobileDataUsageConsentAnalytics") val isMobileDataUsageConsentAnalytics: Boolean = false,
    @Json(name = "mobileDataUsageConsentPerformance") val isMobileDataUsageConsentPerformance: Boolean = false,
    @Json(name = "mobileDataUsageConsentTargeting") val isMobileDataUsageConsentTargeting: Boolean = false,
    @Json(name = "mobileDataUsageConsentRecording") val isMobileDataUsageConsentRecording: Boolean = false,
    @Json(name = "enableSendMoneyToMobileNumber") val enableSendMoneyToMobileNumber: Boolean = false,
    @Json(name = "disableSendMoney") val disableSendMoney: Boolean = false,
    @Json(name = "showToOtherUsers") var showToOtherUsers: Boolean = false,
    @Json(name = "enableContactsOnWallet") val enableContactsOnWallet: Boolean = false,
    @Json(name = "enableRequestMoney") val enableRequestMoney: Boolean = false,
    @Json(name = "enableMultipleCardsFlowInMobile") val enableMultipleCardsFlowInMobile: Boolean = false,
    @Json(name = "enableMobileWallets") val enableMobileWallets: Boolean = false,
    @Json(name = "enableCurrencyExchangeOnMobile") val enableCurrencyExchangeOnMobile: Boolean? = null,
    @Json(name = "rateAlertConfiguration") val rateAlertConfiguration: RateAlertConfiguration? = null,
    @Json(name = "cryptoReport") val cryptoReport: CryptoReport? = null
)
