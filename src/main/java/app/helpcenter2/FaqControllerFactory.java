/*
 * Dagger factory for FaqRepository2. get() reads a FaqRepository, an ArticleMapper and a
 * HelpCenterRemoteConfig from three providers, then has the held HelpCenterModule build the result
 * through provideFaqArticlesRepository. Callers that already hold the three objects can use the
 * static provideFaqController and skip the providers; both paths end in the same non-null check.
 */
package app.helpcenter2;

import app.help.navigation.FaqRepository2;
import app.support.mapper.ArticleMapper;

import com.fenretia.wallet.helpcenter.domain.repository.FaqRepository;
import com.fenretia.wallet.helpcenter.domain.repository.HelpCenterRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FaqControllerFactory implements Factory<FaqRepository2> {
  private final HelpCenterModule instance;
  private final Provider<FaqRepository> faqArticlesRepositoryProvider;
  private final Provider<ArticleMapper> articleMapperProvider;
  private final Provider<HelpCenterRemoteConfig> helpCenterRemoteConfigProvider;

  public FaqControllerFactory(HelpCenterModule instance, Provider<FaqRepository> faqArticlesRepositoryProvider, Provider<ArticleMapper> articleMapperProvider, Provider<HelpCenterRemoteConfig> helpCenterRemoteConfigProvider) {
    this.instance = instance;
    this.faqArticlesRepositoryProvider = faqArticlesRepositoryProvider;
    this.articleMapperProvider = articleMapperProvider;
    this.helpCenterRemoteConfigProvider = helpCenterRemoteConfigProvider;
  }

  @Override
  public FaqRepository2 get() {
    // The providers are read left to right each time get() runs. The factory caches nothing, so
    // each call asks the module for a result, unless the module or the providers reuse objects.
    return provideFaqController(instance, faqArticlesRepositoryProvider.get(), articleMapperProvider.get(), helpCenterRemoteConfigProvider.get());
  }

  public static FaqControllerFactory create(HelpCenterModule instance, Provider<FaqRepository> faqArticlesRepositoryProvider, Provider<ArticleMapper> articleMapperProvider, Provider<HelpCenterRemoteConfig> helpCenterRemoteConfigProvider) {
    return new FaqControllerFactory(instance, faqArticlesRepositoryProvider, articleMapperProvider, helpCenterRemoteConfigProvider);
  }

  public static FaqRepository2 provideFaqController(HelpCenterModule instance,
      FaqRepository faqArticlesRepository, ArticleMapper articleMapper,
      HelpCenterRemoteConfig helpCenterRemoteConfig) {
    // A null from the module raises NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFaqArticlesRepository(faqArticlesRepository, articleMapper, helpCenterRemoteConfig));
  }
}
