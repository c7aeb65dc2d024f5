/*
 * Lets the promo presenter close the screen, set a drawable card logo, or open the dashboard.
 */
package com.fenretia.wallet.prepaid.ui.promo.googlepay

import androidx.annotation.DrawableRes
import app.auth3.ProgressErrorView

interface GooglePayPromoView : ProgressErrorView {

    fun close()

    fun setCardLogo(@DrawableRes imageResourceId: Int)

    fun navigateToDashboard()
}
