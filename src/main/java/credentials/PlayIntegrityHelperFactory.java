package credentials;

import app.factory.IntegrityTokenFetcher;

import com.fenretia.wallet.obrovia.utils.auth.PlayIntegrityHelper;

import ur.h_2;

/**
 * Each get() resolves firstProvider and then secondProvider, and builds a new PlayIntegrityHelper
 * from them. Nothing is cached.
 */
public final class PlayIntegrityHelperFactory implements ur.d<PlayIntegrityHelper> {
  private final h_2<ApiExceptionMapper> firstProvider;

  private final h_2<IntegrityTokenFetcher> secondProvider;
  public PlayIntegrityHelperFactory(h_2<ApiExceptionMapper> firstProvider,
      h_2<IntegrityTokenFetcher> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public PlayIntegrityHelper get() {
    return provideInstance(firstProvider.get(), secondProvider.get());
  }

  public static PlayIntegrityHelperFactory create(h_2<ApiExceptionMapper> firstProvider,
      h_2<IntegrityTokenFetcher> secondProvider) {
    return new PlayIntegrityHelperFactory(firstProvider, secondProvider);
  }

  /**
   * Argument order matches the helper's constructor: the mapper first, then the token fetcher.
   */
  public static PlayIntegrityHelper provideInstance(ApiExceptionMapper firstProvider,
      IntegrityTokenFetcher secondProvider) {
    return new PlayIntegrityHelper(firstProvider, secondProvider);
  }
}
