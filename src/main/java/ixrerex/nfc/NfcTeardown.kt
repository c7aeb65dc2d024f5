/*
 * Reverses NfcInitializer: disables the controller, re-initializes its adapter and turns the
 * reader off. It then clears every dependency the initializer assigned, including the activity
 * reference.
 */
package ixrerex.nfc

import com.ixrerex.core.extraction.nfc.core.DefaultNfcController

class NfcTeardown(private val controller: DefaultNfcController) {
    suspend fun teardown() {
        controller.setEnabled(false)
        controller.initNfcAdapter()
        controller.disableReader()
        controller.caller = null
        controller.scopeProvider = null
        controller.subscriber = null
        controller.tagAccessSpec = null
        controller.nfcSettingsModel = null
        controller.certificateModel = null
        controller.timeModel = null
    }
}
