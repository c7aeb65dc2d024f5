package com.fenretia.wallet.business.events.model

import json.PropertyKey
import json.PropertyNames

/**
 * Holds "en" and then all 48 constructor properties in declaration order. "en" has no matching
 * property. Keep this list and PROPERTY_NAMES identical when a property is added, renamed or
 * removed.
 */
@PropertyNames("en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry", "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount", "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions", "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR", "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient", "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType", "balanceCurrency", "isOneTap", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument", "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "isIframeEmbedded", "isRenneNixMobile")
data class GatewayPaymentConfirmed(
    var gwSessionId: String? = null,
    var gwSource: GwSourceEnum? = null,
    var merchantId: String? = null,
    var merchantGroupId: String? = null,
    var merchantGroupName: String? = null,
    var merchantCountry: String? = null,
    var merchantEntity: MerchantEntity? = null,
    var merchantGroupClass: String? = null,
    var merchantGroupSubClass: String? = null,
    var merchantHasWco: Boolean? = null,
    var merchantHasQco: Boolean? = null,
    var amount: Double? = null,
    var currency: Currency? = null,
    var amountEur: Double? = null,
    var ipCountry: String? = null,
    var gwLoadScreen: String? = null,
    var qcoGatewayType: String? = null,
    var qcoPaymentOptions: List<String>? = null,
    var wcoPaymentOptions: List<String>? = null,
    var wcoOptionSelected: String? = null,
    var wcoLoginOptions: List<String>? = null,
    var totalBalanceEUR: Double? = null,
    var acceptedBalanceEUR: Double? = null,
    var isTotalBalanceSufficient: Boolean? = null,
    var isAcceptedBalanceSufficient: Boolean? = null,
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    var isFastLane: Boolean? = null,
    var isInitialFastLane: Boolean? = null,
    var isStraightThroughRedirect: Boolean? = null,
    var hasMultiCurrency: Boolean? = null,
    var hasActiveFiatBalance: Boolean? = null,
    var hasActiveCryptoBalance: Boolean? = null,
    var isRememberMe: Boolean? = null,
    var loginId: String? = null,
    var gwCheckoutType: GwCheckoutTypeEnum? = null,
    var paymentOptions: List<String>? = null,
    var paymentInstrument: String? = null,
    var instrumentType: InstrumentTypeEnum? = null,
    var balanceCurrency: Currency? = null,
    var isOneTap: Boolean? = null,
    var isRecurringBilling: Boolean? = null,
    var hasSavedInstrument: Boolean? = null,
    var hasActiveInstrument: Boolean? = null,
    var gwPaymentSessionId: String? = null,
    var isThirdPartyRedirect: Boolean? = null,
    var bankName: String? = null,
    var isIframeEmbedded: Boolean? = null,
    var isRenneNixMobile: Boolean? = null
) : EventData {
    // Each constant's @PropertyKey text equals its value, for example "FTX" for FTX. Keep the two
    // identical when adding a source.
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill")
		SKRILL("Skrill"),
		@PropertyKey("Neteller")
		NETELLER("Neteller"),
		@PropertyKey("Binance")
		BINANCE("Binance"),
		@PropertyKey("FTX")
		FTX("FTX")
    }

    // The @PropertyKey text and value are identical for both constants. A new checkout type needs
    // the same string in both places.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
		WCO("WCO"),
		@PropertyKey("QCO")
		QCO("QCO")
    }

    companion object {
        val PROPERTY_NAMES: Set<String> = setOf(
                "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName",
                "merchantCountry", "merchantEntity", "merchantGroupClass", "merchantGroupSubClass",
                "merchantHasWco", "merchantHasQco", "amount", "currency", "amountEur", "ipCountry", "gwLoadScreen",
                "qcoGatewayType", "qcoPaymentOptions", "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions",
                "totalBalanceEUR", "acceptedBalanceEUR", "isTotalBalanceSufficient", "isAcceptedBalanceSufficient",
                "isAcceptedBalanceSameCurrencySufficient", "isFastLane", "isInitialFastLane", "isStraightThroughRedirect",
                "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance", "isRememberMe", "loginId",
                "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType", "balanceCurrency", "isOneTap",
                "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument", "gwPaymentSessionId", "isThirdPartyRedirect",
                "bankName", "isIframeEmbedded", "isRenneNixMobile")
    }
}
