/*
 * Models an open-case event with two nullable strings, caseId and origin, which are serialized
 * after en in the JsonPropertyOrder order. getProperty and setProperty give access by name,
 * limited to PROPERTY_NAMES: unknown names read as null and writes to them are ignored. The
 * JvmOverloads constructor lets Java callers omit trailing arguments, which then take their null
 * defaults.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en", "caseId", "origin")
data class OpenCaseRequested @JvmOverloads constructor(
    @JsonProperty("caseId") var caseId: String? = null,
    @JsonProperty("origin") var origin: String? = null
) : EventData {
    /**
     * Declared in the class body, en is left out of equals, hashCode, toString and copy, but it is
     * still serialized.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        var result: Any? = null
        if (PROPERTY_NAMES.contains(propertyName)) {
            result = when (propertyName) {
                P_CASE_ID -> caseId
                P_ORIGIN -> origin
                else -> null
            }
        }

        return result
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (PROPERTY_NAMES.contains(propertyName)) {
            // Null and non-String values are skipped, so setProperty("origin", null) keeps the
            // existing origin.
            if (value != null) {
                when (propertyName) {
                    P_CASE_ID -> {
                        if (value is String) caseId = value
                    }

                    P_ORIGIN -> {
                        if (value is String) origin = value
                    }
                }
            }
        }
    }

    companion object {

        const val NAME = "OpenCaseRequested"

        const val P_CASE_ID = "caseId"
        const val P_ORIGIN = "origin"

        val PROPERTY_NAMES = setOf(
            P_CASE_ID,
            P_ORIGIN,
        )
    }
}
