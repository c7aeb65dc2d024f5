/*
 * Implements CardNfcReader by passing the NFC tag, which may be null, and the callback straight to
 * CardCommunicator.readCard, and keeps no state of its own.
 */
package card.nfc

import android.nfc.Tag
import app.nfc.card.CardNfcReader
import app.nfc.card.CardNfcReaderCallback
import com.fenretia.wallet.nfcreader.CardCommunicator

class NfcCardReaderImpl(
    private val cardCommunicator: CardCommunicator
) : CardNfcReader {

    override fun startReading(tag: Tag?, cardNfcReaderCallback: CardNfcReaderCallback) {
        cardCommunicator.readCard(tag, cardNfcReaderCallback)
    }
}
