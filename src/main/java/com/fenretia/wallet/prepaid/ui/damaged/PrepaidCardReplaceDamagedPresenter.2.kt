package com.fenretia.wallet.prepaid.ui.damaged

import action.ActionType
import app.address.result.DeliveryAddressResult
import app.cards3.AddressField
import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardAddressValidationUiModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import app.validation.ValidationState

/**
 * Driven by PrepaidCardReplaceDamagedActivity, which passes in its cached state.
 */
interface PrepaidCardReplaceDamagedPresenterContract : MvpPresenter<PrepaidCardReplaceDamagedView> {
    /**
     * Called on every resume of the screen, not once.
     */
    fun initialize(
        replaceData: PrepaidCardReplacementInformationConfiguration,
        phoneNumberState: ValidationState,
        updatedDeliveryAddress: PrepaidCardDeliveryAddress?
    )

    /**
     * Called on each text change of the phone suffix input.
     */
    fun updatePhoneNumber(phoneNumber: String?)

    fun showAddressValidations(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
        addressValidations: Map<AddressField, PrepaidCardAddressValidationUiModel>,
        requiredActions: List<ActionType>
    )

    /**
     * The activity passes the launcher result after asserting it is non-null.
     */
    fun handleDeliveryAddressResult(activityResult: DeliveryAddressResult)

    /**
     * phoneNumber is only the second input's text. The dial prefix is shown separately.
     */
    fun confirmReplacement(
        phoneNumber: String,
        deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
        replaceData: PrepaidCardReplacementInformationConfiguration
    )
}
