/*
 * Supplies a UserProfileSharedApi by passing the session storage, consent use case and address
 * mapper to ProfileModule.createAddressRepository. The module's result goes through
 * Preconditions.checkNotNull before it is returned.
 */
package profile.di.factory;

import app.profile.consent.ConsentUseCase;
import com.fenretia.wallet.userprofile.di.ProfileModule;
import com.fenretia.wallet.userprofile.ui.personaldetails.AddressMapper;
import injection.fragment.Factory;
import injection.fragment.Preconditions;
import session.SessionStorage;
import userprofile.data.UserProfileSharedApi;

public final class PersonalDetailsPresenterFactory implements Factory<UserProfileSharedApi> {
  public static UserProfileSharedApi providePersonalDetailsPresenter(ProfileModule instance,
      SessionStorage sessionStorage, ConsentUseCase consentUseCase, AddressMapper addressMapper) {
    return Preconditions.checkNotNull(instance.createAddressRepository(sessionStorage, consentUseCase, addressMapper));
  }
}
