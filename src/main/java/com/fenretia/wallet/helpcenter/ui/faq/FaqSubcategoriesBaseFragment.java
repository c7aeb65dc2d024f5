/*
 * Adds one-time dependency injection to a binding-fragment base class and gives it a host context
 * wrapped around the fragment's component. Each onAttach overload calls super, creates the wrapper
 * once with ensureComponentContext, and then calls inject. inject casts generatedComponent() to
 * FaqSubcategoriesInjector and passes in this fragment cast to FaqSubcategoriesFragment.
 * getContext returns the wrapper, and onGetLayoutInflater clones the inflater into a wrapped
 * context, so lookups and inflated views go through the component. The manager is created lazily
 * with double-checked locking. The Activity overload rejects a second attach to a different
 * activity.
 */
package com.fenretia.wallet.helpcenter.ui.faq;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FaqSubcategoriesBaseFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB>
    implements GeneratedComponentManager<Object> {
  /**
   * Context wrapper created once from the first host context and never replaced.
   */
  private ContextWrapper componentContext;

  /**
   * Captured when the wrapper is built; if true, getContext returns the wrapper even after the
   * host context has become null.
   */
  private boolean usesBaseContext;

  /**
   * Lazily created by getComponentManager; volatile for safe publication under double-checked
   * locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Lets the two onAttach paths share a single injection.
   */
  private boolean injected = false;

  // Wraps the host context once, on first use.
  private void ensureComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext(), the unwrapped host context, because the overridden getContext
      // calls this method and would recurse.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // The inner null check makes sure only one of two threads racing past the outer check
      // creates the manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this Fragment through the generated component, once.
   */
  protected void inject() {
    if (!injected) {
      // Raised before the cast, so an exception from the cast or the injection leaves the fragment
      // marked and the work is not repeated.
      injected = true;
      // Throws ClassCastException unless generatedComponent returns a FaqSubcategoriesInjector and this is a
      // FaqSubcategoriesFragment.
      FaqSubcategoriesInjector injector = ((FaqSubcategoriesInjector) generatedComponent());
      injector.injectFaqSubcategoriesFragment((FaqSubcategoriesFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When the fragment has no host and the flag is false, null is returned, matching plain
    // Fragment behaviour, instead of an outdated wrapper.
    if (super.getContext() == null && !usesBaseContext) {
      return null;
    }
    // Creates the wrapper if it does not exist yet, so callers always receive the same instance.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Calling super first gives ensureComponentContext a non-null host context to wrap; injection
    // comes after the wrapper exists.
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context wraps the inflater, so views inflated for this fragment resolve
    // dependencies through its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes when there is no wrapper yet or when the wrapper's activity is the one now attaching;
    // attaching to a different activity throws IllegalStateException, since componentContext is
    // never rebuilt.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
