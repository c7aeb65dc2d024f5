/*
 * Injects a CryptoNetworkSearchActivity through Hilt. The constructor registers a context listener
 * whose callback runs injectActivity, casting the activity component to
 * CryptoNetworkSearchInjector and injecting once. That component comes from one
 * ActivityComponentManager, built lazily under componentLock and shared by generatedComponent and
 * initStateHolder. onCreate sets up the saved-state holder after super.onCreate, and onDestroy
 * clears it.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.network;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.search.SearchView;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@link CryptoNetworkSearchActivity} that injects it once its context is available.
 */
public abstract class BaseCryptoNetworkSearchActivity<V extends SearchView<T>,
    P extends SearchPresenter<T, V>, T>
    extends SearchActivity<V, P, T>
    implements GeneratedComponentManager<Object> {

  /**
   * Null until onCreate sees an application implementing GeneratedComponentManager; onDestroy
   * skips clearing in that case.
   */
  private SavedStateHandleHolder stateHolder;
  /**
   * Volatile so the unlocked read in getComponentManager never yields a partly constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseCryptoNetworkSearchActivity() {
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

  private void initStateHolder() {
    // stateHolder stays null when the application does not implement GeneratedComponentManager.
    if (getApplication() instanceof GeneratedComponentManager) {
      stateHolder = getComponentManager().getSavedStateHandleHolder();
      // Only when the holder is invalid does it receive the activity's default ViewModel creation
      // extras.
      if (stateHolder.isInvalid()) {
        stateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked inside the lock so that two threads which both saw null still build a single
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * This is generally called by getComponentManager(). Override to create your own instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the activity once, when its context becomes available.
   */
  protected void injectActivity() {
    if (!injected) {
      // The cast below throws if generatedComponent() does not return a CryptoNetworkSearchInjector.
      injected = true;
      ((CryptoNetworkSearchInjector) generatedComponent()).inject((CryptoNetworkSearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, using it as the fallback for view
    // models Hilt does not build.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (stateHolder != null) {
      stateHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
