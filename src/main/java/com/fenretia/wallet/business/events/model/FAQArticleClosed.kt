/*
 * Holds one event payload with ten nullable fields (location, flow, category, sub-category and
 * article details) that Jackson serialises to JSON under the names in the P_ constants. The "en"
 * field carries NAME and is written first. Callers can read and write fields directly or by name
 * through getProperty and setProperty, which share PROPERTY_NAMES as the set of accepted keys.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the JSON key order: "en" first, then the fields in constructor order.
 */
@JsonPropertyOrder(
    "en",
    FAQArticleClosed.P_LOCATION,
    FAQArticleClosed.P_FLOW_NAME,
    FAQArticleClosed.P_IS_AUTO,
    FAQArticleClosed.P_CATEGORY,
    FAQArticleClosed.P_CATEGORY_ID,
    FAQArticleClosed.P_SUB_CATEGORY,
    FAQArticleClosed.P_SUB_CATEGORY_ID,
    FAQArticleClosed.P_ARTICLE_ID,
    FAQArticleClosed.P_ARTICLE_NAME,
    FAQArticleClosed.P_ARTICLE_VERSION,
)
data class FAQArticleClosed @JvmOverloads constructor(
    @JsonProperty(FAQArticleClosed.P_LOCATION)
    var location: LocationEnum? = null,

    @JsonProperty(FAQArticleClosed.P_FLOW_NAME)
    var flowName: String? = null,

    @JsonProperty(FAQArticleClosed.P_IS_AUTO)
    var isAuto: Boolean? = null,

    @JsonProperty(FAQArticleClosed.P_CATEGORY)
    var category: String? = null,

    @JsonProperty(FAQArticleClosed.P_CATEGORY_ID)
    var categoryId: Int? = null,

    @JsonProperty(FAQArticleClosed.P_SUB_CATEGORY)
    var subCategory: String? = null,

    @JsonProperty(FAQArticleClosed.P_SUB_CATEGORY_ID)
    var subCategoryId: Int? = null,

    @JsonProperty(FAQArticleClosed.P_ARTICLE_ID)
    var articleId: Int? = null,

    @JsonProperty(FAQArticleClosed.P_ARTICLE_NAME)
    var articleName: String? = null,

    @JsonProperty(FAQArticleClosed.P_ARTICLE_VERSION)
    var articleVersion: String? = null
) : EventData {
    companion object {
        const val NAME = "FAQArticleClosed"
        const val P_LOCATION = "location"
        const val P_FLOW_NAME = "flowName"
        const val P_IS_AUTO = "isAuto"
        const val P_CATEGORY = "category"
        const val P_CATEGORY_ID = "categoryId"
        const val P_SUB_CATEGORY = "subCategory"
        const val P_SUB_CATEGORY_ID = "subCategoryId"
        const val P_ARTICLE_ID = "articleId"
        const val P_ARTICLE_NAME = "articleName"
        const val P_ARTICLE_VERSION = "articleVersion"

        /**
         * getProperty and setProperty accept only these ten keys, and propertyNames returns this
         * same set.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_LOCATION,
            P_FLOW_NAME,
            P_IS_AUTO,
            P_CATEGORY,
            P_CATEGORY_ID,
            P_SUB_CATEGORY,
            P_SUB_CATEGORY_ID,
            P_ARTICLE_ID,
            P_ARTICLE_NAME,
            P_ARTICLE_VERSION
        )
    }

    enum class LocationEnum(val value: String) {
        @JsonProperty("FAQ home page")
        FAQ_HOME_PAGE("FAQ home page"),

        @JsonProperty("FAQ navigation")
        FAQ_NAVIGATION("FAQ navigation"),

        @JsonProperty("FAQ search")
        FAQ_SEARCH("FAQ search"),

        @JsonProperty("In-flow")
        IN_MINUS_FLOW("In-flow"),

        @JsonProperty("FAQ article")
        FAQ_ARTICLE("FAQ article");
    }

    /**
     * Holds NAME by default and is serialised like a field, so every payload names its own event
     * type.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Unknown property names yield null
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Returns null for a name outside PROPERTY_NAMES before the when runs.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_IS_AUTO -> isAuto
            P_ARTICLE_VERSION -> articleVersion
            P_CATEGORY -> category
            P_ARTICLE_ID -> articleId
            P_ARTICLE_NAME -> articleName
            P_CATEGORY_ID -> categoryId
            P_SUB_CATEGORY -> subCategory
            P_SUB_CATEGORY_ID -> subCategoryId
            P_LOCATION -> location
            P_FLOW_NAME -> flowName
            else -> null
        }
    }

    // Null values and values of the wrong type are ignored
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Because null is skipped, setProperty cannot clear a field once it is set. The type
        // checks are exact: a Long 5L for articleId fails `is Int` and is dropped, not converted.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_IS_AUTO -> if (value is Boolean) isAuto = value
                P_ARTICLE_VERSION -> if (value is String) articleVersion = value
                P_CATEGORY -> if (value is String) category = value
                P_ARTICLE_ID -> if (value is Int) articleId = value
                P_ARTICLE_NAME -> if (value is String) articleName = value
                P_CATEGORY_ID -> if (value is Int) categoryId = value
                P_SUB_CATEGORY -> if (value is String) subCategory = value
                P_SUB_CATEGORY_ID -> if (value is Int) subCategoryId = value
                // Only a LocationEnum instance is accepted, so the plain string "FAQ search"
                // leaves location unchanged.
                P_LOCATION -> if (value is LocationEnum) location = value
                P_FLOW_NAME -> if (value is String) flowName = value
            }
        }
    }
}
