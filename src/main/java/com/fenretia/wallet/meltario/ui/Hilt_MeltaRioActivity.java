/*
 * Adds Hilt dependency injection to MeltaRioActivity on top of BaseActivity. The constructor
 * registers a context-available listener that calls inject(). inject() casts the manager's
 * component to MeltaRioActivityComponent and injects the concrete activity. onCreate keeps the
 * manager's SavedStateHandleHolder and seeds it with default creation extras when it is invalid,
 * and onDestroy clears it. View models come from Hilt's activity factory wrapping the inherited
 * default factory.
 */
package com.fenretia.wallet.meltario.ui;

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

/**
 * Injects MeltaRioActivity once per instance and lazily creates its component manager.
 */
public abstract class Hilt_MeltaRioActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * volatile so getComponentManager's unlocked null check sees a manager that another thread has
   * published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder retainedComponent;

  /**
   * Checked and set in inject() without taking componentLock.
   */
  private boolean injected = false;

  Hilt_MeltaRioActivity() {
    // Injection runs as soon as a context is available.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Throws ClassCastException unless generatedComponent() returns a MeltaRioActivityComponent and
   * this is a MeltaRioActivity.
   */
  protected void inject() {
    if (!injected) {
      // Flagged before injecting, so a later listener call or a failed injection does not run it
      // again.
      injected = true;
      ((MeltaRioActivityComponent) generatedComponent()).inject((MeltaRioActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first, and the holder is tracked only for GeneratedComponentManager applications.
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
      this.retainedComponent = holder;
      // A holder that is already valid keeps its extras; only an invalid one is given the
      // defaults.
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if onCreate skipped the holder because the application is not a GeneratedComponentManager.
    if (retainedComponent != null) {
      retainedComponent.clear();
    }
  }

  /**
   * Protected hook for supplying the manager; it is called at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer check avoids the lock after creation, and the inner one
    // prevents a second manager.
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
    // The inherited factory is the delegate that Hilt's activity factory wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
