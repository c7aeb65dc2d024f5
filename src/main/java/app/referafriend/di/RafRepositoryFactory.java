package app.referafriend.di;

import android.content.res.Resources;

import com.fenretia.wallet.referafriend.domain.repository.RafRepository;

import fragment.host.ConsentGate;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies a ConsentGate by passing Resources and a RafRepository to
 * RafModule.provideRafContentSource. get pulls both values from their providers on every call. The
 * static provideRafRepository can be used without a factory instance and throws through
 * checkNotNullFromProvides when the module returns null.
 */
public final class RafRepositoryFactory implements Factory<ConsentGate> {
  private final RafModule instance;
  private final Provider<Resources> resourcesProvider;
  private final Provider<RafRepository> repositoryProvider;

  public RafRepositoryFactory(RafModule instance, Provider<Resources> resourcesProvider, Provider<RafRepository> repositoryProvider) {
    this.instance = instance;
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConsentGate get() {
    return provideRafRepository(instance, resourcesProvider.get(), repositoryProvider.get());
  }

  public static RafRepositoryFactory create(RafModule instance, Provider<Resources> resourcesProvider, Provider<RafRepository> repositoryProvider) {
    return new RafRepositoryFactory(instance, resourcesProvider, repositoryProvider);
  }

  public static ConsentGate provideRafRepository(RafModule instance, Resources resources,
      RafRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRafContentSource(resources, repository));
  }
}
