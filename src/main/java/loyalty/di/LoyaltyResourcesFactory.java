/*
 * Produces a RemoteConfigSource by giving a LoyaltyFlowInteractor and Android Resources to
 * LoyaltyModule.createLoyaltyFlowHelper.
 */
package loyalty.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.loyalty.flow.LoyaltyFlowInteractor;
import app.loyalty.shared.RemoteConfigSource;

public final class LoyaltyResourcesFactory implements Factory<RemoteConfigSource> {
  /**
   * Supplies the interactor passed as the first argument to createLoyaltyFlowHelper.
   */
  private final Provider<LoyaltyFlowInteractor> loyaltyFlowInteractorProvider;

  /**
   * Supplies the Resources passed as the second argument.
   */
  private final Provider<Resources> resourcesProvider;

  public LoyaltyResourcesFactory(Provider<LoyaltyFlowInteractor> loyaltyFlowInteractorProvider,
      Provider<Resources> resourcesProvider) {
    this.loyaltyFlowInteractorProvider = loyaltyFlowInteractorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RemoteConfigSource get() {
    // Each call makes a new module and fetches both inputs again, so no result is reused here.
    return provideLoyaltyResources(new LoyaltyModule(), loyaltyFlowInteractorProvider.get(), resourcesProvider.get());
  }

  public static RemoteConfigSource provideLoyaltyResources(LoyaltyModule instance,
      LoyaltyFlowInteractor loyaltyFlowInteractor, Resources resources) {
    // checkNotNullFromProvides throws if createLoyaltyFlowHelper returns null.
    return Preconditions.checkNotNullFromProvides(instance.createLoyaltyFlowHelper(loyaltyFlowInteractor, resources));
  }
}
