package com.fenretia.wallet.business.events.model

import z0.DynamicProperty
import z0.PropertyKey
import z0.PropertyNames

/**
 * The names here match the constructor property names one for one. A field added to the class also
 * needs an entry here and a branch in getProperty, or lookups for it return null.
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
    "isRenneNixMobile", "errorMessage"
)
/**
 * Every field except en is nullable and defaults to null, so an event can be built from en alone
 * and filled in later through the var properties.
 */
data class RenneNixAdditionFailure(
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
    var wcoOptionSelected: String? = null,
    var wcoLoginOptions: List<String>? = null,
    var totalBalanceEUR: Double? = null,
    var acceptedBalanceEUR: Double? = null,
    var isTotalBalanceSufficient: Boolean? = null,
    var isAcceptedBalanceSufficient: Boolean? = null,
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    var isFastLane: Boolean? = null,
    var isInitialFastLane: Boolean? = null,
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
    var isRecurringBilling: Boolean? = null,
    var hasSavedInstrument: Boolean? = null,
    var hasActiveInstrument: Boolean? = null,
    var gwPaymentSessionId: String? = null,
    var isThirdPartyRedirect: Boolean? = null,
    var bankName: String? = null,
    var slipId: String? = null,
    var isIframeEmbedded: Boolean? = null,
    var isRenneNixMobile: Boolean? = null,
    var errorMessage: String? = null
) : EventData {
    // Each constant's PropertyKey text equals its value string. Keep the two identical when adding
    // a constant, since consumers may read either one.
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

    // Same rule as GwSourceEnum: the PropertyKey text and the value string must stay identical.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO")
    }

    // "en" is a known property name but is not resolved here, so it yields null
    @DynamicProperty
    override fun getProperty(propertyName: String): Any? {
        // Both this guard and the else branch below return null, so a name resolves only if it is
        // in PROPERTY_NAMES and also has a branch in the when. A missing entry in either place
        // makes its value silently read as null.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }

        // Values are returned as stored, so enum fields come back as enum constants rather than
        // their value strings. A field that was never set also yields null, which callers cannot
        // tell apart from an unknown name.
        return when (propertyName) {
            "gwSessionId" -> this.gwSessionId
            "gwSource" -> this.gwSource
            "merchantId" -> this.merchantId
            "merchantGroupId" -> this.merchantGroupId
            "merchantGroupName" -> this.merchantGroupName
            "merchantCountry" -> this.merchantCountry
            "merchantEntity" -> this.merchantEntity
            "merchantGroupClass" -> this.merchantGroupClass
            "merchantGroupSubClass" -> this.merchantGroupSubClass
            "merchantHasWco" -> this.merchantHasWco
            "merchantHasQco" -> this.merchantHasQco
            "amount" -> this.amount
            "currency" -> this.currency
            "amountEur" -> this.amountEur
            "ipCountry" -> this.ipCountry
            "gwLoadScreen" -> this.gwLoadScreen
            "qcoGatewayType" -> this.qcoGatewayType
            "qcoPaymentOptions" -> this.qcoPaymentOptions
            "wcoPaymentOptions" -> this.wcoPaymentOptions
            "wcoOptionSelected" -> this.wcoOptionSelected
            "wcoLoginOptions" -> this.wcoLoginOptions
            "totalBalanceEUR" -> this.totalBalanceEUR
            "acceptedBalanceEUR" -> this.acceptedBalanceEUR
            "isTotalBalanceSufficient" -> this.isTotalBalanceSufficient
            "isAcceptedBalanceSufficient" -> this.isAcceptedBalanceSufficient
            "isAcceptedBalanceSameCurrencySufficient" -> this.isAcceptedBalanceSameCurrencySufficient
            "isFastLane" -> this.isFastLane
            "isInitialFastLane" -> this.isInitialFastLane
            "isStraightThroughRedirect" -> this.isStraightThroughRedirect
            "hasMultiCurrency" -> this.hasMultiCurrency
            "hasActiveFiatBalance" -> this.hasActiveFiatBalance
            "hasActiveCryptoBalance" -> this.hasActiveCryptoBalance
            "isRememberMe" -> this.isRememberMe
            "loginId" -> this.loginId
            "gwCheckoutType" -> this.gwCheckoutType
            "paymentOptions" -> this.paymentOptions
            "paymentInstrument" -> this.paymentInstrument
            "instrumentType" -> this.instrumentType
            "balanceCurrency" -> this.balanceCurrency
            "isRecurringBilling" -> this.isRecurringBilling
            "hasSavedInstrument" -> this.hasSavedInstrument
            "hasActiveInstrument" -> this.hasActiveInstrument
            "gwPaymentSessionId" -> this.gwPaymentSessionId
            "isThirdPartyRedirect" -> this.isThirdPartyRedirect
            "bankName" -> this.bankName
            "slipId" -> this.slipId
            "isIframeEmbedded" -> this.isIframeEmbedded
            "isRenneNixMobile" -> this.isRenneNixMobile
            "errorMessage" -> this.errorMessage
            else -> null
        }
    }

    // Every call returns the same PROPERTY_NAMES reference rather than a new set.
    @DynamicProperty
    override fun getPropertyNames(): Set<String> {
        return PROPERTY_NAMES
    }
}
