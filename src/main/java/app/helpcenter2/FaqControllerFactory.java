package app.helpcenter2;

import app.help.navigation.FaqRepository2;
import app.support.mapper.ArticleMapper;

import com.fenretia.wallet.helpcenter.domain.repository.FaqRepository;
import com.fenretia.wallet.helpcenter.domain.repository.HelpCenterRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaqControllerFactory implements Factory<FaqRepository2> {
  /**
   * Supplies FaqRepository2 from the module's provideFaqArticlesRepository, with all three
   * dependencies forwarded in the order they arrive.
   */
  public static FaqRepository2 provideFaqController(HelpCenterModule instance,
      FaqRepository faqArticlesRepository, ArticleMapper articleMapper,
      HelpCenterRemoteConfig helpCenterRemoteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqArticlesRepository(faqArticlesRepository, articleMapper, helpCenterRemoteConfig));
  }
}
