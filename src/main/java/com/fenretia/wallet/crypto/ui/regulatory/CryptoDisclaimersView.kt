package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ProgressErrorView

interface CryptoDisclaimersView : ProgressErrorView {
    /**
     * Called only after the disclaimers repository cache has been cleared.
     */
    fun onDisclaimersAccepted()
}
