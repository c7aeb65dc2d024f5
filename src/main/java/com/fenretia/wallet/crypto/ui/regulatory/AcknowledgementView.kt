/*
 * Acknowledgement screen view: progress and error display, plus ending the flow.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ProgressErrorView

interface AcknowledgementView : ProgressErrorView {
    fun finishFlow()
}
