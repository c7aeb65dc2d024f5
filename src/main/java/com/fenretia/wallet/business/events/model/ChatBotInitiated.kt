package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore as DynamicProperty
import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey
import com.fasterxml.jackson.annotation.JsonPropertyOrder as PropertyNames

@PropertyNames("en", "source", "flowName", "chatSessionID", "slipID")
public data class ChatBotInitiated @JvmOverloads constructor(
    @PropertyKey("source")
    public var source: ChatBotSource,
    @PropertyKey("flowName")
    public var flowName: ChatBotFlowName,
    @PropertyKey("chatSessionID")
    public var chatSessionID: String? = null,
    @PropertyKey("slipID")
    public var slipID: String? = null,
) : EventData {
    /**
     * Defaults to the same text as NAME.
     */
    @PropertyKey("en")
    override var en: String = "ChatBotInitiated"

    @get:DynamicProperty
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Reads a property by its event key; unknown keys yield null.
    @DynamicProperty
    override fun getProperty(propertyName: String): Any? {
        // "en" is not in PROPERTY_NAMES, so it cannot be read or written through these methods
        // even though @PropertyNames lists it.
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
    @DynamicProperty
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
