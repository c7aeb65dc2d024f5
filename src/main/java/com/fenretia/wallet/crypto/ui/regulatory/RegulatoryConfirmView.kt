package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ProgressErrorView

/**
 * Adds confirmation display on top of the progress and error handling from ProgressErrorView.
 */
interface RegulatoryConfirmView : ProgressErrorView {

    fun showConfirmation()

    override fun hideProgress()

}
