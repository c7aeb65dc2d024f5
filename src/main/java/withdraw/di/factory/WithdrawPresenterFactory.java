/*
 * Builds an ErrorMapper by handing a WithdrawFlowProxy and the two companions, of the types
 * WithdrawCompanionFactory and WithdrawOptionsCompanionFactory provide, to
 * WithdrawModule.createErrorMapper. Dagger's Preconditions.checkNotNull rejects a null result with
 * a NullPointerException.
 */
package withdraw.di.factory;

import app.withdraw.flow.WithdrawFlowProxy;
import com.fenretia.wallet.withdraw.ui.dynamicviews.DynamicViewsFragment;
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import errors.ErrorMapper;

public final class WithdrawPresenterFactory implements Factory<ErrorMapper> {
  public static ErrorMapper provideWithdrawPresenter(WithdrawModule instance,
      WithdrawFlowProxy flowProxy, DynamicViewsFragment.Companion dynamicViewsCompanion,
      WithdrawOptionsContainerActivity.Companion withdrawOptionsCompanion) {
    return Preconditions.checkNotNull(instance.createErrorMapper(flowProxy, dynamicViewsCompanion, withdrawOptionsCompanion));
  }
}
