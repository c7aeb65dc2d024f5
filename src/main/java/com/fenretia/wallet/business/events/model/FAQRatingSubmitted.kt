package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore as DynamicProperty
import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey
import com.fasterxml.jackson.annotation.JsonPropertyOrder as PropertyNames

@PropertyNames(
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
    @PropertyKey("location")
    var location: LocationEnum? = null,

    @PropertyKey("flowName")
    var flowName: String? = null,

    @PropertyKey("category")
    var category: String? = null,

    @PropertyKey("categoryId")
    var categoryId: Int? = null,

    @PropertyKey("subCategory")
    var subCategory: String? = null,

    @PropertyKey("subCategoryId")
    var subCategoryId: Int? = null,

    @PropertyKey("articleId")
    var articleId: Int? = null,

    @PropertyKey("articleName")
    var articleName: String? = null,

    @PropertyKey("articleVersion")
    var articleVersion: String? = null,

    @PropertyKey("rating")
    var rating: FAQRating? = null

): EventData {

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * toString, copy and the componentN functions.
     */
    @PropertyKey("en")
    override var en: String = NAME

    enum class LocationEnum(val value: String) {

        @PropertyKey("FAQ home page")
        FAQ_HOME_PAGE("FAQ home page"),

        @PropertyKey("FAQ navigation")
        FAQ_NAVIGATION("FAQ navigation"),

        @PropertyKey("FAQ search")
        FAQ_SEARCH("FAQ search"),

        /**
         * Key and value spell "In-flow" with a hyphen, which the constant name cannot hold.
         */
        @PropertyKey("In-flow")
        IN_MINUS_FLOW("In-flow"),

        @PropertyKey("FAQ article")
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
        @DynamicProperty get() = PROPERTY_NAMES

    @DynamicProperty
    override fun getProperty(propertyName: String): Any? {
        // Unknown names, including "en", yield null, the same result as an unset property.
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

    @DynamicProperty
    override fun setProperty(propertyName: String, value: Any?) {
        // Null, or a value of the wrong runtime type, is dropped without error, so this can never
        // clear a field. A FAQRating passed for "location" changes nothing, and a Long passed for
        // "categoryId" is not accepted.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) return

        when (propertyName) {
            P_LOCATION -> if (value is LocationEnum) location = value
            P_FLOW_NAME -> if (value is String) flowName = value
            P_CATEGORY -> if (value is String) category = value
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
