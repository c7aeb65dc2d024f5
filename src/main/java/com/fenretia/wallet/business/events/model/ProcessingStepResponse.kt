/*
 * Holds one processing step's outcome as an event payload: which step ran, in which flow, with
 * which provider, whether it succeeded, and gateway and session details. Jackson writes it as JSON
 * with an "en" tag first. Callers can also read and write fields by name through getProperty and
 * setProperty. Both methods accept only the names in PROPERTY_NAMES and map each name to its
 * matching constructor field.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * The JSON output starts with "en" and then lists the fields in constructor order, whatever order
 * Kotlin gives the backing fields.
 */
@JsonPropertyOrder("en", "processingStepId", "processingStep", "processingStepType", "flowName", "provider", "isActiveProvider", "status", "response", "errorMessage", "gwSessionId", "ipCountry", "gwSource", "gwCheckoutType", "gwPaymentSessionId", "slipId")
data class ProcessingStepResponse(

    @JsonProperty("processingStepId") var processingStepId: String? = null,

    @JsonProperty("processingStep") var processingStep: String? = null,

    @JsonProperty("processingStepType") var processingStepType: ProcessingStepType? = null,

    @JsonProperty("flowName") var flowName: String? = null,

    @JsonProperty("provider") var provider: String? = null,

    @JsonProperty("isActiveProvider") var isActiveProvider: Boolean? = null,

    @JsonProperty("status") var status: StatusEnum? = null,

    @JsonProperty("response") var response: String? = null,

    @JsonProperty("errorMessage") var errorMessage: String? = null,

    @JsonProperty("gwSessionId") var gwSessionId: String? = null,

    @JsonProperty("ipCountry") var ipCountry: String? = null,

    @JsonProperty("gwSource") var gwSource: GatewaySource? = null,

    @JsonProperty("gwCheckoutType") var gwCheckoutType: GatewayCheckoutType? = null,

    @JsonProperty("gwPaymentSessionId") var gwPaymentSessionId: String? = null,

    @JsonProperty("slipId") var slipId: String? = null

) : EventData {

    enum class StatusEnum(val value: String) {
        @JsonProperty("Fail")
        FAIL("Fail"),

        @JsonProperty("Success")
        SUCCESS("Success")
    }

    /**
     * The annotation sits on the backing field so Jackson finds the JSON name there. The default
     * equals NAME, so each new instance is tagged with this class's event name.
     */
    @field:JsonProperty("en")
    override var en: String = "ProcessingStepResponse"

    companion object {
        const val NAME: String = "ProcessingStepResponse"
        const val P_IS_ACTIVE_PROVIDER: String = "isActiveProvider"
        const val P_FLOW_NAME: String = "flowName"
        const val P_PROCESSING_STEP_TYPE: String = "processingStepType"
        const val P_ERROR_MESSAGE: String = "errorMessage"
        const val P_RESPONSE: String = "response"
        const val P_PROCESSING_STEP_ID: String = "processingStepId"
        const val P_GW_SESSION_ID: String = "gwSessionId"
        const val P_PROCESSING_STEP: String = "processingStep"
        const val P_IP_COUNTRY: String = "ipCountry"
        const val P_GW_SOURCE: String = "gwSource"
        const val P_PROVIDER: String = "provider"
        const val P_GW_PAYMENT_SESSION_ID: String = "gwPaymentSessionId"
        const val P_GW_CHECKOUT_TYPE: String = "gwCheckoutType"
        const val P_STATUS: String = "status"
        const val P_SLIP_ID: String = "slipId"

        /**
         * Lists the 15 field names that getProperty and setProperty accept. "en" is left out, so
         * it cannot be read or set by name through these methods.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_PROCESSING_STEP_ID,
            P_PROCESSING_STEP,
            P_PROCESSING_STEP_TYPE,
            P_FLOW_NAME,
            P_PROVIDER,
            P_IS_ACTIVE_PROVIDER,
            P_STATUS,
            P_RESPONSE,
            P_ERROR_MESSAGE,
            P_GW_SESSION_ID,
            P_IP_COUNTRY,
            P_GW_SOURCE,
            P_GW_CHECKOUT_TYPE,
            P_GW_PAYMENT_SESSION_ID,
            P_SLIP_ID
        )
    }

    /**
     * Ignored by Jackson so the set of names is never written into the event JSON.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name gives null, the same result as a known field that was never set, so a
        // null result alone does not show whether the name was valid.
        return if (!PROPERTY_NAMES.contains(propertyName)) {
            null
        } else {
            // Each branch returns the field as its own type, such as StatusEnum or GatewaySource,
            // not as its JSON text.
            when (propertyName) {
                P_PROCESSING_STEP_ID -> processingStepId
                P_PROCESSING_STEP -> processingStep
                P_PROCESSING_STEP_TYPE -> processingStepType
                P_FLOW_NAME -> flowName
                P_PROVIDER -> provider
                P_IS_ACTIVE_PROVIDER -> isActiveProvider
                P_STATUS -> status
                P_RESPONSE -> response
                P_ERROR_MESSAGE -> errorMessage
                P_GW_SESSION_ID -> gwSessionId
                P_IP_COUNTRY -> ipCountry
                P_GW_SOURCE -> gwSource
                P_GW_CHECKOUT_TYPE -> gwCheckoutType
                P_GW_PAYMENT_SESSION_ID -> gwPaymentSessionId
                P_SLIP_ID -> slipId
                else -> null
            }
        }
    }
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is skipped, so this method cannot clear a field. A value of the wrong type
        // is also dropped without error: setProperty("isActiveProvider", "true") leaves
        // isActiveProvider unchanged because a String is not a Boolean.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_PROCESSING_STEP_ID -> if (value is String) {
                    processingStepId = value
                }
                P_PROCESSING_STEP -> if (value is String) {
                    processingStep = value
                }
                // Only an actual ProcessingStepType instance is stored; its name as a String is
                // ignored.
                P_PROCESSING_STEP_TYPE -> if (value is ProcessingStepType) {
                    processingStepType = value
                }
                P_FLOW_NAME -> if (value is String) {
                    flowName = value
                }
                P_PROVIDER -> if (value is String) {
                    provider = value
                }
                P_IS_ACTIVE_PROVIDER -> if (value is Boolean) {
                    isActiveProvider = value
                }
                // Only a StatusEnum is stored. Passing the text "Fail" leaves status unchanged,
                // because that text is what the JSON form carries, not the value this check
                // expects.
                P_STATUS -> if (value is StatusEnum) {
                    status = value
                }
                P_RESPONSE -> if (value is String) {
                    response = value
                }
                P_ERROR_MESSAGE -> if (value is String) {
                    errorMessage = value
                }
                P_GW_SESSION_ID -> if (value is String) {
                    gwSessionId = value
                }
                P_IP_COUNTRY -> if (value is String) {
                    ipCountry = value
                }
                // The gateway source and checkout type fields below each require an instance of
                // their own type, just like status.
                P_GW_SOURCE -> if (value is GatewaySource) {
                    gwSource = value
                }
                P_GW_CHECKOUT_TYPE -> if (value is GatewayCheckoutType) {
                    gwCheckoutType = value
                }
                P_GW_PAYMENT_SESSION_ID -> if (value is String) {
                    gwPaymentSessionId = value
                }
                P_SLIP_ID -> if (value is String) {
                    slipId = value
                }
                else -> {
                }
            }
        }
    }
}
