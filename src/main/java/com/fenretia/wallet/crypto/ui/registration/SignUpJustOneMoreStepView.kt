/*
 * Navigation requests that the one-more-step presenter can make of its activity.
 */
package com.fenretia.wallet.crypto.ui.registration

import app.auth3.ProgressErrorView

interface SignUpJustOneMoreStepView : ProgressErrorView {

    fun openDashboard()

    fun proceedAfterConsent()

    fun launchConsent()
}
