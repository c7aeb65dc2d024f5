/*
 * Creates the RecaptchaClientAndroidHelper from the Android Application. get() fetches the
 * Application from its provider and passes it to the module method of the same name, then rejects
 * a null result.
 */
package activation.di;

import android.app.Application;

import com.fenretia.wallet.activation.di.ActivationModule;

import app.recaptcha.RecaptchaClientAndroidHelper;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivationDataSourceFactory implements Factory<RecaptchaClientAndroidHelper> {
  private final ActivationModule instance;
  /**
   * Read only inside get(); the factory keeps no reference to the Application itself.
   */
  private final Provider<Application> applicationProvider;

  public ActivationDataSourceFactory(ActivationModule instance, Provider<Application> applicationProvider) {
    this.instance = instance;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecaptchaClientAndroidHelper get() {
    return provideRecaptchaClientAndroidHelper(instance, applicationProvider.get());
  }

  public static ActivationDataSourceFactory create(ActivationModule instance, Provider<Application> applicationProvider) {
    return new ActivationDataSourceFactory(instance, applicationProvider);
  }

  /**
   * A null return from the module throws NullPointerException; each call reaches the module again.
   */
  public static RecaptchaClientAndroidHelper provideRecaptchaClientAndroidHelper(ActivationModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecaptchaClientAndroidHelper(application));
  }
}
