package app.inject.nfc;

import com.fenretia.wallet.nfcreader.CardCommunicator;

import ur.d;
import ur.g;

public final class CardCommunicatorFactory implements d<CardCommunicator> {
  /**
   * Throws NullPointerException when module is null, before g.d is reached.
   */
  public static CardCommunicator provideCardCommunicator(NfcModule module) {
    return g.d(module.provideCardCommunicator());
  }
}
