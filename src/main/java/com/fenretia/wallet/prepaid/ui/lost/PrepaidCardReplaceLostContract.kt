/*
 * Declares the calls the replace-lost activity makes into its presenter. Input and lifecycle
 * events arrive through these methods, and the replacement data read from the intent is passed
 * with each call that needs it. Results go back through PrepaidCardReplaceLostView.
 */
package com.fenretia.wallet.prepaid.ui.lost

import app.address.result.DeliveryAddressResult
import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import app.validation.ValidationState

interface PrepaidCardReplaceLostContract : MvpPresenter<PrepaidCardReplaceLostView> {
    fun submitReplacement(
        phoneNumber: String,
        deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
        lostData: PrepaidCardReplacementInformationConfiguration
    )

    fun cancelCardReplacement(cardId: String)

    fun onPhoneNumberEntered(phoneNumber: String?)

    fun onDeliveryAddressSelected(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress,
        lostData: PrepaidCardReplacementInformationConfiguration
    )

    /**
     * Called on every onResume with the activity's saved phone state and held address, which may
     * be null.
     */
    fun refreshScreen(
        lostData: PrepaidCardReplacementInformationConfiguration,
        phoneNumberState: ValidationState,
        updatedDeliveryAddress: PrepaidCardDeliveryAddress?
    )

    /**
     * Receives the delivery address screen's result unchanged.
     */
    fun showReplacementResult(result: DeliveryAddressResult)
}
