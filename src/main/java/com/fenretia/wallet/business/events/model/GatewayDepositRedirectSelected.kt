/*
 * Holds the gateway, merchant, amount and balance data of one named event and lets Jackson write
 * it as JSON whose first key, "en", carries the event name. Every field is keyed by a string
 * constant in the companion object; that constant feeds its @JsonProperty, the @JsonPropertyOrder
 * list, PROPERTY_NAMES and the branches of getProperty and setProperty, so adding or renaming a
 * field touches all five places. The EventData methods add string-keyed reads and writes on top of
 * JSON. All fields are nullable and start as null, so an instance can be built empty and filled
 * later.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Jackson writes "en" first and then the fields in this order; a property left out of this list is
 * still written, but after the listed ones. Annotation arguments must be compile-time constants,
 * which is why the keys are const val rather than plain vals.
 */
@JsonPropertyOrder(
    *[
    "en",
    GatewayDepositRedirectSelected.P_GW_SESSION_ID,
    GatewayDepositRedirectSelected.P_GW_SOURCE,
    GatewayDepositRedirectSelected.P_MERCHANT_ID,
    GatewayDepositRedirectSelected.P_MERCHANT_GROUP_ID,
    GatewayDepositRedirectSelected.P_MERCHANT_GROUP_NAME,
    GatewayDepositRedirectSelected.P_MERCHANT_COUNTRY,
    GatewayDepositRedirectSelected.P_MERCHANT_ENTITY,
    GatewayDepositRedirectSelected.P_MERCHANT_GROUP_CLASS,
    GatewayDepositRedirectSelected.P_MERCHANT_GROUP_SUB_CLASS,
    GatewayDepositRedirectSelected.P_MERCHANT_HAS_WCO,
    GatewayDepositRedirectSelected.P_MERCHANT_HAS_QCO,
    GatewayDepositRedirectSelected.P_AMOUNT,
    GatewayDepositRedirectSelected.P_CURRENCY,
    GatewayDepositRedirectSelected.P_AMOUNT_EUR,
    GatewayDepositRedirectSelected.P_IP_COUNTRY,
    GatewayDepositRedirectSelected.P_GW_LOAD_SCREEN,
    GatewayDepositRedirectSelected.P_QCO_GATEWAY_TYPE,
    GatewayDepositRedirectSelected.P_QCO_PAYMENT_OPTIONS,
    GatewayDepositRedirectSelected.P_WCO_PAYMENT_OPTIONS,
    GatewayDepositRedirectSelected.P_WCO_OPTION_SELECTED,
    GatewayDepositRedirectSelected.P_WCO_LOGIN_OPTIONS,
    GatewayDepositRedirectSelected.P_TOTAL_BALANCE_E_U_R,
    GatewayDepositRedirectSelected.P_ACCEPTED_BALANCE_E_U_R,
    GatewayDepositRedirectSelected.P_IS_TOTAL_BALANCE_SUFFICIENT,
    GatewayDepositRedirectSelected.P_IS_ACCEPTED_BALANCE_SUFFICIENT,
    GatewayDepositRedirectSelected.P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT,
    GatewayDepositRedirectSelected.P_HAS_MULTI_CURRENCY,
    GatewayDepositRedirectSelected.P_HAS_ACTIVE_FIAT_BALANCE,
    GatewayDepositRedirectSelected.P_HAS_ACTIVE_CRYPTO_BALANCE,
    GatewayDepositRedirectSelected.P_IS_REMEMBER_ME,
    GatewayDepositRedirectSelected.P_LOGIN_ID,
    GatewayDepositRedirectSelected.P_IS_IFRAME_EMBEDDED
]
)
data class GatewayDepositRedirectSelected @JvmOverloads constructor(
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

    @JsonProperty(P_MERCHANT_HAS_WCO)
    var merchantHasWco: Boolean? = null,

    @JsonProperty(P_MERCHANT_HAS_QCO)
    var merchantHasQco: Boolean? = null,

    @JsonProperty(P_AMOUNT)
    var amount: Double? = null,

    @JsonProperty(P_CURRENCY)
    var currency: Currency? = null,

    @JsonProperty(P_AMOUNT_EUR)
    var amountEur: Double? = null,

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

    @JsonProperty(P_TOTAL_BALANCE_E_U_R)
    var totalBalanceEUR: Double? = null,

    @JsonProperty(P_ACCEPTED_BALANCE_E_U_R)
    var acceptedBalanceEUR: Double? = null,

    @JsonProperty(P_IS_TOTAL_BALANCE_SUFFICIENT)
    var isTotalBalanceSufficient: Boolean? = null,

    @JsonProperty(P_IS_ACCEPTED_BALANCE_SUFFICIENT)
    var isAcceptedBalanceSufficient: Boolean? = null,

    @JsonProperty(P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT)
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

    @JsonProperty(P_HAS_MULTI_CURRENCY)
    var hasMultiCurrency: Boolean? = null,

    @JsonProperty(P_HAS_ACTIVE_FIAT_BALANCE)
    var hasActiveFiatBalance: Boolean? = null,

    @JsonProperty(P_HAS_ACTIVE_CRYPTO_BALANCE)
    var hasActiveCryptoBalance: Boolean? = null,

    @JsonProperty(P_IS_REMEMBER_ME)
    var isRememberMe: Boolean? = null,

    @JsonProperty(P_LOGIN_ID)
    var loginId: String? = null,

    @JsonProperty(P_IS_IFRAME_EMBEDDED)
    var isIframeEmbedded: Boolean? = null

) : EventData {
    companion object {
        /**
         * Default value of en, and so the event name written under the "en" key unless en is
         * reassigned.
         */
        const val NAME = "GatewayDepositRedirectSelected"

        /**
         * Each constant is the JSON key of the field of the matching name and the key accepted by
         * getProperty and setProperty; changing a value changes the wire format and every lookup
         * at once.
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
         * Key casing is not uniform: this key ends in uppercase "EUR", while P_AMOUNT_EUR maps to
         * "amountEur", so anything reading the JSON must match each string exactly.
         */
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
         * Holds the 32 field keys but not "en", so getProperty("en") returns null and
         * setProperty("en", value) does nothing. setOf keeps insertion order, which here follows
         * the JSON order after "en".
         */
        val PROPERTY_NAMES: Set<String> =
            setOf(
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
                P_HAS_MULTI_CURRENCY,
                P_HAS_ACTIVE_FIAT_BALANCE,
                P_HAS_ACTIVE_CRYPTO_BALANCE,
                P_IS_REMEMBER_ME,
                P_LOGIN_ID,
                P_IS_IFRAME_EMBEDDED
            )
    }

    // Declared in the body rather than the constructor, so it sits outside the data class members;
    // every new instance starts as NAME, and being a var lets Jackson overwrite it when reading
    // JSON.
    @JsonProperty("en")
    override var en: String = NAME

    // Ignored by Jackson so the key list is not written out as a field; each call returns the one
    // shared companion set.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Returns the field stored under the key, or null when the key is unknown. A known key whose
    // field is unset also yields null, so a null result alone does not tell the two cases apart;
    // check propertyNames for that. For example, on an instance built with amount = 12.5,
    // getProperty("amount") returns 12.5 as a Double.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Unknown keys, "en" among them, stop here; the when below would reach its else branch
        // with the same null result.
        return if (propertyName !in PROPERTY_NAMES) {
            null
        } else when (propertyName) {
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
            P_WCO_OPTION_SELECTED -> wcoOptionSelected
            P_WCO_LOGIN_OPTIONS -> wcoLoginOptions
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

    // Writes value into the field under the key only when the key is known, value is non-null and
    // value already has the field's runtime type; every other call returns without change or
    // error. Because null is skipped, a field cannot be cleared through this method and must be
    // set to null directly.
    @JsonIgnore
    override fun setProperty(
        propertyName: String,
        value: Any?,
    ) {
        if (propertyName in PROPERTY_NAMES && value != null) {
            // No else branch is needed: the guard above has already limited propertyName to the
            // listed keys.
            when (propertyName) {
                P_GW_SESSION_ID -> if (value is String) gwSessionId = value
                // Needs the enum constant itself; the string "Skrill" fails the type check and
                // leaves gwSource as it was.
                P_GW_SOURCE -> if (value is GwSourceEnum) gwSource = value
                P_MERCHANT_ID -> if (value is String) merchantId = value
                P_MERCHANT_GROUP_ID -> if (value is String) merchantGroupId = value
                P_MERCHANT_GROUP_NAME -> if (value is String) merchantGroupName = value
                P_MERCHANT_COUNTRY -> if (value is String) merchantCountry = value
                // Accepts only a MerchantEntity instance; a map or string holding the same data is
                // ignored.
                P_MERCHANT_ENTITY -> if (value is MerchantEntity) merchantEntity = value
                P_MERCHANT_GROUP_CLASS -> if (value is String) merchantGroupClass = value
                P_MERCHANT_GROUP_SUB_CLASS -> if (value is String) merchantGroupSubClass = value
                P_MERCHANT_HAS_WCO -> if (value is Boolean) merchantHasWco = value
                P_MERCHANT_HAS_QCO -> if (value is Boolean) merchantHasQco = value
                // No numeric widening happens: setProperty("amount", 10) passes an Int and is
                // ignored, while setProperty("amount", 10.0) stores 10.0. The same holds for
                // amountEur, totalBalanceEUR and acceptedBalanceEUR.
                P_AMOUNT -> if (value is Double) amount = value
                P_CURRENCY -> if (value is Currency) currency = value
                P_AMOUNT_EUR -> if (value is Double) amountEur = value
                P_IP_COUNTRY -> if (value is String) ipCountry = value
                P_GW_LOAD_SCREEN -> if (value is String) gwLoadScreen = value
                P_QCO_GATEWAY_TYPE -> if (value is String) qcoGatewayType = value
                P_QCO_PAYMENT_OPTIONS -> if (value is List<*>) qcoPaymentOptions = value as List<String>
                P_WCO_PAYMENT_OPTIONS -> if (value is List<*>) wcoPaymentOptions = value as List<String>
                P_WCO_OPTION_SELECTED -> if (value is String) wcoOptionSelected = value
                P_WCO_LOGIN_OPTIONS -> if (value is List<*>) wcoLoginOptions = value as List<String>
                P_TOTAL_BALANCE_E_U_R -> if (value is Double) totalBalanceEUR = value
                P_ACCEPTED_BALANCE_E_U_R -> if (value is Double) acceptedBalanceEUR = value
                P_IS_TOTAL_BALANCE_SUFFICIENT -> if (value is Boolean) isTotalBalanceSufficient = value
                // Same check as the other Boolean fields: a Boolean is stored, while a string such
                // as "true" is ignored.
                P_IS_ACCEPTED_BALANCE_SUFFICIENT ->
                    if (value is Boolean) {
                        isAcceptedBalanceSufficient =
                            value
                    }
                P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT ->
                    if (value is Boolean) {
                        isAcceptedBalanceSameCurrencySufficient =
                            value
                    }
                P_HAS_MULTI_CURRENCY -> if (value is Boolean) hasMultiCurrency = value
                P_HAS_ACTIVE_FIAT_BALANCE -> if (value is Boolean) hasActiveFiatBalance = value
                P_HAS_ACTIVE_CRYPTO_BALANCE -> if (value is Boolean) hasActiveCryptoBalance = value
                P_IS_REMEMBER_ME -> if (value is Boolean) isRememberMe = value
                P_LOGIN_ID -> if (value is String) loginId = value
                P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
            }
        }
    }

    // Each constant's value matches its @JsonProperty string. Keep the two identical when adding a
    // source.
    enum class GwSourceEnum(val value: String) {
        /**
         * The annotation fixes the text Jackson writes and reads for this constant, so gwSource
         * appears as "Skrill" rather than the constant name SKRILL; the value property is separate
         * and is not what Jackson uses here.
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
}
