package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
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
    "status",
    "processingStep",
    "challengeType",
    "isRetry",
    "attemptSeq"
)
/**
 * Every field is nullable and has no default, so each construction must pass all of them, with
 * null where a value is unknown. Because this is a data class, equals and hashCode compare
 * attemptSeq by BigDecimal.equals, which also checks scale: 1 and 1.0 make two otherwise identical
 * events unequal.
 */
data class RenneNixScaAction(
    // Fields
    @PropertyKey("gwSessionId") val gwSessionId: String?,
    @PropertyKey("gwSource") val gwSource: GwSourceEnum?,
    @PropertyKey("merchantId") val merchantId: String?,
    @PropertyKey("merchantGroupId") val merchantGroupId: String?,
    @PropertyKey("merchantGroupName") val merchantGroupName: String?,
    @PropertyKey("merchantCountry") val merchantCountry: String?,
    @PropertyKey("merchantEntity") val merchantEntity: MerchantEntity?,
    @PropertyKey("merchantGroupClass") val merchantGroupClass: String?,
    @PropertyKey("merchantGroupSubClass") val merchantGroupSubClass: String?,
    @PropertyKey("merchantHasWco") val merchantHasWco: Boolean?,
    @PropertyKey("merchantHasQco") val merchantHasQco: Boolean?,
    @PropertyKey("amount") val amount: Double?,
    @PropertyKey("currency") val currency: Currency?,
    @PropertyKey("amountEur") val amountEur: Double?,
    @PropertyKey("ipCountry") val ipCountry: String?,
    @PropertyKey("gwLoadScreen") val gwLoadScreen: String?,
    @PropertyKey("qcoGatewayType") val qcoGatewayType: String?,
    @PropertyKey("qcoPaymentOptions") val qcoPaymentOptions: List<String>?,
    @PropertyKey("wcoPaymentOptions") val wcoPaymentOptions: List<String>?,
    @PropertyKey("wcoOptionSelected") val wcoOptionSelected: String?,
    @PropertyKey("wcoLoginOptions") val wcoLoginOptions: List<String>?,
    @PropertyKey("totalBalanceEUR") val totalBalanceEUR: Double?,
    @PropertyKey("acceptedBalanceEUR") val acceptedBalanceEUR: Double?,
    @PropertyKey("isTotalBalanceSufficient") val isTotalBalanceSufficient: Boolean?,
    @PropertyKey("isAcceptedBalanceSufficient") val isAcceptedBalanceSufficient: Boolean?,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient") val isAcceptedBalanceSameCurrencySufficient: Boolean?,
    @PropertyKey("isFastLane") val isFastLane: Boolean?,
    @PropertyKey("isInitialFastLane") val isInitialFastLane: Boolean?,
    @PropertyKey("isStraightThroughRedirect") val isStraightThroughRedirect: Boolean?,
    @PropertyKey("hasMultiCurrency") val hasMultiCurrency: Boolean?,
    @PropertyKey("hasActiveFiatBalance") val hasActiveFiatBalance: Boolean?,
    @PropertyKey("hasActiveCryptoBalance") val hasActiveCryptoBalance: Boolean?,
    @PropertyKey("isRememberMe") val isRememberMe: Boolean?,
    @PropertyKey("loginId") val loginId: String?,
    @PropertyKey("gwCheckoutType") val gwCheckoutType: GwCheckoutTypeEnum?,
    @PropertyKey("paymentOptions") val paymentOptions: List<String>?,
    @PropertyKey("paymentInstrument") val paymentInstrument: String?,
    @PropertyKey("instrumentType") val instrumentType: InstrumentTypeEnum?,
    @PropertyKey("balanceCurrency") val balanceCurrency: Currency?,
    @PropertyKey("isRecurringBilling") val isRecurringBilling: Boolean?,
    @PropertyKey("hasSavedInstrument") val hasSavedInstrument: Boolean?,
    @PropertyKey("hasActiveInstrument") val hasActiveInstrument: Boolean?,
    @PropertyKey("gwPaymentSessionId") val gwPaymentSessionId: String?,
    @PropertyKey("isThirdPartyRedirect") val isThirdPartyRedirect: Boolean?,
    @PropertyKey("bankName") val bankName: String?,
    @PropertyKey("slipId") val slipId: String?,
    @PropertyKey("isIframeEmbedded") val isIframeEmbedded: Boolean?,
    @PropertyKey("isRenneNixMobile") val isRenneNixMobile: Boolean?,
    @PropertyKey("status") val status: String?,
    @PropertyKey("processingStep") val processingStep: String?,
    @PropertyKey("challengeType") val challengeType: String?,
    @PropertyKey("isRetry") val isRetry: Boolean?,
    @PropertyKey("attemptSeq") val attemptSeq: BigDecimal?
) : EventData {

    // Nested Enums
    enum class GwCheckoutTypeEnum(val value: String) {
        /**
         * Each constant's key string and its value are the same text, so changing one without the
         * other makes them disagree.
         */
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO");
    }

    // The constant names are upper case, but the key and value keep the mixed-case spelling. For
    // example, SKRILL carries "Skrill". Renaming a constant does not change either string, and
    // editing a string does not rename the constant.
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill")
        SKRILL("Skrill"),

        @PropertyKey("Neteller")
        NETELLER("Neteller"),

        @PropertyKey("Binance")
        BINANCE("Binance"),

        /**
         * The semicolon ends the constant list. Any member added to this enum goes after it.
         */
        @PropertyKey("FTX")
        FTX("FTX");
    }
}
