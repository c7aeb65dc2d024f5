package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import app.recaptcha.RecaptchaEnterprise;

import app.recaptcha.RecaptchaErrorTranslator;

import app.recaptcha.RecaptchaClientHelper;

public final class ActivationRepositoryFactory implements ur.d<RecaptchaEnterprise> {
  /**
   * The translator and helper are the types returned by ActivationSourceFactory and
   * ActivationDataSourceFactory, so both must be available first.
   */
  public static RecaptchaEnterprise provideRecaptchaEnterpriseHelper(ActivationModule instance,
      RecaptchaErrorTranslator translator, RecaptchaClientHelper androidHelper) {
    return ur.g.d(instance.provideRecaptchaEnterpriseHelper(translator, androidHelper));
  }
}
