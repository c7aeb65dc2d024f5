package withdraw.di.factory;

import com.fenretia.wallet.withdraw.ui.dynamicviews.DynamicViewsFragment;
import injection.fragment.Factory;
import injection.fragment.Preconditions;

public final class WithdrawCompanionFactory implements Factory<DynamicViewsFragment.Companion> {
  /**
   * Returns the module's companion as it is, checked for null.
   */
  public static DynamicViewsFragment.Companion provideDynamicViewsCompanion(
      WithdrawModule instance) {
    return Preconditions.checkNotNull(instance.getDynamicViewsCompanion());
  }
}
