package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.CustomerSharedPreferences;

import app.activation.repository.UserAccountRepository;

import app.auth.CustomerRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerPreferencesStoreFactory implements Factory<CustomerRepository> {
  /**
   * Takes the CustomerSharedPreferences from CustomerSharedPreferencesFactory along with the
   * UserAccountRepository, and returns a CustomerRepository built from both.
   */
  public static CustomerRepository provideCustomerLoginState(ActivationModule instance,
      UserAccountRepository userAccountRepository, CustomerSharedPreferences customerPref) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerLoginState(userAccountRepository, customerPref));
  }
}
