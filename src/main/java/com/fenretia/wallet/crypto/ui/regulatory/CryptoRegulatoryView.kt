/*
 * View contract for the assessment flow: finishFlow and onStart2 on top of progress and error
 * display.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ProgressErrorView

interface CryptoRegulatoryView : ProgressErrorView {
    fun finishFlow()
    fun onStart2()
}
