/*
 * Base for StringsSearchActivity that extends SearchActivity and injects the concrete activity
 * through Dagger Hilt's ActivityComponentManager, which is created on first use. The constructor
 * registers a listener that runs injectActivity when the context becomes available; injection
 * happens once and goes through StringsSearchActivityInjector. In onCreate, after the superclass
 * has run, the manager's SavedStateHandleHolder is given the default ViewModel creation extras if
 * it is invalid, and onDestroy clears it. Default ViewModels come from Hilt's activity factory
 * wrapping the inherited one.
 */
package com.fenretia.wallet.risk.ui.search;

import app.search.SearchView;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;

/**
 * V is the search view and P the presenter, both parameterised by the same item type T, which is
 * passed unchanged to SearchActivity.
 */
public abstract  class InjectableStringsSearchActivity<V extends SearchView<T>,
        P extends SearchPresenter<T, V>, T> extends SearchActivity<V, P, T>
        implements GeneratedComponentManager<Object> {

  private final Object componentLock = new Object();
  private SavedStateHandleHolder holder;
  private volatile ActivityComponentManager componentManager;
  /**
   * Guards injectActivity so that a second call does nothing.
   */
  private boolean injected = false;

  InjectableStringsSearchActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  // Only an application that owns generated components provides the holder.
  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      holder = getComponentManager().getSavedStateHandleHolder();
      if (holder.isInvalid()) {
        holder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Fast unlocked check; after the first creation, every call returns without taking the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      StringsSearchActivityInjector component =
              (StringsSearchActivityInjector) generatedComponent();
      component.inject(UnsafeCasts.<StringsSearchActivity>unsafeCast(this));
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
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // holder is null when the application is not a Hilt GeneratedComponentManager.
    if (holder != null) {
      holder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
