package activation.di;

import android.app.Application;

import com.fenretia.wallet.activation.di.ActivationModule;

import app.recaptcha.RecaptchaClientHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationDataSourceFactory implements Factory<RecaptchaClientHelper> {
  /**
   * This takes an Application rather than a plain Context, to match the module's
   * provideRecaptchaClientAndroidHelper parameter.
   */
  public static RecaptchaClientHelper provideRecaptchaClientAndroidHelper(ActivationModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecaptchaClientAndroidHelper(application));
  }
}
