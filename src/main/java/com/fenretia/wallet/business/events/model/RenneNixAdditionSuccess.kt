package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * These 49 strings are "en" followed by the 48 values in PROPERTY_NAMES, in constructor order.
 * Adding a field means keeping four places in step: the constructor property, its P_ constant,
 * this list and PROPERTY_NAMES.
 */
@y_2(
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
/**
 * Every constructor field is nullable and defaults to null, so callers can fill in any subset. The
 * data class equals, hashCode, toString and copy cover only these constructor fields. The body
 * property en is not part of them, and copy always resets en to NAME.
 */
data class RenneNixAdditionSuccess(

    /**
     * Gateway session ID.
     */
    @w_2(P_GW_SESSION_ID)
    val gwSessionId: String? = null,

    /**
     * Gateway source.
     */
    @w_2(P_GW_SOURCE)
    val gwSource: GwSourceEnum? = null,

    /**
     * Identifier of the merchant.
     */
    @w_2(P_MERCHANT_ID)
    val merchantId: String? = null,

    /**
     * Identifier of a group which the merchant belongs to.
     */
    @w_2(P_MERCHANT_GROUP_ID)
    val merchantGroupId: String? = null,

    /**
     * Name of a group which the merchant belongs to.
     */
    @w_2(P_MERCHANT_GROUP_NAME)
    val merchantGroupName: String? = null,

    /**
     * Country of a merchant.
     */
    @w_2(P_MERCHANT_COUNTRY)
    val merchantCountry: String? = null,

    /**
     * Entity of a merchant.
     */
    @w_2(P_MERCHANT_ENTITY)
    val merchantEntity: MerchantEntity? = null,

    /**
     * Class of a merchant group.
     */
    @w_2(P_MERCHANT_GROUP_CLASS)
    val merchantGroupClass: String? = null,

    /**
     * Sub-class of a merchant group.
     */
    @w_2(P_MERCHANT_GROUP_SUB_CLASS)
    val merchantGroupSubClass: String? = null,

    /**
     * True if a merchant has WCO.
     */
    @w_2(P_MERCHANT_HAS_WCO)
    val merchantHasWco: Boolean? = null,

    /**
     * True if a merchant has QCO.
     */
    @w_2(P_MERCHANT_HAS_QCO)
    val merchantHasQco: Boolean? = null,

    /**
     * Amount of the transaction.
     */
    @w_2(P_AMOUNT)
    val amount: Double? = null,

    /**
     * Currency.
     */
    @w_2(P_CURRENCY)
    val currency: Currency? = null,

    /**
     * [amount] in EUR.
     */
    @w_2(P_AMOUNT_EUR)
    val amountEur: Double? = null,

    /**
     * Country of the IP address.
     */
    @w_2(P_IP_COUNTRY)
    val ipCountry: String? = null,

    /**
     * Gateway load screen.
     */
    @w_2(P_GW_LOAD_SCREEN)
    val gwLoadScreen: String? = null,

    /**
     * QCO gateway type.
     */
    @w_2(P_QCO_GATEWAY_TYPE)
    val qcoGatewayType: String? = null,

    /**
     * Available QCO payment options.
     */
    @w_2(P_QCO_PAYMENT_OPTIONS)
    val qcoPaymentOptions: List<String>? = null,

    /**
     * Available WCO payment options.
     */
    @w_2(P_WCO_PAYMENT_OPTIONS)
    val wcoPaymentOptions: List<String>? = null,

    /**
     * Selected WCO option.
     */
    @w_2(P_WCO_OPTION_SELECTED)
    val wcoOptionSelected: String? = null,

    /**
     * Available WCO login options.
     */
    @w_2(P_WCO_LOGIN_OPTIONS)
    val wcoLoginOptions: List<String>? = null,

    /**
     * User's total balance in EUR.
     */
    @w_2(P_TOTAL_BALANCE_E_U_R)
    val totalBalanceEUR: Double? = null,

    /**
     * User's accepted balance in EUR.
     */
    @w_2(P_ACCEPTED_BALANCE_E_U_R)
    val acceptedBalanceEUR: Double? = null,

    /**
     * True if user's total balance is sufficient for the transaction.
     */
    @w_2(P_IS_TOTAL_BALANCE_SUFFICIENT)
    val isTotalBalanceSufficient: Boolean? = null,

    /**
     * True if user's accepted balance is sufficient for the transaction.
     */
    @w_2(P_IS_ACCEPTED_BALANCE_SUFFICIENT)
    val isAcceptedBalanceSufficient: Boolean? = null,

    /**
     * True if user's accepted balance in the same currency is sufficient for the transaction.
     */
    @w_2(P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT)
    val isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

    /**
     * True if this is a fast lane purchase.
     */
    @w_2(P_IS_FAST_LANE)
    val isFastLane: Boolean? = null,

    /**
     * True if this is an initial fast lane purchase.
     */
    @w_2(P_IS_INITIAL_FAST_LANE)
    val isInitialFastLane: Boolean? = null,

    /**
     * True if this is a straight-through redirect.
     */
    @w_2(P_IS_STRAIGHT_THROUGH_REDIRECT)
    val isStraightThroughRedirect: Boolean? = null,

    /**
     * True if user has multi-currency.
     */
    @w_2(P_HAS_MULTI_CURRENCY)
    val hasMultiCurrency: Boolean? = null,

    /**
     * True if user has an active fiat balance.
     */
    @w_2(P_HAS_ACTIVE_FIAT_BALANCE)
    val hasActiveFiatBalance: Boolean? = null,

    /**
     * True if user has an active crypto balance.
     */
    @w_2(P_HAS_ACTIVE_CRYPTO_BALANCE)
    val hasActiveCryptoBalance: Boolean? = null,

    /**
     * True if the user will be remembered after login.
     */
    @w_2(P_IS_REMEMBER_ME)
    val isRememberMe: Boolean? = null,

    /**
     * User's login id.
     */
    @w_2(P_LOGIN_ID)
    val loginId: String? = null,

    /**
     * Gateway checkout type.
     */
    @w_2(P_GW_CHECKOUT_TYPE)
    val gwCheckoutType: GwCheckoutTypeEnum? = null,

    /**
     * Payment options.
     */
    @w_2(P_PAYMENT_OPTIONS)
    val paymentOptions: List<String>? = null,

    /**
     * Payment instrument.
     */
    @w_2(P_PAYMENT_INSTRUMENT)
    val paymentInstrument: String? = null,

    /**
     * Type of the payment instrument.
     */
    @w_2(P_INSTRUMENT_TYPE)
    val instrumentType: InstrumentTypeEnum? = null,

    /**
     * Currency of the balance.
     */
    @w_2(P_BALANCE_CURRENCY)
    val balanceCurrency: Currency? = null,

    /**
     * True if this is recurring billing.
     */
    @w_2(P_IS_RECURRING_BILLING)
    val isRecurringBilling: Boolean? = null,

    /**
     * True if user has a saved instrument.
     */
    @w_2(P_HAS_SAVED_INSTRUMENT)
    val hasSavedInstrument: Boolean? = null,

    /**
     * True if user has an active instrument.
     */
    @w_2(P_HAS_ACTIVE_INSTRUMENT)
    val hasActiveInstrument: Boolean? = null,

    /**
     * Gateway payment session ID.
     */
    @w_2(P_GW_PAYMENT_SESSION_ID)
    val gwPaymentSessionId: String? = null,

    /**
     * True if this is a third-party redirect.
     */
    @w_2(P_IS_THIRD_PARTY_REDIRECT)
    val isThirdPartyRedirect: Boolean? = null,

    /**
     * Name of the bank.
     */
    @w_2(P_BANK_NAME)
    val bankName: String? = null,

    /**
     * Slip identifier.
     */
    @w_2(P_SLIP_ID)
    val slipId: String? = null,

    /**
     * True if the checkout is embedded in an iframe.
     */
    @w_2(P_IS_IFRAME_EMBEDDED)
    val isIframeEmbedded: Boolean? = null,

    /**
     * True means that flow has been executed in Trusted Merchant Mobile mode.
     */
    @w_2(P_IS_TRUSTED_MERCHANT_MOBILE)
    val isRenneNixMobile: Boolean? = null

) : EventData {

    /**
     * Gateway checkout type.
     */
    enum class GwCheckoutTypeEnum(val value: String) {
        /**
         * As in GwSourceEnum, the annotation string and value are kept identical, here "WCO" and
         * "QCO".
         */
        @w_2("WCO")
        WCO("WCO"),
        @w_2("QCO")
        QCO("QCO")
    }

    /**
     * Gateway source.
     */
    enum class GwSourceEnum(val value: String) {
        /**
         * Each annotation string equals the constructor value, with the same casing, for example
         * "Skrill" for SKRILL. Renaming a constant does not change either string, but editing one
         * string without the other makes the two disagree.
         */
        @w_2("Skrill")
        SKRILL("Skrill"),
        @w_2("Neteller")
        NETELLER("Neteller"),
        @w_2("Binance")
        BINANCE("Binance"),
        @w_2("FTX")
        FTX("FTX")
    }

    // en starts as NAME but is a var, so it can be reassigned after construction. getName does not
    // read it and always returns NAME.
    @w_2("en")
    override var en: String = NAME

    override fun getName(): String = NAME

    companion object {
        /**
         * This is returned by getName and is the default for en, so changing it changes both.
         */
        const val NAME = "RenneNixAdditionSuccess"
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
         * The key keeps the camel-case form "totalBalanceEUR", matching the property name, even
         * though the constant name spells the suffix out as E_U_R.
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
         * This is the last key, and the class-level annotation list and PROPERTY_NAMES also end
         * with it. New keys added after it should be appended in the same position in both.
         */
        const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"

        /**
         * This set holds the 48 P_ constants but not "en", which the class-level annotation list
         * does include. setOf keeps insertion order, which here matches constructor order. Because
         * it is a set, a repeated constant would be counted once, so two properties can never
         * share one key.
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

    // This returns the same shared read-only set on every call, whatever field values this
    // instance holds. Null fields are still listed.
    override fun getPropertyNames() = PROPERTY_NAMES

}
