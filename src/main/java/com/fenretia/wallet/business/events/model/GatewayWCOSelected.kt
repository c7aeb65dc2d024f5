/*
 * Holds the data of a gateway selection event in a mutable data class that Jackson writes to JSON,
 * and that other code can also read and write by key through the EventData members. Every field is
 * a nullable var that defaults to null, so a partly filled event can still be built. The
 * companion's constants supply the JSON keys, the key set and the when branches in getProperty and
 * setProperty. A new field therefore has to be added to all of them together. The event name
 * travels in en, which is written first.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the JSON field order: the event name key "en" comes first, then the data keys in the same
 * order as the constructor. Jackson writes any key missing from this list after the listed ones.
 */
@JsonPropertyOrder(
    "en",
    GatewayWCOSelected.P_GW_SESSION_ID,
    GatewayWCOSelected.P_GW_SOURCE,
    GatewayWCOSelected.P_MERCHANT_ID,
    GatewayWCOSelected.P_MERCHANT_GROUP_ID,
    GatewayWCOSelected.P_MERCHANT_GROUP_NAME,
    GatewayWCOSelected.P_MERCHANT_COUNTRY,
    GatewayWCOSelected.P_MERCHANT_ENTITY,
    GatewayWCOSelected.P_MERCHANT_GROUP_CLASS,
    GatewayWCOSelected.P_MERCHANT_GROUP_SUB_CLASS,
    GatewayWCOSelected.P_MERCHANT_HAS_WCO,
    GatewayWCOSelected.P_MERCHANT_HAS_QCO,
    GatewayWCOSelected.P_AMOUNT,
    GatewayWCOSelected.P_CURRENCY,
    GatewayWCOSelected.P_AMOUNT_EUR,
    GatewayWCOSelected.P_IP_COUNTRY,
    GatewayWCOSelected.P_GW_LOAD_SCREEN,
    GatewayWCOSelected.P_QCO_GATEWAY_TYPE,
    GatewayWCOSelected.P_QCO_PAYMENT_OPTIONS,
    GatewayWCOSelected.P_WCO_PAYMENT_OPTIONS,
    GatewayWCOSelected.P_IS_AUTO,
    GatewayWCOSelected.P_WCO_OPTION_SELECTED,
    GatewayWCOSelected.P_WCO_LOGIN_OPTIONS,
    GatewayWCOSelected.P_IS_IFRAME_EMBEDDED,
    GatewayWCOSelected.P_IS_TRUSTED_MERCHANT_MOBILE,
)
/**
 * Every field is optional. The last field is written under the key held in
 * P_IS_TRUSTED_MERCHANT_MOBILE, whose value is "isRenneNixMobile", so that constant's name and its
 * JSON key differ.
 */
