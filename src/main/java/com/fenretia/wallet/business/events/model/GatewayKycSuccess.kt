/*
 * Holds one event's payload of nullable gateway, merchant, amount and balance attributes,
 * serialized by Jackson and also read or written by string name through the EventData methods. The
 * companion constants supply every key, so the same strings feed the constructor annotations, the
 * JSON order, PROPERTY_NAMES and both when dispatches. getProperty and setProperty first check a
 * name against PROPERTY_NAMES, then pick the field by name. propertyNames hands out that same set.
 * Adding a property means adding a constant, a constructor parameter, an order entry, a set entry
 * and a branch in each method.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the serialized key order, with "en" written first and the 32 properties after it in this
 * sequence; "en" is a literal because it has no P_ constant.
 */
@JsonPropertyOrder(
    "en",
    GatewayKycSuccess.P_GW_SESSION_ID,
    GatewayKycSuccess.P_GW_SOURCE,
    GatewayKycSuccess.P_MERCHANT_ID,
    GatewayKycSuccess.P_MERCHANT_GROUP_ID,
    GatewayKycSuccess.P_MERCHANT_GROUP_NAME,
    GatewayKycSuccess.P_MERCHANT_COUNTRY,
    GatewayKycSuccess.P_MERCHANT_ENTITY,
    GatewayKycSuccess.P_MERCHANT_GROUP_CLASS,
    GatewayKycSuccess.P_MERCHANT_GROUP_SUB_CLASS,
    GatewayKycSuccess.P_MERCHANT_HAS_WCO,
    GatewayKycSuccess.P_MERCHANT_HAS_QCO,
    GatewayKycSuccess.P_AMOUNT,
    GatewayKycSuccess.P_CURRENCY,
    GatewayKycSuccess.P_AMOUNT_EUR,
    GatewayKycSuccess.P_IP_COUNTRY,
    GatewayKycSuccess.P_GW_LOAD_SCREEN,
    GatewayKycSuccess.P_QCO_GATEWAY_TYPE,
    GatewayKycSuccess.P_QCO_PAYMENT_OPTIONS,
    GatewayKycSuccess.P_WCO_PAYMENT_OPTIONS,
    GatewayKycSuccess.P_IS_AUTO,
    GatewayKycSuccess.P_WCO_OPTION_SELECTED,
    GatewayKycSuccess.P_TOTAL_BALANCE_E_U_R,
    GatewayKycSuccess.P_ACCEPTED_BALANCE_E_U_R,
    GatewayKycSuccess.P_IS_TOTAL_BALANCE_SUFFICIENT,
    GatewayKycSuccess.P_IS_ACCEPTED_BALANCE_SUFFICIENT,
    GatewayKycSuccess.P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT,
    GatewayKycSuccess.P_HAS_MULTI_CURRENCY,
    GatewayKycSuccess.P_HAS_ACTIVE_FIAT_BALANCE,
    GatewayKycSuccess.P_HAS_ACTIVE_CRYPTO_BALANCE,
    GatewayKycSuccess.P_IS_REMEMBER_ME,
    GatewayKycSuccess.P_LOGIN_ID,
    GatewayKycSuccess.P_IS_IFRAME_EMBEDDED)
/**
 * Every parameter defaults to null, so an empty event can be built and filled in later through the
 * vars or setProperty. As a data class, equals, hashCode, toString and copy cover only these
 * constructor properties, so en, declared in the body, never affects equality.
 */
