/*
 * Defines the callback the status presenter uses to end the screen successfully.
 */
package com.fenretia.wallet.activation.ui.mobileverification

import app.auth3.ProgressErrorView

interface CodeVerificationStatusView : ProgressErrorView {
    fun closeWithSuccess()
}
