package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.TokenProvider;

import app.activation.repository.PinRepository;

import app.auth.PendingDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenStoreFactory implements Factory<PendingDataStore> {
  /**
   * Returns a PendingDataStore that providePinRepository builds from the PinRepository and
   * TokenProvider, in that order.
   */
  public static PendingDataStore providePinRepository(ActivationModule instance,
      PinRepository pinRepository, TokenProvider tokenProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePinRepository(pinRepository, tokenProvider));
  }
}
