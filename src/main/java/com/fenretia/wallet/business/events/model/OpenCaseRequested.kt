package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore as DynamicProperty
import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey
import com.fasterxml.jackson.annotation.JsonPropertyOrder as PropertyNames

@PropertyNames("en", "caseId", "origin")
data class OpenCaseRequested @JvmOverloads constructor(
    @PropertyKey("caseId") var caseId: String? = null,
    @PropertyKey("origin") var origin: String? = null
) : EventData {
    /**
     * As a body property, en is excluded from equals, hashCode, toString and copy.
     */
    @PropertyKey("en")
    override var en: String = NAME

    @get:DynamicProperty
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @DynamicProperty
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

    @DynamicProperty
    override fun setProperty(propertyName: String, value: Any?) {
        if (PROPERTY_NAMES.contains(propertyName)) {
            // A null or non-String value is ignored; e.g. setProperty("origin", 1) leaves origin
            // as it was.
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

        /**
         * "en" is not listed, so the dynamic accessors never read or write it.
         */
        val PROPERTY_NAMES = setOf(
            P_CASE_ID,
            P_ORIGIN,
        )
    }
}
