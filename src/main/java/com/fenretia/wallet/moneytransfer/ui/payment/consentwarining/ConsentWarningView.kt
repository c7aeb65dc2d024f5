/*
 * A view contract that lets the presenter close the screen with a given result code.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.consentwarining

import app.auth3.ProgressErrorView

interface ConsentWarningView : ProgressErrorView {
    fun finishWithResult(resultCode: Int)
}
