/*
 * Holds one FAQ interaction event as nullable fields that Jackson writes under fixed JSON names,
 * with the "en" name field first and the rest in the order listed. The same name constants also
 * key a generic accessor pair: getProperty reads a field by name, setProperty writes one, and
 * propertyNames exposes the allowed names. PROPERTY_NAMES in the companion gates both accessors.
 * Adding a field therefore means updating the constant, the set, the JsonPropertyOrder list and
 * both when blocks together.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * "en" is written as a literal here because it has no P_ constant and is absent from
 * PROPERTY_NAMES, so it is serialized but not reachable through getProperty or setProperty.
 */
@JsonPropertyOrder(
    "en",
    FAQInteraction.P_LOCATION,
    FAQInteraction.P_CATEGORY,
    FAQInteraction.P_CATEGORY_ID,
    FAQInteraction.P_SUB_CATEGORY,
    FAQInteraction.P_SUB_CATEGORY_ID,
    FAQInteraction.P_ARTICLE_ID,
    FAQInteraction.P_ARTICLE_NAME,
    FAQInteraction.P_ARTICLE_VERSION,
    FAQInteraction.P_ACTION,
    FAQInteraction.P_ACTION_DTL_TYPE,
    FAQInteraction.P_ACTION_DTL_SUB_TYPE,
)
data class FAQInteraction(
    @JsonProperty(P_LOCATION)
    var location: LocationEnum? = null,
    @JsonProperty(P_CATEGORY)
    var category: String? = null,
    @JsonProperty(P_CATEGORY_ID)
    var categoryId: Int? = null,
    @JsonProperty(P_SUB_CATEGORY)
    var subCategory: String? = null,
    @JsonProperty(P_SUB_CATEGORY_ID)
    var subCategoryId: Int? = null,
    @JsonProperty(P_ARTICLE_ID)
    var articleId: Int? = null,
    @JsonProperty(P_ARTICLE_NAME)
    var articleName: String? = null,
    @JsonProperty(P_ARTICLE_VERSION)
    var articleVersion: String? = null,
    @JsonProperty(P_ACTION)
    var action: FAQEventAction? = null,
    @JsonProperty(P_ACTION_DTL_TYPE)
    var actionDtlType: FAQEventActionDetailType? = null,
    @JsonProperty(P_ACTION_DTL_SUB_TYPE)
    var actionDtlSubType: String? = null
) : EventData {

    /**
     * Declared in the body rather than the constructor, so it stays out of the data class equals,
     * hashCode, toString and copy; it starts as NAME, "FAQInteraction".
     */
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Unknown names return null, the same result as a known field that is still unset, so
        // callers cannot tell the two apart from the return value.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_LOCATION -> location
            P_CATEGORY -> category
            P_CATEGORY_ID -> categoryId
            P_SUB_CATEGORY -> subCategory
            P_SUB_CATEGORY_ID -> subCategoryId
            P_ARTICLE_ID -> articleId
            P_ARTICLE_NAME -> articleName
            P_ARTICLE_VERSION -> articleVersion
            P_ACTION -> action
            P_ACTION_DTL_TYPE -> actionDtlType
            P_ACTION_DTL_SUB_TYPE -> actionDtlSubType
            else -> null
        }
    }

    /**
     * The get-site JsonIgnore keeps this getter from appearing as a propertyNames entry in the
     * JSON.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Null values and values of the wrong type are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Mismatched types are dropped silently. For example, setProperty("categoryId", "5") or
        // setProperty("categoryId", 5L) leaves categoryId unchanged because neither value is an
        // Int. A null value never clears a field.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_LOCATION -> if (value is LocationEnum) location = value
                P_CATEGORY -> if (value is String) category = value
                P_CATEGORY_ID -> if (value is Int) categoryId = value
                P_SUB_CATEGORY -> if (value is String) subCategory = value
                P_SUB_CATEGORY_ID -> if (value is Int) subCategoryId = value
                P_ARTICLE_ID -> if (value is Int) articleId = value
                P_ARTICLE_NAME -> if (value is String) articleName = value
                P_ARTICLE_VERSION -> if (value is String) articleVersion = value
                P_ACTION -> if (value is FAQEventAction) action = value
                P_ACTION_DTL_TYPE -> if (value is FAQEventActionDetailType) actionDtlType = value
                P_ACTION_DTL_SUB_TYPE -> if (value is String) actionDtlSubType = value
            }
        }
    }

    /**
     * Each constant's JsonProperty text equals its value; keep the two identical when adding or
     * renaming.
     */
    enum class LocationEnum(val value: String) {
        /**
         * Jackson writes and reads the annotation text, so the JSON holds "FAQ home page" rather
         * than HOME_PAGE.
         */
        @JsonProperty("FAQ home page")
        HOME_PAGE("FAQ home page"),

        @JsonProperty("FAQ navigation")
        NAVIGATION("FAQ navigation"),

        @JsonProperty("FAQ article")
        ARTICLE("FAQ article");
    }

    companion object {
        const val NAME = "FAQInteraction"

        const val P_LOCATION = "location"
        const val P_CATEGORY = "category"
        const val P_CATEGORY_ID = "categoryId"
        const val P_SUB_CATEGORY = "subCategory"
        const val P_SUB_CATEGORY_ID = "subCategoryId"
        const val P_ARTICLE_ID = "articleId"
        const val P_ARTICLE_NAME = "articleName"
        const val P_ARTICLE_VERSION = "articleVersion"
        const val P_ACTION = "action"
        const val P_ACTION_DTL_TYPE = "actionDtlType"
        const val P_ACTION_DTL_SUB_TYPE = "actionDtlSubType"

        /**
         * A single fixed set shared by every instance and returned as is by propertyNames.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_LOCATION,
            P_CATEGORY,
            P_CATEGORY_ID,
            P_SUB_CATEGORY,
            P_SUB_CATEGORY_ID,
            P_ARTICLE_ID,
            P_ARTICLE_NAME,
            P_ARTICLE_VERSION,
            P_ACTION,
            P_ACTION_DTL_TYPE,
            P_ACTION_DTL_SUB_TYPE
        )
    }
}
