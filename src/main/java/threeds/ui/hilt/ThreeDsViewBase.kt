/*
 * Web-view operations that ThreeDsPresenter calls: loading a page, running script, and showing a
 * fingerprint or an error.
 */
package threeds.ui.hilt

import app.auth3.ProgressErrorView

interface ThreeDsViewBase : ProgressErrorView {

    fun loadUrl(url: String)
    fun showDeviceFingerprint(deviceFingerprint: String)
    fun showError(throwable: Throwable)
    fun evaluateScript(script: String)
}
