/*
 * Extends progress and error display with authentication, session start, session end and close
 * callbacks.
 */
package com.fenretia.wallet.web.ui

import app.auth3.NextStep
import app.auth3.ProgressErrorView

interface WebViewAuthView : ProgressErrorView {

    fun onAuthenticationRequired(authenticationType: NextStep)

    fun onSessionStarted()

    fun onSessionEnded()

    fun close()
}
