/*
 * Converts prepaid card delivery addresses between the network models (DeliveryAddress,
 * AddressValidation) and the UI models used by the delivery address screens, then wraps them into
 * screen configurations and list rows. Inbound data enters through fromDeliveryAddress,
 * fromPrimaryAddress or the billing-address path chosen in selectAddressModel. The result is a
 * PrepaidCardDeliveryAddress, which buildScreenModel or buildScreenModelFromAddress combine with
 * the validation map from mapAddressValidations. toDeliveryAddress turns an edited UI address back
 * into the network shape. The class holds no state, so its methods can be called in any order.
 */
package com.fenretia.wallet.prepaid.ui.mapper

import action.ActionType
import androidx.annotation.VisibleForTesting
import app.cards3.AddressField
import app.prepaid.mapper.formatAddress
import app.prepaidcard.PrepaidCardAddressFieldUiModel
import app.prepaidcard.PrepaidCardAddressValidationUiModel
import app.prepaidcard.PrepaidCardBillingAddressUiModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.prepaidcard.StartedScreen
import com.fenretia.wallet.commons.api.model.customer.PrimaryAddress
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.prepaid.data.network.model.AddressValidation
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
class PrepaidCardDeliveryAddressMapper {

    /**
     * Picks where the displayed address comes from. On Summary, the street-level fields come from
     * the billing address, while the country code still comes from deliveryAddress. On Welcome,
     * every field is copied from deliveryAddress.
     */
    private fun selectAddressModel(
        deliveryAddress: DeliveryAddress,
        countryName: String?,
        billingAddress: PrepaidCardBillingAddressUiModel?,
        startedScreen: StartedScreen
    ): PrepaidCardDeliveryAddress =
        when (startedScreen) {
            StartedScreen.Summary -> {
                fromBillingAddress(
                    prepaidCardBillingAddress = billingAddress,
                    countryCode = deliveryAddress.countryCode,
                    countryName = countryName
                )
            }
            StartedScreen.Welcome -> {
                fromDeliveryAddress(deliveryAddress, countryName)
            }
        }

    /**
     * A null billing address yields an address whose street fields are all null, but countryId and
     * countryName are still set. lineOne, lineTwo and countrySubdivision are not passed here, so
     * they take whatever defaults the PrepaidCardDeliveryAddress constructor declares.
     */
    private fun fromBillingAddress(
        prepaidCardBillingAddress: PrepaidCardBillingAddressUiModel?,
        countryCode: String,
        countryName: String?
    ) = PrepaidCardDeliveryAddress(
        postalCode = prepaidCardBillingAddress?.postalCode,
        streetNumber = prepaidCardBillingAddress?.streetNumber,
        streetName = prepaidCardBillingAddress?.streetName,
        neighborhood = prepaidCardBillingAddress?.neighborhood,
        city = prepaidCardBillingAddress?.city,
        region = prepaidCardBillingAddress?.region,
        apartment = prepaidCardBillingAddress?.apartment,
        floor = prepaidCardBillingAddress?.floor,
        countryName = countryName,
        countryId = countryCode
    )

    /**
     * Field values are copied one to one. The only conversion is patternDescription: a list is
     * joined with the default ", " separator, so ["a", "b"] becomes "a, b", and a null list
     * becomes an empty string.
     */
    fun toAddressValidationUiModel(
        addressValidation: AddressValidation
    ): PrepaidCardAddressValidationUiModel {
        return PrepaidCardAddressValidationUiModel(
            minLength = addressValidation.minLength,
            maxLength = addressValidation.maxLength,
            pattern = addressValidation.pattern,
            isRequired = addressValidation.isRequired,
            patternDescription = addressValidation.patternDescription?.joinToString(
                prefix = ""
            ) ?: ""
        )
    }

    /**
     * Keys the validations by fieldName. If two entries share a field name, associate keeps the
     * later one. A null list gives a null map, and an empty list gives an empty map.
     */
    fun mapAddressValidations(
        addressValidations: List<AddressValidation>?
    ): Map<AddressField, PrepaidCardAddressValidationUiModel>? {
        return addressValidations?.associate { validation ->
            validation.fieldName to toAddressValidationUiModel(validation)
        }
    }

    /**
     * Reverses fromDeliveryAddress: countryId goes back into countryCode. countryName has no
     * counterpart in DeliveryAddress and is dropped.
     */
    fun toDeliveryAddress(deliveryAddressUiModel: PrepaidCardDeliveryAddress): DeliveryAddress {
        return DeliveryAddress(
            lineOne = deliveryAddressUiModel.lineOne,
            lineTwo = deliveryAddressUiModel.lineTwo,
            city = deliveryAddressUiModel.city,
            countryCode = deliveryAddressUiModel.countryId,
            countrySubdivision = deliveryAddressUiModel.countrySubdivision,
            postalCode = deliveryAddressUiModel.postalCode,
            streetNumber = deliveryAddressUiModel.streetNumber,
            streetName = deliveryAddressUiModel.streetName,
            neighborhood = deliveryAddressUiModel.neighborhood,
            region = deliveryAddressUiModel.region,
            apartment = deliveryAddressUiModel.apartment,
            floor = deliveryAddressUiModel.floor,
        )
    }

