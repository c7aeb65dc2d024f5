package com.fenretia.wallet.business.events.model

import serialization.DynamicProperty
import serialization.PropertyKey
import serialization.PropertyNames

@PropertyNames(
    "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry",
    "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount",
    "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
    "wcoPaymentOptions", "isAuto", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
    "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
    "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance",
    "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType",
    "balanceCurrency", "isOneTap", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument",
    "gwPaymentSessionId", "isIframeEmbedded", "isRenneNixMobile",
)
class GatewayPaymentMethodSelected @JvmOverloads constructor(
    @PropertyKey("gwSessionId") gwSessionId: String? = null,
    @PropertyKey("gwSource") gwSource: GwSourceEnum? = null,
    @PropertyKey("merchantId") merchantId: String? = null,
    @PropertyKey("merchantGroupId") merchantGroupId: String? = null,
    @PropertyKey("merchantGroupName") merchantGroupName: String? = null,
    @PropertyKey("merchantCountry") merchantCountry: String? = null,
    @PropertyKey("merchantEntity") merchantEntity: MerchantEntity? = null,
    @PropertyKey("merchantGroupClass") merchantGroupClass: String? = null,
    @PropertyKey("merchantGroupSubClass") merchantGroupSubClass: String? = null,
    @PropertyKey("merchantHasWco") merchantHasWco: Boolean? = null,
    @PropertyKey("merchantHasQco") merchantHasQco: Boolean? = null,
    @PropertyKey("amount") amount: Double? = null,
    @PropertyKey("currency") currency: Currency? = null,
    @PropertyKey("amountEur") amountEur: Double? = null,
    @PropertyKey("ipCountry") ipCountry: String? = null,
    @PropertyKey("gwLoadScreen") gwLoadScreen: String? = null,
    @PropertyKey("qcoGatewayType") qcoGatewayType: String? = null,
    @PropertyKey("qcoPaymentOptions") qcoPaymentOptions: List<String>? = null,
    @PropertyKey("wcoPaymentOptions") wcoPaymentOptions: List<String>? = null,
    @PropertyKey("isAuto") isAuto: Boolean? = null,
    @PropertyKey("wcoOptionSelected") wcoOptionSelected: String? = null,
    @PropertyKey("wcoLoginOptions") wcoLoginOptions: List<String>? = null,
    @PropertyKey("totalBalanceEUR") totalBalanceEUR: Double? = null,
    @PropertyKey("acceptedBalanceEUR") acceptedBalanceEUR: Double? = null,
    @PropertyKey("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    @PropertyKey("isStraightThroughRedirect") isStraightThroughRedirect: Boolean? = null,
    @PropertyKey("hasMultiCurrency") hasMultiCurrency: Boolean? = null,
    @PropertyKey("hasActiveFiatBalance") hasActiveFiatBalance: Boolean? = null,
    @PropertyKey("hasActiveCryptoBalance") hasActiveCryptoBalance: Boolean? = null,
    @PropertyKey("isRememberMe") isRememberMe: Boolean? = null,
    @PropertyKey("loginId") loginId: String? = null,
    @PropertyKey("gwCheckoutType") gwCheckoutType: GwCheckoutTypeEnum? = null,
    @PropertyKey("paymentOptions") paymentOptions: List<String>? = null,
    @PropertyKey("paymentInstrument") paymentInstrument: String? = null,
    @PropertyKey("instrumentType") instrumentType: InstrumentTypeEnum? = null,
    @PropertyKey("balanceCurrency") balanceCurrency: Currency? = null,
    @PropertyKey("isOneTap") isOneTap: Boolean? = null,
    @PropertyKey("isRecurringBilling") isRecurringBilling: Boolean? = null,
    @PropertyKey("hasSavedInstrument") hasSavedInstrument: Boolean? = null,
    @PropertyKey("hasActiveInstrument") hasActiveInstrument: Boolean? = null,
    @PropertyKey("gwPaymentSessionId") gwPaymentSessionId: String? = null,
    @PropertyKey("isIframeEmbedded") isIframeEmbedded: Boolean? = null,
    @PropertyKey("isRenneNixMobile") isRenneNixMobile: Boolean? = null,
) : EventData {

    // Each constructor argument is copied into a mutable property so that setProperty can
    // overwrite it after construction. A field keeps its constructor value until a matching,
    // non-null value of the right type arrives.
    var gwSessionId: String? = gwSessionId
    var gwSource: GwSourceEnum? = gwSource
    var merchantId: String? = merchantId
    var merchantGroupId: String? = merchantGroupId
    var merchantGroupName: String? = merchantGroupName
    var merchantCountry: String? = merchantCountry
    var merchantEntity: MerchantEntity? = merchantEntity
    var merchantGroupClass: String? = merchantGroupClass
    var merchantGroupSubClass: String? = merchantGroupSubClass
    var merchantHasWco: Boolean? = merchantHasWco
    var merchantHasQco: Boolean? = merchantHasQco
    var amount: Double? = amount
    var currency: Currency? = currency
    var amountEur: Double? = amountEur
    var ipCountry: String? = ipCountry
    var gwLoadScreen: String? = gwLoadScreen

    var qcoGatewayType: String? = qcoGatewayType
    var qcoPaymentOptions: List<String>? = qcoPaymentOptions
    var wcoPaymentOptions: List<String>? = wcoPaymentOptions
    var isAuto: Boolean? = isAuto
    var wcoOptionSelected: String? = wcoOptionSelected
    var wcoLoginOptions: List<String>? = wcoLoginOptions
    var totalBalanceEUR: Double? = totalBalanceEUR
    var acceptedBalanceEUR: Double? = acceptedBalanceEUR
    var isTotalBalanceSufficient: Boolean? = isTotalBalanceSufficient
    var isAcceptedBalanceSufficient: Boolean? = isAcceptedBalanceSufficient
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = isAcceptedBalanceSameCurrencySufficient
    var isStraightThroughRedirect: Boolean? = isStraightThroughRedirect
    var hasMultiCurrency: Boolean? = hasMultiCurrency
    var hasActiveFiatBalance: Boolean? = hasActiveFiatBalance
    var hasActiveCryptoBalance: Boolean? = hasActiveCryptoBalance
    var isRememberMe: Boolean? = isRememberMe
    var loginId: String? = loginId
    var gwCheckoutType: GwCheckoutTypeEnum? = gwCheckoutType
    var paymentOptions: List<String>? = paymentOptions
    var paymentInstrument: String? = paymentInstrument
    var instrumentType: InstrumentTypeEnum? = instrumentType
    var balanceCurrency: Currency? = balanceCurrency
    var isOneTap: Boolean? = isOneTap
    var isRecurringBilling: Boolean? = isRecurringBilling
    var hasSavedInstrument: Boolean? = hasSavedInstrument
    var hasActiveInstrument: Boolean? = hasActiveInstrument
    var gwPaymentSessionId: String? = gwPaymentSessionId
    var isIframeEmbedded: Boolean? = isIframeEmbedded
    var isRenneNixMobile: Boolean? = isRenneNixMobile

    // Each entry's @PropertyKey string is identical to its value string. Changing one without the
    // other makes the two spellings of the same source disagree.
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
    
    // Assigns a known property only when the value has the property's type; anything else is ignored.
    @DynamicProperty
    @Suppress("UNCHECKED_CAST")
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is always skipped, so this method can set a field but never clear it back
        // to null. Reset a field through the property itself. A name must pass the PROPERTY_NAMES
        // check and also match one of the branches below. Otherwise the call does nothing and
        // reports nothing.
        if (value != null && PROPERTY_NAMES.contains(propertyName)) {
            // Type checks are exact and never convert. For example, amount accepts 10.0 as a
            // Double, but an Int 10 or a String "10" is ignored and the previous value stays. The
            // same applies to the Boolean fields: the string "true" does not set them. Currency
            // fields take only a Currency instance, not a currency code string. The enum fields
            // take only the matching enum constant, not its value string. For List fields only the
            // container type is checked here; the element type is not.
            when (propertyName) {
                "gwSessionId" -> if (value is String) this.gwSessionId = value
                "gwSource" -> if (value is GwSourceEnum) this.gwSource = value
                "merchantId" -> if (value is String) this.merchantId = value
                "merchantGroupId" -> if (value is String) this.merchantGroupId = value
                "merchantGroupName" -> if (value is String) this.merchantGroupName = value
                "merchantCountry" -> if (value is String) this.merchantCountry = value
                "merchantEntity" -> if (value is MerchantEntity) this.merchantEntity = value
                "merchantGroupClass" -> if (value is String) this.merchantGroupClass = value
                "merchantGroupSubClass" -> if (value is String) this.merchantGroupSubClass = value
                "merchantHasWco" -> if (value is Boolean) this.merchantHasWco = value
                "merchantHasQco" -> if (value is Boolean) this.merchantHasQco = value
                "amount" -> if (value is Double) this.amount = value
                "currency" -> if (value is Currency) this.currency = value
                "amountEur" -> if (value is Double) this.amountEur = value
                "ipCountry" -> if (value is String) this.ipCountry = value
                "gwLoadScreen" -> if (value is String) this.gwLoadScreen = value
                "qcoGatewayType" -> if (value is String) this.qcoGatewayType = value
                "qcoPaymentOptions" -> if (value is List<*>) this.qcoPaymentOptions = value as List<String>
                "wcoPaymentOptions" -> if (value is List<*>) this.wcoPaymentOptions = value as List<String>
                "isAuto" -> if (value is Boolean) this.isAuto = value
                "wcoOptionSelected" -> if (value is String) this.wcoOptionSelected = value
                "wcoLoginOptions" -> if (value is List<*>) this.wcoLoginOptions = value as List<String>
                "totalBalanceEUR" -> if (value is Double) this.totalBalanceEUR = value
                "acceptedBalanceEUR" -> if (value is Double) this.acceptedBalanceEUR = value
                "isTotalBalanceSufficient" -> if (value is Boolean) this.isTotalBalanceSufficient = value
                "isAcceptedBalanceSufficient" -> if (value is Boolean) this.isAcceptedBalanceSufficient = value
                "isAcceptedBalanceSameCurrencySufficient" -> if (value is Boolean) this.isAcceptedBalanceSameCurrencySufficient = value
                "isStraightThroughRedirect" -> if (value is Boolean) this.isStraightThroughRedirect = value
                "hasMultiCurrency" -> if (value is Boolean) this.hasMultiCurrency = value
                "hasActiveFiatBalance" -> if (value is Boolean) this.hasActiveFiatBalance = value
                "hasActiveCryptoBalance" -> if (value is Boolean) this.hasActiveCryptoBalance = value
                "isRememberMe" -> if (value is Boolean) this.isRememberMe = value
                "loginId" -> if (value is String) this.loginId = value
                "gwCheckoutType" -> if (value is GwCheckoutTypeEnum) this.gwCheckoutType = value
                "paymentOptions" -> if (value is List<*>) this.paymentOptions = value as List<String>
                "paymentInstrument" -> if (value is String) this.paymentInstrument = value
                "instrumentType" -> if (value is InstrumentTypeEnum) this.instrumentType = value
                "balanceCurrency" -> if (value is Currency) this.balanceCurrency = value
                "isOneTap" -> if (value is Boolean) this.isOneTap = value
                "isRecurringBilling" -> if (value is Boolean) this.isRecurringBilling = value
                "hasSavedInstrument" -> if (value is Boolean) this.hasSavedInstrument = value
                "hasActiveInstrument" -> if (value is Boolean) this.hasActiveInstrument = value
                "gwPaymentSessionId" -> if (value is String) this.gwPaymentSessionId = value
                "isIframeEmbedded" -> if (value is Boolean) this.isIframeEmbedded = value
                "isRenneNixMobile" -> if (value is Boolean) this.isRenneNixMobile = value
            }
        }
    }

    // Each entry's @PropertyKey string matches its value string, as in GwSourceEnum. Keep them
    // identical when adding or renaming entries.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO")
    }

}
