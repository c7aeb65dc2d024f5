package com.fenretia.wallet.business.events.model

import z0.PropertyKey
import z0.PropertyNames

@PropertyNames(
    "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry",
    "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount",
    "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
    "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
    "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
    "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance",
    "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument",
    "instrumentType", "balanceCurrency", "isOneTap", "isRecurringBilling", "hasSavedInstrument",
    "hasActiveInstrument", "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded",
    "isRenneNixMobile"
)
class GatewayPaymentSlipGenerated @JvmOverloads constructor(
    @PropertyKey("gwSessionId") var gwSessionId: String? = null,
    @PropertyKey("gwSource") var gwSource: GwSourceEnum? = null,
    @PropertyKey("merchantId") var merchantId: String? = null,
    @PropertyKey("merchantGroupId") var merchantGroupId: String? = null,
    @PropertyKey("merchantGroupName") var merchantGroupName: String? = null,
    @PropertyKey("merchantCountry") var merchantCountry: String? = null,
    @PropertyKey("merchantEntity") var merchantEntity: MerchantEntity? = null,
    @PropertyKey("merchantGroupClass") var merchantGroupClass: String? = null,
    @PropertyKey("merchantGroupSubClass") var merchantGroupSubClass: String? = null,
    @PropertyKey("merchantHasWco") var merchantHasWco: Boolean? = null,
    @PropertyKey("merchantHasQco") var merchantHasQco: Boolean? = null,
    @PropertyKey("amount") var amount: Double? = null,
    @PropertyKey("currency") var currency: Currency? = null,
    @PropertyKey("amountEur") var amountEur: Double? = null,
    @PropertyKey("ipCountry") var ipCountry: String? = null,
    @PropertyKey("gwLoadScreen") var gwLoadScreen: String? = null,
    @PropertyKey("qcoGatewayType") var qcoGatewayType: String? = null,
    @PropertyKey("qcoPaymentOptions") var qcoPaymentOptions: List<String>? = null,
    @PropertyKey("wcoPaymentOptions") var wcoPaymentOptions: List<String>? = null,
    @PropertyKey("wcoOptionSelected") var wcoOptionSelected: String? = null,
    @PropertyKey("wcoLoginOptions") var wcoLoginOptions: List<String>? = null,
    @PropertyKey("totalBalanceEUR") var totalBalanceEUR: Double? = null,
    @PropertyKey("acceptedBalanceEUR") var acceptedBalanceEUR: Double? = null,
    @PropertyKey("isTotalBalanceSufficient") var isTotalBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSufficient") var isAcceptedBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient") var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    @PropertyKey("isFastLane") var isFastLane: Boolean? = null,
    @PropertyKey("isInitialFastLane") var isInitialFastLane: Boolean? = null,
    @PropertyKey("isStraightThroughRedirect") var isStraightThroughRedirect: Boolean? = null,
    @PropertyKey("hasMultiCurrency") var hasMultiCurrency: Boolean? = null,
    @PropertyKey("hasActiveFiatBalance") var hasActiveFiatBalance: Boolean? = null,
    @PropertyKey("hasActiveCryptoBalance") var hasActiveCryptoBalance: Boolean? = null,
    @PropertyKey("isRememberMe") var isRememberMe: Boolean? = null,
    @PropertyKey("loginId") var loginId: String? = null,
    @PropertyKey("gwCheckoutType") var gwCheckoutType: String? = null,
    @PropertyKey("paymentOptions") var paymentOptions: List<String>? = null,
    @PropertyKey("paymentInstrument") var paymentInstrument: String? = null,
    @PropertyKey("instrumentType") var instrumentType: String? = null,
    @PropertyKey("balanceCurrency") var balanceCurrency: Currency? = null,
    @PropertyKey("isOneTap") var isOneTap: Boolean? = null,
    @PropertyKey("isRecurringBilling") var isRecurringBilling: Boolean? = null,
    @PropertyKey("hasSavedInstrument") var hasSavedInstrument: Boolean? = null,
    @PropertyKey("hasActiveInstrument") var hasActiveInstrument: Boolean? = null,
    @PropertyKey("gwPaymentSessionId") var gwPaymentSessionId: String? = null,
    @PropertyKey("isThirdPartyRedirect") var isThirdPartyRedirect: Boolean? = null,
    @PropertyKey("bankName") var bankName: String? = null,
    @PropertyKey("slipId") var slipId: String? = null,
    @PropertyKey("isIframeEmbedded") var isIframeEmbedded: Boolean? = null,
    @PropertyKey("isRenneNixMobile") var isRenneNixMobile: Boolean? = null
) : EventData {

    // The name is a literal rather than derived from the class, so renaming the class leaves the
    // reported event name unchanged.
    override fun getName(): String = "GatewayPaymentSlipGenerated"

    // Each constant carries the same string in its @PropertyKey and in value, with the original
    // casing such as "FTX" kept. A new source needs both set to the same text.
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill") SKRILL("Skrill"),
        @PropertyKey("Neteller") NETELLER("Neteller"),
        @PropertyKey("Binance") BINANCE("Binance"),
        @PropertyKey("FTX") FTX("FTX")
    }

}
