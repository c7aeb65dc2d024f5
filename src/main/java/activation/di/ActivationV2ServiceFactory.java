package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.BonusCampaignApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationV2ServiceFactory implements Factory<BonusCampaignApi> {
  /**
   * provideDeviceApi returns the BonusCampaignApi; both arguments go to the module in the order
   * given.
   */
  public static BonusCampaignApi provideDeviceApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceApi(retrofitFactory, moshi));
  }
}
