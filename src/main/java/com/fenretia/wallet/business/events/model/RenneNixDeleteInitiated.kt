package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore as DynamicProperty
import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey
import com.fasterxml.jackson.annotation.JsonPropertyOrder as PropertyNames

@PropertyNames(
    "en",
    RenneNixDeleteInitiated.P_MERCHANT_ID,
    RenneNixDeleteInitiated.P_MERCHANT_GROUP_NAME,
    RenneNixDeleteInitiated.P_CONNECTION_ID,
)
data class RenneNixDeleteInitiated(

    @PropertyKey(P_MERCHANT_ID)
    var merchantId: String? = null,

    @PropertyKey(P_MERCHANT_GROUP_NAME)
    var merchantGroupName: String? = null,

    @PropertyKey(P_CONNECTION_ID)
    var connectionId: String? = null

) : EventData {

    @PropertyKey("en")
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

    @get:DynamicProperty
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @DynamicProperty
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

    @DynamicProperty
    override fun setProperty(propertyName: String, value: Any?) {
        // Null values, unknown names and non-String values are silently ignored, so setProperty
        // can never clear a field back to null.
        if ((propertyName in PROPERTY_NAMES) && (value != null)) {
            when (propertyName) {
                P_MERCHANT_ID -> if (value is String) merchantId = value
                P_MERCHANT_GROUP_NAME -> if (value is String) merchantGroupName = value
                P_CONNECTION_ID -> if (value is String) connectionId = value
            }
        }
    }
}
