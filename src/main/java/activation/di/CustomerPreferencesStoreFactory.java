package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.CustomerSharedPreferences;

import app.activation.repository.UserAccountRepository;

import app.auth.CustomerRepository;

public final class CustomerPreferencesStoreFactory implements ur.d<CustomerRepository> {
  /**
   * Takes the CustomerSharedPreferences from CustomerSharedPreferencesFactory along with the
   * UserAccountRepository, and returns a CustomerRepository built from both.
   */
  public static CustomerRepository provideCustomerLoginState(ActivationModule instance,
      UserAccountRepository userAccountRepository, CustomerSharedPreferences customerPref) {
    return ur.g.d(instance.provideCustomerLoginState(userAccountRepository, customerPref));
  }
}
