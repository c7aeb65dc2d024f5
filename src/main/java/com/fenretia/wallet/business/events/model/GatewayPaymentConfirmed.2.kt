package com.fenretia.wallet.business.events.model

import annotations.DynamicProperty
import annotations.PropertyKey
import annotations.PropertyNames

/**
 * These names mirror PROPERTY_NAMES in the companion. A new field needs its name added to both
 * lists and a branch in getProperty, or lookups for it return null.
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
    "isIframeEmbedded",
    "isRenneNixMobile"
)
class GatewayPaymentConfirmed : EventData {
    /**
     * The default names the event. getProperty returns null for "en", so this value can only be
     * read through the field itself.
     */
    @field:PropertyKey("en")
    override var en: String = "gateway_payment_confirmed"

    /**
     * Every field starts as null, so getProperty gives the same null for a field that was never
     * set and one that was set to null.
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
    var isOneTap: Boolean? = null
    var isRecurringBilling: Boolean? = null
    var hasSavedInstrument: Boolean? = null
    var hasActiveInstrument: Boolean? = null
    var gwPaymentSessionId: String? = null
    var isThirdPartyRedirect: Boolean? = null
    var bankName: String? = null
    var isIframeEmbedded: Boolean? = null
    var isRenneNixMobile: Boolean? = null

    /**
     * Each constant carries the same string in its PropertyKey and in value. Keep the two equal
     * when adding or renaming a constant.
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
     * As with GwSourceEnum, each constant's PropertyKey string and value must stay identical.
     */
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO")
    }

    // Looks up a property value by its serialized name; "en" and unknown names give null.
    @DynamicProperty
    override fun getProperty(propertyName: String): Any? {
        // The membership check runs first, so a when branch for a name missing from PROPERTY_NAMES
        // is never reached. Its value would read as null.
        if (!PROPERTY_NAMES.contains(propertyName)) return null

        // Every name in PROPERTY_NAMES except "en" needs its own branch here. A name left out
        // falls to else and reads as null, just like an unset field.
        return when (propertyName) {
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
            "isOneTap" -> isOneTap
            "isRecurringBilling" -> isRecurringBilling
            "hasSavedInstrument" -> hasSavedInstrument
            "hasActiveInstrument" -> hasActiveInstrument
            "gwPaymentSessionId" -> gwPaymentSessionId
            "isThirdPartyRedirect" -> isThirdPartyRedirect
            "bankName" -> bankName
            "isIframeEmbedded" -> isIframeEmbedded
            "isRenneNixMobile" -> isRenneNixMobile
            else -> {
                // Only "en" reaches this branch, because names outside PROPERTY_NAMES already
                // returned null above.
                null
            }
        }
    }

    /**
     * Every call returns the same shared set, not a copy. It includes "en", even though
     * getProperty yields null for that name.
     */
    @get:DynamicProperty
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    private companion object {
        private val PROPERTY_NAMES: Set<String> = setOf(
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
            "isIframeEmbedded",
            "isRenneNixMobile"
        )
    }
}
