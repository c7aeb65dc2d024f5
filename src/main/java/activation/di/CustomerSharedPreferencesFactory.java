package activation.di;

import android.content.SharedPreferences;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.CustomerSharedPreferences;

public final class CustomerSharedPreferencesFactory implements ur.d<CustomerSharedPreferences> {
  /**
   * The module builds this from the given SharedPreferences; CustomerPreferencesStoreFactory
   * consumes the result.
   */
  public static CustomerSharedPreferences provideCustomerSharedPreferences(ActivationModule instance,
      SharedPreferences prefs) {
    return ur.g.d(instance.provideCustomerSharedPreferences(prefs));
  }
}
