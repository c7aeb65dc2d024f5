/*
 * Regulatory dialog view: progress and error display, plus showing the dialog.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ProgressErrorView

interface RegulatoryDialogView : ProgressErrorView {
    fun showDialog()
}
