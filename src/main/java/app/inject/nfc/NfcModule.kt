/*
 * Builds NFC card reading: create the communicator first, then pass it in to build the reader.
 */
package app.inject.nfc

import app.nfc.card.CardNfcReader
import card.nfc.NfcCardReaderImpl
import com.fenretia.wallet.nfcreader.CardCommunicator

class NfcModule {
    fun createCardCommunicator(): CardCommunicator = CardCommunicator()

    fun createCardReader(cardCommunicator: CardCommunicator): CardNfcReader = NfcCardReaderImpl(cardCommunicator)
}
