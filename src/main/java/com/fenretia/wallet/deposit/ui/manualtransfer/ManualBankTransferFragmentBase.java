/*
 * Attaches a fragment to Hilt's fragment component. On attach it wraps the host context and then
 * injects members through ManualBankTransferFragmentInjector, using a lazily created
 * FragmentComponentManager. getContext and the layout inflater hand out wrapped contexts instead
 * of the raw ones, and default view model creation is routed through Hilt. Both onAttach overloads
 * repeat the same wrap-then-inject steps, and each step is guarded so it takes effect only once.
 */
package com.fenretia.wallet.deposit.ui.manualtransfer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for ManualBankTransferFragment that sets up its component, context and injection.
 */
public abstract class ManualBankTransferFragmentBase<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Host context wrapped for this fragment, built on first need and never reset afterwards.
   */
  private ContextWrapper contextWrapper;

  /**
   * True when Hilt's get-context fix is disabled for this context; getContext then keeps returning
   * the wrapper even after super.getContext becomes null.
   */
  private boolean contextWrapperReady;

  /**
   * Both fields are set together, and only while the wrapper is still null, so calling this method
   * again has no effect.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ManualBankTransferFragmentInjector) this.generatedComponent()).inject(UnsafeCasts.<ManualBankTransferFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled (flag false), a fragment with no host context returns null instead of
    // the earlier wrapper.
    if (super.getContext() == null && !contextWrapperReady) {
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
    // Wrapping comes before injection; both calls are idempotent, so the second onAttach overload
    // repeating them changes nothing.
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater receive a context wrapped for the fragment rather than
    // the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity; attaching to a
    // different activity fails the check, because the wrapper and the injected members would still
    // refer to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) ==
      activity, "onAttach called multiple times with different Context! Hilt Fragments " +
          "should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
