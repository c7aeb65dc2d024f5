/*
 * Holds the FAQArticlesDisplayed event payload: ten optional fields plus the event name en, which
 * Jackson writes first. Each field has a string key in the companion, and that key is used by the
 * Jackson annotations and by getProperty and setProperty for access by name. PROPERTY_NAMES gates
 * both of those accessors, so any other key, "en" included, is neither read nor written through
 * them. Every field defaults to null, so an instance can start empty and be filled one field at a
 * time.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the serialized key order: the event name comes first, then the fields in declaration
 * order.
 */
@JsonPropertyOrder(
    "en",
    FAQArticlesDisplayed.P_LOCATION,
    FAQArticlesDisplayed.P_FLOW_NAME,
    FAQArticlesDisplayed.P_IS_AUTO,
    FAQArticlesDisplayed.P_CATEGORY,
    FAQArticlesDisplayed.P_CATEGORY_ID,
    FAQArticlesDisplayed.P_SUB_CATEGORY,
    FAQArticlesDisplayed.P_SUB_CATEGORY_ID,
    FAQArticlesDisplayed.P_ARTICLES_ID_LIST,
    FAQArticlesDisplayed.P_ARTICLES_NAME_LIST,
    FAQArticlesDisplayed.P_LOADED_ON_SCREEN
)
data class FAQArticlesDisplayed @JvmOverloads constructor(
    @JsonProperty(P_LOCATION)
    var location: LocationEnum? = null,

    @JsonProperty(P_FLOW_NAME)
    var flowName: String? = null,

    @JsonProperty(P_IS_AUTO)
    var isAuto: Boolean? = null,

    @JsonProperty(P_CATEGORY)
    var category: String? = null,

    @JsonProperty(P_CATEGORY_ID)
    var categoryId: Int? = null,

    @JsonProperty(P_SUB_CATEGORY)
    var subCategory: String? = null,

    @JsonProperty(P_SUB_CATEGORY_ID)
    var subCategoryId: Int? = null,

    @JsonProperty(P_ARTICLES_ID_LIST)
    var articlesIdList: List<Int>? = null,

    @JsonProperty(P_ARTICLES_NAME_LIST)
    var articlesNameList: List<String>? = null,

    @JsonProperty(P_LOADED_ON_SCREEN)
    var loadedOnScreen: Int? = null

) : EventData {
    companion object {
        const val NAME = "FAQArticlesDisplayed"

        const val P_LOCATION = "location"
        const val P_FLOW_NAME = "flowName"
        const val P_IS_AUTO = "isAuto"
        const val P_CATEGORY = "category"
        const val P_CATEGORY_ID = "categoryId"
        const val P_SUB_CATEGORY = "subCategory"
        const val P_SUB_CATEGORY_ID = "subCategoryId"
        const val P_ARTICLES_ID_LIST = "articlesIdList"
        const val P_ARTICLES_NAME_LIST = "articlesNameList"
        const val P_LOADED_ON_SCREEN = "loadedOnScreen"

        /**
         * getProperty and setProperty check this set before dispatching, and propertyNames exposes
         * it; it holds the ten field keys but not "en".
         */
        val PROPERTY_NAMES = setOf(
            P_LOCATION,
            P_FLOW_NAME,
            P_IS_AUTO,
            P_CATEGORY,
            P_CATEGORY_ID,
            P_SUB_CATEGORY,
            P_SUB_CATEGORY_ID,
            P_ARTICLES_ID_LIST,
            P_ARTICLES_NAME_LIST,
            P_LOADED_ON_SCREEN
        )
    }

    /**
     * en is not a constructor property, so the data-class equals, hashCode and toString all leave
     * it out.
     */
    @JsonProperty("en")
    override var en: String = NAME

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        // Destructuring uses the componentN functions, which follow constructor order, so these
        // names line up with the comparisons below.
        val (
            otherLocation,
            otherFlowName,
            otherIsAuto,
            otherCategory,
            otherCategoryId,
            otherSubCategory,
            otherSubCategoryId,
            otherArticlesIdList,
            otherArticlesNameList,
            otherLoadedOnScreen
        ) = other as FAQArticlesDisplayed
        return location == otherLocation &&
            flowName == otherFlowName &&
            isAuto == otherIsAuto &&
            category == otherCategory &&
            categoryId == otherCategoryId &&
            subCategory == otherSubCategory &&
            subCategoryId == otherSubCategoryId &&
            articlesIdList == otherArticlesIdList &&
            articlesNameList == otherArticlesNameList &&
            loadedOnScreen == otherLoadedOnScreen
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Unknown names and "en" return null, and so does a known field that is unset; for
        // example, getProperty("categoryId") returns categoryId, while getProperty("en") returns
        // null.
        return if (PROPERTY_NAMES.contains(propertyName)) {
            when (propertyName) {
                P_LOCATION -> location
                P_FLOW_NAME -> flowName
                P_IS_AUTO -> isAuto
                P_CATEGORY -> category
                P_CATEGORY_ID -> categoryId
                P_SUB_CATEGORY -> subCategory
                P_SUB_CATEGORY_ID -> subCategoryId
                P_ARTICLES_ID_LIST -> articlesIdList
                P_ARTICLES_NAME_LIST -> articlesNameList
                P_LOADED_ON_SCREEN -> loadedOnScreen
                else -> null
            }
        } else {
            null
        }
    }

    /**
     * Hidden from Jackson so that the key set is not serialized as an extra field.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Null values and values of the wrong type are ignored.
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                // Only the outer List type is checked; the elements are cast unchecked and not
                // inspected here.
                P_ARTICLES_ID_LIST -> if (value is List<*>) articlesIdList = value as List<Int>
                P_IS_AUTO -> if (value is Boolean) isAuto = value
                P_ARTICLES_NAME_LIST -> if (value is List<*>) articlesNameList = value as List<String>
                P_CATEGORY -> if (value is String) category = value
                // The type check is exact: setProperty("categoryId", 3L) leaves categoryId
                // unchanged because a Long is not an Int.
                P_CATEGORY_ID -> if (value is Int) categoryId = value
                P_SUB_CATEGORY -> if (value is String) subCategory = value
                P_SUB_CATEGORY_ID -> if (value is Int) subCategoryId = value
                P_LOADED_ON_SCREEN -> if (value is Int) loadedOnScreen = value
                // Only an enum instance is accepted; the string "FAQ search" is ignored rather
                // than converted.
                P_LOCATION -> if (value is LocationEnum) location = value
                P_FLOW_NAME -> if (value is String) flowName = value
            }
        }
    }

    enum class LocationEnum(val value: String) {
        @JsonProperty("FAQ navigation")
        FAQ_NAVIGATION("FAQ navigation"),

        @JsonProperty("FAQ search")
        FAQ_SEARCH("FAQ search"),

        @JsonProperty("In-flow")
        IN_MINUS_FLOW("In-flow")
    }
}
