/*
 * Injects the dashboard fragment's dependencies and gives it a context bound to the fragment's
 * generated component. initContextWrapper builds the wrapper once from the parent context and
 * records the get-context flag; getContext, both onAttach overloads and layout inflation rely on
 * it. Member injection runs once, on the first attach, through the lazily created component
 * manager cast to CryptoDashboardFragmentInjector. The view-model factory is routed through the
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

public abstract class HiltCryptoDashboardFragmentBase<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean hasHiltContext = false;

  private void initContextWrapper() {

    // The wrapper is built only once, so a later attach keeps the first one; onAttach(Activity)
    // checks that its activity still matches.
    if (contextWrapper == null) {

      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);

      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private volatile FragmentComponentManager componentManager;

  /** The ComponentManager used for creating the component. */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check under the lock makes racing threads share a single manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Declared after getComponentManager but initialized with the other fields at construction,
   * before any method can use it.
   */
  private final Object componentLock = new Object();

  /** Creates a new component manager instance. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Member injection, performed only once.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CryptoDashboardFragmentInjector) (generatedComponent())).injectCryptoDashboardFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a parent context, return null unless the get-context fix is disabled.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }

    // For example, after detach super.getContext() is null: with the flag false the method returns
    // null above, and with it true it returns the wrapper built at attach.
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
    // super.onAttach runs first so super.getContext() already holds the new host when the wrapper
    // is built.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context, so views inflated for this fragment get a context tied to
    // its component.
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
    // Throws IllegalStateException when an existing wrapper belongs to another activity, for
    // example if the fragment was kept across activity recreation. androidx's onAttach(Context)
    // also calls this overload, so both run on one attach, and the null check and injected flag
    // turn the second round into no-ops.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }
}
