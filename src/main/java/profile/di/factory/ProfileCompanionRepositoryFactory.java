/*
 * Turns a UserProfileActivity.Companion, the type ProfileCompanionFactory provides, into a
 * UserProfileFlow through ProfileModule.createActivityCompanionWrapper, and passes the result
 * through Preconditions.checkNotNull.
 */
package profile.di.factory;

import com.fenretia.wallet.userprofile.di.ProfileModule;
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity;
import injection.fragment.Factory;
import injection.fragment.Preconditions;
import userprofile.data.UserProfileFlow;

public final class ProfileCompanionRepositoryFactory implements Factory<UserProfileFlow> {
  public static UserProfileFlow provideProfileRepositoryFromCompanion(ProfileModule instance,
      UserProfileActivity.Companion companion) {
    return Preconditions.checkNotNull(instance.createActivityCompanionWrapper(companion));
  }
}
