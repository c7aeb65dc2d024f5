package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ProgressErrorView
import app.crypto2.RegulatoryDisclaimerUiModel

interface CryptoDisclaimersView : ProgressErrorView {
    /**
     * Called only after the disclaimers repository cache has been cleared.
     */
    fun onDisclaimersAccepted()

    /**
     * Shows the disclaimer the widget was created with.
     */
    fun bindDisclaimer(disclaimer: RegulatoryDisclaimerUiModel)
}
