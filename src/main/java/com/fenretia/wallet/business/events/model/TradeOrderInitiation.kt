/*
 * Carries the event data for a trade order initiation, which holds only the order source. Jackson
 * writes "en", which defaults to NAME, before source. Callers can also read or write source by
 * name through getProperty and setProperty, which accept only keys in PROPERTY_NAMES.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
        "en",
        TradeOrderInitiation.P_SOURCE
)
data class TradeOrderInitiation(
        @JsonProperty(P_SOURCE)
        var source: TradeOrderSource? = null
) : EventData {

        @JsonProperty("en")
        override var en: String = NAME

        @get:JsonIgnore
        override val propertyNames: Set<String> get() {
                return PROPERTY_NAMES
        }

        @JsonIgnore
        override fun setProperty(propertyName: String, value: Any?) {
                if (PROPERTY_NAMES.contains(propertyName).not()) return
                // A null value, an unknown name or a value that is not a TradeOrderSource leaves
                // source unchanged.
                if (value == null) return

                if (P_SOURCE == propertyName && value is TradeOrderSource) {
                        source = value
                }
        }

        @JsonIgnore
        override fun getProperty(propertyName: String): Any? {
                // Returns null both for unknown names and for an unset source.
                if (PROPERTY_NAMES.contains(propertyName).not()) return null

                return when (propertyName) {
                        P_SOURCE -> source
                        else -> null
                }
        }

        companion object {
                const val NAME = "TradeOrderInitiation"

                const val P_SOURCE = "source"

                val PROPERTY_NAMES: Set<String> = setOf(
                        P_SOURCE
                )
        }
}
