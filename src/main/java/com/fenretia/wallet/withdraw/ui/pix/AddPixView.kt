/*
 * Screen operations the add-Pix presenter drives, in addition to the inherited progress and error
 * display.
 */
package com.fenretia.wallet.withdraw.ui.pix

import app.auth3.ProgressErrorView

interface AddPixView : ProgressErrorView {

    fun showPixDetails()
    fun setContinueEnabled(isEnabled: Boolean)
    fun finishScreen()
    fun showPixKeyError(error: String?)
}
