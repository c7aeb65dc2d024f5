/*
 * Models a trade dashboard event with an optional content type and design version, which Jackson
 * writes after the fixed event name en. Generic callers read and write fields by name through
 * getProperty and setProperty, both keyed by PROPERTY_NAMES, so a new field needs a constant, a
 * set entry and a branch in both when blocks.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    TradeDashboardDisplayed.P_CONTENT_TYPE,
    TradeDashboardDisplayed.P_DESIGN_VERSION
)
data class TradeDashboardDisplayed @JvmOverloads constructor(
    @JsonProperty(P_CONTENT_TYPE)
    var contentType: TradeContentType? = null,

    @JsonProperty(P_DESIGN_VERSION)
    var designVersion: String? = null,
): EventData {
    companion object {
        const val NAME = "TradeDashboardDisplayed"
        const val P_CONTENT_TYPE = "contentType"
        const val P_DESIGN_VERSION = "designVersion"

        val PROPERTY_NAMES =
            setOf(P_CONTENT_TYPE, P_DESIGN_VERSION)
    }

    @JsonProperty("en")
    override var en = NAME

    /**
     * Compares only contentType and designVersion; en is ignored, so events with different en
     * texts still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as TradeDashboardDisplayed

        if (contentType != other.contentType) return false
        if (designVersion != other.designVersion) return false

        return true
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {

        // An unknown name returns null, just as a known but unset field does.
        if (!PROPERTY_NAMES.contains(propertyName)) return null
        return when (propertyName) {
            P_CONTENT_TYPE -> this.contentType
            P_DESIGN_VERSION -> this.designVersion
            else -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @JsonIgnore
    override fun setProperty(
        propertyName: String,
        value: Any?,
    ) {
        // A null value returns early, so setProperty cannot clear a field, and a value of the
        // wrong type is ignored without an error.
        val propertyValue = value ?: return
        if (!PROPERTY_NAMES.contains(propertyName)) return
        when (propertyName) {
            P_CONTENT_TYPE -> if (propertyValue is TradeContentType) {
                this.contentType = propertyValue
            }

            P_DESIGN_VERSION -> if (propertyValue is String) {
                this.designVersion = propertyValue
            }
        }
    }
}
