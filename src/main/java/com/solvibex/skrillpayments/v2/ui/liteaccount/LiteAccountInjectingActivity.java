/*
 * Performs Hilt field injection for a lite-account activity and manages the saved-state holder of
 * its activity component. A listener registered in the constructor calls injectActivity once a
 * context exists; that method takes the component from generatedComponent and passes this activity
 * to LiteAccountActivityInjector.inject. getComponentManager builds the ActivityComponentManager
 * lazily and only once. Between onCreate and onDestroy the component's SavedStateHandleHolder is
 * held in componentHolder, which onDestroy clears.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LiteAccountInjectingActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();

  /**
   * Volatile so a manager published by one thread is seen fully built by others reading without
   * the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder componentHolder;

  /**
   * Flipped before the inject call, so an exception thrown from inject leaves the activity marked
   * as injected rather than retrying.
   */
  private boolean injected = false;

  LiteAccountInjectingActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * If the application is not a GeneratedComponentManager, componentHolder stays null.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default creation extras; a holder that is already
      // valid keeps what it has.
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if generatedComponent() returns anything else.
      LiteAccountActivityInjector injector = ((LiteAccountActivityInjector) generatedComponent());
      injector.inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate must come first; subclasses overriding this must call it, as @CallSuper
    // requires, or componentHolder stays null.
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // componentHolder is null unless it was set up in onCreate
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first call here creates the component manager if nothing has yet.
    return getComponentManager().generatedComponent();
  }
}
