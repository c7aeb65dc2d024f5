/*
 * Models one gateway interaction event as a Jackson-mapped data class with 26 nullable properties,
 * each tied to a JSON key held in a companion constant. Those constants feed three lists that must
 * stay in step: the @JsonProperty annotations, the @JsonPropertyOrder list, and PROPERTY_NAMES.
 * The EventData methods getProperty and setProperty check PROPERTY_NAMES first and then dispatch
 * on the key in a when expression. Callers can use the public vars directly or go through these
 * string-keyed accessors, and the fixed "en" field names the event type.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the key order in serialised JSON: "en" first, then every property in constructor order.
 * Jackson writes a property that is missing from this list after the listed ones, so a new field
 * should be added here as well.
 */
@JsonPropertyOrder(
    "en",
    GatewayInteraction.P_GW_SESSION_ID,
    GatewayInteraction.P_GW_SOURCE,
    GatewayInteraction.P_MERCHANT_ID,
    GatewayInteraction.P_MERCHANT_GROUP_ID,
    GatewayInteraction.P_MERCHANT_GROUP_NAME,
    GatewayInteraction.P_MERCHANT_COUNTRY,
    GatewayInteraction.P_MERCHANT_ENTITY,
    GatewayInteraction.P_MERCHANT_GROUP_CLASS,
    GatewayInteraction.P_MERCHANT_GROUP_SUB_CLASS,
    GatewayInteraction.P_MERCHANT_HAS_WCO,
    GatewayInteraction.P_MERCHANT_HAS_QCO,
    GatewayInteraction.P_AMOUNT,
    GatewayInteraction.P_CURRENCY,
    GatewayInteraction.P_AMOUNT_EUR,
    GatewayInteraction.P_IP_COUNTRY,
    GatewayInteraction.P_GW_LOAD_SCREEN,
    GatewayInteraction.P_QCO_GATEWAY_TYPE,
    GatewayInteraction.P_QCO_PAYMENT_OPTIONS,
    GatewayInteraction.P_WCO_PAYMENT_OPTIONS,
    GatewayInteraction.P_WCO_OPTION_SELECTED,
    GatewayInteraction.P_WCO_LOGIN_OPTIONS,
    GatewayInteraction.P_IS_IFRAME_EMBEDDED,
    GatewayInteraction.P_LOCATION,
    GatewayInteraction.P_ACTION,
    GatewayInteraction.P_ACTION_DTL_TYPE,
    GatewayInteraction.P_ACTION_DTL_SUB_TYPE
)
data class GatewayInteraction @JvmOverloads constructor(
    @JsonProperty(GatewayInteraction.P_GW_SESSION_ID)
    public var gwSessionId: String? = null,
    @JsonProperty(GatewayInteraction.P_GW_SOURCE)
    public var gwSource: GwSourceEnum? = null,
    @JsonProperty(GatewayInteraction.P_MERCHANT_ID)
    public var merchantId: String? = null,
    @JsonProperty(GatewayInteraction.P_MERCHANT_GROUP_ID)
    public var merchantGroupId: String? = null,
    @JsonProperty(GatewayInteraction.P_MERCHANT_GROUP_NAME)
    public var merchantGroupName: String? = null,
    @JsonProperty(GatewayInteraction.P_MERCHANT_COUNTRY)
    public var merchantCountry: String? = null,
    @JsonProperty(GatewayInteraction.P_MERCHANT_ENTITY)
    public var merchantEntity: com.fenretia.wallet.business.events.model.MerchantEntity? = null,
    @JsonProperty(GatewayInteraction.P_MERCHANT_GROUP_CLASS)
    public var merchantGroupClass: String? = null,
    @JsonProperty(GatewayInteraction.P_MERCHANT_GROUP_SUB_CLASS)
    public var merchantGroupSubClass: String? = null,
    @JsonProperty(GatewayInteraction.P_MERCHANT_HAS_WCO)
    public var merchantHasWco: Boolean? = null,
    @JsonProperty(GatewayInteraction.P_MERCHANT_HAS_QCO)
    public var merchantHasQco: Boolean? = null,
    @JsonProperty(GatewayInteraction.P_AMOUNT)
    public var amount: Double? = null,
    @JsonProperty(GatewayInteraction.P_CURRENCY)
    public var currency: com.fenretia.wallet.business.events.model.Currency? = null,
    @JsonProperty(GatewayInteraction.P_AMOUNT_EUR)
    public var amountEur: Double? = null,
    @JsonProperty(GatewayInteraction.P_IP_COUNTRY)
    public var ipCountry: String? = null,
    @JsonProperty(GatewayInteraction.P_GW_LOAD_SCREEN)
    public var gwLoadScreen: String? = null,
    @JsonProperty(GatewayInteraction.P_QCO_GATEWAY_TYPE)
    public var qcoGatewayType: String? = null,
    @JsonProperty(GatewayInteraction.P_QCO_PAYMENT_OPTIONS)
    public var qcoPaymentOptions: List<String>? = null,
    @JsonProperty(GatewayInteraction.P_WCO_PAYMENT_OPTIONS)
    public var wcoPaymentOptions: List<String>? = null,
    @JsonProperty(GatewayInteraction.P_WCO_OPTION_SELECTED)
    public var wcoOptionSelected: String? = null,
    @JsonProperty(GatewayInteraction.P_WCO_LOGIN_OPTIONS)
    public var wcoLoginOptions: List<String>? = null,
    @JsonProperty(GatewayInteraction.P_IS_IFRAME_EMBEDDED)
    public var isIframeEmbedded: Boolean? = null,
    @JsonProperty(GatewayInteraction.P_LOCATION)
    public var location: String? = null,
    @JsonProperty(GatewayInteraction.P_ACTION)
    public var action: String? = null,
    @JsonProperty(GatewayInteraction.P_ACTION_DTL_TYPE)
    public var actionDtlType: String? = null,
    @JsonProperty(GatewayInteraction.P_ACTION_DTL_SUB_TYPE)
    public var actionDtlSubType: String? = null
) : com.fenretia.wallet.business.events.model.EventData {
    // Because this is declared in the body, equals and copy ignore it. A copy always starts from
    // NAME, even if the source instance was given a different value, for example by deserialising
    // a payload carrying another "en".
    @JsonProperty("en")
    public override var en: String = GatewayInteraction.NAME

    // Returns the shared companion set rather than a per-instance copy. The annotation on the
    // getter keeps this list out of serialised output.
    @get:JsonIgnore
    public override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Unknown keys and known-but-unset properties both yield null, so a null result does not tell
    // the caller which case applied. For example, getProperty("en") returns null because "en" is
    // not in PROPERTY_NAMES, even though that field always holds a value.
    @JsonIgnore
    public override fun getProperty(propertyName: String): Any? {
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // Each branch returns the field under its own key. The else branch can only be reached if
        // PROPERTY_NAMES gains a key without a matching branch here, but a when used as an
        // expression on a String needs it anyway.
        return when (propertyName) {
            P_ACTION_DTL_SUB_TYPE -> actionDtlSubType
            P_QCO_GATEWAY_TYPE -> qcoGatewayType
            P_ACTION -> action
            P_AMOUNT -> amount
            P_GW_LOAD_SCREEN -> gwLoadScreen
            P_MERCHANT_GROUP_SUB_CLASS -> merchantGroupSubClass
            P_ACTION_DTL_TYPE -> actionDtlType
            P_MERCHANT_ENTITY -> merchantEntity
            P_MERCHANT_HAS_QCO -> merchantHasQco
            P_MERCHANT_HAS_WCO -> merchantHasWco
            P_MERCHANT_GROUP_ID -> merchantGroupId
            P_IP_COUNTRY -> ipCountry
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            P_WCO_PAYMENT_OPTIONS -> wcoPaymentOptions
            P_MERCHANT_ID -> merchantId
            P_GW_SOURCE -> gwSource
            P_MERCHANT_COUNTRY -> merchantCountry
            P_QCO_PAYMENT_OPTIONS -> qcoPaymentOptions
            P_GW_SESSION_ID -> gwSessionId
            P_CURRENCY -> currency
            P_AMOUNT_EUR -> amountEur
            P_WCO_LOGIN_OPTIONS -> wcoLoginOptions
            P_WCO_OPTION_SELECTED -> wcoOptionSelected
            P_MERCHANT_GROUP_NAME -> merchantGroupName
            P_MERCHANT_GROUP_CLASS -> merchantGroupClass
            P_LOCATION -> location
            else -> null
        }
    }

    // Null values and values of an unexpected type are ignored.
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    public override fun setProperty(propertyName: String, value: Any?) {
        // A null value never clears a field, so resetting one to null requires assigning the var
        // directly. Each type test uses the value's runtime class, and mismatches are dropped
        // without an error.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_ACTION_DTL_SUB_TYPE -> if (value is String) actionDtlSubType = value
                P_QCO_GATEWAY_TYPE -> if (value is String) qcoGatewayType = value
                P_ACTION -> if (value is String) action = value
                // Only a boxed Double is accepted. Passing the Int 5 leaves amount unchanged
                // because it is an Integer, so callers must pass 5.0. The same rule applies to
                // amountEur.
                P_AMOUNT -> if (value is Double) amount = value
                P_GW_LOAD_SCREEN -> if (value is String) gwLoadScreen = value
                P_MERCHANT_GROUP_SUB_CLASS -> if (value is String) merchantGroupSubClass = value
                P_ACTION_DTL_TYPE -> if (value is String) actionDtlType = value
                // The value must already be a MerchantEntity instance. A map or string with the
                // same content is not converted and is ignored.
                P_MERCHANT_ENTITY -> if (value is com.fenretia.wallet.business.events.model.MerchantEntity) merchantEntity = value
                P_MERCHANT_HAS_QCO -> if (value is Boolean) merchantHasQco = value
                P_MERCHANT_HAS_WCO -> if (value is Boolean) merchantHasWco = value
                P_MERCHANT_GROUP_ID -> if (value is String) merchantGroupId = value
                P_IP_COUNTRY -> if (value is String) ipCountry = value
                P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
                // The check only confirms that the value is some List. Its elements are not
                // inspected, so a list of non-strings is stored as given, and any mismatch
                // surfaces only where an element is later read as a String. The same holds for the
                // other two list branches.
                P_WCO_PAYMENT_OPTIONS -> if (value is List<*>) wcoPaymentOptions = value as List<String>
                P_MERCHANT_ID -> if (value is String) merchantId = value
                // Only an enum constant is accepted here. The text "Skrill" is not mapped to
                // SKRILL and is ignored.
                P_GW_SOURCE -> if (value is GwSourceEnum) gwSource = value
                P_MERCHANT_COUNTRY -> if (value is String) merchantCountry = value
                P_QCO_PAYMENT_OPTIONS -> if (value is List<*>) qcoPaymentOptions = value as List<String>
                P_GW_SESSION_ID -> if (value is String) gwSessionId = value
                P_CURRENCY -> if (value is com.fenretia.wallet.business.events.model.Currency) currency = value
                P_AMOUNT_EUR -> if (value is Double) amountEur = value
                P_WCO_LOGIN_OPTIONS -> if (value is List<*>) wcoLoginOptions = value as List<String>
                P_WCO_OPTION_SELECTED -> if (value is String) wcoOptionSelected = value
                P_MERCHANT_GROUP_NAME -> if (value is String) merchantGroupName = value
                P_MERCHANT_GROUP_CLASS -> if (value is String) merchantGroupClass = value
                P_LOCATION -> if (value is String) location = value
                else -> {}
            }
        }
    }

    // Each constant's value equals its @JsonProperty string; for example, SKRILL carries "Skrill".
    public enum class GwSourceEnum(public val `value`: String) {
        /**
         * The annotation sets the JSON text written and accepted for each constant, so SKRILL
         * appears in JSON as "Skrill" rather than as the constant name.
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

    // The keys are const vals so they can serve as annotation arguments above. Changing a value
    // therefore changes, all at once, the JSON key, its position entry, and the key accepted by
    // getProperty and setProperty.
    public companion object {
        /**
         * Serves as the initial value of "en", which marks a serialised payload as this event
         * type.
         */
        public const val NAME: String = "GatewayInteraction"

        public const val P_GW_SESSION_ID: String = "gwSessionId"

        public const val P_GW_SOURCE: String = "gwSource"

        public const val P_MERCHANT_ID: String = "merchantId"

        public const val P_MERCHANT_GROUP_ID: String = "merchantGroupId"

        public const val P_MERCHANT_GROUP_NAME: String = "merchantGroupName"

        public const val P_MERCHANT_COUNTRY: String = "merchantCountry"

        public const val P_MERCHANT_ENTITY: String = "merchantEntity"

        public const val P_MERCHANT_GROUP_CLASS: String = "merchantGroupClass"

        public const val P_MERCHANT_GROUP_SUB_CLASS: String = "merchantGroupSubClass"

        public const val P_MERCHANT_HAS_WCO: String = "merchantHasWco"

        public const val P_MERCHANT_HAS_QCO: String = "merchantHasQco"

        public const val P_AMOUNT: String = "amount"

        public const val P_CURRENCY: String = "currency"

        public const val P_AMOUNT_EUR: String = "amountEur"

        public const val P_IP_COUNTRY: String = "ipCountry"

        public const val P_GW_LOAD_SCREEN: String = "gwLoadScreen"

        public const val P_QCO_GATEWAY_TYPE: String = "qcoGatewayType"

        public const val P_QCO_PAYMENT_OPTIONS: String = "qcoPaymentOptions"

        public const val P_WCO_PAYMENT_OPTIONS: String = "wcoPaymentOptions"

        public const val P_WCO_OPTION_SELECTED: String = "wcoOptionSelected"

        public const val P_WCO_LOGIN_OPTIONS: String = "wcoLoginOptions"

        public const val P_IS_IFRAME_EMBEDDED: String = "isIframeEmbedded"

        public const val P_LOCATION: String = "location"

        public const val P_ACTION: String = "action"

        public const val P_ACTION_DTL_TYPE: String = "actionDtlType"

        public const val P_ACTION_DTL_SUB_TYPE: String = "actionDtlSubType"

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
            P_IS_IFRAME_EMBEDDED,
            P_LOCATION,
            P_ACTION,
            P_ACTION_DTL_TYPE,
            P_ACTION_DTL_SUB_TYPE
        )
    }
}
