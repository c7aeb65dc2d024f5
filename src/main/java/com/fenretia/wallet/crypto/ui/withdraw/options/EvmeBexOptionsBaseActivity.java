/*
 * Gives an activity its dependencies from Hilt's per-activity component and routes its view models
 * through Hilt's factory. A context listener registered in the constructor triggers injection:
 * injectActivity casts the component from generatedComponent() to EvmeBexOptionsInjector and
 * passes this activity in. After super.onCreate, the SavedStateHandleHolder is fetched and given
 * view-model creation extras when it is invalid, and onDestroy clears it. The three private fields
 * carry this state between those calls.
 */
package com.fenretia.wallet.crypto.ui.withdraw.options;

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

public abstract class EvmeBexOptionsBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;
  /**
   * A private lock object, so outside code that synchronizes on the activity cannot block creation
   * of the manager.
   */
  private final Object componentLock = new Object();

  private boolean injectedFlag = false;

  private SavedStateHandleHolder retainedComponent;

  EvmeBexOptionsBaseActivity() {
    super();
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
      retainedComponent = getComponentManager().getSavedStateHandleHolder();
      if (retainedComponent.isInvalid()) {
        retainedComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Lazily created with double-checked locking.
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
   * Protected, so a subclass can return a different manager; getComponentManager calls it at most
   * once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity once, as soon as a context is available.
  protected void injectActivity() {
    if (!injectedFlag) {
      injectedFlag = true;
      ((EvmeBexOptionsInjector) generatedComponent()).injectEvmeBexOptionsActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is returned, with the factory from the superclass chain passed in as
    // its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected the
    // activity.
    injectViewModelIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, so it is skipped.
    if (retainedComponent != null) {
      retainedComponent.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Every call goes through getComponentManager, so the first call also creates the manager.
    return getComponentManager().generatedComponent();
  }
}
