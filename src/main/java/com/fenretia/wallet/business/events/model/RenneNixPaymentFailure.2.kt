package com.fenretia.wallet.business.events.model

import annotations.DynamicProperty
import annotations.PropertyKey
import annotations.PropertyNames

/**
 * Each name here needs a matching field and a branch in getProperty. A name listed without a
 * branch reads as null, and a branch without a listed name is never reached.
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
    "errorMessage",
)
class RenneNixPaymentFailure : EventData {

    /**
     * This is the only non-null property; it starts as an empty string rather than null.
     */
    @field:PropertyKey("en")
    override var en: String = ""
    /**
     * Every other property is nullable and starts unset, so a failure event may carry any subset
     * of them.
     */
    var gwSessionId: String? = null
    var gwSource: GwSourceEnum? = null
    var merchantId: String? = null
    var merchantGroupId: String? = null
    var merchantGroupName: String? = null
    var merchantCountry: String? = null
    var merchantEntity: MerchantEntity? = null
    var merchantGroupClass: String? = null
    var merchantGroupSubClass: String? = null
    var merchantHasWco: Boolean? = null
    var merchantHasQco: Boolean? = null
    var amount: Double? = null
    var currency: Currency? = null
    var amountEur: Double? = null
    var ipCountry: String? = null
    var gwLoadScreen: String? = null
    var qcoGatewayType: String? = null
    var qcoPaymentOptions: List<String>? = null
    var wcoPaymentOptions: List<String>? = null
    var wcoOptionSelected: String? = null
    var wcoLoginOptions: List<String>? = null
    var totalBalanceEUR: Double? = null
    var acceptedBalanceEUR: Double? = null
    var isTotalBalanceSufficient: Boolean? = null
    var isAcceptedBalanceSufficient: Boolean? = null
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null
    var isFastLane: Boolean? = null
    var isInitialFastLane: Boolean? = null
    var isStraightThroughRedirect: Boolean? = null
    var hasMultiCurrency: Boolean? = null
    var hasActiveFiatBalance: Boolean? = null
    var hasActiveCryptoBalance: Boolean? = null
    var isRememberMe: Boolean? = null
    var loginId: String? = null
    var gwCheckoutType: GwCheckoutTypeEnum? = null
    var paymentOptions: List<String>? = null
    var paymentInstrument: String? = null
    var instrumentType: InstrumentTypeEnum? = null
    var balanceCurrency: Currency? = null
    var isRecurringBilling: Boolean? = null
    var hasSavedInstrument: Boolean? = null
    var hasActiveInstrument: Boolean? = null
    var gwPaymentSessionId: String? = null
    var isThirdPartyRedirect: Boolean? = null
    var bankName: String? = null
    var isIframeEmbedded: Boolean? = null
    var isRenneNixMobile: Boolean? = null
    var failureReason: String? = null
    var failureSubReason: String? = null
    var errorMessage: String? = null

    enum class GwCheckoutTypeEnum(val value: String) {
        /**
         * Each constant's PropertyKey string and its value are identical, so renaming a constant
         * changes neither string.
         */
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO"),
    }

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

    // "en" is a known property name but is not resolved here, so it yields null
    @DynamicProperty
    override fun getProperty(propertyName: String): Any? {
        // The PROPERTY_NAMES check runs before the when, so a branch added without its name in
        // that set still returns null.
        return if (PROPERTY_NAMES.contains(propertyName)) {
            // Matching is exact and case-sensitive. For example, "GwSessionId" or "gwsessionid"
            // falls to the else branch and yields null.
            when (propertyName) {
                "gwSessionId" -> gwSessionId
                "gwSource" -> gwSource
                "merchantId" -> merchantId
                "merchantGroupId" -> merchantGroupId
                "merchantGroupName" -> merchantGroupName
                "merchantCountry" -> merchantCountry
                "merchantEntity" -> merchantEntity
                "merchantGroupClass" -> merchantGroupClass
                "merchantGroupSubClass" -> merchantGroupSubClass
                "merchantHasWco" -> merchantHasWco
                "merchantHasQco" -> merchantHasQco
                "amount" -> amount
                "currency" -> currency
                "amountEur" -> amountEur
                "ipCountry" -> ipCountry
                "gwLoadScreen" -> gwLoadScreen
                "qcoGatewayType" -> qcoGatewayType
                "qcoPaymentOptions" -> qcoPaymentOptions
                "wcoPaymentOptions" -> wcoPaymentOptions
                "wcoOptionSelected" -> wcoOptionSelected
                "wcoLoginOptions" -> wcoLoginOptions
                "totalBalanceEUR" -> totalBalanceEUR
                "acceptedBalanceEUR" -> acceptedBalanceEUR
                "isTotalBalanceSufficient" -> isTotalBalanceSufficient
                "isAcceptedBalanceSufficient" -> isAcceptedBalanceSufficient
                "isAcceptedBalanceSameCurrencySufficient" -> isAcceptedBalanceSameCurrencySufficient
                "isFastLane" -> isFastLane
                "isInitialFastLane" -> isInitialFastLane
                "isStraightThroughRedirect" -> isStraightThroughRedirect
                "hasMultiCurrency" -> hasMultiCurrency
                "hasActiveFiatBalance" -> hasActiveFiatBalance
                "hasActiveCryptoBalance" -> hasActiveCryptoBalance
                "isRememberMe" -> isRememberMe
                "loginId" -> loginId
                "gwCheckoutType" -> gwCheckoutType
                "paymentOptions" -> paymentOptions
                "paymentInstrument" -> paymentInstrument
                "instrumentType" -> instrumentType
                "balanceCurrency" -> balanceCurrency
                "isRecurringBilling" -> isRecurringBilling
                "hasSavedInstrument" -> hasSavedInstrument
                "hasActiveInstrument" -> hasActiveInstrument
                "gwPaymentSessionId" -> gwPaymentSessionId
                "isThirdPartyRedirect" -> isThirdPartyRedirect
                "bankName" -> bankName
                "isIframeEmbedded" -> isIframeEmbedded
                "isRenneNixMobile" -> isRenneNixMobile
                "failureReason" -> failureReason
                "failureSubReason" -> failureSubReason
                "errorMessage" -> errorMessage
                else -> null
            }
        } else {
            // Unknown names, "en" and fields that were never set all return null, so callers
            // cannot tell them apart from the result alone.
            null
        }
    }

    @DynamicProperty
    override fun getPropertyNames(): Set<String> {
        // This returns the same set that guards getProperty, so callers that read only the names
        // returned here never hit the unknown-name path.
        return PROPERTY_NAMES
    }

}
