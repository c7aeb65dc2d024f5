/*
 * Lists what the presenter can ask of the address screen: show and clear field errors, fill the
 * form, enable submit and choose which submit handler is installed. It can also return a result,
 * start PIN setup or card apply, and confirm a country change. It extends ProgressErrorView.
 */
package com.fenretia.wallet.prepaid.ui.address.delivery.old

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration

interface PrepaidCardDeliveryAddressView : ProgressErrorView {

    /**
     * Has the same signature as Activity.finish(), so the activity meets it without an override.
     */
    fun finish()

    fun showAddressLineOneEmptyError()

    fun showAddressLineTwoEmptyError()

    fun showAddressLineOneTooLong(addressLineMaxLength: Int)

    fun showAddressLineTwoTooLong(addressLineMaxLength: Int)

    fun showAddressLineOneRequiredError()

    fun showAddressLineTwoRequiredError()

    fun showAddressLineOneInvalidFormat(patternDescription: String)

    fun showAddressLineTwoInvalidFormat(patternDescription: String)

    fun setSubmitEnabled(isEnabled: Boolean)

    fun populateDeliveryAddress(deliveryAddressUiModel: PrepaidCardDeliveryAddress)

    /**
     * Sets the result without closing the screen; finish() must follow for the caller to receive
     * it.
     */
    fun returnDeliveryAddressResult(
        resultExtraKey: String,
        deliveryAddressUiModel: PrepaidCardDeliveryAddress
    )

    /**
     * cardPin defaults to null, so callers may leave it out.
     */
    fun navigateToApplyScreenFlow(
        cardApplyInfoModel: PrepaidCardApplyInfoModel,
        cardPin: String? = null
    )

    fun launchPinSetup(cardApplyInfoModel: PrepaidCardApplyInfoModel)

    /**
     * Both listener setters target the same submit button, so only the last one set is in effect.
     */
    fun setDeliveryAddressClickListener(deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration)

    fun setCardApplyClickListener(cardApplyInfoModel: PrepaidCardApplyInfoModel)

    fun clearAddressLineOneError()

    fun clearAddressLineTwoError()

    fun clearCityError()

    fun clearPostalCodeError()

    fun setPostalCodeHint()

    fun showCityError()

    fun showCountryError()

    fun setCountry(country: String)

    fun showPostalCodeError()

    fun showPrimaryAddressCheckbox()

    fun showCountrySubdivision()

    fun showChangeCountryDialog(@StringRes title: Int, @StringRes description: Int)
}
