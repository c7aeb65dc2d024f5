/*
 * The screen operations the presenter drives: a region picker, the apply-info display,
 * re-rendering fields, per-field errors, the submit-button state, and returning the edited address
 * before closing.
 */
package com.fenretia.wallet.prepaid.ui.address.delivery

import androidx.annotation.IdRes
import app.auth3.ProgressErrorView
import app.prepaidcard.PrepaidCardAddressFieldUiModel
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardDeliveryAddress

interface DeliveryAddressView : ProgressErrorView {

    fun showRegionPicker(regions: List<String>, position: Int)

    fun showApplyInfo(applyInfoModel: PrepaidCardApplyInfoModel)

    fun updateFields(updatedItems: List<PrepaidCardAddressFieldUiModel>)

    fun showFieldError(@IdRes id: Int, errorMessage: String?)

    fun setSubmitEnabled(isEnabled: Boolean)

    fun finish()

    fun returnAddressResult(resultExtraKey: String, uiModel: PrepaidCardDeliveryAddress)
}
