package activation.di;

import com.google.android.gms.safetynet.SafetyNetClient;
import com.fenretia.wallet.activation.di.ActivationModule;

import app.recaptcha.RecaptchaTokenProvider;

import app.recaptcha.GmsErrorTranslator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SafetyNetHelperFactory implements Factory<RecaptchaTokenProvider> {
  /**
   * Takes the client returned by SafetyNetClientFactory plus a GmsErrorTranslator, and returns the
   * RecaptchaTokenProvider from provideSafetyNetHelper.
   */
  public static RecaptchaTokenProvider provideSafetyNetHelper(ActivationModule instance,
      SafetyNetClient safetyNetClient, GmsErrorTranslator gmsErrorTranslator) {
    return Preconditions.checkNotNullFromProvides(instance.provideSafetyNetHelper(safetyNetClient, gmsErrorTranslator));
  }
}
