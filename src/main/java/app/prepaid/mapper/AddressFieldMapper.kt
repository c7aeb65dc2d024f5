package app.prepaid.mapper

import android.content.res.Resources
import android.view.View
import app.cards3.AddressField
import app.prepaid.R
import app.prepaidcard.PrepaidCardAddressFieldUiModel
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardAddressFieldItem

/**
 * A class responsible for mapping PrepaidCardAddressFieldItem objects to PrepaidCardAddressFieldUiModel objects.
 *
 * @property resources The Resources object used for retrieving string resources.
 */
class AddressFieldMapper(private val resources: Resources) {

    /**
     * Builds a map of field labels and hints for each address field.
     *
     * @return A map of field labels and hints.
     */
    private fun buildFieldLabels(): Map<AddressField, Pair<String, String>> {
        // The map is rebuilt and every string resolved on each call. It is called once per address
        // field. Its keys must cover every field allowed by toAddressFields, or toAddressField
        // throws.
        return mapOf(
            AddressField.APARTMENT to (resources.getString(R.string.prepaid_billing_address_apt_label) to resources.getString(R.string.prepaid_billing_address_apt_hint)),
            AddressField.FLOOR to (resources.getString(R.string.prepaid_billing_address_floor_label) to resources.getString(R.string.prepaid_billing_address_floor_hint)),
            AddressField.CITY to (resources.getString(R.string.prepaid_billing_address_city_label) to resources.getString(R.string.prepaid_billing_address_city_hint)),
            AddressField.REGION to (resources.getString(R.string.prepaid_billing_address_region_label) to resources.getString(R.string.prepaid_billing_address_region_hint)),
            AddressField.POST_CODE to (resources.getString(R.string.prepaid_billing_address_postal_code_label) to resources.getString(R.string.prepaid_billing_address_postal_code_hint)),
            AddressField.STREET_NUMBER to (resources.getString(R.string.prepaid_billing_address_street_nb_label) to resources.getString(R.string.prepaid_billing_address_street_nb_hint)),
            AddressField.STREET_NAME to (resources.getString(R.string.prepaid_billing_address_street_label) to resources.getString(R.string.prepaid_billing_address_street_hint)),
            AddressField.NEIGHBORHOOD to (resources.getString(R.string.prepaid_billing_address_neighborhood_label) to resources.getString(R.string.prepaid_billing_address_neighborhood_hint))
        )
    }

    /**
     * Converts a PrepaidCardAddressFieldItem object to a PrepaidCardAddressFieldUiModel object.
     *
     * @param item The PrepaidCardAddressFieldItem object to convert.
     * @return The converted PrepaidCardAddressFieldUiModel object.
     */
    private fun toAddressField(item: PrepaidCardAddressFieldItem): PrepaidCardAddressFieldUiModel {
        // A field name with no label entry throws IllegalStateException. toAddressFields filters
        // to the eight labelled fields before calling this, so that path never throws.
        val (label, hint) = buildFieldLabels()[item.fieldName]
            ?: error("Required value was null.")
        // View.generateViewId returns a new id on every call, so mapping the same field twice
        // gives two different view ids.
        return PrepaidCardAddressFieldUiModel(
            View.generateViewId(),
            item.fieldName,
            item.value,
            item.isEnabled,
            item.minLength,
            item.maxLength,
            item.pattern,
            item.isRequired,
            // The container hint shows the field label; the placeholder hint has no slot in the model.
            hint = label,
            errorMessage = null,
            fieldType = item.fieldType,
            range = item.range
        )
    }

    /**
     * Converts a list of PrepaidCardAddressFieldItem objects to a list of PrepaidCardAddressFieldUiModel objects.
     *
     * @param billingAddress The list of PrepaidCardAddressFieldItem objects to convert.
     * @return The converted list of PrepaidCardAddressFieldUiModel objects.
     */
    fun toAddressFields(billingAddress: List<PrepaidCardAddressFieldItem>?): List<PrepaidCardAddressFieldUiModel> {
        // A null list gives an empty list instead of failing.
        billingAddress ?: return emptyList()
        return buildList {
            billingAddress.forEach {
                // Fields outside these eight are skipped without error. Kept fields stay in input
                // order, and duplicates are mapped once per occurrence.
                if (it.fieldName in listOf(
                        AddressField.CITY,
                        AddressField.REGION,
                        AddressField.APARTMENT,
                        AddressField.FLOOR,
                        AddressField.POST_CODE,
                        AddressField.STREET_NUMBER,
                        AddressField.STREET_NAME,
                        AddressField.NEIGHBORHOOD
                    )
                ) add(toAddressField(it))
            }
        }
    }
}
