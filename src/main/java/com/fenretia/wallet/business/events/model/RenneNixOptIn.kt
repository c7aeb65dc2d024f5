package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

/**
 * Lists the serialized keys: "en" for the event name first, then one key per property in
 * constructor order. Annotation arguments must be compile-time constants, which is why each key is
 * a const val and PROPERTY_NAMES cannot be used here.
 */
@PropertyNames(
    "en",
    RenneNixOptIn.P_GW_SESSION_ID,
    RenneNixOptIn.P_GW_SOURCE,
    RenneNixOptIn.P_MERCHANT_ID,
    RenneNixOptIn.P_MERCHANT_GROUP_ID,
    RenneNixOptIn.P_MERCHANT_GROUP_NAME,
    RenneNixOptIn.P_MERCHANT_COUNTRY,
    RenneNixOptIn.P_MERCHANT_ENTITY,
    RenneNixOptIn.P_MERCHANT_GROUP_CLASS,
    RenneNixOptIn.P_MERCHANT_GROUP_SUB_CLASS,
    RenneNixOptIn.P_MERCHANT_HAS_WCO,
    RenneNixOptIn.P_MERCHANT_HAS_QCO,
    RenneNixOptIn.P_AMOUNT,
    RenneNixOptIn.P_CURRENCY,
    RenneNixOptIn.P_AMOUNT_EUR,
    RenneNixOptIn.P_IP_COUNTRY,
    RenneNixOptIn.P_GW_LOAD_SCREEN,
    RenneNixOptIn.P_QCO_GATEWAY_TYPE,
    RenneNixOptIn.P_QCO_PAYMENT_OPTIONS,
    RenneNixOptIn.P_WCO_PAYMENT_OPTIONS,
    RenneNixOptIn.P_WCO_OPTION_SELECTED,
    RenneNixOptIn.P_WCO_LOGIN_OPTIONS,
    RenneNixOptIn.P_TOTAL_BALANCE_E_U_R,
    RenneNixOptIn.P_ACCEPTED_BALANCE_E_U_R,
    RenneNixOptIn.P_IS_TOTAL_BALANCE_SUFFICIENT,
    RenneNixOptIn.P_IS_ACCEPTED_BALANCE_SUFFICIENT,
    RenneNixOptIn.P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT,
    RenneNixOptIn.P_IS_FAST_LANE,
    RenneNixOptIn.P_IS_INITIAL_FAST_LANE,
    RenneNixOptIn.P_IS_STRAIGHT_THROUGH_REDIRECT,
    RenneNixOptIn.P_HAS_MULTI_CURRENCY,
    RenneNixOptIn.P_HAS_ACTIVE_FIAT_BALANCE,
    RenneNixOptIn.P_HAS_ACTIVE_CRYPTO_BALANCE,
    RenneNixOptIn.P_IS_REMEMBER_ME,
    RenneNixOptIn.P_LOGIN_ID,
    RenneNixOptIn.P_GW_CHECKOUT_TYPE,
    RenneNixOptIn.P_PAYMENT_OPTIONS,
    RenneNixOptIn.P_PAYMENT_INSTRUMENT,
    RenneNixOptIn.P_INSTRUMENT_TYPE,
    RenneNixOptIn.P_BALANCE_CURRENCY,
    RenneNixOptIn.P_IS_RECURRING_BILLING,
    RenneNixOptIn.P_HAS_SAVED_INSTRUMENT,
    RenneNixOptIn.P_HAS_ACTIVE_INSTRUMENT,
    RenneNixOptIn.P_GW_PAYMENT_SESSION_ID,
    RenneNixOptIn.P_IS_THIRD_PARTY_REDIRECT,
    RenneNixOptIn.P_BANK_NAME,
    RenneNixOptIn.P_SLIP_ID,
    RenneNixOptIn.P_IS_IFRAME_EMBEDDED,
    RenneNixOptIn.P_IS_TRUSTED_MERCHANT_MOBILE,
    RenneNixOptIn.P_ACTION
)
/**
 * Every property is nullable and defaults to null, so an event can be built from only the fields
 * known at that point, e.g. RenneNixOptIn(merchantId = "m1", amount = 10.0) leaves the
 * other 47 properties null. The properties are vars and can be filled in after construction. Each
 * get() = field is the default getter.
 */
