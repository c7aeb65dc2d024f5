/*
 * Creates the UserProfileService from a RetrofitFactory and a Moshi via
 * ProfileModule.createErrorTranslatingApi. ProfileSettingsApiFactory takes the same two inputs but
 * calls createPlainApi instead, and both check their result with Preconditions.checkNotNull.
 */
package profile.di.factory;

import com.fenretia.wallet.userprofile.di.ProfileModule;
import com.squareup.moshi.Moshi;
import injection.fragment.Factory;
import injection.fragment.Preconditions;
import network.retrofit.RetrofitFactory;
import userprofile.network.UserProfileService;

public final class ProfileDetailsApiFactory implements Factory<UserProfileService> {
  public static UserProfileService provideProfileDetailsApi(ProfileModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNull(instance.createErrorTranslatingApi(retrofitFactory, moshi));
  }
}
