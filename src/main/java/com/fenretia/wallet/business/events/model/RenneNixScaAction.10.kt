package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import serialization.PropertyKey
import serialization.PropertyNames

/**
 * Lists "en" followed by every PropertyKey below, in constructor order. Keep this list in step
 * with the keys whenever a field is added, renamed or removed.
 */
@PropertyNames(
    "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry",
    "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount",
    "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
    "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
    "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
    "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance",
    "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument",
    "instrumentType", "balanceCurrency", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument",
    "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded",
    "isRenneNixMobile", "status", "processingStep", "challengeType", "isRetry", "attemptSeq"
)
/**
 * Every field is a nullable, private var that defaults to null, so an instance may carry any
 * subset of fields and an unset field stays null. Because "en" is declared in the body, it is left
 * out of the generated equals, hashCode, toString and copy. Two events that differ only in "en"
 * compare equal.
 */
data class RenneNixScaAction(
    @param:PropertyKey("gwSessionId") private var gwSessionId: String? = null,
    @param:PropertyKey("gwSource") private var gwSource: GwSourceEnum? = null,
    @param:PropertyKey("merchantId") private var merchantId: String? = null,
    @param:PropertyKey("merchantGroupId") private var merchantGroupId: String? = null,
    @param:PropertyKey("merchantGroupName") private var merchantGroupName: String? = null,
    @param:PropertyKey("merchantCountry") private var merchantCountry: String? = null,
    @param:PropertyKey("merchantEntity") private var merchantEntity: MerchantEntity? = null,
    @param:PropertyKey("merchantGroupClass") private var merchantGroupClass: String? = null,
    @param:PropertyKey("merchantGroupSubClass") private var merchantGroupSubClass: String? = null,
    @param:PropertyKey("merchantHasWco") private var merchantHasWco: Boolean? = null,
    @param:PropertyKey("merchantHasQco") private var merchantHasQco: Boolean? = null,
    @param:PropertyKey("amount") private var amount: Double? = null,
    @param:PropertyKey("currency") private var currency: Currency? = null,
    @param:PropertyKey("amountEur") private var amountEur: Double? = null,
    @param:PropertyKey("ipCountry") private var ipCountry: String? = null,
    @param:PropertyKey("gwLoadScreen") private var gwLoadScreen: String? = null,
    @param:PropertyKey("qcoGatewayType") private var qcoGatewayType: String? = null,
    @param:PropertyKey("qcoPaymentOptions") private var qcoPaymentOptions: List<String>? = null,
    @param:PropertyKey("wcoPaymentOptions") private var wcoPaymentOptions: List<String>? = null,
    @param:PropertyKey("wcoOptionSelected") private var wcoOptionSelected: String? = null,
    @param:PropertyKey("wcoLoginOptions") private var wcoLoginOptions: List<String>? = null,
    @param:PropertyKey("totalBalanceEUR") private var totalBalanceEUR: Double? = null,
    @param:PropertyKey("acceptedBalanceEUR") private var acceptedBalanceEUR: Double? = null,
    @param:PropertyKey("isTotalBalanceSufficient") private var isTotalBalanceSufficient: Boolean? = null,
    @param:PropertyKey("isAcceptedBalanceSufficient") private var isAcceptedBalanceSufficient: Boolean? = null,
    @param:PropertyKey("isAcceptedBalanceSameCurrencySufficient") private var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    @param:PropertyKey("isFastLane") private var isFastLane: Boolean? = null,
    @param:PropertyKey("isInitialFastLane") private var isInitialFastLane: Boolean? = null,
    @param:PropertyKey("isStraightThroughRedirect") private var isStraightThroughRedirect: Boolean? = null,
    @param:PropertyKey("hasMultiCurrency") private var hasMultiCurrency: Boolean? = null,
    @param:PropertyKey("hasActiveFiatBalance") private var hasActiveFiatBalance: Boolean? = null,
    @param:PropertyKey("hasActiveCryptoBalance") private var hasActiveCryptoBalance: Boolean? = null,
    @param:PropertyKey("isRememberMe") private var isRememberMe: Boolean? = null,
    @param:PropertyKey("loginId") private var loginId: String? = null,
    @param:PropertyKey("gwCheckoutType") private var gwCheckoutType: GwCheckoutTypeEnum? = null,
    @param:PropertyKey("paymentOptions") private var paymentOptions: List<String>? = null,
    @param:PropertyKey("paymentInstrument") private var paymentInstrument: String? = null,
    @param:PropertyKey("instrumentType") private var instrumentType: InstrumentTypeEnum? = null,
    @param:PropertyKey("balanceCurrency") private var balanceCurrency: Currency? = null,
    @param:PropertyKey("isRecurringBilling") private var isRecurringBilling: Boolean? = null,
    @param:PropertyKey("hasSavedInstrument") private var hasSavedInstrument: Boolean? = null,
    @param:PropertyKey("hasActiveInstrument") private var hasActiveInstrument: Boolean? = null,
    @param:PropertyKey("gwPaymentSessionId") private var gwPaymentSessionId: String? = null,
    @param:PropertyKey("isThirdPartyRedirect") private var isThirdPartyRedirect: Boolean? = null,
    @param:PropertyKey("bankName") private var bankName: String? = null,
    @param:PropertyKey("slipId") private var slipId: String? = null,
    @param:PropertyKey("isIframeEmbedded") private var isIframeEmbedded: Boolean? = null,
    @param:PropertyKey("isRenneNixMobile") private var isRenneNixMobile: Boolean? = null,
    @param:PropertyKey("status") private var status: String? = null,
    @param:PropertyKey("processingStep") private var processingStep: String? = null,
    @param:PropertyKey("challengeType") private var challengeType: String? = null,
    @param:PropertyKey("isRetry") private var isRetry: Boolean? = null,
    @param:PropertyKey("attemptSeq") private var attemptSeq: BigDecimal? = null
) : EventData {

    // Event name sent with every serialized instance
    @field:PropertyKey("en")
    private var en: String = "RenneNixScaAction"

    // Each constant carries the same text in its PropertyKey and in value. Keep both identical so
    // the annotation and value always yield the same string.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO")
    }

    // The string differs in case from the constant name. For example, SKRILL carries "Skrill".
    // Code that matches on the emitted text must use value or the PropertyKey, not name().
    // Renaming a constant leaves its string unchanged, but editing the string changes it.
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
}
