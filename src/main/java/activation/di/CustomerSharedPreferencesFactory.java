package activation.di;

import android.content.SharedPreferences;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.CustomerSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerSharedPreferencesFactory implements Factory<CustomerSharedPreferences> {
  /**
   * The module builds this from the given SharedPreferences; CustomerPreferencesStoreFactory
   * consumes the result.
   */
  public static CustomerSharedPreferences provideCustomerSharedPreferences(ActivationModule instance,
      SharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerSharedPreferences(prefs));
  }
}
