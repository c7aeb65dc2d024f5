/*
 * Models a chatbot journey event as a Jackson-serializable record with seven optional string
 * fields and an "en" name field that defaults to the class's own name. The companion object holds
 * the JSON key constants. The same constants drive the name-based getProperty and setProperty
 * accessors, so callers can read or write fields by key, and propertyNames exposes that key set.
 * The JSON keys, the constants and the when branches must stay in step, because a key missing from
 * PROPERTY_NAMES is turned away before the when is reached.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Writes "en" first in the JSON, then the fields in the listed order.
 */
@JsonPropertyOrder("en", "chatSessionID", "journeyName", "journeySubtype", "journeyEvent", "recommendation", "caseNumber", "liveAgentTranscriptName")
data class ChatBotJourneyStarted @JvmOverloads constructor(
    @JsonProperty("chatSessionID")
    var chatSessionID : String? = null,
    @JsonProperty("journeyName")
    var journeyName : String? = null,
    @JsonProperty("journeySubtype")
    var journeySubtype : String? = null,
    @JsonProperty("journeyEvent")
    var journeyEvent : String? = null,
    @JsonProperty("recommendation")
    var recommendation : String? = null,
    @JsonProperty("caseNumber")
    var caseNumber : String? = null,
    @JsonProperty("liveAgentTranscriptName")
    var liveAgentTranscriptName : String? = null,
) : EventData {

    /**
     * Starts as NAME, but it is a var, so incoming JSON that carries a different "en" value
     * replaces it.
     */
    @JsonProperty("en")
    override var en : String = NAME

    companion object {
        
        const val NAME = "ChatBotJourneyStarted"
        
        const val P_CHAT_SESSION_I_D = "chatSessionID"
        const val P_JOURNEY_NAME = "journeyName"
        const val P_JOURNEY_SUBTYPE = "journeySubtype"
        const val P_JOURNEY_EVENT = "journeyEvent"
        const val P_RECOMMENDATION = "recommendation"
        const val P_CASE_NUMBER = "caseNumber"
        const val P_LIVE_AGENT_TRANSCRIPT_NAME = "liveAgentTranscriptName"

        /**
         * Acts as the allow-list for getProperty and setProperty, so a new field needs its
         * constant added here as well as a branch in both when blocks.
         */
        val PROPERTY_NAMES = setOf(
            P_CHAT_SESSION_I_D,
            P_JOURNEY_NAME,
            P_JOURNEY_SUBTYPE,
            P_JOURNEY_EVENT,
            P_RECOMMENDATION,
            P_CASE_NUMBER,
            P_LIVE_AGENT_TRANSCRIPT_NAME
        )
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, which looks the same as a known field that is unset.
        if (!PROPERTY_NAMES.contains(propertyName)) return null
        return when(propertyName) {
            P_CHAT_SESSION_I_D -> chatSessionID
            P_JOURNEY_NAME -> journeyName
            P_JOURNEY_SUBTYPE -> journeySubtype
            P_JOURNEY_EVENT -> journeyEvent
            P_RECOMMENDATION -> recommendation
            P_CASE_NUMBER -> caseNumber
            P_LIVE_AGENT_TRANSCRIPT_NAME -> liveAgentTranscriptName
            else -> null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Unknown names are dropped silently and raise no error.
        if (!PROPERTY_NAMES.contains(propertyName)) return
        when(propertyName) {
            // Values that are not a String, null included, are ignored. For example,
            // setProperty("caseNumber", 42) and setProperty("caseNumber", null) both leave
            // caseNumber unchanged, so a field cannot be cleared this way.
            P_CHAT_SESSION_I_D -> if (value is String) chatSessionID = value
            P_JOURNEY_NAME -> if (value is String) journeyName = value
            P_JOURNEY_SUBTYPE -> if (value is String) journeySubtype = value
            P_JOURNEY_EVENT -> if (value is String) journeyEvent = value
            P_RECOMMENDATION -> if (value is String) recommendation = value
            P_CASE_NUMBER -> if (value is String) caseNumber = value
            P_LIVE_AGENT_TRANSCRIPT_NAME -> if (value is String) liveAgentTranscriptName = value
        }
    }

    /**
     * Kept out of the JSON so that the key set is not written as a field.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }
}
