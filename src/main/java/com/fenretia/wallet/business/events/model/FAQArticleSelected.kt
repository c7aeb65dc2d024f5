/*
 * Holds the data of an event fired when an FAQ article is selected, and turns it to and from JSON
 * with Jackson, always with "en" first and the other keys in a fixed order. Through EventData it
 * can also be read and written by string keys: propertyNames lists the keys, and getProperty and
 * setProperty map each P_ constant to its field. A new field needs its constant in four places:
 * the order list, PROPERTY_NAMES, and both when blocks. If one is missed, the field is either
 * unreachable by key or written out of order.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Jackson writes the listed names in this order and puts any unlisted property after them, so a
 * new field left out of this list still goes into the JSON, but at the end.
 */
@JsonPropertyOrder(
    "en",
    FAQArticleSelected.P_LOCATION,
    FAQArticleSelected.P_FLOW_NAME,
    FAQArticleSelected.P_IS_AUTO,
    FAQArticleSelected.P_IS_RELATED,
    FAQArticleSelected.P_SOURCE_ARTICLE_ID,
    FAQArticleSelected.P_SOURCE_ARTICLE_NAME,
    FAQArticleSelected.P_CATEGORY,
    FAQArticleSelected.P_CATEGORY_ID,
    FAQArticleSelected.P_SUB_CATEGORY,
    FAQArticleSelected.P_SUB_CATEGORY_ID,
    FAQArticleSelected.P_ARTICLE_ID,
    FAQArticleSelected.P_ARTICLE_NAME,
    FAQArticleSelected.P_ARTICLE_VERSION,
    FAQArticleSelected.P_HAS_HIDDEN_CONTENT,
    FAQArticleSelected.P_ARTICLES_ID_LIST,
    FAQArticleSelected.P_ARTICLES_NAME_LIST,
    FAQArticleSelected.P_IS_ON_SCREEN,
    FAQArticleSelected.P_ARTICLE_ORDER_ID,
)
/**
 * Every field is a nullable var that starts as null, so a bare FAQArticleSelected() is valid and
 * setProperty can fill it in later. Because en is declared in the body, the generated equals,
 * hashCode, copy and toString ignore it.
 */
