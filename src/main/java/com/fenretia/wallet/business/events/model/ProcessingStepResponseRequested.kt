/*
 * Defines one event payload with twelve nullable fields. Jackson writes the fields under the `P_`
 * constant names, in a fixed key order with "en" first. The same fields can also be read and
 * written by name through `getProperty` and `setProperty`. `PROPERTY_NAMES` decides which names
 * these two methods accept. To add a field, change the constructor, the companion constants,
 * `PROPERTY_NAMES`, both `when` blocks and the order list together.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * The JSON key order is "en" first, then the fields in constructor order. Entries refer to the
 * companion constants, so the keys follow any rename of those constants.
 */
@JsonPropertyOrder(value = [
    "en",
    ProcessingStepResponseRequested.P_PROCESSING_STEP_ID,
    ProcessingStepResponseRequested.P_PROCESSING_STEP,
    ProcessingStepResponseRequested.P_PROCESSING_STEP_TYPE,
    ProcessingStepResponseRequested.P_FLOW_NAME,
    ProcessingStepResponseRequested.P_PROVIDER,
    ProcessingStepResponseRequested.P_IS_ACTIVE_PROVIDER,
    ProcessingStepResponseRequested.P_GW_SESSION_ID,
    ProcessingStepResponseRequested.P_IP_COUNTRY,
    ProcessingStepResponseRequested.P_GW_SOURCE,
    ProcessingStepResponseRequested.P_GW_CHECKOUT_TYPE,
    ProcessingStepResponseRequested.P_GW_PAYMENT_SESSION_ID,
    ProcessingStepResponseRequested.P_SLIP_ID,
])
public data class ProcessingStepResponseRequested @JvmOverloads constructor(
    @JsonProperty(P_PROCESSING_STEP_ID) var processingStepId: String? = null,
    @JsonProperty(P_PROCESSING_STEP) var processingStep: String? = null,
    @JsonProperty(P_PROCESSING_STEP_TYPE) var processingStepType: ProcessingStepType? = null,
    @JsonProperty(P_FLOW_NAME) var flowName: String? = null,
    @JsonProperty(P_PROVIDER) var provider: String? = null,
    @JsonProperty(P_IS_ACTIVE_PROVIDER) var isActiveProvider: Boolean? = null,
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_IP_COUNTRY) var ipCountry: String? = null,
    @JsonProperty(P_GW_SOURCE) var gwSource: GatewaySource? = null,
    @JsonProperty(P_GW_CHECKOUT_TYPE) var gwCheckoutType: GatewayCheckoutType? = null,
    @JsonProperty(P_GW_PAYMENT_SESSION_ID) var gwPaymentSessionId: String? = null,
    @JsonProperty(P_SLIP_ID) var slipId: String? = null,
) : EventData {

    // This is declared in the body, so it is not part of the data class `equals`, `hashCode`,
    // `toString` or `copy`. It starts as `NAME`, but because it is a `var`, input JSON can replace
    // it.
    @JsonProperty("en")
    override var en: String = NAME

    // Hidden from serialization so the name set does not appear in the JSON. Every instance
    // returns the same companion set.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, which looks the same as a known field that is unset. Check
        // `propertyNames` to tell the two apart. "en" is not in the set, so it always reads as
        // null here.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // The `else` branch is needed because a `when` on a `String` must cover all cases. After
        // the guard above, only the twelve listed names reach this point.
        return when (propertyName) {
            P_GW_PAYMENT_SESSION_ID -> gwPaymentSessionId
            P_PROVIDER -> provider
            P_SLIP_ID -> slipId
            P_PROCESSING_STEP_ID -> processingStepId
            P_IP_COUNTRY -> ipCountry
            P_IS_ACTIVE_PROVIDER -> isActiveProvider
            P_GW_SOURCE -> gwSource
            P_PROCESSING_STEP -> processingStep
            P_GW_SESSION_ID -> gwSessionId
            P_GW_CHECKOUT_TYPE -> gwCheckoutType
            P_PROCESSING_STEP_TYPE -> processingStepType
            P_FLOW_NAME -> flowName
            else -> null
        }
    }

    // Values of a mismatched type are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is skipped, so this method cannot clear a field. For example,
        // `setProperty(P_PROVIDER, null)` leaves `provider` unchanged.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_GW_PAYMENT_SESSION_ID -> if (value is String) gwPaymentSessionId = value
                P_PROVIDER -> if (value is String) provider = value
                P_SLIP_ID -> if (value is String) slipId = value
                P_PROCESSING_STEP_ID -> if (value is String) processingStepId = value
                P_IP_COUNTRY -> if (value is String) ipCountry = value
                // No conversion is done. For example, passing the `String` "true" for
                // `isActiveProvider` leaves the field as it was.
                P_IS_ACTIVE_PROVIDER -> if (value is Boolean) isActiveProvider = value
                P_GW_SOURCE -> if (value is GatewaySource) gwSource = value
                P_PROCESSING_STEP -> if (value is String) processingStep = value
                P_GW_SESSION_ID -> if (value is String) gwSessionId = value
                P_GW_CHECKOUT_TYPE -> if (value is GatewayCheckoutType) gwCheckoutType = value
                P_PROCESSING_STEP_TYPE -> if (value is ProcessingStepType) processingStepType = value
                P_FLOW_NAME -> if (value is String) flowName = value
            }
        }
    }

    public companion object {
        /**
         * This is the initial value of `en` for every new instance.
         */
        public const val NAME: String = "ProcessingStepResponseRequested"

        public const val P_PROCESSING_STEP_ID: String = "processingStepId"
        public const val P_PROCESSING_STEP: String = "processingStep"
        public const val P_PROCESSING_STEP_TYPE: String = "processingStepType"
        public const val P_FLOW_NAME: String = "flowName"
        public const val P_PROVIDER: String = "provider"
        public const val P_IS_ACTIVE_PROVIDER: String = "isActiveProvider"
        public const val P_GW_SESSION_ID: String = "gwSessionId"
        public const val P_IP_COUNTRY: String = "ipCountry"
        public const val P_GW_SOURCE: String = "gwSource"
        public const val P_GW_CHECKOUT_TYPE: String = "gwCheckoutType"
        public const val P_GW_PAYMENT_SESSION_ID: String = "gwPaymentSessionId"
        public const val P_SLIP_ID: String = "slipId"

        /**
         * The literals here must equal the `P_` constants above, or the name-based accessors will
         * reject that field.
         */
        public val PROPERTY_NAMES: Set<String> = setOf(
            "processingStepId", "processingStep", "processingStepType", "flowName", "provider",
            "isActiveProvider", "gwSessionId", "ipCountry", "gwSource", "gwCheckoutType",
            "gwPaymentSessionId", "slipId"
        )
    }
}
