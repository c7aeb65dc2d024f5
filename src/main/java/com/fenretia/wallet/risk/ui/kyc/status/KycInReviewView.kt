/*
 * Screen actions that the in-review presenter drives, including the setter for the
 * background-return flag.
 */
package com.fenretia.wallet.risk.ui.kyc.status

import app.auth3.ProgressErrorView

internal interface KycInReviewView : ProgressErrorView {

    fun close()

    fun closeAll()

    fun showError()

    fun onReturnedFromBackground()
}
