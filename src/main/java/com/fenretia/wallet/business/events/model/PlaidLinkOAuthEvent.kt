/*
 * Holds a Plaid Link OAuth event's three optional string fields and exposes them both as Jackson
 * JSON properties and by name through the EventData accessors. The companion's constants are the
 * only keys getProperty and setProperty accept, and PROPERTY_NAMES gates both. en starts as NAME.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Serialized JSON puts en first, then the three fields in this order.
 */
@JsonPropertyOrder("en", "gwSessionId", "ipCountry", "eventName")
data class PlaidLinkOAuthEvent @JvmOverloads constructor(
    @JsonProperty("gwSessionId") var gwSessionId: String? = null,
    @JsonProperty("ipCountry") var ipCountry: String? = null,
    @JsonProperty("eventName") var eventName: String? = null
) : EventData {

    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "PlaidLinkOAuthEvent"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_IP_COUNTRY = "ipCountry"
        const val P_EVENT_NAME = "eventName"
        /**
         * A new field needs its constant here plus branches in both accessors, or lookups return
         * null and writes are dropped.
         */
        val PROPERTY_NAMES = setOf(
            P_GW_SESSION_ID,
            P_IP_COUNTRY,
            P_EVENT_NAME
        )
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // "en" is listed in @JsonPropertyOrder but not in this set, so getProperty("en") returns null.
        if (propertyName !in PROPERTY_NAMES)
            return null

        return when (propertyName) {
            P_GW_SESSION_ID -> gwSessionId
            P_IP_COUNTRY -> ipCountry
            P_EVENT_NAME -> eventName
            else -> null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null or unknown input leaves fields unchanged, so nothing can be cleared to null;
        // non-String values are ignored, e.g. setProperty("ipCountry", 5).
        if (propertyName !in PROPERTY_NAMES || value == null)
            return

        when (propertyName) {
            P_GW_SESSION_ID -> {
                if (value is String)
                    gwSessionId = value
            }

            P_IP_COUNTRY -> {
                if (value is String)
                    ipCountry = value
            }

            P_EVENT_NAME-> {
                if (value is String)
                    eventName = value
            }

            else -> return
        }
    }
}
