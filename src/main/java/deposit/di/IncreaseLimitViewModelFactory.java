/*
 * Builds a DepositLauncher through the module's provideIncreaseLimitController from the flow
 * proxy, the IncreaseLimitActivity companion and session storage. The static method rejects a null
 * result with NullPointerException.
 */
package deposit.di;

import com.fenretia.wallet.deposit.ui.DepositFlowProxy;
import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitActivity;
import app.deposit3.DepositLauncher;
import session.SessionStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncreaseLimitViewModelFactory implements Factory<DepositLauncher> {

  public static DepositLauncher proxyProvideIncreaseLimitController(
      DepositNetworkModule instance, DepositFlowProxy flowProxy,
      IncreaseLimitActivity.Companion increaseLimitCompanion, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideIncreaseLimitController(flowProxy, increaseLimitCompanion, sessionStorage));
  }
}
