/*
 * Gives a fragment base class Hilt field injection. A FragmentComponentManager is built lazily and
 * supplies the component, which injectOnce casts to WebViewFragmentInjector and uses to inject
 * this fragment as a WebViewFragment. Both onAttach overloads build the context wrapper before
 * they inject, so the component is reached only after the fragment has a host context. getContext
 * and onGetLayoutInflater return contexts wrapped around this fragment instead of the raw host
 * context. The default view model factory goes through Hilt's fragment factory. The injected flag
 * and the cached wrapper mean repeated attach calls inject at most once.
 */
package com.fenretia.wallet.web.ui;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WebViewFragmentBase<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {

  // Wrapper around the fragment's context, created in ensureContextWrapper().
  private ContextWrapper contextWrapper;

  // When set, getContext() keeps returning the wrapper even while the fragment has no context.
  private boolean contextCheckPassed;

  /**
   * Written only while holding componentLock. It is volatile so a thread that passes the unlocked
   * null check in getFragmentComponentManager sees the fully built instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injection call and never reset, so a second onAttach, or the other overload in
   * the same attach, does not inject again.
   */
  private boolean injected = false;

  /** Creates the context wrapper on first use. */
  private void ensureContextWrapper() {
    // Both values are taken once, from the first attach. Later attaches keep them, which is why
    // onAttach(Activity) compares activities before reaching here.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the component manager, creating it on first use. */
  public final FragmentComponentManager getFragmentComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createFragmentComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to provide a custom implementation.
   */
  protected FragmentComponentManager createFragmentComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment on the first call; later calls do nothing. */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((WebViewFragmentInjector) generatedComponent()).injectWebViewFragment((WebViewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When the fragment has no host context, this returns null. The exception is when
    // isFragmentGetContextFixDisabled returned true; then the wrapper cached from the earlier
    // attach is still returned.
    if (super.getContext() == null && !contextCheckPassed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call builds a new wrapper from the inflater and does not reuse contextWrapper, so views
    // inflated through it get a context linked to this fragment.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass factory, which is passed in as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is already set when
    // ensureContextWrapper reads it.
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public final Object generatedComponent() {
    return getFragmentComponentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // On the first attach the wrapper is still null and the check passes. Reattaching to the same
    // activity also passes. A different activity fails with IllegalStateException, because the
    // cached wrapper would still point at the old one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectOnce();
  }

}
