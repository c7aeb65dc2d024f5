package app.ralvilor.di;

import com.fenretia.wallet.ralvilor.api.RalviLorRepository;

import valmerel.RalviLorRepositoryRegistry;

import ur.d;
import ur.g;

public final class RalviLorRepositoryFactory implements d<RalviLorRepository> {
  /**
   * The module builds the repository over the injected registry, passed unchanged.
   */
  public static RalviLorRepository provideRalviLorRepository(RalviLorModule instance,
      RalviLorRepositoryRegistry registry) {
    return g.d(instance.provideRalviLorRepository(registry));
  }
}
