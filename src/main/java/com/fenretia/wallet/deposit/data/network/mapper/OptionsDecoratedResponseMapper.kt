/*
 * Builds OptionsDecorated from a nullable response. Each non-null category has its type string
 * mapped to a badge and its option groups handed to the injected group mapper. A null response, a
 * null category list and an empty list all yield no categories, and the kept entries stay in
 * server order.
 */
package com.fenretia.wallet.deposit.data.network.mapper

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.deposit.data.network.model.CategoryResponse
import com.fenretia.wallet.deposit.data.network.model.OptionsDecoratedResponse
import deposit6.Category
import deposit6.OptionBadge
import deposit6.OptionsDecorated
import deposit.mapper2.OptionsGroupResponseMapper as DepositOptionsGroupMapper2

class OptionsDecoratedResponseMapper(
    private val groupsResponseMapper: DepositOptionsGroupMapper2
) {

    fun mapOptions(response: OptionsDecoratedResponse?): OptionsDecorated =
        OptionsDecorated(
            categories = mapCategories(response?.categories)
        )

    private fun mapCategories(categoriesResponse: List<CategoryResponse?>?): List<Category> {
        // isNullOrEmpty smart-casts categoriesResponse to non-null in this branch, so forEach
        // needs no safe call.
        return if (!categoriesResponse.isNullOrEmpty()) {
            val categories = mutableListOf<Category>()
            // null entries are skipped
            categoriesResponse.forEach { categoryResponse ->
                categoryResponse?.let { categories.add(mapCategory(it)) }
            }
            categories
        } else {
            emptyList()
        }
    }

    private fun mapCategory(categoryResponse: CategoryResponse): Category {
        return Category(
            type = mapCategoryType(categoryResponse.type),
            optionsGroups = groupsResponseMapper.toOptionsGroups(categoryResponse.optionsGroups)
        )
    }

    /**
     * A null or unmatched type string falls to UNKNOWN instead of throwing, so an unexpected
     * server category still maps; for example, "popular" gives UNKNOWN, not MOST_POPULAR.
     */
    private fun mapCategoryType(categoryType: String?): OptionBadge {
        return when (categoryType) {
            CATEGORY_TYPE_RECOMMENDED -> OptionBadge.RECOMMENDED
            CATEGORY_TYPE_MOST_POPULAR -> OptionBadge.MOST_POPULAR
            CATEGORY_TYPE_OTHER -> OptionBadge.OTHER
            else -> OptionBadge.UNKNOWN
        }
    }

    companion object {

        @VisibleForTesting
        const val CATEGORY_TYPE_MOST_POPULAR = "most-popular"

        @VisibleForTesting
        const val CATEGORY_TYPE_OTHER = "other"

        @VisibleForTesting
        const val CATEGORY_TYPE_RECOMMENDED = "recommended"
    }
}
