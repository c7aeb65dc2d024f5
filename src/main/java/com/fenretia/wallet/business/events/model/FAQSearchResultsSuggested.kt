/*
 * Holds the data of one FAQ search suggestion event as a data class that Jackson can write and
 * read, implementing EventData. Fields can be set through the constructor, through JSON, or by key
 * with setProperty, and read by key with getProperty. Both key methods check PROPERTY_NAMES and
 * match on the P_ constants, whose values equal the JSON keys. The en field always starts as NAME,
 * is written first in JSON and is left out of equals.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en", "location", "category", "categoryId", "subCategory", "subCategoryId", "searchText", "searchResult", "articlesIdList", "articlesNameList")
data class FAQSearchResultsSuggested @JvmOverloads constructor(
    @JsonProperty("location")
    var location: LocationEnum? = null,
    @JsonProperty("category")
    var category: String? = null,
    @JsonProperty("categoryId")
    var categoryId: Int? = null,
    @JsonProperty("subCategory")
    var subCategory: String? = null,
    @JsonProperty("subCategoryId")
    var subCategoryId: Int? = null,
    @JsonProperty("searchText")
    var searchText: String? = null,
    @JsonProperty("searchResult")
    var searchResult: Boolean? = null,
    @JsonProperty("articlesIdList")
    var articlesIdList: List<Int>? = null,
    @JsonProperty("articlesNameList")
    var articlesNameList: List<String>? = null
) : EventData {
    /**
     * Because en is declared in the body rather than the constructor, the generated copy,
     * hashCode, toString and componentN functions skip it, and copy() resets it to NAME.
     */
    @JsonProperty("en")
    override var en: String = NAME

    // Only the event properties take part in equality; en is left out
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || FAQSearchResultsSuggested::class.java != other.javaClass) return false
        // Destructuring binds by componentN in constructor order, so reordering the constructor
        // parameters would pair the wrong fields in the comparison below.
        val (otherLocation, otherCategory, otherCategoryId, otherSubCategory, otherSubCategoryId,
            otherSearchText, otherSearchResult, otherArticlesIdList, otherArticlesNameList) =
            other as FAQSearchResultsSuggested
        // Lists are compared element by element in order, so [1, 2] and [2, 1] are not equal.
        return location == otherLocation &&
            category == otherCategory &&
            categoryId == otherCategoryId &&
            subCategory == otherSubCategory &&
            subCategoryId == otherSubCategoryId &&
            searchText == otherSearchText &&
            searchResult == otherSearchResult &&
            articlesIdList == otherArticlesIdList &&
            articlesNameList == otherArticlesNameList
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name and a known but unset property both give null, so a caller cannot tell
        // them apart.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_ARTICLES_ID_LIST -> articlesIdList
            P_SEARCH_TEXT -> searchText
            P_ARTICLES_NAME_LIST -> articlesNameList
            P_CATEGORY -> category
            P_SEARCH_RESULT -> searchResult
            P_CATEGORY_ID -> categoryId
            P_SUB_CATEGORY -> subCategory
            P_SUB_CATEGORY_ID -> subCategoryId
            // Returns the enum constant itself, not its value string.
            P_LOCATION -> location
            else -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Values of the wrong type or null are ignored
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is skipped, so setProperty cannot clear a field back to null.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                // Only the List type can be checked here because element types are erased, so the
                // elements are not checked.
                P_ARTICLES_ID_LIST -> if (value is List<*>) articlesIdList = value as List<Int>
                P_SEARCH_TEXT -> if (value is String) searchText = value
                P_ARTICLES_NAME_LIST -> if (value is List<*>) articlesNameList = value as List<String>
                P_CATEGORY -> if (value is String) category = value
                P_SEARCH_RESULT -> if (value is Boolean) searchResult = value
                // Only a boxed Int is accepted; a Long such as 5L or another Number leaves
                // categoryId unchanged.
                P_CATEGORY_ID -> if (value is Int) categoryId = value
                P_SUB_CATEGORY -> if (value is String) subCategory = value
                P_SUB_CATEGORY_ID -> if (value is Int) subCategoryId = value
                P_LOCATION -> if (value is LocationEnum) location = value
            }
        }
    }

    companion object {
        const val NAME = "FAQSearchResultsSuggested"

        /**
         * The P_ constants are const vals, so they are inlined here even though they are declared
         * further down.
         */
        val PROPERTY_NAMES = setOf(P_LOCATION,
            P_CATEGORY,
            P_CATEGORY_ID,
            P_SUB_CATEGORY,
            P_SUB_CATEGORY_ID,
            P_SEARCH_TEXT,
            P_SEARCH_RESULT,
            P_ARTICLES_ID_LIST,
            P_ARTICLES_NAME_LIST)

        const val P_LOCATION = "location"
        const val P_CATEGORY = "category"
        const val P_CATEGORY_ID = "categoryId"
        const val P_SUB_CATEGORY = "subCategory"
        const val P_SUB_CATEGORY_ID = "subCategoryId"
        const val P_SEARCH_TEXT = "searchText"
        const val P_SEARCH_RESULT = "searchResult"
        const val P_ARTICLES_ID_LIST = "articlesIdList"
        const val P_ARTICLES_NAME_LIST = "articlesNameList"
    }

    enum class LocationEnum(val value: String) {
        @JsonProperty("FAQ home page")
        HOME_PAGE("FAQ home page"),
        @JsonProperty("FAQ navigation")
        NAVIGATION("FAQ navigation"),
    }

}
