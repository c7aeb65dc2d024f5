package countries

import activityresult.ValidationUtils
import android.content.res.Resources
import app.form.ValueChoice
import app.form.ValueSpecificFilter
import app.transfer.labels.TransferFieldLabels
import bottomsheet.BottomSheetListItem
import bottomsheet.Filter
import session.CountryResolver

/**
 * Maps form value choices to bottom sheet rows. Nationality lists and other lists get their
 * display names from different sources.
 */
class CountryItemMapper(
    private val resources: Resources,
    private val countryNameRepository: CountryResolver
) {

    fun toItems(
        values: List<ValueChoice>,
        isNationality: Boolean
    ): List<BottomSheetListItem> {
        // A null key becomes an empty string in both key and value, so a choice without a key
        // still yields a row.
        return values.map { item ->
            BottomSheetListItem(
                key = item.key ?: "",
                name = displayName(item, isNationality),
                value = item.key ?: "",
                filter = item.filter?.toFilter()
            )
        }
    }

    private fun displayName(
        item: ValueChoice,
        isNationality: Boolean
    ): String {
        return if (isNationality) {
            nameOrFallback(item.key.orEmpty(), item.value.orEmpty())
        } else {
            localizedName(
                countryKey = item.key ?: item.key.orEmpty(),
                fallbackValue = item.value,
                // An empty resource key falls back to the item key
                resourceName = item.resourceKey?.takeIf { it.isNotEmpty() } ?: item.key.orEmpty()
            )
        }
    }

    /**
     * Order of preference is the label resource, then a non-empty fallback value, then the key
     * itself, so the result is never null.
     */
    private fun localizedName(
        countryKey: String,
        fallbackValue: String?,
        resourceName: String
    ): String {
        return TransferFieldLabels
            .getRelationshipLabel(resources, resourceName)
            ?: fallbackValue?.takeIf { it.isNotEmpty() }
            ?: countryKey
    }

    /**
     * The repository name is used only when it is non-blank. Otherwise the item's value is used,
     * which may be an empty string.
     */
    private fun nameOrFallback(key: String, fallback: String): String {
        return if (ValidationUtils.isNonBlank(countryNameRepository.getCountryName(key))) {
            countryNameRepository.getCountryName(key)
        } else {
            fallback
        }
    }

    private fun ValueSpecificFilter.toFilter(): Filter {
        return Filter(valueKey = valueKey, field = field)
    }
}
