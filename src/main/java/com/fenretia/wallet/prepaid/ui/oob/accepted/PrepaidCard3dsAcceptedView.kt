/*
 * Display and navigation calls that the accepted-authorisation screen offers its presenter, on top
 * of what ProgressErrorView declares. The card scheme arrives as a drawable resource id.
 */
package com.fenretia.wallet.prepaid.ui.oob.accepted

import androidx.annotation.DrawableRes
import app.auth3.ProgressErrorView

interface PrepaidCard3dsAcceptedView : ProgressErrorView {
    fun showMerchantName(merchantName: String)
    fun showFormattedAmount(formattedAmount: String)
    fun openDashboard()
    fun showCardScheme(@DrawableRes cardSchemeResId: Int)
    fun showMerchantLabel(merchantName: String)
    fun showLastFourDigits(lastFourDigits: String)
}
