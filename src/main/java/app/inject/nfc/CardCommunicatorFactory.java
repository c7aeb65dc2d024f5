/*
 * Provides a CardCommunicator by asking NfcModule on each get call; checkNotNullFromProvides
 * throws rather than pass on a null from the module.
 */
package app.inject.nfc;

import com.fenretia.wallet.nfcreader.CardCommunicator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardCommunicatorFactory implements Factory<CardCommunicator> {
  private final NfcModule module;

  public CardCommunicatorFactory(NfcModule module) {
    this.module = module;
  }

  @Override
  public CardCommunicator get() {
    return provideCardCommunicator(module);
  }

  public static CardCommunicator provideCardCommunicator(NfcModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCardCommunicator());
  }
}
