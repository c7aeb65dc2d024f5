/*
 * Builds a RecaptchaEnterprise from a RecaptchaErrorTranslator and a RecaptchaClientAndroidHelper
 * through the module's provideRecaptchaEnterpriseHelper. Both inputs are resolved on every get()
 * call and nothing is cached.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import app.recaptcha.RecaptchaEnterprise;

import app.recaptcha.RecaptchaErrorTranslator;

import app.recaptcha.RecaptchaClientAndroidHelper;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Its two inputs are the same types that ActivationSourceFactory and ActivationDataSourceFactory
 * in this package return.
 */
public final class ActivationRepositoryFactory implements Factory<RecaptchaEnterprise> {
  private final ActivationModule instance;
  private final Provider<RecaptchaErrorTranslator> translatorProvider;
  /**
   * Resolved after the translator, because Java evaluates get()'s arguments left to right.
   */
  private final Provider<RecaptchaClientAndroidHelper> androidHelperProvider;

  public ActivationRepositoryFactory(ActivationModule instance, Provider<RecaptchaErrorTranslator> translatorProvider, Provider<RecaptchaClientAndroidHelper> androidHelperProvider) {
    this.instance = instance;
    this.translatorProvider = translatorProvider;
    this.androidHelperProvider = androidHelperProvider;
  }

  @Override
  public RecaptchaEnterprise get() {
    return provideRecaptchaEnterpriseHelper(instance, translatorProvider.get(), androidHelperProvider.get());
  }

  public static ActivationRepositoryFactory create(ActivationModule instance, Provider<RecaptchaErrorTranslator> translatorProvider, Provider<RecaptchaClientAndroidHelper> androidHelperProvider) {
    return new ActivationRepositoryFactory(instance, translatorProvider, androidHelperProvider);
  }

  /**
   * A null from the module throws NullPointerException before anything is returned.
   */
  public static RecaptchaEnterprise provideRecaptchaEnterpriseHelper(ActivationModule instance,
      RecaptchaErrorTranslator translator, RecaptchaClientAndroidHelper androidHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecaptchaEnterpriseHelper(translator, androidHelper));
  }
}
