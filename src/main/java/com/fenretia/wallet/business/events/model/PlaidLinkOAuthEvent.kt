package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore as DynamicProperty
import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey
import com.fasterxml.jackson.annotation.JsonPropertyOrder as PropertyNames

@PropertyNames("en", "gwSessionId", "ipCountry", "eventName")
data class PlaidLinkOAuthEvent @JvmOverloads constructor(
    @PropertyKey("gwSessionId") var gwSessionId: String? = null,
    @PropertyKey("ipCountry") var ipCountry: String? = null,
    @PropertyKey("eventName") var eventName: String? = null
) : EventData {

    /**
     * Defaults to NAME on every instance, independent of the constructor arguments.
     */
    @PropertyKey("en")
    override var en: String = NAME

    companion object {
        const val NAME = "PlaidLinkOAuthEvent"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_IP_COUNTRY = "ipCountry"
        const val P_EVENT_NAME = "eventName"
        /**
         * These are the only keys that getProperty and setProperty accept.
         */
        val PROPERTY_NAMES = setOf(
            P_GW_SESSION_ID,
            P_IP_COUNTRY,
            P_EVENT_NAME
        )
    }

    @get:DynamicProperty
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @DynamicProperty
    override fun getProperty(propertyName: String): Any? {
        // "en" is listed in @PropertyNames but not in this set, so getProperty("en") returns null.
        if (propertyName !in PROPERTY_NAMES)
            return null

        return when (propertyName) {
            P_GW_SESSION_ID -> gwSessionId
            P_IP_COUNTRY -> ipCountry
            P_EVENT_NAME -> eventName
            else -> null
        }
    }

    @DynamicProperty
    override fun setProperty(propertyName: String, value: Any?) {
        // Null and non-String values are ignored, so setProperty never clears a field back to
        // null.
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
