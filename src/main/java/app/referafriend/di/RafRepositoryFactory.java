package app.referafriend.di;

import android.content.res.Resources;

import com.fenretia.wallet.referafriend.domain.repository.RafRepository;

import fragment.host.ConsentGate;

public final class RafRepositoryFactory implements ur.d<ConsentGate> {
  /**
   * The result comes from provideRafContentSource, given the resources and repository; nothing is
   * cached here.
   */
  public static ConsentGate provideRafRepository(RafModule instance, Resources resources,
      RafRepository repository) {
    return ur.g.d(instance.provideRafContentSource(resources, repository));
  }
}
