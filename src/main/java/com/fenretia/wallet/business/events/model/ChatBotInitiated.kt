package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en", "source", "flowName", "chatSessionID", "slipID")
public data class ChatBotInitiated @JvmOverloads constructor(
    @JsonProperty("source")
    public var source: ChatBotSource,
    @JsonProperty("flowName")
    public var flowName: ChatBotFlowName,
    @JsonProperty("chatSessionID")
    public var chatSessionID: String? = null,
    @JsonProperty("slipID")
    public var slipID: String? = null,
) : EventData {
    /**
     * Defaults to the same text as NAME.
     */
    @JsonProperty("en")
    override var en: String = "ChatBotInitiated"

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Reads a property by its event key; unknown keys yield null.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // "en" is not in PROPERTY_NAMES, so it cannot be read or written through these methods
        // even though @JsonPropertyOrder lists it.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            "slipID" -> slipID
            "source" -> source
            "chatSessionID" -> chatSessionID
            "flowName" -> flowName
            else -> null
        }
    }

    // Writes a property by its event key; null values and values of the wrong type are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is dropped, so chatSessionID and slipID cannot be cleared back to null this
        // way, and source and flowName always stay non-null.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }
        when (propertyName) {
            "slipID" -> if (value is String) slipID = value
            "source" -> if (value is ChatBotSource) source = value
            "chatSessionID" -> if (value is String) chatSessionID = value
            "flowName" -> if (value is ChatBotFlowName) flowName = value
        }
    }

    public companion object {
        public const val NAME: String = "ChatBotInitiated"

        public const val P_SOURCE: String = "source"

        public const val P_FLOW_NAME: String = "flowName"

        public const val P_CHAT_SESSION_I_D: String = "chatSessionID"

        public const val P_SLIP_I_D: String = "slipID"

        /**
         * Only these four keys pass the checks in getProperty and setProperty.
         */
        public val PROPERTY_NAMES: Set<String> = setOf(
            "source",
            "flowName",
            "chatSessionID",
            "slipID"
        )
    }
}
