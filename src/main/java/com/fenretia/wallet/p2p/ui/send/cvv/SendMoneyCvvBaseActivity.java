/*
 * Sets up the CVV send-money screen so that its concrete activity gets its dependencies injected
 * once a context exists. The same code also ties Hilt's component and view-model factories into
 * the activity lifecycle. The constructor registers the listener, and injectActivity casts the
 * lazily built component to SendMoneyCvvInjector and passes it this activity. onCreate prepares
 * the saved-state holder from the same manager, and onDestroy clears that holder.
 */
package com.fenretia.wallet.p2p.ui.send.cvv;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SendMoneyCvvBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder componentHolder;

  /**
   * volatile so that a thread reading a non-null reference also sees a fully built manager, which
   * the double-checked locking below relies on.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injectionDone = false;

  /**
   * Package-private, so subclasses must sit in this package; registering here has the listener in
   * place before any context arrives.
   */
  SendMoneyCvvBaseActivity() {
    registerContextAvailableListener();
  }

  // Injection runs as soon as the activity has a context.
  private void registerContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * componentHolder stays null when the application is not a GeneratedComponentManager, which is why onDestroy checks
   * it.
   */
  private void initComponentHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getActivityComponentManager().getSavedStateHandleHolder();
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Created lazily with double-checked locking.
  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Runs at most once per instance, inside the lock in getActivityComponentManager; overriding it
   * changes the manager that every lookup returns.
   */
  protected ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The flag limits this to one run per instance. generatedComponent() must return a SendMoneyCvvInjector and
   * UnsafeCasts.unsafeCast(this) a SendMoneyCvvActivity, or the casts throw ClassCastException.
   */
  protected void injectActivity() {
    if (!injectionDone) {
      // The flag is set before the cast and call, so injection is not retried even if it throws.
      injectionDone = true;
      ((SendMoneyCvvInjector) generatedComponent()).injectCvvActivity((SendMoneyCvvActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory in Hilt's activity factory for view models taken from the
    // default provider.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(final Bundle bundle) {
    // Superclass setup runs first; a subclass that skips super leaves the holder unprepared.
    super.onCreate(bundle);
    initComponentHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }
}
