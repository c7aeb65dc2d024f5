package com.fenretia.wallet.business.events.model

import annotations.PropertyKey
import annotations.PropertyNames

/**
 * Each constructor parameter's PropertyKey string appears in this list, in the same order as the
 * parameters, so a renamed or added key has to be changed both here and on the parameter.
 */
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
 * Every parameter defaults to null, and with JvmOverloads Java callers get one overload per
 * trailing omitted parameter. New parameters belong at the end: inserting one earlier shifts the
 * positions in existing Java calls.
 */
class RenneNixScaAction @JvmOverloads constructor(
    @PropertyKey("gwSessionId") val gwSessionId: String? = null,
    @PropertyKey("gwSource") val gwSource: GwSourceEnum? = null,
    @PropertyKey("merchantId") val merchantId: String? = null,
    @PropertyKey("merchantGroupId") val merchantGroupId: String? = null,
    @PropertyKey("merchantGroupName") val merchantGroupName: String? = null,
    @PropertyKey("merchantCountry") val merchantCountry: String? = null,
    @PropertyKey("merchantEntity") val merchantEntity: MerchantEntity? = null,
    @PropertyKey("merchantGroupClass") val merchantGroupClass: String? = null,
    @PropertyKey("merchantGroupSubClass") val merchantGroupSubClass: String? = null,
    @PropertyKey("merchantHasWco") val merchantHasWco: Boolean? = null,
    @PropertyKey("merchantHasQco") val merchantHasQco: Boolean? = null,
    @PropertyKey("amount") val amount: Double? = null,
    @PropertyKey("currency") val currency: Currency? = null,
    @PropertyKey("amountEur") val amountEur: Double? = null,
    @PropertyKey("ipCountry") val ipCountry: String? = null,
    @PropertyKey("gwLoadScreen") val gwLoadScreen: String? = null,
    @PropertyKey("qcoGatewayType") val qcoGatewayType: String? = null,
    @PropertyKey("qcoPaymentOptions") val qcoPaymentOptions: List<String>? = null,
    @PropertyKey("wcoPaymentOptions") val wcoPaymentOptions: List<String>? = null,
    @PropertyKey("wcoOptionSelected") val wcoOptionSelected: String? = null,
    @PropertyKey("wcoLoginOptions") val wcoLoginOptions: List<String>? = null,
    @PropertyKey("totalBalanceEUR") val totalBalanceEUR: Double? = null,
    @PropertyKey("acceptedBalanceEUR") val acceptedBalanceEUR: Double? = null,
    @PropertyKey("isTotalBalanceSufficient") val isTotalBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSufficient") val isAcceptedBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient") val isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    @PropertyKey("isFastLane") val isFastLane: Boolean? = null,
    @PropertyKey("isInitialFastLane") val isInitialFastLane: Boolean? = null,
    @PropertyKey("isStraightThroughRedirect") val isStraightThroughRedirect: Boolean? = null,
    @PropertyKey("hasMultiCurrency") val hasMultiCurrency: Boolean? = null,
    @PropertyKey("hasActiveFiatBalance") val hasActiveFiatBalance: Boolean? = null,
    @PropertyKey("hasActiveCryptoBalance") val hasActiveCryptoBalance: Boolean? = null,
    @PropertyKey("isRememberMe") val isRememberMe: Boolean? = null,
    @PropertyKey("loginId") val loginId: String? = null,
    @PropertyKey("gwCheckoutType") val gwCheckoutType: GwCheckoutTypeEnum? = null,
    @PropertyKey("paymentOptions") val paymentOptions: List<String>? = null,
    @PropertyKey("paymentInstrument") val paymentInstrument: String? = null

    ) : EventData {
    // Each constant's PropertyKey matches its value string, so both need to change together when a
    // label changes.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO"),
    }

    // The PropertyKey text and the value string are kept identical, including case ("Skrill", not
    // the constant name), so renaming a constant alone leaves the emitted label unchanged.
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
