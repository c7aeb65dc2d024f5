/*
 * Adds Hilt dependency injection to CryptoCreateAlertActivity on top of BaseActivity. The
 * constructor registers a context-available listener that runs inject(). inject() obtains the
 * component from an ActivityComponentManager built on first use, casts it to
 * CryptoCreateAlertActivityComponent and injects the concrete activity once. The manager's
 * SavedStateHandleHolder is kept from onCreate to onDestroy, given default creation extras when
 * invalid and cleared at the end. The default view-model factory is routed through Hilt's activity
 * factory.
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

public abstract class Hilt_CryptoCreateAlertActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Assigned at most once by getComponentManager; volatile so its unlocked first read sees a fully
   * created manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder retainedComponent;

  /**
   * Makes inject() idempotent: only the first call reaches the component.
   */
  private boolean injected = false;

  Hilt_CryptoCreateAlertActivity() {
    // Injection runs as soon as a context is available.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Both casts throw if generatedComponent() is not a CryptoCreateAlertActivityComponent or this is not a
   * CryptoCreateAlertActivity.
   */
  protected void inject() {
    if (!injected) {
      // Set before the call, so an injection that throws is not repeated.
      injected = true;
      ((CryptoCreateAlertActivityComponent) generatedComponent()).inject((CryptoCreateAlertActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is only looked up after super.onCreate and only for GeneratedComponentManager applications.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
      this.retainedComponent = holder;
      if (holder.isInvalid()) {
        // Only an invalid holder receives the default view-model creation extras.
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers applications that are not GeneratedComponentManager, where onCreate never sets the holder.
    if (retainedComponent != null) {
      retainedComponent.clear();
    }
  }

  /**
   * Overridable factory for the manager; getComponentManager invokes it at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // inject() casts this result to CryptoCreateAlertActivityComponent.
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null.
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
    // The inherited default factory is passed as the delegate that Hilt's activity factory wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
