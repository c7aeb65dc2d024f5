/*
 * Provides a Moshi from ProfileModule.createUserProfileMoshi, given a Moshi.Builder and a Logger2,
 * and passes it through Preconditions.checkNotNull; ProfileMoshiFactory yields the other Moshi of
 * this type.
 */
package profile.di.factory;

import com.fenretia.wallet.userprofile.di.ProfileModule;
import com.squareup.moshi.Moshi;
import injection.fragment.Factory;
import injection.fragment.Preconditions;
import analytics.Logger2;
public final class ProfileMoshiVariantFactory implements Factory<Moshi> {
  public static Moshi provideMoshiVariant(ProfileModule instance, Moshi.Builder moshiBuilder,
      Logger2 logger) {
    return Preconditions.checkNotNull(instance.createUserProfileMoshi(moshiBuilder, logger));
  }
}
