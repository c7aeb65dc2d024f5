/*
 * Factory that builds a new PlayIntegrityHelper on each get() from an ApiExceptionMapper and an
 * IntegrityTokenFetcher pulled from its two providers at that moment.
 */
package credentials;

import app.factory.IntegrityTokenFetcher;

import com.fenretia.wallet.obrovia.utils.auth.PlayIntegrityHelper;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PlayIntegrityHelperFactory implements Factory<PlayIntegrityHelper> {
  private final Provider<ApiExceptionMapper> firstProvider;

  private final Provider<IntegrityTokenFetcher> secondProvider;
  public PlayIntegrityHelperFactory(Provider<ApiExceptionMapper> firstProvider,
      Provider<IntegrityTokenFetcher> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public PlayIntegrityHelper get() {
    // Both providers are queried on every call, so whether helpers share their dependencies
    // depends only on how those providers are scoped.
    return provideInstance(firstProvider.get(), secondProvider.get());
  }

  public static PlayIntegrityHelperFactory create(Provider<ApiExceptionMapper> firstProvider,
      Provider<IntegrityTokenFetcher> secondProvider) {
    return new PlayIntegrityHelperFactory(firstProvider, secondProvider);
  }

  /**
   * Usable without a factory instance when both dependencies are already at hand.
   */
  public static PlayIntegrityHelper provideInstance(ApiExceptionMapper firstProvider,
      IntegrityTokenFetcher secondProvider) {
    return new PlayIntegrityHelper(firstProvider, secondProvider);
  }
}
