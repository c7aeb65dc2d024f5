/*
 * Holds the data of an event about a failed payment as a set of nullable fields that Jackson
 * writes under fixed JSON keys, with "en" carrying the event name first. Callers can fill it
 * through the constructor defaults or by name: setProperty and getProperty first check the name
 * against PROPERTY_NAMES, then pick the field with a string match, and propertyNames exposes that
 * same set. equals, hashCode and toString are written out by hand over the 50 constructor fields,
 * and all three leave out "en". The key strings live in the companion constants, so each field's
 * name must agree across its annotation, the set and both string switches.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.annotation.JsonIgnore

@JsonPropertyOrder(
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
    "isIframeEmbedded",
    "isRenneNixMobile",
    "failureReason",
    "failureSubReason",
    "errorMessage"
)
data class RenneNixPaymentFailure @JvmOverloads constructor(

    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null,

    @JsonProperty(P_GW_SOURCE)
    var gwSource: GwSourceEnum? = null,

    @JsonProperty(P_MERCHANT_ID)
    var merchantId: String? = null,

    @JsonProperty(P_MERCHANT_GROUP_ID)
    var merchantGroupId: String? = null,

    @JsonProperty(P_MERCHANT_GROUP_NAME)
    var merchantGroupName: String? = null,

    @JsonProperty(P_MERCHANT_COUNTRY)
    var merchantCountry: String? = null,

    @JsonProperty(P_MERCHANT_ENTITY)
    var merchantEntity: MerchantEntity? = null,

    @JsonProperty(P_MERCHANT_GROUP_CLASS)
    var merchantGroupClass: String? = null,

    @JsonProperty(P_MERCHANT_GROUP_SUB_CLASS)
    var merchantGroupSubClass: String? = null,

    /**
     * Merchant has WCO enabled: true ; not enabled/existed: false
     */
    @JsonProperty(P_MERCHANT_HAS_WCO)
    var merchantHasWco: Boolean? = null,

    /**
     * Merchant has QCO enabled: true ; not enabled/existed: false
     */
    @JsonProperty(P_MERCHANT_HAS_QCO)
    var merchantHasQco: Boolean? = null,

    @JsonProperty(P_AMOUNT)
    var amount: Double? = null,

    @JsonProperty(P_CURRENCY)
    var currency: Currency? = null,

    @JsonProperty(P_AMOUNT_EUR)
    var amountEur: Double? = null,

    /**
     * Country of the IP
     */
    @JsonProperty(P_IP_COUNTRY)
    var ipCountry: String? = null,

    @JsonProperty(P_GW_LOAD_SCREEN)
    var gwLoadScreen: String? = null,

    @JsonProperty(P_QCO_GATEWAY_TYPE)
    var qcoGatewayType: String? = null,

    @JsonProperty(P_QCO_PAYMENT_OPTIONS)
    var qcoPaymentOptions: List<String>? = null,

    @JsonProperty(P_WCO_PAYMENT_OPTIONS)
    var wcoPaymentOptions: List<String>? = null,

    @JsonProperty(P_WCO_OPTION_SELECTED)
    var wcoOptionSelected: String? = null,

    @JsonProperty(P_WCO_LOGIN_OPTIONS)
    var wcoLoginOptions: List<String>? = null,

    /**
     * Wallet Balance in Euro
     */
    @JsonProperty(P_TOTAL_BALANCE_E_U_R)
    var totalBalanceEUR: Double? = null,

    /**
     * Balance from Configured currencies. Balance(EUR)
     */
    @JsonProperty(P_ACCEPTED_BALANCE_E_U_R)
    var acceptedBalanceEUR: Double? = null,

    /**
     * Is available balance greater than amount
     */
    @JsonProperty(P_IS_TOTAL_BALANCE_SUFFICIENT)
    var isTotalBalanceSufficient: Boolean? = null,

    /**
     * Is accepted currency balance greater than amount
     */
    @JsonProperty(P_IS_ACCEPTED_BALANCE_SUFFICIENT)
    var isAcceptedBalanceSufficient: Boolean? = null,

    /**
     * Is accepted same currency balance greater than amount
     */
    @JsonProperty(P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT)
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

    /**
     * Is FastLane
     */
    @JsonProperty(P_IS_FAST_LANE)
    var isFastLane: Boolean? = null,

    @JsonProperty(P_IS_INITIAL_FAST_LANE)
    var isInitialFastLane: Boolean? = null,

    /**
     * Set Straight to Checkout (Redirect)
     */
    @JsonProperty(P_IS_STRAIGHT_THROUGH_REDIRECT)
    var isStraightThroughRedirect: Boolean? = null,

    /**
     * Has Multi-currency
     */
    @JsonProperty(P_HAS_MULTI_CURRENCY)
    var hasMultiCurrency: Boolean? = null,

    /**
     * Has Active Fiat Wallet
     */
    @JsonProperty(P_HAS_ACTIVE_FIAT_BALANCE)
    var hasActiveFiatBalance: Boolean? = null,

    /**
     * Has Active Crypto Wallet
     */
    @JsonProperty(P_HAS_ACTIVE_CRYPTO_BALANCE)
    var hasActiveCryptoBalance: Boolean? = null,

    @JsonProperty(P_IS_REMEMBER_ME)
    var isRememberMe: Boolean? = null,

    @JsonProperty(P_LOGIN_ID)
    var loginId: String? = null,

    @JsonProperty(P_GW_CHECKOUT_TYPE)
    var gwCheckoutType: GwCheckoutTypeEnum? = null,

    /**
     * Different PaymentType used on Payment Screen
     */
    @JsonProperty(P_PAYMENT_OPTIONS)
    var paymentOptions: List<String>? = null,

    /**
     * Payment Instrument chosen for the purchase.
     */
    @JsonProperty(P_PAYMENT_INSTRUMENT)
    var paymentInstrument: String? = null,

    /**
     * Instrument's type.
     */
    @JsonProperty(P_INSTRUMENT_TYPE)
    var instrumentType: InstrumentTypeEnum? = null,

    /**
     * Currency code of balance
     */
    @JsonProperty(P_BALANCE_CURRENCY)
    var balanceCurrency: Currency? = null,

    /**
     * Is paid from Instrument Billing Interval
     */
    @JsonProperty(P_IS_RECURRING_BILLING)
    var isRecurringBilling: Boolean? = null,

    /**
     * Has Saved Instrument
     */
    @JsonProperty(P_HAS_SAVED_INSTRUMENT)
    var hasSavedInstrument: Boolean? = null,

    /**
     * Has Active Instrument
     */
    @JsonProperty(P_HAS_ACTIVE_INSTRUMENT)
    var hasActiveInstrument: Boolean? = null,

    /**
     * Gateway PaymentSessionId
     */
    @JsonProperty(P_GW_PAYMENT_SESSION_ID)
    var gwPaymentSessionId: String? = null,

    /**
     * Is ThirdParty Page Redirected
     */
    @JsonProperty(P_IS_THIRD_PARTY_REDIRECT)
    var isThirdPartyRedirect: Boolean? = null,

    /**
     * Bank Name used to ThirdParty Payment
     */
    @JsonProperty(P_BANK_NAME)
    var bankName: String? = null,

    /**
     * Is Iframe Embedded
     */
    @JsonProperty(P_IS_IFRAME_EMBEDDED)
    var isIframeEmbedded: Boolean? = null,

    /**
     * Is Trusted Merchant Mobile
     */
    @JsonProperty(P_IS_TRUSTED_MERCHANT_MOBILE)
    var isRenneNixMobile: Boolean? = null,

    @JsonProperty(P_FAILURE_REASON)
    var failureReason: String? = null,

    @JsonProperty(P_FAILURE_SUB_REASON)
    var failureSubReason: String? = null,

    @JsonProperty(P_ERROR_MESSAGE)
    var errorMessage: String? = null
) : EventData {

    // Declared in the body, not the constructor, so it is outside equals, hashCode, toString and
    // copy. @field: puts the Jackson annotation on the backing field. The value starts as NAME
    // and, being a var, can be reassigned.
    @field:JsonProperty("en")
    override var en: String = NAME

    // Each JsonProperty repeats the constant's value string. Keep the two identical when adding a
    // source.
    enum class GwSourceEnum(val value: String) {
        /**
         * Jackson reads and writes the annotation text, not the constant name SKRILL, in both
         * directions.
         */
        @JsonProperty("Skrill")
        SKRILL("Skrill"),
        @JsonProperty("Neteller")
        NETELLER("Neteller"),
        @JsonProperty("Binance")
        BINANCE("Binance"),
        @JsonProperty("FTX")
        FTX("FTX");
    }

    // Follows the same pairing as GwSourceEnum: Jackson uses the @JsonProperty text, and value
    // holds the identical string.
    enum class GwCheckoutTypeEnum(val value: String) {
        @JsonProperty("WCO")
        WCO("WCO"),
        @JsonProperty("QCO")
        QCO("QCO");
    }

    // Key constants are const so they can serve as annotation arguments. Adding a field means
    // touching the constructor, JsonPropertyOrder, a constant here, PROPERTY_NAMES, equals,
    // hashCode, toString and both switches in getProperty and setProperty. The switches match
    // string literals, not these constants, so they must be edited by hand.
    companion object {
        /**
         * Default value of "en" for every new instance, including those made by copy.
         */
        const val NAME = "RenneNixPaymentFailure"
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
        const val P_TOTAL_BALANCE_E_U_R = "totalBalanceEUR"
        const val P_ACCEPTED_BALANCE_E_U_R = "acceptedBalanceEUR"
        const val P_IS_TOTAL_BALANCE_SUFFICIENT = "isTotalBalanceSufficient"
        const val P_IS_ACCEPTED_BALANCE_SUFFICIENT = "isAcceptedBalanceSufficient"
        const val P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT =
            "isAcceptedBalanceSameCurrencySufficient"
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
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"
        /**
         * The constant name and its value differ. The value "isRenneNixMobile" is what appears in
         * JSON and what getProperty and setProperty accept, so renaming the constant alone changes
         * neither.
         */
        const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"
        const val P_FAILURE_REASON = "failureReason"
        const val P_FAILURE_SUB_REASON = "failureSubReason"
        const val P_ERROR_MESSAGE = "errorMessage"
        /**
         * Holds every payload property but not "en", unlike the JsonPropertyOrder annotation. setOf
         * keeps insertion order, so iteration follows constructor order.
         */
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
            P_IS_IFRAME_EMBEDDED,
            P_IS_TRUSTED_MERCHANT_MOBILE,
            P_FAILURE_REASON,
            P_FAILURE_SUB_REASON,
            P_ERROR_MESSAGE
        )
    }

    // Compares all constructor properties; the event name "en" is not part of equality.
    override fun equals(other: Any?): Boolean {
        // The same reference needs no field checks.
        if (this === other) return true
        // Exact class match via java.lang.Class. A data class is final, so only another
        // RenneNixPaymentFailure can pass.
        if (other == null || RenneNixPaymentFailure::class.java != other::class.java) {
            return false
        }
        // This cast cannot fail after the class check above, which also rejected null. From here
        // on, other is smart-cast for the field comparisons.
        other as RenneNixPaymentFailure

        // Fields are compared in constructor order with ==. For these nullable types, two nulls
        // count as equal and a null against a value counts as unequal. The first mismatch returns
        // false.
        if (gwSessionId != other.gwSessionId) return false
        if (gwSource != other.gwSource) return false
        if (merchantId != other.merchantId) return false
        if (merchantGroupId != other.merchantGroupId) return false
        if (merchantGroupName != other.merchantGroupName) return false
        if (merchantCountry != other.merchantCountry) return false
        if (merchantEntity != other.merchantEntity) return false
        if (merchantGroupClass != other.merchantGroupClass) return false
        if (merchantGroupSubClass != other.merchantGroupSubClass) return false
        // Boolean? has three states here: null is not equal to false, so an unset flag and an
        // explicit false make the events unequal.
        if (merchantHasWco != other.merchantHasWco) return false
        if (merchantHasQco != other.merchantHasQco) return false
        // Operands typed Double? are compared by IEEE rules, so 0.0 and -0.0 count as equal.
        // hashCode maps both to 0 to stay consistent with this.
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (amountEur != other.amountEur) return false
        if (ipCountry != other.ipCountry) return false
        if (gwLoadScreen != other.gwLoadScreen) return false
        if (qcoGatewayType != other.qcoGatewayType) return false
        // List equality goes element by element in order, so ["A","B"] and ["B","A"] differ. Two
        // empty lists are equal, but an empty list and null are not.
        if (qcoPaymentOptions != other.qcoPaymentOptions) return false
        if (wcoPaymentOptions != other.wcoPaymentOptions) return false
        if (wcoOptionSelected != other.wcoOptionSelected) return false
        if (wcoLoginOptions != other.wcoLoginOptions) return false
        if (totalBalanceEUR != other.totalBalanceEUR) return false
        if (acceptedBalanceEUR != other.acceptedBalanceEUR) return false
        if (isTotalBalanceSufficient != other.isTotalBalanceSufficient) return false
        if (isAcceptedBalanceSufficient != other.isAcceptedBalanceSufficient) return false
        if (isAcceptedBalanceSameCurrencySufficient != other.isAcceptedBalanceSameCurrencySufficient) {
            return false
        }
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
        if (isIframeEmbedded != other.isIframeEmbedded) return false
        if (isRenneNixMobile != other.isRenneNixMobile) return false
        if (failureReason != other.failureReason) return false
        if (failureSubReason != other.failureSubReason) return false
        if (errorMessage != other.errorMessage) return false
        // Reached only when all 50 fields matched. Because "en" was never compared, two events
        // that differ only in "en" are equal.
        return true
    }

    // "en" is a known property name but is not resolved here, so it yields null
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // The set check runs first and gates the when, so a name outside the set returns null
        // without entering it. A known name returns the field's current value, so null also means
        // an unset field, and a caller cannot tell that apart from an unknown name.
        return if (PROPERTY_NAMES.contains(propertyName)) {
            // Branches match string literals that must equal the constant values. If a constant
            // changed but its literal did not, the set check would pass and the lookup would fall
            // through to null.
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
                "isRecurringBilling" -> isRecurringBilling
                "hasSavedInstrument" -> hasSavedInstrument
                "hasActiveInstrument" -> hasActiveInstrument
                "gwPaymentSessionId" -> gwPaymentSessionId
                "isThirdPartyRedirect" -> isThirdPartyRedirect
                "bankName" -> bankName
                "isIframeEmbedded" -> isIframeEmbedded
                "isRenneNixMobile" -> isRenneNixMobile
                "failureReason" -> failureReason
                "failureSubReason" -> failureSubReason
                "errorMessage" -> errorMessage
                else -> null
            }
        } else {
            // A name that differs only in case, such as "Amount", lands here because the set match
            // is exact.
            null
        }
    }

    // @get: targets the getter, which keeps propertyNames out of Jackson's output. Without it,
    // Jackson would detect the getter and write the set as an extra "propertyNames" field.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        // Returns the shared companion set on every call rather than building a new one, and
        // exposes it only as a read-only Set.
        return PROPERTY_NAMES
    }

    // Assigns a known property by name, only when the value is non-null and of the property's type.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Unknown names, including "en", return without changing anything.
        if (propertyName in PROPERTY_NAMES) {
            // A null value is dropped here, so setProperty cannot clear a field back to null. To
            // do that, assign the var directly.
            value?.let {
                // Each branch assigns only when the runtime type matches; otherwise nothing
                // happens and no error is raised. For example, setProperty("amount", 10) is
                // ignored because 10 is an Int, while 10.0 is stored. setProperty("gwSource",
                // "Skrill") is ignored because a String is not a GwSourceEnum, so pass
                // GwSourceEnum.SKRILL. For the list fields only the outer List type is checked,
                // since element types are erased at runtime, and the cast to List<String> is
                // unchecked.
                when (propertyName) {
                    "gwSessionId" -> if (value is String) gwSessionId = value
                    "gwSource" -> if (value is GwSourceEnum) gwSource = value
                    "merchantId" -> if (value is String) merchantId = value
                    "merchantGroupId" -> if (value is String) merchantGroupId = value
                    "merchantGroupName" -> if (value is String) merchantGroupName = value
                    "merchantCountry" -> if (value is String) merchantCountry = value
                    "merchantEntity" -> if (value is MerchantEntity) merchantEntity = value
                    "merchantGroupClass" -> if (value is String) merchantGroupClass = value
                    "merchantGroupSubClass" -> if (value is String) merchantGroupSubClass = value
                    "merchantHasWco" -> if (value is Boolean) merchantHasWco = value
                    "merchantHasQco" -> if (value is Boolean) merchantHasQco = value
                    "amount" -> if (value is Double) amount = value
                    "currency" -> if (value is Currency) currency = value
                    "amountEur" -> if (value is Double) amountEur = value
                    "ipCountry" -> if (value is String) ipCountry = value
                    "gwLoadScreen" -> if (value is String) gwLoadScreen = value
                    "qcoGatewayType" -> if (value is String) qcoGatewayType = value
                    "qcoPaymentOptions" -> if (value is List<*>) qcoPaymentOptions = value as List<String>?
                    "wcoPaymentOptions" -> if (value is List<*>) wcoPaymentOptions = value as List<String>?
                    "wcoOptionSelected" -> if (value is String) wcoOptionSelected = value
                    "wcoLoginOptions" -> if (value is List<*>) wcoLoginOptions = value as List<String>?
                    "totalBalanceEUR" -> if (value is Double) totalBalanceEUR = value
                    "acceptedBalanceEUR" -> if (value is Double) acceptedBalanceEUR = value
                    "isTotalBalanceSufficient" -> if (value is Boolean) isTotalBalanceSufficient = value
                    "isAcceptedBalanceSufficient" -> if (value is Boolean) isAcceptedBalanceSufficient = value
                    "isAcceptedBalanceSameCurrencySufficient" -> if (value is Boolean) isAcceptedBalanceSameCurrencySufficient = value
                    "isFastLane" -> if (value is Boolean) isFastLane = value
                    "isInitialFastLane" -> if (value is Boolean) isInitialFastLane = value
                    "isStraightThroughRedirect" -> if (value is Boolean) isStraightThroughRedirect = value
                    "hasMultiCurrency" -> if (value is Boolean) hasMultiCurrency = value
                    "hasActiveFiatBalance" -> if (value is Boolean) hasActiveFiatBalance = value
                    "hasActiveCryptoBalance" -> if (value is Boolean) hasActiveCryptoBalance = value
                    "isRememberMe" -> if (value is Boolean) isRememberMe = value
                    "loginId" -> if (value is String) loginId = value
                    "gwCheckoutType" -> if (value is GwCheckoutTypeEnum) gwCheckoutType = value
                    "paymentOptions" -> if (value is List<*>) paymentOptions = value as List<String>?
                    "paymentInstrument" -> if (value is String) paymentInstrument = value
                    "instrumentType" -> if (value is InstrumentTypeEnum) instrumentType = value
                    "balanceCurrency" -> if (value is Currency) balanceCurrency = value
                    "isRecurringBilling" -> if (value is Boolean) isRecurringBilling = value
                    "hasSavedInstrument" -> if (value is Boolean) hasSavedInstrument = value
                    "hasActiveInstrument" -> if (value is Boolean) hasActiveInstrument = value
                    "gwPaymentSessionId" -> if (value is String) gwPaymentSessionId = value
                    "isThirdPartyRedirect" -> if (value is Boolean) isThirdPartyRedirect = value
                    "bankName" -> if (value is String) bankName = value
                    "isIframeEmbedded" -> if (value is Boolean) isIframeEmbedded = value
                    "isRenneNixMobile" -> if (value is Boolean) isRenneNixMobile = value
                    "failureReason" -> if (value is String) failureReason = value
                    "failureSubReason" -> if (value is String) failureSubReason = value
                    "errorMessage" -> if (value is String) errorMessage = value
                }
            }
        }
    }

    // Combines the fields in the same order as equals with the usual multiply-by-31 fold, and Int
    // overflow wraps silently. "en" is left out, matching equals. With every field null, each step
    // adds 0, so an all-null event hashes to 0.
    override fun hashCode(): Int {
        // Calling hashCode on a nullable value without ?. uses Kotlin's Any?.hashCode extension,
        // which returns 0 for null. These lines therefore hash the same as the ?: 0 form used on
        // the other lines.
        var result = gwSessionId.hashCode()
        result = 31 * result + (gwSource?.hashCode() ?: 0)
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + (merchantGroupId?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupName?.hashCode() ?: 0)
        result = 31 * result + merchantCountry.hashCode()
        result = 31 * result + (merchantEntity?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupClass?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupSubClass?.hashCode() ?: 0)
        // Boolean hashes to 1231 for true and 1237 for false, and null contributes 0, so unset and
        // false also hash differently.
        result = 31 * result + (merchantHasWco?.hashCode() ?: 0)
        result = 31 * result + merchantHasQco.hashCode()
        // Maps both 0.0 and -0.0 to 0. equals treats them as equal, but Double.hashCode gives 0
        // only for 0.0, so without this guard equal events could hash differently. The same guard
        // appears on every Double field.
        result = 31 * result + (amount?.let { if (it == 0.0) 0 else it.hashCode() } ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (amountEur?.let { if (it == 0.0) 0 else it.hashCode() } ?: 0)
        result = 31 * result + (ipCountry?.hashCode() ?: 0)
        result = 31 * result + (gwLoadScreen?.hashCode() ?: 0)
        result = 31 * result + (qcoGatewayType?.hashCode() ?: 0)
        // List.hashCode folds element hashes in order, matching the ordered list equality. An
        // empty list hashes to 1, unlike null, which contributes 0.
        result = 31 * result + (qcoPaymentOptions?.hashCode() ?: 0)
        result = 31 * result + (wcoPaymentOptions?.hashCode() ?: 0)
        result = 31 * result + (wcoOptionSelected?.hashCode() ?: 0)
        result = 31 * result + (wcoLoginOptions?.hashCode() ?: 0)
        result = 31 * result + (totalBalanceEUR?.let { if (it == 0.0) 0 else it.hashCode() } ?: 0)
        result = 31 * result + (acceptedBalanceEUR?.let { if (it == 0.0) 0 else it.hashCode() } ?: 0)
        result = 31 * result + (isTotalBalanceSufficient?.hashCode() ?: 0)
        result = 31 * result + (isAcceptedBalanceSufficient?.hashCode() ?: 0)
        result = 31 * result + (isAcceptedBalanceSameCurrencySufficient?.hashCode() ?: 0)
        result = 31 * result + (isFastLane?.hashCode() ?: 0)
        result = 31 * result + (isInitialFastLane?.hashCode() ?: 0)
        result = 31 * result + (isStraightThroughRedirect?.hashCode() ?: 0)
        result = 31 * result + hasMultiCurrency.hashCode()
        result = 31 * result + (hasActiveFiatBalance?.hashCode() ?: 0)
        result = 31 * result + (hasActiveCryptoBalance?.hashCode() ?: 0)
        result = 31 * result + (isRememberMe?.hashCode() ?: 0)
        result = 31 * result + (loginId?.hashCode() ?: 0)
        result = 31 * result + (gwCheckoutType?.hashCode() ?: 0)
        result = 31 * result + (paymentOptions?.hashCode() ?: 0)
        result = 31 * result + (paymentInstrument?.hashCode() ?: 0)
        result = 31 * result + (instrumentType?.hashCode() ?: 0)
        result = 31 * result + (balanceCurrency?.hashCode() ?: 0)
        result = 31 * result + (isRecurringBilling?.hashCode() ?: 0)
        result = 31 * result + (hasSavedInstrument?.hashCode() ?: 0)
        result = 31 * result + (hasActiveInstrument?.hashCode() ?: 0)
        result = 31 * result + (gwPaymentSessionId?.hashCode() ?: 0)
        result = 31 * result + (isThirdPartyRedirect?.hashCode() ?: 0)
        result = 31 * result + (bankName?.hashCode() ?: 0)
        result = 31 * result + (isIframeEmbedded?.hashCode() ?: 0)
        result = 31 * result + (isRenneNixMobile?.hashCode() ?: 0)
        result = 31 * result + (failureReason?.hashCode() ?: 0)
        result = 31 * result + (failureSubReason?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    // Prints all 50 constructor fields in constructor order and leaves out "en", like equals and
    // hashCode. Null fields print as "null", enums print their constant name, and lists print
    // through their own toString, for example paymentOptions=[A, B].
    override fun toString(): String = "RenneNixPaymentFailure(gwSessionId=$gwSessionId, gwSource=$gwSource, merchantId=$merchantId, merchantGroupId=$merchantGroupId, merchantGroupName=$merchantGroupName, merchantCountry=$merchantCountry, merchantEntity=$merchantEntity, merchantGroupClass=$merchantGroupClass, merchantGroupSubClass=$merchantGroupSubClass, merchantHasWco=$merchantHasWco, merchantHasQco=$merchantHasQco, amount=$amount, currency=$currency, amountEur=$amountEur, ipCountry=$ipCountry, gwLoadScreen=$gwLoadScreen, qcoGatewayType=$qcoGatewayType, qcoPaymentOptions=$qcoPaymentOptions, wcoPaymentOptions=$wcoPaymentOptions, wcoOptionSelected=$wcoOptionSelected, wcoLoginOptions=$wcoLoginOptions, totalBalanceEUR=$totalBalanceEUR, acceptedBalanceEUR=$acceptedBalanceEUR, isTotalBalanceSufficient=$isTotalBalanceSufficient, isAcceptedBalanceSufficient=$isAcceptedBalanceSufficient, isAcceptedBalanceSameCurrencySufficient=$isAcceptedBalanceSameCurrencySufficient, isFastLane=$isFastLane, isInitialFastLane=$isInitialFastLane, isStraightThroughRedirect=$isStraightThroughRedirect, hasMultiCurrency=$hasMultiCurrency, hasActiveFiatBalance=$hasActiveFiatBalance, hasActiveCryptoBalance=$hasActiveCryptoBalance, isRememberMe=$isRememberMe, loginId=$loginId, gwCheckoutType=$gwCheckoutType, paymentOptions=$paymentOptions, paymentInstrument=$paymentInstrument, instrumentType=$instrumentType, balanceCurrency=$balanceCurrency, isRecurringBilling=$isRecurringBilling, hasSavedInstrument=$hasSavedInstrument, hasActiveInstrument=$hasActiveInstrument, gwPaymentSessionId=$gwPaymentSessionId, isThirdPartyRedirect=$isThirdPartyRedirect, bankName=$bankName, isIframeEmbedded=$isIframeEmbedded, isRenneNixMobile=$isRenneNixMobile, failureReason=$failureReason, failureSubReason=$failureSubReason, errorMessage=$errorMessage)"
}
