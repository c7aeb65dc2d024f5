/*
 * Models a chatbot NPS request event with three optional string fields and an "en" name field that
 * defaults to the class name, using the same layout as ChatBotJourneyStarted. The companion
 * constants serve both as JSON keys and as the allow-list behind the name-based getProperty and
 * setProperty accessors.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Writes "en" first, followed by the three fields in the listed order.
 */
@JsonPropertyOrder("en", "chatSessionID", "journeyName", "chatTranscriptName")
data class ChatBotNPSRequested @JvmOverloads constructor(

    @JsonProperty("chatSessionID")
    var chatSessionID : String? = null,
    @JsonProperty("journeyName")
    var journeyName : String? = null,
    @JsonProperty("chatTranscriptName")
    var chatTranscriptName : String? = null,
) : EventData {

    /**
     * Defaults to NAME, but it is a var, so incoming JSON can overwrite it.
     */
    @JsonProperty("en")
    override var en : String = NAME

    companion object {
        
        const val NAME = "ChatBotNPSRequested"
        
        const val P_CHAT_SESSION_I_D = "chatSessionID"
        const val P_JOURNEY_NAME = "journeyName"
        const val P_CHAT_TRANSCRIPT_NAME = "chatTranscriptName"

        val PROPERTY_NAMES = setOf(
            P_CHAT_SESSION_I_D,
            P_JOURNEY_NAME,
            P_CHAT_TRANSCRIPT_NAME
        )
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // A name outside PROPERTY_NAMES returns null, the same result as an unset field.
        if (!PROPERTY_NAMES.contains(propertyName)) return null
        return when(propertyName) {
            P_CHAT_SESSION_I_D -> chatSessionID
            P_JOURNEY_NAME -> journeyName
            P_CHAT_TRANSCRIPT_NAME -> chatTranscriptName
            else -> null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (!PROPERTY_NAMES.contains(propertyName)) return
        when(propertyName) {
            // Only String values are stored, so null or any other type leaves the field as it was.
            P_CHAT_SESSION_I_D -> if (value is String) chatSessionID = value
            P_JOURNEY_NAME -> if (value is String) journeyName = value
            P_CHAT_TRANSCRIPT_NAME -> if (value is String) chatTranscriptName = value
        }
    }

    /**
     * Hidden from JSON so that the key set is not serialized.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }
}
