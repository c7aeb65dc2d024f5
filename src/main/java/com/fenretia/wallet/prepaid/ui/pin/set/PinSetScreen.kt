/*
 * View contract driven by the PIN-setting presenter: progress and errors, the PIN entry iframe,
 * titling, closing, or card configuration.
 */
package com.fenretia.wallet.prepaid.ui.pin.set

import androidx.annotation.StringRes
import app.model5.PrepaidCardConfiguration
import app.auth3.ProgressErrorView

interface PinSetScreen : ProgressErrorView {

    fun showError()

    fun showPinIframe(iframeUrl: String)

    fun close()

    fun setToolbarTitle(@StringRes toolbarTitleId: Int)

    fun showConfiguration(prepaidConfiguration: PrepaidCardConfiguration?)
}
