/*
 * Builds the ProfileApi from a Retrofit.Builder by calling ProfileModule.createProfileApi, and
 * returns it only after Preconditions.checkNotNull has checked it.
 */
package profile.di.factory;

import com.fenretia.wallet.userprofile.di.ProfileModule;
import injection.fragment.Factory;
import injection.fragment.Preconditions;
import userprofile.network.ProfileApi;

import retrofit2.Retrofit;

public final class ProfileApiFactory implements Factory<ProfileApi> {
  public static ProfileApi provideProfileApi(ProfileModule instance, Retrofit.Builder builder) {
    return Preconditions.checkNotNull(instance.createProfileApi(builder));
  }
}
