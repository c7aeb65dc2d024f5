/*
 * Base activity that wires DashboardActivity into a Hilt component. The constructor registers a
 * context listener that triggers one-time injection, and the component manager behind
 * generatedComponent() is created lazily under a lock. onCreate then attaches a saved-state holder
 * for view models when the application is itself a component manager, and onDestroy clears it.
 * View models are built by a Hilt factory that wraps the default one.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DashboardHiltActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first getComponentManager call; volatile so the unlocked read sees a manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it first.
   */
  private SavedStateHandleHolder viewModelLifecycleHandle;

  private boolean injected = false;

  DashboardHiltActivity() {
    super();
    // Injection is tied to context availability, so fields are set during super.onCreate, before
    // any code that follows it in subclasses.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initComponentViewModel() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelLifecycleHandle = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder is not yet valid, so a valid holder is not
      // overwritten.
      if (viewModelLifecycleHandle.isInvalid()) {
        viewModelLifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  public final ActivityComponentManager getComponentManager() {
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
   * Creates the {@link ActivityComponentManager} for this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity once through the generated component.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a repeated context callback returns without
      // injecting twice.
      injected = true;
      ((DashboardActivityInjector) generatedComponent()).injectDashboardActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one so that view models can be created with their injected
    // dependencies.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which time the context callback has already injected this
    // activity.
    initComponentViewModel();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelLifecycleHandle != null) {
      viewModelLifecycleHandle.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
