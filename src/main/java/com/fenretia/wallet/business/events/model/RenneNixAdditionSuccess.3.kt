package com.fenretia.wallet.business.events.model

import annotations.DynamicProperty
import annotations.PropertyKey
import annotations.PropertyNames

/**
 * These names are matched as exact text against the branches of setProperty. "en" has no
 * constructor property and no branch there.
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
)
class RenneNixAdditionSuccess @JvmOverloads constructor(
    @PropertyKey("gwSessionId") private var gwSessionId: String? = null,
    @PropertyKey("gwSource") private var gwSource: GwSourceEnum? = null,
    @PropertyKey("merchantId") private var merchantId: String? = null,
    @PropertyKey("merchantGroupId") private var merchantGroupId: String? = null,
    @PropertyKey("merchantGroupName") private var merchantGroupName: String? = null,
    @PropertyKey("merchantCountry") private var merchantCountry: String? = null,
    @PropertyKey("merchantEntity") private var merchantEntity: MerchantEntity? = null,
    @PropertyKey("merchantGroupClass") private var merchantGroupClass: String? = null,
    private var merchantGroupSubClass: String? = null,
    private var merchantHasWco: Boolean? = null,
    private var merchantHasQco: Boolean? = null,
    private var amount: Double? = null,
    private var currency: Currency? = null,
    private var amountEur: Double? = null,
    private var ipCountry: String? = null,
    private var gwLoadScreen: String? = null,
    var qcoGatewayType: String? = null,
    var qcoPaymentOptions: List<String>? = null,
    var wcoPaymentOptions: List<String>? = null,
    var wcoOptionSelected: String? = null,
    var wcoLoginOptions: List<String>? = null,
    var totalBalanceEUR: Double? = null,
    private var acceptedBalanceEUR: Double? = null,
    var isTotalBalanceSufficient: Boolean? = null,
    private var isAcceptedBalanceSufficient: Boolean? = null,
    private var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    private var isFastLane: Boolean? = null,
    private var isInitialFastLane: Boolean? = null,
    var isStraightThroughRedirect: Boolean? = null,
    private var hasMultiCurrency: Boolean? = null,
    private var hasActiveFiatBalance: Boolean? = null,
    private var hasActiveCryptoBalance: Boolean? = null,
    var isRememberMe: Boolean? = null,
    private var loginId: String? = null,
    private var gwCheckoutType: GwCheckoutTypeEnum? = null,
    private var paymentOptions: List<String>? = null,
    private var paymentInstrument: String? = null,
    private var instrumentType: InstrumentTypeEnum? = null,
    private var balanceCurrency: Currency? = null,
    var isRecurringBilling: Boolean? = null,
    private var hasSavedInstrument: Boolean? = null,
    private var hasActiveInstrument: Boolean? = null,
    private var gwPaymentSessionId: String? = null,
    var isThirdPartyRedirect: Boolean? = null,
    private var bankName: String? = null,
    var slipId: String? = null,
    private var isIframeEmbedded: Boolean? = null,
    var isRenneNixMobile: Boolean? = null,
) : EventData {

    // Each constant carries its text twice, in @PropertyKey and in value. Changing one does not
    // change the other.
    enum class GwSourceEnum(val value: String) {
        /**
         * Annotation text and value are identical here.
         */
        @PropertyKey("Skrill")
        SKRILL("Skrill"),

        /**
         * Annotation text and value are identical here.
         */
        @PropertyKey("Neteller")
        NETELLER("Neteller"),

        /**
         * Annotation text and value are identical here.
         */
        @PropertyKey("Binance")
        BINANCE("Binance"),

        /**
         * The semicolon ends the constant list and must stay on the last constant.
         */
        @PropertyKey("FTX")
        FTX("FTX");
    }

    // Same pattern as GwSourceEnum: annotation text and value are kept as separate copies.
    enum class GwCheckoutTypeEnum(val value: String) {
        /**
         * Annotation text and value are identical here.
         */
        @PropertyKey("WCO")
        WCO("WCO"),

        /**
         * The semicolon ends the constant list and must stay on the last constant.
         */
        @PropertyKey("QCO")
        QCO("QCO");
    }

    // Assigns a known property by name; null values and values of the wrong type are ignored.
    @DynamicProperty
    override fun setProperty(propertyName: String, value: Any?) {
        // Names outside PROPERTY_NAMES return without any effect. A name inside it with no branch
        // below, such as "en", also changes nothing.
        if (PROPERTY_NAMES.contains(propertyName)) {
            // Null never clears a field. Once a property is set, setProperty cannot reset it to
            // null. Only the constructor or a public setter can.
            if (value == null) return
            // Matching is exact and case-sensitive. A wrong-typed value returns early and leaves
            // the earlier value in place. Types are not widened: an Int 10 for "amount" is
            // dropped, and only the Double 10.0 is stored.
            when (propertyName) {
                "gwSessionId" -> if (value !is String) return else gwSessionId = value
                "gwSource" -> if (value !is GwSourceEnum) return else gwSource = value
                "merchantId" -> if (value !is String) return else merchantId = value
                "merchantGroupId" -> if (value !is String) return else merchantGroupId = value
                "merchantGroupName" -> if (value !is String) return else merchantGroupName = value
                "merchantCountry" -> if (value !is String) return else merchantCountry = value
                "merchantEntity" -> if (value !is MerchantEntity) return else merchantEntity = value
                "merchantGroupClass" -> if (value !is String) return else merchantGroupClass = value
                "merchantGroupSubClass" -> if (value !is String) return else merchantGroupSubClass = value
                "merchantHasWco" -> if (value !is Boolean) return else merchantHasWco = value
                "merchantHasQco" -> if (value !is Boolean) return else merchantHasQco = value
                "amount" -> if (value !is Double) return else amount = value
                "currency" -> if (value !is Currency) return else currency = value
                "amountEur" -> if (value !is Double) return else amountEur = value
                "ipCountry" -> if (value !is String) return else ipCountry = value
                "gwLoadScreen" -> if (value !is String) return else gwLoadScreen = value
                "qcoGatewayType" -> if (value !is String) return else qcoGatewayType = value
                "qcoPaymentOptions" -> if (value !is List<*>) return else qcoPaymentOptions = value as List<String>
                "wcoPaymentOptions" -> if (value !is List<*>) return else wcoPaymentOptions = value as List<String>
                "wcoOptionSelected" -> if (value !is String) return else wcoOptionSelected = value
                "wcoLoginOptions" -> if (value !is List<*>) return else wcoLoginOptions = value as List<String>
                "totalBalanceEUR" -> if (value !is Double) return else totalBalanceEUR = value
                "acceptedBalanceEUR" -> if (value !is Double) return else acceptedBalanceEUR = value
                "isTotalBalanceSufficient" -> if (value !is Boolean) return else isTotalBalanceSufficient = value
                "isAcceptedBalanceSufficient" -> if (value !is Boolean) return else isAcceptedBalanceSufficient = value
                "isAcceptedBalanceSameCurrencySufficient" -> if (value !is Boolean) return else isAcceptedBalanceSameCurrencySufficient = value
                "isFastLane" -> if (value !is Boolean) return else isFastLane = value
                "isInitialFastLane" -> if (value !is Boolean) return else isInitialFastLane = value
                "isStraightThroughRedirect" -> if (value !is Boolean) return else isStraightThroughRedirect = value
                "hasMultiCurrency" -> if (value !is Boolean) return else hasMultiCurrency = value
                "hasActiveFiatBalance" -> if (value !is Boolean) return else hasActiveFiatBalance = value
                "hasActiveCryptoBalance" -> if (value !is Boolean) return else hasActiveCryptoBalance = value
                "isRememberMe" -> if (value !is Boolean) return else isRememberMe = value
                "loginId" -> if (value !is String) return else loginId = value
                "gwCheckoutType" -> if (value !is GwCheckoutTypeEnum) return else gwCheckoutType = value
                "paymentOptions" -> if (value !is List<*>) return else paymentOptions = value as List<String>
                "paymentInstrument" -> if (value !is String) return else paymentInstrument = value
                "instrumentType" -> if (value !is InstrumentTypeEnum) return else instrumentType = value
                "balanceCurrency" -> if (value !is Currency) return else balanceCurrency = value
                "isRecurringBilling" -> if (value !is Boolean) return else isRecurringBilling = value
                "hasSavedInstrument" -> if (value !is Boolean) return else hasSavedInstrument = value
                "hasActiveInstrument" -> if (value !is Boolean) return else hasActiveInstrument = value
                "gwPaymentSessionId" -> if (value !is String) return else gwPaymentSessionId = value
                "isThirdPartyRedirect" -> if (value !is Boolean) return else isThirdPartyRedirect = value
                "bankName" -> if (value !is String) return else bankName = value
                "slipId" -> if (value !is String) return else slipId = value
                "isIframeEmbedded" -> if (value !is Boolean) return else isIframeEmbedded = value
                "isRenneNixMobile" -> if (value !is Boolean) return else isRenneNixMobile = value
            }
        }
    }
}
