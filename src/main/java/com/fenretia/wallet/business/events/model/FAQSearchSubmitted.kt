/*
 * Holds the fields of an FAQ search event, which Jackson serializes as JSON with the fixed event
 * name en first and then the nine search fields in the listed order. Besides normal property
 * access, the EventData methods let callers read and write those nine fields by their JSON key
 * strings, with PROPERTY_NAMES as the single list of accepted keys. setProperty writes only
 * non-null values of the matching type, so once it sets a field, the field stays set. en lies
 * outside that key set and outside equality.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the JSON output order; en comes first even though it is declared after the constructor
 * fields.
 */
@JsonPropertyOrder(value = [
    "en",
    "location",
    "category",
    "categoryId",
    "subCategory",
    "subCategoryId",
    "searchText",
    "searchResult",
    "articlesIdList",
    "articlesNameList"
])
data class FAQSearchSubmitted @JvmOverloads constructor(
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
     * Declared in the body rather than the constructor, so the generated hashCode, toString and
     * copy leave it out, which matches equals.
     */
    @JsonProperty("en") override var en: String = "FAQSearchSubmitted"

    companion object {
		const val NAME: String = "FAQSearchSubmitted"

		const val P_LOCATION: String = "location"

		const val P_CATEGORY: String = "category"

		const val P_CATEGORY_ID: String = "categoryId"

		const val P_SUB_CATEGORY: String = "subCategory"

		const val P_SUB_CATEGORY_ID: String = "subCategoryId"

		const val P_SEARCH_TEXT: String = "searchText"

		const val P_SEARCH_RESULT: String = "searchResult"

		const val P_ARTICLES_ID_LIST: String = "articlesIdList"

		const val P_ARTICLES_NAME_LIST: String = "articlesNameList"

		/**
		 * Keys accepted by getProperty and setProperty; en is not among them, so neither method
		 * reaches it.
		 */
		val PROPERTY_NAMES = setOf(
    	   P_LOCATION,
    	   P_CATEGORY,
    	   P_CATEGORY_ID,
    	   P_SUB_CATEGORY,
    	   P_SUB_CATEGORY_ID,
    	   P_SEARCH_TEXT,
    	   P_SEARCH_RESULT,
    	   P_ARTICLES_ID_LIST,
    	   P_ARTICLES_NAME_LIST
        )
	}

    enum class LocationEnum(val value: String) {
        /**
         * Jackson writes and reads the constant as this label rather than its name, so HOME_PAGE
         * becomes "FAQ home page".
         */
        @JsonProperty("FAQ home page")
        HOME_PAGE("FAQ home page"),
        @JsonProperty("FAQ navigation")
        NAVIGATION("FAQ navigation")
    }

    // Compares the constructor properties only; en is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact class, so the cast below always receives an FAQSearchSubmitted.
        if (other == null || FAQSearchSubmitted::class.java != other.javaClass) {
            return false
        }
        // Destructuring follows the constructor order through the generated componentN functions.
        val (otherLocation, otherCategory, otherCategoryId, otherSubCategory, otherSubCategoryId,
            otherSearchText, otherSearchResult, otherArticlesIdList, otherArticlesNameList) = other as FAQSearchSubmitted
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
        // Unknown keys, en included, return null, which is the same result as a known field that
        // is unset.
        if (!PROPERTY_NAMES.contains(propertyName)){
            return null
        }

        return when(propertyName){
            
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

    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null values are dropped, so this method can never clear a field back to null.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null){
            return
        }

        when(propertyName){
            
            P_LOCATION -> {
                // A raw label string such as "FAQ navigation" is not an enum constant and is
                // ignored here.
                if (value is LocationEnum){
                    location = value
                }
            }

            P_CATEGORY -> {
                if (value is String){
                    category = value
                }
            }

            P_CATEGORY_ID -> {
                // Only a boxed Int matches; for example, value 5L is a Long and leaves categoryId
                // unchanged.
                if (value is Int){
                    categoryId = value
                }
            }

            P_SUB_CATEGORY -> {
                if (value is String){
                    subCategory = value
                }
            }

            P_SUB_CATEGORY_ID -> {
                if (value is Int){
                    subCategoryId = value
                }
            }

            P_SEARCH_TEXT -> {
                if (value is String){
                    searchText = value
                }
            }

            P_SEARCH_RESULT -> {
                if (value is Boolean){
                    searchResult = value
                }
            }

            P_ARTICLES_ID_LIST -> {
                if (value is List<*>){
                    articlesIdList = value as List<Int>
                }
            }

            P_ARTICLES_NAME_LIST -> {
                if (value is List<*>){
                    articlesNameList = value as List<String>
                }
            }

            else -> {}
        }
    }
}
