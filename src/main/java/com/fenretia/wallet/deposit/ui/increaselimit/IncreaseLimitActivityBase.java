/*
 * Connects the limit-increase screen to a Hilt activity component, so its fields are injected and
 * its view models are created through Hilt. Injection is triggered by a context listener
 * registered in the constructor. It uses a lazily built ActivityComponentManager and
 * IncreaseLimitInjector, with this instance cast to IncreaseLimitActivity. onCreate sets up the
 * component's SavedStateHandleHolder for view models, and onDestroy clears it.
 */
package com.fenretia.wallet.deposit.ui.increaselimit;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for IncreaseLimitActivity that sets up its component and injection.
 */
public abstract class IncreaseLimitActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Lazily created under componentManagerLock; volatile makes the unlocked first read in
   * getComponentManager reliable.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set ahead of the inject call, so later calls to injectActivity return without injecting again.
   */
  private boolean injected = false;

  /**
   * Left null when the application is not a GeneratedComponentManager; onDestroy checks for this
   * before clearing.
   */
  private SavedStateHandleHolder viewModelHandle;

  IncreaseLimitActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Injection runs as soon as a context is available, before onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void setUpViewModelComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHandle = this.getComponentManager().getSavedStateHandleHolder();
      // Only a holder that is not yet usable needs the creation extras.
      if (this.viewModelHandle.isInvalid()) {
        this.viewModelHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * The outer check makes calls after the first one lock-free; the inner check under the lock
   * prevents a second manager when two threads race.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((IncreaseLimitInjector) this.generatedComponent()).inject(UnsafeCasts.<IncreaseLimitActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes default view model creation through Hilt while keeping the framework factory as the
    // fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate, so the holder is prepared only once the activity has been
    // created.
    this.setUpViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelHandle != null) this.viewModelHandle.clear();
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }
}
