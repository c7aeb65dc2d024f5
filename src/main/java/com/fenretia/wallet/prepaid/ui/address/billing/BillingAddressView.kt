/*
 * Declares what the billing address presenter can ask its screen to do: show fields, open a region
 * search for a row, show the disclaimer and checkbox, toggle the continue button, set field
 * errors, and move on to the apply or delivery address screens.
 */
package com.fenretia.wallet.prepaid.ui.address.billing

import app.auth3.ProgressErrorView
import app.prepaidcard.PrepaidCardAddressFieldUiModel
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardDeliveryAddressConfiguration

internal interface BillingAddressView : ProgressErrorView {
    fun showFields(fields: List<PrepaidCardAddressFieldUiModel>)
    fun openRegionSearch(regions: List<String>, position: Int)
    fun showDisclaimer(disclaimerText: String, clickablePart: String)
    fun openUrl(url: String)
    fun setContinueEnabled(isEnabled: Boolean)
    fun showCheckBox()
    fun openPhysicalApply(applyInfoModel: PrepaidCardApplyInfoModel)
    fun openVirtualApply(applyInfoModel: PrepaidCardApplyInfoModel)
    fun openDeliveryAddress(deliveryAddressConfiguration: PrepaidCardDeliveryAddressConfiguration)
    /**
     * id is a field's view id, the same id the adapter assigns to that row.
     */
    fun showFieldError(id: Int, error: String?)
}
