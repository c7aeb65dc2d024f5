/*
 * Declares what the address screen's presenter receives from the activity: both possibly null
 * models at start, each field change, country button taps, the two submit paths and the PIN setup
 * result. The activity calls initialize once per onCreate, before binding its field watchers, so
 * update calls arrive only after it.
 */
package com.fenretia.wallet.prepaid.ui.address.delivery.old

import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.cydefen.PrepaidCardPinSetupResult

interface PrepaidCardDeliveryAddressPresenter2 : MvpPresenter<PrepaidCardDeliveryAddressView> {

    fun initialize(
        deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration?,
        cardApplyInfoModel: PrepaidCardApplyInfoModel?
    )

    fun selectCountry(countryId: String)

    fun updateAddressLineOne(addressLineOne: String?)

    fun updateAddressLineTwo(addressLineTwo: String?)

    fun updateCity(city: String?)

    fun updatePostalCode(postalCode: String?)

    fun saveDeliveryAddress(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress,
        updatePrimaryAddress: Boolean
    )

    fun saveCardApplyAddress(
        cardApplyInfoModel: PrepaidCardApplyInfoModel,
        updatePrimaryAddress: Boolean
    )

    /**
     * applyInfoModel is the activity's current card apply model, and is null when the screen was
     * opened without one.
     */
    fun handlePinSetupResult(
        result: PrepaidCardPinSetupResult,
        applyInfoModel: PrepaidCardApplyInfoModel?
    )
}
