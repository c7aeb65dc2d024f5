/*
 * Models a notification-section-selected event that carries only its name, en, which defaults to
 * NAME. PROPERTY_NAMES is empty, so getProperty returns null for any name and setProperty changes
 * nothing.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Because en is a constructor parameter here, it takes part in equals, hashCode and copy.
 */
@JsonPropertyOrder("en")
data class NotificationSectionSelected(
    @JsonProperty("en") override var en: String = NAME

) : EventData {

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // This event carries no dynamic properties besides its name
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        PROPERTY_NAMES.contains(propertyName)

        return null
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        PROPERTY_NAMES.contains(propertyName)
    }

    companion object {

        const val NAME = "NotificationSectionSelected"

        val PROPERTY_NAMES: Set<String> = emptySet()

    }
}
