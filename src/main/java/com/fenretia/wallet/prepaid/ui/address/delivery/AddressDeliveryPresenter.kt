/*
 * Presenter for a delivery-address form that works on the list of address field models the view
 * passes in on every call, as it keeps no field list of its own. On submit it either turns the
 * fields into a delivery address and shows it as apply info, or copies them into the caller's ui
 * model and returns it before closing the screen. Keystrokes go to the field validator, and the
 * flow started in updateFieldValues sends its results back as submit-button state and per-field
 * errors. A region picked in the region search is written into the region field, and the updated
 * list is pushed to the view.
 */
package com.fenretia.wallet.prepaid.ui.address.delivery

import app.auth3.ModelProvider
import app.cards3.AddressField
import app.payment2.PrepaidCardFieldValidator
import app.payment2.setRegionName
import app.prepaid.mapper.PrepaidCardFormMapper
import app.prepaid.mapper.findFieldValue
import app.prepaid.region.RegionSearchOutcome
import app.prepaidcard.PrepaidCardAddressFieldUiModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardDeliveryAddressConfiguration
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress
import kotlinx.coroutines.flow.onEach

class AddressDeliveryPresenter(
    presenterFacade: ModelProvider,
    private val fieldValidator: PrepaidCardFieldValidator,
    private val applyInfoMapper: PrepaidCardFormMapper
) : BasePresenter<DeliveryAddressView>(presenterFacade), DeliveryAddressPresenter {

    /**
     * When fields is null the ui model is left as it was; otherwise each of its ten address
     * properties is reassigned from the list.
     */
    override fun fillUiModel(fields: List<PrepaidCardAddressFieldUiModel>?, uiModel: PrepaidCardDeliveryAddress) {
        fields?.apply {
            uiModel.copyFieldsToUiModel(this)
        }
    }

    /**
     * A non-null config wins: if both config and uiModel are given, only the apply-info path runs
     * and nothing is returned to the caller; if both are null, the call does nothing.
     */
    override fun submitAddress(config: PrepaidCardDeliveryAddressConfiguration?, fields: List<PrepaidCardAddressFieldUiModel>, uiModel: PrepaidCardDeliveryAddress?) {
        if (config != null) {
            // The country comes from the config's primary address, not from any field in the list.
            val deliveryAddress = fields.toDeliveryAddress(config.primaryAddress.countryId)
            val formatter = applyInfoMapper.toDeliveryAddressForm(config, deliveryAddress)
            applyOnView { showApplyInfo(formatter) }
        } else if (uiModel != null) {
            applyOnView {
                // copyFieldsToUiModel changes uiModel in place and returns the same instance,
                // which is passed back under this literal key.
                returnAddressResult("DELIVERY_ADDRESS_RESULT_EXTRA", uiModel.copyFieldsToUiModel(fields))
                finish()
            }
        }
    }

    /**
     * Reads each of the ten address fields by its AddressField name with findFieldValue; only the
     * country code comes from outside the list.
     */
    private fun List<PrepaidCardAddressFieldUiModel>.toDeliveryAddress(countryCode: String) : DeliveryAddress {
        val lineOne: String? = findFieldValue(AddressField.ADDRESS_LINE_ONE)
        val lineTwo: String? = findFieldValue(AddressField.ADDRESS_LINE_TWO)
        val city: String? = findFieldValue(AddressField.CITY)
        val postCode: String? = findFieldValue(AddressField.POST_CODE)
        val streetNumber: String? = findFieldValue(AddressField.STREET_NUMBER)
        val streetName: String? = findFieldValue(AddressField.STREET_NAME)
        val neighborhood: String? = findFieldValue(AddressField.NEIGHBORHOOD)
        val region: String? = findFieldValue(AddressField.REGION)
        val apartment: String? = findFieldValue(AddressField.APARTMENT)
        val floor: String? = findFieldValue(AddressField.FLOOR)

        return DeliveryAddress(
            lineOne = lineOne,
            lineTwo = lineTwo,
            city = city,
            countryCode = countryCode,
            postalCode = postCode,
            streetNumber = streetNumber,
            streetName = streetName,
            neighborhood = neighborhood,
            region = region,
            apartment = apartment,
            floor = floor)
    }

    /**
     * Only Success changes the form; for Cancelled and Failed the fields keep their current
     * values.
     */
    override fun onResult(result: RegionSearchOutcome, fields: List<PrepaidCardAddressFieldUiModel>) {
        when (result) {
            is RegionSearchOutcome.Success -> {
                applyOnView {
                    // setRegionName gives back the list that the view then re-renders.
                    val list = fields.setRegionName(result.regionName)
                    updateFields(list)
                }
            }
            RegionSearchOutcome.Cancelled -> {/*do nothing*/
            }
            RegionSearchOutcome.Failed -> {/*do nothing*/
            }
        }
    }

    override fun showRegions(regions: List<String>, position: Int) {
        applyOnView { showRegionPicker(regions, position) }
    }

    /**
     * The validator keeps the text by view id; its verdicts come back through the flow started in
     * updateFieldValues, not from this call.
     */
    override fun onFieldTextChanged(id: Int, text: String?) {
        fieldValidator.setFieldText(id, text)
    }

    /**
     * Writes the ui model's values into the matching field items in place, so the view sees them
     * without a new list; fields with any other AddressField name keep their value. A null uiModel
     * skips this step, but validation still starts.
     */
    override fun updateFieldValues(fields: List<PrepaidCardAddressFieldUiModel>, uiModel: PrepaidCardDeliveryAddress?) {
        uiModel?.apply {
            fields.forEach {
                when (it.fieldName) {
                    AddressField.ADDRESS_LINE_ONE -> it.value = this.lineOne
                    AddressField.ADDRESS_LINE_TWO -> it.value = this.lineTwo
                    AddressField.CITY -> it.value = this.city
                    AddressField.POST_CODE -> it.value = this.postalCode
                    AddressField.STREET_NUMBER -> it.value = this.streetNumber
                    AddressField.STREET_NAME -> it.value = this.streetName
                    AddressField.NEIGHBORHOOD -> it.value = this.neighborhood
                    AddressField.REGION -> it.value = this.region
                    AddressField.FLOOR -> it.value = this.floor
                    AddressField.APARTMENT -> it.value = this.apartment
                    else -> {}
                }
            }
        }

        // FormValidated turns the submit button on or off, and InputFieldValidated shows or clears
        // the error of the single field with that id.
        launchFlow(fieldValidator.collectValidations(fields).onEach { event ->
            when (event) {
                is PrepaidCardFieldValidator.ValidationState.FormValidated -> {
                    applyOnView { setSubmitEnabled(event.isValid) }
                }

                is PrepaidCardFieldValidator.ValidationState.InputFieldValidated -> {
                    applyOnView { showFieldError(event.id, event.getErrorMessage()) }
                }
            }
        })
    }

    /**
     * Changes the receiver itself and returns it, so the call can be used directly as the returned
     * result in submitAddress.
     */
    private fun PrepaidCardDeliveryAddress.copyFieldsToUiModel(fields: List<PrepaidCardAddressFieldUiModel>): PrepaidCardDeliveryAddress {
        lineOne = fields.findFieldValue(AddressField.ADDRESS_LINE_ONE)
        lineTwo = fields.findFieldValue(AddressField.ADDRESS_LINE_TWO)
        city = fields.findFieldValue(AddressField.CITY)
        postalCode = fields.findFieldValue(AddressField.POST_CODE)
        streetNumber = fields.findFieldValue(AddressField.STREET_NUMBER)
        streetName = fields.findFieldValue(AddressField.STREET_NAME)
        neighborhood = fields.findFieldValue(AddressField.NEIGHBORHOOD)
        region = fields.findFieldValue(AddressField.REGION)
        apartment = fields.findFieldValue(AddressField.APARTMENT)
        floor = fields.findFieldValue(AddressField.FLOOR)

        return this
    }
}
