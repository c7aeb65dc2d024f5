/*
 * Assembles a PlayIntegrityHelper from six collaborators: an IntegrityManager, a
 * LegacyGmsErrorTranslator, a TextTransformer, a FirebaseApp, an ApiErrorMapper and an
 * AnalyticsHub. get() resolves the six providers in parameter order and hands them to the module's
 * providePlayIntegrityHelper, which does the construction. A null result throws
 * NullPointerException through checkNotNullFromProvides. Nothing is kept between calls, so every
 * get() repeats all six lookups and the module call.
 */
package activation.di;

import com.google.android.play.core.integrity.IntegrityManager;
import com.google.firebase.FirebaseApp;
import com.fenretia.wallet.activation.data.util.PlayIntegrityHelper;
import com.fenretia.wallet.activation.di.ActivationModule;

import app.recaptcha.LegacyGmsErrorTranslator;

import session.TextTransformer;

import mapper.status.ApiErrorMapper;

import analytics.AnalyticsHub;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class PlayIntegrityHelperFactory implements Factory<PlayIntegrityHelper> {
  private final ActivationModule instance;
  /**
   * IntegrityManager is the type that IntegrityManagerFactory2 returns, built there from a
   * Context.
   */
  private final Provider<IntegrityManager> integrityManagerProvider;
  /**
   * Supplies the LegacyGmsErrorTranslator, which is passed second.
   */
  private final Provider<LegacyGmsErrorTranslator> gmsErrorTranslatorProvider;
  private final Provider<TextTransformer> textTransformerProvider;
  /**
   * FirebaseApp is the type that FirebaseAppFactory returns.
   */
  private final Provider<FirebaseApp> firebaseAppProvider;
  private final Provider<ApiErrorMapper> apiErrorMapperProvider;
  private final Provider<AnalyticsHub> analyticsHubProvider;

  public PlayIntegrityHelperFactory(ActivationModule instance, Provider<IntegrityManager> integrityManagerProvider, Provider<LegacyGmsErrorTranslator> gmsErrorTranslatorProvider, Provider<TextTransformer> textTransformerProvider, Provider<FirebaseApp> firebaseAppProvider, Provider<ApiErrorMapper> apiErrorMapperProvider, Provider<AnalyticsHub> analyticsHubProvider) {
    this.instance = instance;
    this.integrityManagerProvider = integrityManagerProvider;
    this.gmsErrorTranslatorProvider = gmsErrorTranslatorProvider;
    this.textTransformerProvider = textTransformerProvider;
    this.firebaseAppProvider = firebaseAppProvider;
    this.apiErrorMapperProvider = apiErrorMapperProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  /**
   * Arguments are evaluated left to right, so the IntegrityManager provider is asked first and the
   * AnalyticsHub provider last.
   */
  @Override
  public PlayIntegrityHelper get() {
    return providePlayIntegrityHelper(instance, integrityManagerProvider.get(), gmsErrorTranslatorProvider.get(), textTransformerProvider.get(), firebaseAppProvider.get(), apiErrorMapperProvider.get(), analyticsHubProvider.get());
  }

  /**
   * Equivalent to the constructor with the same seven arguments.
   */
  public static PlayIntegrityHelperFactory create(ActivationModule instance, Provider<IntegrityManager> integrityManagerProvider, Provider<LegacyGmsErrorTranslator> gmsErrorTranslatorProvider, Provider<TextTransformer> textTransformerProvider, Provider<FirebaseApp> firebaseAppProvider, Provider<ApiErrorMapper> apiErrorMapperProvider, Provider<AnalyticsHub> analyticsHubProvider) {
    return new PlayIntegrityHelperFactory(instance, integrityManagerProvider, gmsErrorTranslatorProvider, textTransformerProvider, firebaseAppProvider, apiErrorMapperProvider, analyticsHubProvider);
  }

  /**
   * Forwards all six arguments unchanged and in the same order to the module method; callers
   * holding them can skip the providers.
   */
  public static PlayIntegrityHelper providePlayIntegrityHelper(ActivationModule instance,
      IntegrityManager integrityManager, LegacyGmsErrorTranslator gmsErrorTranslator,
      TextTransformer textTransformer, FirebaseApp firebaseApp,
      ApiErrorMapper apiErrorMapper, AnalyticsHub analyticsHub) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayIntegrityHelper(integrityManager, gmsErrorTranslator, textTransformer, firebaseApp, apiErrorMapper, analyticsHub));
  }
}
