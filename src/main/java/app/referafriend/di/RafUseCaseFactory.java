package app.referafriend.di;

import com.fenretia.wallet.referafriend.ui.RafActivity;

import fragment.host.FragmentLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RafUseCaseFactory implements Factory<FragmentLauncher> {
  /**
   * The companion argument is passed straight to provideRafNavigation; nothing is cached.
   */
  public static FragmentLauncher provideUseCase(RafModule instance,
      RafActivity.Companion companion) {
    return Preconditions.checkNotNullFromProvides(instance.provideRafNavigation(companion));
  }
}
