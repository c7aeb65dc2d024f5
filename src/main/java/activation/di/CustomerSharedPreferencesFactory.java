/*
 * Wraps SharedPreferences as CustomerSharedPreferences. get() takes the SharedPreferences from its
 * provider and lets the module's provideCustomerSharedPreferences build the result, rejecting
 * null.
 */
package activation.di;

import android.content.SharedPreferences;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.CustomerSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Its product type is an input of CustomerPreferencesStoreFactory.
 */
public final class CustomerSharedPreferencesFactory implements Factory<CustomerSharedPreferences> {
  private final ActivationModule instance;
  /**
   * Queried on every get() call; the factory holds no SharedPreferences itself.
   */
  private final Provider<SharedPreferences> prefsProvider;

  public CustomerSharedPreferencesFactory(ActivationModule instance, Provider<SharedPreferences> prefsProvider) {
    this.instance = instance;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CustomerSharedPreferences get() {
    return provideCustomerSharedPreferences(instance, prefsProvider.get());
  }

  public static CustomerSharedPreferencesFactory create(ActivationModule instance, Provider<SharedPreferences> prefsProvider) {
    return new CustomerSharedPreferencesFactory(instance, prefsProvider);
  }

  /**
   * NullPointerException if the module returns null; otherwise its value is returned untouched.
   */
  public static CustomerSharedPreferences provideCustomerSharedPreferences(ActivationModule instance,
      SharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerSharedPreferences(prefs));
  }
}
