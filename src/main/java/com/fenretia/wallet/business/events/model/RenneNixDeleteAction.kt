/*
 * Models an event payload carrying merchant, connection and action details, which Jackson writes
 * with the "en" name tag first, followed by the five data fields. The same fields can also be read
 * and written by name: getProperty and setProperty first check the key against PROPERTY_NAMES and
 * then map each P_ constant to its field, and propertyNames exposes that same set. The JsonIgnore
 * marks keep these by-name accessors and the name set out of the JSON.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    "merchantId",
    "merchantGroupName",
    "connectionId",
    "action",
    "merchantDeleteStatus",
)
/**
 * JvmOverloads gives Java callers constructors that drop trailing defaulted parameters, so the
 * class can be built with anywhere from zero to five arguments.
 */
public data class RenneNixDeleteAction @JvmOverloads constructor(
    @JsonProperty("merchantId")
    public var merchantId: String? = null,
    @JsonProperty("merchantGroupName")
    public var merchantGroupName: String? = null,
    @JsonProperty("connectionId")
    public var connectionId: String? = null,
    @JsonProperty("action")
    public var action: String? = null,
    @JsonProperty("merchantDeleteStatus")
    public var merchantDeleteStatus: Boolean? = null,
) : EventData {
    /**
     * en is declared in the body rather than the constructor, so it is left out of equals,
     * hashCode, toString and copy, and every instance starts with NAME.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, the same as a known field that was never set, so callers
        // cannot tell the two apart.
        if (propertyName !in PROPERTY_NAMES)
            return null
        return when (propertyName) {
            P_MERCHANT_ID -> merchantId
            P_MERCHANT_GROUP_NAME -> merchantGroupName
            P_CONNECTION_ID -> connectionId
            P_ACTION -> action
            P_MERCHANT_DELETE_STATUS -> merchantDeleteStatus
            else -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    public override fun setProperty(propertyName: String, value: Any?) {
        // A null value is ignored, so this method cannot clear a field, and a value of the wrong
        // type is dropped without error; for example, the String "true" leaves
        // merchantDeleteStatus unchanged.
        if (propertyName in PROPERTY_NAMES && value != null) {
            when (propertyName) {
                P_MERCHANT_ID -> if (value is String) merchantId = value
                P_MERCHANT_GROUP_NAME -> if (value is String) merchantGroupName = value
                P_CONNECTION_ID -> if (value is String) connectionId = value
                P_ACTION -> if (value is String) action = value
                P_MERCHANT_DELETE_STATUS -> if (value is Boolean) merchantDeleteStatus = value
            }
        }
    }

    public companion object {
        public const val NAME: String = "RenneNixDeleteAction"

        public const val P_MERCHANT_ID: String = "merchantId"

        public const val P_MERCHANT_GROUP_NAME: String = "merchantGroupName"

        public const val P_CONNECTION_ID: String = "connectionId"

        public const val P_ACTION: String = "action"

        public const val P_MERCHANT_DELETE_STATUS: String = "merchantDeleteStatus"

        /**
         * Holds the same strings as the P_ constants. A new field must be added here and to both
         * when blocks, or the by-name accessors will skip it.
         */
        public val PROPERTY_NAMES: Set<String> = setOf(
            "merchantId",
            "merchantGroupName",
            "connectionId",
            "action",
            "merchantDeleteStatus",
        )
    }
}
