/*
 * Supplies the details fragment with injected members and a component-bound context. The wrapper
 * is created lazily from the parent context the first time it is needed, and the get-context flag
 * is captured alongside it. Both attach callbacks build the wrapper and then call inject, which
 * casts the component to CryptoDetailsFragmentInjector and runs at most once. The component
 * manager is created on first use under double-checked locking, and view models come through the
 * library's fragment factory.
 */
package com.fenretia.wallet.crypto.ui.dashboard;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltCryptoDetailsFragmentBase<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean hasHiltContext = false;

  private void initContextWrapper() {

    // Because later calls skip this block, the wrapper stays tied to the context present at the
    // first call.
    if (contextWrapper == null) {

      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);

      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Volatile so the unlocked null check in getComponentManager never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /** The ComponentManager used for creating the component. */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecking inside the synchronized block means only the first thread to get the lock
        // creates the manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private final Object componentLock = new Object();

  /** Creates a new component manager instance. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Member injection, performed only once.
  protected void inject() {
    if (!injected) {
      // Marked before the injector runs, so the overlapping onAttach overloads inject only once.
      injected = true;
      ((CryptoDetailsFragmentInjector) (generatedComponent())).injectCryptoDetailsFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a parent context, return null unless the get-context fix is disabled.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }

    // When the parent context is null but the flag is true, this returns the wrapper kept from the
    // earlier attach rather than null.
    initContextWrapper();
    return contextWrapper;

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Attach order: the parent first, then the wrapper from the now-set context, then injection,
    // which may need that context.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a wrapper around the inflater's context, linked to the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return ((FragmentComponentManager) getComponentManager()).generatedComponent();
  }

  private boolean injected = false;

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails with IllegalStateException when the kept wrapper's activity differs from the new one.
    // Because androidx's onAttach(Context) invokes this overload as well, the steps here usually
    // run first and the ones there become no-ops.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }
}
