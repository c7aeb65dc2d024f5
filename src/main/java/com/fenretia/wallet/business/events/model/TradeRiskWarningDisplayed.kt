/*
 * Models the event for a trade risk warning being shown. It has the same single designVersion
 * field as the consent event but puts its own NAME in en. Jackson serializes en and then
 * designVersion, while getProperty, setProperty and propertyNames give access to the field by
 * name, and the name set lists the only keys they accept.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    "designVersion",
)
public data class TradeRiskWarningDisplayed(
    @JsonProperty("designVersion")
    public var designVersion: String? = null,
) : EventData {
    /**
     * en sits outside the data class constructor, so it takes no part in equals, hashCode,
     * toString or copy.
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
        // A null or non-String value leaves designVersion unchanged, so this method cannot reset
        // the field to null.
        if (propertyName in PROPERTY_NAMES && value != null) {
            when (propertyName) {
                P_DESIGN_VERSION -> if (value is String) designVersion = value
            }
        }
    }

    public companion object {
        public const val NAME: String = "TradeRiskWarningDisplayed"

        public const val P_DESIGN_VERSION: String = "designVersion"

        public val PROPERTY_NAMES: Set<String> = setOf("designVersion")
    }
}
