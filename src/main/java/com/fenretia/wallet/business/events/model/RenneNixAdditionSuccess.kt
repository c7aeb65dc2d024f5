/*
 * Holds the attributes of one successful-addition event as a mutable Jackson model, and serves
 * them two ways. Jackson writes the constructor properties plus the event name "en" as JSON keys
 * in the order fixed by @JsonPropertyOrder. The EventData side reads and writes the same values by
 * string key through propertyNames, getProperty and setProperty. Both sides use the P_ constants
 * as their key set, but the two when blocks match on literal copies of those strings. The
 * hand-written hashCode and toString cover the constructor fields only and leave out en.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.annotation.JsonIgnore

@JsonPropertyOrder(
    "en", "gwSessionId", "gwSource", "merchantId",
    "merchantGroupId", "merchantGroupName", "merchantCountry", "merchantEntity",
    "merchantGroupClass",
    "merchantGroupSubClass", "merchantHasWco", "merchantHasQco",
    "amount", "currency", "amountEur", "ipCountry", "gwLoadScreen",
    "qcoGatewayType", "qcoPaymentOptions", "wcoPaymentOptions",
    "wcoOptionSelected", "wcoLoginOptions",
    "totalBalanceEUR", "acceptedBalanceEUR",
    "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
    "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance",
    "isRememberMe", "loginId",
    "gwCheckoutType", "paymentOptions",
    "paymentInstrument", "instrumentType", "balanceCurrency",
    "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument", "gwPaymentSessionId",
    "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded",
    "isRenneNixMobile"
)
data class RenneNixAdditionSuccess @JvmOverloads constructor(

    /**
     * Gateway session ID.
     */
    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null,

    /**
     * Gateway source.
     */
    @JsonProperty(P_GW_SOURCE)
    var gwSource: GwSourceEnum? = null,

    /**
     * Identifier of the merchant.
     */
    @JsonProperty(P_MERCHANT_ID)
    var merchantId: String? = null,

    /**
     * Identifier of a group which the merchant belongs to.
     */
    @JsonProperty(P_MERCHANT_GROUP_ID)
    var merchantGroupId: String? = null,

    /**
     * Name of a group which the merchant belongs to.
     */
    @JsonProperty(P_MERCHANT_GROUP_NAME)
    var merchantGroupName: String? = null,

    /**
     * Country of a merchant.
     */
    @JsonProperty(P_MERCHANT_COUNTRY)
    var merchantCountry: String? = null,

    /**
     * Entity of a merchant.
     */
    @JsonProperty(P_MERCHANT_ENTITY)
    var merchantEntity: MerchantEntity? = null,

    /**
     * Class of a merchant group.
     */
    @JsonProperty(P_MERCHANT_GROUP_CLASS)
    var merchantGroupClass: String? = null,

    /**
     * Sub-class of a merchant group.
     */
    @JsonProperty(P_MERCHANT_GROUP_SUB_CLASS)
    var merchantGroupSubClass: String? = null,

    /**
     * True if a merchant has WCO.
     */
    @JsonProperty(P_MERCHANT_HAS_WCO)
    var merchantHasWco: Boolean? = null,

    /**
     * True if a merchant has QCO.
     */
    @JsonProperty(P_MERCHANT_HAS_QCO)
    var merchantHasQco: Boolean? = null,

    /**
     * Amount of the transaction.
     */
    @JsonProperty(P_AMOUNT)
    var amount: Double? = null,

    /**
     * Currency.
     */
    @JsonProperty(P_CURRENCY)
    var currency: Currency? = null,

    /**
     * [amount] in EUR.
     */
    @JsonProperty(P_AMOUNT_EUR)
    var amountEur: Double? = null,

    /**
     * Country of the IP address.
     */
    @JsonProperty(P_IP_COUNTRY)
    var ipCountry: String? = null,

    /**
     * Gateway load screen.
     */
    @JsonProperty(P_GW_LOAD_SCREEN)
    var gwLoadScreen: String? = null,

    /**
     * QCO gateway type.
     */
    @JsonProperty(P_QCO_GATEWAY_TYPE)
    var qcoGatewayType: String? = null,

    /**
     * Available QCO payment options.
     */
    @JsonProperty(P_QCO_PAYMENT_OPTIONS)
    var qcoPaymentOptions: List<String>? = null,

    /**
     * Available WCO payment options.
     */
    @JsonProperty(P_WCO_PAYMENT_OPTIONS)
    var wcoPaymentOptions: List<String>? = null,

    /**
     * Selected WCO option.
     */
    @JsonProperty(P_WCO_OPTION_SELECTED)
    var wcoOptionSelected: String? = null,

    /**
     * Available WCO login options.
     */
    @JsonProperty(P_WCO_LOGIN_OPTIONS)
    var wcoLoginOptions: List<String>? = null,

    /**
     * User's total balance in EUR.
     */
    @JsonProperty(P_TOTAL_BALANCE_E_U_R)
    var totalBalanceEUR: Double? = null,

    /**
     * User's accepted balance in EUR.
     */
    @JsonProperty(P_ACCEPTED_BALANCE_E_U_R)
    var acceptedBalanceEUR: Double? = null,

    /**
     * True if user's total balance is sufficient for the transaction.
     */
    @JsonProperty(P_IS_TOTAL_BALANCE_SUFFICIENT)
    var isTotalBalanceSufficient: Boolean? = null,

    /**
     * True if user's accepted balance is sufficient for the transaction.
     */
    @JsonProperty(P_IS_ACCEPTED_BALANCE_SUFFICIENT)
    var isAcceptedBalanceSufficient: Boolean? = null,

    /**
     * True if user's accepted balance in the same currency is sufficient for the transaction.
     */
    @JsonProperty(P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT)
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

    /**
     * True if this is a fast lane purchase.
     */
    @JsonProperty(P_IS_FAST_LANE)
    var isFastLane: Boolean? = null,

    /**
     * True if this is an initial fast lane purchase.
     */
    @JsonProperty(P_IS_INITIAL_FAST_LANE)
    var isInitialFastLane: Boolean? = null,

    /**
     * True if this is a straight-through redirect.
     */
    @JsonProperty(P_IS_STRAIGHT_THROUGH_REDIRECT)
    var isStraightThroughRedirect: Boolean? = null,

    /**
     * True if user has multi-currency.
     */
    @JsonProperty(P_HAS_MULTI_CURRENCY)
    var hasMultiCurrency: Boolean? = null,

    /**
     * True if user has an active fiat balance.
     */
    @JsonProperty(P_HAS_ACTIVE_FIAT_BALANCE)
    var hasActiveFiatBalance: Boolean? = null,

    /**
     * True if user has an active crypto balance.
     */
    @JsonProperty(P_HAS_ACTIVE_CRYPTO_BALANCE)
    var hasActiveCryptoBalance: Boolean? = null,

    /**
     * True if the user will be remembered after login.
     */
    @JsonProperty(P_IS_REMEMBER_ME)
    var isRememberMe: Boolean? = null,

    /**
     * User's login id.
     */
    @JsonProperty(P_LOGIN_ID)
    var loginId: String? = null,

    /**
     * Gateway checkout type.
     */
    @JsonProperty(P_GW_CHECKOUT_TYPE)
    var gwCheckoutType: GwCheckoutTypeEnum? = null,

    /**
     * Payment options.
     */
    @JsonProperty(P_PAYMENT_OPTIONS)
    var paymentOptions: List<String>? = null,

    /**
     * Payment instrument.
     */
    @JsonProperty(P_PAYMENT_INSTRUMENT)
    var paymentInstrument: String? = null,

    /**
     * Type of the payment instrument.
     */
    @JsonProperty(P_INSTRUMENT_TYPE)
    var instrumentType: InstrumentTypeEnum? = null,

    /**
     * Currency of the balance.
     */
    @JsonProperty(P_BALANCE_CURRENCY)
    var balanceCurrency: Currency? = null,

    /**
     * True if this is recurring billing.
     */
    @JsonProperty(P_IS_RECURRING_BILLING)
    var isRecurringBilling: Boolean? = null,

    /**
     * True if user has a saved instrument.
     */
    @JsonProperty(P_HAS_SAVED_INSTRUMENT)
    var hasSavedInstrument: Boolean? = null,

    /**
     * True if user has an active instrument.
     */
    @JsonProperty(P_HAS_ACTIVE_INSTRUMENT)
    var hasActiveInstrument: Boolean? = null,

    /**
     * Gateway payment session ID.
     */
    @JsonProperty(P_GW_PAYMENT_SESSION_ID)
    var gwPaymentSessionId: String? = null,

    /**
     * True if this is a third-party redirect.
     */
    @JsonProperty(P_IS_THIRD_PARTY_REDIRECT)
    var isThirdPartyRedirect: Boolean? = null,

    /**
     * Name of the bank.
     */
    @JsonProperty(P_BANK_NAME)
    var bankName: String? = null,

    /**
     * Slip identifier.
     */
    @JsonProperty(P_SLIP_ID)
    var slipId: String? = null,

    /**
     * True if the checkout is embedded in an iframe.
     */
    @JsonProperty(P_IS_IFRAME_EMBEDDED)
    var isIframeEmbedded: Boolean? = null,

    /**
     * True means that flow has been executed in Trusted Merchant Mobile mode.
     */
    @JsonProperty(P_IS_TRUSTED_MERCHANT_MOBILE)
    var isRenneNixMobile: Boolean? = null

) : EventData {

    /**
     * Gateway checkout type.
     */
    enum class GwCheckoutTypeEnum(val value: String) {
        @JsonProperty("WCO")
        WCO("WCO"),
        @JsonProperty("QCO")
        QCO("QCO")
    }

    /**
     * Gateway source.
     */
    enum class GwSourceEnum(val value: String) {
        @JsonProperty("Skrill")
        SKRILL("Skrill"),
        @JsonProperty("Neteller")
        NETELLER("Neteller"),
        @JsonProperty("Binance")
        BINANCE("Binance"),
        /**
         * For this constant the serialized string and the constant name are spelled the same.
         */
        @JsonProperty("FTX")
        FTX("FTX")
    }

    // Declared in the body rather than the constructor, so it is outside the data-class equals and
    // copy, outside hashCode and toString below, and outside PROPERTY_NAMES. It starts as NAME,
    // and @JsonPropertyOrder puts it first in the JSON.
    @JsonProperty("en")
    override var en: String = NAME

    // Always returns the constant NAME, even if en has been reassigned to something else.
    fun getName(): String = NAME

    // The P_ constants are the JSON keys used by the @JsonProperty annotations and the keys
    // accepted by getProperty and setProperty. Each value must stay equal to the matching string
    // literal in those two when blocks.
    companion object {
        /**
         * The event name. It is the default of en and the return value of getName.
         */
        const val NAME = "RenneNixAdditionSuccess"
        /**
         * Changing a key's value here renames it in the JSON at once, but getProperty and
         * setProperty still compare against the old literal. For that key they would then return
         * null or do nothing.
         */
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_GW_SOURCE = "gwSource"
        const val P_MERCHANT_ID = "merchantId"
        const val P_MERCHANT_GROUP_ID = "merchantGroupId"
        const val P_MERCHANT_GROUP_NAME = "merchantGroupName"
        const val P_MERCHANT_COUNTRY = "merchantCountry"
        const val P_MERCHANT_ENTITY = "merchantEntity"
        const val P_MERCHANT_GROUP_CLASS = "merchantGroupClass"
        const val P_MERCHANT_GROUP_SUB_CLASS = "merchantGroupSubClass"
        const val P_MERCHANT_HAS_WCO = "merchantHasWco"
        const val P_MERCHANT_HAS_QCO = "merchantHasQco"
        const val P_AMOUNT = "amount"
        const val P_CURRENCY = "currency"
        const val P_AMOUNT_EUR = "amountEur"
        const val P_IP_COUNTRY = "ipCountry"
        const val P_GW_LOAD_SCREEN = "gwLoadScreen"
        const val P_QCO_GATEWAY_TYPE = "qcoGatewayType"
        const val P_QCO_PAYMENT_OPTIONS = "qcoPaymentOptions"
        const val P_WCO_PAYMENT_OPTIONS = "wcoPaymentOptions"
        const val P_WCO_OPTION_SELECTED = "wcoOptionSelected"
        const val P_WCO_LOGIN_OPTIONS = "wcoLoginOptions"
        /**
         * The constant's name spells EUR with underscores, but the key it holds is written as
         * totalBalanceEUR, the same as the field.
         */
        const val P_TOTAL_BALANCE_E_U_R = "totalBalanceEUR"
        const val P_ACCEPTED_BALANCE_E_U_R = "acceptedBalanceEUR"
        const val P_IS_TOTAL_BALANCE_SUFFICIENT = "isTotalBalanceSufficient"
        const val P_IS_ACCEPTED_BALANCE_SUFFICIENT = "isAcceptedBalanceSufficient"
        const val P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT = "isAcceptedBalanceSameCurrencySufficient"
        const val P_IS_FAST_LANE = "isFastLane"
        const val P_IS_INITIAL_FAST_LANE = "isInitialFastLane"
        const val P_IS_STRAIGHT_THROUGH_REDIRECT = "isStraightThroughRedirect"
        const val P_HAS_MULTI_CURRENCY = "hasMultiCurrency"
        const val P_HAS_ACTIVE_FIAT_BALANCE = "hasActiveFiatBalance"
        const val P_HAS_ACTIVE_CRYPTO_BALANCE = "hasActiveCryptoBalance"
        const val P_IS_REMEMBER_ME = "isRememberMe"
        const val P_LOGIN_ID = "loginId"
        const val P_GW_CHECKOUT_TYPE = "gwCheckoutType"
        const val P_PAYMENT_OPTIONS = "paymentOptions"
        const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
        const val P_INSTRUMENT_TYPE = "instrumentType"
        const val P_BALANCE_CURRENCY = "balanceCurrency"
        const val P_IS_RECURRING_BILLING = "isRecurringBilling"
        const val P_HAS_SAVED_INSTRUMENT = "hasSavedInstrument"
        const val P_HAS_ACTIVE_INSTRUMENT = "hasActiveInstrument"
        const val P_GW_PAYMENT_SESSION_ID = "gwPaymentSessionId"
        const val P_IS_THIRD_PARTY_REDIRECT = "isThirdPartyRedirect"
        const val P_BANK_NAME = "bankName"
        const val P_SLIP_ID = "slipId"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"
        /**
         * The constant's name and its value differ. JSON and the accessors use only the value,
         * which equals the field name isRenneNixMobile.
         */
        const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"

        /**
         * Built once for the class and shared by all instances. setOf keeps insertion order, so
         * iterating it gives the keys in field-declaration order. It acts as the guard set for
         * getProperty and setProperty, and "en" is not in it.
         */
        val PROPERTY_NAMES = setOf(P_GW_SESSION_ID, P_GW_SOURCE, P_MERCHANT_ID,
            P_MERCHANT_GROUP_ID, P_MERCHANT_GROUP_NAME, P_MERCHANT_COUNTRY, P_MERCHANT_ENTITY, P_MERCHANT_GROUP_CLASS,
            P_MERCHANT_GROUP_SUB_CLASS, P_MERCHANT_HAS_WCO, P_MERCHANT_HAS_QCO,
            P_AMOUNT, P_CURRENCY, P_AMOUNT_EUR, P_IP_COUNTRY, P_GW_LOAD_SCREEN,
            P_QCO_GATEWAY_TYPE, P_QCO_PAYMENT_OPTIONS, P_WCO_PAYMENT_OPTIONS, P_WCO_OPTION_SELECTED,
            P_WCO_LOGIN_OPTIONS,
            P_TOTAL_BALANCE_E_U_R, P_ACCEPTED_BALANCE_E_U_R,
            P_IS_TOTAL_BALANCE_SUFFICIENT, P_IS_ACCEPTED_BALANCE_SUFFICIENT,
            P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT,
            P_IS_FAST_LANE, P_IS_INITIAL_FAST_LANE,
            P_IS_STRAIGHT_THROUGH_REDIRECT, P_HAS_MULTI_CURRENCY, P_HAS_ACTIVE_FIAT_BALANCE,
            P_HAS_ACTIVE_CRYPTO_BALANCE, P_IS_REMEMBER_ME, P_LOGIN_ID, P_GW_CHECKOUT_TYPE, P_PAYMENT_OPTIONS,
            P_PAYMENT_INSTRUMENT, P_INSTRUMENT_TYPE, P_BALANCE_CURRENCY, P_IS_RECURRING_BILLING,
            P_HAS_SAVED_INSTRUMENT, P_HAS_ACTIVE_INSTRUMENT, P_GW_PAYMENT_SESSION_ID, P_IS_THIRD_PARTY_REDIRECT,
            P_BANK_NAME, P_SLIP_ID, P_IS_IFRAME_EMBEDDED, P_IS_TRUSTED_MERCHANT_MOBILE)
    }

    // Returns the shared companion set itself, typed as a read-only Set, so every instance reports
    // the same keys.
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // @JsonIgnore keeps this string-keyed accessor out of Jackson's mapping, so the JSON shape
    // comes only from the annotated properties. The method returns the current value of the
    // property named by propertyName, or null.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Membership in PROPERTY_NAMES is checked first. A name outside the set, such as "en",
        // never reaches the when below.
        return if (PROPERTY_NAMES.contains(propertyName)) {
            // The branches are not in declaration order; matching is by string equality, so their
            // order does not change the result. Each name in PROPERTY_NAMES has exactly one branch
            // here.
            when (propertyName) {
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

        } else {
            // An unknown name returns null, and so does a known property that is unset. A null
            // result alone does not tell the caller which case occurred.
            null
        }
    }

    // Assigns a known property by name; null values and values of the wrong type are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A name outside PROPERTY_NAMES falls through without an exception and leaves the object
        // unchanged.
        if (PROPERTY_NAMES.contains(propertyName)) {
            // Returning early on null means this method can set a field but can never clear it
            // back to null. Clearing has to go through the var directly.
            if (value == null) return
            // Each branch checks the runtime type, and the negative check smart-casts value for
            // the assignment. No numeric conversion happens: setProperty("amount", 5) passes a
            // boxed Int, fails the Double check and is dropped, while setProperty("amount", 5.0)
            // is stored. List fields are tested against List<*> because element types are erased
            // at runtime, and then cast to List<String>.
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

    // Combines the constructor fields in declaration order with the usual 31 multiplier and Int
    // wrap-around; en is not included, matching the data-class equals. The fields are vars, so
    // changing any of them changes the hash. An instance mutated after being put in a hash-based
    // set or map may then not be found under its new hash.
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver yields 0 for null. A null gwSessionId starts
        // the result at 0, and every other null field adds 0 at its step.
        var result = gwSessionId.hashCode()
        // Each step multiplies the running result by 31 before adding the next field. Reordering
        // these lines changes every hash value even though equality stays the same.
        result = 31 * result + gwSource.hashCode()
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + merchantGroupId.hashCode()
        result = 31 * result + merchantGroupName.hashCode()
        result = 31 * result + merchantCountry.hashCode()
        result = 31 * result + merchantEntity.hashCode()
        result = 31 * result + merchantGroupClass.hashCode()
        result = 31 * result + merchantGroupSubClass.hashCode()
        result = 31 * result + merchantHasWco.hashCode()
        result = 31 * result + merchantHasQco.hashCode()
        // A Double hashes through its boxed value's bits, so 0.0 and -0.0 give different hashes.
        // This matches the data-class equals on boxed Doubles, which also treats them as
        // different.
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + amountEur.hashCode()
        result = 31 * result + ipCountry.hashCode()
        result = 31 * result + gwLoadScreen.hashCode()
        result = 31 * result + qcoGatewayType.hashCode()
        // A List hashes by its elements in order. Two lists with the same strings in the same
        // order add the same amount, and a reordered list usually does not.
        result = 31 * result + qcoPaymentOptions.hashCode()
        result = 31 * result + wcoPaymentOptions.hashCode()
        result = 31 * result + wcoOptionSelected.hashCode()
        result = 31 * result + wcoLoginOptions.hashCode()
        result = 31 * result + totalBalanceEUR.hashCode()
        result = 31 * result + acceptedBalanceEUR.hashCode()
        // A boxed Boolean hashes to 1231 for true and 1237 for false. A null flag adds 0, so null,
        // true and false each give different contributions.
        result = 31 * result + isTotalBalanceSufficient.hashCode()
        result = 31 * result + isAcceptedBalanceSufficient.hashCode()
        result = 31 * result + isAcceptedBalanceSameCurrencySufficient.hashCode()
        result = 31 * result + isFastLane.hashCode()
        result = 31 * result + isInitialFastLane.hashCode()
        result = 31 * result + isStraightThroughRedirect.hashCode()
        result = 31 * result + hasMultiCurrency.hashCode()
        result = 31 * result + hasActiveFiatBalance.hashCode()
        result = 31 * result + hasActiveCryptoBalance.hashCode()
        result = 31 * result + isRememberMe.hashCode()
        result = 31 * result + loginId.hashCode()
        result = 31 * result + gwCheckoutType.hashCode()
        result = 31 * result + paymentOptions.hashCode()
        result = 31 * result + paymentInstrument.hashCode()
        result = 31 * result + instrumentType.hashCode()
        result = 31 * result + balanceCurrency.hashCode()
        result = 31 * result + isRecurringBilling.hashCode()
        result = 31 * result + hasSavedInstrument.hashCode()
        result = 31 * result + hasActiveInstrument.hashCode()
        result = 31 * result + gwPaymentSessionId.hashCode()
        result = 31 * result + isThirdPartyRedirect.hashCode()
        result = 31 * result + bankName.hashCode()
        result = 31 * result + slipId.hashCode()
        result = 31 * result + isIframeEmbedded.hashCode()
        // The last field is added without being multiplied again. If every other field is null and
        // isRenneNixMobile is true, all earlier steps stay 0 and the result is 1231.
        result = 31 * result + isRenneNixMobile.hashCode()
        // With every field null the result is 0.
        return result
    }

    // Builds a data-class-style text listing each constructor field in declaration order. en is
    // not listed.
    override fun toString(): String {
        // Each local shadows the property of the same name. Every var is read once here, and the
        // template below uses these locals.
        val gwSessionId = gwSessionId
        val gwSource = gwSource
        val merchantId = merchantId
        val merchantGroupId = merchantGroupId
        val merchantGroupName = merchantGroupName
        val merchantCountry = merchantCountry
        val merchantEntity = merchantEntity
        val merchantGroupClass = merchantGroupClass
        val merchantGroupSubClass = merchantGroupSubClass
        val merchantHasWco = merchantHasWco
        val merchantHasQco = merchantHasQco
        val amount = amount
        val currency = currency
        val amountEur = amountEur
        val ipCountry = ipCountry
        val gwLoadScreen = gwLoadScreen
        val qcoGatewayType = qcoGatewayType
        val qcoPaymentOptions = qcoPaymentOptions
        val wcoPaymentOptions = wcoPaymentOptions
        val wcoOptionSelected = wcoOptionSelected
        val wcoLoginOptions = wcoLoginOptions
        val totalBalanceEUR = totalBalanceEUR
        val acceptedBalanceEUR = acceptedBalanceEUR
        val isTotalBalanceSufficient = isTotalBalanceSufficient
        val isAcceptedBalanceSufficient = isAcceptedBalanceSufficient
        val isAcceptedBalanceSameCurrencySufficient = isAcceptedBalanceSameCurrencySufficient
        val isFastLane = isFastLane
        val isInitialFastLane = isInitialFastLane
        val isStraightThroughRedirect = isStraightThroughRedirect
        val hasMultiCurrency = hasMultiCurrency
        val hasActiveFiatBalance = hasActiveFiatBalance
        val hasActiveCryptoBalance = hasActiveCryptoBalance
        val isRememberMe = isRememberMe
        val loginId = loginId
        val gwCheckoutType = gwCheckoutType
        val paymentOptions = paymentOptions
        val paymentInstrument = paymentInstrument
        val instrumentType = instrumentType
        val balanceCurrency = balanceCurrency
        val isRecurringBilling = isRecurringBilling
        val hasSavedInstrument = hasSavedInstrument
        val hasActiveInstrument = hasActiveInstrument
        val gwPaymentSessionId = gwPaymentSessionId
        val isThirdPartyRedirect = isThirdPartyRedirect
        val bankName = bankName
        val slipId = slipId
        val isIframeEmbedded = isIframeEmbedded
        val isRenneNixMobile = isRenneNixMobile
        // A null field prints as "null". For example, an empty instance yields
        // "RenneNixAdditionSuccess(gwSessionId=null, gwSource=null, …)". Lists print through their
        // own toString, such as "[a, b]". The labels are literal text, so renaming a field means
        // editing this string by hand.
        return "RenneNixAdditionSuccess(gwSessionId=$gwSessionId, gwSource=$gwSource, merchantId=$merchantId, merchantGroupId=$merchantGroupId, merchantGroupName=$merchantGroupName, merchantCountry=$merchantCountry, merchantEntity=$merchantEntity, merchantGroupClass=$merchantGroupClass, merchantGroupSubClass=$merchantGroupSubClass, merchantHasWco=$merchantHasWco, merchantHasQco=$merchantHasQco, amount=$amount, currency=$currency, amountEur=$amountEur, ipCountry=$ipCountry, gwLoadScreen=$gwLoadScreen, qcoGatewayType=$qcoGatewayType, qcoPaymentOptions=$qcoPaymentOptions, wcoPaymentOptions=$wcoPaymentOptions, wcoOptionSelected=$wcoOptionSelected, wcoLoginOptions=$wcoLoginOptions, totalBalanceEUR=$totalBalanceEUR, acceptedBalanceEUR=$acceptedBalanceEUR, isTotalBalanceSufficient=$isTotalBalanceSufficient, isAcceptedBalanceSufficient=$isAcceptedBalanceSufficient, isAcceptedBalanceSameCurrencySufficient=$isAcceptedBalanceSameCurrencySufficient, isFastLane=$isFastLane, isInitialFastLane=$isInitialFastLane, isStraightThroughRedirect=$isStraightThroughRedirect, hasMultiCurrency=$hasMultiCurrency, hasActiveFiatBalance=$hasActiveFiatBalance, hasActiveCryptoBalance=$hasActiveCryptoBalance, isRememberMe=$isRememberMe, loginId=$loginId, gwCheckoutType=$gwCheckoutType, paymentOptions=$paymentOptions, paymentInstrument=$paymentInstrument, instrumentType=$instrumentType, balanceCurrency=$balanceCurrency, isRecurringBilling=$isRecurringBilling, hasSavedInstrument=$hasSavedInstrument, hasActiveInstrument=$hasActiveInstrument, gwPaymentSessionId=$gwPaymentSessionId, isThirdPartyRedirect=$isThirdPartyRedirect, bankName=$bankName, slipId=$slipId, isIframeEmbedded=$isIframeEmbedded, isRenneNixMobile=$isRenneNixMobile)"
    }
}