class RenneNixOptIn(
    gwSessionId: String? = null,
    gwSource: GwSourceEnum? = null,
    merchantId: String? = null,
    merchantGroupId: String? = null,
    merchantGroupName: String? = null,
    merchantCountry: String? = null,
    merchantEntity: MerchantEntity? = null,
    merchantGroupClass: String? = null,
    merchantGroupSubClass: String? = null,
    merchantHasWco: Boolean? = null,
    merchantHasQco: Boolean? = null,
    amount: Double? = null,
    currency: Currency? = null,
    amountEur: Double? = null,
    ipCountry: String? = null,
    gwLoadScreen: String? = null,
    qcoGatewayType: String? = null,
    qcoPaymentOptions: List<String>? = null,
    wcoPaymentOptions: List<String>? = null,
    wcoOptionSelected: String? = null,
    wcoLoginOptions: List<String>? = null,
    totalBalanceEUR: Double? = null,
    acceptedBalanceEUR: Double? = null,
    isTotalBalanceSufficient: Boolean? = null,
    isAcceptedBalanceSufficient: Boolean? = null,
    isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    isFastLane: Boolean? = null,
    isInitialFastLane: Boolean? = null,
    isStraightThroughRedirect: Boolean? = null,
    hasMultiCurrency: Boolean? = null,
    hasActiveFiatBalance: Boolean? = null,
    hasActiveCryptoBalance: Boolean? = null,
    isRememberMe: Boolean? = null,
    loginId: String? = null,
    gwCheckoutType: GwCheckoutTypeEnum? = null,
    paymentOptions: List<String>? = null,
    paymentInstrument: String? = null,
    instrumentType: InstrumentTypeEnum? = null,
    balanceCurrency: Currency? = null,
    isRecurringBilling: Boolean? = null,
    hasSavedInstrument: Boolean? = null,
    hasActiveInstrument: Boolean? = null,
    gwPaymentSessionId: String? = null,
    isThirdPartyRedirect: Boolean? = null,
    bankName: String? = null,
    slipId: String? = null,
    isIframeEmbedded: Boolean? = null,
    isRenneNixMobile: Boolean? = null,
    action: String? = null
) : EventData {

    /**
     * Transaction ID
     */
    var gwSessionId: String? = gwSessionId
        get() = field

    /**
     * Transaction source
     */
    var gwSource: GwSourceEnum? = gwSource
        get() = field

    /**
     * Merchant ID
     */
    var merchantId: String? = merchantId
        get() = field

    /**
     * Merchant group ID
     */
    var merchantGroupId: String? = merchantGroupId
        get() = field

    /**
     * Merchant group Name
     */
    var merchantGroupName: String? = merchantGroupName
        get() = field

    /**
     * Merchant country
     */
    var merchantCountry: String? = merchantCountry
        get() = field

    /**
     * Merchant counterparty
     */
    var merchantEntity: MerchantEntity?= merchantEntity
        get() = field

    /**
     * Merchant group class
     */
    var merchantGroupClass: String? = merchantGroupClass
        get() = field

    /**
     * Merchant group sub-class
     */
    var merchantGroupSubClass: String? = merchantGroupSubClass
        get() = field

    /**
     * Does the merchant have WCO flow
     */
    var merchantHasWco: Boolean? = merchantHasWco
        get() = field

    /**
     * Does the merchant have QCO flow
     */
    var merchantHasQco: Boolean? = merchantHasQco
        get() = field

    /**
     * Deposit amount (in general, transaction amount)
     */
    var amount: Double? = amount
        get() = field

    /**
     * Deposit amount currency (in general, transaction currency)
     */
    var currency: Currency? = currency
        get() = field

    /**
     * Deposit amount (in general, transaction amount) - EUR Equivalent
     */
    var amountEur: Double? = amountEur
        get() = field

    /**
     * Country of origin of the buyer
     */
    var ipCountry: String? = ipCountry
        get() = field

    var gwLoadScreen: String? = gwLoadScreen
        get() = field

    /**
     * Type of QCO integration
     */
    var qcoGatewayType: String? = qcoGatewayType
        get() = field

    /**
     * QCO applicable payment options
     */
    var qcoPaymentOptions: List<String>? = qcoPaymentOptions
        get() = field

    /**
     * WCO applicable payment options
     */
    var wcoPaymentOptions: List<String>? = wcoPaymentOptions
        get() = field

    var wcoOptionSelected: String? = wcoOptionSelected
        get() = field

    /**
     * List of selected login options ("" if none)
     */
    var wcoLoginOptions: List<String>? = wcoLoginOptions
        get() = field

    /**
     * Total account balance in EUR
     */
    var totalBalanceEUR: Double? = totalBalanceEUR
        get() = field

    /**
     * Accepted account balance in EUR
     */
    var acceptedBalanceEUR: Double? = acceptedBalanceEUR
        get() = field

    /**
     * True if all balances are Sufficient
     */
    var isTotalBalanceSufficient: Boolean? = isTotalBalanceSufficient
        get() = field

    /**
     * True if All balances are Accepted balances Accepted balances CHB
     */
    var isAcceptedBalanceSufficient: Boolean? = isAcceptedBalanceSufficient
        get() = field

    /**
     * True if All balances are Accepted balances Accepted balances CHB,
     * having the same currency as the cart amount
     */
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = isAcceptedBalanceSameCurrencySufficient
        get() = field

    /**
     * Fast lane activated status
     */
    var isFastLane: Boolean? = isFastLane
        get() = field

    /**
     * 1,of this is the initial fast lane session,
     * 2, if this is the result of a previous session without the fastlane (store preference)
     */
    var isInitialFastLane: Boolean? = isInitialFastLane
        get() = field

    /**
     * 1 for Straight Through Redirect
     * 2 for stats without the need to load any page (WCO)
     */
    var isStraightThroughRedirect: Boolean? = isStraightThroughRedirect
        get() = field

    /**
     * does the buyer hold any other currency
     */
    var hasMultiCurrency: Boolean? = hasMultiCurrency
        get() = field

    /**
     * does the buyer hold any active fiat balance
     */
    var hasActiveFiatBalance: Boolean? = hasActiveFiatBalance
        get() = field

    /**
     * does the buyer hold any active crypto balance
     */
    var hasActiveCryptoBalance: Boolean? = hasActiveCryptoBalance
        get() = field

    /**
     * Remember me selected
     */
    var isRememberMe: Boolean? = isRememberMe
        get() = field

    /**
     * Login selected at the WCO landing page
     */
    var loginId: String? = loginId
        get() = field

    /**
     * QCO or WCO
     */
    var gwCheckoutType: GwCheckoutTypeEnum? = gwCheckoutType
        get() = field

    /**
     * QCo Payment options
     */
    var paymentOptions: List<String>? = paymentOptions
        get() = field

    /**
     * The specific bank or method of payment
     */
    var paymentInstrument: String? = paymentInstrument
        get() = field

    /**
     * The Instrument Group
     */
    var instrumentType: InstrumentTypeEnum? = instrumentType
        get() = field

    /**
     * the currency
     */
    var balanceCurrency: Currency? = balanceCurrency
        get() = field

    /**
     * True if recurring Billing
     */
    var isRecurringBilling: Boolean? = isRecurringBilling
        get() = field

    /**
     * True if hasSavedInstrument
     */
    var hasSavedInstrument: Boolean? = hasSavedInstrument
        get() = field

    /**
     * True if hasActiveInstrument
     */
    var hasActiveInstrument: Boolean? = hasActiveInstrument
        get() = field

    /**
     * Connector gw payment session ID
     */
    var gwPaymentSessionId: String? = gwPaymentSessionId
        get() = field

    /**
     * True if payment instrument goes to 3rd party site
     */
    var isThirdPartyRedirect: Boolean? = isThirdPartyRedirect
        get() = field

    /**
     * The name of the selected bank
     */
    var bankName: String? = bankName
        get() = field

    /**
     * The slip id of the voucher
     */
    var slipId: String? = slipId
        get() = field

    /**
     * True if it is default integration
     */
    var isIframeEmbedded: Boolean? = isIframeEmbedded
        get() = field

    /**
     * True for trusted merchants
     */
    var isRenneNixMobile: Boolean? = isRenneNixMobile
        get() = field

    var action: String? = action
        get() = field

    // Bound to the "en" key that @PropertyNames lists first. It starts as NAME, but it is a var
    // and can be reassigned.
    @PropertyKey("en")
    override var en: String = NAME
        get() = field


    // Compares the 49 constructor properties one by one. en is not compared, so two events that
    // differ only in en are equal. A newly added property is ignored here until a line for it is
    // added.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check accepts only RenneNixOptIn instances. A null
        // other fails here before the cast below.
        if (javaClass != other?.javaClass) return false

        other as RenneNixOptIn

        if (gwSessionId != other.gwSessionId) return false
        if (gwSource != other.gwSource) return false
        if (merchantId != other.merchantId) return false
        if (merchantGroupId != other.merchantGroupId) return false
        if (merchantGroupName != other.merchantGroupName) return false
        if (merchantCountry != other.merchantCountry) return false
        if (merchantEntity != other.merchantEntity) return false
        if (merchantGroupClass != other.merchantGroupClass) return false
        if (merchantGroupSubClass != other.merchantGroupSubClass) return false
        if (merchantHasWco != other.merchantHasWco) return false
        if (merchantHasQco != other.merchantHasQco) return false
        // The Double? comparisons follow IEEE 754 rules. A NaN amount never equals another NaN, so
        // two events with amount = NaN are unequal unless they are the same instance. 0.0 and -0.0
        // compare equal. The same holds for amountEur, totalBalanceEUR and acceptedBalanceEUR.
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (amountEur != other.amountEur) return false
        if (ipCountry != other.ipCountry) return false
        if (gwLoadScreen != other.gwLoadScreen) return false
        if (qcoGatewayType != other.qcoGatewayType) return false
        // Lists compare element by element and in order, so ["a", "b"] and ["b", "a"] differ, and
        // null differs from an empty list. The same holds for wcoPaymentOptions, wcoLoginOptions
        // and paymentOptions.
        if (qcoPaymentOptions != other.qcoPaymentOptions) return false
        if (wcoPaymentOptions != other.wcoPaymentOptions) return false
        if (wcoOptionSelected != other.wcoOptionSelected) return false
        if (wcoLoginOptions != other.wcoLoginOptions) return false
        if (totalBalanceEUR != other.totalBalanceEUR) return false
        if (acceptedBalanceEUR != other.acceptedBalanceEUR) return false
        if (isTotalBalanceSufficient != other.isTotalBalanceSufficient) return false
        if (isAcceptedBalanceSufficient != other.isAcceptedBalanceSufficient) return false
        if (isAcceptedBalanceSameCurrencySufficient != other.isAcceptedBalanceSameCurrencySufficient) return false
        if (isFastLane != other.isFastLane) return false
        if (isInitialFastLane != other.isInitialFastLane) return false
        if (isStraightThroughRedirect != other.isStraightThroughRedirect) return false
        if (hasMultiCurrency != other.hasMultiCurrency) return false
        if (hasActiveFiatBalance != other.hasActiveFiatBalance) return false
        if (hasActiveCryptoBalance != other.hasActiveCryptoBalance) return false
        if (isRememberMe != other.isRememberMe) return false
        if (loginId != other.loginId) return false
        if (gwCheckoutType != other.gwCheckoutType) return false
        if (paymentOptions != other.paymentOptions) return false
        if (paymentInstrument != other.paymentInstrument) return false
        if (instrumentType != other.instrumentType) return false
        if (balanceCurrency != other.balanceCurrency) return false
        if (isRecurringBilling != other.isRecurringBilling) return false
        if (hasSavedInstrument != other.hasSavedInstrument) return false
        if (hasActiveInstrument != other.hasActiveInstrument) return false
        if (gwPaymentSessionId != other.gwPaymentSessionId) return false
        if (isThirdPartyRedirect != other.isThirdPartyRedirect) return false
        if (bankName != other.bankName) return false
        if (slipId != other.slipId) return false
        if (isIframeEmbedded != other.isIframeEmbedded) return false
        if (isRenneNixMobile != other.isRenneNixMobile) return false
        if (action != other.action) return false

        // Reached only when all 49 compared properties match.
        return true
    }

    // Each constant's @PropertyKey string equals its value. Keep the two in step when adding or
    // renaming a source.
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill") SKRILL("Skrill"),
        @PropertyKey("Neteller") NETELLER("Neteller"),
        @PropertyKey("Binance") BINANCE("Binance"),
        @PropertyKey("FTX") FTX("FTX")
    }

    // As in GwSourceEnum, each @PropertyKey string equals the constant's value.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO") WCO("WCO"),
        @PropertyKey("QCO") QCO("QCO")
    }

    // The constants here are sorted by name, while @PropertyNames and PROPERTY_NAMES follow
    // constructor order. A new property needs a constant here, an entry in both lists, a
    // constructor parameter, a property and a line in equals. PROPERTY_NAMES holds the same 49
    // distinct keys as @PropertyNames minus "en". Because it is a set, a key listed twice would
    // appear only once.
    companion object {
        /**
         * Event name; the initial value of en.
         */
        const val NAME = "RenneNixOptIn"
        /**
         * The constant name spells E_U_R, but the key keeps "EUR" exactly as in the property name
         * acceptedBalanceEUR. P_TOTAL_BALANCE_E_U_R follows the same pattern.
         */
        const val P_ACCEPTED_BALANCE_E_U_R = "acceptedBalanceEUR"
        const val P_ACTION = "action"
        const val P_AMOUNT = "amount"
        const val P_AMOUNT_EUR = "amountEur"
        const val P_BALANCE_CURRENCY = "balanceCurrency"
        const val P_BANK_NAME = "bankName"
        const val P_CURRENCY = "currency"
        const val P_GW_CHECKOUT_TYPE = "gwCheckoutType"
        const val P_GW_LOAD_SCREEN = "gwLoadScreen"
        const val P_GW_PAYMENT_SESSION_ID = "gwPaymentSessionId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_GW_SOURCE = "gwSource"
        const val P_HAS_ACTIVE_CRYPTO_BALANCE = "hasActiveCryptoBalance"
        const val P_HAS_ACTIVE_FIAT_BALANCE = "hasActiveFiatBalance"
        const val P_HAS_ACTIVE_INSTRUMENT = "hasActiveInstrument"
        const val P_HAS_MULTI_CURRENCY = "hasMultiCurrency"
        const val P_HAS_SAVED_INSTRUMENT = "hasSavedInstrument"
        const val P_INSTRUMENT_TYPE = "instrumentType"
        const val P_IP_COUNTRY = "ipCountry"
        const val P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT = "isAcceptedBalanceSameCurrencySufficient"
        const val P_IS_ACCEPTED_BALANCE_SUFFICIENT = "isAcceptedBalanceSufficient"
        const val P_IS_FAST_LANE = "isFastLane"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"
        const val P_IS_INITIAL_FAST_LANE = "isInitialFastLane"
        const val P_IS_RECURRING_BILLING = "isRecurringBilling"
        const val P_IS_REMEMBER_ME = "isRememberMe"
        const val P_IS_STRAIGHT_THROUGH_REDIRECT = "isStraightThroughRedirect"
        const val P_IS_THIRD_PARTY_REDIRECT = "isThirdPartyRedirect"
        const val P_IS_TOTAL_BALANCE_SUFFICIENT = "isTotalBalanceSufficient"
        const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"
        const val P_LOGIN_ID = "loginId"
        const val P_MERCHANT_COUNTRY = "merchantCountry"
        const val P_MERCHANT_ENTITY = "merchantEntity"
        const val P_MERCHANT_GROUP_CLASS = "merchantGroupClass"
        const val P_MERCHANT_GROUP_ID = "merchantGroupId"
        const val P_MERCHANT_GROUP_NAME = "merchantGroupName"
        const val P_MERCHANT_GROUP_SUB_CLASS = "merchantGroupSubClass"
        const val P_MERCHANT_HAS_QCO = "merchantHasQco"
        const val P_MERCHANT_HAS_WCO = "merchantHasWco"
        const val P_MERCHANT_ID = "merchantId"
        const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
        const val P_PAYMENT_OPTIONS = "paymentOptions"
        const val P_QCO_GATEWAY_TYPE = "qcoGatewayType"
        const val P_QCO_PAYMENT_OPTIONS = "qcoPaymentOptions"
        const val P_SLIP_ID = "slipId"
        const val P_TOTAL_BALANCE_E_U_R = "totalBalanceEUR"
        const val P_WCO_LOGIN_OPTIONS = "wcoLoginOptions"
        const val P_WCO_OPTION_SELECTED = "wcoOptionSelected"
        const val P_WCO_PAYMENT_OPTIONS = "wcoPaymentOptions"

        // Keys of all event properties, without the event name key "en"
        val PROPERTY_NAMES: Set<String> = setOf(
            P_GW_SESSION_ID,
            P_GW_SOURCE,
            P_MERCHANT_ID,
            P_MERCHANT_GROUP_ID,
            P_MERCHANT_GROUP_NAME,
            P_MERCHANT_COUNTRY,
            P_MERCHANT_ENTITY,
            P_MERCHANT_GROUP_CLASS,
            P_MERCHANT_GROUP_SUB_CLASS,
            P_MERCHANT_HAS_WCO,
            P_MERCHANT_HAS_QCO,
            P_AMOUNT,
            P_CURRENCY,
            P_AMOUNT_EUR,
            P_IP_COUNTRY,
            P_GW_LOAD_SCREEN,
            P_QCO_GATEWAY_TYPE,
            P_QCO_PAYMENT_OPTIONS,
            P_WCO_PAYMENT_OPTIONS,
            P_WCO_OPTION_SELECTED,
            P_WCO_LOGIN_OPTIONS,
            P_TOTAL_BALANCE_E_U_R,
            P_ACCEPTED_BALANCE_E_U_R,
            P_IS_TOTAL_BALANCE_SUFFICIENT,
            P_IS_ACCEPTED_BALANCE_SUFFICIENT,
            P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT,
            P_IS_FAST_LANE,
            P_IS_INITIAL_FAST_LANE,
            P_IS_STRAIGHT_THROUGH_REDIRECT,
            P_HAS_MULTI_CURRENCY,
            P_HAS_ACTIVE_FIAT_BALANCE,
            P_HAS_ACTIVE_CRYPTO_BALANCE,
            P_IS_REMEMBER_ME,
            P_LOGIN_ID,
            P_GW_CHECKOUT_TYPE,
            P_PAYMENT_OPTIONS,
            P_PAYMENT_INSTRUMENT,
            P_INSTRUMENT_TYPE,
            P_BALANCE_CURRENCY,
            P_IS_RECURRING_BILLING,
            P_HAS_SAVED_INSTRUMENT,
            P_HAS_ACTIVE_INSTRUMENT,
            P_GW_PAYMENT_SESSION_ID,
            P_IS_THIRD_PARTY_REDIRECT,
            P_BANK_NAME,
            P_SLIP_ID,
            P_IS_IFRAME_EMBEDDED,
            P_IS_TRUSTED_MERCHANT_MOBILE,
            P_ACTION
        )
    }

}
