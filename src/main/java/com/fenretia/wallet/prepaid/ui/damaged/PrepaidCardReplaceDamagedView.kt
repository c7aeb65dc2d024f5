/*
 * Declares the calls a presenter uses to drive the damaged-card replacement screen. It adds
 * confirm-button control, card, address and fee display, phone input handling and navigation on
 * top of the progress and error calls of `ProgressErrorView`.
 */
package com.fenretia.wallet.prepaid.ui.damaged

import app.auth3.ProgressErrorView
import app.model5.PrepaidCardConfiguration
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import app.validation.ValidationState
import com.fenretia.wallet.prepaid.ui.deposit.info.PrepaidCardDepositConfiguration as DepositInfo

interface PrepaidCardReplaceDamagedView : ProgressErrorView {

    override fun showProgress()

    fun enableConfirm()

    fun disableConfirm()

    fun openPrepaidDashboard(prepaidConfiguration: PrepaidCardConfiguration)

    fun showCardConfiguration(cardConfigurationModel: PrepaidCardConfigurationUiModel)


    /**
     * Receives both the address itself and the list models that render it.
     */
    fun showDeliveryAddress(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress,
        roundedListViewUiModel: List<GarteTorUiModel>
    )

    /**
     * Asks the view to start sending address-row clicks back to the presenter.
     */
    fun bindItemClickListener()

    fun showReplacementFee(replacementFeeAndAmount: String)

    /**
     * Tells the user what counts as damage before the card is replaced.
     */
    fun showDamagedDisclaimerDialog()

    fun navigateToDeposit(depositConfig: DepositInfo)

    /**
     * The view keeps this state across recreation and returns it on re-initialization.
     */
    fun setPhoneNumberState(phoneNumberState: ValidationState)

    fun showPhoneInputFields()

    fun showPhoneError()

    fun clearPhoneNumberError()

    fun setDialPrefix(dialPrefix: String)

    /**
     * Opens the old-address form with the given configuration.
     */
    fun launchDeliveryAddress(
        requestCode: Int,
        deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration
    )
}
