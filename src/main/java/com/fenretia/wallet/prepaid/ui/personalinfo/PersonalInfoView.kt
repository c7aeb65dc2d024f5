/*
 * Declares what a personal-info presenter can drive on its screen: rendering field states,
 * toggling submit, showing a range picker, billing address and apply info, setting or clearing
 * per-position field errors, loading, and moving to the next step.
 */
package com.fenretia.wallet.prepaid.ui.personalinfo

import app.auth3.ProgressErrorView
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardBillingAddressConfiguration
import com.fenretia.wallet.prepaid.ui.model.PrepaidCardFieldState

interface PersonalInfoView : ProgressErrorView {

    fun showFields(fieldsList: List<PrepaidCardFieldState>)
    fun setSubmitEnabled(isEnabled: Boolean): Unit
    fun showRange(range: List<String>, position: Int): Unit
    fun showBillingAddress(billingAddressConfig: PrepaidCardBillingAddressConfiguration): Unit
    fun showFieldError(error: String?, position: Int)
    fun showApplyInfo(applyInfoModel: PrepaidCardApplyInfoModel)
    /**
     * The loading methods are redeclared from ProgressErrorView with explicit Unit returns.
     */
    override fun showLoading(): Unit
    override fun hideLoading(): Unit
    fun navigateNext(): Unit
}
