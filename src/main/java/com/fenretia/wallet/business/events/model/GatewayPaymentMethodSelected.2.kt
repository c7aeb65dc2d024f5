package com.fenretia.wallet.business.events.model

import serialization.DynamicProperty
import serialization.PropertyKey
import serialization.PropertyNames

/**
 * Each name here must match a branch string in getProperty exactly, or that property reads as null
 * through getProperty.
 */
@PropertyNames(
    "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry",
    "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount",
    "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
    "wcoPaymentOptions", "isAuto", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
    "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
    "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance",
    "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType",
    "balanceCurrency", "isOneTap", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument",
    "gwPaymentSessionId", "isIframeEmbedded", "isRenneNixMobile"
)
/**
 * Only en is required. Every other field defaults to null and is a var, so an event can be built
 * from en alone and filled in later. Through getProperty, an unset field looks the same as a field
 * set to null.
 */
data class GatewayPaymentMethodSelected(

    @field:PropertyKey("en")
    override var en: String,

    var gwSessionId: String? = null,

    var gwSource: GwSourceEnum? = null,

    var merchantId: String? = null,

    var merchantGroupId: String? = null,

    var merchantGroupName: String? = null,

    var merchantCountry: String? = null,

    var merchantEntity: MerchantEntity? = null,

    var merchantGroupClass: String? = null,

    var merchantGroupSubClass: String? = null,

    var merchantHasWco: Boolean? = null,

    var merchantHasQco: Boolean? = null,

    var amount: Double? = null,

    var currency: Currency? = null,

    var amountEur: Double? = null,

    var ipCountry: String? = null,

    var gwLoadScreen: String? = null,

    var qcoGatewayType: String? = null,

    var qcoPaymentOptions: List<String>? = null,

    var wcoPaymentOptions: List<String>? = null,

    var isAuto: Boolean? = null,

    var wcoOptionSelected: String? = null,

    var wcoLoginOptions: List<String>? = null,

    var totalBalanceEUR: Double? = null,

    var acceptedBalanceEUR: Double? = null,

    var isTotalBalanceSufficient: Boolean? = null,

    var isAcceptedBalanceSufficient: Boolean? = null,

    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

    var isStraightThroughRedirect: Boolean? = null,

    var hasMultiCurrency: Boolean? = null,

    var hasActiveFiatBalance: Boolean? = null,

    var hasActiveCryptoBalance: Boolean? = null,

    var isRememberMe: Boolean? = null,

    var loginId: String? = null,

    var gwCheckoutType: GwCheckoutTypeEnum? = null,

    var paymentOptions: List<String>? = null,

    var paymentInstrument: String? = null,

    var instrumentType: InstrumentTypeEnum? = null,

    var balanceCurrency: Currency? = null,

    var isOneTap: Boolean? = null,

    var isRecurringBilling: Boolean? = null,

    var hasSavedInstrument: Boolean? = null,

    var hasActiveInstrument: Boolean? = null,

    var gwPaymentSessionId: String? = null,

    var isIframeEmbedded: Boolean? = null,

    var isRenneNixMobile: Boolean? = null
) : EventData {

    // Looks up a property's value by its serialized name; unknown names yield null.
    @DynamicProperty
    override fun getProperty(propertyName: String) =
        if (PROPERTY_NAMES.contains(propertyName)) {

            // The existing comment covers the lookup. When adding a field, add its name to
            // @PropertyNames and a branch here, both with the same spelling. A name that is listed
            // but has no branch falls to else and returns null.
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
                "isAuto" -> isAuto
                "wcoOptionSelected" -> wcoOptionSelected
                "wcoLoginOptions" -> wcoLoginOptions
                "totalBalanceEUR" -> totalBalanceEUR
                "acceptedBalanceEUR" -> acceptedBalanceEUR
                "isTotalBalanceSufficient" -> isTotalBalanceSufficient
                "isAcceptedBalanceSufficient" -> isAcceptedBalanceSufficient
                "isAcceptedBalanceSameCurrencySufficient" -> isAcceptedBalanceSameCurrencySufficient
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
                "isIframeEmbedded" -> isIframeEmbedded
                "isRenneNixMobile" -> isRenneNixMobile
                else -> null
            }
        } else {
            // A name outside PROPERTY_NAMES returns null here without reaching the when. A caller
            // cannot tell an unknown name from an unset field.
            null
        }

    // This returns the same PROPERTY_NAMES set that getProperty checks, so the names reported and
    // the names accepted stay the same.
    @DynamicProperty
    override fun getPropertyNames(): Set<String> = PROPERTY_NAMES

    // Each constant's @PropertyKey text and its value argument hold the same string. If you rename
    // one, change the other too, or the two will disagree.
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill")
        SKRILL("Skrill"),
        @PropertyKey("Neteller")
        NETELLER("Neteller"),
        @PropertyKey("Binance")
        BINANCE("Binance"),
        @PropertyKey("FTX")
        FTX("FTX");
    }

    // As in GwSourceEnum, each @PropertyKey text must stay equal to its value argument.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),
        @PropertyKey("QCO")
        QCO("QCO");
    }

}
