package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

/**
 * Lists the same keys as the constructor's PropertyKey annotations, in the same order, with an
 * extra leading "en" that has no matching parameter. A new field needs its key added both here and
 * on its parameter.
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
    "isIframeEmbedded",
    "isRenneNixMobile",
    "failureReason",
    "failureSubReason",
    "errorMessage"
)
class RenneNixPaymentFailure @JvmOverloads constructor(
    // General
    @PropertyKey("gwSessionId")
    val gwSessionId: String?,
    @PropertyKey("gwSource")
    val gwSource: GwSourceEnum?,

    // Merchant
    @PropertyKey("merchantId")
    val merchantId: String?,
    @PropertyKey("merchantGroupId")
    val merchantGroupId: String?,
    @PropertyKey("merchantGroupName")
    val merchantGroupName: String?,
    @PropertyKey("merchantCountry")
    val merchantCountry: String?,
    @PropertyKey("merchantEntity")
    val merchantEntity: MerchantEntity?,
    @PropertyKey("merchantGroupClass")
    val merchantGroupClass: String?,
    @PropertyKey("merchantGroupSubClass")
    val merchantGroupSubClass: String?,
    @PropertyKey("merchantHasWco")
    val merchantHasWco: Boolean?,
    @PropertyKey("merchantHasQco")
    val merchantHasQco: Boolean?,

    // Amounts
    @PropertyKey("amount")
    val amount: Double?,
    @PropertyKey("currency")
    val currency: Currency?,
    @PropertyKey("amountEur")
    val amountEur: Double?,

    // IP
    @PropertyKey("ipCountry")
    val ipCountry: String?,

    // GW Params
    @PropertyKey("gwLoadScreen")
    val gwLoadScreen: String?,

    // QCO
    @PropertyKey("qcoGatewayType")
    val qcoGatewayType: String?,
    @PropertyKey("qcoPaymentOptions")
    val qcoPaymentOptions: List<String>?,

    // WCO
    @PropertyKey("wcoPaymentOptions")
    val wcoPaymentOptions: List<String>?,
    @PropertyKey("wcoOptionSelected")
    val wcoOptionSelected: String?,
    @PropertyKey("wcoLoginOptions")
    val wcoLoginOptions: List<String>?,

    // Balance
    @PropertyKey("totalBalanceEUR")
    val totalBalanceEUR: Double?,
    @PropertyKey("acceptedBalanceEUR")
    val acceptedBalanceEUR: Double?,
    @PropertyKey("isTotalBalanceSufficient")
    val isTotalBalanceSufficient: Boolean?,
    @PropertyKey("isAcceptedBalanceSufficient")
    val isAcceptedBalanceSufficient: Boolean?,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient")
    val isAcceptedBalanceSameCurrencySufficient: Boolean?,

    // Others
    @PropertyKey("isFastLane")
    val isFastLane: Boolean?,
    @PropertyKey("isInitialFastLane")
    val isInitialFastLane: Boolean?,
    @PropertyKey("isStraightThroughRedirect")
    val isStraightThroughRedirect: Boolean?,
    @PropertyKey("hasMultiCurrency")
    val hasMultiCurrency: Boolean?,
    @PropertyKey("hasActiveFiatBalance")
    val hasActiveFiatBalance: Boolean?,
    @PropertyKey("hasActiveCryptoBalance")
    val hasActiveCryptoBalance: Boolean?,

    // Login
    @PropertyKey("isRememberMe")
    val isRememberMe: Boolean?,
    @PropertyKey("loginId")
    val loginId: String?,

    // Payment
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
    @PropertyKey("isIframeEmbedded")
    val isIframeEmbedded: Boolean? = null,
    @PropertyKey("isRenneNixMobile")
    val isRenneNixMobile: Boolean? = null,

    // Failure
    @PropertyKey("failureReason")
    val failureReason: String? = null,
    @PropertyKey("failureSubReason")
    val failureSubReason: String? = null,
    @PropertyKey("errorMessage")
    val errorMessage: String? = null
) : EventData {

    // Each constant carries the same text in its PropertyKey annotation and in value; change both
    // together.
    enum class GwCheckoutTypeEnum(val value: String) {
        /**
         * Same text as the value argument below.
         */
        @PropertyKey("WCO")
        WCO("WCO"),

        /**
         * Same text as the value argument below.
         */
        @PropertyKey("QCO")
        QCO("QCO")
    }

    // Each constant's PropertyKey text equals its value and differs in case from the constant
    // name, for example SKRILL maps to "Skrill".
    enum class GwSourceEnum(val value: String) {
        /**
         * Must stay equal to the value argument below.
         */
        @PropertyKey("Skrill")
        SKRILL("Skrill"),

        /**
         * Must stay equal to the value argument below.
         */
        @PropertyKey("Neteller")
        NETELLER("Neteller"),

        /**
         * Must stay equal to the value argument below.
         */
        @PropertyKey("Binance")
        BINANCE("Binance"),

        /**
         * Must stay equal to the value argument below.
         */
        @PropertyKey("FTX")
        FTX("FTX")
    }
}
