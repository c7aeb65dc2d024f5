/*
 * Gives a BaseActivity subclass built on a ProgressErrorView a dependency component, injects it
 * once and routes view-model creation through that component. The constructor registers a
 * context-available listener that calls inject, which passes the activity to the component's
 * MoneyTransferActivityInjector. getComponentManager creates one ActivityComponentManager on first
 * use. After super.onCreate, setupHiltViewModel fetches the SavedStateHandleHolder and gives it
 * creation extras when it is invalid. onDestroy clears that holder.
 */
package com.fenretia.wallet.moneytransfer.ui.webview;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The abstract implementation to configure and access the dependencies graph.
 */
public abstract class WebViewHiltActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager {

  private SavedStateHandleHolder lifecycleHelper;
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  WebViewHiltActivity() {
    // The listener fires when the activity first gets its context during super.onCreate, so
    // injected fields are set before setupHiltViewModel and before a subclass's own onCreate code
    // runs.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void setupHiltViewModel() {
    // An application outside the component system gets no holder here; lifecycleHelper stays null
    // and onDestroy's null check skips the clear.
    if (!(this.getApplication() instanceof GeneratedComponentManager)) {
      return;
    } else {
      lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
      if ( lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on a volatile field keeps the manager to a single instance even if
    // two threads make the first call at once.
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

  protected void inject() {
    if (!injected) {
      // The cast target is inferred from inject's MoneyTransferActivity parameter, so the concrete
      // subclass must be a MoneyTransferActivity; the flag turns repeat calls into no-ops.
      injected = true;
      ((MoneyTransferActivityInjector) generatedComponent())
          .inject( UnsafeCasts.unsafeCast(this));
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
    setupHiltViewModel();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

}
