/*
 * Dagger factory that takes a RandomUuidProvider from an injected provider and wraps it in a new
 * RandomIdCache on each get().
 */
package signuputils;

import app.factory.RandomIdCache;
import uuid.RandomUuidProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the workflow id cache over the current RandomUuidProvider.
 */
public final class DeviceInfoProviderFactory implements Factory<RandomIdCache> {
  private final Provider<RandomUuidProvider> randomIdProviderProvider;

  public DeviceInfoProviderFactory(Provider<RandomUuidProvider> randomIdProviderProvider) {
    this.randomIdProviderProvider = randomIdProviderProvider;
  }

  @Override
  public RandomIdCache get() {
    // The provider is asked again on every call, so caches share one RandomUuidProvider only if
    // that provider returns the same object.
    return newInstance(randomIdProviderProvider.get());
  }

  public static DeviceInfoProviderFactory create(Provider<RandomUuidProvider> randomIdProviderProvider) {
    return new DeviceInfoProviderFactory(randomIdProviderProvider);
  }

  public static RandomIdCache newInstance(RandomUuidProvider randomIdProvider) {
    return new RandomIdCache(randomIdProvider);
  }
}
