package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Listed in EventData under "GatewayPaymentFailure". No payload property is known, so only the name "en" is sent.
 */
@JsonPropertyOrder("en")
class GatewayPaymentFailure : EventData {

    @JsonProperty("en")
    override var en: String = NAME

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? = null

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
    }

    companion object {
        const val NAME = "GatewayPaymentFailure"
        val PROPERTY_NAMES: Set<String> = emptySet()
    }
}
