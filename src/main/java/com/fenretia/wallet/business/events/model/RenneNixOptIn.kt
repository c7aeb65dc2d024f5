/*
 * Holds one event payload as 49 nullable properties plus the event-name key "en". Values come in
 * through the constructor, by direct assignment to the vars, or through setProperty, and go out
 * through getProperty or as JSON written in the @JsonPropertyOrder sequence with "en" first. The
 * companion's P_ constants supply the 49 property keys, and PROPERTY_NAMES gates both getProperty
 * and setProperty, so a key missing from that set can be neither read nor written by name. equals,
 * hashCode and toString walk the same 49 properties in constructor order and leave "en" out.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.annotation.JsonIgnore

@JsonPropertyOrder(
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
class RenneNixOptIn @JvmOverloads constructor(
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
    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = gwSessionId
        get() = field

    /**
     * Transaction source
     */
    @JsonProperty(P_GW_SOURCE)
    var gwSource: GwSourceEnum? = gwSource
        get() = field

    /**
     * Merchant ID
     */
    @JsonProperty(P_MERCHANT_ID)
    var merchantId: String? = merchantId
        get() = field

    /**
     * Merchant group ID
     */
    @JsonProperty(P_MERCHANT_GROUP_ID)
    var merchantGroupId: String? = merchantGroupId
        get() = field

    /**
     * Merchant group Name
     */
    @JsonProperty(P_MERCHANT_GROUP_NAME)
    var merchantGroupName: String? = merchantGroupName
        get() = field

    /**
     * Merchant country
     */
    @JsonProperty(P_MERCHANT_COUNTRY)
    var merchantCountry: String? = merchantCountry
        get() = field

    /**
     * Merchant counterparty
     */
    @JsonProperty(P_MERCHANT_ENTITY)
    var merchantEntity: MerchantEntity?= merchantEntity
        get() = field

    /**
     * Merchant group class
     */
    @JsonProperty(P_MERCHANT_GROUP_CLASS)
    var merchantGroupClass: String? = merchantGroupClass
        get() = field

    /**
     * Merchant group sub-class
     */
    @JsonProperty(P_MERCHANT_GROUP_SUB_CLASS)
    var merchantGroupSubClass: String? = merchantGroupSubClass
        get() = field

    /**
     * Does the merchant have WCO flow
     */
    @JsonProperty(P_MERCHANT_HAS_WCO)
    var merchantHasWco: Boolean? = merchantHasWco
        get() = field

    /**
     * Does the merchant have QCO flow
     */
    @JsonProperty(P_MERCHANT_HAS_QCO)
    var merchantHasQco: Boolean? = merchantHasQco
        get() = field

    /**
     * Deposit amount (in general, transaction amount)
     */
    @JsonProperty(P_AMOUNT)
    var amount: Double? = amount
        get() = field

    /**
     * Deposit amount currency (in general, transaction currency)
     */
    @JsonProperty(P_CURRENCY)
    var currency: Currency? = currency
        get() = field

    /**
     * Deposit amount (in general, transaction amount) - EUR Equivalent
     */
    @JsonProperty(P_AMOUNT_EUR)
    var amountEur: Double? = amountEur
        get() = field

    /**
     * Country of origin of the buyer
     */
    @JsonProperty(P_IP_COUNTRY)
    var ipCountry: String? = ipCountry
        get() = field

    // A plain String? serialized under "gwLoadScreen"; nothing in this class checks its content,
    // so whatever string a caller stores, including an empty one, is written out as given.
    @JsonProperty(P_GW_LOAD_SCREEN)
    var gwLoadScreen: String? = gwLoadScreen
        get() = field

    /**
     * Type of QCO integration
     */
    @JsonProperty(P_QCO_GATEWAY_TYPE)
    var qcoGatewayType: String? = qcoGatewayType
        get() = field

    /**
     * QCO applicable payment options
     */
    @JsonProperty(P_QCO_PAYMENT_OPTIONS)
    var qcoPaymentOptions: List<String>? = qcoPaymentOptions
        get() = field

    /**
     * WCO applicable payment options
     */
    @JsonProperty(P_WCO_PAYMENT_OPTIONS)
    var wcoPaymentOptions: List<String>? = wcoPaymentOptions
        get() = field

    // A single String?, unlike the List<String>? option properties around it; setProperty accepts
    // only a String for this key, so passing a one-element list leaves it unchanged.
    @JsonProperty(P_WCO_OPTION_SELECTED)
    var wcoOptionSelected: String? = wcoOptionSelected
        get() = field

    /**
     * List of selected login options ("" if none)
     */
    @JsonProperty(P_WCO_LOGIN_OPTIONS)
    var wcoLoginOptions: List<String>? = wcoLoginOptions
        get() = field

    /**
     * Total account balance in EUR
     */
    @JsonProperty(P_TOTAL_BALANCE_E_U_R)
    var totalBalanceEUR: Double? = totalBalanceEUR
        get() = field

    /**
     * Accepted account balance in EUR
     */
    @JsonProperty(P_ACCEPTED_BALANCE_E_U_R)
    var acceptedBalanceEUR: Double? = acceptedBalanceEUR
        get() = field

    /**
     * True if all balances are Sufficient
     */
    @JsonProperty(P_IS_TOTAL_BALANCE_SUFFICIENT)
    var isTotalBalanceSufficient: Boolean? = isTotalBalanceSufficient
        get() = field

    /**
     * True if All balances are Accepted balances Accepted balances CHB
     */
    @JsonProperty(P_IS_ACCEPTED_BALANCE_SUFFICIENT)
    var isAcceptedBalanceSufficient: Boolean? = isAcceptedBalanceSufficient
        get() = field

    /**
     * True if All balances are Accepted balances Accepted balances CHB,
     * having the same currency as the cart amount
     */
    @JsonProperty(P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT)
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = isAcceptedBalanceSameCurrencySufficient
        get() = field

    /**
     * Fast lane activated status
     */
    @JsonProperty(P_IS_FAST_LANE)
    var isFastLane: Boolean? = isFastLane
        get() = field

    /**
     * 1,of this is the initial fast lane session,
     * 2, if this is the result of a previous session without the fastlane (store preference)
     */
    @JsonProperty(P_IS_INITIAL_FAST_LANE)
    var isInitialFastLane: Boolean? = isInitialFastLane
        get() = field

    /**
     * 1 for Straight Through Redirect
     * 2 for stats without the need to load any page (WCO)
     */
    @JsonProperty(P_IS_STRAIGHT_THROUGH_REDIRECT)
    var isStraightThroughRedirect: Boolean? = isStraightThroughRedirect
        get() = field

    /**
     * does the buyer hold any other currency
     */
    @JsonProperty(P_HAS_MULTI_CURRENCY)
    var hasMultiCurrency: Boolean? = hasMultiCurrency
        get() = field

    /**
     * does the buyer hold any active fiat balance
     */
    @JsonProperty(P_HAS_ACTIVE_FIAT_BALANCE)
    var hasActiveFiatBalance: Boolean? = hasActiveFiatBalance
        get() = field

    /**
     * does the buyer hold any active crypto balance
     */
    @JsonProperty(P_HAS_ACTIVE_CRYPTO_BALANCE)
    var hasActiveCryptoBalance: Boolean? = hasActiveCryptoBalance
        get() = field

    /**
     * Remember me selected
     */
    @JsonProperty(P_IS_REMEMBER_ME)
    var isRememberMe: Boolean? = isRememberMe
        get() = field

    /**
     * Login selected at the WCO landing page
     */
    @JsonProperty(P_LOGIN_ID)
    var loginId: String? = loginId
        get() = field

    /**
     * QCO or WCO
     */
    @JsonProperty(P_GW_CHECKOUT_TYPE)
    var gwCheckoutType: GwCheckoutTypeEnum? = gwCheckoutType
        get() = field

    /**
     * QCo Payment options
     */
    @JsonProperty(P_PAYMENT_OPTIONS)
    var paymentOptions: List<String>? = paymentOptions
        get() = field

    /**
     * The specific bank or method of payment
     */
    @JsonProperty(P_PAYMENT_INSTRUMENT)
    var paymentInstrument: String? = paymentInstrument
        get() = field

    /**
     * The Instrument Group
     */
    @JsonProperty(P_INSTRUMENT_TYPE)
    var instrumentType: InstrumentTypeEnum? = instrumentType
        get() = field

    /**
     * the currency
     */
    @JsonProperty(P_BALANCE_CURRENCY)
    var balanceCurrency: Currency? = balanceCurrency
        get() = field

    /**
     * True if recurring Billing
     */
    @JsonProperty(P_IS_RECURRING_BILLING)
    var isRecurringBilling: Boolean? = isRecurringBilling
        get() = field

    /**
     * True if hasSavedInstrument
     */
    @JsonProperty(P_HAS_SAVED_INSTRUMENT)
    var hasSavedInstrument: Boolean? = hasSavedInstrument
        get() = field

    /**
     * True if hasActiveInstrument
     */
    @JsonProperty(P_HAS_ACTIVE_INSTRUMENT)
    var hasActiveInstrument: Boolean? = hasActiveInstrument
        get() = field

    /**
     * Connector gw payment session ID
     */
    @JsonProperty(P_GW_PAYMENT_SESSION_ID)
    var gwPaymentSessionId: String? = gwPaymentSessionId
        get() = field

    /**
     * True if payment instrument goes to 3rd party site
     */
    @JsonProperty(P_IS_THIRD_PARTY_REDIRECT)
    var isThirdPartyRedirect: Boolean? = isThirdPartyRedirect
        get() = field

    /**
     * The name of the selected bank
     */
    @JsonProperty(P_BANK_NAME)
    var bankName: String? = bankName
        get() = field

    /**
     * The slip id of the voucher
     */
    @JsonProperty(P_SLIP_ID)
    var slipId: String? = slipId
        get() = field

    /**
     * True if it is default integration
     */
    @JsonProperty(P_IS_IFRAME_EMBEDDED)
    var isIframeEmbedded: Boolean? = isIframeEmbedded
        get() = field

    /**
     * True for trusted merchants
     */
    @JsonProperty(P_IS_TRUSTED_MERCHANT_MOBILE)
    var isRenneNixMobile: Boolean? = isRenneNixMobile
        get() = field

    // A plain String? serialized under "action". It is the last step in hashCode, so it is added
    // without a further multiply by 31: with every other property null, the hash equals
    // action.hashCode().
    @JsonProperty(P_ACTION)
    var action: String? = action
        get() = field

    // Bound to the "en" key that @JsonPropertyOrder lists first. It starts as NAME, but it is a var
    // and can be reassigned.
    @JsonProperty("en")
    override var en: String = NAME
        get() = field


    // Two events are equal when all 49 properties are pairwise equal. "en" is not compared, so
    // events that differ only in their name compare equal, which matches hashCode also skipping
    // it.
    override fun equals(other: Any?): Boolean {
        // The same reference returns true before any field is read. This is also the only way an
        // event holding NaN in a Double property can be equal to anything; see the amount check
        // below.
        if (this === other) return true
        // The class is final, so this check accepts only RenneNixOptIn instances. A null
        // other fails here before the cast below.
        if (javaClass != other?.javaClass) return false

        // Smart cast for the field reads below. It cannot throw, because the javaClass check above
        // has already rejected null and other classes.
        other as RenneNixOptIn

        // Fields are compared in constructor order, and the first mismatch returns false. String
        // comparison is case-sensitive, so "M1" and "m1" differ.
        if (gwSessionId != other.gwSessionId) return false
        // Enum constants are singletons, so this comparison comes down to whether both sides hold
        // the same constant or both hold null.
        if (gwSource != other.gwSource) return false
        if (merchantId != other.merchantId) return false
        if (merchantGroupId != other.merchantGroupId) return false
        if (merchantGroupName != other.merchantGroupName) return false
        if (merchantCountry != other.merchantCountry) return false
        // merchantEntity is compared through MerchantEntity's own equals, so two distinct objects
        // that are equal there let this check pass.
        if (merchantEntity != other.merchantEntity) return false
        if (merchantGroupClass != other.merchantGroupClass) return false
        if (merchantGroupSubClass != other.merchantGroupSubClass) return false
        // A Boolean? has three states, and null differs from both true and false. An event that
        // never set merchantHasWco is therefore unequal to one that set it to false.
        if (merchantHasWco != other.merchantHasWco) return false
        if (merchantHasQco != other.merchantHasQco) return false
        // Both sides are Double?, so != follows IEEE 754 here: 0.0 and -0.0 count as equal, and
        // NaN never equals NaN, so two separate events both holding NaN are unequal. The same
        // holds for amountEur, totalBalanceEUR and acceptedBalanceEUR.
        if (amount != other.amount) return false
        // currency is compared through Currency's equals, and balanceCurrency is compared the same
        // way further down.
        if (currency != other.currency) return false
        if (amountEur != other.amountEur) return false
        if (ipCountry != other.ipCountry) return false
        if (gwLoadScreen != other.gwLoadScreen) return false
        if (qcoGatewayType != other.qcoGatewayType) return false
        // List equality is element by element and in order, so ["a","b"] and ["b","a"] differ, and
        // an empty list differs from null. The same holds for wcoPaymentOptions, wcoLoginOptions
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
        // action is the last field checked. A new property needs its own check here, before the
        // final return.
        if (action != other.action) return false

        // Reached only when all 49 checks above pass.
        return true
    }

    // Each constant's @JsonProperty string equals its value. Keep the two in step when adding or
    // renaming a source.
    enum class GwSourceEnum(val value: String) {
        @JsonProperty("Skrill") SKRILL("Skrill"),
        @JsonProperty("Neteller") NETELLER("Neteller"),
        @JsonProperty("Binance") BINANCE("Binance"),
        @JsonProperty("FTX") FTX("FTX")
    }

    // As in GwSourceEnum, each @JsonProperty string equals the constant's value.
    enum class GwCheckoutTypeEnum(val value: String) {
        /**
         * Here the JSON text, the constant name and value are the same string, so "WCO" reads back
         * as WCO.
         */
        @JsonProperty("WCO") WCO("WCO"),
        @JsonProperty("QCO") QCO("QCO")
    }

    // The constants here are sorted by name, while @JsonPropertyOrder and PROPERTY_NAMES follow
    // constructor order. A new property needs a constant here, an entry in both lists, a
    // constructor parameter, a property and a line in equals. PROPERTY_NAMES holds the same 49
    // distinct keys as @JsonPropertyOrder minus "en". Because it is a set, a key listed twice would
    // appear only once.
    companion object {
        /**
         * The text Jackson writes under "en" for any event whose en was not reassigned.
         */
        const val NAME = "RenneNixOptIn"
        /**
         * The constant name spells E_U_R, but the key it holds is "acceptedBalanceEUR", which is
         * the Kotlin property name itself.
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
        /**
         * Each P_ value equals the Kotlin name of its property. getProperty and setProperty match
         * these strings as literals, so changing a value here also means changing the matching
         * branch in both when blocks.
         */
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
        /**
         * The constant's name differs from its key. It holds "isRenneNixMobile", which is the
         * property name, and that key is what JSON, getProperty and setProperty use.
         */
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
        /**
         * As with P_ACCEPTED_BALANCE_E_U_R, the name spells E_U_R while the key is
         * "totalBalanceEUR".
         */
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

  // "en" has no case here and yields null
  @JsonIgnore
  override fun getProperty(propertyName: String): Any? =
      if (propertyName in PROPERTY_NAMES) {
        // The branches match literal strings, not the P_ constants, so they have to stay equal to
        // the constant values. A key that passes the PROPERTY_NAMES check but has no branch falls
        // to else and yields null. The result is null both for an unset property and for an
        // unknown key such as "Amount", so callers that need to tell them apart check
        // propertyNames first. Values are returned as stored: getProperty("gwSource") gives
        // GwSourceEnum.SKRILL, not "Skrill".
        when (propertyName) {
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
          "action" -> this.action
          else -> null
        }
      } else null

  // Returns the companion's single set on every call. setOf keeps insertion order, so iteration
  // runs in constructor order from gwSessionId to action. @get:JsonIgnore keeps Jackson from
  // treating the getPropertyNames() getter as a "propertyNames" field in the JSON.
  @get:JsonIgnore
  override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Writes one property by key and quietly skips anything it cannot apply. Unknown keys, "en",
    // null values and values of the wrong runtime type all leave the event unchanged and raise
    // nothing. Because null is rejected up front, this method can fill a property but never clear
    // it; clearing takes direct assignment, e.g. event.amount = null.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {

        // Both conditions have to hold. For example, setProperty("amount", null) and
        // setProperty("en", "x") both fall through here without any change.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            // Each branch casts with as?. On a type mismatch, ?: return leaves the whole method,
            // so the old value stays.
            when (propertyName) {
                "gwSessionId" -> {
                    // Only a String is taken. A number given for an ID, such as 123, fails the
                    // cast and gwSessionId keeps its previous value.
                    gwSessionId = (value as? String ?: return)
                }

                "gwSource" -> {
                    // Needs a GwSourceEnum instance. The JSON text "Skrill" passed as a String
                    // fails the cast and is ignored, so callers holding text have to map it to
                    // GwSourceEnum.SKRILL first.
                    gwSource = (value as? GwSourceEnum ?: return)
                }

                "merchantId" -> {
                    merchantId = (value as? String ?: return)
                }

                "merchantGroupId" -> {
                    merchantGroupId = (value as? String ?: return)
                }

                "merchantGroupName" -> {
                    merchantGroupName = (value as? String ?: return)
                }

                "merchantCountry" -> {
                    merchantCountry = (value as? String ?: return)
                }

                "merchantEntity" -> {
                    // Needs a MerchantEntity instance; any other type of value is ignored.
                    merchantEntity = (value as? MerchantEntity ?: return)
                }

                "merchantGroupClass" -> {
                    merchantGroupClass = (value as? String ?: return)
                }

                "merchantGroupSubClass" -> {
                    merchantGroupSubClass = (value as? String ?: return)
                }

                "merchantHasWco" -> {
                    merchantHasWco = (value as? Boolean ?: return)
                }

                "merchantHasQco" -> {
                    merchantHasQco = (value as? Boolean ?: return)
                }

                "amount" -> {
                    // No numeric widening happens. setProperty("amount", 10) passes an Int, 10 as?
                    // Double is null, and amount stays as it was; the caller has to pass 10.0.
                    amount = (value as? Double ?: return)
                }

                "currency" -> {
                    // Needs a Currency instance; a currency code given as a String is ignored.
                    currency = (value as? Currency ?: return)
                }

                "amountEur" -> {
                    // Same rule as amount: Int, Long or Float values are ignored, and only a
                    // Double is stored.
                    amountEur = (value as? Double ?: return)
                }

                "ipCountry" -> {
                    ipCountry = (value as? String ?: return)
                }

                "gwLoadScreen" -> {
                    gwLoadScreen = (value as? String ?: return)
                }

                "qcoGatewayType" -> {
                    // qcoGatewayType is a String, not an enum, so any text is accepted without
                    // checking.
                    qcoGatewayType = (value as? String ?: return)
                }

                "qcoPaymentOptions" -> {
                    // as? List<String> checks only that the value is a List, since element types
                    // are erased at runtime. The list is stored as given, and an empty list is
                    // kept rather than treated as null.
                    qcoPaymentOptions = (value as? List<String> ?: return)
                }

                "wcoPaymentOptions" -> {
                    wcoPaymentOptions = (value as? List<String> ?: return)
                }

                "wcoOptionSelected" -> {
                    wcoOptionSelected = (value as? String ?: return)
                }

                "wcoLoginOptions" -> {
                    // Same List rule as qcoPaymentOptions: whatever List arrives is stored, empty
                    // or not.
                    wcoLoginOptions = (value as? List<String> ?: return)
                }

                "totalBalanceEUR" -> {
                    // Only a Double is stored; an Int or BigDecimal balance is ignored. The same
                    // holds for acceptedBalanceEUR below.
                    totalBalanceEUR = (value as? Double ?: return)
                }

                "acceptedBalanceEUR" -> {
                    acceptedBalanceEUR = (value as? Double ?: return)
                }

                "isTotalBalanceSufficient" -> {
                    // Only a Boolean is taken. A String such as "true" or a number such as 1 fails
                    // the cast and is ignored.
                    isTotalBalanceSufficient = (value as? Boolean ?: return)
                }

                "isAcceptedBalanceSufficient" -> {
                    isAcceptedBalanceSufficient = (value as? Boolean ?: return)
                }

                "isAcceptedBalanceSameCurrencySufficient" -> {
                    isAcceptedBalanceSameCurrencySufficient = (value as? Boolean ?: return)
                }

                "isFastLane" -> {
                    isFastLane = (value as? Boolean ?: return)
                }

                "isInitialFastLane" -> {
                    // isInitialFastLane is Boolean?, so only true or false can be stored through
                    // this branch; an Int such as 1 or 2 fails the cast.
                    isInitialFastLane = (value as? Boolean ?: return)
                }

                "isStraightThroughRedirect" -> {
                    isStraightThroughRedirect = (value as? Boolean ?: return)
                }

                "hasMultiCurrency" -> {
                    hasMultiCurrency = (value as? Boolean ?: return)
                }

                "hasActiveFiatBalance" -> {
                    hasActiveFiatBalance = (value as? Boolean ?: return)
                }

                "hasActiveCryptoBalance" -> {
                    hasActiveCryptoBalance = (value as? Boolean ?: return)
                }

                "isRememberMe" -> {
                    isRememberMe = (value as? Boolean ?: return)
                }

                "loginId" -> {
                    loginId = (value as? String ?: return)
                }

                "gwCheckoutType" -> {
                    // Needs a GwCheckoutTypeEnum; the String "WCO" is ignored.
                    gwCheckoutType = (value as? GwCheckoutTypeEnum ?: return)
                }

                "paymentOptions" -> {
                    paymentOptions = (value as? List<String> ?: return)
                }

                "paymentInstrument" -> {
                    paymentInstrument = (value as? String ?: return)
                }

                "instrumentType" -> {
                    // Needs an InstrumentTypeEnum instance; its text form as a String is ignored.
                    instrumentType = (value as? InstrumentTypeEnum ?: return)
                }

                "balanceCurrency" -> {
                    // Same Currency rule as currency.
                    balanceCurrency = (value as? Currency ?: return)
                }

                "isRecurringBilling" -> {
                    isRecurringBilling = (value as? Boolean ?: return)
                }

                "hasSavedInstrument" -> {
                    hasSavedInstrument = (value as? Boolean ?: return)
                }

                "hasActiveInstrument" -> {
                    hasActiveInstrument = (value as? Boolean ?: return)
                }

                "gwPaymentSessionId" -> {
                    gwPaymentSessionId = (value as? String ?: return)
                }

                "isThirdPartyRedirect" -> {
                    isThirdPartyRedirect = (value as? Boolean ?: return)
                }

                "bankName" -> {
                    bankName = (value as? String ?: return)
                }

                "slipId" -> {
                    slipId = (value as? String ?: return)
                }

                "isIframeEmbedded" -> {
                    isIframeEmbedded = (value as? Boolean ?: return)
                }

                "isRenneNixMobile" -> {
                    // Reached with the value of P_IS_TRUSTED_MERCHANT_MOBILE as the key, since the
                    // branch matches that value, not the constant's name.
                    isRenneNixMobile = (value as? Boolean ?: return)
                }

                "action" -> {
                    // Last branch. A new property needs its own branch above the else; without
                    // one, its key would pass the PROPERTY_NAMES check and then change nothing.
                    action = (value as? String ?: return)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    // Folds the 49 properties in the same order as equals, starting from 0 and applying the
    // multiply-by-31 step; a null adds 0, and Int overflow wraps without error. An event with
    // every property null hashes to 0 whatever en holds. One with only action = "a" hashes to 97,
    // because "a".hashCode() is 97 and every earlier step leaves 0.
    override fun hashCode(): Int {
        var result = 0
        // With only gwSessionId set and its hash h, the final result is h times 31 to the 48th
        // power, wrapped to Int, since 48 more steps follow this one.
        result = 31 * result + if (gwSessionId != null) gwSessionId.hashCode() else 0
        // An enum's hashCode is identity-based, so hashes of events with gwSource set can differ
        // from one JVM run to the next. The same holds for gwCheckoutType and for instrumentType
        // if it is an enum type.
        result = 31 * result + if (gwSource != null) gwSource.hashCode() else 0
        result = 31 * result + if (merchantId != null) merchantId.hashCode() else 0
        result = 31 * result + if (merchantGroupId != null) merchantGroupId.hashCode() else 0
        result = 31 * result + if (merchantGroupName != null) merchantGroupName.hashCode() else 0
        result = 31 * result + if (merchantCountry != null) merchantCountry.hashCode() else 0
        result = 31 * result + if (merchantEntity != null) merchantEntity.hashCode() else 0
        result = 31 * result + if (merchantGroupClass != null) merchantGroupClass.hashCode() else 0
        result = 31 * result + if (merchantGroupSubClass != null) merchantGroupSubClass.hashCode() else 0
        // Boolean hashes are fixed: true adds 1231 and false adds 1237, so null, true and false
        // give three different contributions.
        result = 31 * result + if (merchantHasWco != null) merchantHasWco.hashCode() else 0
        result = 31 * result + if (merchantHasQco != null) merchantHasQco.hashCode() else 0
        // Boxed Double hashes by its bit pattern. Adding 0.0 turns -0.0 into 0.0, so the two hash
        // alike, as they compare equal in equals. The same holds for amountEur, totalBalanceEUR
        // and acceptedBalanceEUR.
        result = 31 * result + (amount?.let { (it + 0.0).hashCode() } ?: 0)
        // Uses Currency's hashCode, which has to agree with the Currency equals used in equals for
        // the two methods to stay consistent.
        result = 31 * result + if (currency != null) currency.hashCode() else 0
        result = 31 * result + (amountEur?.let { (it + 0.0).hashCode() } ?: 0)
        result = 31 * result + if (ipCountry != null) ipCountry.hashCode() else 0
        result = 31 * result + if (gwLoadScreen != null) gwLoadScreen.hashCode() else 0
        result = 31 * result + if (qcoGatewayType != null) qcoGatewayType.hashCode() else 0
        // A list's hash is built from its elements in order, matching the element-wise list
        // equality in equals.
        result = 31 * result + if (qcoPaymentOptions != null) qcoPaymentOptions.hashCode() else 0
        result = 31 * result + if (wcoPaymentOptions != null) wcoPaymentOptions.hashCode() else 0
        result = 31 * result + if (wcoOptionSelected != null) wcoOptionSelected.hashCode() else 0
        result = 31 * result + if (wcoLoginOptions != null) wcoLoginOptions.hashCode() else 0
        result = 31 * result + (totalBalanceEUR?.let { (it + 0.0).hashCode() } ?: 0)
        result = 31 * result + (acceptedBalanceEUR?.let { (it + 0.0).hashCode() } ?: 0)
        result = 31 * result + if (isTotalBalanceSufficient != null) isTotalBalanceSufficient.hashCode() else 0
        result = 31 * result + if (isAcceptedBalanceSufficient != null) isAcceptedBalanceSufficient.hashCode() else 0
        // One statement split over two lines; it still adds a single step.
        result = 31 * result + if (isAcceptedBalanceSameCurrencySufficient != null)
            isAcceptedBalanceSameCurrencySufficient.hashCode() else 0
        result = 31 * result + if (isFastLane != null) isFastLane.hashCode() else 0
        result = 31 * result + if (isInitialFastLane != null) isInitialFastLane.hashCode() else 0
        result = 31 * result + if (isStraightThroughRedirect != null) isStraightThroughRedirect.hashCode() else 0
        result = 31 * result + if (hasMultiCurrency != null) hasMultiCurrency.hashCode() else 0
        result = 31 * result + if (hasActiveFiatBalance != null) hasActiveFiatBalance.hashCode() else 0
        result = 31 * result + if (hasActiveCryptoBalance != null) hasActiveCryptoBalance.hashCode() else 0
        result = 31 * result + if (isRememberMe != null) isRememberMe.hashCode() else 0
        result = 31 * result + if (loginId != null) loginId.hashCode() else 0
        result = 31 * result + if (gwCheckoutType != null) gwCheckoutType.hashCode() else 0
        result = 31 * result + if (paymentOptions != null) paymentOptions.hashCode() else 0
        result = 31 * result + if (paymentInstrument != null) paymentInstrument.hashCode() else 0
        result = 31 * result + if (instrumentType != null) instrumentType.hashCode() else 0
        result = 31 * result + if (balanceCurrency != null) balanceCurrency.hashCode() else 0
        result = 31 * result + if (isRecurringBilling != null) isRecurringBilling.hashCode() else 0
        result = 31 * result + if (hasSavedInstrument != null) hasSavedInstrument.hashCode() else 0
        result = 31 * result + if (hasActiveInstrument != null) hasActiveInstrument.hashCode() else 0
        result = 31 * result + if (gwPaymentSessionId != null) gwPaymentSessionId.hashCode() else 0
        result = 31 * result + if (isThirdPartyRedirect != null) isThirdPartyRedirect.hashCode() else 0
        result = 31 * result + if (bankName != null) bankName.hashCode() else 0
        result = 31 * result + if (slipId != null) slipId.hashCode() else 0
        result = 31 * result + if (isIframeEmbedded != null) isIframeEmbedded.hashCode() else 0
        result = 31 * result + if (isRenneNixMobile != null) isRenneNixMobile.hashCode() else 0
        result = 31 * result + if (action != null) action.hashCode() else 0
        // Nothing is cached, so each call recomputes all 49 steps. Changing any var changes the
        // hash, which matters while the event sits in a HashSet or serves as a HashMap key.
        return result
    }

    // Prints the 49 properties in constructor order, leaves out en, and shows null for unset
    // values. Enums print their constant name, so gwSource shows SKRILL here but "Skrill" in the
    // JSON; a Double shows as, e.g., 10.0.
    override fun toString(): String =
        "RenneNixOptIn(gwSessionId=$gwSessionId, gwSource=$gwSource, merchantId=$merchantId, " +
                "merchantGroupId=$merchantGroupId, merchantGroupName=$merchantGroupName, " +
                "merchantCountry=$merchantCountry, merchantEntity=$merchantEntity, " +
                "merchantGroupClass=$merchantGroupClass, merchantGroupSubClass=$merchantGroupSubClass, " +
                "merchantHasWco=$merchantHasWco, merchantHasQco=$merchantHasQco, amount=$amount, " +
                "currency=$currency, amountEur=$amountEur, ipCountry=$ipCountry, gwLoadScreen=$gwLoadScreen, " +
                "qcoGatewayType=$qcoGatewayType, qcoPaymentOptions=$qcoPaymentOptions, " +
                "wcoPaymentOptions=$wcoPaymentOptions, wcoOptionSelected=$wcoOptionSelected, " +
                "wcoLoginOptions=$wcoLoginOptions, totalBalanceEUR=$totalBalanceEUR, " +
                "acceptedBalanceEUR=$acceptedBalanceEUR, isTotalBalanceSufficient=$isTotalBalanceSufficient, " +
                "isAcceptedBalanceSufficient=$isAcceptedBalanceSufficient, " +
                "isAcceptedBalanceSameCurrencySufficient=$isAcceptedBalanceSameCurrencySufficient, " +
                "isFastLane=$isFastLane, isInitialFastLane=$isInitialFastLane, " +
                "isStraightThroughRedirect=$isStraightThroughRedirect, hasMultiCurrency=$hasMultiCurrency, " +
                "hasActiveFiatBalance=$hasActiveFiatBalance, hasActiveCryptoBalance=$hasActiveCryptoBalance, " +
                "isRememberMe=$isRememberMe, loginId=$loginId, gwCheckoutType=$gwCheckoutType, " +
                "paymentOptions=$paymentOptions, paymentInstrument=$paymentInstrument, " +
                "instrumentType=$instrumentType, balanceCurrency=$balanceCurrency, " +
                "isRecurringBilling=$isRecurringBilling, hasSavedInstrument=$hasSavedInstrument, " +
                "hasActiveInstrument=$hasActiveInstrument, gwPaymentSessionId=$gwPaymentSessionId, " +
                "isThirdPartyRedirect=$isThirdPartyRedirect, bankName=$bankName, slipId=$slipId, " +
                "isIframeEmbedded=$isIframeEmbedded, isRenneNixMobile=$isRenneNixMobile, " +
                "action=$action)"
}
