package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.RiskAssessmentApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;

public final class ActivationRetrofitServiceFactory implements ur.d<RiskAssessmentApi> {
  /**
   * Here provideAuthenticationApi returns a RiskAssessmentApi; the RetrofitFactory and Moshi are
   * passed through in order.
   */
  public static RiskAssessmentApi provideAuthenticationApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return ur.g.d(instance.provideAuthenticationApi(retrofitFactory, moshi));
  }
}
