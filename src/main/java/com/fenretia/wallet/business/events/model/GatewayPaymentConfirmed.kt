package com.fenretia.wallet.business.events.model

import serialization.PropertyName
import serialization.PropertyOrder

/**
 * The names in this list are the same strings, in the same order, as PROPERTY_NAMES, with "en"
 * first. A new property needs a constant, an entry here and in PROPERTY_NAMES, a field, and a term
 * in equals.
 */
@PropertyOrder(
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
 * Every property is nullable and starts as null, and its setter is private. Code outside this
 * class can read the values but never assign them, so null means the value was never set. The
 * event name in en is the only member with a public setter.
 */
public class GatewayPaymentConfirmed : EventData {

    /**
     * The allowed enum values for gwCheckoutType
     */
    public enum class GwCheckoutTypeEnum(public val value: String) {

        /**
         * The name given to PropertyName is the same string as the constructor value. Keep the two
         * in step when a value is added or renamed.
         */
        @PropertyName("WCO")
        WCO("WCO"),

        @PropertyName("QCO")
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
        @PropertyName("Skrill")
        SKRILL("Skrill"),

        @PropertyName("Neteller")
        NETELLER("Neteller"),

        @PropertyName("Binance")
        BINANCE("Binance"),

        @PropertyName("FTX")
        FTX("FTX")
    }

    /**
     * Property in the backend: gwSessionId
     */
    public var gwSessionId: String? = null
        // A private setter keeps this read-only outside the class. The same pattern repeats for
        // every property below.
        private set

    /**
     * Property in the backend: gwSource
     */
    public var gwSource: GwSourceEnum? = null
        private set

    /**
     * Property in the backend: merchantId
     */
    public var merchantId: String? = null
        private set

    /**
     * Property in the backend: merchantGroupId
     */
    public var merchantGroupId: String? = null
        private set

    /**
     * Property in the backend: merchantGroupName
     */
    public var merchantGroupName: String? = null
        private set

    /**
     * Property in the backend: merchantCountry
     */
    public var merchantCountry: String? = null
        private set

    /**
     * Property in the backend: merchantEntity
     */
    public var merchantEntity: MerchantEntity? = null
        // MerchantEntity is its own type, so this term in equals depends on how that type defines
        // equality.
        private set

    /**
     * Property in the backend: merchantGroupClass
     */
    public var merchantGroupClass: String? = null
        private set

    /**
     * Property in the backend: merchantGroupSubClass
     */
    public var merchantGroupSubClass: String? = null
        private set

    /**
     * Property in the backend: merchantHasWco
     */
    public var merchantHasWco: Boolean? = null
        private set

    /**
     * Property in the backend: merchantHasQco
     */
    public var merchantHasQco: Boolean? = null
        private set

    /**
     * Property in the backend: amount
     */
    public var amount: Double? = null
        // The amount is a nullable Double, and equals compares it exactly. Two amounts that differ
        // only by rounding make the events unequal.
        private set

    /**
     * Property in the backend: currency
     */
    public var currency: Currency? = null
        private set

    /**
     * Property in the backend: amountEur
     */
    public var amountEur: Double? = null
        private set

    /**
     * Property in the backend: ipCountry
     */
    public var ipCountry: String? = null
        private set

    /**
     * Property in the backend: gwLoadScreen
     */
    public var gwLoadScreen: String? = null
        private set

    /**
     * Property in the backend: qcoGatewayType
     */
    public var qcoGatewayType: String? = null
        private set

    /**
     * Property in the backend: qcoPaymentOptions
     */
    public var qcoPaymentOptions: List<String>? = null
        // Lists are compared element by element and in order. ["a","b"] and ["b","a"] are unequal,
        // and an empty list is not equal to null.
        private set

    /**
     * Property in the backend: wcoPaymentOptions
     */
    public var wcoPaymentOptions: List<String>? = null
        private set

    /**
     * Property in the backend: wcoOptionSelected
     */
    public var wcoOptionSelected: String? = null
        private set

    /**
     * Property in the backend: wcoLoginOptions
     */
    public var wcoLoginOptions: List<String>? = null
        private set

    /**
     * Property in the backend: totalBalanceEUR
     */
    public var totalBalanceEUR: Double? = null
        private set

    /**
     * Property in the backend: acceptedBalanceEUR
     */
    public var acceptedBalanceEUR: Double? = null
        private set

    /**
     * Property in the backend: isTotalBalanceSufficient
     */
    public var isTotalBalanceSufficient: Boolean? = null
        private set

    /**
     * Property in the backend: isAcceptedBalanceSufficient
     */
    public var isAcceptedBalanceSufficient: Boolean? = null
        private set

    /**
     * Property in the backend: isAcceptedBalanceSameCurrencySufficient
     */
    public var isAcceptedBalanceSameCurrencySufficient: Boolean? = null
        private set

    /**
     * Property in the backend: isFastLane
     */
    public var isFastLane: Boolean? = null
        private set

    /**
     * Property in the backend: isInitialFastLane
     */
    public var isInitialFastLane: Boolean? = null
        private set

    /**
     * Property in the backend: isStraightThroughRedirect
     */
    public var isStraightThroughRedirect: Boolean? = null
        private set

    /**
     * Property in the backend: hasMultiCurrency
     */
    public var hasMultiCurrency: Boolean? = null
        private set

    /**
     * Property in the backend: hasActiveFiatBalance
     */
    public var hasActiveFiatBalance: Boolean? = null
        private set

    /**
     * Property in the backend: hasActiveCryptoBalance
     */
    public var hasActiveCryptoBalance: Boolean? = null
        private set

    /**
     * Property in the backend: isRememberMe
     */
    public var isRememberMe: Boolean? = null
        private set

    /**
     * Property in the backend: loginId
     */
    public var loginId: String? = null
        private set

    /**
     * Property in the backend: gwCheckoutType
     */
    public var gwCheckoutType: GwCheckoutTypeEnum? = null
        private set

    /**
     * Property in the backend: paymentOptions
     */
    public var paymentOptions: List<String>? = null
        private set

    /**
     * Property in the backend: paymentInstrument
     */
    public var paymentInstrument: String? = null
        private set

    /**
     * Property in the backend: instrumentType
     */
    public var instrumentType: InstrumentTypeEnum? = null
        // InstrumentTypeEnum is not nested in this class, unlike GwSourceEnum and
        // GwCheckoutTypeEnum.
        private set

    /**
     * Property in the backend: balanceCurrency
     */
    public var balanceCurrency: Currency? = null
        private set

    /**
     * Property in the backend: isOneTap
     */
    public var isOneTap: Boolean? = null
        private set

    /**
     * Property in the backend: isRecurringBilling
     */
    public var isRecurringBilling: Boolean? = null
        private set

    /**
     * Property in the backend: hasSavedInstrument
     */
    public var hasSavedInstrument: Boolean? = null
        private set

    /**
     * Property in the backend: hasActiveInstrument
     */
    public var hasActiveInstrument: Boolean? = null
        private set

    /**
     * Property in the backend: gwPaymentSessionId
     */
    public var gwPaymentSessionId: String? = null
        private set

    /**
     * Property in the backend: isThirdPartyRedirect
     */
    public var isThirdPartyRedirect: Boolean? = null
        private set

    /**
     * Property in the backend: bankName
     */
    public var bankName: String? = null
        private set

    /**
     * Property in the backend: isIframeEmbedded
     */
    public var isIframeEmbedded: Boolean? = null
        private set

    /**
     * Property in the backend: isRenneNixMobile
     */
    public var isRenneNixMobile: Boolean? = null
        private set

    // The event name is stored under the key "en" and defaults to NAME, "GatewayPaymentConfirmed".
    // It is the only member with a public setter. Reassigning it changes both the name that is
    // sent and the result of equals.
    @PropertyName("en")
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
            // The componentN numbers follow the same order as PROPERTY_NAMES and the PropertyOrder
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
}
