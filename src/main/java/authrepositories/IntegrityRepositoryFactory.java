/*
 * Dagger factory for PlayIntegrityTokenRepository2. It keeps three providers and, on each get,
 * asks every provider for a value and passes them to newInstance, which calls the constructor with
 * no further logic. create and the constructor are interchangeable. newInstance lets code build a
 * repository from values it already has, without providers.
 */
package authrepositories;

import app.factory.FeatureFlags;
import app.factory.RandomIdCache;
import app.integrity.PlayIntegrityTokenRepository2;
import com.fenretia.wallet.obrovia.utils.auth.PlayIntegrityHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the Play Integrity token repository from the helper, the workflow id cache and the
 * feature flags; each get() returns a new repository.
 */
public final class IntegrityRepositoryFactory implements Factory<PlayIntegrityTokenRepository2> {
  private final Provider<PlayIntegrityHelper> playIntegrityHelperProvider;

  /**
   * Holds the RandomIdCache provider; get passes its value into the repository's second
   * constructor argument.
   */
  private final Provider<RandomIdCache> workflowIdProviderProvider;

  private final Provider<FeatureFlags> buildConfigAndroidHelperProvider;

  public IntegrityRepositoryFactory(Provider<PlayIntegrityHelper> playIntegrityHelperProvider, Provider<RandomIdCache> workflowIdProviderProvider, Provider<FeatureFlags> buildConfigAndroidHelperProvider) {
    this.playIntegrityHelperProvider = playIntegrityHelperProvider;
    this.workflowIdProviderProvider = workflowIdProviderProvider;
    this.buildConfigAndroidHelperProvider = buildConfigAndroidHelperProvider;
  }

  @Override
  public PlayIntegrityTokenRepository2 get() {
    // The providers are queried on every call, so whether two repositories share a helper, cache
    // or flags object depends on how those providers are scoped, not on this factory.
    return newInstance(playIntegrityHelperProvider.get(), workflowIdProviderProvider.get(), buildConfigAndroidHelperProvider.get());
  }

  public static IntegrityRepositoryFactory create(Provider<PlayIntegrityHelper> playIntegrityHelperProvider, Provider<RandomIdCache> workflowIdProviderProvider, Provider<FeatureFlags> buildConfigAndroidHelperProvider) {
    return new IntegrityRepositoryFactory(playIntegrityHelperProvider, workflowIdProviderProvider, buildConfigAndroidHelperProvider);
  }

  /**
   * Argument order must match the repository constructor: helper, then id cache, then flags.
   */
  public static PlayIntegrityTokenRepository2 newInstance(PlayIntegrityHelper playIntegrityHelper, RandomIdCache workflowIdProvider, FeatureFlags buildConfigAndroidHelper) {
    return new PlayIntegrityTokenRepository2(playIntegrityHelper, workflowIdProvider, buildConfigAndroidHelper);
  }
}
