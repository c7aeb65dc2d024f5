/*
 * Holds one gateway KYC redirect event as a mutable data class whose nullable fields all default
 * to null, so any subset of them can be filled. Jackson writes the fields under the string names
 * kept in the companion constants, in the order that @JsonPropertyOrder gives, with "en" first.
 * The same constants drive access by name: getProperty and setProperty check the name against
 * PROPERTY_NAMES and then map it to one field, and propertyNames exposes that set. A new field
 * needs its constant, its constructor parameter, its order entry, its set entry and a branch in
 * both getProperty and setProperty, or access by name will skip it.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Event data for a KYC redirect in the gateway flow.
 */
@JsonPropertyOrder(value = ["en", GatewayKycRedirect.P_GW_SESSION_ID, GatewayKycRedirect.P_GW_SOURCE, GatewayKycRedirect.P_MERCHANT_ID, GatewayKycRedirect.P_MERCHANT_GROUP_ID, GatewayKycRedirect.P_MERCHANT_GROUP_NAME,
GatewayKycRedirect.P_MERCHANT_COUNTRY, GatewayKycRedirect.P_MERCHANT_ENTITY, GatewayKycRedirect.P_MERCHANT_GROUP_CLASS, GatewayKycRedirect.P_MERCHANT_GROUP_SUB_CLASS, GatewayKycRedirect.P_MERCHANT_HAS_WCO,
GatewayKycRedirect.P_MERCHANT_HAS_QCO, GatewayKycRedirect.P_AMOUNT, GatewayKycRedirect.P_CURRENCY, GatewayKycRedirect.P_AMOUNT_EUR, GatewayKycRedirect.P_IP_COUNTRY, GatewayKycRedirect.P_GW_LOAD_SCREEN, GatewayKycRedirect.P_QCO_GATEWAY_TYPE,
GatewayKycRedirect.P_QCO_PAYMENT_OPTIONS, GatewayKycRedirect.P_WCO_PAYMENT_OPTIONS, GatewayKycRedirect.P_IS_AUTO, GatewayKycRedirect.P_WCO_OPTION_SELECTED, GatewayKycRedirect.P_TOTAL_BALANCE_E_U_R,
GatewayKycRedirect.P_ACCEPTED_BALANCE_E_U_R, GatewayKycRedirect.P_IS_TOTAL_BALANCE_SUFFICIENT, GatewayKycRedirect.P_IS_ACCEPTED_BALANCE_SUFFICIENT,
GatewayKycRedirect.P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT, GatewayKycRedirect.P_HAS_MULTI_CURRENCY, GatewayKycRedirect.P_HAS_ACTIVE_FIAT_BALANCE,
GatewayKycRedirect.P_HAS_ACTIVE_CRYPTO_BALANCE, GatewayKycRedirect.P_IS_REMEMBER_ME, GatewayKycRedirect.P_LOGIN_ID, GatewayKycRedirect.P_IS_IFRAME_EMBEDDED
])
data class GatewayKycRedirect @JvmOverloads constructor(
    /**
     * gwSessionId - the gateway session ID
     */
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,

    /**
     * Source gw - Is the gateway
     */
    @JsonProperty(P_GW_SOURCE) var gwSource: GwSourceEnum? = null,

    /**
     * Source gw MerchantId - mid is the gateway merchant ID
     */
    @JsonProperty(P_MERCHANT_ID) var merchantId: String? = null,

    /**
     * merchantGroupId - the gw merchant group id
     */
    @JsonProperty(P_MERCHANT_GROUP_ID) var merchantGroupId: String? = null,

    /**
     * merchantGroupName
     */
    @JsonProperty(P_MERCHANT_GROUP_NAME) var merchantGroupName: String? = null,

    /**
     * merchantCountry - the country of the merchant
     */
    @JsonProperty(P_MERCHANT_COUNTRY) var merchantCountry: String? = null,

    /**
     * the entity for the gw merchant
     */
    @JsonProperty(P_MERCHANT_ENTITY) var merchantEntity: MerchantEntity? = null,

    /**
     * merchantGroupClass
     */
    @JsonProperty(P_MERCHANT_GROUP_CLASS) var merchantGroupClass: String? = null,

    /**
     * merchantGroupSubClass
     */
    @JsonProperty(P_MERCHANT_GROUP_SUB_CLASS) var merchantGroupSubClass: String? = null,

    /**
     * hasWcoOption - merchant has wco option
     */
    @JsonProperty(P_MERCHANT_HAS_WCO) var merchantHasWco: Boolean? = null,

    /**
     * hasQcoOption - merchant has qco option
     */
    @JsonProperty(P_MERCHANT_HAS_QCO) var merchantHasQco: Boolean? = null,

    /**
     * amount - the transaction amount value
     */
    @JsonProperty(P_AMOUNT) var amount: Double? = null,

    /**
     * Transaction Currency
     */
    @JsonProperty(P_CURRENCY) var currency: Currency? = null,

    /**
     * amountEur - the transaction amount value in Currency EUR
     */
    @JsonProperty(P_AMOUNT_EUR) var amountEur: Double? = null,

    /**
     * ipCountry - the country of the user
     */
    @JsonProperty(P_IP_COUNTRY) var ipCountry: String? = null,

    /**
     * gwLoadScreen - the screen from gateway where the interaction takes place
     */
    @JsonProperty(P_GW_LOAD_SCREEN) var gwLoadScreen: String? = null,

    /**
     * QcoGatewayType - the selected PSP gateway
     */
    @JsonProperty(P_QCO_GATEWAY_TYPE) var qcoGatewayType: String? = null,

    /**
     * qcoPaymentOptions - The payment options available in the Quick Checkout
     */
    @JsonProperty(P_QCO_PAYMENT_OPTIONS) var qcoPaymentOptions: List<String>? = null,

    /**
     * wcoPaymentOptions - The payment options available in the Wallet Checkout
     */
    @JsonProperty(P_WCO_PAYMENT_OPTIONS) var wcoPaymentOptions: List<String>? = null,

    /**
     * isAuto - Flag to indicate that the payment options should be applied
     */
    @JsonProperty(P_IS_AUTO) var isAuto: Boolean? = null,

    /**
     * wcoOptionSelected - The selected Wallet Checkout option
     */
    @JsonProperty(P_WCO_OPTION_SELECTED) var wcoOptionSelected: String? = null,

    /**
     * The user total balance in EUR
     */
    @JsonProperty(P_TOTAL_BALANCE_E_U_R) var totalBalanceEUR: Double? = null,

    /**
     * The user accepted balance in EUR
     */
    @JsonProperty(P_ACCEPTED_BALANCE_E_U_R) var acceptedBalanceEUR: Double? = null,

    /**
     * is User EUR total Balance Sufficient
     */
    @JsonProperty(P_IS_TOTAL_BALANCE_SUFFICIENT) var isTotalBalanceSufficient: Boolean? = null,

    /**
     * is User EUR Accepted balance Sufficient
     */
    @JsonProperty(P_IS_ACCEPTED_BALANCE_SUFFICIENT) var isAcceptedBalanceSufficient: Boolean? = null,

    /**
     * is User Accepted balance for same Currency Sufficient
     */
    @JsonProperty(P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT) var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

    /**
     * has User Multiple Currency
     */
    @JsonProperty(P_HAS_MULTI_CURRENCY) var hasMultiCurrency: Boolean? = null,

    /**
     * has User active Fiat Balance
     */
    @JsonProperty(P_HAS_ACTIVE_FIAT_BALANCE) var hasActiveFiatBalance: Boolean? = null,

    /**
     * has User active Crypto Balance
     */
    @JsonProperty(P_HAS_ACTIVE_CRYPTO_BALANCE) var hasActiveCryptoBalance: Boolean? = null,

    /**
     * isRememberMe
     */
    @JsonProperty(P_IS_REMEMBER_ME) var isRememberMe: Boolean? = null,

    /**
     * loginId
     */
    @JsonProperty(P_LOGIN_ID) var loginId: String? = null,

    /**
     * Is web is embedded
     */
    @JsonProperty(P_IS_IFRAME_EMBEDDED) var isIframeEmbedded: Boolean? = null,

    ) : EventData {
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Names outside PROPERTY_NAMES give null here, and that includes "en" even though
        // @JsonPropertyOrder lists it. The event name is read through the en property instead.
        if (propertyName !in PROPERTY_NAMES) return null

        // Each branch returns the field as stored, so a known name whose field is unset also gives
        // null, and the result alone can't tell an unset field from an unknown name. Example:
        // getProperty("amount") gives null on a new instance and gives 12.5 after amount = 12.5.
        return when (propertyName) {
            P_GW_SESSION_ID -> gwSessionId
            P_GW_SOURCE -> gwSource
            P_MERCHANT_ID -> merchantId
            P_MERCHANT_GROUP_ID -> merchantGroupId
            P_MERCHANT_GROUP_NAME -> merchantGroupName
            P_MERCHANT_COUNTRY -> merchantCountry
            P_MERCHANT_ENTITY -> merchantEntity
            P_MERCHANT_GROUP_CLASS -> merchantGroupClass
            P_MERCHANT_GROUP_SUB_CLASS -> merchantGroupSubClass
            P_MERCHANT_HAS_WCO -> merchantHasWco
            P_MERCHANT_HAS_QCO -> merchantHasQco
            P_AMOUNT -> amount
            P_CURRENCY -> currency
            P_AMOUNT_EUR -> amountEur
            P_IP_COUNTRY -> ipCountry
            P_GW_LOAD_SCREEN -> gwLoadScreen
            P_QCO_GATEWAY_TYPE -> qcoGatewayType
            P_QCO_PAYMENT_OPTIONS -> qcoPaymentOptions
            P_WCO_PAYMENT_OPTIONS -> wcoPaymentOptions
            P_IS_AUTO -> isAuto
            P_WCO_OPTION_SELECTED -> wcoOptionSelected
            P_TOTAL_BALANCE_E_U_R -> totalBalanceEUR
            P_ACCEPTED_BALANCE_E_U_R -> acceptedBalanceEUR
            P_IS_TOTAL_BALANCE_SUFFICIENT -> isTotalBalanceSufficient
            P_IS_ACCEPTED_BALANCE_SUFFICIENT -> isAcceptedBalanceSufficient
            P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT -> isAcceptedBalanceSameCurrencySufficient
            P_HAS_MULTI_CURRENCY -> hasMultiCurrency
            P_HAS_ACTIVE_FIAT_BALANCE -> hasActiveFiatBalance
            P_HAS_ACTIVE_CRYPTO_BALANCE -> hasActiveCryptoBalance
            P_IS_REMEMBER_ME -> isRememberMe
            P_LOGIN_ID -> loginId
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            else -> null
        }
    }

    // Values of the wrong type are ignored and leave the property unchanged.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value returns here, so setProperty can never clear a field back to null; to reset
        // a field, assign the property directly.
        if (propertyName !in PROPERTY_NAMES || value == null) return

        // This is a statement with no else branch, so a name that passes the guard but has no
        // branch changes nothing.
        when (propertyName) {
            P_GW_SESSION_ID -> if (value is String) gwSessionId = value
            P_GW_SOURCE -> if (value is GwSourceEnum) gwSource = value
            P_MERCHANT_ID -> if (value is String) merchantId = value
            P_MERCHANT_GROUP_ID -> if (value is String) merchantGroupId = value
            P_MERCHANT_GROUP_NAME -> if (value is String) merchantGroupName = value
            P_MERCHANT_COUNTRY -> if (value is String) merchantCountry = value
            P_MERCHANT_ENTITY -> if (value is MerchantEntity) merchantEntity = value
            P_MERCHANT_GROUP_CLASS -> if (value is String) merchantGroupClass = value
            P_MERCHANT_GROUP_SUB_CLASS -> if (value is String) merchantGroupSubClass = value
            P_MERCHANT_HAS_WCO -> if (value is Boolean) merchantHasWco = value
            P_MERCHANT_HAS_QCO -> if (value is Boolean) merchantHasQco = value
            // Only a boxed Double matches. setProperty("amount", 10) passes an Int and leaves
            // amount unchanged, while setProperty("amount", 10.0) stores 10.0.
            P_AMOUNT -> if (value is Double) amount = value
            P_CURRENCY -> if (value is Currency) currency = value
            P_AMOUNT_EUR -> if (value is Double) amountEur = value
            P_IP_COUNTRY -> if (value is String) ipCountry = value
            P_GW_LOAD_SCREEN -> if (value is String) gwLoadScreen = value
            P_QCO_GATEWAY_TYPE -> if (value is String) qcoGatewayType = value
            // The is check only sees that the value is a list, because element types are erased at
            // runtime, so the cast to List<String> does not look at the elements.
            P_QCO_PAYMENT_OPTIONS -> if (value is List<*>) qcoPaymentOptions = value as List<String>
            P_WCO_PAYMENT_OPTIONS -> if (value is List<*>) wcoPaymentOptions = value as List<String>
            P_IS_AUTO -> if (value is Boolean) isAuto = value
            P_WCO_OPTION_SELECTED -> if (value is String) wcoOptionSelected = value
            // Like amount, the two balance fields take only Double values, so an Int or Long
            // balance is skipped.
            P_TOTAL_BALANCE_E_U_R -> if (value is Double) totalBalanceEUR = value
            P_ACCEPTED_BALANCE_E_U_R -> if (value is Double) acceptedBalanceEUR = value
            P_IS_TOTAL_BALANCE_SUFFICIENT -> if (value is Boolean) isTotalBalanceSufficient = value
            P_IS_ACCEPTED_BALANCE_SUFFICIENT -> if (value is Boolean) isAcceptedBalanceSufficient = value
            P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT -> if (value is Boolean) isAcceptedBalanceSameCurrencySufficient = value
            P_HAS_MULTI_CURRENCY -> if (value is Boolean) hasMultiCurrency = value
            P_HAS_ACTIVE_FIAT_BALANCE -> if (value is Boolean) hasActiveFiatBalance = value
            P_HAS_ACTIVE_CRYPTO_BALANCE -> if (value is Boolean) hasActiveCryptoBalance = value
            P_IS_REMEMBER_ME -> if (value is Boolean) isRememberMe = value
            P_LOGIN_ID -> if (value is String) loginId = value
            // The last branch handles the last entry of PROPERTY_NAMES; the branches follow the
            // same order as the set and the constants.
            P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
        }
    }

    // Without the ignore, Jackson would treat this getter as a bean property and write the whole
    // name set into every event's JSON. Every instance returns the same companion set.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // en starts as NAME, so every new instance writes "en":"GatewayKycRedirect". It is declared in
    // the body, not in the constructor, so copy() does not carry it over, and a copied event gets
    // NAME again.
    @JsonProperty("en")
    override var en = NAME

    // The names are const so that @JsonPropertyOrder and @JsonProperty can use them, because
    // annotation arguments must be compile-time constants.
    companion object {
        /**
         * The JSON key is the string value, not the constant's name. Changing a string changes the
         * key for Jackson and for getProperty and setProperty together, while renaming a constant
         * changes neither.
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
        const val P_IS_AUTO = "isAuto"
        const val P_WCO_OPTION_SELECTED = "wcoOptionSelected"
        const val P_TOTAL_BALANCE_E_U_R = "totalBalanceEUR"
        const val P_ACCEPTED_BALANCE_E_U_R = "acceptedBalanceEUR"
        const val P_IS_TOTAL_BALANCE_SUFFICIENT = "isTotalBalanceSufficient"
        const val P_IS_ACCEPTED_BALANCE_SUFFICIENT = "isAcceptedBalanceSufficient"
        const val P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT = "isAcceptedBalanceSameCurrencySufficient"
        const val P_HAS_MULTI_CURRENCY = "hasMultiCurrency"
        const val P_HAS_ACTIVE_FIAT_BALANCE = "hasActiveFiatBalance"
        const val P_HAS_ACTIVE_CRYPTO_BALANCE = "hasActiveCryptoBalance"
        const val P_IS_REMEMBER_ME = "isRememberMe"
        const val P_LOGIN_ID = "loginId"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"

        /**
         * NAME is only the starting value of en and is not part of PROPERTY_NAMES.
         */
        const val NAME = "GatewayKycRedirect"
        /**
         * The set has 32 entries, one for each constructor parameter, and it leaves out "en". It
         * is the gate used by getProperty and setProperty and the value that propertyNames
         * returns. setOf keeps insertion order when iterated, so callers that walk propertyNames
         * see the fields in declaration order.
         */
        val PROPERTY_NAMES = setOf(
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
            P_IS_AUTO,
            P_WCO_OPTION_SELECTED,
            P_TOTAL_BALANCE_E_U_R,
            P_ACCEPTED_BALANCE_E_U_R,
            P_IS_TOTAL_BALANCE_SUFFICIENT,
            P_IS_ACCEPTED_BALANCE_SUFFICIENT,
            P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT,
            P_HAS_MULTI_CURRENCY,
            P_HAS_ACTIVE_FIAT_BALANCE,
            P_HAS_ACTIVE_CRYPTO_BALANCE,
            P_IS_REMEMBER_ME,
            P_LOGIN_ID,
            P_IS_IFRAME_EMBEDDED,
            )
    }


    // Each @JsonProperty string matches the entry's value, so a source has the same text whether it
    // is read by key or through value.
    enum class GwSourceEnum(val value: String) {
        /**
         * Jackson writes and reads each source by its annotation string, so the JSON text "Skrill"
         * becomes SKRILL. Under default settings, a text that matches none of the four annotations
         * fails deserialisation of the event.
         */
        @JsonProperty("Skrill")
        SKRILL("Skrill"),
        @JsonProperty("Neteller")
        NETELLER("Neteller"),
        @JsonProperty("Binance")
        BINANCE("Binance"),
        /**
         * FTX is the last entry, so the semicolon here ends the entry list; any new source goes
         * before it and needs both an annotation and a value.
         */
        @JsonProperty("FTX")
        FTX("FTX");
    }
}
