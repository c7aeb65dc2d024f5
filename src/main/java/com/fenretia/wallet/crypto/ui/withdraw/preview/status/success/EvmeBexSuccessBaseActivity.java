/*
 * Lets an activity receive its dependencies from Hilt's per-activity component and use Hilt's
 * view-model factory. The sequence is: the constructor adds a context listener; when the context
 * arrives, injectActivity casts generatedComponent() to EvmeBexSuccessInjector and injects this
 * activity; onCreate then sets up the SavedStateHandleHolder; onDestroy clears it. The component
 * manager is created once and shared by generatedComponent() and the holder lookup. The
 * package-private constructor keeps subclasses inside this package.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview.status.success;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EvmeBexSuccessBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so that the double-checked read in getComponentManager never observes a partly
   * constructed manager from another thread.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injectedFlag = false;

  /**
   * Written in injectViewModelIfNeeded and read in onDestroy; it is the only link between those
   * two lifecycle steps.
   */
  private SavedStateHandleHolder retainedComponent;

  EvmeBexSuccessBaseActivity() {
    super();
    // The constructor only registers the listener; injection itself waits until a context is
    // available.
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

  private void injectViewModelIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // Only a GeneratedComponentManager application assigns this; otherwise it remains null.
      retainedComponent = getComponentManager().getSavedStateHandleHolder();
      if (retainedComponent.isInvalid()) {
        // The holder receives the default view-model creation extras only when it reports itself
        // invalid.
        retainedComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Lazily created with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Inside the lock a second null check stops two racing threads from each creating a
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity once, as soon as a context is available.
  protected void injectActivity() {
    if (!injectedFlag) {
      // Setting the flag before injecting means a failed injection is not retried by later calls.
      injectedFlag = true;
      ((EvmeBexSuccessInjector) generatedComponent()).injectEvmeBexSuccessActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate, so injection through the context listener has already happened.
    injectViewModelIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, so the call is skipped.
    if (retainedComponent != null) {
      retainedComponent.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
