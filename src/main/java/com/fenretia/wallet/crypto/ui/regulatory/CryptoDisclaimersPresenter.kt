/*
 * Handles disclaimer acceptance: acceptDisclaimers clears the repository cache, then notifies the
 * view through applyOnView.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider
import app.crypto.repository.CryptoDisclaimersRepository

class CryptoDisclaimersPresenter(
    private val cryptoDisclaimersRepository: CryptoDisclaimersRepository,
    presenterFacade: ModelProvider
) : BasePresenter<CryptoDisclaimersView>(presenterFacade), CryptoDisclaimersContract {

    override fun acceptDisclaimers() {
        // This runs before the view is notified, so the cache is already cleared when
        // onDisclaimersAccepted runs.
        cryptoDisclaimersRepository.clearCache()

        applyOnView { notifyAccepted(this) }
    }

    private fun notifyAccepted(view: CryptoDisclaimersView) {
        view.onDisclaimersAccepted()
    }
}
