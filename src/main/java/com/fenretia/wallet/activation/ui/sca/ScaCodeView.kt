/*
 * Contract for progress/error views that are notified when a code is accepted.
 */
package com.fenretia.wallet.activation.ui.sca

import app.auth3.ProgressErrorView

interface ScaCodeView : ProgressErrorView {

    fun onCodeAccepted()
}
