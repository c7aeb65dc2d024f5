package app.inject.nfc;

import com.fenretia.wallet.nfcreader.CardCommunicator;

import app.nfc.card.CardNfcReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardReaderFactory implements Factory<CardNfcReader> {
  /**
   * The module must be non-null; cardCommunicator is handed to it as given.
   */
  public static CardNfcReader provideCardReader(NfcModule module, CardCommunicator cardCommunicator) {
    return Preconditions.checkNotNullFromProvides(module.provideCardReader(cardCommunicator));
  }
}
