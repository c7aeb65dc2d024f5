/*
 * Screen operations the presenter drives, ending in either a fingerprint or an error message.
 */
package com.fenretia.wallet.threeds.ui.start

import app.auth3.ProgressErrorView

interface ThreeDsFingerprintView : ProgressErrorView {
    fun showError(message: String)
    fun loadUrl(url: String)
    fun evaluateScript(script: String)
    fun onFingerprintSuccess(deviceFingerprint: String)
}
