/*
 * Carries a chat bot event as nullable string fields, which Jackson writes as JSON in a fixed key
 * order led by the "en" name. Through EventData the same fields can also be read and written by
 * their JSON key: getProperty and setProperty check the key against PROPERTY_NAMES first, and
 * propertyNames exposes that set without being serialized.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Lists "en" first even though it is a body property rather than a constructor parameter, so it
 * leads the output.
 */
@JsonPropertyOrder("en","chatSessionID","journeyName","chatTranscriptName","feedbackNPSvalue","feedbackNPS")
data class ChatBotCESRequested @JvmOverloads constructor(
    @JsonProperty("chatSessionID") var chatSessionID: String? = null,
    @JsonProperty("journeyName") var journeyName: String? = null,
    @JsonProperty("chatTranscriptName") var chatTranscriptName: String? = null,
    @JsonProperty("feedbackNPSvalue") var feedbackNPSvalue: String? = null,
    @JsonProperty("feedbackNPS") var feedbackNPS: String? = null
): EventData {
    companion object{
        const val NAME = "ChatBotCESRequested"

        const val P_CHAT_SESSION_I_D = "chatSessionID"
        const val P_JOURNEY_NAME = "journeyName"
        const val P_CHAT_TRANSCRIPT_NAME = "chatTranscriptName"
        const val P_FEEDBACK_N_P_SVALUE = "feedbackNPSvalue"
        const val P_FEEDBACK_N_P_S = "feedbackNPS"

        val PROPERTY_NAMES = setOf(P_CHAT_SESSION_I_D,P_JOURNEY_NAME,P_CHAT_TRANSCRIPT_NAME,P_FEEDBACK_N_P_SVALUE,P_FEEDBACK_N_P_S)
    }
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES
    @JsonProperty("en")
    override var en: String = "ChatBotCESRequested"
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown key yields null, the same result as a known field that is unset.
        if (!PROPERTY_NAMES.contains(propertyName)) { return null }
        return when (propertyName) {
            P_CHAT_SESSION_I_D -> this.chatSessionID
            P_JOURNEY_NAME -> this.journeyName
            P_CHAT_TRANSCRIPT_NAME -> this.chatTranscriptName
            P_FEEDBACK_N_P_SVALUE -> this.feedbackNPSvalue
            P_FEEDBACK_N_P_S -> this.feedbackNPS
            else -> null
        }
    }
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null or non-String values are dropped silently, so this method never clears a field;
        // setProperty("journeyName", 5) leaves journeyName unchanged.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) { return }
        when (propertyName) {
            P_CHAT_SESSION_I_D -> { if (value is String) { this.chatSessionID = value } }
            P_JOURNEY_NAME -> { if (value is String) { this.journeyName = value } }
            P_CHAT_TRANSCRIPT_NAME -> { if (value is String) { this.chatTranscriptName = value } }
            P_FEEDBACK_N_P_SVALUE -> { if (value is String) { this.feedbackNPSvalue = value } }
            P_FEEDBACK_N_P_S -> { if (value is String) { this.feedbackNPS = value } }
        }
    }
}
