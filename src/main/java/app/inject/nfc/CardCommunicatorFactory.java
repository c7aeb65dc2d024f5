package app.inject.nfc;

import com.fenretia.wallet.nfcreader.CardCommunicator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardCommunicatorFactory implements Factory<CardCommunicator> {
  /**
   * Throws NullPointerException when module is null, before g.d is reached.
   */
  public static CardCommunicator provideCardCommunicator(NfcModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCardCommunicator());
  }
}
