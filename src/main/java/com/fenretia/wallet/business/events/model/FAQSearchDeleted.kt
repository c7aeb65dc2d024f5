/*
 * Defines the payload of the FAQSearchDeleted analytics event as a Jackson-serializable record
 * that implements EventData. Jackson writes "en" first and then the nine fields in the order
 * listed in @JsonPropertyOrder, with the enum location written by its display text. getProperty
 * and setProperty give name-keyed access to the same fields through the P_ constants.
 * PROPERTY_NAMES gates both methods, so a name must be in that set before either one touches a
 * field.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 *
 * for event:
 * {
 * location (The location of the users search: FAQ home page (type: string), FAQ navigation (type: string))
 * category (Category name - the selected category (type: string))
 * categoryId (Category id - the selected category (type: integer))
 * subCategory (Sub category name - the selected sub category (type: string))
 * subCategoryId (Sub category id - the selected sub category (type: integer))
 * searchText (text inserted into search bar (type: string))
 * }
 */

@JsonPropertyOrder(
    "en",
    FAQSearchDeleted.P_LOCATION,
    FAQSearchDeleted.P_CATEGORY,
    FAQSearchDeleted.P_CATEGORY_ID,
    FAQSearchDeleted.P_SUB_CATEGORY,
    FAQSearchDeleted.P_SUB_CATEGORY_ID,
    FAQSearchDeleted.P_SEARCH_TEXT,
    FAQSearchDeleted.P_SEARCH_RESULT,
    FAQSearchDeleted.P_ARTICLES_ID_LIST,
    FAQSearchDeleted.P_ARTICLES_NAME_LIST
)
data class FAQSearchDeleted @JvmOverloads constructor(
    @JsonProperty(P_LOCATION) var location: LocationEnum? = null,
    @JsonProperty(P_CATEGORY) var category: String? = null,
    @JsonProperty(P_CATEGORY_ID) var categoryId: Int? = null,
    @JsonProperty(P_SUB_CATEGORY) var subCategory: String? = null,
    @JsonProperty(P_SUB_CATEGORY_ID) var subCategoryId: Int? = null,
    @JsonProperty(P_SEARCH_TEXT) var searchText: String? = null,
    @JsonProperty(P_SEARCH_RESULT) var searchResult: Boolean? = null,
    @JsonProperty(P_ARTICLES_ID_LIST) var articlesIdList: List<Int>? = null,
    @JsonProperty(P_ARTICLES_NAME_LIST) var articlesNameList: List<String>? = null
) : EventData {
    /**
     * Declared in the body rather than the constructor, so en is left out of componentN, the
     * generated hashCode and the equals override below.
     */
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "FAQSearchDeleted"

        const val P_LOCATION = "location"
        const val P_CATEGORY = "category"
        const val P_CATEGORY_ID = "categoryId"
        const val P_SUB_CATEGORY = "subCategory"
        const val P_SUB_CATEGORY_ID = "subCategoryId"
        const val P_SEARCH_TEXT = "searchText"
        const val P_SEARCH_RESULT = "searchResult"
        const val P_ARTICLES_ID_LIST = "articlesIdList"
        const val P_ARTICLES_NAME_LIST = "articlesNameList"

        /**
         * Leaves out "en", so the event name can never be read or changed through getProperty or
         * setProperty.
         */
        val PROPERTY_NAMES = setOf(P_LOCATION, P_CATEGORY, P_CATEGORY_ID, P_SUB_CATEGORY, P_SUB_CATEGORY_ID, P_SEARCH_TEXT, P_SEARCH_RESULT, P_ARTICLES_ID_LIST, P_ARTICLES_NAME_LIST)
    }

    // Equality ignores the event name and requires the exact same class
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || FAQSearchDeleted::class.java != other.javaClass) return false
        // Destructuring follows constructor order through component1 to component9, so reordering
        // the constructor parameters would pair mismatched fields here.
        val (otherLocation, otherCategory, otherCategoryId, otherSubCategory, otherSubCategoryId,
            otherSearchText, otherSearchResult, otherArticlesIdList, otherArticlesNameList) = other as FAQSearchDeleted
        return location == otherLocation && category == otherCategory && categoryId == otherCategoryId &&
            subCategory == otherSubCategory && subCategoryId == otherSubCategoryId &&
            searchText == otherSearchText && searchResult == otherSearchResult &&
            articlesIdList == otherArticlesIdList && articlesNameList == otherArticlesNameList
    }

    /**
     * Kept out of JSON so that only the event fields and "en" are serialized.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name and a known field holding null both return null, so callers cannot tell
        // them apart.
        if (PROPERTY_NAMES.contains(propertyName)) {
            return when (propertyName) {
                P_LOCATION -> location
                P_CATEGORY -> category
                P_CATEGORY_ID -> categoryId
                P_SUB_CATEGORY -> subCategory
                P_SUB_CATEGORY_ID -> subCategoryId
                P_SEARCH_TEXT -> searchText
                P_SEARCH_RESULT -> searchResult
                P_ARTICLES_ID_LIST -> articlesIdList
                P_ARTICLES_NAME_LIST -> articlesNameList
                else -> null
            }
        }
        return null
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null values are skipped, so this method cannot clear a field. Values of the wrong type
        // are dropped silently; for example, setProperty("categoryId", 5L) leaves categoryId
        // unchanged, because a Long is not an Int.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_LOCATION -> if (value is LocationEnum) location = value
                P_CATEGORY -> if (value is String) category = value
                P_CATEGORY_ID -> if (value is Int) categoryId = value
                P_SUB_CATEGORY -> if (value is String) subCategory = value
                P_SUB_CATEGORY_ID -> if (value is Int) subCategoryId = value
                P_SEARCH_TEXT -> if (value is String) searchText = value
                P_SEARCH_RESULT -> if (value is Boolean) searchResult = value
                // Only List-ness is tested before the assignment.
                P_ARTICLES_ID_LIST -> if (value is List<*>) articlesIdList = value as List<Int>
                P_ARTICLES_NAME_LIST -> if (value is List<*>) articlesNameList = value as List<String>
            }
        }

    }

    enum class LocationEnum(val value: String) {
        @JsonProperty("FAQ home page")
        HOME_PAGE("FAQ home page"),

        @JsonProperty("FAQ navigation")
        NAVIGATION("FAQ navigation")
    }

}
