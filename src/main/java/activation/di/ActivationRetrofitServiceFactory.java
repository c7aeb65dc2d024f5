package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.RiskAssessmentApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationRetrofitServiceFactory implements Factory<RiskAssessmentApi> {
  /**
   * Here provideAuthenticationApi returns a RiskAssessmentApi; the RetrofitFactory and Moshi are
   * passed through in order.
   */
  public static RiskAssessmentApi provideAuthenticationApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationApi(retrofitFactory, moshi));
  }
}
