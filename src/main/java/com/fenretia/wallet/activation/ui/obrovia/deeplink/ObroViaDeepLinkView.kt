/*
 * Lists the screens and messages the deep-link presenter can show, from setup steps to errors and
 * back navigation, on top of what ProgressErrorView provides, such as showProgress and
 * hideProgress.
 */
package com.fenretia.wallet.activation.ui.obrovia.deeplink

import app.config2.DeepLinkInput
import app.auth3.ProgressErrorView

internal interface ObroViaDeepLinkView : ProgressErrorView {
    fun showUnknownLink()
    fun showDeepLink(deepLinkInput: DeepLinkInput)
    fun showPinSetup(email: String, shouldSetupPin: Boolean, shouldSetupSca: Boolean)
    fun showEmailSetup(email: String, shouldSetupSca: Boolean, isFingerprintEnabled: Boolean)
    fun showEmail(email: String)
    fun showGenericError()
    fun navigateBack()
}
