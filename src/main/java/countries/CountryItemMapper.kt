package countries

import activityresult.ValidationUtils
import android.content.res.Resources
import app.form.ValueChoice as FormValueChoice
import app.p2p.model.Filter2
import app.p2p.model.ValueChoice
import app.transfer.labels.TransferFieldLabels
import session.CountryResolver

/**
 * Maps payment instrument value choices to form choices. Nationality lists and other lists get their
 * display names from different sources.
 */
class CountryItemMapper(
    private val resources: Resources,
    private val countryNameRepository: CountryResolver
) {

    fun toItems(
        values: List<ValueChoice>,
        isNationality: Boolean
    ): List<FormValueChoice> {
        // A null value becomes an empty string in both key and fieldValue, so a choice without a
        // value still yields a row.
        return values.map { item ->
            FormValueChoice(
                key = item.value ?: "",
                value = displayName(item, isNationality),
                fieldValue = item.value ?: "",
                filter = item.filter?.toFilter()
            )
        }
    }

    private fun displayName(
        item: ValueChoice,
        isNationality: Boolean
    ): String {
        return if (isNationality) {
            nameOrFallback(item.value.orEmpty(), item.title.orEmpty())
        } else {
            localizedName(
                countryKey = item.value ?: item.value.orEmpty(),
                fallbackValue = item.title,
                // An empty resource key falls back to the item value
                resourceName = item.key?.takeIf { it.isNotEmpty() } ?: item.value.orEmpty()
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

    private fun Filter2.toFilter(): Filter2 {
        return Filter2(value = value, field = field)
    }
}
