package Ch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.p2p.sendmoney.SendMoneyBaseView;
import app.p2p.sendmoney.SendMoneyView;
import com.fenretia.wallet.p2p.ui.send.amount.content.SendMoneyAmountContentFragment;
import com.fenretia.wallet.p2p.databinding.FragmentSendMoneyAmountContentBinding;
import com.fenretia.wallet.p2p.ui.send.amount.content.fiat.SendMoneyAmountContentFiatFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the fiat amount fragment. Dependencies come from a component manager, and injection
 * happens at most once per instance, on the first attach.
 */
public abstract class BaseSendMoneyAmountFragment<
                V extends SendMoneyView,
                VS,
                P extends SendMoneyBaseView<V, VS>>
        extends SendMoneyAmountContentFragment<V, VS, P> implements GeneratedComponentManager<Object> {
  // Component manager of this fragment, created on first use.
  private volatile FragmentComponentManager componentManager;
  // Used to ensure that the componentManager is only created once.
  private final Object componentLock = new Object();

  // ContextWrapper around this fragment's context, created on first use.
  private ContextWrapper contextWrapper;

  // When set, getContext() returns the wrapper even while the fragment has no context.
  private boolean parentCheckPassed;

  // No-op constructor for inheriting classes to use.
  public BaseSendMoneyAmountFragment() {
    super();
  }

  /**
   * Runs once, from the first context seen. parentCheckPassed reflects only that first context and
   * is never recomputed.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it once under double-checked locking.
   */
  public final FragmentComponentManager componentManager() {
    // The volatile read outside the lock avoids locking once the manager exists. The inner recheck
    // prevents a second manager being created under a race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment's dependencies once.
  protected void inject() {
    // The flag is set before injecting, so both onAttach overloads can call this safely. A failed
    // injection is not retried.
    if (!injected) {
      injected = true;
      ((SendMoneyAmountFiatInjector) generatedComponent()).injectFiatAmount(((SendMoneyAmountContentFiatFragment)UnsafeCasts.unsafeCast(this)));
    }
  }

  private boolean injected = false;

  @Override
  public Context getContext() {
    // parentCheckPassed is set only after the wrapper is built, so when it is true the kept
    // wrapper is returned even while detached.
    if (super.getContext() == null && !parentCheckPassed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // A cloned inflater is used so the parent's inflater stays unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This is checked before ensureContextWrapper. The first attach passes because the wrapper is
    // still null, and later attaches are compared against the kept wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  /** The content binding under the name the fiat fragment reads it by. */
  protected FragmentSendMoneyAmountContentBinding getBinding() {
    return getViewBinding();
  }
}
