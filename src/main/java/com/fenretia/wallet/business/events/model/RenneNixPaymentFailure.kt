package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

/**
 * Lists "en" first and then every constructor property in declaration order. Each entry must match
 * a property name exactly, so renaming, adding or removing a field means editing this list, the P_
 * constants, PROPERTY_NAMES and equals together.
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
    "isIframeEmbedded",
    "isRenneNixMobile",
    "failureReason",
    "failureSubReason",
    "errorMessage"
)
/**
 * Event payload for a failed trusted-merchant payment. Every field is nullable with a null
 * default, so an instance can be created empty and filled in step by step. Null means the value
 * was not set.
 */
data class RenneNixPaymentFailure(

    var gwSessionId: String? = null,

    var gwSource: GwSourceEnum? = null,

    var merchantId: String? = null,

    var merchantGroupId: String? = null,

    var merchantGroupName: String? = null,

    var merchantCountry: String? = null,

    var merchantEntity: MerchantEntity? = null,

    var merchantGroupClass: String? = null,

    var merchantGroupSubClass: String? = null,

    /**
     * Merchant has WCO enabled: true ; not enabled/existed: false
     */
    var merchantHasWco: Boolean? = null,

    /**
     * Merchant has QCO enabled: true ; not enabled/existed: false
     */
    var merchantHasQco: Boolean? = null,

    var amount: Double? = null,

    var currency: Currency? = null,

    var amountEur: Double? = null,

    /**
     * Country of the IP
     */
    var ipCountry: String? = null,

    var gwLoadScreen: String? = null,

    var qcoGatewayType: String? = null,

    var qcoPaymentOptions: List<String>? = null,

    var wcoPaymentOptions: List<String>? = null,

    var wcoOptionSelected: String? = null,

    var wcoLoginOptions: List<String>? = null,

    /**
     * Wallet Balance in Euro
     */
    var totalBalanceEUR: Double? = null,

    /**
     * Balance from Configured currencies. Balance(EUR)
     */
    var acceptedBalanceEUR: Double? = null,

    /**
     * Is available balance greater than amount
     */
    var isTotalBalanceSufficient: Boolean? = null,

    /**
     * Is accepted currency balance greater than amount
     */
    var isAcceptedBalanceSufficient: Boolean? = null,

    /**
     * Is accepted same currency balance greater than amount
     */
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

    /**
     * Is FastLane
     */
    var isFastLane: Boolean? = null,

    var isInitialFastLane: Boolean? = null,

    /**
     * Set Straight to Checkout (Redirect)
     */
    var isStraightThroughRedirect: Boolean? = null,

    /**
     * Has Multi-currency
     */
    var hasMultiCurrency: Boolean? = null,

    /**
     * Has Active Fiat Wallet
     */
    var hasActiveFiatBalance: Boolean? = null,

    /**
     * Has Active Crypto Wallet
     */
    var hasActiveCryptoBalance: Boolean? = null,

    var isRememberMe: Boolean? = null,

    var loginId: String? = null,

    var gwCheckoutType: GwCheckoutTypeEnum? = null,

    /**
     * Different PaymentType used on Payment Screen
     */
    var paymentOptions: List<String>? = null,

    /**
     * Payment Instrument chosen for the purchase.
     */
    var paymentInstrument: String? = null,

    /**
     * Instrument's type.
     */
    var instrumentType: InstrumentTypeEnum? = null,

    /**
     * Currency code of balance
     */
    var balanceCurrency: Currency? = null,

    /**
     * Is paid from Instrument Billing Interval
     */
    var isRecurringBilling: Boolean? = null,

    /**
     * Has Saved Instrument
     */
    var hasSavedInstrument: Boolean? = null,

    /**
     * Has Active Instrument
     */
    var hasActiveInstrument: Boolean? = null,

    /**
     * Gateway PaymentSessionId
     */
    var gwPaymentSessionId: String? = null,

    /**
     * Is ThirdParty Page Redirected
     */
    var isThirdPartyRedirect: Boolean? = null,

    /**
     * Bank Name used to ThirdParty Payment
     */
    var bankName: String? = null,

    /**
     * Is Iframe Embedded
     */
    var isIframeEmbedded: Boolean? = null,

    /**
     * Is Trusted Merchant Mobile
     */
    var isRenneNixMobile: Boolean? = null,

    var failureReason: String? = null,

    var failureSubReason: String? = null,

    var errorMessage: String? = null
) : EventData {

    // The name lives in the class body rather than the constructor, so the generated hashCode,
    // toString and copy ignore it. copy() always resets it to NAME, even if it was reassigned. The
    // field: target puts the key on the backing field, not on the getter or setter.
    @field:PropertyKey("en")
    override var en: String = NAME

    // Each PropertyKey repeats the constant's value string. Keep the two identical when adding a
    // source.
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill")
        SKRILL("Skrill"),
        @PropertyKey("Neteller")
        NETELLER("Neteller"),
        @PropertyKey("Binance")
        BINANCE("Binance"),
        @PropertyKey("FTX")
        FTX("FTX");
    }

    // Same pattern as GwSourceEnum: annotation key and value must stay equal.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),
        @PropertyKey("QCO")
        QCO("QCO");
    }

    companion object {
        /**
         * Event name assigned to "en" on every new instance.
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
        /**
         * Keep the E_U_R spelling. It splits the property name at each capital, so references
         * elsewhere may depend on it.
         */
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
        const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"
        const val P_FAILURE_REASON = "failureReason"
        const val P_FAILURE_SUB_REASON = "failureSubReason"
        const val P_ERROR_MESSAGE = "errorMessage"
        /**
         * Holds every payload property but not "en", unlike the PropertyNames annotation. setOf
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
        // Identity short-circuit: an instance always equals itself, even when a Double field holds
        // NaN.
        if (this === other) return true
        // Exact class match via java.lang.Class. A data class is final, so only another
        // RenneNixPaymentFailure can pass.
        if (other == null || RenneNixPaymentFailure::class.java != other::class.java) {
            return false
        }
        // Smart cast so the property reads below compile. The check above guarantees this cast
        // cannot throw.
        other as RenneNixPaymentFailure

        // The field checks below must cover exactly the constructor properties. The generated
        // hashCode still hashes them all, so a field added to the constructor but not checked here
        // lets equal objects carry different hash codes.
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
        // The static type is Double?, so the comparison follows IEEE 754: 0.0 equals -0.0, and two
        // NaN amounts compare unequal. The same applies to amountEur and both balance fields.
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (amountEur != other.amountEur) return false
        if (ipCountry != other.ipCountry) return false
        if (gwLoadScreen != other.gwLoadScreen) return false
        if (qcoGatewayType != other.qcoGatewayType) return false
        // Lists compare element by element and in order, so ["a","b"] and ["b","a"] differ. An
        // empty list is not equal to null.
        if (qcoPaymentOptions != other.qcoPaymentOptions) return false
        if (wcoPaymentOptions != other.wcoPaymentOptions) return false
        if (wcoOptionSelected != other.wcoOptionSelected) return false
        if (wcoLoginOptions != other.wcoLoginOptions) return false
        if (totalBalanceEUR != other.totalBalanceEUR) return false
        if (acceptedBalanceEUR != other.acceptedBalanceEUR) return false
        if (isTotalBalanceSufficient != other.isTotalBalanceSufficient) return false
        if (isAcceptedBalanceSufficient != other.isAcceptedBalanceSufficient) return false
        // Wrapped only for line length. It behaves like the single-line checks.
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
        // Reached only when all constructor fields match. The "en" values are never compared, so
        // two instances with different names can still be equal.
        return true
    }

}
