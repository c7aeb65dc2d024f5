/*
 * Lists what the presenter may ask of the replace-lost screen, on top of the progress and error
 * handling from ProgressErrorView. In the activity, the show methods fill views and the button
 * methods toggle submit. setPhoneNumberState and showDeliveryAddress also update state that the
 * activity saves and sends back to the presenter. The launch methods open other screens.
 */
package com.fenretia.wallet.prepaid.ui.lost

import app.auth3.ProgressErrorView
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import app.model5.PrepaidCardConfiguration
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.validation.ValidationState

interface PrepaidCardReplaceLostView : ProgressErrorView {
    fun showDeliveryAddress(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress,
        roundedListViewUiModel: List<GarteTorUiModel>
    )

    fun showCardConfiguration(cardConfigurationModel: PrepaidCardConfigurationUiModel)

    fun showReplacementFee(replacementFeeAndAmount: String)

    fun launchDashboard(prepaidConfiguration: PrepaidCardConfiguration)

    fun showDialPrefix(dialPrefix: String)

    fun clearError()

    fun disableContinueButton()

    fun enableContinueButton()

    /**
     * Attaches the address list click handler; the activity installs none before this call.
     */
    fun bindListItemClicks()

    fun showPhoneNumberFields()

    fun showPhoneNumberError()

    fun setPhoneNumberState(phoneNumberState: ValidationState)

    fun launchDeliveryAddress(deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration)
}
