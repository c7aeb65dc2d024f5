package app.referafriend.di;

import android.content.res.Resources;

import com.fenretia.wallet.referafriend.domain.repository.RafRepository;

import fragment.host.ConsentGate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RafRepositoryFactory implements Factory<ConsentGate> {
  /**
   * The result comes from provideRafContentSource, given the resources and repository; nothing is
   * cached here.
   */
  public static ConsentGate provideRafRepository(RafModule instance, Resources resources,
      RafRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRafContentSource(resources, repository));
  }
}