    /**
     * Uses an already built UI address as is. A null field list is stored as an empty list, so the
     * configuration never carries null fields.
     */
    fun buildScreenModel(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress,
        addressValidations: Map<AddressField, PrepaidCardAddressValidationUiModel>,
        requiredActions: List<ActionType>,
        deliveryAddressFields: List<PrepaidCardAddressFieldUiModel>? = null
    ): PrepaidCardOldDeliveryAddressConfiguration {
        return PrepaidCardOldDeliveryAddressConfiguration(
            deliveryAddressUiModel = deliveryAddressUiModel,
            addressValidations = addressValidations,
            requiredActions = requiredActions,
            deliveryAddressFields = deliveryAddressFields.orEmpty()
        )
    }

    /**
     * Because startedScreen defaults to Welcome, callers that pass neither it nor billingAddress
     * get the delivery address copied directly. Passing Summary without a billing address leaves
     * the street fields null, as fromBillingAddress shows.
     */
    fun buildScreenModelFromAddress(
        deliveryAddress: DeliveryAddress,
        countryName: String?,
        addressValidations: Map<AddressField, PrepaidCardAddressValidationUiModel>,
        requiredActions: List<ActionType>,
        deliveryAddressFields: List<PrepaidCardAddressFieldUiModel>? = null,
        billingAddress: PrepaidCardBillingAddressUiModel? = null,
        startedScreen: StartedScreen = StartedScreen.Welcome
    ): PrepaidCardOldDeliveryAddressConfiguration {
        return PrepaidCardOldDeliveryAddressConfiguration(
            deliveryAddressUiModel = selectAddressModel(
                deliveryAddress = deliveryAddress,
                countryName = countryName,
                billingAddress = billingAddress,
                startedScreen = startedScreen
            ),
            addressValidations = addressValidations,
            requiredActions = requiredActions,
            deliveryAddressFields = deliveryAddressFields.orEmpty()
        )
    }

    /**
     * Only the line-based fields are filled: a missing countryId becomes an empty string, and
     * stateId becomes countrySubdivision. The street name, number, neighborhood, region, apartment
     * and floor are left to the constructor defaults.
     */
    fun fromPrimaryAddress(primaryAddress: PrimaryAddress, countryName: String?): PrepaidCardDeliveryAddress {
        return PrepaidCardDeliveryAddress(
            lineOne = primaryAddress.addressLine1,
            lineTwo = primaryAddress.addressLine2,
            city = primaryAddress.city,
            postalCode = primaryAddress.postalCode,
            countryId = primaryAddress.countryId ?: "",
            countryName = countryName,
            countrySubdivision = primaryAddress.stateId
        )
    }

    /**
     * Copies every address field one to one and adds the separately resolved countryName.
     * PrepaidCardInfoModelMapper calls this with a null countryName.
     */
    fun fromDeliveryAddress(deliveryAddress: DeliveryAddress, countryName: String?): PrepaidCardDeliveryAddress {
        return PrepaidCardDeliveryAddress(
            lineOne = deliveryAddress.lineOne,
            lineTwo = deliveryAddress.lineTwo,
            city = deliveryAddress.city,
            countryId = deliveryAddress.countryCode,
            countrySubdivision = deliveryAddress.countrySubdivision,
            countryName = countryName,
            postalCode = deliveryAddress.postalCode,
            streetNumber = deliveryAddress.streetNumber,
            streetName = deliveryAddress.streetName,
            neighborhood = deliveryAddress.neighborhood,
            region = deliveryAddress.region,
            apartment = deliveryAddress.apartment,
            floor = deliveryAddress.floor
        )
    }

    /**
     * Always returns exactly one row, holding the formatted address text.
     */
    fun buildAddressListItems(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress,
        canEditAddress: Boolean
    ): List<GarteTorUiModel> {
        // The edit icon is attached only when editing is allowed; otherwise actionIcon is null.
        // The fixed id is the value exposed to tests through the companion object.
        val addressListItem = GarteTorUiModel(
            text = deliveryAddressUiModel.formatAddress(),
            actionIcon = if (canEditAddress) R.drawable.ic_ui_edit else null,
            id = DELIVERY_ADDRESS_ID
        )
        return listOf(addressListItem)
    }

    companion object {
        @VisibleForTesting
        const val DELIVERY_ADDRESS_ID: String = "DELIVERY_ADDRESS_ID"
    }
}
