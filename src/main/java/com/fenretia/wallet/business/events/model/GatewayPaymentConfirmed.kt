package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * The names in this list are the same strings, in the same order, as PROPERTY_NAMES, with "en"
 * first. A new property needs a constant, an entry here and in PROPERTY_NAMES, a field, and a term
 * in equals.
 */
@JsonPropertyOrder(
    "en",
    GatewayPaymentConfirmed.P_GW_SESSION_ID,
    GatewayPaymentConfirmed.P_GW_SOURCE,
    GatewayPaymentConfirmed.P_MERCHANT_ID,
    GatewayPaymentConfirmed.P_MERCHANT_GROUP_ID,
    GatewayPaymentConfirmed.P_MERCHANT_GROUP_NAME,
    GatewayPaymentConfirmed.P_MERCHANT_COUNTRY,
    GatewayPaymentConfirmed.P_MERCHANT_ENTITY,
    GatewayPaymentConfirmed.P_MERCHANT_GROUP_CLASS,
    GatewayPaymentConfirmed.P_MERCHANT_GROUP_SUB_CLASS,
    GatewayPaymentConfirmed.P_MERCHANT_HAS_WCO,
    GatewayPaymentConfirmed.P_MERCHANT_HAS_QCO,
    GatewayPaymentConfirmed.P_AMOUNT,
    GatewayPaymentConfirmed.P_CURRENCY,
    GatewayPaymentConfirmed.P_AMOUNT_EUR,
    GatewayPaymentConfirmed.P_IP_COUNTRY,
    GatewayPaymentConfirmed.P_GW_LOAD_SCREEN,
    GatewayPaymentConfirmed.P_QCO_GATEWAY_TYPE,
    GatewayPaymentConfirmed.P_QCO_PAYMENT_OPTIONS,
    GatewayPaymentConfirmed.P_WCO_PAYMENT_OPTIONS,
    GatewayPaymentConfirmed.P_WCO_OPTION_SELECTED,
    GatewayPaymentConfirmed.P_WCO_LOGIN_OPTIONS,
    GatewayPaymentConfirmed.P_TOTAL_BALANCE_E_U_R,
    GatewayPaymentConfirmed.P_ACCEPTED_BALANCE_E_U_R,
    GatewayPaymentConfirmed.P_IS_TOTAL_BALANCE_SUFFICIENT,
    GatewayPaymentConfirmed.P_IS_ACCEPTED_BALANCE_SUFFICIENT,
    GatewayPaymentConfirmed.P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT,
    GatewayPaymentConfirmed.P_IS_FAST_LANE,
    GatewayPaymentConfirmed.P_IS_INITIAL_FAST_LANE,
    GatewayPaymentConfirmed.P_IS_STRAIGHT_THROUGH_REDIRECT,
    GatewayPaymentConfirmed.P_HAS_MULTI_CURRENCY,
    GatewayPaymentConfirmed.P_HAS_ACTIVE_FIAT_BALANCE,
    GatewayPaymentConfirmed.P_HAS_ACTIVE_CRYPTO_BALANCE,
    GatewayPaymentConfirmed.P_IS_REMEMBER_ME,
    GatewayPaymentConfirmed.P_LOGIN_ID,
    GatewayPaymentConfirmed.P_GW_CHECKOUT_TYPE,
    GatewayPaymentConfirmed.P_PAYMENT_OPTIONS,
    GatewayPaymentConfirmed.P_PAYMENT_INSTRUMENT,
    GatewayPaymentConfirmed.P_INSTRUMENT_TYPE,
    GatewayPaymentConfirmed.P_BALANCE_CURRENCY,
    GatewayPaymentConfirmed.P_IS_ONE_TAP,
    GatewayPaymentConfirmed.P_IS_RECURRING_BILLING,
    GatewayPaymentConfirmed.P_HAS_SAVED_INSTRUMENT,
    GatewayPaymentConfirmed.P_HAS_ACTIVE_INSTRUMENT,
    GatewayPaymentConfirmed.P_GW_PAYMENT_SESSION_ID,
    GatewayPaymentConfirmed.P_IS_THIRD_PARTY_REDIRECT,
    GatewayPaymentConfirmed.P_BANK_NAME,
    GatewayPaymentConfirmed.P_IS_IFRAME_EMBEDDED,
    GatewayPaymentConfirmed.P_IS_TRUSTED_MERCHANT_MOBILE
)
/**
 * Every property is nullable and starts as null, so null means the value was never set. The
 * event name in en is not a constructor property.
 */
