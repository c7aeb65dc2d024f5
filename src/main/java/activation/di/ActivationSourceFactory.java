package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import app.recaptcha.RecaptchaErrorTranslator;

public final class ActivationSourceFactory implements ur.d<RecaptchaErrorTranslator> {
  /**
   * This needs nothing but the module, so the translator has no other inputs here.
   */
  public static RecaptchaErrorTranslator provideRecaptchaEnterpriseErrorTranslator(
      ActivationModule instance) {
    return ur.g.d(instance.provideRecaptchaEnterpriseErrorTranslator());
  }
}
