package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ProgressErrorView

/**
 * Adds confirmation display on top of the progress and error handling from ProgressErrorView.
 */
interface RegulatoryConfirmView : ProgressErrorView {

    fun showConfirmation()

    override fun hideProgress()

    /**
     * Ends the flow. The hosts hand control back in hideProgress already, so by default this
     * does nothing more.
     */
    fun finishFlow() {}

}
