/*
 * Abstract base that adds Hilt injection to MaintenanceActivity over BaseActivity. Once a context
 * is available, the listener added in the constructor calls inject(). inject() resolves the
 * component through the lazily built ActivityComponentManager and passes this instance to
 * MaintenanceActivityInjector. onCreate() primes the retained SavedStateHandleHolder with creation
 * extras, and onDestroy() releases it.
 */
package com.fenretia.wallet.dashboard.ui.maintenance;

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

public abstract class HiltMaintenanceActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a manager published under the lock is visible to the unlocked first check in
   * getComponentManager().
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder retainedComponentHandle;

  private final Object componentManagerLock = new Object();

  /**
   * Set to true before injecting, so repeated context callbacks or nested calls inject only once.
   */
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package. inject() casts the instance to
   * MaintenanceActivity.
   */
  HiltMaintenanceActivity() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Hands the view model creation extras to the retained holder. Only invoked from onCreate().
   */
  private void initRetainedComponent() {
    // When the application is not a GeneratedComponentManager, the handle stays null and onDestroy() skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedComponentHandle = getComponentManager().getSavedStateHandleHolder();
      if (retainedComponentHandle.isInvalid()) {
        retainedComponentHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // With the lock and the repeated null check, exactly one manager is created even under
      // concurrent first calls.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager; subclasses may return a different one.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MaintenanceActivityInjector) generatedComponent()).injectMaintenanceActivity((MaintenanceActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate for view models outside Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Called before initRetainedComponent() so the activity is fully created. @CallSuper keeps
    // subclasses from dropping the holder setup.
    super.onCreate(savedInstanceState);
    initRetainedComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (retainedComponentHandle != null) {
      retainedComponentHandle.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
