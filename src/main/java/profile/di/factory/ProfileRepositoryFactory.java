/*
 * Obtains a ComplianceRepository from ProfileModule.createUserProfileMapper, which takes no
 * arguments, and returns whatever Preconditions.checkNotNull hands back.
 */
package profile.di.factory;

import com.fenretia.wallet.userprofile.di.ProfileModule;
import injection.fragment.Factory;
import injection.fragment.Preconditions;
import userprofile.data.ComplianceRepository;

public final class ProfileRepositoryFactory implements Factory<ComplianceRepository> {
  public static ComplianceRepository provideProfileRepository(ProfileModule instance) {
    return Preconditions.checkNotNull(instance.createUserProfileMapper());
  }
}
