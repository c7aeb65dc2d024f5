/*
 * Defines the payload of a FAQ rating event as a Jackson-serializable data class that implements
 * EventData. Fields can be filled through the constructor or by name through setProperty. They can
 * be read back by name through getProperty, and propertyNames tells generic callers which names
 * are valid. When serialized, the fixed event name "en" is written first, then the ten nullable
 * fields in declared order, with locations written as display strings.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the JSON field order so "en", which is declared in the class body, leads the output ahead
 * of the constructor properties.
 */
@JsonPropertyOrder(
    "en",
    "location",
    "flowName",
    "category",
    "categoryId",
    "subCategory",
    "subCategoryId",
    "articleId",
    "articleName",
    "articleVersion",
    "rating"
)
data class FAQRatingSubmitted @JvmOverloads constructor(
    @JsonProperty("location")
    var location: LocationEnum? = null,

    @JsonProperty("flowName")
    var flowName: String? = null,

    @JsonProperty("category")
    var category: String? = null,

    @JsonProperty("categoryId")
    var categoryId: Int? = null,

    @JsonProperty("subCategory")
    var subCategory: String? = null,

    @JsonProperty("subCategoryId")
    var subCategoryId: Int? = null,

    @JsonProperty("articleId")
    var articleId: Int? = null,

    @JsonProperty("articleName")
    var articleName: String? = null,

    @JsonProperty("articleVersion")
    var articleVersion: String? = null,

    @JsonProperty("rating")
    var rating: FAQRating? = null

): EventData {

    /**
     * Because en is declared in the body, it is left out of the generated equals, hashCode,
     * toString and copy, so two events differing only in en compare equal.
     */
    @JsonProperty("en")
    override var en: String = NAME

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
    
    companion object {
        const val NAME = "FAQRatingSubmitted"
        const val P_LOCATION = "location"
        const val P_FLOW_NAME = "flowName"
        const val P_CATEGORY = "category"
        const val P_CATEGORY_ID = "categoryId"
        const val P_SUB_CATEGORY = "subCategory"
        const val P_SUB_CATEGORY_ID = "subCategoryId"
        const val P_ARTICLE_ID = "articleId"
        const val P_ARTICLE_NAME = "articleName"
        const val P_ARTICLE_VERSION = "articleVersion"
        const val P_RATING = "rating"

        /**
         * Holds exactly the ten constructor fields and leaves out "en", so getProperty("en")
         * returns null and setProperty("en", ...) does nothing.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_LOCATION,
            P_FLOW_NAME,
            P_CATEGORY,
            P_CATEGORY_ID,
            P_SUB_CATEGORY,
            P_SUB_CATEGORY_ID,
            P_ARTICLE_ID,
            P_ARTICLE_NAME,
            P_ARTICLE_VERSION,
            P_RATING
        )
    }

    override val propertyNames: Set<String>
        @JsonIgnore get() = PROPERTY_NAMES

    /**
     * Returns null both for an unknown name and for a known field that is unset, so callers cannot
     * tell these two cases apart.
     */
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        return if (!PROPERTY_NAMES.contains(propertyName)) null else
            when (propertyName) {
                P_LOCATION -> location
                P_FLOW_NAME -> flowName
                P_CATEGORY -> category
                P_CATEGORY_ID -> categoryId
                P_SUB_CATEGORY -> subCategory
                P_SUB_CATEGORY_ID -> subCategoryId
                P_ARTICLE_ID -> articleId
                P_ARTICLE_NAME -> articleName
                P_ARTICLE_VERSION -> articleVersion
                P_RATING -> rating
                else -> null
            }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null values are dropped here, so this method can set a field but can never clear it back
        // to null.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) return

        when (propertyName) {
            P_LOCATION -> if (value is LocationEnum) location = value
            P_FLOW_NAME -> if (value is String) flowName = value
            P_CATEGORY -> if (value is String) category = value
            // Only an exact Int is accepted: a Long 5L or the String "5" is ignored without error,
            // and categoryId keeps its previous value.
            P_CATEGORY_ID -> if (value is Int) categoryId = value
            P_SUB_CATEGORY -> if (value is String) subCategory = value
            P_SUB_CATEGORY_ID -> if (value is Int) subCategoryId = value
            P_ARTICLE_ID -> if (value is Int) articleId = value
            P_ARTICLE_NAME -> if (value is String) articleName = value
            P_ARTICLE_VERSION -> if (value is String) articleVersion = value
            P_RATING -> if (value is FAQRating) rating = value
        }
    }
}
