package app.torvidex.inject;

import deposit.verification.DepositFragment;
import deposit.verification.DepositPresenter;
import deposit.verification.DepositView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import qr.g;

/**
 * Both onAttach overloads run ensureContext and inject, so both steps must stay idempotent.
 */
public abstract class TorviDexBaseFragment<V extends DepositView, P extends DepositPresenter<V>, VB extends ViewBinding> extends DepositFragment<V, P, VB> implements tr.b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextAttached;

  /**
   * Volatile so the unlocked first read in getComponentManager sees a fully built object.
   */
  private volatile g componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Builds the wrapper only on the first call and records contextAttached from the same super
   * context at that moment.
   */
  private void ensureContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = g.b(super.getContext(), this);
      this.contextAttached = mr.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null while super has no context, unless contextAttached was recorded true; then the wrapper
    // is still returned.
    if (super.getContext() == null && !this.contextAttached) {
      return null;
    }
    ensureContext();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones instead of altering the inflater super returned.
      return inflater.cloneInContext(g.c(inflater, this));
  }

  public final g getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  protected void inject() {
    if (!injected) {
      // Set before the call so a second onAttach or a re-entry never injects twice.
      injected = true;
      ((TorviDexInjector) yM()).injectTorviDex(tr.d.a(this));
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet. Later attaches must pass the same
    // activity that g.d gives for the stored wrapper.
    tr.c_2.d(wrappedContext == null || g.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