data class GatewayWCOSelected(
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_GW_SOURCE) var gwSource: GwSourceEnum? = null,
    @JsonProperty(P_MERCHANT_ID) var merchantId: String? = null,
    @JsonProperty(P_MERCHANT_GROUP_ID) var merchantGroupId: String? = null,
    @JsonProperty(P_MERCHANT_GROUP_NAME) var merchantGroupName: String? = null,
    @JsonProperty(P_MERCHANT_COUNTRY) var merchantCountry: String? = null,
    @JsonProperty(P_MERCHANT_ENTITY) var merchantEntity: MerchantEntity? = null,
    @JsonProperty(P_MERCHANT_GROUP_CLASS) var merchantGroupClass: String? = null,
    @JsonProperty(P_MERCHANT_GROUP_SUB_CLASS) var merchantGroupSubClass: String? = null,
    @JsonProperty(P_MERCHANT_HAS_WCO) var merchantHasWco: Boolean? = null,
    @JsonProperty(P_MERCHANT_HAS_QCO) var merchantHasQco: Boolean? = null,
    @JsonProperty(P_AMOUNT) var amount: Double? = null,
    @JsonProperty(P_CURRENCY) var currency: Currency? = null,
    @JsonProperty(P_AMOUNT_EUR) var amountEur: Double? = null,
    @JsonProperty(P_IP_COUNTRY) var ipCountry: String? = null,
    @JsonProperty(P_GW_LOAD_SCREEN) var gwLoadScreen: String? = null,
    @JsonProperty(P_QCO_GATEWAY_TYPE) var qcoGatewayType: String? = null,
    @JsonProperty(P_QCO_PAYMENT_OPTIONS) var qcoPaymentOptions: List<String>? = null,
    @JsonProperty(P_WCO_PAYMENT_OPTIONS) var wcoPaymentOptions: List<String>? = null,
    @JsonProperty(P_IS_AUTO) var isAuto: Boolean? = null,
    @JsonProperty(P_WCO_OPTION_SELECTED) var wcoOptionSelected: String? = null,
    @JsonProperty(P_WCO_LOGIN_OPTIONS) var wcoLoginOptions: List<String>? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED) var isIframeEmbedded: Boolean? = null,
    @JsonProperty(P_IS_TRUSTED_MERCHANT_MOBILE) var isRenneNixMobile: Boolean? = null,
) : EventData {

    // The keys are const so they can be used inside the annotations above. Changing one renames
    // the JSON key and the lookup key at the same time.
    companion object {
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
        const val P_WCO_LOGIN_OPTIONS = "wcoLoginOptions"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"
        const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"
        /**
         * NAME is the default for en and is not in PROPERTY_NAMES, so neither it nor "en" can be
         * reached through getProperty or setProperty.
         */
        const val NAME = "GatewayWCOSelected"
        /**
         * Holds the 24 keys that getProperty and setProperty accept. A key listed here but given
         * no when branch reads as null and is ignored on write.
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
            P_WCO_LOGIN_OPTIONS,
            P_IS_IFRAME_EMBEDDED,
            P_IS_TRUSTED_MERCHANT_MOBILE,
        )
    }

    // @get:JsonIgnore puts the ignore on the getter, which stops this computed set from being
    // written as an extra JSON field.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, just as a known but unset field does, so callers cannot
        // tell the two apart from the result.
        if (!PROPERTY_NAMES.contains(propertyName)) return null
        // The else branch is reached only when a key is in PROPERTY_NAMES but has no branch of its
        // own.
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
            P_WCO_LOGIN_OPTIONS -> wcoLoginOptions
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            P_IS_TRUSTED_MERCHANT_MOBILE -> isRenneNixMobile
            else -> null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null values are dropped, so this method can set fields but never clear one back to null.
        // Assigning the property directly is the way to clear it.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) return
        when (propertyName) {
            // Each branch stores the value only if its runtime type matches the field, and a
            // mismatch is ignored without error. For example, amount given as the Int 10 leaves
            // amount unchanged, because an Int is not a Double.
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
            P_AMOUNT -> if (value is Double) amount = value
            P_CURRENCY -> if (value is Currency) currency = value
            P_AMOUNT_EUR -> if (value is Double) amountEur = value
            P_IP_COUNTRY -> if (value is String) ipCountry = value
            P_GW_LOAD_SCREEN -> if (value is String) gwLoadScreen = value
            P_QCO_GATEWAY_TYPE -> if (value is String) qcoGatewayType = value
            // Only the List type is checked here. The cast to List<String> is unchecked, so the
            // elements are stored without a per-element check, and a non-String element fails only
            // when a caller reads it as a String.
            P_QCO_PAYMENT_OPTIONS -> if (value is List<*>) qcoPaymentOptions = value as List<String>
            P_WCO_PAYMENT_OPTIONS -> if (value is List<*>) wcoPaymentOptions = value as List<String>
            P_IS_AUTO -> if (value is Boolean) isAuto = value
            P_WCO_OPTION_SELECTED -> if (value is String) wcoOptionSelected = value
            P_WCO_LOGIN_OPTIONS -> if (value is List<*>) wcoLoginOptions = value as List<String>
            P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
            P_IS_TRUSTED_MERCHANT_MOBILE -> if (value is Boolean) isRenneNixMobile = value
        }
    }

    // Each constant carries its display string in value, and @JsonProperty makes Jackson write and
    // read that same string, for example "Skrill" rather than SKRILL.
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

    // Serialized under "en" and placed first by the order annotation. It defaults to NAME, and
    // JSON input that has an en key can overwrite it.
    @JsonProperty("en")
    override var en: String = NAME
}
