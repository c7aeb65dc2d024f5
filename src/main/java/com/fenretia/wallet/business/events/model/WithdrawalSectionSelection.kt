/*
 * Models a single-field event recording the source of a withdrawal section selection, serialized
 * as the event name followed by source. getProperty and setProperty give keyed access limited to
 * P_SOURCE, and equals compares only source.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en", "source")
data class WithdrawalSectionSelection(
    @JsonProperty("source") var source: String? = null
) : EventData {

    /**
     * Kept out of the constructor so copy, hashCode and toString ignore it; Jackson still writes
     * it first.
     */
    @JsonProperty("en")
    override var en = NAME

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // equality ignores the event name and compares exact classes only
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val (otherSource) = other as WithdrawalSectionSelection
        return source == otherSource
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }

        return when (propertyName) {
            P_SOURCE -> source
            else -> null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName:String, value:Any?) {
        // A null value or any key but "source" returns without change, as does a non-String value
        // below.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }

        when(propertyName) {
            P_SOURCE -> if (value is String) {
                source = value
            }
        }
    }

    companion object {
        const val NAME = "WithdrawalSectionSelection"
        // property keys
        const val P_SOURCE = "source"

        val PROPERTY_NAMES = setOf(
            P_SOURCE
        )
    }
}
