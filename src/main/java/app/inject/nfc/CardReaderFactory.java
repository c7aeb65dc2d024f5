/*
 * Builds a CardNfcReader by first pulling a CardCommunicator from its provider and then handing it
 * to NfcModule.provideCardReader.
 */
package app.inject.nfc;

import com.fenretia.wallet.nfcreader.CardCommunicator;

import app.nfc.card.CardNfcReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardReaderFactory implements Factory<CardNfcReader> {
  private final NfcModule module;

  private final Provider<CardCommunicator> cardCommunicatorProvider;

  public CardReaderFactory(NfcModule module, Provider<CardCommunicator> cardCommunicatorProvider) {
    this.module = module;
    this.cardCommunicatorProvider = cardCommunicatorProvider;
  }

  @Override
  public CardNfcReader get() {
    // Each get repeats both steps; callers already holding a communicator can use the static
    // method and skip the provider.
    return provideCardReader(module, cardCommunicatorProvider.get());
  }

  public static CardNfcReader provideCardReader(NfcModule module, CardCommunicator cardCommunicator) {
    // A null reader from the module throws here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(module.provideCardReader(cardCommunicator));
  }
}
