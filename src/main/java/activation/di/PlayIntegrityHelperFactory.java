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
import dagger.internal.Preconditions;

public final class PlayIntegrityHelperFactory implements Factory<PlayIntegrityHelper> {
  /**
   * All six collaborators are passed to the module in declaration order, so if the module method's
   * parameter list changes, this signature and the call below must change together.
   */
  public static PlayIntegrityHelper providePlayIntegrityHelper(ActivationModule instance,
      IntegrityManager integrityManager, LegacyGmsErrorTranslator gmsErrorTranslator,
      TextTransformer textTransformer, FirebaseApp firebaseApp,
      ApiErrorMapper apiErrorMapper, AnalyticsHub analyticsHub) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayIntegrityHelper(integrityManager, gmsErrorTranslator, textTransformer, firebaseApp, apiErrorMapper, analyticsHub));
  }
}