data class GatewayKycSuccess @JvmOverloads constructor(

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
    @JsonProperty(P_IS_AUTO)
    var isAuto: Boolean? = null,
    @JsonProperty(P_WCO_OPTION_SELECTED)
    var wcoOptionSelected: String? = null,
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

    // Each @JsonProperty string matches the value given to that constant.
    enum class GwSourceEnum(val value: String) {

        /**
         * Jackson writes and reads the enum by these strings rather than the constant names, so
         * SKRILL appears in JSON as "Skrill".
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

    // Targeting the backing field makes Jackson use "en" as the key. Each instance starts with
    // NAME, and because the field is a var, a deserialized payload may overwrite it.
    @field:JsonProperty("en")
    override var en: String = NAME

    // Returns the current value of the named field as Any?, so callers must cast it themselves. A
    // null result means either an unset field or an unknown name, and the two cannot be told
    // apart. Matching is case-sensitive: "amount" returns the amount, while "Amount" returns null.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // The guard returns null for any name outside PROPERTY_NAMES, including "en", even though
        // "en" is listed in @JsonPropertyOrder.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // Each branch maps one PROPERTY_NAMES entry to its field. The else branch is required
        // because a when expression over a String must be exhaustive.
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

    // Every instance returns the one shared companion set. Marking the getter as ignored keeps
    // Jackson from writing a "propertyNames" key into the event JSON.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Null values and values of the wrong type are ignored.
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Because a null value never passes this guard, setProperty cannot clear a field back to
        // null; to do that, assign the var directly.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_GW_SESSION_ID -> if (value is String) { gwSessionId = value }
                // Only a GwSourceEnum instance is accepted, so passing the string "Skrill" leaves
                // gwSource unchanged.
                P_GW_SOURCE -> if (value is GwSourceEnum) { gwSource = value }
                P_MERCHANT_ID -> if (value is String) { merchantId = value }
                P_MERCHANT_GROUP_ID -> if (value is String) { merchantGroupId = value }
                P_MERCHANT_GROUP_NAME -> if (value is String) { merchantGroupName = value }
                P_MERCHANT_COUNTRY -> if (value is String) { merchantCountry = value }
                // The value must already be a MerchantEntity object; a map or string holding its
                // data is dropped.
                P_MERCHANT_ENTITY -> if (value is MerchantEntity) { merchantEntity = value }
                P_MERCHANT_GROUP_CLASS -> if (value is String) { merchantGroupClass = value }
                P_MERCHANT_GROUP_SUB_CLASS -> if (value is String) { merchantGroupSubClass = value }
                P_MERCHANT_HAS_WCO -> if (value is Boolean) { merchantHasWco = value }
                P_MERCHANT_HAS_QCO -> if (value is Boolean) { merchantHasQco = value }
                // The check matches the boxed type exactly, so setProperty("amount", 12.0) sets
                // the amount, while setProperty("amount", 12) passes an Int and is ignored. The
                // same rule applies to the other Double fields.
                P_AMOUNT -> if (value is Double) { amount = value }
                // Only an instance of the Currency type is stored; a currency code given as a
                // string is ignored.
                P_CURRENCY -> if (value is Currency) { currency = value }
                P_AMOUNT_EUR -> if (value is Double) { amountEur = value }
                P_IP_COUNTRY -> if (value is String) { ipCountry = value }
                P_GW_LOAD_SCREEN -> if (value is String) { gwLoadScreen = value }
                P_QCO_GATEWAY_TYPE -> if (value is String) { qcoGatewayType = value }
                // Generic type erasure means only the container is checked, and the cast to
                // List<String> is unchecked. Callers must pass lists of strings, because the
                // elements are not verified here.
                P_QCO_PAYMENT_OPTIONS -> if (value is List<*>) { qcoPaymentOptions = value as List<String> }
                P_WCO_PAYMENT_OPTIONS -> if (value is List<*>) { wcoPaymentOptions = value as List<String> }
                P_IS_AUTO -> if (value is Boolean) { isAuto = value }
                P_WCO_OPTION_SELECTED -> if (value is String) { wcoOptionSelected = value }
                P_TOTAL_BALANCE_E_U_R -> if (value is Double) { totalBalanceEUR = value }
                P_ACCEPTED_BALANCE_E_U_R -> if (value is Double) { acceptedBalanceEUR = value }
                P_IS_TOTAL_BALANCE_SUFFICIENT -> if (value is Boolean) { isTotalBalanceSufficient = value }
                P_IS_ACCEPTED_BALANCE_SUFFICIENT -> if (value is Boolean) { isAcceptedBalanceSufficient = value }
                P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT -> if (value is Boolean) { isAcceptedBalanceSameCurrencySufficient = value }
                P_HAS_MULTI_CURRENCY -> if (value is Boolean) { hasMultiCurrency = value }
                P_HAS_ACTIVE_FIAT_BALANCE -> if (value is Boolean) { hasActiveFiatBalance = value }
                P_HAS_ACTIVE_CRYPTO_BALANCE -> if (value is Boolean) { hasActiveCryptoBalance = value }
                P_IS_REMEMBER_ME -> if (value is Boolean) { isRememberMe = value }
                P_LOGIN_ID -> if (value is String) { loginId = value }
                P_IS_IFRAME_EMBEDDED -> if (value is Boolean) { isIframeEmbedded = value }
                else -> {}
            }
        }
    }

    // The keys are const vals because annotation arguments such as @JsonProperty and
    // @JsonPropertyOrder require compile-time constants.
    companion object {

        /**
         * Default value of en, which names the event type inside the serialized payload.
         */
        const val NAME = "GatewayKycSuccess"
        /**
         * Each key equals the name of the Kotlin property it labels, so the JSON keys and the
         * names accepted by getProperty and setProperty match the field names.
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
         * This set decides which names the two property methods accept. A constant left out of it
         * would be ignored by both methods, even if it had a when branch. setOf keeps insertion
         * order, so iteration follows the same sequence as the JSON order minus "en".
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
            P_IS_IFRAME_EMBEDDED
        )
    }
}
