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
    "isRenneNixMobile"
)
class RenneNixAdditionSuccess @JvmOverloads constructor(
    @PropertyKey("gwSessionId")
    val gwSessionId: String? = null,
    @PropertyKey("gwSource")
    val gwSource: GwSourceEnum? = null,
    @PropertyKey("merchantId")
    val merchantId: String? = null,
    @PropertyKey("merchantGroupId")
    val merchantGroupId: String? = null,
    @PropertyKey("merchantGroupName")
    val merchantGroupName: String? = null,
    @PropertyKey("merchantCountry")
    val merchantCountry: String? = null,
    @PropertyKey("merchantEntity")
    val merchantEntity: MerchantEntity? = null,
    @PropertyKey("merchantGroupClass")
    val merchantGroupClass: String? = null,
    @PropertyKey("merchantGroupSubClass")
    val merchantGroupSubClass: String? = null,
    @PropertyKey("merchantHasWco")
    val merchantHasWco: Boolean? = null,
    @PropertyKey("merchantHasQco")
    val merchantHasQco: Boolean? = null,
    @PropertyKey("amount")
    val amount: Double? = null,
    @PropertyKey("currency")
    val currency: Currency? = null,
    @PropertyKey("amountEur")
    val amountEur: Double? = null,
    @PropertyKey("ipCountry")
    val ipCountry: String? = null,
    @PropertyKey("gwLoadScreen")
    val gwLoadScreen: String? = null,
    @PropertyKey("qcoGatewayType")
    val qcoGatewayType: String? = null,
    @PropertyKey("qcoPaymentOptions")
    val qcoPaymentOptions: List<String>? = null,
    @PropertyKey("wcoPaymentOptions")
    val wcoPaymentOptions: List<String>? = null,
    @PropertyKey("wcoOptionSelected")
    val wcoOptionSelected: String? = null,
    @PropertyKey("wcoLoginOptions")
    val wcoLoginOptions: List<String>? = null,
    @PropertyKey("totalBalanceEUR")
    val totalBalanceEUR: Double? = null,
    @PropertyKey("acceptedBalanceEUR")
    val acceptedBalanceEUR: Double? = null,
    @PropertyKey("isTotalBalanceSufficient")
    val isTotalBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSufficient")
    val isAcceptedBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient")
    val isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    @PropertyKey("isFastLane")
    val isFastLane: Boolean? = null,
    @PropertyKey("isInitialFastLane")
    val isInitialFastLane: Boolean? = null,
    @PropertyKey("isStraightThroughRedirect")
    val isStraightThroughRedirect: Boolean? = null,
    @PropertyKey("hasMultiCurrency")
    val hasMultiCurrency: Boolean? = null,
    @PropertyKey("hasActiveFiatBalance")
    val hasActiveFiatBalance: Boolean? = null,
    @PropertyKey("hasActiveCryptoBalance")
    val hasActiveCryptoBalance: Boolean? = null,
    @PropertyKey("isRememberMe")
    val isRememberMe: Boolean? = null,
    @PropertyKey("loginId")
    val loginId: String? = null,
    @PropertyKey("gwCheckoutType")
    val gwCheckoutType: GwCheckoutTypeEnum? = null,
    @PropertyKey("paymentOptions")
    val paymentOptions: List<String>? = null,
    @PropertyKey("paymentInstrument")
    val paymentInstrument: String? = null,
    @PropertyKey("instrumentType")
    val instrumentType: InstrumentTypeEnum? = null,
    @PropertyKey("balanceCurrency")
    val balanceCurrency: Currency? = null,
    @PropertyKey("isRecurringBilling")
    val isRecurringBilling: Boolean? = null,
    @PropertyKey("hasSavedInstrument")
    val hasSavedInstrument: Boolean? = null,
    @PropertyKey("hasActiveInstrument")
    val hasActiveInstrument: Boolean? = null,
    @PropertyKey("gwPaymentSessionId")
    val gwPaymentSessionId: String? = null,
    @PropertyKey("isThirdPartyRedirect")
    val isThirdPartyRedirect: Boolean? = null,
    @PropertyKey("bankName")
    val bankName: String? = null,
    @PropertyKey("slipId")
    val slipId: String? = null,
    @PropertyKey("isIframeEmbedded")
    val isIframeEmbedded: Boolean? = null,
    @PropertyKey("isRenneNixMobile")
    val isRenneNixMobile: Boolean? = null
) : EventData {
    // The key and value are both the same upper-case text as the constant name. Change all three
    // together.
    enum class GwCheckoutTypeEnum(
        val value: String
    ) {
        @PropertyKey("WCO")
        WCO("WCO"),
        @PropertyKey("QCO")
        QCO("QCO"),
    }

    // Key and value use the mixed-case brand spelling, not the constant name. Renaming a constant
    // leaves both strings untouched, while editing one string without the other makes them
    // disagree.
    enum class GwSourceEnum(
        val value: String
    ) {
        /**
         * "Skrill" in the key and value differs in case from SKRILL; keep it mixed case.
         */
        @PropertyKey("Skrill")
        SKRILL("Skrill"),
        @PropertyKey("Neteller")
        NETELLER("Neteller"),
        @PropertyKey("Binance")
        BINANCE("Binance"),
        /**
         * Here the constant name and both strings happen to match exactly, unlike the entries
         * above.
         */
        @PropertyKey("FTX")
        FTX("FTX"),
    }
}
