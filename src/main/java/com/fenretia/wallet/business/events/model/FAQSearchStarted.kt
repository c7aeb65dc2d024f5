/*
 * Event payload recording that an FAQ search began, serialized by Jackson with "en" first and then
 * the five search properties in a fixed order. Besides normal field access, callers can read and
 * write each field through its string key, so generic code can handle it like other EventData;
 * PROPERTY_NAMES decides which keys are accepted.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en", FAQSearchStarted.P_LOCATION, FAQSearchStarted.P_CATEGORY, FAQSearchStarted.P_CATEGORY_ID, FAQSearchStarted.P_SUB_CATEGORY, FAQSearchStarted.P_SUB_CATEGORY_ID)
data class FAQSearchStarted @JvmOverloads constructor(
    @JsonProperty(P_LOCATION)
    var location: LocationEnum? = null,
    @JsonProperty(P_CATEGORY)
    var category: String? = null,
    @JsonProperty(P_CATEGORY_ID)
    var categoryId: Int? = null,
    @JsonProperty(P_SUB_CATEGORY)
    var subCategory: String? = null,
    @JsonProperty(P_SUB_CATEGORY_ID)
    var subCategoryId: Int? = null
) : EventData {

    companion object {
        const val NAME = "FAQSearchStarted"
        const val P_LOCATION = "location"
        const val P_CATEGORY = "category"
        const val P_CATEGORY_ID = "categoryId"
        const val P_SUB_CATEGORY = "subCategory"
        const val P_SUB_CATEGORY_ID = "subCategoryId"

        /**
         * Both getProperty and setProperty check this set first, so a key added to their when
         * blocks but not here is never reached.
         */
        val PROPERTY_NAMES: Set<String> = setOf(P_LOCATION, P_CATEGORY, P_CATEGORY_ID, P_SUB_CATEGORY, P_SUB_CATEGORY_ID)
    }

    enum class LocationEnum(val value: String) {
        /**
         * Jackson writes and reads this display text instead of the constant name, so it should
         * stay equal to value.
         */
        @JsonProperty("FAQ home page")
        HOME_PAGE("FAQ home page"),
        @JsonProperty("FAQ navigation")
        NAVIGATION("FAQ navigation")
    }

    /**
     * Defaults to NAME, but as a var it can be overwritten when a payload is deserialized.
     */
    @JsonProperty("en")
    override var en: String = NAME

    /**
     * Kept out of the JSON so only the event name and the data fields are written.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Reads a property by its key; unknown keys yield null
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_CATEGORY -> category
            P_CATEGORY_ID -> categoryId
            P_SUB_CATEGORY -> subCategory
            P_SUB_CATEGORY_ID -> subCategoryId
            P_LOCATION -> location
            else -> null
        }
    }

    // Writes a property by its key; null values and values of the wrong type are ignored
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_CATEGORY -> if (value is String) category = value
                // Only a boxed Int matches, so a Long such as 5L is silently ignored and
                // categoryId stays unchanged.
                P_CATEGORY_ID -> if (value is Int) categoryId = value
                P_SUB_CATEGORY -> if (value is String) subCategory = value
                P_SUB_CATEGORY_ID -> if (value is Int) subCategoryId = value
                // A raw string such as "FAQ home page" is dropped here; callers must pass the enum
                // constant.
                P_LOCATION -> if (value is LocationEnum) location = value
            }
        }
    }
}
