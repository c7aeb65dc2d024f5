/*
 * Wires IxvaDexDetailsActivity into Hilt. A context-available listener set up in the constructor
 * calls injectActivity, which gets the component from a lazily created ActivityComponentManager
 * and passes the activity to IxvaDexDetailsInjector once. onCreate, after its superclass, gives
 * the SavedStateHandleHolder creation extras when needed, and onDestroy clears it. The view-model
 * factory is also routed through Hilt, with the inherited factory as fallback.
 */
package com.fenretia.wallet.p2p.ui.requesthistorydetails;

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

/**
 * Base for IxvaDexDetailsActivity. The object passed to the injector must be that
 * type, or the cast in injectActivity throws.
 */
public abstract class IxvaDexDetailsInjectActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Volatile: the first, unlocked null test in getComponentManager relies on seeing either null or
   * a complete manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder componentHolder;

  /**
   * Prevents double injection. It is set before the injector call, so an exception there still
   * leaves it true.
   */
  private boolean injected = false;

  IxvaDexDetailsInjectActivity() {
    // Registering here means injection happens when the context becomes available, without
    // subclasses having to trigger it.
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
    // When the application is not a GeneratedComponentManager, no holder is created and onDestroy skips release.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getComponentManager().getSavedStateHandleHolder();
      if (componentHolder.isInvalid()) {
        // Only invalid holders get the default creation extras; a holder that is already valid is
        // left unchanged.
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
        // The repeated null test inside the lock stops a second thread from replacing a manager
        // that the first thread just created.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    // Invoked at most once per instance by getComponentManager; an override decides which manager
    // generatedComponent() delegates to.
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The cast to IxvaDexDetailsActivity happens here, and the flag is already set by this
      // point.
      injected = true;
      ((IxvaDexDetailsInjector) generatedComponent()).injectHistoryDetailsActivity((IxvaDexDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the inherited one, which still creates any view model the
    // component does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @androidx.annotation.CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Follows super.onCreate, so the holder is prepared once the base classes are set up.
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentHolder != null) {
      // Clearing after super.onDestroy ends the holder's use along with the activity.
      componentHolder.clear();
    }
  }
}
