/*
 * Holds one promotions loaded event: an optional type string, an optional list of offer strings
 * and the event name en, which Jackson writes first. getProperty and setProperty give keyed access
 * to the two fields, limited to PROPERTY_NAMES.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en", "type", "offers")
data class PromotionsLoaded @JvmOverloads constructor(

        @JsonProperty("type")
        var type: String? = null,

        @JsonProperty("offers")
        var offers: List<String>? = null

) : EventData {

    companion object {

        const val NAME = "PromotionsLoaded"

        const val P_TYPE = "type"
        const val P_OFFERS = "offers"

        val PROPERTY_NAMES = setOf(
                P_TYPE,
                P_OFFERS
        )
    }

    /**
     * Body property, so equals and the generated components ignore it.
     */
    @JsonProperty("en")
    override var en = NAME

    // Equal only to instances of exactly this class with the same event properties
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || PromotionsLoaded::class.java != other.javaClass) return false

        // Offers compare by list equality, so the same strings in the same order match and a
        // different order does not.
        val (otherType, otherOffers) = other as PromotionsLoaded
        return type == otherType && offers == otherOffers
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }

        return when (propertyName) {
            P_TYPE -> type
            P_OFFERS -> offers
            else -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null never clears a field; a non-String type or non-List offers value is ignored.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) return

        when (propertyName) {
            P_TYPE -> {
                if (value is String) {
                    type = value
                }
            }
            P_OFFERS -> {
                if (value is List<*>) {
                    // Erasure lets the check above test only for a List, so its elements are not
                    // checked to be strings.
                    @Suppress("UNCHECKED_CAST")
                    offers = value as List<String>
                }
            }
        }
    }
}
