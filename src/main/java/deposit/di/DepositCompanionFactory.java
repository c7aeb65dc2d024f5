/*
 * Fetches the DepositActivity companion from the module without any inputs; a null return raises
 * NullPointerException instead of reaching an injection site.
 */
package deposit.di;

import com.fenretia.wallet.deposit.ui.DepositActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositCompanionFactory implements Factory<DepositActivity.Companion> {

  public static DepositActivity.Companion proxyProvideDepositActivityCompanion(
      DepositNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositActivityCompanion());
  }
}
