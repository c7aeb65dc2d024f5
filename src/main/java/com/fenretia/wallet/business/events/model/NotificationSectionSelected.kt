package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore as DynamicProperty
import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey
import com.fasterxml.jackson.annotation.JsonPropertyOrder as PropertyNames

/**
 * en is a constructor parameter here, so it takes part in equals and copy.
 */
@PropertyNames("en")
data class NotificationSectionSelected(
    @PropertyKey("en") override var en: String = NAME

) : EventData {

    @get:DynamicProperty
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // This event carries no dynamic properties besides its name
    @DynamicProperty
    override fun getProperty(propertyName: String): Any? {
        PROPERTY_NAMES.contains(propertyName)

        return null
    }

    @DynamicProperty
    override fun setProperty(propertyName: String, value: Any?) {
        PROPERTY_NAMES.contains(propertyName)
    }

    companion object {

        const val NAME = "NotificationSectionSelected"

        /**
         * Empty, so getProperty always returns null and setProperty changes nothing.
         */
        val PROPERTY_NAMES: Set<String> = emptySet()

    }
}
