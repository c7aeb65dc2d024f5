/*
 * Hands out the UserProfileActivity.Companion that ProfileModule.getActivityCompanion returns,
 * routed through Preconditions.checkNotNull, and takes no inputs other than the module.
 */
package profile.di.factory;

import com.fenretia.wallet.userprofile.di.ProfileModule;
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity;
import injection.fragment.Factory;
import injection.fragment.Preconditions;

public final class ProfileCompanionFactory implements Factory<UserProfileActivity.Companion> {
  public static UserProfileActivity.Companion provideUserProfileCompanion(ProfileModule instance) {
    return Preconditions.checkNotNull(instance.getActivityCompanion());
  }
}
