package activation.di;

import android.app.Application;

import com.fenretia.wallet.activation.di.ActivationModule;

import app.recaptcha.RecaptchaClientHelper;

public final class ActivationDataSourceFactory implements ur.d<RecaptchaClientHelper> {
  /**
   * This takes an Application rather than a plain Context, to match the module's
   * provideRecaptchaClientAndroidHelper parameter.
   */
  public static RecaptchaClientHelper provideRecaptchaClientAndroidHelper(ActivationModule instance,
      Application application) {
    return ur.g.d(instance.provideRecaptchaClientAndroidHelper(application));
  }
}
