/*
 * Holds the four optional text fields of a metadata event, with the same layout and accessor rules
 * as the click event, minus the action fields. Jackson writes en first and then the four fields.
 * getProperty and setProperty look up names in PROPERTY_NAMES, so the constants, the set, the when
 * branches and the order list must change together.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    FirebaseMetaData.P_LOCATION,
    FirebaseMetaData.P_EXPERIMENT_ID,
    FirebaseMetaData.P_EXPERIMENT_NAME,
    FirebaseMetaData.P_VARIANT
)
data class FirebaseMetaData @JvmOverloads constructor(
    @JsonProperty(FirebaseMetaData.P_LOCATION)
    var location: String? = null,
    @JsonProperty(FirebaseMetaData.P_EXPERIMENT_ID)
    var experimentId: String? = null,
    @JsonProperty(FirebaseMetaData.P_EXPERIMENT_NAME)
    var experimentName: String? = null,
    @JsonProperty(FirebaseMetaData.P_VARIANT)
    var variant: String? = null
) : EventData {
    /**
     * en lives outside the constructor, so two events that differ only in en are still equal.
     */
    @JsonProperty("en")
    override var en: String = FirebaseMetaData.NAME

    companion object {
        const val NAME = "FirebaseMetaData"
        const val P_LOCATION = "location"
        const val P_EXPERIMENT_ID = "experimentId"
        const val P_EXPERIMENT_NAME = "experimentName"
        const val P_VARIANT = "variant"
        /**
         * This set is returned as propertyNames and gates both accessors; names outside it read as
         * null and are ignored on write.
         */
        val PROPERTY_NAMES: Set<String> =
            setOf(
                P_LOCATION,
                P_EXPERIMENT_ID,
                P_EXPERIMENT_NAME,
                P_VARIANT
            )
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        if (!PROPERTY_NAMES.contains(propertyName)) return null
        return when (propertyName) {
            P_LOCATION -> location
            P_EXPERIMENT_ID -> experimentId
            P_EXPERIMENT_NAME -> experimentName
            P_VARIANT -> variant
            else -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @JsonIgnore
    override fun setProperty(
        propertyName: String,
        value: Any?
    ) {
        // A null value is rejected here, and a non-String value fails the type check in its
        // branch, so neither changes a field; for example, setProperty("variant", null) keeps the
        // current variant.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) return

        when (propertyName) {
            P_LOCATION -> if (value is String) location = value
            P_EXPERIMENT_ID -> if (value is String) experimentId = value
            P_EXPERIMENT_NAME -> if (value is String) experimentName = value
            P_VARIANT -> if (value is String) variant = value
        }
    }
}
