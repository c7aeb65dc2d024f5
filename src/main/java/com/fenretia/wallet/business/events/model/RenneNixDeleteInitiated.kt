/*
 * Carries the three string fields of a delete-initiated event. Jackson writes them after the "en"
 * event name, and they can also be read and written by string key through getProperty and
 * setProperty. The companion's constant keys feed the annotations, the order list and the lookup
 * set, so renaming one key keeps all of them consistent.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    RenneNixDeleteInitiated.P_MERCHANT_ID,
    RenneNixDeleteInitiated.P_MERCHANT_GROUP_NAME,
    RenneNixDeleteInitiated.P_CONNECTION_ID,
)
data class RenneNixDeleteInitiated(

    @JsonProperty(P_MERCHANT_ID)
    var merchantId: String? = null,

    @JsonProperty(P_MERCHANT_GROUP_NAME)
    var merchantGroupName: String? = null,

    @JsonProperty(P_CONNECTION_ID)
    var connectionId: String? = null

) : EventData {

    /**
     * Declared in the class body, so the data class's equals, hashCode and toString ignore it. It
     * starts as NAME.
     */
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "RenneNixDeleteInitiated"

        const val P_MERCHANT_ID = "merchantId"
        const val P_MERCHANT_GROUP_NAME = "merchantGroupName"
        const val P_CONNECTION_ID = "connectionId"

        val PROPERTY_NAMES: Set<String> = setOf(
            P_MERCHANT_ID,
            P_MERCHANT_GROUP_NAME,
            P_CONNECTION_ID,
        )
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        return if (propertyName in PROPERTY_NAMES) {
            when (propertyName) {
                P_MERCHANT_ID -> merchantId
                P_MERCHANT_GROUP_NAME -> merchantGroupName
                P_CONNECTION_ID -> connectionId
                else -> null
            }
        } else {
            null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null and non-String values are dropped. For example, setProperty(P_MERCHANT_ID, 42)
        // leaves merchantId unchanged, and no field can be cleared to null this way.
        if ((propertyName in PROPERTY_NAMES) && (value != null)) {
            when (propertyName) {
                P_MERCHANT_ID -> if (value is String) merchantId = value
                P_MERCHANT_GROUP_NAME -> if (value is String) merchantGroupName = value
                P_CONNECTION_ID -> if (value is String) connectionId = value
            }
        }
    }
}
