/*
 * Supplies the IncreaseLimitActivity companion from the module's
 * provideIncreaseLimitActivityCompanion, which needs no inputs.
 */
package deposit.di;

import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncreaseLimitCompanionFactory implements Factory<IncreaseLimitActivity.Companion> {

  private final DepositNetworkModule module;

  public IncreaseLimitCompanionFactory(DepositNetworkModule module) {
    this.module = module;
  }

  @Override
  public IncreaseLimitActivity.Companion get() {
    // Runs the module method on every call and keeps no result; a null return raises
    // NullPointerException.
    return proxyProvideIncreaseLimitActivityCompanion(module);
  }

  public static IncreaseLimitActivity.Companion proxyProvideIncreaseLimitActivityCompanion(
      DepositNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIncreaseLimitActivityCompanion());
  }
}
