/*
 * Supplies a FragmentLauncher by passing a RafActivity.Companion to
 * RafModule.provideRafNavigation. get asks companionProvider for the companion on each call, so
 * this result depends on whatever that provider returns. The static provideUseCase rejects a null
 * result through checkNotNullFromProvides.
 */
package app.referafriend.di;

import com.fenretia.wallet.referafriend.ui.RafActivity;

import fragment.host.FragmentLauncher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class RafUseCaseFactory implements Factory<FragmentLauncher> {
  private final RafModule instance;
  private final Provider<RafActivity.Companion> companionProvider;

  public RafUseCaseFactory(RafModule instance, Provider<RafActivity.Companion> companionProvider) {
    this.instance = instance;
    this.companionProvider = companionProvider;
  }

  @Override
  public FragmentLauncher get() {
    return provideUseCase(instance, companionProvider.get());
  }

  public static RafUseCaseFactory create(RafModule instance, Provider<RafActivity.Companion> companionProvider) {
    return new RafUseCaseFactory(instance, companionProvider);
  }

  public static FragmentLauncher provideUseCase(RafModule instance,
      RafActivity.Companion companion) {
    return Preconditions.checkNotNullFromProvides(instance.provideRafNavigation(companion));
  }
}
