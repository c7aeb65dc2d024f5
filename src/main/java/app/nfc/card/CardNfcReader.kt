/*
 * Reads card data from an NFC tag and reports the outcome through the callback.
 */
package app.nfc.card

import android.nfc.Tag

interface CardNfcReader {
    fun startReading(tag: Tag?, cardNfcReaderCallback: CardNfcReaderCallback)
}
