/*
 * Adds Hilt dependency injection to OtherTypesActivity, built on BaseActivity. A context-available
 * listener registered in the constructor calls inject(). inject() casts the component from a
 * lazily created ActivityComponentManager to OtherTypesActivityComponent and injects this activity
 * once. Between onCreate and onDestroy the activity holds the manager's SavedStateHandleHolder,
 * seeding it with default creation extras when it is invalid and clearing it at the end. View
 * models are obtained through Hilt's activity factory.
 */
package com.fenretia.wallet.belvolio.ui.other;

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

public abstract class Hilt_OtherTypesActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * volatile because getComponentManager reads it without the lock before deciding whether to
   * create it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder retainedComponent;

  /**
   * Set on the first inject() call; later calls see true and skip injection.
   */
  private boolean injected = false;

  Hilt_OtherTypesActivity() {
    // Injection runs as soon as a context is available.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Either cast throws if generatedComponent() is not an OtherTypesActivityComponent or this is not an
   * OtherTypesActivity.
   */
  protected void inject() {
    if (!injected) {
      // Marked before injecting, so a failed injection is not attempted a second time.
      injected = true;
      ((OtherTypesActivityComponent) generatedComponent()).inject((OtherTypesActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The retained holder is fetched only when the application implements GeneratedComponentManager.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
      this.retainedComponent = holder;
      // Extras are supplied only to an invalid holder; a holder that is already valid is left as
      // it is.
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, because onCreate then never
    // assigns it.
    if (retainedComponent != null) {
      retainedComponent.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: at most one manager is created per instance, and calls after the
    // first skip the lock.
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
    // Hilt's activity factory wraps the inherited default factory, which is passed in as its
    // delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
