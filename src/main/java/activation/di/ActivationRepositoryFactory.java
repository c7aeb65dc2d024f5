package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import app.recaptcha.RecaptchaEnterprise;

import app.recaptcha.RecaptchaErrorTranslator;

import app.recaptcha.RecaptchaClientHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationRepositoryFactory implements Factory<RecaptchaEnterprise> {
  /**
   * The translator and helper are the types returned by ActivationSourceFactory and
   * ActivationDataSourceFactory, so both must be available first.
   */
  public static RecaptchaEnterprise provideRecaptchaEnterpriseHelper(ActivationModule instance,
      RecaptchaErrorTranslator translator, RecaptchaClientHelper androidHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecaptchaEnterpriseHelper(translator, androidHelper));
  }
}