data class FAQArticleSelected(
    @JsonProperty(P_LOCATION) var location: LocationEnum? = null,
    @JsonProperty(P_FLOW_NAME) var flowName: String? = null,
    @JsonProperty(P_IS_AUTO) var isAuto: Boolean? = null,
    @JsonProperty(P_IS_RELATED) var isRelated: Boolean? = null,
    @JsonProperty(P_SOURCE_ARTICLE_ID) var sourceArticleId: Int? = null,
    @JsonProperty(P_SOURCE_ARTICLE_NAME) var sourceArticleName: String? = null,
    @JsonProperty(P_CATEGORY) var category: String? = null,
    @JsonProperty(P_CATEGORY_ID) var categoryId: Int? = null,
    @JsonProperty(P_SUB_CATEGORY) var subCategory: String? = null,
    @JsonProperty(P_SUB_CATEGORY_ID) var subCategoryId: Int? = null,
    @JsonProperty(P_ARTICLE_ID) var articleId: Int? = null,
    @JsonProperty(P_ARTICLE_NAME) var articleName: String? = null,
    @JsonProperty(P_ARTICLE_VERSION) var articleVersion: String? = null,
    @JsonProperty(P_HAS_HIDDEN_CONTENT) var hasHiddenContent: Boolean? = null,
    @JsonProperty(P_ARTICLES_ID_LIST) var articlesIdList: List<Int>? = null,
    @JsonProperty(P_ARTICLES_NAME_LIST) var articlesNameList: List<String>? = null,
    @JsonProperty(P_IS_ON_SCREEN) var isOnScreen: Boolean? = null,
    @JsonProperty(P_ARTICLE_ORDER_ID) var articleOrderId: Int? = null,
) : EventData {

    // The @field target puts the annotation on the backing field, so Jackson uses the key "en".
    // The value starts as NAME unless it is overwritten.
    @field:JsonProperty("en")
    override var en: String = NAME

    // Kept out of the JSON so the key set is not serialized as a field. Each call returns the same
    // shared companion set.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown key such as "foo" returns null, just like a known key whose field is still
        // unset, so a caller cannot tell the two apart from the result.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            // This returns the enum constant itself, not its value string.
            P_LOCATION -> location
            P_FLOW_NAME -> flowName
            P_IS_AUTO -> isAuto
            P_IS_RELATED -> isRelated
            P_SOURCE_ARTICLE_ID -> sourceArticleId
            P_SOURCE_ARTICLE_NAME -> sourceArticleName
            P_CATEGORY -> category
            P_CATEGORY_ID -> categoryId
            P_SUB_CATEGORY -> subCategory
            P_SUB_CATEGORY_ID -> subCategoryId
            P_ARTICLE_ID -> articleId
            P_ARTICLE_NAME -> articleName
            P_ARTICLE_VERSION -> articleVersion
            P_HAS_HIDDEN_CONTENT -> hasHiddenContent
            P_ARTICLES_ID_LIST -> articlesIdList
            P_ARTICLES_NAME_LIST -> articlesNameList
            P_IS_ON_SCREEN -> isOnScreen
            P_ARTICLE_ORDER_ID -> articleOrderId
            else -> null
        }
    }

    // Null values and values of a non-matching type are ignored.
    @JsonIgnore
    @Suppress("UNCHECKED_CAST")
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value never clears a field: setProperty(P_IS_AUTO, null) leaves isAuto as it was.
        // To reset a field, assign it directly.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_LOCATION -> if (value is LocationEnum) location = value
                P_FLOW_NAME -> if (value is String) flowName = value
                P_IS_AUTO -> if (value is Boolean) isAuto = value
                P_IS_RELATED -> if (value is Boolean) isRelated = value
                // The type test is exact, so a Long 5L or a Double 5.0 is dropped for this Int
                // field, and sourceArticleId keeps its old value.
                P_SOURCE_ARTICLE_ID -> if (value is Int) sourceArticleId = value
                P_SOURCE_ARTICLE_NAME -> if (value is String) sourceArticleName = value
                P_CATEGORY -> if (value is String) category = value
                P_CATEGORY_ID -> if (value is Int) categoryId = value
                P_SUB_CATEGORY -> if (value is String) subCategory = value
                P_SUB_CATEGORY_ID -> if (value is Int) subCategoryId = value
                P_ARTICLE_ID -> if (value is Int) articleId = value
                P_ARTICLE_NAME -> if (value is String) articleName = value
                P_ARTICLE_VERSION -> if (value is String) articleVersion = value
                P_HAS_HIDDEN_CONTENT -> if (value is Boolean) hasHiddenContent = value
                P_ARTICLES_ID_LIST -> if (value is List<*>) articlesIdList = value as List<Int>
                P_ARTICLES_NAME_LIST -> if (value is List<*>) articlesNameList = value as List<String>
                P_IS_ON_SCREEN -> if (value is Boolean) isOnScreen = value
                P_ARTICLE_ORDER_ID -> if (value is Int) articleOrderId = value
            }
        }
    }

    companion object {
        /**
         * This is the default for en, so every new instance is already tagged with this event
         * name.
         */
        const val NAME = "FAQArticleSelected"

        const val P_LOCATION = "location"
        const val P_FLOW_NAME = "flowName"
        const val P_IS_AUTO = "isAuto"
        const val P_IS_RELATED = "isRelated"
        const val P_SOURCE_ARTICLE_ID = "sourceArticleId"
        const val P_SOURCE_ARTICLE_NAME = "sourceArticleName"
        const val P_CATEGORY = "category"
        const val P_CATEGORY_ID = "categoryId"
        const val P_SUB_CATEGORY = "subCategory"
        const val P_SUB_CATEGORY_ID = "subCategoryId"
        const val P_ARTICLE_ID = "articleId"
        const val P_ARTICLE_NAME = "articleName"
        const val P_ARTICLE_VERSION = "articleVersion"
        const val P_HAS_HIDDEN_CONTENT = "hasHiddenContent"
        const val P_ARTICLES_ID_LIST = "articlesIdList"
        const val P_ARTICLES_NAME_LIST = "articlesNameList"
        const val P_IS_ON_SCREEN = "isOnScreen"
        const val P_ARTICLE_ORDER_ID = "articleOrderId"

        /**
         * Both property methods test this set first, and propertyNames exposes it. It must hold
         * exactly the keys handled by the when blocks.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_LOCATION,
            P_FLOW_NAME,
            P_IS_AUTO,
            P_IS_RELATED,
            P_SOURCE_ARTICLE_ID,
            P_SOURCE_ARTICLE_NAME,
            P_CATEGORY,
            P_CATEGORY_ID,
            P_SUB_CATEGORY,
            P_SUB_CATEGORY_ID,
            P_ARTICLE_ID,
            P_ARTICLE_NAME,
            P_ARTICLE_VERSION,
            P_HAS_HIDDEN_CONTENT,
            P_ARTICLES_ID_LIST,
            P_ARTICLES_NAME_LIST,
            P_IS_ON_SCREEN,
            P_ARTICLE_ORDER_ID,
        )
    }

    // Jackson reads and writes each constant by its @JsonProperty text, so IN_MINUS_FLOW appears
    // as "In-flow" in the JSON. The value field repeats that text, so any rename must change both.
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
        FAQ_ARTICLE("FAQ article"),
    }
}
