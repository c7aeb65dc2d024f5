/*
 * Presenter for the NFC education screen that sends each decision to the view through applyOnView.
 * An enabled status finishes the screen, continue opens NFC settings, and errors go to the base
 * handleError.
 */
package com.fenretia.wallet.cardmanagement.addcard.ui.nfc

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

class NfcEducationalPresenter(
    presenterFacade: ModelProvider,
) : BasePresenter<NfcEducationalView>(presenterFacade), NfcEducationalContract {

    override fun onNfcStatusChanged(isNfcEnabled: Boolean) {
        // A disabled status does nothing, so the screen stays shown.
        if (isNfcEnabled) {
            applyOnView { finishWithResult() }
        }
    }

    override fun onError(exception: Exception) {
        handleError(exception)
    }

    override fun onContinue() {
        applyOnView { openNfcSettings() }
    }
}
