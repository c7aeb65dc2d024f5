package app.deposit8;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionFragment;

import deposit.verification.DepositFragment;
import deposit.verification.DepositPresenter;
import deposit.verification.DepositView;

import qr.g;

public abstract class DepositOptionSelectionFragmentBase<V extends DepositView, P extends DepositPresenter<V>, VB extends ViewBinding> extends DepositFragment<V,P,VB> implements tr.b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextReady;

  /**
   * Volatile so the unlocked read in getComponentManager never sees a half-built instance.
   */
  private volatile g componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  // Wraps the host context once so the component can be resolved from it.
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = g.b(super.getContext(), this);
      contextReady = mr.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach this returns null unless contextReady was already recorded as true.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // androidx calls onAttach(Activity) from here when the host is an activity, so the null check
    // in initContext and the injected flag turn the repeated call into a no-op.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g.c(inflater, this));
  }

  /**
   * Double-checked locking: at most one component manager is created per fragment, even across
   * threads.
   */
  public final g getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g createComponentManager() {
    return new g(this);
  }

  // Runs the member injection only once per instance.
  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so re-entry cannot inject twice, and an injection that
      // throws is never retried.
      injected = true;
      ((DepositOptionSelectionFragmentInjector) yM()).inject((DepositOptionSelectionFragment) tr.d.a(this));
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    
    // Holds only if no wrapper exists yet or g.d(wrapper) is this same activity.
    tr.c_2.d(wrapper == null || g.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
