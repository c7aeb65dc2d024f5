/*
 * Models the event for consent to a trade risk warning, which carries only a designVersion string,
 * and Jackson writes en first and then designVersion. The by-name accessors cover that one field:
 * getProperty returns it for "designVersion" and null for any other key, and setProperty assigns
 * only a non-null String.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    "designVersion",
)
public data class TradeRiskWarningConsent(
    @JsonProperty("designVersion")
    public var designVersion: String? = null,
) : EventData {
    /**
     * Because en is kept out of the constructor, two instances with the same designVersion are
     * equal whatever en holds.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        if (propertyName !in PROPERTY_NAMES)
            return null
        return when (propertyName) {
            P_DESIGN_VERSION -> designVersion
            else -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    public override fun setProperty(propertyName: String, value: Any?) {
        // A number or any other non-String value is ignored rather than converted, and a null
        // cannot reset the field.
        if (propertyName in PROPERTY_NAMES && value != null) {
            when (propertyName) {
                P_DESIGN_VERSION -> if (value is String) designVersion = value
            }
        }
    }

    public companion object {
        public const val NAME: String = "TradeRiskWarningConsent"

        public const val P_DESIGN_VERSION: String = "designVersion"

        public val PROPERTY_NAMES: Set<String> = setOf("designVersion")
    }
}
