package com.fenretia.wallet.business.events.model

import serialization.DynamicProperty
import serialization.PropertyKey
import serialization.PropertyNames

/**
 * Keys follow constructor order. A new field that should be settable by name needs an entry here
 * and a branch in setProperty.
 */
@PropertyNames(
    "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry",
    "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount",
    "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
    "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
    "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
    "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance",
    "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument",
    "instrumentType", "balanceCurrency", "isOneTap", "isRecurringBilling", "hasSavedInstrument",
    "hasActiveInstrument", "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded",
    "isRenneNixMobile"
)
data class GatewayPaymentSlipGenerated @JvmOverloads constructor(
    @PropertyKey(value = "gwSessionId")
    private var gwSessionId: String? = null,
    @PropertyKey(value = "gwSource")
    private var gwSource: GwSourceEnum? = null,
    @PropertyKey(value = "merchantId")
    private var merchantId: String? = null,
    @PropertyKey(value = "merchantGroupId")
    private var merchantGroupId: String? = null,
    @PropertyKey(value = "merchantGroupName")
    private var merchantGroupName: String? = null,
    @PropertyKey(value = "merchantCountry")
    private var merchantCountry: String? = null,
    @PropertyKey(value = "merchantEntity")
    private var merchantEntity: MerchantEntity? = null,
    @PropertyKey(value = "merchantGroupClass")
    private var merchantGroupClass: String? = null,
    private var merchantGroupSubClass: String? = null,
    private var merchantHasWco: Boolean? = null,
    private var merchantHasQco: Boolean? = null,
    private var amount: Double? = null,
    private var currency: Currency? = null,
    private var amountEur: Double? = null,
    private var ipCountry: String? = null,
    private var gwLoadScreen: String? = null,
    private var qcoGatewayType: String? = null,
    private var qcoPaymentOptions: List<String>? = null,
    private var wcoPaymentOptions: List<String>? = null,
    private var wcoOptionSelected: String? = null,
    private var wcoLoginOptions: List<String>? = null,
    private var totalBalanceEUR: Double? = null,
    private var acceptedBalanceEUR: Double? = null,
    private var isTotalBalanceSufficient: Boolean? = null,
    private var isAcceptedBalanceSufficient: Boolean? = null,
    private var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    private var isFastLane: Boolean? = null,
    private var isInitialFastLane: Boolean? = null,
    private var isStraightThroughRedirect: Boolean? = null,
    private var hasMultiCurrency: Boolean? = null,
    private var hasActiveFiatBalance: Boolean? = null,
    private var hasActiveCryptoBalance: Boolean? = null,
    private var isRememberMe: Boolean? = null,
    private var loginId: String? = null,
    private var gwCheckoutType: GwCheckoutTypeEnum? = null,
    private var paymentOptions: List<String>? = null,
    private var paymentInstrument: String? = null,
    private var instrumentType: InstrumentTypeEnum? = null,
    private var balanceCurrency: Currency? = null,
    private var isOneTap: Boolean? = null,
    private var isRecurringBilling: Boolean? = null,
    private var hasSavedInstrument: Boolean? = null,
    private var hasActiveInstrument: Boolean? = null,
    private var gwPaymentSessionId: String? = null,
    private var isThirdPartyRedirect: Boolean? = null,
    private var bankName: String? = null,
    private var slipId: String? = null,
    private var isIframeEmbedded: Boolean? = null,
    private var isRenneNixMobile: Boolean? = null
) : EventData {

    // Sets a known property by name, only when the value has the property's type.
    @DynamicProperty
    override fun setProperty(propertyName: String, value: Any?) {
        // Null is never stored here, and a value of the wrong runtime type is silently ignored.
        // Clearing a field needs one of the typed setters below. For example, passing 10 (an Int)
        // for "amount" leaves it unchanged, while 10.0 is stored.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            // Branch names must match the keys in @PropertyNames exactly. A name that passes the
            // check above but has no branch is ignored.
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
                "wcoOptionSelected" -> if (value is String) this.wcoOptionSelected = value
                "wcoLoginOptions" -> if (value is List<*>) this.wcoLoginOptions = value as List<String>
                "totalBalanceEUR" -> if (value is Double) this.totalBalanceEUR = value
                "acceptedBalanceEUR" -> if (value is Double) this.acceptedBalanceEUR = value
                "isTotalBalanceSufficient" -> if (value is Boolean) this.isTotalBalanceSufficient = value
                "isAcceptedBalanceSufficient" -> if (value is Boolean) this.isAcceptedBalanceSufficient = value
                "isAcceptedBalanceSameCurrencySufficient" -> if (value is Boolean) this.isAcceptedBalanceSameCurrencySufficient = value
                "isFastLane" -> if (value is Boolean) this.isFastLane = value
                "isInitialFastLane" -> if (value is Boolean) this.isInitialFastLane = value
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
                "isThirdPartyRedirect" -> if (value is Boolean) this.isThirdPartyRedirect = value
                "bankName" -> if (value is String) this.bankName = value
                "slipId" -> if (value is String) this.slipId = value
                "isIframeEmbedded" -> if (value is Boolean) this.isIframeEmbedded = value
                "isRenneNixMobile" -> if (value is Boolean) this.isRenneNixMobile = value
            }
        }
    }

    // Unlike setProperty, the typed setters accept null and store it, so they can clear a field.
    fun setQcoGatewayType(qcoGatewayType: String?) {
        this.qcoGatewayType = qcoGatewayType
    }

    // The list is stored as given, so later changes the caller makes to a mutable list show up in
    // this event.
    fun setQcoPaymentOptions(qcoPaymentOptions: List<String>?) {
        this.qcoPaymentOptions = qcoPaymentOptions
    }

    // The name drops the field's "is" prefix, as do the other Boolean setters below.
    fun setRecurringBilling(isRecurringBilling: Boolean?) {
        this.isRecurringBilling = isRecurringBilling
    }

    fun setRememberMe(isRememberMe: Boolean?) {
        this.isRememberMe = isRememberMe
    }

    fun setSlipId(slipId: String?) {
        this.slipId = slipId
    }

    fun setStraightThroughRedirect(isStraightThroughRedirect: Boolean?) {
        this.isStraightThroughRedirect = isStraightThroughRedirect
    }

    fun setThirdPartyRedirect(isThirdPartyRedirect: Boolean?) {
        this.isThirdPartyRedirect = isThirdPartyRedirect
    }

    // Only the EUR total is stored here. It is not checked against isTotalBalanceSufficient, so
    // callers keep the two consistent.
    fun setTotalBalanceEUR(totalBalanceEUR: Double?) {
        this.totalBalanceEUR = totalBalanceEUR
    }

    fun setTotalBalanceSufficient(isTotalBalanceSufficient: Boolean?) {
        this.isTotalBalanceSufficient = isTotalBalanceSufficient
    }

    fun setRenneNixMobile(isRenneNixMobile: Boolean?) {
        this.isRenneNixMobile = isRenneNixMobile
    }

    fun setWcoLoginOptions(wcoLoginOptions: List<String>?) {
        this.wcoLoginOptions = wcoLoginOptions
    }

    fun setWcoOptionSelected(wcoOptionSelected: String?) {
        this.wcoOptionSelected = wcoOptionSelected
    }

    fun setWcoPaymentOptions(wcoPaymentOptions: List<String>?) {
        this.wcoPaymentOptions = wcoPaymentOptions
    }

    // Enum-typed properties are set by name only from an instance of this enum. Passing the text
    // "Skrill" for "gwSource" is ignored by the type check.
    enum class GwSourceEnum(val value: String) {
        /**
         * The key text uses the mixed-case value, not the constant name, so the key and the value
         * field must change together.
         */
        @PropertyKey("Skrill")
        SKRILL("Skrill"),

        @PropertyKey("Neteller")
        NETELLER("Neteller"),

        @PropertyKey("Binance")
        BINANCE("Binance"),

        @PropertyKey("FTX")
        FTX("FTX")
    }

    // As with GwSourceEnum, setProperty needs an instance of this enum, not the text "WCO" or
    // "QCO".
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO")
    }

}
