/*
 * View callbacks for the stages of a sign-up flow, along with progress and error display.
 */
package com.fenretia.wallet.activation.ui.emailverification

import app.auth3.ProgressErrorView

interface SignUpFlowContract : ProgressErrorView {

    fun onFlowStarted()

    fun onFlowCancelled()

    fun onFlowCompleted()

    fun onFlowRetry()

    fun showFlowError()
}
