/*
 * Adds Hilt dependency injection to CryptoAlertsActivity, built on BaseActivity. A
 * context-available listener set up in the constructor triggers inject(). inject() casts the
 * component from a lazily created ActivityComponentManager to CryptoAlertsActivityComponent and
 * injects the concrete activity once. onCreate takes the manager's SavedStateHandleHolder and, if
 * it is invalid, gives it the default view-model creation extras; onDestroy clears it. The default
 * view-model factory is wrapped by Hilt's activity factory.
 */
package com.fenretia.wallet.crypto.ui.alerts;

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

public abstract class Hilt_CryptoAlertsActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * volatile so the lock-free null check in getComponentManager sees a manager published by
   * another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder retainedComponent;

  /**
   * Read and written without componentLock, unlike componentManager.
   */
  private boolean injected = false;

  Hilt_CryptoAlertsActivity() {
    // Injection runs as soon as a context is available.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Throws ClassCastException unless generatedComponent() yields a CryptoAlertsActivityComponent and this is a
   * CryptoAlertsActivity.
   */
  protected void inject() {
    if (!injected) {
      // Flagged before injecting, so a throwing injection is not retried when the listener fires
      // again.
      injected = true;
      ((CryptoAlertsActivityComponent) generatedComponent()).inject((CryptoAlertsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Skipped unless the application is a GeneratedComponentManager, leaving retainedComponent
    // null.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
      this.retainedComponent = holder;
      // A holder that is already valid keeps its existing extras; only an invalid one is given
      // this activity's defaults.
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Still null when the application is not a GeneratedComponentManager, since onCreate then skips assigning it.
    if (retainedComponent != null) {
      retainedComponent.clear();
    }
  }

  /**
   * Protected so a subclass can supply its own manager; getComponentManager calls it at most once
   * per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the inner check stops two threads that both saw null from each
    // creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
