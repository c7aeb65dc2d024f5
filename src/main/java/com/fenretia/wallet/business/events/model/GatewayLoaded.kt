/*
 * Holds one event record whose "en" key always starts as "GatewayLoaded", with nullable, mutable
 * fields serialized by Jackson under keys equal to the companion's P_ constants. Besides direct
 * field access, the EventData methods give access by key: getProperty reads a field, setProperty
 * writes one after a runtime type check, and propertyNames lists the accepted keys. All three
 * depend on PROPERTY_NAMES, so a key missing from that set is neither read nor written even when a
 * when branch for it exists. The nested enum fixes the JSON text used for the gwSource field.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Jackson writes keys in this order, "en" first. Any property left off the list is written after
 * the listed ones.
 */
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
    "isIframeEmbedded",
    "hasAccount",
    "userIdentifier",
    "hasMobileApp",
    "isSkrillJS",
    "isRenneNixMobile"
)
/**
 * To add a property, update five places that must stay in sync: the constructor parameter with its
 * JsonProperty, this annotation's list, a P_ constant, PROPERTY_NAMES, and both when branches
 * below.
 */
data class GatewayLoaded(
    @param:JsonProperty("gwSessionId") var gwSessionId: String? = null,
    @param:JsonProperty("gwSource") var gwSource: GwSourceEnum? = null,
    @param:JsonProperty("merchantId") var merchantId: String? = null,
    @param:JsonProperty("merchantGroupId") var merchantGroupId: String? = null,
    @param:JsonProperty("merchantGroupName") var merchantGroupName: String? = null,
    @param:JsonProperty("merchantCountry") var merchantCountry: String? = null,
    @param:JsonProperty("merchantEntity") var merchantEntity: MerchantEntity? = null,
    @param:JsonProperty("merchantGroupClass") var merchantGroupClass: String? = null,
    @param:JsonProperty("merchantGroupSubClass") var merchantGroupSubClass: String? = null,
    @param:JsonProperty("merchantHasWco") var merchantHasWco: Boolean? = null,
    @param:JsonProperty("merchantHasQco") var merchantHasQco: Boolean? = null,
    @param:JsonProperty("amount") var amount: Double? = null,
    @param:JsonProperty("currency") var currency: Currency? = null,
    @param:JsonProperty("amountEur") var amountEur: Double? = null,
    @param:JsonProperty("ipCountry") var ipCountry: String? = null,
    @param:JsonProperty("gwLoadScreen") var gwLoadScreen: String? = null,
    @param:JsonProperty("qcoGatewayType") var qcoGatewayType: String? = null,
    @param:JsonProperty("qcoPaymentOptions") var qcoPaymentOptions: List<String>? = null,
    @param:JsonProperty("wcoPaymentOptions") var wcoPaymentOptions: List<String>? = null,
    @param:JsonProperty("isIframeEmbedded") var isIframeEmbedded: Boolean? = null,
    @param:JsonProperty("hasAccount") var hasAccount: Boolean? = null,
    @param:JsonProperty("userIdentifier") var userIdentifier: String? = null,
    @param:JsonProperty("hasMobileApp") var hasMobileApp: Boolean? = null,
    @param:JsonProperty("isSkrillJS") var isSkrillJS: Boolean? = null,
    @param:JsonProperty("isRenneNixMobile") var isRenneNixMobile: Boolean? = null,
) : EventData {
    // Declared in the body rather than the constructor, so the data class's equals, hashCode,
    // toString and copy ignore it, and every copy starts again at NAME.
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown key and a known key whose field is still null both return null, so callers
        // that must tell them apart should check propertyNames first.
        if (!PROPERTY_NAMES.contains(propertyName)) return null

        // Matching is by exact string equality on the key text, so "GwSessionId" or
        // "gw_session_id" falls through to else and returns null.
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
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            P_HAS_ACCOUNT -> hasAccount
            P_USER_IDENTIFIER -> userIdentifier
            P_HAS_MOBILE_APP -> hasMobileApp
            // Looked up with the key "isSkrillJS", the same text as the JSON key, not a form
            // derived from the Kotlin property name.
            P_IS_SKRILL_J_S -> isSkrillJS
            // The constant's name differs from its text, but the text "isRenneNixMobile" is what
            // callers pass and what Jackson writes.
            P_IS_TRUSTED_MERCHANT_MOBILE -> isRenneNixMobile
            else -> null
        }
    }

    // Returns the one shared companion set, not a copy per instance. JsonIgnore keeps Jackson from
    // writing it as a "propertyNames" key.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Null values and values of a mismatching type are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value cannot clear a field through this method. To reset one, assign the property
        // directly.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_GW_SESSION_ID -> if (value is String) this.gwSessionId = value
                P_GW_SOURCE -> if (value is GwSourceEnum) this.gwSource = value
                P_MERCHANT_ID -> if (value is String) this.merchantId = value
                P_MERCHANT_GROUP_ID -> if (value is String) this.merchantGroupId = value
                P_MERCHANT_GROUP_NAME -> if (value is String) this.merchantGroupName = value
                P_MERCHANT_COUNTRY -> if (value is String) this.merchantCountry = value
                P_MERCHANT_ENTITY -> if (value is MerchantEntity) this.merchantEntity = value
                P_MERCHANT_GROUP_CLASS -> if (value is String) this.merchantGroupClass = value
                P_MERCHANT_GROUP_SUB_CLASS -> if (value is String) this.merchantGroupSubClass = value
                P_MERCHANT_HAS_WCO -> if (value is Boolean) this.merchantHasWco = value
                P_MERCHANT_HAS_QCO -> if (value is Boolean) this.merchantHasQco = value
                // The check is on the runtime class, so setProperty("amount", 10) passes an Int
                // and is dropped, while setProperty("amount", 10.0) stores 10.0.
                P_AMOUNT -> if (value is Double) this.amount = value
                P_CURRENCY -> if (value is Currency) this.currency = value
                P_AMOUNT_EUR -> if (value is Double) this.amountEur = value
                P_IP_COUNTRY -> if (value is String) this.ipCountry = value
                P_GW_LOAD_SCREEN -> if (value is String) this.gwLoadScreen = value
                P_QCO_GATEWAY_TYPE -> if (value is String) this.qcoGatewayType = value
                // Generic types are erased at runtime, so only the outer List type is checked
                // here, and the list is stored as given without inspecting its elements.
                P_QCO_PAYMENT_OPTIONS -> if (value is List<*>) this.qcoPaymentOptions = value as List<String>
                P_WCO_PAYMENT_OPTIONS -> if (value is List<*>) this.wcoPaymentOptions = value as List<String>
                P_IS_IFRAME_EMBEDDED -> if (value is Boolean) this.isIframeEmbedded = value
                P_HAS_ACCOUNT -> if (value is Boolean) this.hasAccount = value
                P_USER_IDENTIFIER -> if (value is String) this.userIdentifier = value
                P_HAS_MOBILE_APP -> if (value is Boolean) this.hasMobileApp = value
                P_IS_SKRILL_J_S -> if (value is Boolean) this.isSkrillJS = value
                P_IS_TRUSTED_MERCHANT_MOBILE -> if (value is Boolean) this.isRenneNixMobile = value
            }
        }
    }

    // Each entry's JsonProperty text equals its value, so renaming one means renaming both.
    enum class GwSourceEnum(val value: String) {
        /**
         * Sets the JSON text Jackson writes and reads for this constant, in place of the
         * upper-case constant name.
         */
        @JsonProperty(value = "Skrill")
        SKRILL("Skrill"),

        @JsonProperty(value = "Neteller")
        NETELLER("Neteller"),

        @JsonProperty(value = "Binance")
        BINANCE("Binance"),

        @JsonProperty(value = "FTX")
        FTX("FTX");
    }

    // NAME supplies the default for en. The P_ constants are shared by getProperty, setProperty,
    // PROPERTY_NAMES and the JsonProperty keys, which all use the same text.
    companion object {
        const val NAME = "GatewayLoaded"

        /**
         * Each value equals the field's JSON key, so a name returned by propertyNames can be used
         * as a map key against the serialized JSON.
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
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"
        const val P_HAS_ACCOUNT = "hasAccount"
        const val P_USER_IDENTIFIER = "userIdentifier"
        const val P_HAS_MOBILE_APP = "hasMobileApp"
        const val P_IS_SKRILL_J_S = "isSkrillJS"
        /**
         * Callers passing "isTrustedMerchantMobile" get nothing. Only the string value counts.
         */
        const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"

        /**
         * setOf keeps insertion order, so iterating propertyNames yields the keys in the order
         * listed here, which matches the JsonPropertyOrder list after "en". Membership in this set
         * is the gate for both getProperty and setProperty.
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
            P_IS_IFRAME_EMBEDDED,
            P_HAS_ACCOUNT,
            P_USER_IDENTIFIER,
            P_HAS_MOBILE_APP,
            P_IS_SKRILL_J_S,
            P_IS_TRUSTED_MERCHANT_MOBILE
        )
    }
}
