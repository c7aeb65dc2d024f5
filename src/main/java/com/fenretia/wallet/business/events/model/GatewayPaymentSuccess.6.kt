package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

@PropertyNames(
    value = [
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
        "isOneTap",
        "isRecurringBilling",
        "hasSavedInstrument",
        "hasActiveInstrument",
        "gwPaymentSessionId",
        "isThirdPartyRedirect",
        "bankName",
        "slipId",
        "isIframeEmbedded",
        "isRenneNixMobile"
    ]
)
/**
 * Every field is nullable, so a caller can leave out any property it does not know. A new field
 * should go at the end with a null default, so that the generated overloads existing callers bind
 * to still exist.
 */
class GatewayPaymentSuccess @JvmOverloads constructor(
    // Parameters from isRecurringBilling on are optional; the JVM overloads drop them from the end.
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
    @PropertyKey("isOneTap") val isOneTap: Boolean?,
    @PropertyKey("isRecurringBilling") val isRecurringBilling: Boolean? = null,
    @PropertyKey("hasSavedInstrument") val hasSavedInstrument: Boolean? = null,
    @PropertyKey("hasActiveInstrument") val hasActiveInstrument: Boolean? = null,
    @PropertyKey("gwPaymentSessionId") val gwPaymentSessionId: String? = null,
    @PropertyKey("isThirdPartyRedirect") val isThirdPartyRedirect: Boolean? = null,
    @PropertyKey("bankName") val bankName: String? = null,
    @PropertyKey("slipId") val slipId: String? = null,
    @PropertyKey("isIframeEmbedded") val isIframeEmbedded: Boolean? = null,
    @PropertyKey("isRenneNixMobile") val isRenneNixMobile: Boolean? = null
) : EventData {

    // Each constant carries its key twice, once in @PropertyKey and once in value. Both copies
    // must stay equal.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO"),
    }

    // Constant names are upper case while the keys are mixed case, for example SKRILL and
    // "Skrill". Take the string from value or the annotation, never from name().
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill")
        SKRILL("Skrill"),

        @PropertyKey("Neteller")
        NETELLER("Neteller"),

        @PropertyKey("Binance")
        BINANCE("Binance"),

        @PropertyKey("FTX")
        FTX("FTX"),
    }
}
