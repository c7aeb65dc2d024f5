/*
 * Produces a Retrofit.Builder, the input type ProfileApiFactory takes, by calling
 * ProfileModule.createRetrofitBuilder with a RetrofitFactory and a Moshi. The builder then passes
 * through Preconditions.checkNotNull.
 */
package profile.di.factory;

import com.fenretia.wallet.userprofile.di.ProfileModule;
import com.squareup.moshi.Moshi;
import injection.fragment.Factory;
import injection.fragment.Preconditions;
import network.retrofit.RetrofitFactory;

import retrofit2.Retrofit;

public final class ProfileRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  public static Retrofit.Builder provideRetrofitBuilder(ProfileModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNull(instance.createRetrofitBuilder(retrofitFactory, moshi));
  }
}
