/*
 * Methods the declined presenter calls to render a rejected authorization and to leave the screen.
 */
package com.fenretia.wallet.prepaid.ui.oob.declined

import androidx.annotation.DrawableRes
import app.auth3.ProgressErrorView

interface PrepaidCard3dsDeclinedView : ProgressErrorView {
    fun strikeThroughAmount()
    fun showAmount(formattedAmount: String)
    fun navigateToDashboard()
    fun showMerchantName(merchantName: String)
    fun showCardScheme(@DrawableRes cardSchemeResId: Int)
    fun showMerchantLabel(merchantName: String)
    fun showLastFourDigits(lastFourDigits: String)
}
