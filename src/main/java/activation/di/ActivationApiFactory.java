package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.AttestationNonceApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationApiFactory implements Factory<AttestationNonceApi> {
  /**
   * provideAccountSettingsApi returns an AttestationNonceApi, with the RetrofitFactory and Moshi
   * passed through unchanged.
   */
  public static AttestationNonceApi provideAccountSettingsApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSettingsApi(retrofitFactory, moshi));
  }
}
