/*
 * Turns a tree of FAQ category models into UI models, recursing into children so every level is
 * mapped the same way and then sorted by a computed key. Each category id is checked against the
 * id collections of the FaqCategory entries, in a fixed order, to pick its type, icon and optional
 * subtitle string resource. Parents with a known type get keys 1 to 6 and any other parent gets 7.
 * Categories without children get 100, so at each level leaves always come after parents. The
 * mapper holds no state, so one instance can map any number of trees.
 */
package com.fenretia.wallet.helpcenter.ui.faq.mapper

import app.faq.model.FaqCategory as FaqCategoryModel
import app.resourceids.ContactUsStrings
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.helpcenter.ui.faq.FaqCategory
import helpcenter.faq.FaqCategoriesUiModel
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting

class FaqCategoriesMapper {

    /**
     * Children are mapped before their parent's key is computed from the raw child count. An empty
     * input list yields an empty list. sortedBy is stable, so categories sharing a key keep their
     * input order.
     */
    fun mapCategories(categories: List<FaqCategoryModel>): List<FaqCategoriesUiModel> {
        return categories.map { category ->
            FaqCategoriesUiModel(
                id = category.id,
                name = category.name,
                children = mapCategories(category.children),
                sortingId = getSortOrder(category.id, category.children.size),
                faqCategoryType = findCategory(category.id),
                icon = getCategoryIcon(category.id),
                subtitle = getCategoryTitleRes(category.id)
            )
        }.sortedBy { it.sortingId }
    }

    @DrawableRes
    private fun getCategoryIcon(id: Long): Int {
        // Checks run top to bottom, so an id listed under two entries takes the icon of the first
        // match. Ids that match nothing fall back to the generic file icon.
        return when {
            FaqCategory.ACCOUNT.id.contains(id) -> ComponentResources.drawable.ic_ui_profile
            FaqCategory.PAYMENTS.id.contains(id) -> ComponentResources.drawable.ic_ui_change
            FaqCategory.CRYPTO.id.contains(id) -> ComponentResources.drawable.ic_ui_crypto
            FaqCategory.INTERNATIONAL_MONEY_TRANSFER.id.contains(id) -> ComponentResources.drawable.ic_ui_planet
            FaqCategory.PREPAID.id.contains(id) -> ComponentResources.drawable.ic_ui_card
            FaqCategory.SECURITY.id.contains(id) -> ComponentResources.drawable.ic_ui_secure
            else -> ComponentResources.drawable.ic_ui_file
        }
    }

    @StringRes
    private fun getCategoryTitleRes(id: Long): Int? {
        // Uses the same lookup order as getCategoryIcon, but unknown ids get null, which leaves
        // the UI model without a subtitle.
        return when {
            FaqCategory.ACCOUNT.id.contains(id) -> ContactUsStrings.faq_category_account
            FaqCategory.PAYMENTS.id.contains(id) -> ContactUsStrings.faq_category_payments
            FaqCategory.CRYPTO.id.contains(id) -> ContactUsStrings.faq_category_crypto
            FaqCategory.INTERNATIONAL_MONEY_TRANSFER.id.contains(id) -> ContactUsStrings.faq_category_international_money_transfer
            FaqCategory.PREPAID.id.contains(id) -> ContactUsStrings.faq_category_prepaid
            FaqCategory.SECURITY.id.contains(id) -> ContactUsStrings.faq_category_security
            else -> null
        }
    }

    /**
     * Unmatched ids map to OTHER, so faqCategoryType is never null.
     */
    private fun findCategory(id: Long): FaqCategory {
        return when {
            FaqCategory.ACCOUNT.id.contains(id) -> FaqCategory.ACCOUNT
            FaqCategory.PAYMENTS.id.contains(id) -> FaqCategory.PAYMENTS
            FaqCategory.CRYPTO.id.contains(id) -> FaqCategory.CRYPTO
            FaqCategory.INTERNATIONAL_MONEY_TRANSFER.id.contains(id) -> FaqCategory.INTERNATIONAL_MONEY_TRANSFER
            FaqCategory.PREPAID.id.contains(id) -> FaqCategory.PREPAID
            FaqCategory.SECURITY.id.contains(id) -> FaqCategory.SECURITY
            else -> FaqCategory.OTHER
        }
    }

    // Known parent categories get a fixed order, other parents follow in encounter order, leaves go last
    private fun getSortOrder(id: Long, children: Int): Int {
        // Example: a parent whose id is in PAYMENTS gets 2 and an unknown parent gets 7. Any
        // childless category gets 100 whatever its id, even one listed under ACCOUNT.
        return if (children > 0) {
            when {
                FaqCategory.ACCOUNT.id.contains(id) -> 1
                FaqCategory.PAYMENTS.id.contains(id) -> 2
                FaqCategory.CRYPTO.id.contains(id) -> 3
                FaqCategory.INTERNATIONAL_MONEY_TRANSFER.id.contains(id) -> 4
                FaqCategory.PREPAID.id.contains(id) -> 5
                FaqCategory.SECURITY.id.contains(id) -> 6
                else -> OTHER_SORT_ID
            }
        } else 100
    }

    companion object {
        @VisibleForTesting
        const val ACCOUNT_SORT_ID = 1

        @VisibleForTesting
        const val PAYMENTS_SORT_ID = 2

        @VisibleForTesting
        const val CRYPTO_SORT_ID = 3

        @VisibleForTesting
        const val INTERNATIONAL_MONEY_TRANSFER_SORT_ID = 4

        @VisibleForTesting
        const val PREPAID_SORT_ID = 5

        @VisibleForTesting
        const val SECURITY_SORT_ID = 6

        /**
         * Starts at 7 so unknown parents follow SECURITY at 6. All unknown parents share it, and
         * the stable sort keeps them in encounter order.
         */
        private const val OTHER_SORT_ID = 7
    }
}
