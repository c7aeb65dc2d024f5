package app.inject.nfc;

import com.fenretia.wallet.nfcreader.CardCommunicator;

import app.nfc.card.CardNfcReader;

import ur.d;
import ur.g;

public final class CardReaderFactory implements d<CardNfcReader> {
  /**
   * The module must be non-null; cardCommunicator is handed to it as given.
   */
  public static CardNfcReader provideCardReader(NfcModule module, CardCommunicator cardCommunicator) {
    return g.d(module.provideCardReader(cardCommunicator));
  }
}
