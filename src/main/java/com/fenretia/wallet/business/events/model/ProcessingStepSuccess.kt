/*
 * Defines the data of a processing-step success event as twelve optional fields and converts it to
 * and from JSON with Jackson, with the event name "en" written first. Other code can read and
 * write the same fields by name through getProperty and setProperty instead of through the typed
 * properties. The companion constants serve as the JSON keys, as the entries of PROPERTY_NAMES and
 * as the branch labels of both lookups, so all of these stay in step only when they use the same
 * constant.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * "en" is listed first, so the event name leads the JSON object, and the other keys follow in
 * constructor order.
 */
@JsonPropertyOrder("en", ProcessingStepSuccess.P_PROCESSING_STEP_ID, ProcessingStepSuccess.P_PROCESSING_STEP,
    ProcessingStepSuccess.P_PROCESSING_STEP_TYPE, ProcessingStepSuccess.P_FLOW_NAME, ProcessingStepSuccess.P_PROVIDER,
    ProcessingStepSuccess.P_IS_ACTIVE_PROVIDER, ProcessingStepSuccess.P_GW_SESSION_ID,
    ProcessingStepSuccess.P_IP_COUNTRY, ProcessingStepSuccess.P_GW_SOURCE, ProcessingStepSuccess.P_GW_CHECKOUT_TYPE,
    ProcessingStepSuccess.P_GW_PAYMENT_SESSION_ID, ProcessingStepSuccess.P_SLIP_ID)
data class ProcessingStepSuccess(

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

    @JsonProperty(P_SLIP_ID) var slipId: String? = null

) : EventData {

    /**
     * Each new instance starts with the name "ProcessingStepSuccess". Placing the annotation on
     * the field makes Jackson read and write the backing field under the key "en".
     */
    @field:JsonProperty("en")
    override var en: String = NAME

    /**
     * JsonIgnore keeps this set out of the serialized event, and the getter returns the shared
     * companion set each time.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Names outside the set return null at once, so getProperty("en") is null even though "en"
        // is a real property.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // Typed values come back as they are stored, so getProperty("gwSource") returns a
        // GatewaySource value and not a string. The else branch is required because a when
        // expression over a String must cover every case.
        return when (propertyName) {
            P_PROCESSING_STEP_ID -> processingStepId
            P_PROCESSING_STEP -> processingStep
            P_PROCESSING_STEP_TYPE -> processingStepType
            P_FLOW_NAME -> flowName
            P_PROVIDER -> provider
            P_IS_ACTIVE_PROVIDER -> isActiveProvider
            P_GW_SESSION_ID -> gwSessionId
            P_IP_COUNTRY -> ipCountry
            P_GW_SOURCE -> gwSource
            P_GW_CHECKOUT_TYPE -> gwCheckoutType
            P_GW_PAYMENT_SESSION_ID -> gwPaymentSessionId
            P_SLIP_ID -> slipId
            else -> null
        }
    }

    // Null values and values of the wrong type leave the property unchanged.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Unknown names, including "en", are ignored without an exception. For example,
        // setProperty("isActiveProvider", "true") changes nothing, because a String is not a
        // Boolean.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_PROCESSING_STEP_ID -> if (value is String) processingStepId = value
                P_PROCESSING_STEP -> if (value is String) processingStep = value
                P_PROCESSING_STEP_TYPE -> if (value is ProcessingStepType) processingStepType = value
                P_FLOW_NAME -> if (value is String) flowName = value
                P_PROVIDER -> if (value is String) provider = value
                P_IS_ACTIVE_PROVIDER -> if (value is Boolean) isActiveProvider = value
                P_GW_SESSION_ID -> if (value is String) gwSessionId = value
                P_IP_COUNTRY -> if (value is String) ipCountry = value
                P_GW_SOURCE -> if (value is GatewaySource) gwSource = value
                P_GW_CHECKOUT_TYPE -> if (value is GatewayCheckoutType) gwCheckoutType = value
                P_GW_PAYMENT_SESSION_ID -> if (value is String) gwPaymentSessionId = value
                P_SLIP_ID -> if (value is String) slipId = value
            }
        }
    }

    companion object {

        /**
         * Each constant is both a JSON key and a lookup key, so renaming one changes the JSON
         * format as well.
         */
        internal const val P_PROCESSING_STEP_ID = "processingStepId"
        internal const val P_PROCESSING_STEP = "processingStep"
        internal const val P_PROCESSING_STEP_TYPE = "processingStepType"
        internal const val P_FLOW_NAME = "flowName"
        internal const val P_PROVIDER = "provider"
        internal const val P_IS_ACTIVE_PROVIDER = "isActiveProvider"
        internal const val P_GW_SESSION_ID = "gwSessionId"
        internal const val P_IP_COUNTRY = "ipCountry"
        internal const val P_GW_SOURCE = "gwSource"
        internal const val P_GW_CHECKOUT_TYPE = "gwCheckoutType"
        internal const val P_GW_PAYMENT_SESSION_ID = "gwPaymentSessionId"
        internal const val P_SLIP_ID = "slipId"

        /**
         * Only names in this set get past the checks in getProperty and setProperty. A constant
         * left out of the set is treated as unknown by both methods, although Jackson still
         * serializes its field.
         */
        val PROPERTY_NAMES = setOf(
            P_PROCESSING_STEP_ID, P_PROCESSING_STEP, P_PROCESSING_STEP_TYPE, P_FLOW_NAME, P_PROVIDER,
            P_IS_ACTIVE_PROVIDER, P_GW_SESSION_ID, P_IP_COUNTRY, P_GW_SOURCE, P_GW_CHECKOUT_TYPE, P_GW_PAYMENT_SESSION_ID,
            P_SLIP_ID
        )

        internal const val NAME = "ProcessingStepSuccess"
    }
}
