/*
 * Provides a Moshi built by ProfileModule.createVulnerabilitiesMoshi from a Moshi.Builder and a
 * Logger2, checked by Preconditions.checkNotNull, while ProfileMoshiVariantFactory yields another
 * Moshi from createUserProfileMoshi.
 */
package profile.di.factory;

import com.fenretia.wallet.userprofile.di.ProfileModule;
import com.squareup.moshi.Moshi;
import injection.fragment.Factory;
import injection.fragment.Preconditions;
import analytics.Logger2;
public final class ProfileMoshiFactory implements Factory<Moshi> {
  public static Moshi provideMoshi(ProfileModule instance, Moshi.Builder moshiBuilder,
      Logger2 logger) {
    return Preconditions.checkNotNull(instance.createVulnerabilitiesMoshi(moshiBuilder, logger));
  }
}
