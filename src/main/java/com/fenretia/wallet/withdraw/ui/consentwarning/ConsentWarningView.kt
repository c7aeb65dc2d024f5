/*
 * Lets the presenter close the consent warning with a result code.
 */
package com.fenretia.wallet.withdraw.ui.consentwarning

import app.auth3.ProgressErrorView

interface ConsentWarningView : ProgressErrorView {
    fun finishWithResult(resultCode: Int)
}