public data class GatewayPaymentConfirmed @JvmOverloads constructor(

    /**
     * Unique session ID
     * Property in the backend: gwSessionId
     */
    @JsonProperty(P_GW_SESSION_ID)
    public var gwSessionId: String? = null,

    /**
     * Gateway source for payments with external wallets, such as Skrill, Neteller etc
     * Property in the backend: gwSource
     */
    @JsonProperty(P_GW_SOURCE)
    public var gwSource: GwSourceEnum? = null,

    /**
     * The merchant ID
     * Property in the backend: merchantId
     */
    @JsonProperty(P_MERCHANT_ID)
    public var merchantId: String? = null,

    /**
     * The merchant group ID
     * Property in the backend: merchantGroupId
     */
    @JsonProperty(P_MERCHANT_GROUP_ID)
    public var merchantGroupId: String? = null,

    /**
     * The merchant group name
     * Property in the backend: merchantGroupName
     */
    @JsonProperty(P_MERCHANT_GROUP_NAME)
    public var merchantGroupName: String? = null,

    /**
     * The country of the merchant group
     * Property in the backend: merchantCountry
     */
    @JsonProperty(P_MERCHANT_COUNTRY)
    public var merchantCountry: String? = null,

    /**
     * Merchant Entity
     * Property in the backend: merchantEntity
     */
    // MerchantEntity is its own type, so this term in equals depends on how that type defines
    // equality.
    @JsonProperty(P_MERCHANT_ENTITY)
    public var merchantEntity: MerchantEntity? = null,

    /**
     * The class of the merchant
     * Property in the backend: merchantGroupClass
     */
    @JsonProperty(P_MERCHANT_GROUP_CLASS)
    public var merchantGroupClass: String? = null,

    /**
     * The sub class of the merchant
     * Property in the backend: merchantGroupSubClass
     */
    @JsonProperty(P_MERCHANT_GROUP_SUB_CLASS)
    public var merchantGroupSubClass: String? = null,

    /**
     * The flag to check whether merchant has WCO land.
     * Property in the backend: merchantHasWco
     */
    @JsonProperty(P_MERCHANT_HAS_WCO)
    public var merchantHasWco: Boolean? = null,

    /**
     * Flag to check whether merchant has QCO land
     * Property in the backend: merchantHasQco
     */
    @JsonProperty(P_MERCHANT_HAS_QCO)
    public var merchantHasQco: Boolean? = null,

    /**
     * Payment amount
     * Property in the backend: amount
     */
    // The amount is a nullable Double, and equals compares it exactly. Two amounts that differ
    // only by rounding make the events unequal.
    @JsonProperty(P_AMOUNT)
    public var amount: Double? = null,

    /**
     * Payment currency
     * Property in the backend: currency
     */
    @JsonProperty(P_CURRENCY)
    public var currency: Currency? = null,

    /**
     * Payment amount in EUR
     * Property in the backend: amountEur
     */
    @JsonProperty(P_AMOUNT_EUR)
    public var amountEur: Double? = null,

    /**
     * The IP country location of the user
     * Property in the backend: ipCountry
     */
    @JsonProperty(P_IP_COUNTRY)
    public var ipCountry: String? = null,

    /**
     * Gateway landing screen where user entered. This can be within QCO or WCO
     * Property in the backend: gwLoadScreen
     */
    @JsonProperty(P_GW_LOAD_SCREEN)
    public var gwLoadScreen: String? = null,

    /**
     * QCO gateway type
     * Property in the backend: qcoGatewayType
     */
    @JsonProperty(P_QCO_GATEWAY_TYPE)
    public var qcoGatewayType: String? = null,

    /**
     * QCO Payment options
     * Property in the backend: qcoPaymentOptions
     */
    // Lists are compared element by element and in order. ["a","b"] and ["b","a"] are unequal,
    // and an empty list is not equal to null.
    @JsonProperty(P_QCO_PAYMENT_OPTIONS)
    public var qcoPaymentOptions: List<String>? = null,

    /**
     * WCO payment options
     * Property in the backend: wcoPaymentOptions
     */
    @JsonProperty(P_WCO_PAYMENT_OPTIONS)
    public var wcoPaymentOptions: List<String>? = null,

    /**
     * WCO option selected
     * Property in the backend: wcoOptionSelected
     */
    @JsonProperty(P_WCO_OPTION_SELECTED)
    public var wcoOptionSelected: String? = null,

    /**
     * List of login options used
     * Property in the backend: wcoLoginOptions
     */
    @JsonProperty(P_WCO_LOGIN_OPTIONS)
    public var wcoLoginOptions: List<String>? = null,

    /**
     * Total balance in EUR
     * Property in the backend: totalBalanceEUR
     */
    @JsonProperty(P_TOTAL_BALANCE_E_U_R)
    public var totalBalanceEUR: Double? = null,

    /**
     * Accepted balance in EUR
     * Property in the backend: acceptedBalanceEUR
     */
    @JsonProperty(P_ACCEPTED_BALANCE_E_U_R)
    public var acceptedBalanceEUR: Double? = null,

    /**
     * Is Total balance Sufficient
     * Property in the backend: isTotalBalanceSufficient
     */
    @JsonProperty(P_IS_TOTAL_BALANCE_SUFFICIENT)
    public var isTotalBalanceSufficient: Boolean? = null,

    /**
     * Is Accepted balance sufficient
     * Property in the backend: isAcceptedBalanceSufficient
     */
    @JsonProperty(P_IS_ACCEPTED_BALANCE_SUFFICIENT)
    public var isAcceptedBalanceSufficient: Boolean? = null,

    /**
     * Is accepted balance in the same currency sufficient
     * Property in the backend: isAcceptedBalanceSameCurrencySufficient
     */
    @JsonProperty(P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT)
    public var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

    /**
     * Is fast lane feature on
     * Property in the backend: isFastLane
     */
    @JsonProperty(P_IS_FAST_LANE)
    public var isFastLane: Boolean? = null,

    /**
     * Is initial payment fastlane
     * Property in the backend: isInitialFastLane
     */
    @JsonProperty(P_IS_INITIAL_FAST_LANE)
    public var isInitialFastLane: Boolean? = null,

    /**
     * Is straight through redirect feature flagged on
     * Property in the backend: isStraightThroughRedirect
     */
    @JsonProperty(P_IS_STRAIGHT_THROUGH_REDIRECT)
    public var isStraightThroughRedirect: Boolean? = null,

    /**
     * User has any multi-currency
     * Property in the backend: hasMultiCurrency
     */
    @JsonProperty(P_HAS_MULTI_CURRENCY)
    public var hasMultiCurrency: Boolean? = null,

    /**
     * User has any active fiat balance
     * Property in the backend: hasActiveFiatBalance
     */
    @JsonProperty(P_HAS_ACTIVE_FIAT_BALANCE)
    public var hasActiveFiatBalance: Boolean? = null,

    /**
     * User has any active crypto balance
     * Property in the backend: hasActiveCryptoBalance
     */
    @JsonProperty(P_HAS_ACTIVE_CRYPTO_BALANCE)
    public var hasActiveCryptoBalance: Boolean? = null,

    /**
     * Flag to identify if the user has opted to be remembered
     * Property in the backend: isRememberMe
     */
    @JsonProperty(P_IS_REMEMBER_ME)
    public var isRememberMe: Boolean? = null,

    /**
     * LoginID if the user has opted to be remembered
     * Property in the backend: loginId
     */
    @JsonProperty(P_LOGIN_ID)
    public var loginId: String? = null,

    /**
     * Gateway Checkout type - i.e. WCO or QCO
     * Property in the backend: gwCheckoutType
     */
    @JsonProperty(P_GW_CHECKOUT_TYPE)
    public var gwCheckoutType: GwCheckoutTypeEnum? = null,

    /**
     * Payment options selected during checkout, if applicable.
     * Property in the backend: paymentOptions
     */
    @JsonProperty(P_PAYMENT_OPTIONS)
    public var paymentOptions: List<String>? = null,

    /**
     * Payment token selected during checkout, if applicable
     * Property in the backend: paymentInstrument
     */
    @JsonProperty(P_PAYMENT_INSTRUMENT)
    public var paymentInstrument: String? = null,

    /**
     * Instrument source type, if applicable.
     * Property in the backend: instrumentType
     */
    // InstrumentTypeEnum is not nested in this class, unlike GwSourceEnum and
    // GwCheckoutTypeEnum.
    @JsonProperty(P_INSTRUMENT_TYPE)
    public var instrumentType: InstrumentTypeEnum? = null,

    /**
     * Chosen account currency
     * Property in the backend: balanceCurrency
     */
    @JsonProperty(P_BALANCE_CURRENCY)
    public var balanceCurrency: Currency? = null,

    /**
     * Was the payment completed with a one-tap payment
     * Property in the backend: isOneTap
     */
    @JsonProperty(P_IS_ONE_TAP)
    public var isOneTap: Boolean? = null,

    /**
     * IF the payment was a Billing Transaction
     * Property in the backend: isRecurringBilling
     */
    @JsonProperty(P_IS_RECURRING_BILLING)
    public var isRecurringBilling: Boolean? = null,

    /**
     * Whether the user has a saved instrument
     * Property in the backend: hasSavedInstrument
     */
    @JsonProperty(P_HAS_SAVED_INSTRUMENT)
    public var hasSavedInstrument: Boolean? = null,

    /**
     * Whether any of the saved instruments is Active
     * Property in the backend: hasActiveInstrument
     */
    @JsonProperty(P_HAS_ACTIVE_INSTRUMENT)
    public var hasActiveInstrument: Boolean? = null,

    /**
     * Payment session ID
     * Property in the backend: gwPaymentSessionId
     */
    @JsonProperty(P_GW_PAYMENT_SESSION_ID)
    public var gwPaymentSessionId: String? = null,

    /**
     * Flag to identify whether the payment was a third party alternative payment methods
     * Property in the backend: isThirdPartyRedirect
     */
    @JsonProperty(P_IS_THIRD_PARTY_REDIRECT)
    public var isThirdPartyRedirect: Boolean? = null,

    /**
     * Bank Name while performing Bank account payment
     * Property in the backend: bankName
     */
    @JsonProperty(P_BANK_NAME)
    public var bankName: String? = null,

    /**
     * Is payment run in iFrame
     * Property in the backend: isIframeEmbedded
     */
    @JsonProperty(P_IS_IFRAME_EMBEDDED)
    public var isIframeEmbedded: Boolean? = null,

    /**
     * Is trusted merchant in mobile landing
     * Property in the backend: isRenneNixMobile
     */
    @JsonProperty(P_IS_TRUSTED_MERCHANT_MOBILE)
    public var isRenneNixMobile: Boolean? = null
) : EventData {

    /**
     * The allowed enum values for gwCheckoutType
     */
    public enum class GwCheckoutTypeEnum(public val value: String) {

        /**
         * The name given to JsonProperty is the same string as the constructor value. Keep the two
         * in step when a value is added or renamed.
         */
        @JsonProperty("WCO")
        WCO("WCO"),

        @JsonProperty("QCO")
        QCO("QCO")
    }

    // The P_ constants are the keys used for this event in the backend. NAME is the value en
    // starts with.
    public companion object {
        /**
         * The event name of this class.
         */
        public const val NAME: String = "GatewayPaymentConfirmed"

        /**
         * Property name in the backend.
         */
        public const val P_GW_SESSION_ID: String = "gwSessionId"

        /**
         * Property name in the backend.
         */
        public const val P_GW_SOURCE: String = "gwSource"

        /**
         * Property name in the backend.
         */
        public const val P_MERCHANT_ID: String = "merchantId"

        /**
         * Property name in the backend.
         */
        public const val P_MERCHANT_GROUP_ID: String = "merchantGroupId"

        /**
         * Property name in the backend.
         */
        public const val P_MERCHANT_GROUP_NAME: String = "merchantGroupName"

        /**
         * Property name in the backend.
         */
        public const val P_MERCHANT_COUNTRY: String = "merchantCountry"

        /**
         * Property name in the backend.
         */
        public const val P_MERCHANT_ENTITY: String = "merchantEntity"

        /**
         * Property name in the backend.
         */
        public const val P_MERCHANT_GROUP_CLASS: String = "merchantGroupClass"

        /**
         * Property name in the backend.
         */
        public const val P_MERCHANT_GROUP_SUB_CLASS: String = "merchantGroupSubClass"

        /**
         * Property name in the backend.
         */
        public const val P_MERCHANT_HAS_WCO: String = "merchantHasWco"

        /**
         * Property name in the backend.
         */
        public const val P_MERCHANT_HAS_QCO: String = "merchantHasQco"

        /**
         * Property name in the backend.
         */
        public const val P_AMOUNT: String = "amount"

        /**
         * Property name in the backend.
         */
        public const val P_CURRENCY: String = "currency"

        /**
         * Property name in the backend.
         */
        public const val P_AMOUNT_EUR: String = "amountEur"

        /**
         * Property name in the backend.
         */
        public const val P_IP_COUNTRY: String = "ipCountry"

        /**
         * Property name in the backend.
         */
        public const val P_GW_LOAD_SCREEN: String = "gwLoadScreen"

        /**
         * Property name in the backend.
         */
        public const val P_QCO_GATEWAY_TYPE: String = "qcoGatewayType"

        /**
         * Property name in the backend.
         */
        public const val P_QCO_PAYMENT_OPTIONS: String = "qcoPaymentOptions"

        /**
         * Property name in the backend.
         */
        public const val P_WCO_PAYMENT_OPTIONS: String = "wcoPaymentOptions"

        /**
         * Property name in the backend.
         */
        public const val P_WCO_OPTION_SELECTED: String = "wcoOptionSelected"

        /**
         * Property name in the backend.
         */
        public const val P_WCO_LOGIN_OPTIONS: String = "wcoLoginOptions"

        /**
         * Property name in the backend.
         */
        public const val P_TOTAL_BALANCE_E_U_R: String = "totalBalanceEUR"

        /**
         * Property name in the backend.
         */
        public const val P_ACCEPTED_BALANCE_E_U_R: String = "acceptedBalanceEUR"

        /**
         * Property name in the backend.
         */
        public const val P_IS_TOTAL_BALANCE_SUFFICIENT: String = "isTotalBalanceSufficient"

        /**
         * Property name in the backend.
         */
        public const val P_IS_ACCEPTED_BALANCE_SUFFICIENT: String = "isAcceptedBalanceSufficient"

        /**
         * Property name in the backend.
         */
        public const val P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT: String = "isAcceptedBalanceSameCurrencySufficient"

        /**
         * Property name in the backend.
         */
        public const val P_IS_FAST_LANE: String = "isFastLane"

        /**
         * Property name in the backend.
         */
        public const val P_IS_INITIAL_FAST_LANE: String = "isInitialFastLane"

        /**
         * Property name in the backend.
         */
        public const val P_IS_STRAIGHT_THROUGH_REDIRECT: String = "isStraightThroughRedirect"

        /**
         * Property name in the backend.
         */
        public const val P_HAS_MULTI_CURRENCY: String = "hasMultiCurrency"

        /**
         * Property name in the backend.
         */
        public const val P_HAS_ACTIVE_FIAT_BALANCE: String = "hasActiveFiatBalance"

        /**
         * Property name in the backend.
         */
        public const val P_HAS_ACTIVE_CRYPTO_BALANCE: String = "hasActiveCryptoBalance"

        /**
         * Property name in the backend.
         */
        public const val P_IS_REMEMBER_ME: String = "isRememberMe"

        /**
         * Property name in the backend.
         */
        public const val P_LOGIN_ID: String = "loginId"

        /**
         * Property name in the backend.
         */
        public const val P_GW_CHECKOUT_TYPE: String = "gwCheckoutType"

        /**
         * Property name in the backend.
         */
        public const val P_PAYMENT_OPTIONS: String = "paymentOptions"

        /**
         * Property name in the backend.
         */
        public const val P_PAYMENT_INSTRUMENT: String = "paymentInstrument"

        /**
         * Property name in the backend.
         */
        public const val P_INSTRUMENT_TYPE: String = "instrumentType"

        /**
         * Property name in the backend.
         */
        public const val P_BALANCE_CURRENCY: String = "balanceCurrency"

        /**
         * Property name in the backend.
         */
        public const val P_IS_ONE_TAP: String = "isOneTap"

        /**
         * Property name in the backend.
         */
        public const val P_IS_RECURRING_BILLING: String = "isRecurringBilling"

        /**
         * Property name in the backend.
         */
        public const val P_HAS_SAVED_INSTRUMENT: String = "hasSavedInstrument"

        /**
         * Property name in the backend.
         */
        public const val P_HAS_ACTIVE_INSTRUMENT: String = "hasActiveInstrument"

        /**
         * Property name in the backend.
         */
        public const val P_GW_PAYMENT_SESSION_ID: String = "gwPaymentSessionId"

        /**
         * Property name in the backend.
         */
        public const val P_IS_THIRD_PARTY_REDIRECT: String = "isThirdPartyRedirect"

        /**
         * Property name in the backend.
         */
        public const val P_BANK_NAME: String = "bankName"

        /**
         * Property name in the backend.
         */
        public const val P_IS_IFRAME_EMBEDDED: String = "isIframeEmbedded"

        /**
         * Property name in the backend.
         */
        public const val P_IS_TRUSTED_MERCHANT_MOBILE: String = "isRenneNixMobile"

        /**
         * The set of property names in this class.
         */
        public val PROPERTY_NAMES: Set<String> = setOf(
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
            P_IS_ONE_TAP,
            P_IS_RECURRING_BILLING,
            P_HAS_SAVED_INSTRUMENT,
            P_HAS_ACTIVE_INSTRUMENT,
            P_GW_PAYMENT_SESSION_ID,
            P_IS_THIRD_PARTY_REDIRECT,
            P_BANK_NAME,
            P_IS_IFRAME_EMBEDDED,
            P_IS_TRUSTED_MERCHANT_MOBILE
        )
    }

    /**
     * The allowed enum values for gwSource
     */
    public enum class GwSourceEnum(public val value: String) {

        /**
         * The annotation names and the value strings keep the exact capitalisation shown, such as
         * "Skrill" and "FTX". They are not the upper-case constant names. Changing the case
         * changes the string that is sent.
         */
        @JsonProperty("Skrill")
        SKRILL("Skrill"),

        @JsonProperty("Neteller")
        NETELLER("Neteller"),

        @JsonProperty("Binance")
        BINANCE("Binance"),

        @JsonProperty("FTX")
        FTX("FTX")
    }

    // The event name is stored under the key "en" and defaults to NAME, "GatewayPaymentConfirmed".
    // It is the only member with a public setter. Reassigning it changes both the name that is
    // sent and the result of equals.
    @JsonProperty("en")
    override var en: String = NAME

    // Equal only to an instance of exactly this class; the other event's values are read
    // through its component functions before comparing.
    public override operator fun equals(other: Any?): Boolean {
        // The same instance is always equal to itself, without reading all 48 values.
        if (this === other) {
            return true
        }
        // The runtime class must match exactly; instanceof-style matching is not used. A null
        // argument, or one of any other class, falls through to return false.
        if (other != null && GatewayPaymentConfirmed::class.java == other.javaClass) {
            // This cast cannot fail, because the class check above has just passed.
            val confirmed = other as GatewayPaymentConfirmed
            // The componentN numbers follow the same order as PROPERTY_NAMES and the JsonPropertyOrder
            // list. component1 is gwSessionId and component48 is isRenneNixMobile. A
            // property added at the end takes component49, and inserting one in the middle shifts
            // every number after it.
            val otherGwSessionId = confirmed.component1()
            val otherGwSource = confirmed.component2()
            val otherMerchantId = confirmed.component3()
            val otherMerchantGroupId = confirmed.component4()
            val otherMerchantGroupName = confirmed.component5()
            val otherMerchantCountry = confirmed.component6()
            val otherMerchantEntity = confirmed.component7()
            val otherMerchantGroupClass = confirmed.component8()
            val otherMerchantGroupSubClass = confirmed.component9()
            val otherMerchantHasWco = confirmed.component10()
            val otherMerchantHasQco = confirmed.component11()
            val otherAmount = confirmed.component12()
            val otherCurrency = confirmed.component13()
            val otherAmountEur = confirmed.component14()
            val otherIpCountry = confirmed.component15()
            val otherGwLoadScreen = confirmed.component16()
            val otherQcoGatewayType = confirmed.component17()
            val otherQcoPaymentOptions = confirmed.component18()
            val otherWcoPaymentOptions = confirmed.component19()
            val otherWcoOptionSelected = confirmed.component20()
            val otherWcoLoginOptions = confirmed.component21()
            val otherTotalBalanceEUR = confirmed.component22()
            val otherAcceptedBalanceEUR = confirmed.component23()
            val otherIsTotalBalanceSufficient = confirmed.component24()
            val otherIsAcceptedBalanceSufficient = confirmed.component25()
            val otherIsAcceptedBalanceSameCurrencySufficient = confirmed.component26()
            val otherIsFastLane = confirmed.component27()
            val otherIsInitialFastLane = confirmed.component28()
            val otherIsStraightThroughRedirect = confirmed.component29()
            val otherHasMultiCurrency = confirmed.component30()
            val otherHasActiveFiatBalance = confirmed.component31()
            val otherHasActiveCryptoBalance = confirmed.component32()
            val otherIsRememberMe = confirmed.component33()
            val otherLoginId = confirmed.component34()
            val otherGwCheckoutType = confirmed.component35()
            val otherPaymentOptions = confirmed.component36()
            val otherPaymentInstrument = confirmed.component37()
            val otherInstrumentType = confirmed.component38()
            val otherBalanceCurrency = confirmed.component39()
            val otherIsOneTap = confirmed.component40()
            val otherIsRecurringBilling = confirmed.component41()
            val otherHasSavedInstrument = confirmed.component42()
            val otherHasActiveInstrument = confirmed.component43()
            val otherGwPaymentSessionId = confirmed.component44()
            val otherIsThirdPartyRedirect = confirmed.component45()
            val otherBankName = confirmed.component46()
            val otherIsIframeEmbedded = confirmed.component47()
            val otherIsRenneNixMobile = confirmed.component48()
            // Every one of the 48 properties must be equal for the result to be true. A null value
            // equals only null, so an unset property differs from any set one. The terms run in
            // PROPERTY_NAMES order and stop at the first mismatch. en is not compared here.
            return gwSessionId == otherGwSessionId && gwSource == otherGwSource && merchantId == otherMerchantId &&
                merchantGroupId == otherMerchantGroupId && merchantGroupName == otherMerchantGroupName &&
                merchantCountry == otherMerchantCountry && merchantEntity == otherMerchantEntity &&
                merchantGroupClass == otherMerchantGroupClass && merchantGroupSubClass == otherMerchantGroupSubClass &&
                merchantHasWco == otherMerchantHasWco && merchantHasQco == otherMerchantHasQco &&
                amount == otherAmount && currency == otherCurrency && amountEur == otherAmountEur &&
                ipCountry == otherIpCountry && gwLoadScreen == otherGwLoadScreen &&
                qcoGatewayType == otherQcoGatewayType && qcoPaymentOptions == otherQcoPaymentOptions &&
                wcoPaymentOptions == otherWcoPaymentOptions && wcoOptionSelected == otherWcoOptionSelected &&
                wcoLoginOptions == otherWcoLoginOptions && totalBalanceEUR == otherTotalBalanceEUR &&
                acceptedBalanceEUR == otherAcceptedBalanceEUR &&
                isTotalBalanceSufficient == otherIsTotalBalanceSufficient &&
                isAcceptedBalanceSufficient == otherIsAcceptedBalanceSufficient &&
                isAcceptedBalanceSameCurrencySufficient == otherIsAcceptedBalanceSameCurrencySufficient &&
                isFastLane == otherIsFastLane && isInitialFastLane == otherIsInitialFastLane &&
                isStraightThroughRedirect == otherIsStraightThroughRedirect &&
                hasMultiCurrency == otherHasMultiCurrency && hasActiveFiatBalance == otherHasActiveFiatBalance &&
                hasActiveCryptoBalance == otherHasActiveCryptoBalance && isRememberMe == otherIsRememberMe &&
                loginId == otherLoginId && gwCheckoutType == otherGwCheckoutType &&
                paymentOptions == otherPaymentOptions && paymentInstrument == otherPaymentInstrument &&
                instrumentType == otherInstrumentType && balanceCurrency == otherBalanceCurrency &&
                isOneTap == otherIsOneTap && isRecurringBilling == otherIsRecurringBilling &&
                hasSavedInstrument == otherHasSavedInstrument && hasActiveInstrument == otherHasActiveInstrument &&
                gwPaymentSessionId == otherGwPaymentSessionId && isThirdPartyRedirect == otherIsThirdPartyRedirect &&
                bankName == otherBankName && isIframeEmbedded == otherIsIframeEmbedded &&
                isRenneNixMobile == otherIsRenneNixMobile
        }
        // Reached for null or for any object whose class is not exactly GatewayPaymentConfirmed.
        return false
    }

    // Looks up a property value by its serialized name; "en" and unknown names give null.
    @JsonIgnore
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
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

  // This is the name-based counterpart of the constructor. It assigns at most one field per call
  // and never throws for a bad name or a wrong type.
  @JsonIgnore
  public override fun setProperty(propertyName: String, `value`: Any?) {
    // Unknown names and null values are both ignored without error. As a result, setProperty can
    // never clear a field that is already set; only the constructor or the named setters below can
    // store null.
    if (PROPERTY_NAMES.contains(propertyName) && `value` != null) {
      when (propertyName) {
        // Each branch assigns only when the runtime type matches exactly and otherwise drops the
        // value silently. The order of the branches carries no meaning.
        P_TOTAL_BALANCE_E_U_R -> {
          if(value is Double) {
          this.totalBalanceEUR = value
          }
        }
        P_ACCEPTED_BALANCE_E_U_R -> {
          if(value is Double) {
          this.acceptedBalanceEUR = value
          }
        }
        P_IS_TOTAL_BALANCE_SUFFICIENT -> {
          if(value is Boolean) {
          this.isTotalBalanceSufficient = value
          }
        }
        P_IS_ACCEPTED_BALANCE_SUFFICIENT -> {
          if(value is Boolean) {
          this.isAcceptedBalanceSufficient = value
          }
        }
        P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT -> {
          if(value is Boolean) {
          this.isAcceptedBalanceSameCurrencySufficient = value
          }
        }
        P_IS_FAST_LANE -> {
          if(value is Boolean) {
          this.isFastLane = value
          }
        }
        P_IS_INITIAL_FAST_LANE -> {
          if(value is Boolean) {
          this.isInitialFastLane = value
          }
        }
        P_IS_STRAIGHT_THROUGH_REDIRECT -> {
          if(value is Boolean) {
          this.isStraightThroughRedirect = value
          }
        }
        P_HAS_MULTI_CURRENCY -> {
          if(value is Boolean) {
          this.hasMultiCurrency = value
          }
        }
        P_HAS_ACTIVE_FIAT_BALANCE -> {
          if(value is Boolean) {
          this.hasActiveFiatBalance = value
          }
        }
        P_HAS_ACTIVE_CRYPTO_BALANCE -> {
          if(value is Boolean) {
          this.hasActiveCryptoBalance = value
          }
        }
        P_IS_REMEMBER_ME -> {
          if(value is Boolean) {
          this.isRememberMe = value
          }
        }
        P_LOGIN_ID -> {
          if(value is String) {
          this.loginId = value
          }
        }
        P_GW_CHECKOUT_TYPE -> {
          if(value is GwCheckoutTypeEnum) {
          this.gwCheckoutType = value
          }
        }
        P_PAYMENT_OPTIONS -> {
          // Only the outer List is checked here; the cast to List<String> is unchecked because of
          // erasure. A list such as listOf(1, 2) is stored as is and fails with ClassCastException
          // only where an element is later read as a String.
          if(value is List<*>) {
          this.paymentOptions = value as List<String>?
          }
        }
        P_PAYMENT_INSTRUMENT -> {
          if(value is String) {
          this.paymentInstrument = value
          }
        }
        P_INSTRUMENT_TYPE -> {
          if(value is InstrumentTypeEnum) {
          this.instrumentType = value
          }
        }
        P_BALANCE_CURRENCY -> {
          if(value is Currency) {
          this.balanceCurrency = value
          }
        }
        P_IS_ONE_TAP -> {
          if(value is Boolean) {
          this.isOneTap = value
          }
        }
        P_IS_RECURRING_BILLING -> {
          if(value is Boolean) {
          this.isRecurringBilling = value
          }
        }
        P_HAS_SAVED_INSTRUMENT -> {
          if(value is Boolean) {
          this.hasSavedInstrument = value
          }
        }
        P_HAS_ACTIVE_INSTRUMENT -> {
          if(value is Boolean) {
          this.hasActiveInstrument = value
          }
        }
        P_GW_PAYMENT_SESSION_ID -> {
          if(value is String) {
          this.gwPaymentSessionId = value
          }
        }
        P_IS_THIRD_PARTY_REDIRECT -> {
          if(value is Boolean) {
          this.isThirdPartyRedirect = value
          }
        }
        P_BANK_NAME -> {
          if(value is String) {
          this.bankName = value
          }
        }
        P_IS_IFRAME_EMBEDDED -> {
          if(value is Boolean) {
          this.isIframeEmbedded = value
          }
        }
        P_IS_TRUSTED_MERCHANT_MOBILE -> {
          if(value is Boolean) {
          this.isRenneNixMobile = value
          }
        }
        P_GW_SESSION_ID -> {
          if(value is String) {
          this.gwSessionId = value
          }
        }
        P_GW_SOURCE -> {
          if(value is GwSourceEnum) {
          this.gwSource = value
          }
        }
        P_MERCHANT_ID -> {
          if(value is String) {
          this.merchantId = value
          }
        }
        P_MERCHANT_GROUP_ID -> {
          if(value is String) {
          this.merchantGroupId = value
          }
        }
        P_MERCHANT_GROUP_NAME -> {
          if(value is String) {
          this.merchantGroupName = value
          }
        }
        P_MERCHANT_COUNTRY -> {
          if(value is String) {
          this.merchantCountry = value
          }
        }
        P_MERCHANT_ENTITY -> {
          if(value is MerchantEntity) {
          this.merchantEntity = value
          }
        }
        P_MERCHANT_GROUP_CLASS -> {
          if(value is String) {
          this.merchantGroupClass = value
          }
        }
        P_MERCHANT_GROUP_SUB_CLASS -> {
          if(value is String) {
          this.merchantGroupSubClass = value
          }
        }
        P_MERCHANT_HAS_WCO -> {
          if(value is Boolean) {
          this.merchantHasWco = value
          }
        }
        P_MERCHANT_HAS_QCO -> {
          if(value is Boolean) {
          this.merchantHasQco = value
          }
        }
        // The is Double test rejects other numeric types. setProperty("amount", 10) passes a boxed
        // Int and leaves amount unchanged, while 10.0 is stored. The same holds for amountEur,
        // totalBalanceEUR and acceptedBalanceEUR.
        P_AMOUNT -> {
          if(value is Double) {
          this.amount = value
          }
        }
        P_CURRENCY -> {
          if(value is Currency) {
          this.currency = value
          }
        }
        P_AMOUNT_EUR -> {
          if(value is Double) {
          this.amountEur = value
          }
        }
        P_IP_COUNTRY -> {
          if(value is String) {
          this.ipCountry = value
          }
        }
        P_GW_LOAD_SCREEN -> {
          if(value is String) {
          this.gwLoadScreen = value
          }
        }
        P_QCO_GATEWAY_TYPE -> {
          if(value is String) {
          this.qcoGatewayType = value
          }
        }
        P_QCO_PAYMENT_OPTIONS -> {
          if(value is List<*>) {
          this.qcoPaymentOptions = value as List<String>?
          }
        }
        P_WCO_PAYMENT_OPTIONS -> {
          if(value is List<*>) {
          this.wcoPaymentOptions = value as List<String>?
          }
        }
        P_WCO_OPTION_SELECTED -> {
          if(value is String) {
          this.wcoOptionSelected = value
          }
        }
        P_WCO_LOGIN_OPTIONS -> {
          if(value is List<*>) {
          this.wcoLoginOptions = value as List<String>?
          }
        }
        else -> return
      }
    }
  }
}
