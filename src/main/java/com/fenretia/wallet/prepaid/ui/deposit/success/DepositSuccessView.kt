/*
 * View callbacks the deposit success presenter uses to fill in and dismiss the screen.
 */
package com.fenretia.wallet.prepaid.ui.deposit.success

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView

interface DepositSuccessView : ProgressErrorView {

    fun showDescription(description: String)

    fun showButtonLabel(@StringRes buttonStringResource: Int)

    fun finish()
}
