/*
 * Carries a chat bot response event as nullable string fields: the same five as the request event
 * plus feedbackCES. Jackson writes them as JSON in a fixed key order led by the "en" name. The
 * EventData methods read and write these fields by JSON key, and both check the key against
 * PROPERTY_NAMES before touching a field; propertyNames exposes that set but is kept out of the
 * JSON.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en","chatSessionID","journeyName","chatTranscriptName","feedbackNPSvalue","feedbackNPS","feedbackCES")
data class ChatBotCESResponse @JvmOverloads constructor(
    @JsonProperty("chatSessionID") var chatSessionID: String? = null,
    @JsonProperty("journeyName") var journeyName: String? = null,
    @JsonProperty("chatTranscriptName") var chatTranscriptName: String? = null,
    @JsonProperty("feedbackNPSvalue") var feedbackNPSvalue: String? = null,
    @JsonProperty("feedbackNPS") var feedbackNPS: String? = null,
    @JsonProperty("feedbackCES") var feedbackCES: String? = null
): EventData {
    companion object{
        const val NAME = "ChatBotCESResponse"

        const val P_CHAT_SESSION_I_D = "chatSessionID"
        const val P_JOURNEY_NAME = "journeyName"
        const val P_CHAT_TRANSCRIPT_NAME = "chatTranscriptName"
        const val P_FEEDBACK_N_P_SVALUE = "feedbackNPSvalue"
        const val P_FEEDBACK_N_P_S = "feedbackNPS"
        const val P_FEEDBACK_C_E_S = "feedbackCES"

        /**
         * A key added here must also get a branch in getProperty and setProperty, or it is
         * accepted yet reads as null and ignores writes.
         */
        val PROPERTY_NAMES = setOf(P_CHAT_SESSION_I_D,P_JOURNEY_NAME,P_CHAT_TRANSCRIPT_NAME,P_FEEDBACK_N_P_SVALUE,P_FEEDBACK_N_P_S,P_FEEDBACK_C_E_S)
    }
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES
    @JsonProperty("en")
    override var en: String = "ChatBotCESResponse"
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        if (!PROPERTY_NAMES.contains(propertyName)) { return null }
        return when (propertyName) {
            P_CHAT_SESSION_I_D -> this.chatSessionID
            P_JOURNEY_NAME -> this.journeyName
            P_CHAT_TRANSCRIPT_NAME -> this.chatTranscriptName
            P_FEEDBACK_N_P_SVALUE -> this.feedbackNPSvalue
            P_FEEDBACK_N_P_S -> this.feedbackNPS
            P_FEEDBACK_C_E_S -> this.feedbackCES
            else -> null
        }
    }
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null or non-String values leave the field as it was, so no field can be reset to null
        // here.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) { return }
        when (propertyName) {
            P_CHAT_SESSION_I_D -> { if (value is String) { this.chatSessionID = value } }
            P_JOURNEY_NAME -> { if (value is String) { this.journeyName = value } }
            P_CHAT_TRANSCRIPT_NAME -> { if (value is String) { this.chatTranscriptName = value } }
            P_FEEDBACK_N_P_SVALUE -> { if (value is String) { this.feedbackNPSvalue = value } }
            P_FEEDBACK_N_P_S -> { if (value is String) { this.feedbackNPS = value } }
            P_FEEDBACK_C_E_S -> { if (value is String) { this.feedbackCES = value } }
        }
    }
}
