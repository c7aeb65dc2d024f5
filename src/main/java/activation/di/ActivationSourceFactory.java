/*
 * Supplies the RecaptchaErrorTranslator returned by the module's
 * provideRecaptchaEnterpriseErrorTranslator on each get() call. It needs nothing but the module.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import app.recaptcha.RecaptchaErrorTranslator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationSourceFactory implements Factory<RecaptchaErrorTranslator> {
  private final ActivationModule instance;

  public ActivationSourceFactory(ActivationModule instance) {
    this.instance = instance;
  }

  @Override
  public RecaptchaErrorTranslator get() {
    return provideRecaptchaEnterpriseErrorTranslator(instance);
  }

  public static ActivationSourceFactory create(ActivationModule instance) {
    return new ActivationSourceFactory(instance);
  }

  /**
   * ActivationRepositoryFactory takes this type as its translator input. A null from the module
   * throws NullPointerException here.
   */
  public static RecaptchaErrorTranslator provideRecaptchaEnterpriseErrorTranslator(
      ActivationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecaptchaEnterpriseErrorTranslator());
  }
}
