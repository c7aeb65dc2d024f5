/*
 * Adds Hilt injection to a fragment base class and wraps the contexts it hands out. onAttach
 * builds a ContextWrapper around the host context once and then calls injectOnce. injectOnce gets
 * the component from a lazily created FragmentComponentManager, casts it to
 * WebViewSessionFragmentInjector and injects this fragment as a WebViewSessionFragment.
 * getContext, the layout inflater and the default view model factory each return versions tied to
 * this fragment.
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

public abstract class WebViewSessionFragmentBase<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {

  /**
   * Built once from the host context in ensureContextWrapper and reused by getContext on later
   * calls and attaches.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the cached wrapper after the fragment loses its host
   * context.
   */
  private boolean contextCheckPassed;

  /**
   * Volatile, so the unlocked first check in getFragmentComponentManager sees an instance built
   * under componentLock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Never cleared, so field injection runs at most once per instance, even though both onAttach
   * overloads call injectOnce.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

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

  protected FragmentComponentManager createFragmentComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The flag is set before the cast and the injection, so if either throws, later calls do not try
   * again.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((WebViewSessionFragmentInjector) generatedComponent()).injectWebViewSessionFragment((WebViewSessionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When detached, this returns null unless the flag is true, in which case the earlier wrapper
    // is returned.
    if (super.getContext() == null && !contextCheckPassed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater itself in a new wrapper each call, separate from contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super.onAttach must come first so that super.getContext() is set before the wrapper is built
    // from it.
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
    // Fails with IllegalStateException only when a wrapper already exists and points to a
    // different activity than this attach.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectOnce();
  }

}
