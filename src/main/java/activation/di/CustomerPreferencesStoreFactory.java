/*
 * Builds a CustomerRepository from a UserAccountRepository and CustomerSharedPreferences. Both are
 * fetched anew at each get() call and passed to the module's provideCustomerLoginState.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.CustomerSharedPreferences;

import app.activation.repository.UserAccountRepository;

import app.auth.CustomerRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * The module reference is set once in the constructor and reused by every call.
 */
public final class CustomerPreferencesStoreFactory implements Factory<CustomerRepository> {
  private final ActivationModule instance;
  private final Provider<UserAccountRepository> userAccountRepositoryProvider;
  /**
   * CustomerSharedPreferences is the type that CustomerSharedPreferencesFactory in this package
   * returns, built there from SharedPreferences.
   */
  private final Provider<CustomerSharedPreferences> customerPrefProvider;

  public CustomerPreferencesStoreFactory(ActivationModule instance, Provider<UserAccountRepository> userAccountRepositoryProvider, Provider<CustomerSharedPreferences> customerPrefProvider) {
    this.instance = instance;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.customerPrefProvider = customerPrefProvider;
  }

  /**
   * Resolves the repository first, then the preferences, and keeps neither after returning.
   */
  @Override
  public CustomerRepository get() {
    return provideCustomerLoginState(instance, userAccountRepositoryProvider.get(), customerPrefProvider.get());
  }

  public static CustomerPreferencesStoreFactory create(ActivationModule instance, Provider<UserAccountRepository> userAccountRepositoryProvider, Provider<CustomerSharedPreferences> customerPrefProvider) {
    return new CustomerPreferencesStoreFactory(instance, userAccountRepositoryProvider, customerPrefProvider);
  }

  /**
   * Throws NullPointerException if the module returns null; the two inputs are forwarded in the
   * order received.
   */
  public static CustomerRepository provideCustomerLoginState(ActivationModule instance,
      UserAccountRepository userAccountRepository, CustomerSharedPreferences customerPref) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerLoginState(userAccountRepository, customerPref));
  }
}
