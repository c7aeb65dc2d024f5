/*
 * Holds one FAQ feedback event as JSON that Jackson can write and read, with twelve nullable
 * fields plus a fixed event name under the key "en". It also implements EventData, so callers can
 * read and write the same fields by string key through getProperty and setProperty. Those keys are
 * the same constants used for the JSON names. The custom equals compares only the twelve
 * constructor fields and ignores en.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Jackson writes "en" first, then the fields in constructor order. These names must match the
 * JsonProperty names, which is why both use the shared constants.
 */
@JsonPropertyOrder(
    *["en", FAQRatingFeedback.P_LOCATION, FAQRatingFeedback.P_FLOW_NAME, FAQRatingFeedback.P_CATEGORY, FAQRatingFeedback.P_CATEGORY_ID, FAQRatingFeedback.P_SUB_CATEGORY, FAQRatingFeedback.P_SUB_CATEGORY_ID, FAQRatingFeedback.P_ARTICLE_ID, FAQRatingFeedback.P_ARTICLE_NAME, FAQRatingFeedback.P_ARTICLE_VERSION, FAQRatingFeedback.P_RATING, FAQRatingFeedback.P_REASON, FAQRatingFeedback.P_COMMENT]
)
data class FAQRatingFeedback @JvmOverloads constructor(
    @JsonProperty(FAQRatingFeedback.P_LOCATION) var location: LocationEnum? = null,
    @JsonProperty(FAQRatingFeedback.P_FLOW_NAME) var flowName: String? = null,
    @JsonProperty(FAQRatingFeedback.P_CATEGORY) var category: String? = null,
    @JsonProperty(FAQRatingFeedback.P_CATEGORY_ID) var categoryId: Int? = null,
    @JsonProperty(FAQRatingFeedback.P_SUB_CATEGORY) var subCategory: String? = null,
    @JsonProperty(FAQRatingFeedback.P_SUB_CATEGORY_ID) var subCategoryId: Int? = null,
    @JsonProperty(FAQRatingFeedback.P_ARTICLE_ID) var articleId: Int? = null,
    @JsonProperty(FAQRatingFeedback.P_ARTICLE_NAME) var articleName: String? = null,
    @JsonProperty(FAQRatingFeedback.P_ARTICLE_VERSION) var articleVersion: String? = null,
    @JsonProperty(FAQRatingFeedback.P_RATING) var rating: RatingEnum? = RatingEnum.DISLIKE,
    @JsonProperty(FAQRatingFeedback.P_REASON) var reason: String? = null,
    @JsonProperty(FAQRatingFeedback.P_COMMENT) var comment: String? = null,
) : EventData {
    // Event name, not part of equality or the dynamic property set
    @field:JsonProperty("en")
    override var en: String = FAQRatingFeedback.NAME

    /**
     * Each P_ constant is at once a JSON key, an ordering entry and a key for
     * getProperty/setProperty, so renaming one changes all three together.
     */
    companion object {
        const val NAME = "FAQRatingFeedback"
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
        const val P_REASON = "reason"
        const val P_COMMENT = "comment"
        /**
         * Has one entry per constructor field and leaves out "en", so the event name can never be
         * read or written through the generic accessors.
         */
        val PROPERTY_NAMES = setOf(
            FAQRatingFeedback.P_LOCATION,
            FAQRatingFeedback.P_FLOW_NAME,
            FAQRatingFeedback.P_CATEGORY,
            FAQRatingFeedback.P_CATEGORY_ID,
            FAQRatingFeedback.P_SUB_CATEGORY,
            FAQRatingFeedback.P_SUB_CATEGORY_ID,
            FAQRatingFeedback.P_ARTICLE_ID,
            FAQRatingFeedback.P_ARTICLE_NAME,
            FAQRatingFeedback.P_ARTICLE_VERSION,
            FAQRatingFeedback.P_RATING,
            FAQRatingFeedback.P_REASON,
            FAQRatingFeedback.P_COMMENT
        )
    }

    /**
     * The JsonProperty on each constant makes Jackson write and read the display text, such as
     * "In-flow", instead of the constant name IN_MINUS_FLOW; value holds the same text for use in
     * code.
     */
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
        FAQ_ARTICLE("FAQ article")
    }

    /**
     * With a single constant, rating can only be DISLIKE or null.
     */
    enum class RatingEnum(val value: String) {
        @JsonProperty("Dislike")
        DISLIKE("Dislike")
    }

    /**
     * Two events that differ only in en compare equal. The generated data-class hashCode also
     * covers only constructor fields, so it stays consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || FAQRatingFeedback::class.java != other.javaClass) return false
        // Destructuring is by position through componentN in constructor order, so reordering or
        // adding constructor parameters without updating this list would compare mismatched
        // fields.
        val (location, flowName, category, categoryId, subCategory, subCategoryId, articleId, articleName,
            articleVersion, rating, reason, comment) = other as FAQRatingFeedback
        return this.location == location &&
            this.flowName == flowName &&
            this.category == category &&
            this.categoryId == categoryId &&
            this.subCategory == subCategory &&
            this.subCategoryId == subCategoryId &&
            this.articleId == articleId &&
            this.articleName == articleName &&
            this.articleVersion == articleVersion &&
            this.rating == rating &&
            this.reason == reason &&
            this.comment == comment
    }

    /**
     * Without JsonIgnore, Jackson would treat this getter as a bean property and write a
     * "propertyNames" entry into the event JSON.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = FAQRatingFeedback.PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? = when {
        // An unknown key returns null, exactly like a known key whose field is unset, so callers
        // cannot tell the two apart; for example getProperty("en") returns null.
        !propertyNames.contains(propertyName) -> null
        propertyName == FAQRatingFeedback.P_LOCATION -> location
        propertyName == FAQRatingFeedback.P_FLOW_NAME -> flowName
        propertyName == FAQRatingFeedback.P_CATEGORY -> category
        propertyName == FAQRatingFeedback.P_CATEGORY_ID -> categoryId
        propertyName == FAQRatingFeedback.P_SUB_CATEGORY -> subCategory
        propertyName == FAQRatingFeedback.P_SUB_CATEGORY_ID -> subCategoryId
        propertyName == FAQRatingFeedback.P_ARTICLE_ID -> articleId
        propertyName == FAQRatingFeedback.P_ARTICLE_NAME -> articleName
        propertyName == FAQRatingFeedback.P_ARTICLE_VERSION -> articleVersion
        propertyName == FAQRatingFeedback.P_RATING -> rating
        propertyName == FAQRatingFeedback.P_REASON -> reason
        propertyName == FAQRatingFeedback.P_COMMENT -> comment
        else -> null
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Writes are skipped silently rather than rejected: a null value never clears a field, and
        // a value of the wrong type is ignored. For example, setProperty("categoryId", "5") or
        // setProperty("categoryId", 5L) leaves categoryId unchanged, because only an Int matches.
        when {
            !propertyNames.contains(propertyName) -> Unit
            value == null -> Unit
            // Only a LocationEnum instance is accepted here; the display string "FAQ search" is
            // ignored rather than converted.
            propertyName == FAQRatingFeedback.P_LOCATION && value is LocationEnum -> location = value
            propertyName == FAQRatingFeedback.P_FLOW_NAME && value is String -> flowName = value
            propertyName == FAQRatingFeedback.P_CATEGORY && value is String -> category = value
            propertyName == FAQRatingFeedback.P_CATEGORY_ID && value is Int -> categoryId = value
            propertyName == FAQRatingFeedback.P_SUB_CATEGORY && value is String -> subCategory = value
            propertyName == FAQRatingFeedback.P_SUB_CATEGORY_ID && value is Int -> subCategoryId =
                value

            propertyName == FAQRatingFeedback.P_ARTICLE_ID && value is Int -> articleId = value
            propertyName == FAQRatingFeedback.P_ARTICLE_NAME && value is String -> articleName =
                value

            propertyName == FAQRatingFeedback.P_ARTICLE_VERSION && value is String -> articleVersion =
                value

            propertyName == FAQRatingFeedback.P_RATING && value is RatingEnum -> rating = value
            propertyName == FAQRatingFeedback.P_REASON && value is String -> reason = value
            propertyName == FAQRatingFeedback.P_COMMENT && value is String -> comment = value
        }
    }
}
