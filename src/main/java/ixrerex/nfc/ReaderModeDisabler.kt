/*
 * Turns off reader mode on the controller's NFC adapter for its activity, skipping silently when
 * either is null and only logging exceptions.
 */
package ixrerex.nfc

import com.ixrerex.commons.log.Log
import com.ixrerex.core.extraction.nfc.core.DefaultNfcController

class ReaderModeDisabler(private val controller: DefaultNfcController) {
    fun disable() {
        try {
            val activity = controller.activity ?: return
            controller.nfcAdapter?.disableReaderMode(activity)
        } catch (e: Exception) {
            Log.printStackTrace(e)
        }
    }
}
