/*
 * Holds one chat-bot NPS event for Jackson serialization, with five optional string fields and an
 * "en" field fixed to NAME. Through EventData it is also read and written by key: getProperty and
 * setProperty accept only the keys in PROPERTY_NAMES and map each to its field.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * The "en" key is written first, followed by the five fields in declaration order.
 */
@JsonPropertyOrder("en", "chatSessionID", "journeyName", "chatTranscriptName", "feedbackNPSvalue", "feedbackNPS")
data class ChatBotNPSResponse @JvmOverloads constructor(
    @JsonProperty("chatSessionID")
    var chatSessionID: String? = null,
    @JsonProperty("journeyName")
    var journeyName: String? = null,
    @JsonProperty("chatTranscriptName")
    var chatTranscriptName: String? = null,
    @JsonProperty("feedbackNPSvalue")
    var feedbackNPSvalue: String? = null,
    @JsonProperty("feedbackNPS")
    var feedbackNPS: String? = null,

    ): EventData {
    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy, and every
     * instance starts with NAME.
     */
    @field:JsonProperty("en")
    override var en: String = NAME

	companion object {
		const val NAME: String = "ChatBotNPSResponse"

		/**
		 * Lists the five keys that getProperty and setProperty accept; "en" is absent, so it
		 * cannot be read or set by name.
		 */
		val PROPERTY_NAMES: Set<String> = setOf(
							 "chatSessionID", 
			                 "journeyName", 
			                 "chatTranscriptName", 
			                 "feedbackNPSvalue", 
			                 "feedbackNPS")
		/**
		 * These constants repeat the keys, so renaming a key means changing the annotation, this
		 * set, the constant and the when branch together.
		 */
		const val P_CHAT_SESSION_I_D = "chatSessionID"
		const val P_JOURNEY_NAME = "journeyName"
		const val P_CHAT_TRANSCRIPT_NAME = "chatTranscriptName"
		const val P_FEEDBACK_N_P_SVALUE = "feedbackNPSvalue"
		const val P_FEEDBACK_N_P_S = "feedbackNPS"
	}
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES
    
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
    	// An unknown key and a known but unset field both give null, so callers cannot tell them
    	// apart.
    	if (!PROPERTY_NAMES.contains(propertyName)) {
        	return null
        }
        return when (propertyName) {
	            
				"chatSessionID" -> 
					chatSessionID
                
				"journeyName" -> 
					journeyName
                
				"chatTranscriptName" -> 
					chatTranscriptName
                
				"feedbackNPSvalue" -> 
					feedbackNPSvalue
                
				"feedbackNPS" -> 
					feedbackNPS
                
            else -> null
        }
    }
    
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
    	// A null value is ignored, so this method cannot clear a field.
    	if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
        	return
        }
        
        when (propertyName) {
        
        			"chatSessionID" ->
					if (value is String)
						// A value that is not a String, such as the Integer 9 for
						// feedbackNPSvalue, is dropped and the field keeps its old value.
						chatSessionID = value
                
			            "journeyName" ->
					if (value is String)
						journeyName = value
                
			            "chatTranscriptName" ->
					if (value is String)
						chatTranscriptName = value
                
			            "feedbackNPSvalue" ->
					if (value is String)
						feedbackNPSvalue = value
                
			            "feedbackNPS" ->
					if (value is String)
						feedbackNPS = value
                
            else -> {}
        }
    }
}
