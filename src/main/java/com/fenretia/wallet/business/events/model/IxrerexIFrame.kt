/*
 * Holds five optional string fields of an event, which Jackson serializes under the P_ constant
 * keys after "en", and "en" defaults to NAME. The same constants drive getProperty, setProperty
 * and PROPERTY_NAMES, so callers can read and write fields by key. Adding a field means updating
 * all three and the order annotation.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    IxrerexIFrame.P_EVENT_NAME,
    IxrerexIFrame.P_USER_INTERACTION,
    IxrerexIFrame.P_VERIFICATION_PROCESS,
    IxrerexIFrame.P_USER_ID,
    IxrerexIFrame.P_SESSION_ID
)
data class IxrerexIFrame @JvmOverloads constructor(
    @[JsonProperty(IxrerexIFrame.P_EVENT_NAME)]
    var eventName: String? = null,
    
    @[JsonProperty(IxrerexIFrame.P_USER_INTERACTION)]
    var userInteraction: String? = null,
    
    @[JsonProperty(IxrerexIFrame.P_VERIFICATION_PROCESS)]
    var verificationProcess: String? = null,
    
    @[JsonProperty(IxrerexIFrame.P_USER_ID)]
    var userId: String? = null,
    
    @[JsonProperty(IxrerexIFrame.P_SESSION_ID)]
    var sessionId: String? = null
) : EventData {

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        return when (propertyName) {
            P_EVENT_NAME -> eventName
            P_USER_INTERACTION -> userInteraction
            P_VERIFICATION_PROCESS -> verificationProcess
            P_USER_ID -> userId
            P_SESSION_ID -> sessionId
            else -> null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value leaves the field as it was, so setProperty cannot reset a field to null.
        if (value == null) return
        when (propertyName) {
            // Values that are not Strings are ignored silently, so setProperty(P_USER_ID, 42)
            // leaves userId unchanged, and unknown keys fall through and do nothing.
            P_EVENT_NAME -> if (value is String) eventName = value
            P_USER_INTERACTION -> if (value is String) userInteraction = value
            P_VERIFICATION_PROCESS -> if (value is String) verificationProcess = value
            P_USER_ID -> if (value is String) userId = value
            P_SESSION_ID -> if (value is String) sessionId = value
        }
    }

    override val propertyNames: kotlin.collections.Set<kotlin.String>
        @JsonIgnore get() = PROPERTY_NAMES

    companion object {
        const val NAME: String = "IxrerexIFrame"

        const val P_EVENT_NAME: String = "eventName"
        const val P_USER_INTERACTION: String = "userInteraction"
        const val P_VERIFICATION_PROCESS: String = "verificationProcess"
        const val P_USER_ID: String = "userId"
        const val P_SESSION_ID: String = "sessionId"

        val PROPERTY_NAMES: kotlin.collections.Set<kotlin.String> = setOf(
            P_EVENT_NAME, P_USER_INTERACTION, P_VERIFICATION_PROCESS, P_USER_ID, P_SESSION_ID
        )
    }
    
    /**
     * This is declared in the body rather than the constructor, so it is not part of equals,
     * hashCode, toString or copy. The field annotation lets Jackson read and write it under "en".
     */
    @field:JsonProperty("en")
    override var en: String = NAME
}
