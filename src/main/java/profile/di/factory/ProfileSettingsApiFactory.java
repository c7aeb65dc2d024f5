/*
 * Creates the VulnerabilitiesService by giving a RetrofitFactory and a Moshi to
 * ProfileModule.createPlainApi. ProfileDetailsApiFactory feeds the same inputs to
 * createErrorTranslatingApi instead, and the result here is checked by Preconditions.checkNotNull.
 */
package profile.di.factory;

import com.fenretia.wallet.userprofile.di.ProfileModule;
import com.squareup.moshi.Moshi;
import injection.fragment.Factory;
import injection.fragment.Preconditions;
import network.retrofit.RetrofitFactory;
import userprofile.network.VulnerabilitiesService;

public final class ProfileSettingsApiFactory implements Factory<VulnerabilitiesService> {
  public static VulnerabilitiesService provideProfileSettingsApi(ProfileModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNull(instance.createPlainApi(retrofitFactory, moshi));
  }
}
