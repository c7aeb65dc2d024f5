/*
 * After a 250 ms pause, puts the controller's NFC adapter into reader mode for the activity
 * current at that point, with the controller itself as tag callback. A null activity or adapter
 * skips this, and exceptions are only logged.
 */
package ixrerex.nfc

import android.nfc.NfcAdapter
import com.ixrerex.commons.log.Log
import com.ixrerex.core.extraction.nfc.core.DefaultNfcController
import kotlinx.coroutines.delay

class ReaderModeEnabler(private val controller: DefaultNfcController) {
    suspend fun enable() {
        delay(250)
        try {
            val activity = controller.activity ?: return
            controller.nfcAdapter?.enableReaderMode(
                activity, controller,
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or
                    NfcAdapter.FLAG_READER_NFC_F or NfcAdapter.FLAG_READER_NFC_V,
                null
            )
        } catch (e: Exception) {
            Log.printStackTrace(e)
        }
    }
}
