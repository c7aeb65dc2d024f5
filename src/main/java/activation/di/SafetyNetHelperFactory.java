/*
 * Builds a RecaptchaTokenProvider from a SafetyNetClient and a GmsErrorTranslator. get() fetches
 * both from their providers, client first, and passes them to the module's provideSafetyNetHelper,
 * which constructs the result. A null from the module throws NullPointerException.
 */
package activation.di;

import com.google.android.gms.safetynet.SafetyNetClient;
import com.fenretia.wallet.activation.di.ActivationModule;

import app.recaptcha.RecaptchaTokenProvider;

import app.recaptcha.GmsErrorTranslator;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class SafetyNetHelperFactory implements Factory<RecaptchaTokenProvider> {
  private final ActivationModule instance;
  /**
   * SafetyNetClient is the type that SafetyNetClientFactory returns, built there from a Context.
   */
  private final Provider<SafetyNetClient> safetyNetClientProvider;
  /**
   * Typed GmsErrorTranslator, a different type from the LegacyGmsErrorTranslator that
   * PlayIntegrityHelperFactory takes.
   */
  private final Provider<GmsErrorTranslator> gmsErrorTranslatorProvider;

  public SafetyNetHelperFactory(ActivationModule instance, Provider<SafetyNetClient> safetyNetClientProvider, Provider<GmsErrorTranslator> gmsErrorTranslatorProvider) {
    this.instance = instance;
    this.safetyNetClientProvider = safetyNetClientProvider;
    this.gmsErrorTranslatorProvider = gmsErrorTranslatorProvider;
  }

  @Override
  public RecaptchaTokenProvider get() {
    return provideSafetyNetHelper(instance, safetyNetClientProvider.get(), gmsErrorTranslatorProvider.get());
  }

  public static SafetyNetHelperFactory create(ActivationModule instance, Provider<SafetyNetClient> safetyNetClientProvider, Provider<GmsErrorTranslator> gmsErrorTranslatorProvider) {
    return new SafetyNetHelperFactory(instance, safetyNetClientProvider, gmsErrorTranslatorProvider);
  }

  /**
   * Forwards both arguments unchanged; no result is cached.
   */
  public static RecaptchaTokenProvider provideSafetyNetHelper(ActivationModule instance,
      SafetyNetClient safetyNetClient, GmsErrorTranslator gmsErrorTranslator) {
    return Preconditions.checkNotNullFromProvides(instance.provideSafetyNetHelper(safetyNetClient, gmsErrorTranslator));
  }
}
