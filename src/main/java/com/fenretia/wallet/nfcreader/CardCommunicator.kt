/*
 * Reads a payment card over NFC: readCard checks that the tag offers IsoDep plus NfcA or NfcB,
 * connects, hands the IsoDep link to EmvCardReader and reports either the card number and expiry
 * or a failure through the callback.
 */
package com.fenretia.wallet.nfcreader

import app.nfc.card.CardNfcReaderCallback
import android.nfc.Tag
import android.nfc.tech.IsoDep
import androidx.annotation.WorkerThread
import com.fenretia.wallet.nfcreader.model.EmvCard
import com.fenretia.wallet.nfcreader.utils.EmvCardReader
import java.io.IOException

class CardCommunicator {
    @WorkerThread
    fun readCard(tag: Tag?, cardNfcReaderCallback: CardNfcReaderCallback) {
        // A null tag, a tag without IsoDep, or one with neither NfcA nor NfcB ends here with
        // onCardReadStarted and no read.
        val techList = tag?.toString() ?: run {
            cardNfcReaderCallback.onCardReadStarted()
            return
        }
        if (!techList.contains("android.nfc.tech.IsoDep")) {
            cardNfcReaderCallback.onCardReadStarted()
            return
        }
        if (!techList.contains("android.nfc.tech.NfcA") && !techList.contains("android.nfc.tech.NfcB")) {
            cardNfcReaderCallback.onCardReadStarted()
            return
        }
        val isoDep = IsoDep.get(tag) ?: run {
            cardNfcReaderCallback.onCardReadFailed()
            return
        }
        try {
            isoDep.connect()
            EmvCardReader(isoDep).readCard().let {
                // An empty card number counts as a failed read.
                if (it.cardNumber.isNotEmpty()) {
                    cardNfcReaderCallback.onCardRead(
                        it.cardNumber,
                        it.expireDateMonth,
                        it.expireDateYear
                    )
                } else {
                    cardNfcReaderCallback.onCardReadFailed()
                }
            }
        } catch (e: IOException) {
            cardNfcReaderCallback.onCardReadFailed()
        } finally {
            // Errors from close are dropped, so a close failure cannot escape after the callback
            // has already fired.
            try {
                isoDep.close()
            } catch (e: IOException) { }
        }
    }
}
