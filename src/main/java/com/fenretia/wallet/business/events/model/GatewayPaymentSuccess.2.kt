package com.fenretia.wallet.business.events.model

import serialization.DynamicProperty
import serialization.PropertyKey
import serialization.PropertyNames

/**
 * Each name here must match a branch in getProperty; a name without a branch silently reads as
 * null.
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
)
/**
 * Every field except en is nullable and starts as null, so null means "not set" to anything
 * reading these values.
 */
class GatewayPaymentSuccess : EventData {

    /**
     * en is the only non-null field; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @field:PropertyKey("en")
    override lateinit var en: String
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
    var isOneTap: Boolean? = null
    var isRecurringBilling: Boolean? = null
    var hasSavedInstrument: Boolean? = null
    var hasActiveInstrument: Boolean? = null
    var gwPaymentSessionId: String? = null
    var isThirdPartyRedirect: Boolean? = null
    var bankName: String? = null
    var slipId: String? = null
    var isIframeEmbedded: Boolean? = null
    var isRenneNixMobile: Boolean? = null


    /**
     * Each constant's value equals its PropertyKey string; changing one without the other makes
     * the two disagree.
     */
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO")
    }

    /**
     * Same rule as GwCheckoutTypeEnum: value and PropertyKey stay identical for every constant.
     */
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

    /**
     * Returns the value of the named property, or null when the name is not one of the
     * tracked property names (or has no backing value here, as for "en").
     */
    @DynamicProperty
    override fun getProperty(propertyName: String): Any? {
        // This guard runs before the lookup, so a branch whose name is not in PROPERTY_NAMES still
        // returns null.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // Branch order does not matter because every branch tests a distinct literal. Adding a
        // field means adding it to the annotation list, PROPERTY_NAMES and a branch here, or it
        // reads as null.
        return when (propertyName) {
            "hasActiveInstrument" -> hasActiveInstrument
            "qcoGatewayType" -> qcoGatewayType
            "bankName" -> bankName
            "balanceCurrency" -> balanceCurrency
            "isAcceptedBalanceSameCurrencySufficient" -> isAcceptedBalanceSameCurrencySufficient
            "isAcceptedBalanceSufficient" -> isAcceptedBalanceSufficient
            "isRememberMe" -> isRememberMe
            "amount" -> amount
            "isRenneNixMobile" -> isRenneNixMobile
            "isRecurringBilling" -> isRecurringBilling
            "gwLoadScreen" -> gwLoadScreen
            "merchantGroupSubClass" -> merchantGroupSubClass
            "gwPaymentSessionId" -> gwPaymentSessionId
            "isThirdPartyRedirect" -> isThirdPartyRedirect
            "merchantEntity" -> merchantEntity
            "slipId" -> slipId
            "merchantHasQco" -> merchantHasQco
            "merchantHasWco" -> merchantHasWco
            "isInitialFastLane" -> isInitialFastLane
            "merchantGroupId" -> merchantGroupId
            "hasActiveFiatBalance" -> hasActiveFiatBalance
            "ipCountry" -> ipCountry
            "isIframeEmbedded" -> isIframeEmbedded
            "hasMultiCurrency" -> hasMultiCurrency
            "isOneTap" -> isOneTap
            "wcoPaymentOptions" -> wcoPaymentOptions
            "merchantId" -> merchantId
            "hasActiveCryptoBalance" -> hasActiveCryptoBalance
            "gwSource" -> gwSource
            "merchantCountry" -> merchantCountry
            "isFastLane" -> isFastLane
            "qcoPaymentOptions" -> qcoPaymentOptions
            "paymentInstrument" -> paymentInstrument
            "gwSessionId" -> gwSessionId
            "loginId" -> loginId
            "gwCheckoutType" -> gwCheckoutType
            "currency" -> currency
            "amountEur" -> amountEur
            "wcoLoginOptions" -> wcoLoginOptions
            "wcoOptionSelected" -> wcoOptionSelected
            "isTotalBalanceSufficient" -> isTotalBalanceSufficient
            "acceptedBalanceEUR" -> acceptedBalanceEUR
            "totalBalanceEUR" -> totalBalanceEUR
            "merchantGroupName" -> merchantGroupName
            "merchantGroupClass" -> merchantGroupClass
            "hasSavedInstrument" -> hasSavedInstrument
            "isStraightThroughRedirect" -> isStraightThroughRedirect
            "instrumentType" -> instrumentType
            "paymentOptions" -> paymentOptions
            else -> null
        }
    }

    /**
     * This returns the same set that getProperty checks against. Iterating it and calling
     * getProperty gives null for any unset field, not only for unknown names.
     */
    @get:DynamicProperty
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

}
