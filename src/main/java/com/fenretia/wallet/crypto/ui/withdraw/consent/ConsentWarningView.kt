package com.fenretia.wallet.crypto.ui.withdraw.consent

import app.auth3.ProgressErrorView

/**
 * View that can close itself with an activity result code.
 */
interface ConsentWarningView : ProgressErrorView {
    fun finishWithResult(resultCode: Int)
}
