/*
 * Supplies the WithdrawOptionsContainerActivity.Companion returned by
 * WithdrawModule.getWithdrawOptionsCompanion. Dagger's Preconditions.checkNotNull throws a
 * NullPointerException if that getter yields null.
 */
package withdraw.di.factory;

import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawOptionsCompanionFactory implements Factory<WithdrawOptionsContainerActivity.Companion> {
  public static WithdrawOptionsContainerActivity.Companion provideWithdrawOptionsCompanion(
      WithdrawModule instance) {
    return Preconditions.checkNotNull(instance.getWithdrawOptionsCompanion());
  }
}
