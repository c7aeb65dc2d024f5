/*
 * Describes a tag as either absent or active with a TagView.Status and text.
 */
package app.kyc

import com.fenretia.wallet.components.tag.TagView

sealed interface TagState {
    data object TagNone : TagState {
        /**
         * This prints None instead of the data object's default TagNone.
         */
        override fun toString(): String {
            return "None"
        }
    }

    data class TagActive(
        val tagStatusViewType: TagView.Status,
        val tagStatusViewText: String
    ) : TagState {
        /**
         * This prints Active(...) instead of TagActive(...) and keeps the same fields.
         */
        override fun toString(): String {
            return "Active(tagStatusViewType=$tagStatusViewType, tagStatusViewText=$tagStatusViewText)"
        }
    }
}
