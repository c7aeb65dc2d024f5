/*
 * Supplies the DynamicViewsFragment.Companion from WithdrawModule.getDynamicViewsCompanion.
 * Dagger's Preconditions.checkNotNull makes a null from the module fail with a
 * NullPointerException.
 */
package withdraw.di.factory;

import com.fenretia.wallet.withdraw.ui.dynamicviews.DynamicViewsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawCompanionFactory implements Factory<DynamicViewsFragment.Companion> {
  public static DynamicViewsFragment.Companion provideDynamicViewsCompanion(
      WithdrawModule instance) {
    return Preconditions.checkNotNull(instance.getDynamicViewsCompanion());
  }
}
