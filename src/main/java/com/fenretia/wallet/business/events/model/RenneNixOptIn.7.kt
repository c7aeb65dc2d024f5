package com.fenretia.wallet.business.events.model

import annotations.PropertyKey
import annotations.PropertyNames

@PropertyNames(
    "en",
    "gwSessionId",
    "gwSource",
    "merchantId",
    "merchantGroupId",
    "merchantGroupName",
    "merchantCountry",
    "merchantEntity",
    "merchantGroupClass",
    "merchantGroupSubClass",
    "merchantHasWco",
    "merchantHasQco",
    "amount",
    "currency",
    "amountEur",
    "ipCountry",
    "gwLoadScreen",
    "qcoGatewayType",
    "qcoPaymentOptions",
    "wcoPaymentOptions",
    "wcoOptionSelected",
    "wcoLoginOptions",
    "totalBalanceEUR",
    "acceptedBalanceEUR",
    "isTotalBalanceSufficient",
    "isAcceptedBalanceSufficient",
    "isAcceptedBalanceSameCurrencySufficient",
    "isFastLane",
    "isInitialFastLane",
    "isStraightThroughRedirect",
    "hasMultiCurrency",
    "hasActiveFiatBalance",
    "hasActiveCryptoBalance",
    "isRememberMe",
    "loginId",
    "gwCheckoutType",
    "paymentOptions",
    "paymentInstrument",
    "instrumentType",
    "balanceCurrency",
    "isRecurringBilling",
    "hasSavedInstrument",
    "hasActiveInstrument",
    "gwPaymentSessionId",
    "isThirdPartyRedirect",
    "bankName",
    "slipId",
    "isIframeEmbedded",
    "isRenneNixMobile",
    "action"
)
class RenneNixOptIn @JvmOverloads constructor(
    @PropertyKey("gwSessionId") var gwSessionId: String?,
    @PropertyKey("gwSource") var gwSource: GwSourceEnum?,
    @PropertyKey("merchantId") var merchantId: String?,
    @PropertyKey("merchantGroupId") var merchantGroupId: String?,
    @PropertyKey("merchantGroupName") var merchantGroupName: String?,
    @PropertyKey("merchantCountry") var merchantCountry: String?,
    @PropertyKey("merchantEntity") var merchantEntity: MerchantEntity?,
    @PropertyKey("merchantGroupClass") var merchantGroupClass: String?,
    @PropertyKey("merchantGroupSubClass") var merchantGroupSubClass: String?,
    @PropertyKey("merchantHasWco") var merchantHasWco: Boolean?,
    @PropertyKey("merchantHasQco") var merchantHasQco: Boolean?,
    @PropertyKey("amount") var amount: Double?,
    @PropertyKey("currency") var currency: Currency?,
    @PropertyKey("amountEur") var amountEur: Double?,
    @PropertyKey("ipCountry") var ipCountry: String?,
    @PropertyKey("gwLoadScreen") var gwLoadScreen: String?,
    @PropertyKey("qcoGatewayType") var qcoGatewayType: String?,
    @PropertyKey("qcoPaymentOptions") var qcoPaymentOptions: List<String>?,
    @PropertyKey("wcoPaymentOptions") var wcoPaymentOptions: List<String>?,
    @PropertyKey("wcoOptionSelected") var wcoOptionSelected: String?,
    @PropertyKey("wcoLoginOptions") var wcoLoginOptions: List<String>?,
    @PropertyKey("totalBalanceEUR") var totalBalanceEUR: Double?,
    @PropertyKey("acceptedBalanceEUR") var acceptedBalanceEUR: Double?,
    @PropertyKey("isTotalBalanceSufficient") var isTotalBalanceSufficient: Boolean?,
    @PropertyKey("isAcceptedBalanceSufficient") var isAcceptedBalanceSufficient: Boolean?,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient") var isAcceptedBalanceSameCurrencySufficient: Boolean?,
    @PropertyKey("isFastLane") var isFastLane: Boolean?,
    @PropertyKey("isInitialFastLane") var isInitialFastLane: Boolean?,
    @PropertyKey("isStraightThroughRedirect") var isStraightThroughRedirect: Boolean?,
    @PropertyKey("hasMultiCurrency") var hasMultiCurrency: Boolean?,
    @PropertyKey("hasActiveFiatBalance") var hasActiveFiatBalance: Boolean?,
    @PropertyKey("hasActiveCryptoBalance") var hasActiveCryptoBalance: Boolean?,
    @PropertyKey("isRememberMe") var isRememberMe: Boolean?,
    @PropertyKey("loginId") var loginId: String?,
    @PropertyKey("gwCheckoutType") var gwCheckoutType: GwCheckoutTypeEnum?,
    @PropertyKey("paymentOptions") var paymentOptions: List<String>?,
    @PropertyKey("paymentInstrument") var paymentInstrument: String?,
    @PropertyKey("instrumentType") var instrumentType: InstrumentTypeEnum?,
    @PropertyKey("balanceCurrency") var balanceCurrency: Currency?,
    @PropertyKey("isRecurringBilling") var isRecurringBilling: Boolean?,
    @PropertyKey("hasSavedInstrument") var hasSavedInstrument: Boolean?,
    @PropertyKey("hasActiveInstrument") var hasActiveInstrument: Boolean?,
    @PropertyKey("gwPaymentSessionId") var gwPaymentSessionId: String?,
    @PropertyKey("isThirdPartyRedirect") var isThirdPartyRedirect: Boolean?,
    @PropertyKey("bankName") var bankName: String?,
    @PropertyKey("slipId") var slipId: String?,
    @PropertyKey("isIframeEmbedded") var isIframeEmbedded: Boolean? = null,
    @PropertyKey("isRenneNixMobile") var isRenneNixMobile: Boolean? = null,
    @PropertyKey("action") var action: String? = null
) : EventData {

    // This is set to the class name and is not a constructor parameter, so every instance carries
    // the same value under key "en". Being private, it cannot be changed from outside the class.
    @PropertyKey("en")
    private var en: String = "RenneNixOptIn"

    // Each constant's @PropertyKey matches its value string, so SKRILL maps to "Skrill" in both
    // places. Renaming a constant leaves the string unchanged, but editing one string without the
    // other splits them.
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

    // As with GwSourceEnum, each @PropertyKey and value string match. For example, WCO uses "WCO"
    // for both.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),
        @PropertyKey("QCO")
        QCO("QCO")
    }
}
