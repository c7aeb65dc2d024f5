/*
 * Holds the data of one gateway-loaded event as a mutable record in which every field is nullable,
 * and Jackson writes it as JSON with the event name under "en" followed by the 37 fields in a
 * fixed order. Besides the typed properties, the class offers access by string key: getProperty
 * and setProperty map each P_ constant to its field, and both check PROPERTY_NAMES first, so
 * unknown keys are ignored. The companion constants are the one source of the keys. The Jackson
 * annotations, the ordering list, the lookup set and both when blocks all use them, so a new field
 * has to be added in all of these places.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Gateway WCO Loaded Event
 *
 */
@JsonPropertyOrder(value = [
    "en",
    GatewayWCOLoaded.P_GW_SESSION_ID,
    GatewayWCOLoaded.P_GW_SOURCE,
    GatewayWCOLoaded.P_MERCHANT_ID,
    GatewayWCOLoaded.P_MERCHANT_GROUP_ID,
    GatewayWCOLoaded.P_MERCHANT_GROUP_NAME,
    GatewayWCOLoaded.P_MERCHANT_COUNTRY,
    GatewayWCOLoaded.P_MERCHANT_ENTITY,
    GatewayWCOLoaded.P_MERCHANT_GROUP_CLASS,
    GatewayWCOLoaded.P_MERCHANT_GROUP_SUB_CLASS,
    GatewayWCOLoaded.P_MERCHANT_HAS_WCO,
    GatewayWCOLoaded.P_MERCHANT_HAS_QCO,
    GatewayWCOLoaded.P_AMOUNT,
    GatewayWCOLoaded.P_CURRENCY,
    GatewayWCOLoaded.P_AMOUNT_EUR,
    GatewayWCOLoaded.P_IP_COUNTRY,
    GatewayWCOLoaded.P_GW_LOAD_SCREEN,
    GatewayWCOLoaded.P_QCO_GATEWAY_TYPE,
    GatewayWCOLoaded.P_QCO_PAYMENT_OPTIONS,
    GatewayWCOLoaded.P_WCO_PAYMENT_OPTIONS,
    GatewayWCOLoaded.P_WCO_OPTION_SELECTED,
    GatewayWCOLoaded.P_WCO_LOGIN_OPTIONS,
    GatewayWCOLoaded.P_TOTAL_BALANCE_E_U_R,
    GatewayWCOLoaded.P_ACCEPTED_BALANCE_E_U_R,
    GatewayWCOLoaded.P_IS_TOTAL_BALANCE_SUFFICIENT,
    GatewayWCOLoaded.P_IS_ACCEPTED_BALANCE_SUFFICIENT,
    GatewayWCOLoaded.P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT,
    GatewayWCOLoaded.P_HAS_MULTI_CURRENCY,
    GatewayWCOLoaded.P_HAS_ACTIVE_FIAT_BALANCE,
    GatewayWCOLoaded.P_HAS_ACTIVE_CRYPTO_BALANCE,
    GatewayWCOLoaded.P_IS_REMEMBER_ME,
    GatewayWCOLoaded.P_LOGIN_ID,
    GatewayWCOLoaded.P_IS_IFRAME_EMBEDDED,
    GatewayWCOLoaded.P_IS_FIAT_BALANCE_ACTIVE,
    GatewayWCOLoaded.P_IS_CRYPTO_BALANCE_ACTIVE,
    GatewayWCOLoaded.P_FIAT_CURRENCY,
    GatewayWCOLoaded.P_CRYPTO_CURRENCY,
    GatewayWCOLoaded.P_IS_TRUSTED_MERCHANT_MOBILE,
])
data class GatewayWCOLoaded @JvmOverloads constructor(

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
    var isIframeEmbedded: Boolean? = null,
    @JsonProperty(P_IS_FIAT_BALANCE_ACTIVE)
    var isFiatBalanceActive: Boolean? = null,
    @JsonProperty(P_IS_CRYPTO_BALANCE_ACTIVE)
    var isCryptoBalanceActive: Boolean? = null,
    @JsonProperty(P_FIAT_CURRENCY)
    var fiatCurrency: String? = null,
    @JsonProperty(P_CRYPTO_CURRENCY)
    var cryptoCurrency: String? = null,
    @JsonProperty(P_IS_TRUSTED_MERCHANT_MOBILE)
    var isRenneNixMobile: Boolean? = null,
) : EventData {

    // Declared in the body rather than the constructor, so the data class equals, hashCode,
    // toString and copy ignore it. Two events that differ only in en compare equal, and copy() of
    // an event whose en was changed gives en = NAME again.
    @JsonProperty("en")
    override var en = NAME

    // @JsonIgnore keeps this accessor out of Jackson's view, so the JSON fields come only from the
    // annotated properties.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // "en" is listed in @JsonPropertyOrder but not in PROPERTY_NAMES, so getProperty("en") returns
        // null. Read the event name through the en property instead.
        if (propertyName !in PROPERTY_NAMES) return null
        // Each branch returns the current field value, so a known key whose field was never set
        // gives null, the same result as an unknown key; use propertyNames to tell them apart. For
        // example, getProperty(P_AMOUNT) on a fresh instance gives null, and after amount = 12.5
        // it gives 12.5 boxed as Any.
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
            P_IS_FIAT_BALANCE_ACTIVE -> isFiatBalanceActive
            P_IS_CRYPTO_BALANCE_ACTIVE -> isCryptoBalanceActive
            P_FIAT_CURRENCY -> fiatCurrency
            P_CRYPTO_CURRENCY -> cryptoCurrency
            // The key text is isRenneNixMobile although the constant is named
            // P_IS_TRUSTED_MERCHANT_MOBILE, so look this field up by the constant, not by a name
            // built from it.
            P_IS_TRUSTED_MERCHANT_MOBILE -> isRenneNixMobile
            else -> null
        }
    }

    // This is the write path by string key. It changes this instance in place, so every holder of
    // the same reference sees the new value.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value returns early, so setProperty can never clear a field; to reset one to
        // null, assign the property directly. Unknown keys are dropped without any error or return
        // value.
        if (propertyName !in PROPERTY_NAMES || value == null) return
        when (propertyName) {
            // Each branch assigns only when the runtime type matches the field's declared type,
            // and otherwise does nothing, so a wrong type is lost without notice.
            P_GW_SESSION_ID -> if (value is String) { gwSessionId = value }
            P_GW_SOURCE -> if (value is GwSourceEnum) { gwSource = value }
            P_MERCHANT_ID -> if (value is String) { merchantId = value }
            P_MERCHANT_GROUP_ID -> if (value is String) { merchantGroupId = value }
            P_MERCHANT_GROUP_NAME -> if (value is String) { merchantGroupName = value }
            P_MERCHANT_COUNTRY -> if (value is String) { merchantCountry = value }
            // MerchantEntity and Currency carry no import, so they resolve to types in this
            // package; an object of any other class with the same simple name fails this check.
            P_MERCHANT_ENTITY -> if (value is MerchantEntity) { merchantEntity = value }
            P_MERCHANT_GROUP_CLASS -> if (value is String) { merchantGroupClass = value }
            P_MERCHANT_GROUP_SUB_CLASS -> if (value is String) { merchantGroupSubClass = value }
            P_MERCHANT_HAS_WCO -> if (value is Boolean) { merchantHasWco = value }
            P_MERCHANT_HAS_QCO -> if (value is Boolean) { merchantHasQco = value }
            // No numeric conversion happens here. setProperty(P_AMOUNT, 10) passes a boxed Int,
            // fails the Double check and leaves amount unchanged, while setProperty(P_AMOUNT,
            // 10.0) sets it to 10.0. The same holds for amountEur, totalBalanceEUR and
            // acceptedBalanceEUR.
            P_AMOUNT -> if (value is Double) { amount = value }
            P_CURRENCY -> if (value is Currency) { currency = value }
            P_AMOUNT_EUR -> if (value is Double) { amountEur = value }
            P_IP_COUNTRY -> if (value is String) { ipCountry = value }
            P_GW_LOAD_SCREEN -> if (value is String) { gwLoadScreen = value }
            P_QCO_GATEWAY_TYPE -> if (value is String) { qcoGatewayType = value }
            P_QCO_PAYMENT_OPTIONS -> if (value is List<*>) { qcoPaymentOptions = value as List<String>? }
            P_WCO_PAYMENT_OPTIONS -> if (value is List<*>) { wcoPaymentOptions = value as List<String>? }
            P_WCO_OPTION_SELECTED -> if (value is String) { wcoOptionSelected = value }
            P_WCO_LOGIN_OPTIONS -> if (value is List<*>) { wcoLoginOptions = value as List<String>? }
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
            P_IS_FIAT_BALANCE_ACTIVE -> if (value is Boolean) { isFiatBalanceActive = value }
            P_IS_CRYPTO_BALANCE_ACTIVE -> if (value is Boolean) { isCryptoBalanceActive = value }
            P_FIAT_CURRENCY -> if (value is String) { fiatCurrency = value }
            P_CRYPTO_CURRENCY -> if (value is String) { cryptoCurrency = value }
            P_IS_TRUSTED_MERCHANT_MOBILE -> if (value is Boolean) { isRenneNixMobile = value }
        }
    }

    // Returns the shared companion set itself, not a copy per call. The set excludes "en", so it
    // is narrower than @JsonPropertyOrder.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Each entry's value string is the same as its @JsonProperty text. Keep the two identical when
    // adding or renaming an entry.
    enum class GwSourceEnum(val value: String) {
        @JsonProperty("Skrill")
        SKRILL("Skrill"),
        @JsonProperty("Neteller")
        NETELLER("Neteller"),
        @JsonProperty("Binance")
        BINANCE("Binance"),
        @JsonProperty("FTX")
        FTX("FTX"),
    }

    // The P_ constants are the wire keys and must stay equal to the constructor parameter names
    // that @JsonProperty tags. Renaming a constant's text changes the emitted key.
    companion object {
        /**
         * This is the starting value of en, so every new instance carries this event name. Unlike
         * the P_ constants, it is a value rather than a field key and is absent from
         * PROPERTY_NAMES.
         */
        const val NAME = "GatewayWCOLoaded"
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
        const val P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT = "isAcceptedBalanceSameCurrencySufficient"
        const val P_HAS_MULTI_CURRENCY = "hasMultiCurrency"
        const val P_HAS_ACTIVE_FIAT_BALANCE = "hasActiveFiatBalance"
        const val P_HAS_ACTIVE_CRYPTO_BALANCE = "hasActiveCryptoBalance"
        const val P_IS_REMEMBER_ME = "isRememberMe"
        const val P_LOGIN_ID = "loginId"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"
        const val P_IS_FIAT_BALANCE_ACTIVE = "isFiatBalanceActive"
        const val P_IS_CRYPTO_BALANCE_ACTIVE = "isCryptoBalanceActive"
        const val P_FIAT_CURRENCY = "fiatCurrency"
        const val P_CRYPTO_CURRENCY = "cryptoCurrency"
        const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"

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
            P_IS_IFRAME_EMBEDDED,
            P_IS_FIAT_BALANCE_ACTIVE,
            P_IS_CRYPTO_BALANCE_ACTIVE,
            P_FIAT_CURRENCY,
            P_CRYPTO_CURRENCY,
            P_IS_TRUSTED_MERCHANT_MOBILE,
        )
    }
}
