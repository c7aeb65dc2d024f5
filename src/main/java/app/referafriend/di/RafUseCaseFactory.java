package app.referafriend.di;

import com.fenretia.wallet.referafriend.ui.RafActivity;

import fragment.host.FragmentLauncher;

public final class RafUseCaseFactory implements ur.d<FragmentLauncher> {
  /**
   * The companion argument is passed straight to provideRafNavigation; nothing is cached.
   */
  public static FragmentLauncher provideUseCase(RafModule instance,
      RafActivity.Companion companion) {
    return ur.g.d(instance.provideRafNavigation(companion));
  }
}
