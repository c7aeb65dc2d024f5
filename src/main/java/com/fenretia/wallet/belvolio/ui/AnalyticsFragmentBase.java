/*
 * Adds dependency injection to a binding fragment. It wraps the host context and the layout
 * inflater in a component-aware context, creates one FragmentComponentManager when first needed,
 * and injects itself from that manager's component while attaching. Both onAttach overloads call
 * initComponentContext before injectOnAttach, so the wrapper exists before injection and before
 * getContext returns it. The injected flag prevents a second injection, and the attach check
 * rejects reuse of the instance with a different activity.
 */
package com.fenretia.wallet.belvolio.ui;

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

/**
 * Base fragment that injects {@link AnalyticsFragment} through its generated component.
 */
public abstract class AnalyticsFragmentBase<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
  /**
   * Built on the first attach and then returned by getContext for the rest of the fragment's life;
   * a later attach keeps it rather than wrapping a new base context.
   */
  private ContextWrapper componentContext;

  private boolean hasComponentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private void initComponentContext() {
    if(this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set together with the wrapper; getContext reads it to choose between returning null and
      // returning the wrapper when super.getContext() is null.
      this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: once the manager exists, the volatile read skips the lock. The
    // second null check inside the lock stops two racing threads from each creating a manager.
    if(componentManager == null) {
      Object lock = componentLock;
      synchronized (lock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Creates the component manager. Subclasses can override this method.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private boolean injected = false;

  protected void injectOnAttach() {
    if(!injected) {
      // Set before the injector call, so repeated onAttach calls from either overload or a
      // reattach inject at most once.
      injected = true;
      ((AnalyticsFragmentInjector) this.generatedComponent()).injectAnalyticsFragment((AnalyticsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no base context and the flag is false. With the flag true
    // and no base context, the wrapper built on an earlier attach is returned.
    if(super.getContext() == null && !hasComponentContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models that the component knows about are built through
    // it, with super's factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists for a different activity. A first attach, where the
    // wrapper is null, or a reattach to the same activity passes.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnAttach();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectOnAttach();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = (super.onGetLayoutInflater(savedInstanceState));
    // Cloning the inflater into a wrapper context lets views inflated from this fragment's layouts
    // reach the fragment's component through their context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  /**
   * Returns the generated component used for injection.
   */
  @Override
  public final Object generatedComponent() {
    // The first caller, whether injectOnAttach or a subclass, triggers creation of the manager
    // through getComponentManager.
    return this.getComponentManager().generatedComponent();
  }
}
