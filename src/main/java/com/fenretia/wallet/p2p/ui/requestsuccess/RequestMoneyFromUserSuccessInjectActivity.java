/*
 * Hilt injection base for RequestMoneyFromUserSuccessActivity. A listener added in the constructor
 * runs when the context is available, obtains the component from the lazily built
 * ActivityComponentManager and injects the activity through RequestMoneyFromUserSuccessInjector
 * only once. onCreate prepares the SavedStateHandleHolder after the superclass runs, and onDestroy
 * clears it again.
 */
package com.fenretia.wallet.p2p.ui.requestsuccess;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RequestMoneyFromUserSuccessInjectActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so threads that skip the lock in getComponentManager see a completely built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder componentHolder;

  /**
   * Flipped before the injector runs, so later callbacks are ignored and a failed attempt is not
   * repeated.
   */
  private boolean injected = false;

  RequestMoneyFromUserSuccessInjectActivity() {
    // Constructor registration makes injection happen when the context first becomes available,
    // with no action needed from subclasses.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  // Prepares the component holder when the application provides a generated component.
  private void inject() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getComponentManager().getSavedStateHandleHolder();
      if (componentHolder.isInvalid()) {
        // An invalid holder is given the default view-model creation extras, so saved-state
        // handles can be created for this activity's view models.
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Double-checked: if two threads pass the outer test, only the first to hold the lock
        // creates the manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    // getComponentManager calls this at most once per activity; subclasses can override it to
    // provide another manager.
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The following cast throws ClassCastException unless this is a
      // RequestMoneyFromUserSuccessActivity.
      injected = true;
      ((RequestMoneyFromUserSuccessInjector) generatedComponent()).injectRequestSuccessActivity((RequestMoneyFromUserSuccessActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models the component knows are built by Hilt; all others are delegated to the
    // superclass factory passed in here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @androidx.annotation.CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is set up on an initialised activity.
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the application is not a GeneratedComponentManager, since inject() then leaves the
    // holder unassigned.
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }
}
