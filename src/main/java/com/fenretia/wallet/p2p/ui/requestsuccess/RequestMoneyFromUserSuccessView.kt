/*
 * Callbacks the success presenter invokes to show the message and to leave the screen.
 */
package com.fenretia.wallet.p2p.ui.requestsuccess

import app.auth3.ProgressErrorView

internal interface RequestMoneyFromUserSuccessView : ProgressErrorView {

    fun showSuccessMessage(formattedAmount: String)

    fun closeToDashboard()
}
