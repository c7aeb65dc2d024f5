/*
 * Wires dependencies into the payment-status activity. The constructor hooks inject to the
 * context-available event; inject uses the lazily built ActivityComponentManager's component as a
 * StatusInjector. Once super.onCreate has run, the component's SavedStateHandleHolder is stored
 * and, if invalid, given the default ViewModel creation extras. onDestroy clears it.
 * getDefaultViewModelProviderFactory puts Hilt's activity factory in front of the inherited one.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.status;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.moneytransfer.base.MoneyTransferActivity;
import app.moneytransfer.base.MoneyTransferPresenter;
import app.moneytransfer.base.MoneyTransferView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects MoneyTransferStatusActivity once and manages the SavedStateHandleHolder holder across onCreate and
 * onDestroy.
 */
public abstract class StatusBaseActivity<V extends MoneyTransferView, P extends MoneyTransferPresenter<V>>
  extends MoneyTransferActivity<V, P>
  implements GeneratedComponentManager<Object>
{
  /**
   * Stays null until the first getComponentManager call, which comes either from inject or from
   * initSavedStateHandles.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;
  private SavedStateHandleHolder savedStateHandleHolder;
  
  /**
   * Registering in the constructor means inject runs during the first onCreate, before any
   * subclass code that reads injected fields.
   */
  StatusBaseActivity() {
    registerInjectionListener();
  }
  
  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
  
  private void initSavedStateHandles() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // Reached only when the application implements GeneratedComponentManager. Otherwise the
      // field stays null and onDestroy skips the clear.
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  
  public final ActivityComponentManager getComponentManager() {
    // The second null check inside the lock, with the volatile field, stops a second ActivityComponentManager being
    // built.
    if (componentManager == null) {
      Object obj = componentManagerLock;
      synchronized (obj) {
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
    // Marked first, so later callbacks return without injecting. A ClassCastException follows if
    // generatedComponent() is not a StatusInjector.
    if (!injected) {
      injected = true;
      ((StatusInjector) generatedComponent()).inject((MoneyTransferStatusActivity) UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory becomes Hilt's fallback for ViewModels it does not create itself.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate comes first, so the context-available listener has already injected before
    // the holder is read.
    super.onCreate(savedInstanceState);
    initSavedStateHandles();
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This check is needed because the holder is only set when the application is a
    // GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
