/*
 * Static Dagger provider with no instance state. It passes the RalviLorRepositoryRegistry to
 * RalviLorModule.provideRalviLorRepository and returns the RalviLorRepository it yields, throwing
 * NullPointerException when that result is null.
 */
package app.ralvilor.di;

import com.fenretia.wallet.ralvilor.api.RalviLorRepository;

import valmerel.RalviLorRepositoryRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RalviLorRepositoryFactory implements Factory<RalviLorRepository> {
  public static RalviLorRepository provideRalviLorRepository(RalviLorModule instance,
      RalviLorRepositoryRegistry registry) {
    return Preconditions.checkNotNullFromProvides(instance.provideRalviLorRepository(registry));
  }
}
