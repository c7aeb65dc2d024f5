/*
 * The calls the delivery-address screen makes on its presenter, each passing the current field
 * list, for region results, field edits, seeding values from a model and submitting.
 */
package com.fenretia.wallet.prepaid.ui.address.delivery

import app.mvp.MvpPresenter
import app.prepaid.region.RegionSearchOutcome
import app.prepaidcard.PrepaidCardAddressFieldUiModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardDeliveryAddressConfiguration

interface DeliveryAddressPresenter : MvpPresenter<DeliveryAddressView> {

    fun onResult(result: RegionSearchOutcome, fields: List<PrepaidCardAddressFieldUiModel>)

    fun showRegions(regions: List<String>, position: Int)

    fun updateFieldValues(fields: List<PrepaidCardAddressFieldUiModel>, uiModel: PrepaidCardDeliveryAddress?)

    fun onFieldTextChanged(id: Int, text: String?)

    fun fillUiModel(fields: List<PrepaidCardAddressFieldUiModel>?, uiModel: PrepaidCardDeliveryAddress)

    /**
     * With a config, the fields are shown as apply info; without one, they are copied into uiModel
     * and returned to the caller.
     */
    fun submitAddress(config: PrepaidCardDeliveryAddressConfiguration?, fields: List<PrepaidCardAddressFieldUiModel>, uiModel: PrepaidCardDeliveryAddress?)
}
